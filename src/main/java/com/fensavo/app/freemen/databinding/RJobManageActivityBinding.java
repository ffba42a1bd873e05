/*
 * Binds R.layout.r_job_manage_activity: a LinearLayout root containing two RecyclerViews, three
 * TextViews, an EditText and two nested LinearLayouts. The inflate methods build the tree and pass
 * its root to bind. bind performs eight id lookups in a fixed order and calls the private
 * constructor only if all succeed. The resulting fields are final, so the binding always refers to
 * the tree it was built from.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobManageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * jobRv and jobRvNotShow are separate RecyclerView instances with distinct ids. Each needs its
   * own adapter and layout manager before it can show items.
   */
  @NonNull
  public final RecyclerView jobRv;

  @NonNull
  public final RecyclerView jobRvNotShow;

  @NonNull
  public final TextView offShelf;

  @NonNull
  public final TextView publishJob;

  @NonNull
  public final TextView recruiting;

  /**
   * The binding only holds this EditText. Current input must be read from the view each time,
   * because nothing is cached here.
   */
  @NonNull
  public final EditText searchKeyword;

  /**
   * searchView and titleView are typed LinearLayout, so the views under those ids must be
   * LinearLayouts or subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final LinearLayout titleView;

  /**
   * Private and called only from bind after all eight lookups returned non-null views, so every
   * field of an instance is set.
   */
  private RJobManageActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView jobRv,
      @NonNull RecyclerView jobRvNotShow, @NonNull TextView offShelf, @NonNull TextView publishJob,
      @NonNull TextView recruiting, @NonNull EditText searchKeyword,
      @NonNull LinearLayout searchView, @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.jobRv = jobRv;
    this.jobRvNotShow = jobRvNotShow;
    this.offShelf = offShelf;
    this.publishJob = publishJob;
    this.recruiting = recruiting;
    this.searchKeyword = searchKeyword;
    this.searchView = searchView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams. Setting attachToParent true with a null
    // parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.r_job_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobManageActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, from jobRv through titleView. If searchKeyword and titleView are
    // both missing, id stops at R.id.searchKeyword, titleView is never searched, and control jumps
    // to the error path below.
    missingId: {
      id = R.id.jobRv;
      RecyclerView jobRv = ViewBindings.findChildViewById(rootView, id);
      if (jobRv == null) {
        break missingId;
      }

      id = R.id.jobRvNotShow;
      RecyclerView jobRvNotShow = ViewBindings.findChildViewById(rootView, id);
      if (jobRvNotShow == null) {
        break missingId;
      }

      id = R.id.offShelf;
      TextView offShelf = ViewBindings.findChildViewById(rootView, id);
      if (offShelf == null) {
        break missingId;
      }

      id = R.id.publishJob;
      TextView publishJob = ViewBindings.findChildViewById(rootView, id);
      if (publishJob == null) {
        break missingId;
      }

      id = R.id.recruiting;
      TextView recruiting = ViewBindings.findChildViewById(rootView, id);
      if (recruiting == null) {
        break missingId;
      }

      id = R.id.searchKeyword;
      EditText searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The root must itself be a LinearLayout, otherwise
      // this cast throws ClassCastException.
      return new RJobManageActivityBinding((LinearLayout) rootView, jobRv, jobRvNotShow, offShelf,
          publishJob, recruiting, searchKeyword, searchView, titleView);
    }
    // getResourceName converts the id from the failed check into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
