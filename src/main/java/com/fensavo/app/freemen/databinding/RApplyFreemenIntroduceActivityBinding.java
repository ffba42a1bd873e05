/*
 * Ties the r_apply_freemen_introduce_activity layout to typed fields. Callers either use inflate,
 * which builds the view tree and passes its root to bind, or call bind on an existing root. bind
 * checks applyFreemen and then introduceRv, and throws NullPointerException naming the first one
 * not found, so any binding it builds holds both views.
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
 * Binding for r_apply_freemen_introduce_activity, exposing the applyFreemen text and the
 * introduceRv list under a LinearLayout root.
 */
public final class RApplyFreemenIntroduceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFreemen;

  @NonNull
  public final RecyclerView introduceRv;

  /**
   * Reached only from bind, once both child views have been found.
   */
  private RApplyFreemenIntroduceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyFreemen, @NonNull RecyclerView introduceRv) {
    this.rootView = rootView;
    this.applyFreemen = applyFreemen;
    this.introduceRv = introduceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RApplyFreemenIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RApplyFreemenIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. addView attaches it only when
    // attachToParent is true, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.r_apply_freemen_introduce_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RApplyFreemenIntroduceActivityBinding bind(@NonNull View rootView) {
    int id;
    // The block either returns a binding or falls through with id naming the first missing view.
    missingId: {
      id = R.id.applyFreemen;
      TextView applyFreemen = ViewBindings.findChildViewById(rootView, id);
      if (applyFreemen == null) {
        break missingId;
      }

      id = R.id.introduceRv;
      RecyclerView introduceRv = ViewBindings.findChildViewById(rootView, id);
      if (introduceRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new RApplyFreemenIntroduceActivityBinding((LinearLayout) rootView, applyFreemen,
          introduceRv);
    }
    // For example, if applyFreemen is found but introduceRv is missing, id stays at
    // R.id.introduceRv and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
