/*
 * Binds the view tree of R.layout.j_chat_activity, rooted at a LinearLayout, to eighteen final
 * fields. These include an EditText, a CheckBox, four RecyclerViews and a SwipeRefreshLayout.
 * inflate builds the tree and hands its root to bind. bind resolves ids one by one in a fixed
 * order and builds the binding only when every view exists. The class holds view references and no
 * other state, and it configures none of the views it finds.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JChatActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, matching the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox addGreeting;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomParent;

  @NonNull
  public final ImageView chatEmoji;

  @NonNull
  public final EditText chatInput;

  /**
   * One of four RecyclerView fields; bind only locates them and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView chatMenuRv;

  @NonNull
  public final RecyclerView chatMessageRv;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final RecyclerView emojiRv;

  @NonNull
  public final ImageView greetingSet;

  @NonNull
  public final LinearLayout greetingView;

  @NonNull
  public final ImageView greetings;

  @NonNull
  public final RecyclerView greetingsRv;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final ImageView moreExpand;

  @NonNull
  public final TextView name;

  /**
   * An androidx SwipeRefreshLayout; the element with id refreshLayout must be that type, or bind
   * fails at the assignment with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView send;

  private JChatActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox addGreeting,
      @NonNull ImageView back, @NonNull RelativeLayout bottomParent, @NonNull ImageView chatEmoji,
      @NonNull EditText chatInput, @NonNull RecyclerView chatMenuRv,
      @NonNull RecyclerView chatMessageRv, @NonNull TextView companyName,
      @NonNull RecyclerView emojiRv, @NonNull ImageView greetingSet,
      @NonNull LinearLayout greetingView, @NonNull ImageView greetings,
      @NonNull RecyclerView greetingsRv, @NonNull LinearLayout inputView,
      @NonNull ImageView moreExpand, @NonNull TextView name,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView send) {
    this.rootView = rootView;
    this.addGreeting = addGreeting;
    this.back = back;
    this.bottomParent = bottomParent;
    this.chatEmoji = chatEmoji;
    this.chatInput = chatInput;
    this.chatMenuRv = chatMenuRv;
    this.chatMessageRv = chatMessageRv;
    this.companyName = companyName;
    this.emojiRv = emojiRv;
    this.greetingSet = greetingSet;
    this.greetingView = greetingView;
    this.greetings = greetings;
    this.greetingsRv = greetingsRv;
    this.inputView = inputView;
    this.moreExpand = moreExpand;
    this.name = name;
    this.refreshLayout = refreshLayout;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes are not turned into layout params
    // until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind needs. Attachment, if
    // requested, goes through addView with a parent that must be non-null.
    View root = inflater.inflate(R.layout.j_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JChatActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Eighteen lookups run in a fixed order. The first null breaks out with id still set to that
    // lookup, and the later lookups are skipped.
    missingId: {
      id = R.id.addGreeting;
      CheckBox addGreeting = ViewBindings.findChildViewById(rootView, id);
      if (addGreeting == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Resource ids here mix underscore names (bottom_parent, chat_input, input_view) with
      // camelCase ones, while every field is camelCase. An error message can therefore name an id
      // that differs from its field, such as id/bottom_parent for bottomParent.
      id = R.id.bottom_parent;
      RelativeLayout bottomParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomParent == null) {
        break missingId;
      }

      id = R.id.chatEmoji;
      ImageView chatEmoji = ViewBindings.findChildViewById(rootView, id);
      if (chatEmoji == null) {
        break missingId;
      }

      id = R.id.chat_input;
      EditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chatMenuRv;
      RecyclerView chatMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuRv == null) {
        break missingId;
      }

      id = R.id.chatMessageRv;
      RecyclerView chatMessageRv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRv == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.emojiRv;
      RecyclerView emojiRv = ViewBindings.findChildViewById(rootView, id);
      if (emojiRv == null) {
        break missingId;
      }

      id = R.id.greetingSet;
      ImageView greetingSet = ViewBindings.findChildViewById(rootView, id);
      if (greetingSet == null) {
        break missingId;
      }

      id = R.id.greetingView;
      LinearLayout greetingView = ViewBindings.findChildViewById(rootView, id);
      if (greetingView == null) {
        break missingId;
      }

      id = R.id.greetings;
      ImageView greetings = ViewBindings.findChildViewById(rootView, id);
      if (greetings == null) {
        break missingId;
      }

      id = R.id.greetingsRv;
      RecyclerView greetingsRv = ViewBindings.findChildViewById(rootView, id);
      if (greetingsRv == null) {
        break missingId;
      }

      id = R.id.input_view;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.moreExpand;
      ImageView moreExpand = ViewBindings.findChildViewById(rootView, id);
      if (moreExpand == null) {
        break missingId;
      }

      // If the tree holds several views with id name, the one reached first by the child-by-child
      // search is the one bound.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; the root cast requires a LinearLayout.
      return new JChatActivityBinding((LinearLayout) rootView, addGreeting, back, bottomParent,
          chatEmoji, chatInput, chatMenuRv, chatMessageRv, companyName, emojiRv, greetingSet,
          greetingView, greetings, greetingsRv, inputView, moreExpand, name, refreshLayout, send);
    }
    // The id left over from the failing step becomes its package:type/entry name, so a missing
    // send view produces a message ending in id/send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
