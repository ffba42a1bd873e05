/*
 * Binds a problem item layout holding a problem text, a direction icon and a nested RecyclerView
 * for that problem's answers. Items are created through inflate or by calling bind on an existing
 * view. bind resolves all three children under a LinearLayout root and throws as soon as one is
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class CCommonProblemItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested list view; the binding only holds the reference and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView answerRv;

  @NonNull
  public final ImageView directIcon;

  @NonNull
  public final TextView problem;

  /**
   * Private, so a binding cannot exist with any of the three views absent.
   */
  private CCommonProblemItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView answerRv, @NonNull ImageView directIcon, @NonNull TextView problem) {
    this.rootView = rootView;
    this.answerRv = answerRv;
    this.directIcon = directIcon;
    this.problem = problem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CCommonProblemItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CCommonProblemItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.c_common_problem_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CCommonProblemItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is answerRv, directIcon, problem; id is updated before each lookup so a break
    // leaves the missing ID behind.
    missingId: {
      id = R.id.answerRv;
      RecyclerView answerRv = ViewBindings.findChildViewById(rootView, id);
      if (answerRv == null) {
        break missingId;
      }

      id = R.id.directIcon;
      ImageView directIcon = ViewBindings.findChildViewById(rootView, id);
      if (directIcon == null) {
        break missingId;
      }

      id = R.id.problem;
      TextView problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException.
      return new CCommonProblemItemViewBinding((LinearLayout) rootView, answerRv, directIcon,
          problem);
    }
    // For example, a layout lacking directIcon fails on the second lookup and the message names
    // R.id.directIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
