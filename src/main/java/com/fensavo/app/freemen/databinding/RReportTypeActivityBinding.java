/*
 * Wraps the report type screen layout, whose only required child is a RecyclerView. Either inflate
 * overload creates the layout and calls bind. bind finds the RecyclerView by id and throws with
 * its resource name if it is absent, so a returned binding always holds it.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RReportTypeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reportTypeRv;

  private RReportTypeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reportTypeRv) {
    this.rootView = rootView;
    this.reportTypeRv = reportTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RReportTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RReportTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the returned view is the layout root and not the
    // parent; addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.r_report_type_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RReportTypeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, a break here can only mean reportTypeRv is absent, and the message
    // names that id.
    missingId: {
      id = R.id.reportTypeRv;
      RecyclerView reportTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails with ClassCastException.
      return new RReportTypeActivityBinding((LinearLayout) rootView, reportTypeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
