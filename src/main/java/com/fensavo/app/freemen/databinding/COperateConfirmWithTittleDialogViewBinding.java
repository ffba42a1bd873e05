/*
 * View binding for the titled confirm/cancel dialog, which needs four text views under a CardView
 * root: cancel, confirm, content and title. inflate loads the layout without attaching, optionally
 * adds it to the parent, then calls bind. bind checks the views in that fixed order and either
 * returns a full binding or throws, naming the first one missing.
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
 * 带标题的确认取消对话框
 */
public final class COperateConfirmWithTittleDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private COperateConfirmWithTittleDialogViewBinding(@NonNull CardView rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static COperateConfirmWithTittleDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static COperateConfirmWithTittleDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while the parent still supplies layout params;
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.c_operate_confirm_with_tittle_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static COperateConfirmWithTittleDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: if content and title are both absent, the
    // break happens at content, so only R.id.content appears in the message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new COperateConfirmWithTittleDialogViewBinding((CardView) rootView, cancel, confirm,
          content, title);
    }
    // getResourceName maps the last id tried to its name, which becomes part of the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
