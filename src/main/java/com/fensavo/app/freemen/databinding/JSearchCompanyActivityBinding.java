/*
 * Binds the four child views of the j_search_company_activity layout to typed fields under a
 * LinearLayout root. inflate produces the view tree and hands the root to bind. bind resolves add,
 * back, companyRv and keyword in that order and passes them to the private constructor. The
 * binding stores only these references: reading the keyword text and setting up the RecyclerView
 * is left to whoever holds it.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JSearchCompanyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  /**
   * Typed as an ImageView here, while JSearchActivityBinding's back is a TextView. The two layouts
   * therefore cannot swap this view's class without bind failing.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView companyRv;

  @NonNull
  public final EditText keyword;

  private JSearchCompanyActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull ImageView back, @NonNull RecyclerView companyRv, @NonNull EditText keyword) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.companyRv = companyRv;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JSearchCompanyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JSearchCompanyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the inflated root; the addView call below
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.j_search_company_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JSearchCompanyActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.companyRv;
      RecyclerView companyRv = ViewBindings.findChildViewById(rootView, id);
      if (companyRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      // The constructor arguments follow the order of the field declarations, and the root must be
      // a LinearLayout for the cast to succeed.
      return new JSearchCompanyActivityBinding((LinearLayout) rootView, add, back, companyRv,
          keyword);
    }
    // Only the first absent id is reported. If back and keyword are both missing, the message
    // names id/back, since keyword is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
