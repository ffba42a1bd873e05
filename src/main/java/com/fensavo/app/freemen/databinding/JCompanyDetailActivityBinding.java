/*
 * Binds the company detail activity layout, whose root is a NestedScrollView, to fifteen public
 * typed fields. They cover the company header (avatar, name, type, a shieldCompany TextView), the
 * description, album and address sections with their titles and divider lines, and a TagFlowLayout
 * of welfare tags. inflate builds the tree and hands it to bind. bind looks up each field's view
 * by id in declaration order and stops at the first absent one with an exception that names it.
 * Every field is final and set only by the private constructor, so a binding exists only when all
 * fifteen views were found.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JCompanyDetailActivityBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final LinearLayout companyAddressView;

  /**
   * Typed as plain View, like companyDescLine, so these two lookups need only a view with the id,
   * of any class.
   */
  @NonNull
  public final View companyAlbumLine;

  @NonNull
  public final RecyclerView companyAlbumRv;

  @NonNull
  public final TextView companyAlbumTitle;

  /**
   * RoundImageView and TagFlowLayout come from the app's widget packages. The layout must use
   * these classes under their ids, since a view of another class makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final RoundImageView companyAvatar;

  @NonNull
  public final TextView companyDesc;

  @NonNull
  public final View companyDescLine;

  @NonNull
  public final TextView companyDescTitle;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyType;

  @NonNull
  public final LinearLayout companyView;

  @NonNull
  public final TagFlowLayout companyWelfareTfl;

  @NonNull
  public final TextView shieldCompany;

  /**
   * Parameters follow the field order. Most share the TextView type, so swapping two arguments
   * here would still compile but would bind views to the wrong fields.
   */
  private JCompanyDetailActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addressDetail, @NonNull TextView addressTitle,
      @NonNull LinearLayout companyAddressView, @NonNull View companyAlbumLine,
      @NonNull RecyclerView companyAlbumRv, @NonNull TextView companyAlbumTitle,
      @NonNull RoundImageView companyAvatar, @NonNull TextView companyDesc,
      @NonNull View companyDescLine, @NonNull TextView companyDescTitle,
      @NonNull TextView companyName, @NonNull TextView companyType,
      @NonNull LinearLayout companyView, @NonNull TagFlowLayout companyWelfareTfl,
      @NonNull TextView shieldCompany) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.companyAddressView = companyAddressView;
    this.companyAlbumLine = companyAlbumLine;
    this.companyAlbumRv = companyAlbumRv;
    this.companyAlbumTitle = companyAlbumTitle;
    this.companyAvatar = companyAvatar;
    this.companyDesc = companyDesc;
    this.companyDescLine = companyDescLine;
    this.companyDescTitle = companyDescTitle;
    this.companyName = companyName;
    this.companyType = companyType;
    this.companyView = companyView;
    this.companyWelfareTfl = companyWelfareTfl;
    this.shieldCompany = shieldCompany;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JCompanyDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JCompanyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the view is added afterwards. attachToParent true therefore
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.j_company_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JCompanyDetailActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.addressDetail;
      // The fifteen lookups run in field-declaration order, which is alphabetical here. If both
      // companyDesc and shieldCompany were absent, the error would name companyDesc, because the
      // block is left at the first gap.
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.companyAddressView;
      LinearLayout companyAddressView = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressView == null) {
        break missingId;
      }

      id = R.id.companyAlbumLine;
      View companyAlbumLine = ViewBindings.findChildViewById(rootView, id);
      if (companyAlbumLine == null) {
        break missingId;
      }

      id = R.id.companyAlbumRv;
      // Only the RecyclerView instance is found here. Its adapter and layout manager are not set
      // by this class.
      RecyclerView companyAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (companyAlbumRv == null) {
        break missingId;
      }

      id = R.id.companyAlbumTitle;
      TextView companyAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyAlbumTitle == null) {
        break missingId;
      }

      id = R.id.companyAvatar;
      RoundImageView companyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (companyAvatar == null) {
        break missingId;
      }

      id = R.id.companyDesc;
      TextView companyDesc = ViewBindings.findChildViewById(rootView, id);
      if (companyDesc == null) {
        break missingId;
      }

      id = R.id.companyDescLine;
      View companyDescLine = ViewBindings.findChildViewById(rootView, id);
      if (companyDescLine == null) {
        break missingId;
      }

      id = R.id.companyDescTitle;
      TextView companyDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyDescTitle == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyType;
      TextView companyType = ViewBindings.findChildViewById(rootView, id);
      if (companyType == null) {
        break missingId;
      }

      id = R.id.companyView;
      LinearLayout companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.companyWelfareTfl;
      TagFlowLayout companyWelfareTfl = ViewBindings.findChildViewById(rootView, id);
      if (companyWelfareTfl == null) {
        break missingId;
      }

      id = R.id.shieldCompany;
      TextView shieldCompany = ViewBindings.findChildViewById(rootView, id);
      if (shieldCompany == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; another root class throws ClassCastException
      // even after all children were found.
      return new JCompanyDetailActivityBinding((NestedScrollView) rootView, addressDetail,
          addressTitle, companyAddressView, companyAlbumLine, companyAlbumRv, companyAlbumTitle,
          companyAvatar, companyDesc, companyDescLine, companyDescTitle, companyName, companyType,
          companyView, companyWelfareTfl, shieldCompany);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // child's full resource name, for example ending in id/companyWelfareTfl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
