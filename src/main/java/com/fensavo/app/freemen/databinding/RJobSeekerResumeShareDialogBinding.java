/*
 * Binds the views of the r_job_seeker_resume_share_dialog layout. Both inflate overloads build the
 * view tree from the layout and pass its root to bind, and a caller that already has the tree can
 * call bind directly. bind looks up thirty-four child views by id under a LinearLayout root and
 * keeps them in public final fields, so the same missing-view check runs on every path. After
 * construction the object only holds references, and getRoot returns the root that the caller
 * shows or attaches.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

/**
 * Instances exist only through bind, because the constructor is private; bind checks each view for
 * null before constructing, so code holding a binding can use any field without a null check.
 */
public final class RJobSeekerResumeShareDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts a
   * view of any class at this id.
   */
  @NonNull
  public final View avatarLine;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView close;

  /**
   * One of three RecyclerView fields, with projectExperienceRv and workExperienceRv; the binding
   * sets neither adapter nor layout manager on any of them, so the caller has to.
   */
  @NonNull
  public final RecyclerView educationRv;

  @NonNull
  public final LinearLayout educationTitleView;

  @NonNull
  public final LinearLayout educationView;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView jobWant;

  @NonNull
  public final LinearLayout jobWantView;

  @NonNull
  public final TextView languageHonorNames;

  @NonNull
  public final LinearLayout languageHonorTitleView;

  @NonNull
  public final LinearLayout languageHonorView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameAndJob;

  @NonNull
  public final TextView nameAndJobExcel;

  @NonNull
  public final RecyclerView projectExperienceRv;

  @NonNull
  public final LinearLayout projectExperienceTitleView;

  @NonNull
  public final LinearLayout projectExperienceView;

  @NonNull
  public final LinearLayout resumeContent;

  @NonNull
  public final LinearLayout saveExcel;

  @NonNull
  public final TextView saveImage;

  @NonNull
  public final LinearLayout savePdf;

  @NonNull
  public final ImageView share2Qq;

  @NonNull
  public final ImageView share2Wechat;

  @NonNull
  public final TextView skillHonorNames;

  @NonNull
  public final LinearLayout skillHonorTitleView;

  @NonNull
  public final LinearLayout skillHonorView;

  /**
   * Declared as the app's RoundImageView; the lookup result is assigned to that type in bind, so a
   * view of another class at R.id.userAvatar fails there with a ClassCastException.
   */
  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final RecyclerView workExperienceRv;

  @NonNull
  public final LinearLayout workExperienceTitleView;

  @NonNull
  public final LinearLayout workExperienceView;

  @NonNull
  public final TextView workLength;

  /**
   * Only stores its arguments; the order must match the order bind passes them in, since many
   * parameters share a type (the many LinearLayout ones, for example) and a swapped pair would
   * still compile.
   */
  private RJobSeekerResumeShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appName, @NonNull View avatarLine, @NonNull TextView birthday,
      @NonNull TextView city, @NonNull ImageView close, @NonNull RecyclerView educationRv,
      @NonNull LinearLayout educationTitleView, @NonNull LinearLayout educationView,
      @NonNull TextView gender, @NonNull TextView jobWant, @NonNull LinearLayout jobWantView,
      @NonNull TextView languageHonorNames, @NonNull LinearLayout languageHonorTitleView,
      @NonNull LinearLayout languageHonorView, @NonNull TextView name, @NonNull TextView nameAndJob,
      @NonNull TextView nameAndJobExcel, @NonNull RecyclerView projectExperienceRv,
      @NonNull LinearLayout projectExperienceTitleView, @NonNull LinearLayout projectExperienceView,
      @NonNull LinearLayout resumeContent, @NonNull LinearLayout saveExcel,
      @NonNull TextView saveImage, @NonNull LinearLayout savePdf, @NonNull ImageView share2Qq,
      @NonNull ImageView share2Wechat, @NonNull TextView skillHonorNames,
      @NonNull LinearLayout skillHonorTitleView, @NonNull LinearLayout skillHonorView,
      @NonNull RoundImageView userAvatar, @NonNull RecyclerView workExperienceRv,
      @NonNull LinearLayout workExperienceTitleView, @NonNull LinearLayout workExperienceView,
      @NonNull TextView workLength) {
    this.rootView = rootView;
    this.appName = appName;
    this.avatarLine = avatarLine;
    this.birthday = birthday;
    this.city = city;
    this.close = close;
    this.educationRv = educationRv;
    this.educationTitleView = educationTitleView;
    this.educationView = educationView;
    this.gender = gender;
    this.jobWant = jobWant;
    this.jobWantView = jobWantView;
    this.languageHonorNames = languageHonorNames;
    this.languageHonorTitleView = languageHonorTitleView;
    this.languageHonorView = languageHonorView;
    this.name = name;
    this.nameAndJob = nameAndJob;
    this.nameAndJobExcel = nameAndJobExcel;
    this.projectExperienceRv = projectExperienceRv;
    this.projectExperienceTitleView = projectExperienceTitleView;
    this.projectExperienceView = projectExperienceView;
    this.resumeContent = resumeContent;
    this.saveExcel = saveExcel;
    this.saveImage = saveImage;
    this.savePdf = savePdf;
    this.share2Qq = share2Qq;
    this.share2Wechat = share2Wechat;
    this.skillHonorNames = skillHonorNames;
    this.skillHonorTitleView = skillHonorTitleView;
    this.skillHonorView = skillHonorView;
    this.userAvatar = userAvatar;
    this.workExperienceRv = workExperienceRv;
    this.workExperienceTitleView = workExperienceTitleView;
    this.workExperienceView = workExperienceView;
    this.workLength = workLength;
  }

  /**
   * Returns the same root view that bind received, without re-inflating or re-checking it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the root will go into a known ViewGroup.
   */
  @NonNull
  public static RJobSeekerResumeShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static RJobSeekerResumeShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root from that parent.
    View root = inflater.inflate(R.layout.r_job_seeker_resume_share_dialog, parent, false);
    // The root is added to parent before bind runs, so a missing view throws after the root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the checking; a layout missing any required id makes this throw instead of
    // returning a partial binding.
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout: the lookups search under it, and the final
   * cast throws ClassCastException for any other root type. Views are checked in a fixed order and
   * the first missing one ends the search, so later ids are never checked.
   */
  @NonNull
  public static RJobSeekerResumeShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labeled block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.appName;
      // findChildViewById returns null when no view under rootView has this id; that null is the
      // only failure signal checked here.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.avatarLine;
      View avatarLine = ViewBindings.findChildViewById(rootView, id);
      if (avatarLine == null) {
        break missingId;
      }

      // Example: for a tree lacking birthday, appName and avatarLine are found, the chain reaches
      // R.id.birthday, the null result breaks out with id still holding that value, and the error
      // names id/birthday.
      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.educationRv;
      RecyclerView educationRv = ViewBindings.findChildViewById(rootView, id);
      if (educationRv == null) {
        break missingId;
      }

      id = R.id.educationTitleView;
      LinearLayout educationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (educationTitleView == null) {
        break missingId;
      }

      id = R.id.educationView;
      LinearLayout educationView = ViewBindings.findChildViewById(rootView, id);
      if (educationView == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.jobWant;
      TextView jobWant = ViewBindings.findChildViewById(rootView, id);
      if (jobWant == null) {
        break missingId;
      }

      id = R.id.jobWantView;
      LinearLayout jobWantView = ViewBindings.findChildViewById(rootView, id);
      if (jobWantView == null) {
        break missingId;
      }

      id = R.id.languageHonorNames;
      TextView languageHonorNames = ViewBindings.findChildViewById(rootView, id);
      if (languageHonorNames == null) {
        break missingId;
      }

      id = R.id.languageHonorTitleView;
      LinearLayout languageHonorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (languageHonorTitleView == null) {
        break missingId;
      }

      id = R.id.languageHonorView;
      LinearLayout languageHonorView = ViewBindings.findChildViewById(rootView, id);
      if (languageHonorView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameAndJob;
      TextView nameAndJob = ViewBindings.findChildViewById(rootView, id);
      if (nameAndJob == null) {
        break missingId;
      }

      id = R.id.nameAndJobExcel;
      TextView nameAndJobExcel = ViewBindings.findChildViewById(rootView, id);
      if (nameAndJobExcel == null) {
        break missingId;
      }

      id = R.id.projectExperienceRv;
      RecyclerView projectExperienceRv = ViewBindings.findChildViewById(rootView, id);
      if (projectExperienceRv == null) {
        break missingId;
      }

      id = R.id.projectExperienceTitleView;
      LinearLayout projectExperienceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (projectExperienceTitleView == null) {
        break missingId;
      }

      id = R.id.projectExperienceView;
      LinearLayout projectExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (projectExperienceView == null) {
        break missingId;
      }

      id = R.id.resumeContent;
      LinearLayout resumeContent = ViewBindings.findChildViewById(rootView, id);
      if (resumeContent == null) {
        break missingId;
      }

      id = R.id.saveExcel;
      LinearLayout saveExcel = ViewBindings.findChildViewById(rootView, id);
      if (saveExcel == null) {
        break missingId;
      }

      id = R.id.saveImage;
      TextView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.savePdf;
      LinearLayout savePdf = ViewBindings.findChildViewById(rootView, id);
      if (savePdf == null) {
        break missingId;
      }

      id = R.id.share2Qq;
      ImageView share2Qq = ViewBindings.findChildViewById(rootView, id);
      if (share2Qq == null) {
        break missingId;
      }

      id = R.id.share2Wechat;
      ImageView share2Wechat = ViewBindings.findChildViewById(rootView, id);
      if (share2Wechat == null) {
        break missingId;
      }

      id = R.id.skillHonorNames;
      TextView skillHonorNames = ViewBindings.findChildViewById(rootView, id);
      if (skillHonorNames == null) {
        break missingId;
      }

      id = R.id.skillHonorTitleView;
      LinearLayout skillHonorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (skillHonorTitleView == null) {
        break missingId;
      }

      id = R.id.skillHonorView;
      LinearLayout skillHonorView = ViewBindings.findChildViewById(rootView, id);
      if (skillHonorView == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.workExperienceRv;
      RecyclerView workExperienceRv = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceRv == null) {
        break missingId;
      }

      id = R.id.workExperienceTitleView;
      LinearLayout workExperienceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceTitleView == null) {
        break missingId;
      }

      id = R.id.workExperienceView;
      LinearLayout workExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceView == null) {
        break missingId;
      }

      id = R.id.workLength;
      TextView workLength = ViewBindings.findChildViewById(rootView, id);
      if (workLength == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned views; the cast here is the first point
      // where the type of the root itself is checked.
      return new RJobSeekerResumeShareDialogBinding((LinearLayout) rootView, appName, avatarLine,
          birthday, city, close, educationRv, educationTitleView, educationView, gender, jobWant,
          jobWantView, languageHonorNames, languageHonorTitleView, languageHonorView, name,
          nameAndJob, nameAndJobExcel, projectExperienceRv, projectExperienceTitleView,
          projectExperienceView, resumeContent, saveExcel, saveImage, savePdf, share2Qq,
          share2Wechat, skillHonorNames, skillHonorTitleView, skillHonorView, userAvatar,
          workExperienceRv, workExperienceTitleView, workExperienceView, workLength);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.fensavo.app.freemen:id/city".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller can never get an instance with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
