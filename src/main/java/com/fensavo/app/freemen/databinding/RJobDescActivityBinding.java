/*
 * Binds the r_job_desc_activity layout to typed fields: a ScrollView root holding a counter
 * TextView, an EditText and a save TextView. inflate creates the views and hands the root to bind.
 * bind finds inputLength, jobDesc and save in that order, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobDescActivityBinding implements ViewBinding {
  /**
   * A ScrollView takes only one direct child, so the three bound views sit inside that child;
   * findChildViewById searches below the root.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Nothing in this class links inputLength to jobDesc, so keeping its text in step with the input
   * is left to the caller.
   */
  @NonNull
  public final TextView inputLength;

  @NonNull
  public final EditText jobDesc;

  @NonNull
  public final TextView save;

  private RJobDescActivityBinding(@NonNull ScrollView rootView, @NonNull TextView inputLength,
      @NonNull EditText jobDesc, @NonNull TextView save) {
    this.rootView = rootView;
    this.inputLength = inputLength;
    this.jobDesc = jobDesc;
    this.save = save;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobDescActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobDescActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the ScrollView root rather than parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.r_job_desc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobDescActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.inputLength;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.jobDesc;
      EditText jobDesc = ViewBindings.findChildViewById(rootView, id);
      if (jobDesc == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // ScrollView.
      return new RJobDescActivityBinding((ScrollView) rootView, inputLength, jobDesc, save);
    }
    // id keeps the failed lookup; if only save is absent, the message ends with the resource name
    // of save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
