/*
 * Binds a layout that consists of a single TextView, so the root and dictName are the same view
 * object. bind does no child lookup: it checks rootView for null, casts it twice and returns the
 * binding. Any root that is not a TextView therefore fails with a ClassCastException rather than a
 * missing-ID error.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavo.app.freemen.R;

public final class CChooseConditionDictItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dictName;

  private CChooseConditionDictItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView dictName) {
    this.rootView = rootView;
    this.dictName = dictName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CChooseConditionDictItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CChooseConditionDictItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_choose_condition_dict_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CChooseConditionDictItemViewBinding bind(@NonNull View rootView) {
    // With no ID search that can fail, a null root is the only case reported by name, as
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView dictName = (TextView) rootView;

    return new CChooseConditionDictItemViewBinding((TextView) rootView, dictName);
  }
}
