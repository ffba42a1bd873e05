/*
 * Binds one account child item layout: a linear root holding two image views, checkbox and direct,
 * and four text views, job, name, sortName and telephone. The inflate overloads create the root
 * and hand it to bind; bind can also wrap an already inflated view. bind finds the six children by
 * id in declaration order and throws on the first missing one, so a returned binding has no null
 * fields.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

/**
 * A view binding class for the layout r_account_child_item_view.xml.
 */
public final class RAccountChildItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView direct;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final TextView telephone;

  /**
   * Private, so bind is the only way to construct this and every reference passed in is non-null.
   */
  private RAccountChildItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageView direct, @NonNull TextView job, @NonNull TextView name,
      @NonNull TextView sortName, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.direct = direct;
    this.job = job;
    this.name = name;
    this.sortName = sortName;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RAccountChildItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RAccountChildItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying a parent while passing false lets the inflater build layout params from that
    // parent without attaching; the root is added only when attachToParent is true, and parent
    // must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.r_account_child_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RAccountChildItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups search the root's descendants, not the root itself; with name and telephone both
    // absent, the check on name breaks first and its id is what gets reported.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.direct;
      ImageView direct = ViewBindings.findChildViewById(rootView, id);
      if (direct == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sortName;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all six children are found; another root type
      // throws ClassCastException here.
      return new RAccountChildItemViewBinding((LinearLayout) rootView, checkbox, direct, job, name,
          sortName, telephone);
    }
    // Converts the id that failed into a resource name so the exception says which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
