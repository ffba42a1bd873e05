/*
 * Binds the r_share_work_experince_item_view layout: three TextViews, companyName, date and desc,
 * under a LinearLayout root. inflate routes through bind, which looks the ids up in that order and
 * throws a NullPointerException naming the first absent one. Every binding that is returned
 * therefore holds all three views.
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

public final class RShareWorkExperinceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  private RShareWorkExperinceItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyName, @NonNull TextView date, @NonNull TextView desc) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.date = date;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RShareWorkExperinceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RShareWorkExperinceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout, then added to parent by hand when
    // asked. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.r_share_work_experince_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RShareWorkExperinceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control leaves this block with id unchanged, so the throw reports that
    // view. For example, a missing companyName is reported before date or desc are checked.
    missingId: {
      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new RShareWorkExperinceItemViewBinding((LinearLayout) rootView, companyName, date,
          desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
