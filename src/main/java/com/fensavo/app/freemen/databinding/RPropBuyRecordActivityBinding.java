/*
 * Binds the r_prop_buy_record_activity layout, a LinearLayout root with one required RecyclerView
 * that is reached through propBuyRecordRv. inflate builds the tree and hands it to bind. bind
 * either returns a complete binding or throws a NullPointerException naming the ID it could not
 * find.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RPropBuyRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView propBuyRecordRv;

  private RPropBuyRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView propBuyRecordRv) {
    this.rootView = rootView;
    this.propBuyRecordRv = propBuyRecordRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RPropBuyRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RPropBuyRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent, and bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.r_prop_buy_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RPropBuyRecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so whenever the throw below is reached, id equals
    // R.id.propBuyRecordRv.
    missingId: {
      id = R.id.propBuyRecordRv;
      RecyclerView propBuyRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (propBuyRecordRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException after the list
      // has been found.
      return new RPropBuyRecordActivityBinding((LinearLayout) rootView, propBuyRecordRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
