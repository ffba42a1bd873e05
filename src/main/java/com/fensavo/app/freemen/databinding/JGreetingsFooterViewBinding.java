/*
 * Binds the j_greetings_footer_view layout, exposing the addGreeting container and the buttonText
 * and tip texts as final fields on a LinearLayout root. Either inflate overload ends in bind,
 * which looks up the three children in order and throws on the first missing one, so an instance
 * always holds all three.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JGreetingsFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addGreeting;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView tip;

  private JGreetingsFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addGreeting, @NonNull TextView buttonText, @NonNull TextView tip) {
    this.rootView = rootView;
    this.addGreeting = addGreeting;
    this.buttonText = buttonText;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JGreetingsFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then attaches only when asked; a null parent with
   * attachToParent true fails in addView.
   */
  @NonNull
  public static JGreetingsFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_greetings_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JGreetingsFooterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the id of the missing view for the
    // message below; if tip alone is missing, the message names tip.
    missingId: {
      id = R.id.addGreeting;
      LinearLayout addGreeting = ViewBindings.findChildViewById(rootView, id);
      if (addGreeting == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the footer's root is not a LinearLayout.
      return new JGreetingsFooterViewBinding((LinearLayout) rootView, addGreeting, buttonText, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
