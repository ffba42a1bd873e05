/*
 * Binds a form layout with a LinearLayout root, EditTexts for newTelephone and verifyCode, and
 * TextViews for account, confirm and getCode. inflate builds the tree from the layout resource and
 * passes its root to bind. bind checks the five children in a fixed order and builds the holder
 * only when all are present. Otherwise it throws a NullPointerException naming the first one it
 * could not find.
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

/**
 * @noinspection ALL
 */
public final class RUpdateTelephoneActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView getCode;

  /**
   * EditText, so the entered number can be read from or written into it directly.
   */
  @NonNull
  public final EditText newTelephone;

  @NonNull
  public final EditText verifyCode;

  private RUpdateTelephoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView account, @NonNull TextView confirm, @NonNull TextView getCode,
      @NonNull EditText newTelephone, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.account = account;
    this.confirm = confirm;
    this.getCode = getCode;
    this.newTelephone = newTelephone;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RUpdateTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RUpdateTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachment is left to the next lines. Asking
    // to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.r_update_telephone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RUpdateTelephoneActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return, so the code after it runs only for a missing
    // view, with id naming that view. If getCode and newTelephone are both absent, getCode is
    // reported.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.newTelephone;
      EditText newTelephone = ViewBindings.findChildViewById(rootView, id);
      if (newTelephone == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. All five children are guaranteed non-null
      // at this point.
      return new RUpdateTelephoneActivityBinding((LinearLayout) rootView, account, confirm, getCode,
          newTelephone, verifyCode);
    }
    // Converts the ID to its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
