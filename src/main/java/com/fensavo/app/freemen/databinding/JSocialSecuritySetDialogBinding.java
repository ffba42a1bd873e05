/*
 * Binds the dialog layout j_social_security_set_dialog, whose root is a CardView rather than a
 * LinearLayout, to nine required children: TextViews, a CheckBox, a RecyclerView, a plain View and
 * the app's own SwitchButton widget. inflate creates the tree and always passes it to bind. bind
 * resolves the children one by one in alphabetical field order and stops at the first one it
 * cannot find, throwing with that id's resource name. A binding that is returned therefore has
 * every field set, and getRoot gives back the CardView.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.SwitchButton;

public final class JSocialSecuritySetDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView fundTip;

  @NonNull
  public final SwitchButton isCompanyPay;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View proportionLine;

  @NonNull
  public final RecyclerView proportionRv;

  @NonNull
  public final TextView proportionTitle;

  @NonNull
  public final TextView save;

  @NonNull
  public final CheckBox socialSecuritySet;

  private JSocialSecuritySetDialogBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull TextView cityName, @NonNull TextView fundTip, @NonNull SwitchButton isCompanyPay,
      @NonNull View proportionLine, @NonNull RecyclerView proportionRv,
      @NonNull TextView proportionTitle, @NonNull TextView save,
      @NonNull CheckBox socialSecuritySet) {
    this.rootView = rootView;
    this.amount = amount;
    this.cityName = cityName;
    this.fundTip = fundTip;
    this.isCompanyPay = isCompanyPay;
    this.proportionLine = proportionLine;
    this.proportionRv = proportionRv;
    this.proportionTitle = proportionTitle;
    this.save = save;
    this.socialSecuritySet = socialSecuritySet;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JSocialSecuritySetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached CardView; the caller must place getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JSocialSecuritySetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below does the attaching, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.j_social_security_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JSocialSecuritySetDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.fundTip;
      TextView fundTip = ViewBindings.findChildViewById(rootView, id);
      if (fundTip == null) {
        break missingId;
      }

      id = R.id.isCompanyPay;
      // SwitchButton comes from the app's widget package; findChildViewById is generic, so the
      // assignment casts the result, and a view of another class at this id fails with
      // ClassCastException.
      SwitchButton isCompanyPay = ViewBindings.findChildViewById(rootView, id);
      if (isCompanyPay == null) {
        break missingId;
      }

      id = R.id.proportionLine;
      // Declared as View, this lookup accepts any view class at proportionLine.
      View proportionLine = ViewBindings.findChildViewById(rootView, id);
      if (proportionLine == null) {
        break missingId;
      }

      id = R.id.proportionRv;
      RecyclerView proportionRv = ViewBindings.findChildViewById(rootView, id);
      if (proportionRv == null) {
        break missingId;
      }

      id = R.id.proportionTitle;
      TextView proportionTitle = ViewBindings.findChildViewById(rootView, id);
      if (proportionTitle == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.socialSecuritySet;
      CheckBox socialSecuritySet = ViewBindings.findChildViewById(rootView, id);
      if (socialSecuritySet == null) {
        break missingId;
      }

      // Casts to CardView, unlike the LinearLayout roots of the other bindings; a different root
      // type in the layout would throw ClassCastException here.
      return new JSocialSecuritySetDialogBinding((CardView) rootView, amount, cityName, fundTip,
          isCompanyPay, proportionLine, proportionRv, proportionTitle, save, socialSecuritySet);
    }
    // With save and socialSecuritySet both absent, the message names only
    // "com.fensavo.app.freemen:id/save", because save is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
