/*
 * Binds the j_interview_invite_activity layout: a LinearLayout root that holds a RecyclerView, two
 * TextViews with their surrounding LinearLayouts, and a RelativeLayout named toolbar. inflate
 * builds the tree from the layout and hands its root to bind. bind finds all six views and stops
 * at the first one missing, and only after that does it call the private constructor. Callers
 * therefore get either a binding whose every field is non-null or a NullPointerException that
 * names the absent id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JInterviewInviteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView interviewInviteRv;

  @NonNull
  public final TextView jobWant;

  @NonNull
  public final LinearLayout jobWantView;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusView;

  /**
   * This field is a RelativeLayout, not an Android Toolbar class, so only RelativeLayout methods
   * are available on it without a cast.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private and called only from bind, so each field it sets has already been checked non-null and
   * tied to the same root.
   */
  private JInterviewInviteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView interviewInviteRv, @NonNull TextView jobWant,
      @NonNull LinearLayout jobWantView, @NonNull TextView status,
      @NonNull LinearLayout statusView, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.interviewInviteRv = interviewInviteRv;
    this.jobWant = jobWant;
    this.jobWantView = jobWantView;
    this.status = status;
    this.statusView = statusView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JInterviewInviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params built for any container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JInterviewInviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the LinearLayout root rather than parent, which is the view
    // bind casts; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.j_interview_invite_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JInterviewInviteActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order here is alphabetical by field name; if interviewInviteRv and status are both
    // missing, only interviewInviteRv is named in the exception.
    missingId: {
      id = R.id.interviewInviteRv;
      // A view with this id that is not a RecyclerView fails here with ClassCastException instead
      // of the missing-view message.
      RecyclerView interviewInviteRv = ViewBindings.findChildViewById(rootView, id);
      if (interviewInviteRv == null) {
        break missingId;
      }

      id = R.id.jobWant;
      TextView jobWant = ViewBindings.findChildViewById(rootView, id);
      if (jobWant == null) {
        break missingId;
      }

      id = R.id.jobWantView;
      LinearLayout jobWantView = ViewBindings.findChildViewById(rootView, id);
      if (jobWantView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusView;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; getRoot then returns it with
      // that type.
      return new JInterviewInviteActivityBinding((LinearLayout) rootView, interviewInviteRv,
          jobWant, jobWantView, status, statusView, toolbar);
    }
    // getResourceName turns the int id left by the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
