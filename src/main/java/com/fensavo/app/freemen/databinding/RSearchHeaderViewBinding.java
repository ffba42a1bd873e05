/*
 * Wraps the search header layout, exposing a CheckBox, a TagFlowLayout from the app's own widget
 * package and a RelativeLayout, all under a LinearLayout root. The inflate overloads create the
 * layout and call bind. bind finds each of the three views by id and throws on the first absent
 * one, so a returned binding holds all three.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

public final class RSearchHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox clearAll;

  /**
   * Typed as the app's TagFlowLayout, so the view with this id must be that class or a subclass; a
   * view of another class makes bind fail with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final TagFlowLayout historySearchFlowLayout;

  @NonNull
  public final RelativeLayout titleView;

  private RSearchHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox clearAll,
      @NonNull TagFlowLayout historySearchFlowLayout, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.historySearchFlowLayout = historySearchFlowLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RSearchHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RSearchHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; if attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.r_search_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RSearchHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run clearAll, history_search_flow_layout, then titleView, and only the first absent
    // one is reported.
    missingId: {
      id = R.id.clearAll;
      CheckBox clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.history_search_flow_layout;
      TagFlowLayout historySearchFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (historySearchFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here after all three
      // children were found.
      return new RSearchHeaderViewBinding((LinearLayout) rootView, clearAll, historySearchFlowLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
