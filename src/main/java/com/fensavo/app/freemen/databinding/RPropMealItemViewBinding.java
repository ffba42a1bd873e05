/*
 * Binds the r_prop_meal_item_view layout, whose root is a RelativeLayout holding six required
 * children: a LinearLayout, a plain View, an ImageView and three TextViews. inflate creates the
 * tree and delegates to bind. bind checks each child in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. It only constructs the binding once
 * every child has been found.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RPropMealItemViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type, and bind requires the root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView title;

  private RPropMealItemViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull View line, @NonNull TextView money, @NonNull ImageView point,
      @NonNull TextView symbol, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.money = money;
    this.point = point;
    this.symbol = symbol;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RPropMealItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RPropMealItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Adding the root to it happens
    // afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.r_prop_meal_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RPropMealItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup can fail only when the ID is absent, never
      // because of a class mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all six lookups. A bind on a root of another class
      // therefore fails with a ClassCastException, not the missing-view error.
      return new RPropMealItemViewBinding((RelativeLayout) rootView, content, line, money, point,
          symbol, title);
    }
    // Example: if content, line and money are present but point is absent, id equals R.id.point
    // here and the message names point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
