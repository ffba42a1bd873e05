/*
 * Binds the j_item_home_job layout, a RelativeLayout root with a TextView tv_title and a plain
 * View view_bottom_line, both of them required. inflate builds the tree, and bind checks the two
 * ids in that order before it constructs the object.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JItemHomeJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View, so callers get only View methods on it, such as setting its visibility.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * Private, so bind is the only caller, and both child references reach it already checked
   * non-null.
   */
  private JItemHomeJobBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JItemHomeJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached to nothing and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JItemHomeJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the RelativeLayout itself; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.j_item_home_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JItemHomeJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // tv_title is checked first, so if both views are absent the exception names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Being typed View, this lookup can fail only when the id is absent, never on the view's
      // class.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; getRoot returns it with that
      // type.
      return new JItemHomeJobBinding((RelativeLayout) rootView, tvTitle, viewBottomLine);
    }
    // Turns the id left by the break into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
