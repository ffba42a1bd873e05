/*
 * View binding for the single-button confirm dialog: a CardView root with a confirm text view and
 * a content text view. inflate loads the layout and delegates to bind, which finds confirm, then
 * content, and throws if either lookup returns null.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

/**
 * 通用单按钮确认对话框
 */
public final class CSingleButtonConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  private CSingleButtonConfirmDialogBinding(@NonNull CardView rootView, @NonNull TextView confirm,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CSingleButtonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSingleButtonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_single_button_confirm_dialog, parent, false);
    // With attachToParent true, a null parent fails here; the one-argument inflate passes false,
    // so that overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSingleButtonConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if content is missing after confirm was found, id holds
    // R.id.content when the block is left.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView, or the cast throws ClassCastException.
      return new CSingleButtonConfirmDialogBinding((CardView) rootView, confirm, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
