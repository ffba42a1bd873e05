/*
 * Binds the choose-language dialog layout into one object with typed fields. The root is a
 * RoundLinearLayout holding two CheckBox views, a currentChoose TextView and a RecyclerView. Both
 * inflate overloads end in bind. bind looks up each child by id and either builds the binding or
 * throws an exception naming the first id not found. The fields are final and set once in the
 * private constructor, so a binding either holds every view or is never created.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundLinearLayout;

public final class JChooseLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final TextView currentChoose;

  @NonNull
  public final RecyclerView languageRv;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private JChooseLanguageDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CheckBox cancel, @NonNull CheckBox confirm, @NonNull TextView currentChoose,
      @NonNull RecyclerView languageRv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.currentChoose = currentChoose;
    this.languageRv = languageRv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JChooseLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and its layout params are not shaped by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JChooseLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, and attaching
    // is done separately below. Calling with attachToParent true and a null parent therefore fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.j_choose_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JChooseLanguageDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      // Lookups run in field order: cancel, confirm, currentChoose, languageRv. If confirm and
      // languageRv were both absent, the message would name confirm, since the block is left at
      // the first gap.
      CheckBox cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.currentChoose;
      TextView currentChoose = ViewBindings.findChildViewById(rootView, id);
      if (currentChoose == null) {
        break missingId;
      }

      id = R.id.languageRv;
      RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
      if (languageRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundLinearLayout, for example
      // when bind is handed a view from another layout.
      return new JChooseLanguageDialogBinding((RoundLinearLayout) rootView, cancel, confirm,
          currentChoose, languageRv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // something like id/languageRv rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
