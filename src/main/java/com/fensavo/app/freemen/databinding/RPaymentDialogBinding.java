/*
 * Binds r_payment_dialog, rooted in a CardView, to five child views: two checkbox images, their
 * two row layouts and a confirm text. inflate builds the tree detached and calls bind. bind finds
 * each child by id and throws if one is missing, so a returned binding holds all five.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RPaymentDialogBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so a root of another type throws ClassCastException after
   * the five lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView aliCheckbox;

  @NonNull
  public final LinearLayout aliPayView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView wechatCheckbox;

  @NonNull
  public final LinearLayout wechatPayView;

  /**
   * Private; bind is the only path here, after its null checks.
   */
  private RPaymentDialogBinding(@NonNull CardView rootView, @NonNull ImageView aliCheckbox,
      @NonNull LinearLayout aliPayView, @NonNull TextView confirm,
      @NonNull ImageView wechatCheckbox, @NonNull LinearLayout wechatPayView) {
    this.rootView = rootView;
    this.aliCheckbox = aliCheckbox;
    this.aliPayView = aliPayView;
    this.confirm = confirm;
    this.wechatCheckbox = wechatCheckbox;
    this.wechatPayView = wechatPayView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout_* attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the CardView itself, which bind requires.
    View root = inflater.inflate(R.layout.r_payment_dialog, parent, false);
    // A null parent with attachToParent true fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RPaymentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both aliCheckbox and wechatPayView are missing the message names
      // aliCheckbox.
      id = R.id.aliCheckbox;
      ImageView aliCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (aliCheckbox == null) {
        break missingId;
      }

      id = R.id.aliPayView;
      LinearLayout aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.wechatCheckbox;
      ImageView wechatCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (wechatCheckbox == null) {
        break missingId;
      }

      id = R.id.wechatPayView;
      LinearLayout wechatPayView = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayView == null) {
        break missingId;
      }

      // Built only when all five lookups have returned non-null views.
      return new RPaymentDialogBinding((CardView) rootView, aliCheckbox, aliPayView, confirm,
          wechatCheckbox, wechatPayView);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
