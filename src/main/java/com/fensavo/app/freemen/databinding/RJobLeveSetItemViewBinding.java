/*
 * Binds R.layout.r_job_leve_set_item_view, a CardView root holding three EditTexts, a CheckBox and
 * a TextView. The inflate methods build the tree and pass its root to bind. bind looks up the five
 * children by id in a fixed order and only then calls the private constructor, so no instance
 * exists unless all five were found.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobLeveSetItemViewBinding implements ViewBinding {
  /**
   * Typed CardView, so bind needs the layout root to be a CardView, and getRoot returns it with
   * that narrower type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText content;

  /**
   * A CheckBox under R.id.delete. Its checked state lives only in the view, not in the binding.
   */
  @NonNull
  public final CheckBox delete;

  @NonNull
  public final EditText jobLevelName;

  @NonNull
  public final EditText salary;

  @NonNull
  public final TextView salaryType;

  private RJobLeveSetItemViewBinding(@NonNull CardView rootView, @NonNull EditText content,
      @NonNull CheckBox delete, @NonNull EditText jobLevelName, @NonNull EditText salary,
      @NonNull TextView salaryType) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.jobLevelName = jobLevelName;
    this.salary = salary;
    this.salaryType = salaryType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobLeveSetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's LayoutParams. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static RJobLeveSetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_job_leve_set_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobLeveSetItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If jobLevelName is absent, id is left at R.id.jobLevelName, salary and salaryType are never
    // looked up, and control jumps to the resource-name lookup below.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      CheckBox delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.jobLevelName;
      EditText jobLevelName = ViewBindings.findChildViewById(rootView, id);
      if (jobLevelName == null) {
        break missingId;
      }

      id = R.id.salary;
      EditText salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.salaryType;
      TextView salaryType = ViewBindings.findChildViewById(rootView, id);
      if (salaryType == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the root is not a CardView.
      return new RJobLeveSetItemViewBinding((CardView) rootView, content, delete, jobLevelName,
          salary, salaryType);
    }
    // Builds the error text from the full resource name of whichever id ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
