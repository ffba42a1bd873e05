/*
 * Inflates view_header_r_chat and binds a RelativeLayout avatar container, a name TextView and two
 * RecyclerViews under a LinearLayout root. The inflate overloads create the tree and pass it to
 * bind. bind resolves each id in order and throws with the name of the first one it cannot find.
 * The binding only keeps references; layout managers and adapters for the RecyclerViews are not
 * set here, so callers must supply them before any items can show.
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

public final class ViewHeaderRChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final TextView name;

  /**
   * Holds the RecyclerView found under resume_recycler_view; it starts with whatever the layout
   * declares and no adapter set here.
   */
  @NonNull
  public final RecyclerView resumeRecyclerView;

  /**
   * Held separately from resumeRecyclerView, so the two lists can take their own adapters.
   */
  @NonNull
  public final RecyclerView skillTagRecyclerView;

  private ViewHeaderRChatBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout avatarView, @NonNull TextView name,
      @NonNull RecyclerView resumeRecyclerView, @NonNull RecyclerView skillTagRecyclerView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.name = name;
    this.resumeRecyclerView = resumeRecyclerView;
    this.skillTagRecyclerView = skillTagRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderRChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderRChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the returned view is the LinearLayout root itself; addView attaches
    // it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_header_r_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderRChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The avatar entry is a RelativeLayout container found by id. A view of another type under
      // avatar_view makes this assignment throw ClassCastException.
      id = R.id.avatar_view;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The order is avatar_view, name, resume_recycler_view, skill_tag_recycler_view. If both
      // lists are missing, the message names resume_recycler_view.
      id = R.id.resume_recycler_view;
      RecyclerView resumeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resumeRecyclerView == null) {
        break missingId;
      }

      id = R.id.skill_tag_recycler_view;
      RecyclerView skillTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skillTagRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewHeaderRChatBinding((LinearLayout) rootView, avatarView, name,
          resumeRecyclerView, skillTagRecyclerView);
    }
    // id holds the resource id whose lookup failed, and it is turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
