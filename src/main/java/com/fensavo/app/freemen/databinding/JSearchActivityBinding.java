/*
 * Connects the j_search_activity layout to three typed fields: a TextView named back, a
 * RecyclerView and an EditText, under a LinearLayout root. Either inflate overload builds the
 * views and passes the root to bind, which checks each id in turn before building the binding.
 * Because construction goes only through bind, a returned instance always has all three references
 * set.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here back is a TextView, so text or TextView methods may be used on it.
   * JSearchCompanyActivityBinding types its own back field as an ImageView instead.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView jobMatchRv;

  @NonNull
  public final EditText searchKeyword;

  private JSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull RecyclerView jobMatchRv, @NonNull EditText searchKeyword) {
    this.rootView = rootView;
    this.back = back;
    this.jobMatchRv = jobMatchRv;
    this.searchKeyword = searchKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflated root, not the parent, comes back for bind to cast. The
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.j_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JSearchActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.jobMatchRv;
      RecyclerView jobMatchRv = ViewBindings.findChildViewById(rootView, id);
      if (jobMatchRv == null) {
        break missingId;
      }

      id = R.id.searchKeyword;
      EditText searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; with any other root type
      // it throws ClassCastException.
      return new JSearchActivityBinding((LinearLayout) rootView, back, jobMatchRv, searchKeyword);
    }
    // The id left over from the failed lookup is turned into a resource name, so a missing
    // jobMatchRv gives a message ending in id/jobMatchRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
