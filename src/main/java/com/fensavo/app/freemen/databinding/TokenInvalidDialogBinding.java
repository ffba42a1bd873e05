/*
 * Inflates token_invalid_dialog, whose root is a CardView, and binds a CheckBox and two TextViews
 * inside it. Both inflate overloads produce the view tree and pass its root to bind. bind resolves
 * confirm, content and title in that order. It returns a binding only when all three are found,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class TokenInvalidDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private TokenInvalidDialogBinding(@NonNull CardView rootView, @NonNull CheckBox confirm,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenInvalidDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated without container layout params, as a dialog
    // content view would be.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenInvalidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches; addView attaches the root instead, so bind sees the CardView root
    // rather than the parent and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.token_invalid_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenInvalidDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // confirm is a CheckBox here, while the same id is a TextView in the web login layout. Each
      // lookup is scoped to its own root, so the two types never clash.
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // title is looked up last, so it is reported only when confirm and content were both found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new TokenInvalidDialogBinding((CardView) rootView, confirm, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
