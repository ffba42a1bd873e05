/*
 * Wraps a bottom navigation layout rooted in a LinearLayout: three BottomNavigationBarItem entries
 * (home, message, my), each with its own RelativeLayout container, plus an unreadCount TextView.
 * inflate builds the layout and delegates to bind. bind resolves the seven children by ID in a
 * fixed order and builds the binding only when all are present. The private constructor is the
 * only place the fields are set, so callers get either a complete binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.BottomNavigationBarItem;

public final class CBottomNavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBarItem home;

  @NonNull
  public final RelativeLayout homeView;

  @NonNull
  public final BottomNavigationBarItem message;

  @NonNull
  public final RelativeLayout messageView;

  @NonNull
  public final BottomNavigationBarItem my;

  @NonNull
  public final RelativeLayout myView;

  @NonNull
  public final TextView unreadCount;

  private CBottomNavigationBarBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBarItem home, @NonNull RelativeLayout homeView,
      @NonNull BottomNavigationBarItem message, @NonNull RelativeLayout messageView,
      @NonNull BottomNavigationBarItem my, @NonNull RelativeLayout myView,
      @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.home = home;
    this.homeView = homeView;
    this.message = message;
    this.messageView = messageView;
    this.my = my;
    this.myView = myView;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root; with attachToParent
    // true the root is then added to a parent that must not be null.
    View root = inflater.inflate(R.layout.c_bottom_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CBottomNavigationBarBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the first
    // missing view; if home and homeView resolve but message does not, the error reports the
    // message ID.
    int id;
    missingId: {
      id = R.id.home;
      BottomNavigationBarItem home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.home_view;
      RelativeLayout homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.message;
      BottomNavigationBarItem message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_view;
      RelativeLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.my;
      BottomNavigationBarItem my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      id = R.id.my_view;
      RelativeLayout myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that type or a
      // subclass, or a ClassCastException follows.
      return new CBottomNavigationBarBinding((LinearLayout) rootView, home, homeView, message,
          messageView, my, myView, unreadCount);
    }
    // Reached only through a break; getResourceName turns the numeric ID back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
