/*
 * View binding for the dictionary list picker dialog, whose LinearLayout root holds a cancel text
 * view and a RecyclerView for the entries. inflate inflates the layout and passes the root to
 * bind; bind looks up cancel, then the list, and returns the binding only when both exist.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

/**
 * 字典表列表选择对话框: a list of entries above a cancel button.
 */
public final class CListPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView dictRv;

  private CListPickerDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView dictRv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dictRv = dictRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CListPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CListPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take its layout params from
    // that parent before the optional addView.
    View root = inflater.inflate(R.layout.c_list_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CListPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for nested ifs: any null lookup breaks out with id still set to
    // the missing view, e.g. R.id.dictRv when only cancel exists.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dictRv;
      RecyclerView dictRv = ViewBindings.findChildViewById(rootView, id);
      if (dictRv == null) {
        break missingId;
      }

      return new CListPickerDialogBinding((LinearLayout) rootView, cancel, dictRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
