/*
 * Binds a single-child layout rooted in a RelativeLayout and exposes its ExpandableTextView as
 * greeting. inflate creates the view tree and passes its root to bind. bind finds greeting by ID
 * and returns the binding, or throws a NullPointerException naming the ID when the view cannot be
 * found.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.expandabletext.ExpandableTextView;

public final class CChatGreetingItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableTextView greeting;

  private CChatGreetingItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableTextView greeting) {
    this.rootView = rootView;
    this.greeting = greeting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CChatGreetingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CChatGreetingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned root is always the layout
    // root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.c_chat_greeting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CChatGreetingItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.greeting;
      ExpandableTextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new CChatGreetingItemViewBinding((RelativeLayout) rootView, greeting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
