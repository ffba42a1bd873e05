/*
 * Holds typed references to the post label layout: a linear root containing a confirm text view
 * and three recycler views, firstFloorRv, secondFloorRv and thirdFloorRv. Callers either inflate
 * the layout or bind an existing view; inflation always finishes by calling bind. bind checks the
 * four children in a fixed order and throws on the first one absent, so every field of a returned
 * binding is set.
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

/**
 * A view binding class for the layout post_label_activity.xml.
 */
public final class PostLabelActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView firstFloorRv;

  @NonNull
  public final RecyclerView secondFloorRv;

  @NonNull
  public final RecyclerView thirdFloorRv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PostLabelActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull RecyclerView firstFloorRv, @NonNull RecyclerView secondFloorRv,
      @NonNull RecyclerView thirdFloorRv) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.firstFloorRv = firstFloorRv;
    this.secondFloorRv = secondFloorRv;
    this.thirdFloorRv = thirdFloorRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostLabelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostLabelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the root
    // itself; parent must be non-null in that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.post_label_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostLabelActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run confirm, firstFloorRv, secondFloorRv, thirdFloorRv; e.g. if secondFloorRv and
    // thirdFloorRv are both missing, the break happens with id set to secondFloorRv, and that is
    // the name reported.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.firstFloorRv;
      RecyclerView firstFloorRv = ViewBindings.findChildViewById(rootView, id);
      if (firstFloorRv == null) {
        break missingId;
      }

      id = R.id.secondFloorRv;
      RecyclerView secondFloorRv = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorRv == null) {
        break missingId;
      }

      id = R.id.thirdFloorRv;
      RecyclerView thirdFloorRv = ViewBindings.findChildViewById(rootView, id);
      if (thirdFloorRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last; a root of another type fails here with
      // ClassCastException.
      return new PostLabelActivityBinding((LinearLayout) rootView, confirm, firstFloorRv,
          secondFloorRv, thirdFloorRv);
    }
    // Maps the id that broke out to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
