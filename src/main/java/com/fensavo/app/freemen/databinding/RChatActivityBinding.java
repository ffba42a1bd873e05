/*
 * Binds the r_chat_activity layout by resolving twenty-two child views by id and exposing each as
 * a typed public final field, with the root available from getRoot. Both inflate overloads end in
 * bind, which is also the entry point for a root view that is already inflated. bind looks the
 * views up one at a time in a fixed order. It builds the object only after every lookup succeeds,
 * so each field of a returned instance refers to a real view. A missing id ends the sequence with
 * a NullPointerException that names that id.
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

public final class RChatActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same view that bind received, cast to
   * LinearLayout.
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

  @NonNull
  public final RecyclerView chatMenuRv;

  @NonNull
  public final RecyclerView chatMessageRv;

  @NonNull
  public final LinearLayout downloadRv;

  @NonNull
  public final RecyclerView emojiRv;

  @NonNull
  public final LinearLayout getPhone;

  @NonNull
  public final LinearLayout getWechat;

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
  public final TextView jobName;

  @NonNull
  public final ImageView moreExpand;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView send;

  /**
   * Only bind calls this, and only after checking every argument is non-null, so all 22 public
   * fields are set on each instance that exists.
   */
  private RChatActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox addGreeting,
      @NonNull ImageView back, @NonNull RelativeLayout bottomParent, @NonNull ImageView chatEmoji,
      @NonNull EditText chatInput, @NonNull RecyclerView chatMenuRv,
      @NonNull RecyclerView chatMessageRv, @NonNull LinearLayout downloadRv,
      @NonNull RecyclerView emojiRv, @NonNull LinearLayout getPhone, @NonNull LinearLayout getWechat,
      @NonNull ImageView greetingSet, @NonNull LinearLayout greetingView,
      @NonNull ImageView greetings, @NonNull RecyclerView greetingsRv,
      @NonNull LinearLayout inputView, @NonNull TextView jobName, @NonNull ImageView moreExpand,
      @NonNull TextView name, @NonNull LinearLayout operateView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView send) {
    this.rootView = rootView;
    this.addGreeting = addGreeting;
    this.back = back;
    this.bottomParent = bottomParent;
    this.chatEmoji = chatEmoji;
    this.chatInput = chatInput;
    this.chatMenuRv = chatMenuRv;
    this.chatMessageRv = chatMessageRv;
    this.downloadRv = downloadRv;
    this.emojiRv = emojiRv;
    this.getPhone = getPhone;
    this.getWechat = getWechat;
    this.greetingSet = greetingSet;
    this.greetingView = greetingView;
    this.greetings = greetings;
    this.greetingsRv = greetingsRv;
    this.inputView = inputView;
    this.jobName = jobName;
    this.moreExpand = moreExpand;
    this.name = name;
    this.operateView = operateView;
    this.refreshLayout = refreshLayout;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflate with true would return the parent instead
    // of this layout's root and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.r_chat_activity, parent, false);
    if (attachToParent) {
      // The root already carries layout params that the inflater generated from parent. parent
      // must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RChatActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in this order. If both addGreeting and back are missing, only addGreeting's
    // id reaches the exception.
    missingId: {
      id = R.id.addGreeting;
      // findChildViewById is generic, so its result is cast to CheckBox on assignment. A view with
      // this id but of another class throws ClassCastException here instead of being reported as
      // missing.
      CheckBox addGreeting = ViewBindings.findChildViewById(rootView, id);
      if (addGreeting == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The layout id bottom_parent appears as the camelCase field bottomParent. Renaming the id
      // in the layout breaks this reference at compile time.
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

      // The id chat_input becomes the field chatInput. The cast to EditText on assignment means
      // the layout view must be an EditText or a subclass of it.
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

      id = R.id.downloadRv;
      LinearLayout downloadRv = ViewBindings.findChildViewById(rootView, id);
      if (downloadRv == null) {
        break missingId;
      }

      id = R.id.emojiRv;
      RecyclerView emojiRv = ViewBindings.findChildViewById(rootView, id);
      if (emojiRv == null) {
        break missingId;
      }

      id = R.id.getPhone;
      LinearLayout getPhone = ViewBindings.findChildViewById(rootView, id);
      if (getPhone == null) {
        break missingId;
      }

      id = R.id.getWechat;
      LinearLayout getWechat = ViewBindings.findChildViewById(rootView, id);
      if (getWechat == null) {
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

      // The id input_view becomes the field inputView.
      id = R.id.input_view;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.moreExpand;
      ImageView moreExpand = ViewBindings.findChildViewById(rootView, id);
      if (moreExpand == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast to SwipeRefreshLayout means the layout must use that class or a subclass for this
      // id.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two children were found. A root that is not a
      // LinearLayout therefore throws ClassCastException at this point, not the missing-view
      // exception.
      return new RChatActivityBinding((LinearLayout) rootView, addGreeting, back, bottomParent,
          chatEmoji, chatInput, chatMenuRv, chatMessageRv, downloadRv, emojiRv, getPhone, getWechat,
          greetingSet, greetingView, greetings, greetingsRv, inputView, jobName, moreExpand, name,
          operateView, refreshLayout, send);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // view that is absent, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
