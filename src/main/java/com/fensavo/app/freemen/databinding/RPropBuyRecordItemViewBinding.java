/*
 * Binds the r_prop_buy_record_item_view layout, a LinearLayout root with five required TextViews:
 * count, date, displayName, money and typeName. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind. bind looks up each child in turn and either builds the binding or
 * throws naming the first absent ID. Every field is final, so a binding keeps pointing at the same
 * views.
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

public final class RPropBuyRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five TextView references set once by the constructor. Nothing in this class writes any text to
   * them.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView typeName;

  private RPropBuyRecordItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView date, @NonNull TextView displayName, @NonNull TextView money,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.displayName = displayName;
    this.money = money;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RPropBuyRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RPropBuyRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root itself. This lets a caller
    // that passes a parent with attachToParent false add the root later.
    View root = inflater.inflate(R.layout.r_prop_buy_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RPropBuyRecordItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order count, date, displayName, money, typeName. For example, if
    // both date and money are absent, the block exits at date and only date is named in the
    // exception.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all five children were found. A different root
      // class causes a ClassCastException here.
      return new RPropBuyRecordItemViewBinding((LinearLayout) rootView, count, date, displayName,
          money, typeName);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
