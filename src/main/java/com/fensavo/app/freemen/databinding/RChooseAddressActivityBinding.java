/*
 * Binds the r_choose_address_activity layout: a RelativeLayout root holding thirteen child views,
 * among them a MapView, a RecyclerView, two EditTexts and a RoundLinearLayout, each exposed as a
 * typed public final field. Both inflate overloads inflate the layout without attaching it first,
 * optionally add it to the parent, and then hand the root to bind. bind resolves the children one
 * at a time in a fixed sequence and calls the private constructor only when all of them exist. The
 * first absent id stops it with a NullPointerException that names that id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundLinearLayout;

public final class RChooseAddressActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addAddress;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final TextView changeAddress;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RoundLinearLayout footerView;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView poiRecyclerView;

  @NonNull
  public final LinearLayout searchInputView;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the thirteen public fields
   * is ever null on a constructed instance.
   */
  private RChooseAddressActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addAddress, @NonNull TextView addressDetail,
      @NonNull EditText addressInput, @NonNull TextView addressTitle,
      @NonNull LinearLayout addressView, @NonNull TextView changeAddress, @NonNull TextView city,
      @NonNull TextView confirm, @NonNull RoundLinearLayout footerView, @NonNull EditText keyword,
      @NonNull MapView mapView, @NonNull RecyclerView poiRecyclerView,
      @NonNull LinearLayout searchInputView) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressDetail = addressDetail;
    this.addressInput = addressInput;
    this.addressTitle = addressTitle;
    this.addressView = addressView;
    this.changeAddress = changeAddress;
    this.city = city;
    this.confirm = confirm;
    this.footerView = footerView;
    this.keyword = keyword;
    this.mapView = mapView;
    this.poiRecyclerView = poiRecyclerView;
    this.searchInputView = searchInputView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RChooseAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RChooseAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflate with true would return the parent and bind
    // would then search the wrong tree. The parent is still used to generate the root's layout
    // params.
    View root = inflater.inflate(R.layout.r_choose_address_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RChooseAddressActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups search the root's descendants in the order written. For example, if both
      // addAddress and mapView are missing, only addAddress is named.
      id = R.id.addAddress;
      LinearLayout addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.changeAddress;
      TextView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The id footer_view becomes the field footerView. The assignment casts to the app's
      // RoundLinearLayout, so a plain LinearLayout with this id throws ClassCastException here.
      id = R.id.footer_view;
      RoundLinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The cast requires the view with id mapView to be the AMap MapView class imported above, or
      // a subclass of it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The id poi_recycler_view becomes the field poiRecyclerView.
      id = R.id.poi_recycler_view;
      RecyclerView poiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (poiRecyclerView == null) {
        break missingId;
      }

      // The id search_input_view becomes the field searchInputView.
      id = R.id.search_input_view;
      LinearLayout searchInputView = ViewBindings.findChildViewById(rootView, id);
      if (searchInputView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children were found, so a different root
      // type fails with ClassCastException rather than the missing-view error.
      return new RChooseAddressActivityBinding((RelativeLayout) rootView, addAddress, addressDetail,
          addressInput, addressTitle, addressView, changeAddress, city, confirm, footerView,
          keyword, mapView, poiRecyclerView, searchInputView);
    }
    // id still holds the id whose lookup returned null, which gives its package:id/name resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
