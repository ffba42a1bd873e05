/*
 * Binds a dialog layout whose root is the app's RoundLinearLayout and which holds one required
 * TextView, confirm. inflate builds the tree and passes its root to bind. bind finds confirm by ID
 * and builds the holder, or throws a NullPointerException naming the ID if it is absent.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundLinearLayout;

/**
 * @noinspection ALL
 */
public final class RWrongCompanyMessageDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView confirm;

  private RWrongCompanyMessageDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RWrongCompanyMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RWrongCompanyMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflated root is returned. Attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.r_wrong_company_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RWrongCompanyMessageDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, a break can only mean confirm was not found among the root's
    // descendants.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or this cast throws ClassCastException even though
      // confirm was found.
      return new RWrongCompanyMessageDialogBinding((RoundLinearLayout) rootView, confirm);
    }
    // The ID is resolved to its resource name so the failure message shows it by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
