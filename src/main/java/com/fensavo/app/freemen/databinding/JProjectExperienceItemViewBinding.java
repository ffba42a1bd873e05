/*
 * Binds the views of R.layout.j_project_experience_item_view under a LinearLayout root: three
 * TextViews, an ImageView editMode, a TagFlowLayout skillTagTfl and the LinearLayout
 * projectNameView. inflate builds the tree, and bind resolves the six ids in a fixed order,
 * calling the private constructor only when all of them are found. The binding holds only these
 * final references, so setting text, loading tags into skillTagTfl and handling taps on editMode
 * are left to the caller.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

public final class JProjectExperienceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  /**
   * The only ImageView in this binding; bind fails with ClassCastException if the view under
   * R.id.editMode is some other non-ImageView class.
   */
  @NonNull
  public final ImageView editMode;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final LinearLayout projectNameView;

  /**
   * bind only checks that a TagFlowLayout exists under this id; the binding itself puts no tags
   * into it.
   */
  @NonNull
  public final TagFlowLayout skillTagTfl;

  /**
   * Private; bind is the single caller and passes only views it found non-null.
   */
  private JProjectExperienceItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView desc, @NonNull ImageView editMode, @NonNull TextView projectName,
      @NonNull LinearLayout projectNameView, @NonNull TagFlowLayout skillTagTfl) {
    this.rootView = rootView;
    this.date = date;
    this.desc = desc;
    this.editMode = editMode;
    this.projectName = projectName;
    this.projectNameView = projectNameView;
    this.skillTagTfl = skillTagTfl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout params from the XML are dropped and the
   * view stays detached.
   */
  @NonNull
  public static JProjectExperienceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JProjectExperienceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.j_project_experience_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JProjectExperienceItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is date, desc, editMode, projectName, projectNameView, skillTagTfl. With date
      // and desc present and editMode missing, id holds R.id.editMode when the block is left.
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

      id = R.id.editMode;
      ImageView editMode = ViewBindings.findChildViewById(rootView, id);
      if (editMode == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.projectNameView;
      LinearLayout projectNameView = ViewBindings.findChildViewById(rootView, id);
      if (projectNameView == null) {
        break missingId;
      }

      id = R.id.skillTagTfl;
      TagFlowLayout skillTagTfl = ViewBindings.findChildViewById(rootView, id);
      if (skillTagTfl == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all six lookups succeed; another root class throws
      // ClassCastException here.
      return new JProjectExperienceItemViewBinding((LinearLayout) rootView, date, desc, editMode,
          projectName, projectNameView, skillTagTfl);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
