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
import com.fensavo.app.freemen.widget.BannerView;

/**
 * 引导页: the guide banner and the two buttons leading to the job-seeker and recruiter login.
 */
public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyJob;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final TextView hirePeople;

  private GuideActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView applyJob,
      @NonNull BannerView banner, @NonNull TextView hirePeople) {
    this.rootView = rootView;
    this.applyJob = applyJob;
    this.banner = banner;
    this.hirePeople = hirePeople;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_job;
      TextView applyJob = ViewBindings.findChildViewById(rootView, id);
      if (applyJob == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.hire_people;
      TextView hirePeople = ViewBindings.findChildViewById(rootView, id);
      if (hirePeople == null) {
        break missingId;
      }

      return new GuideActivityBinding((RelativeLayout) rootView, applyJob, banner, hirePeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
