/*
 * Wraps R.layout.j_job_detail2_item_view, whose RelativeLayout root is exposed both through
 * getRoot and as layoutSwipe, plus the one TextView found under tv_title. Both inflate overloads
 * inflate the layout and call bind, which throws if tv_title is absent.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JJobDetail2ItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutSwipe;

  @NonNull
  public final TextView tvTitle;

  private JJobDetail2ItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutSwipe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutSwipe = layoutSwipe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JJobDetail2ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JJobDetail2ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_job_detail2_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * layoutSwipe is the root itself rather than a looked-up child, so layoutSwipe and getRoot()
   * return the same object and need no null check. A root that is not a RelativeLayout fails the
   * cast before tv_title is searched.
   */
  @NonNull
  public static JJobDetail2ItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout layoutSwipe = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JJobDetail2ItemViewBinding((RelativeLayout) rootView, layoutSwipe, tvTitle);
    }
    // id still holds R.id.tv_title here, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
