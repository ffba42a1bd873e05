/*
 * Binds the r_company_choose_dict_info_activity layout: a LinearLayout root with a RecyclerView
 * and a save TextView. Both inflate overloads create the tree and pass it to bind. bind resolves
 * the two ids and either returns the binding or throws on the first one missing.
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

public final class RCompanyChooseDictInfoActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to this type, so the layout must have a
   * LinearLayout at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView conditionRv;

  @NonNull
  public final TextView save;

  private RCompanyChooseDictInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView conditionRv, @NonNull TextView save) {
    this.rootView = rootView;
    this.conditionRv = conditionRv;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RCompanyChooseDictInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RCompanyChooseDictInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when asked, happens through addView
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.r_company_choose_dict_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RCompanyChooseDictInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // conditionRv is checked before save, so with both missing the error names conditionRv.
      id = R.id.conditionRv;
      RecyclerView conditionRv = ViewBindings.findChildViewById(rootView, id);
      if (conditionRv == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Both children were found, so the binding is built with the root and the two views.
      return new RCompanyChooseDictInfoActivityBinding((LinearLayout) rootView, conditionRv, save);
    }
    // Converts the failing id to its resource name and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
