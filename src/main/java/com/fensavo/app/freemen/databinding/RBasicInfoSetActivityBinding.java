/*
 * Wraps the r_basic_info_set_activity layout so callers reach its root and three child
 * LinearLayouts as typed fields instead of looking them up by id. Either inflate overload builds
 * the view tree and passes its root to bind. bind finds each child, checks it exists and only then
 * calls the private constructor. If any of the three ids is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RBasicInfoSetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attendanceSet;

  @NonNull
  public final LinearLayout basicInfo;

  @NonNull
  public final LinearLayout jobLevelSet;

  private RBasicInfoSetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendanceSet, @NonNull LinearLayout basicInfo,
      @NonNull LinearLayout jobLevelSet) {
    this.rootView = rootView;
    this.attendanceSet = attendanceSet;
    this.basicInfo = basicInfo;
    this.jobLevelSet = jobLevelSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from any container.
   */
  @NonNull
  public static RBasicInfoSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RBasicInfoSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. Attaching is done by hand below, so a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.r_basic_info_set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RBasicInfoSetActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.attendanceSet;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when no view has the id.
      LinearLayout attendanceSet = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSet == null) {
        break missingId;
      }

      id = R.id.basicInfo;
      LinearLayout basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.jobLevelSet;
      LinearLayout jobLevelSet = ViewBindings.findChildViewById(rootView, id);
      if (jobLevelSet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one, or this throws
      // ClassCastException.
      return new RBasicInfoSetActivityBinding((LinearLayout) rootView, attendanceSet, basicInfo,
          jobLevelSet);
    }
    // getResourceName gives the full package:id/name form, for example ending in id/basicInfo when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
