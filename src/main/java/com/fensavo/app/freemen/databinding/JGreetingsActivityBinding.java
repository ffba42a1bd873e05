/*
 * Binds the j_greetings_activity layout, holding the greetingsRv list and the save text as final
 * fields beside a LinearLayout root. inflate builds the layout and passes it to bind, which looks
 * up both children in order and throws, naming the first one it cannot find.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JGreetingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView greetingsRv;

  @NonNull
  public final TextView save;

  private JGreetingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView greetingsRv, @NonNull TextView save) {
    this.rootView = rootView;
    this.greetingsRv = greetingsRv;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JGreetingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation; with attachToParent true it must be
   * non-null, since addView is then called on it.
   */
  @NonNull
  public static JGreetingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_greetings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JGreetingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves with id still set to the view that was not found, for example R.id.save when
    // greetingsRv exists but save does not.
    missingId: {
      id = R.id.greetingsRv;
      RecyclerView greetingsRv = ViewBindings.findChildViewById(rootView, id);
      if (greetingsRv == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires a LinearLayout root.
      return new JGreetingsActivityBinding((LinearLayout) rootView, greetingsRv, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
