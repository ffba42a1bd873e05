/*
 * Wraps an inflated search header layout, whose root must be a LinearLayout, in an object that
 * holds direct references to six required child views. Both inflate overloads end in bind. Callers
 * can also pass bind a root they already have. bind resolves every child by ID before it calls the
 * private constructor, so a returned instance never holds a null view. If the layout lacks any of
 * the IDs, bind throws instead of returning a partial binding.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

public final class JSearchHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox clearAll;

  @NonNull
  public final TextView historySearchTitle;

  @NonNull
  public final RelativeLayout historySearchTitleView;

  @NonNull
  public final ImageView jobMap;

  @NonNull
  public final TagFlowLayout searchHistoryTfl;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private JSearchHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox clearAll,
      @NonNull TextView historySearchTitle, @NonNull RelativeLayout historySearchTitleView,
      @NonNull ImageView jobMap, @NonNull TagFlowLayout searchHistoryTfl,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.historySearchTitle = historySearchTitle;
    this.historySearchTitleView = historySearchTitleView;
    this.jobMap = jobMap;
    this.searchHistoryTfl = searchHistoryTfl;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JSearchHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its layout_ attributes. A later
    // addView then supplies the parent's default params unless the caller sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JSearchHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here, with the manual addView below, lets the inflater use parent only to build
    // the root's LayoutParams. The value passed to bind is then always the inflated root and never
    // the parent.
    View root = inflater.inflate(R.layout.j_search_header_view, parent, false);
    // When attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JSearchHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight past the return. At that point id
    // still holds the ID that was being looked up, and the error path reports that ID.
    missingId: {
      id = R.id.clearAll;
      CheckBox clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.historySearchTitle;
      TextView historySearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (historySearchTitle == null) {
        break missingId;
      }

      id = R.id.historySearchTitleView;
      RelativeLayout historySearchTitleView = ViewBindings.findChildViewById(rootView, id);
      if (historySearchTitleView == null) {
        break missingId;
      }

      id = R.id.jobMap;
      ImageView jobMap = ViewBindings.findChildViewById(rootView, id);
      if (jobMap == null) {
        break missingId;
      }

      id = R.id.searchHistoryTfl;
      TagFlowLayout searchHistoryTfl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTfl == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast runs only after all six children were found. It throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new JSearchHeaderViewBinding((LinearLayout) rootView, clearAll, historySearchTitle,
          historySearchTitleView, jobMap, searchHistoryTfl, tvAddress);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
