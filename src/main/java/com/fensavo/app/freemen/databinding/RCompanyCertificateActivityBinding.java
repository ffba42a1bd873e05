/*
 * Binds the r_company_certificate_activity layout, which has a LinearLayout root and eleven
 * required child views. Those views include three EditText inputs, two ImageViews, one of them
 * inside a named CardView field, and several TextView and LinearLayout rows. Both inflate
 * overloads pass the created root to bind. bind resolves the ids one by one and either constructs
 * the binding or throws, naming the first missing id. The fields are final, so the binding is
 * fixed to a single view tree.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

/**
 * <h1>企业 认证 绑定</h1>
 */
public final class RCompanyCertificateActivityBinding implements ViewBinding {
  /**
   * What getRoot returns; bind casts the incoming view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAddress;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final TextView buildingName;

  @NonNull
  public final ImageView businessLicense;

  @NonNull
  public final CardView businessLicenseView;

  @NonNull
  public final EditText companyFullName;

  @NonNull
  public final EditText creditCode;

  @NonNull
  public final ImageView editAddress;

  @NonNull
  public final EditText legalPerson;

  @NonNull
  public final TextView nextStep;

  /**
   * Private and reached only from bind. The twelve parameters include three LinearLayout, three
   * TextView, three EditText, two ImageView and one CardView, so same-typed arguments must keep
   * their order.
   */
  private RCompanyCertificateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAddress, @NonNull TextView addressDetail,
      @NonNull LinearLayout addressView, @NonNull TextView buildingName,
      @NonNull ImageView businessLicense, @NonNull CardView businessLicenseView,
      @NonNull EditText companyFullName, @NonNull EditText creditCode,
      @NonNull ImageView editAddress, @NonNull EditText legalPerson, @NonNull TextView nextStep) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressDetail = addressDetail;
    this.addressView = addressView;
    this.buildingName = buildingName;
    this.businessLicense = businessLicense;
    this.businessLicenseView = businessLicenseView;
    this.companyFullName = companyFullName;
    this.creditCode = creditCode;
    this.editAddress = editAddress;
    this.legalPerson = legalPerson;
    this.nextStep = nextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RCompanyCertificateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RCompanyCertificateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params because attachToRoot is false; the
    // optional addView below performs the attach and needs parent non-null.
    View root = inflater.inflate(R.layout.r_company_certificate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RCompanyCertificateActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The resource id is add_address while the field is addAddress; a failure here reports
      // add_address.
      id = R.id.add_address;
      LinearLayout addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.buildingName;
      TextView buildingName = ViewBindings.findChildViewById(rootView, id);
      if (buildingName == null) {
        break missingId;
      }

      id = R.id.businessLicense;
      ImageView businessLicense = ViewBindings.findChildViewById(rootView, id);
      if (businessLicense == null) {
        break missingId;
      }

      id = R.id.businessLicenseView;
      CardView businessLicenseView = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseView == null) {
        break missingId;
      }

      id = R.id.companyFullName;
      // The three inputs are bound as EditText, so a plain TextView with this id would not satisfy
      // the assignment.
      EditText companyFullName = ViewBindings.findChildViewById(rootView, id);
      if (companyFullName == null) {
        break missingId;
      }

      id = R.id.creditCode;
      EditText creditCode = ViewBindings.findChildViewById(rootView, id);
      if (creditCode == null) {
        break missingId;
      }

      // Another underscore id, edit_address, mapped to the editAddress field.
      id = R.id.edit_address;
      ImageView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.legalPerson;
      EditText legalPerson = ViewBindings.findChildViewById(rootView, id);
      if (legalPerson == null) {
        break missingId;
      }

      id = R.id.nextStep;
      // Final check; nextStep is the eleventh child id resolved.
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      // Every lookup succeeded, so the root cast and eleven views fill the private constructor in
      // parameter order.
      return new RCompanyCertificateActivityBinding((LinearLayout) rootView, addAddress,
          addressDetail, addressView, buildingName, businessLicense, businessLicenseView,
          companyFullName, creditCode, editAddress, legalPerson, nextStep);
    }
    // Reached by the first failed lookup; id still holds that view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
