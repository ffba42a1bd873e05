/*
 * Holds the confirm TextView and the two EditText fields, idCardNumber and name, of
 * R.layout.j_real_name_activity under a LinearLayout root. inflate hands the new tree to bind,
 * which resolves the three ids in the order confirm, idCardNumber, name, and either constructs the
 * binding or throws for the first missing one. Reading and checking the entered text is left to
 * the caller.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JRealNameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Nothing in this type limits what is typed into idCardNumber; it only keeps the reference.
   */
  @NonNull
  public final EditText idCardNumber;

  @NonNull
  public final EditText name;

  private JRealNameActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull EditText idCardNumber, @NonNull EditText name) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.idCardNumber = idCardNumber;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JRealNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and without parent layout params; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JRealNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the branch below attaches it, and it requires parent
    // to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.j_real_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JRealNameActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If confirm is missing, the exception names confirm even when idCardNumber and name are
      // also absent.
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.idCardNumber;
      EditText idCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (idCardNumber == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast runs after all three lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new JRealNameActivityBinding((LinearLayout) rootView, confirm, idCardNumber, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
