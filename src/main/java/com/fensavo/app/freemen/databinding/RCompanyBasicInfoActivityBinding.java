/*
 * Binds the r_company_basic_info_activity layout and resolves fifteen required child views into
 * public final fields. The views are text fields, clickable rows, a RoundImageView avatar and a
 * TagFlowLayout. inflate builds the tree and passes its root to bind. bind checks each id in field
 * order and builds the binding only when all fifteen are present. Otherwise it throws with the
 * name of the first missing id. After construction the binding only holds references; it reads and
 * writes no view state itself.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class RCompanyBasicInfoActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the layout root to be a LinearLayout and casts it without a
   * check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarView;

  @NonNull
  public final LinearLayout companyAlbumView;

  @NonNull
  public final RoundImageView companyAvatar;

  @NonNull
  public final TextView companyDesc;

  @NonNull
  public final LinearLayout companyDescView;

  @NonNull
  public final TextView companySize;

  @NonNull
  public final LinearLayout companySizeView;

  @NonNull
  public final TextView companyType;

  @NonNull
  public final LinearLayout companyTypeView;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView shortName;

  @NonNull
  public final LinearLayout shortNameView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TagFlowLayout welfareTfl;

  @NonNull
  public final LinearLayout welfareView;

  /**
   * Private, so instances come only from bind, which has already rejected nulls. The arguments
   * must stay in field order because many share a type: eight LinearLayout and six TextView
   * parameters. Two of the same type passed in swapped order would still compile but bind the
   * wrong views.
   */
  private RCompanyBasicInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarView, @NonNull LinearLayout companyAlbumView,
      @NonNull RoundImageView companyAvatar, @NonNull TextView companyDesc,
      @NonNull LinearLayout companyDescView, @NonNull TextView companySize,
      @NonNull LinearLayout companySizeView, @NonNull TextView companyType,
      @NonNull LinearLayout companyTypeView, @NonNull TextView fullName,
      @NonNull TextView shortName, @NonNull LinearLayout shortNameView, @NonNull TextView submit,
      @NonNull TagFlowLayout welfareTfl, @NonNull LinearLayout welfareView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.companyAlbumView = companyAlbumView;
    this.companyAvatar = companyAvatar;
    this.companyDesc = companyDesc;
    this.companyDescView = companyDescView;
    this.companySize = companySize;
    this.companySizeView = companySizeView;
    this.companyType = companyType;
    this.companyTypeView = companyTypeView;
    this.fullName = fullName;
    this.shortName = shortName;
    this.shortNameView = shortNameView;
    this.submit = submit;
    this.welfareTfl = welfareTfl;
    this.welfareView = welfareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RCompanyBasicInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RCompanyBasicInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root itself rather
    // than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.r_company_basic_info_activity, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent with attachToParent true fails on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RCompanyBasicInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checking starts at avatarView; each step records its id first, so a later break still
      // knows which lookup failed.
      id = R.id.avatarView;
      LinearLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.companyAlbumView;
      LinearLayout companyAlbumView = ViewBindings.findChildViewById(rootView, id);
      if (companyAlbumView == null) {
        break missingId;
      }

      id = R.id.companyAvatar;
      // Typed as the project's RoundImageView; a view with this id of another class would fail the
      // implicit cast in this assignment.
      RoundImageView companyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (companyAvatar == null) {
        break missingId;
      }

      id = R.id.companyDesc;
      TextView companyDesc = ViewBindings.findChildViewById(rootView, id);
      if (companyDesc == null) {
        break missingId;
      }

      id = R.id.companyDescView;
      LinearLayout companyDescView = ViewBindings.findChildViewById(rootView, id);
      if (companyDescView == null) {
        break missingId;
      }

      id = R.id.companySize;
      TextView companySize = ViewBindings.findChildViewById(rootView, id);
      if (companySize == null) {
        break missingId;
      }

      id = R.id.companySizeView;
      LinearLayout companySizeView = ViewBindings.findChildViewById(rootView, id);
      if (companySizeView == null) {
        break missingId;
      }

      id = R.id.companyType;
      TextView companyType = ViewBindings.findChildViewById(rootView, id);
      if (companyType == null) {
        break missingId;
      }

      id = R.id.companyTypeView;
      LinearLayout companyTypeView = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeView == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.shortName;
      TextView shortName = ViewBindings.findChildViewById(rootView, id);
      if (shortName == null) {
        break missingId;
      }

      id = R.id.shortNameView;
      LinearLayout shortNameView = ViewBindings.findChildViewById(rootView, id);
      if (shortNameView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.welfareTfl;
      // Also a project widget type, TagFlowLayout, resolved the same way as the built-in views.
      TagFlowLayout welfareTfl = ViewBindings.findChildViewById(rootView, id);
      if (welfareTfl == null) {
        break missingId;
      }

      id = R.id.welfareView;
      // Last lookup; once it succeeds every field is known to be non-null.
      LinearLayout welfareView = ViewBindings.findChildViewById(rootView, id);
      if (welfareView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; for example, welfareTfl must
      // come before welfareView.
      return new RCompanyBasicInfoActivityBinding((LinearLayout) rootView, avatarView,
          companyAlbumView, companyAvatar, companyDesc, companyDescView, companySize,
          companySizeView, companyType, companyTypeView, fullName, shortName, shortNameView, submit,
          welfareTfl, welfareView);
    }
    // If, say, companyType and submit were both missing, only companyType is reported, since the
    // chain stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
