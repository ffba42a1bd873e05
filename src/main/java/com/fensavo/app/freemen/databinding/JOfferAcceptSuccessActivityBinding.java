/*
 * Gives typed access to the ten required child views of the j_offer_accept_success_activity
 * layout, whose root must be a ScrollView. These views include three EditText fields, a CheckBox,
 * three TextViews and other views. bind finds each one by id and builds the binding only if all
 * ten exist; otherwise it throws with the name of the first id not found. inflate is a thin front
 * end that creates the view tree and delegates to bind, and the private constructor ensures every
 * instance passed through those checks.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JOfferAcceptSuccessActivityBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings, this root is a ScrollView, and bind casts
   * its argument to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText bankAddress;

  @NonNull
  public final EditText bankCardNumber;

  @NonNull
  public final View bankVerifyLine;

  @NonNull
  public final LinearLayout bankVerifyView;

  @NonNull
  public final TextView companyAlbumTitle;

  @NonNull
  public final EditText depositBank;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView know;

  @NonNull
  public final CheckBox skip;

  @NonNull
  public final TextView submit;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private JOfferAcceptSuccessActivityBinding(@NonNull ScrollView rootView,
      @NonNull EditText bankAddress, @NonNull EditText bankCardNumber, @NonNull View bankVerifyLine,
      @NonNull LinearLayout bankVerifyView, @NonNull TextView companyAlbumTitle,
      @NonNull EditText depositBank, @NonNull ImageView image, @NonNull TextView know,
      @NonNull CheckBox skip, @NonNull TextView submit) {
    this.rootView = rootView;
    this.bankAddress = bankAddress;
    this.bankCardNumber = bankCardNumber;
    this.bankVerifyLine = bankVerifyLine;
    this.bankVerifyView = bankVerifyView;
    this.companyAlbumTitle = companyAlbumTitle;
    this.depositBank = depositBank;
    this.image = image;
    this.know = know;
    this.skip = skip;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JOfferAcceptSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inner call keeps the returned view as the layout root. Attaching is then
   * done by addView, which requires a non-null parent when the flag is true.
   */
  @NonNull
  public static JOfferAcceptSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_offer_accept_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JOfferAcceptSuccessActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If bankAddress and bankCardNumber are found but bankVerifyLine
    // is absent, the break leaves id at R.id.bankVerifyLine, and that is the id the exception
    // names.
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

      id = R.id.bankVerifyLine;
      View bankVerifyLine = ViewBindings.findChildViewById(rootView, id);
      if (bankVerifyLine == null) {
        break missingId;
      }

      id = R.id.bankVerifyView;
      LinearLayout bankVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (bankVerifyView == null) {
        break missingId;
      }

      id = R.id.companyAlbumTitle;
      TextView companyAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyAlbumTitle == null) {
        break missingId;
      }

      id = R.id.depositBank;
      EditText depositBank = ViewBindings.findChildViewById(rootView, id);
      if (depositBank == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.know;
      TextView know = ViewBindings.findChildViewById(rootView, id);
      if (know == null) {
        break missingId;
      }

      id = R.id.skip;
      CheckBox skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // This is the last lookup; passing it is the only way to reach the constructor call.
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new JOfferAcceptSuccessActivityBinding((ScrollView) rootView, bankAddress,
          bankCardNumber, bankVerifyLine, bankVerifyView, companyAlbumTitle, depositBank, image,
          know, skip, submit);
    }
    // Resolves the id to its resource name for the message. The exception type is
    // NullPointerException, so callers that want to handle this failure must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
