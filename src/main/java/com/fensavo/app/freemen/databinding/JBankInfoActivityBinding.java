/*
 * Binds the j_bank_info_activity layout: a LinearLayout root with three EditTexts, bankAddress,
 * bankCardNumber and depositBank, and a submit TextView. inflate loads the layout and hands it to
 * bind, which resolves all four children once, so callers read the inputs and the submit view
 * through the public fields.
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

public final class JBankInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three inputs are EditText and each is required; bind rejects a layout missing any one of
   * them.
   */
  @NonNull
  public final EditText bankAddress;

  @NonNull
  public final EditText bankCardNumber;

  @NonNull
  public final EditText depositBank;

  @NonNull
  public final TextView submit;

  private JBankInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText bankAddress,
      @NonNull EditText bankCardNumber, @NonNull EditText depositBank, @NonNull TextView submit) {
    this.rootView = rootView;
    this.bankAddress = bankAddress;
    this.bankCardNumber = bankCardNumber;
    this.depositBank = depositBank;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JBankInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: inflated detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JBankInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only on request and needs parent to be
    // non-null then.
    View root = inflater.inflate(R.layout.j_bank_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JBankInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Checks run bankAddress, bankCardNumber, depositBank, submit; if bankCardNumber and submit
    // are both absent, only bankCardNumber is reported.
    missingId: {
      id = R.id.bankAddress;
      EditText bankAddress = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress == null) {
        break missingId;
      }

      id = R.id.bankCardNumber;
      EditText bankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumber == null) {
        break missingId;
      }

      id = R.id.depositBank;
      EditText depositBank = ViewBindings.findChildViewById(rootView, id);
      if (depositBank == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new JBankInfoActivityBinding((LinearLayout) rootView, bankAddress, bankCardNumber,
          depositBank, submit);
    }
    // The message names the full resource, e.g. "com.fensavo.app.freemen:id/submit" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
