/*
 * Holds direct references to the views of the r_job_publish_activity layout so calling code can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up each required child by id in a fixed order and either builds the instance with all of
 * them or throws an exception naming the first one absent. The object keeps no state beyond these
 * final references, and getRoot returns the outer LinearLayout.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

/**
 * Final and with a private constructor, so the only way to get an instance is through bind,
 * directly or via inflate.
 */
public final class RJobPublishActivityBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the view it was given to this type, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, set once by the constructor and never reassigned, so a binding
   * always points at the views found when bind ran.
   */
  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final TextView certificate;

  @NonNull
  public final LinearLayout certificateView;

  @NonNull
  public final TextView education;

  @NonNull
  public final LinearLayout educationView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout endDateView;

  @NonNull
  public final TextView jobDesc;

  @NonNull
  public final LinearLayout jobDescView;

  /**
   * Typed as ImageView rather than CheckBox, so it has no checked state of its own; any selection
   * shown here has to be tracked by the code using the binding.
   */
  @NonNull
  public final ImageView jobLevelCheckbox;

  @NonNull
  public final TextView jobLevelText;

  /**
   * One of the two EditText fields in this binding, along with requireNumber; every other
   * text-bearing field is declared as a plain TextView.
   */
  @NonNull
  public final EditText jobName;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout languageView;

  @NonNull
  public final LinearLayout languageViews;

  @NonNull
  public final TextView languages;

  @NonNull
  public final TextView projectTimeTitle;

  @NonNull
  public final LinearLayout projectTimeView;

  /**
   * rCkItAbout and rCkNotItAbout are two separate CheckBox views; nothing in this class links
   * them, so any rule that only one may be checked has to be applied by the caller.
   */
  @NonNull
  public final CheckBox rCkItAbout;

  @NonNull
  public final CheckBox rCkNotItAbout;

  @NonNull
  public final LinearLayout rItAboutLayout;

  /**
   * rJobItAboutFalse and rJobItAboutTrue are separate LinearLayouts with separate lookups; this
   * class does not decide which one is visible.
   */
  @NonNull
  public final LinearLayout rJobItAboutFalse;

  @NonNull
  public final LinearLayout rJobItAboutTrue;

  /**
   * Its text is whatever the user typed; this class does no parsing or validation of it.
   */
  @NonNull
  public final EditText requireNumber;

  @NonNull
  public final TextView salary;

  @NonNull
  public final ImageView salaryFarCheckbox;

  @NonNull
  public final TextView salaryFarText;

  @NonNull
  public final TextView salaryName;

  /**
   * Declared only as View, so callers get just the base View methods such as visibility, with no
   * text or image API.
   */
  @NonNull
  public final View salaryTypeLine;

  @NonNull
  public final TextView salaryTypeTitle;

  @NonNull
  public final LinearLayout salaryTypeView;

  @NonNull
  public final LinearLayout salaryView;

  @NonNull
  public final TextView save;

  /**
   * A TagFlowLayout from the app's widget package; bind only checks that it exists, and its tags
   * are filled in by whoever holds the binding.
   */
  @NonNull
  public final TagFlowLayout skillTagTfl;

  @NonNull
  public final TextView skillTipTv;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout startDateView;

  @NonNull
  public final TextView typeTipName;

  @NonNull
  public final LinearLayout workExperienceView;

  private RJobPublishActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView addressDetail,
      @NonNull TextView addressTitle, @NonNull LinearLayout addressView,
      @NonNull TextView certificate, @NonNull LinearLayout certificateView,
      @NonNull TextView education, @NonNull LinearLayout educationView, @NonNull TextView endDate,
      @NonNull LinearLayout endDateView, @NonNull TextView jobDesc,
      @NonNull LinearLayout jobDescView, @NonNull ImageView jobLevelCheckbox,
      @NonNull TextView jobLevelText, @NonNull EditText jobName, @NonNull TextView language,
      @NonNull LinearLayout languageView, @NonNull LinearLayout languageViews,
      @NonNull TextView languages, @NonNull TextView projectTimeTitle,
      @NonNull LinearLayout projectTimeView, @NonNull CheckBox rCkItAbout,
      @NonNull CheckBox rCkNotItAbout, @NonNull LinearLayout rItAboutLayout,
      @NonNull LinearLayout rJobItAboutFalse, @NonNull LinearLayout rJobItAboutTrue,
      @NonNull EditText requireNumber, @NonNull TextView salary,
      @NonNull ImageView salaryFarCheckbox, @NonNull TextView salaryFarText,
      @NonNull TextView salaryName, @NonNull View salaryTypeLine,
      @NonNull TextView salaryTypeTitle, @NonNull LinearLayout salaryTypeView,
      @NonNull LinearLayout salaryView, @NonNull TextView save, @NonNull TagFlowLayout skillTagTfl,
      @NonNull TextView skillTipTv, @NonNull TextView startDate,
      @NonNull LinearLayout startDateView, @NonNull TextView typeTipName,
      @NonNull LinearLayout workExperienceView) {
    // Plain one-to-one stores of references into final fields; no view is touched or configured
    // here.
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.addressView = addressView;
    this.certificate = certificate;
    this.certificateView = certificateView;
    this.education = education;
    this.educationView = educationView;
    this.endDate = endDate;
    this.endDateView = endDateView;
    this.jobDesc = jobDesc;
    this.jobDescView = jobDescView;
    this.jobLevelCheckbox = jobLevelCheckbox;
    this.jobLevelText = jobLevelText;
    this.jobName = jobName;
    this.language = language;
    this.languageView = languageView;
    this.languageViews = languageViews;
    this.languages = languages;
    this.projectTimeTitle = projectTimeTitle;
    this.projectTimeView = projectTimeView;
    this.rCkItAbout = rCkItAbout;
    this.rCkNotItAbout = rCkNotItAbout;
    this.rItAboutLayout = rItAboutLayout;
    this.rJobItAboutFalse = rJobItAboutFalse;
    this.rJobItAboutTrue = rJobItAboutTrue;
    this.requireNumber = requireNumber;
    this.salary = salary;
    this.salaryFarCheckbox = salaryFarCheckbox;
    this.salaryFarText = salaryFarText;
    this.salaryName = salaryName;
    this.salaryTypeLine = salaryTypeLine;
    this.salaryTypeTitle = salaryTypeTitle;
    this.salaryTypeView = salaryTypeView;
    this.salaryView = salaryView;
    this.save = save;
    this.skillTagTfl = skillTagTfl;
    this.skillTipTv = skillTipTv;
    this.startDate = startDate;
    this.startDateView = startDateView;
    this.typeTipName = typeTipName;
    this.workExperienceView = workExperienceView;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // refused here and done by hand below, so that the inflated root itself, not the parent, is
    // what bind receives.
    View root = inflater.inflate(R.layout.r_job_publish_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id and returns a binding holding all of them;
   * there is no partial result.
   */
  @NonNull
  public static RJobPublishActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, and
    // only a run where all 41 lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.addressDetail;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // is cast to the declared type, so a view with the right id but a different class fails with
      // ClassCastException rather than the missing-view error.
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      // Checks run in this fixed order, so when several views are absent the exception names only
      // the first; if addressDetail is among them, it is the one reported.
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.certificate;
      TextView certificate = ViewBindings.findChildViewById(rootView, id);
      if (certificate == null) {
        break missingId;
      }

      id = R.id.certificateView;
      LinearLayout certificateView = ViewBindings.findChildViewById(rootView, id);
      if (certificateView == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.educationView;
      LinearLayout educationView = ViewBindings.findChildViewById(rootView, id);
      if (educationView == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateView;
      LinearLayout endDateView = ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.jobDesc;
      TextView jobDesc = ViewBindings.findChildViewById(rootView, id);
      if (jobDesc == null) {
        break missingId;
      }

      id = R.id.jobDescView;
      LinearLayout jobDescView = ViewBindings.findChildViewById(rootView, id);
      if (jobDescView == null) {
        break missingId;
      }

      id = R.id.jobLevelCheckbox;
      ImageView jobLevelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (jobLevelCheckbox == null) {
        break missingId;
      }

      id = R.id.jobLevelText;
      TextView jobLevelText = ViewBindings.findChildViewById(rootView, id);
      if (jobLevelText == null) {
        break missingId;
      }

      id = R.id.jobName;
      EditText jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageView;
      LinearLayout languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.languageViews;
      LinearLayout languageViews = ViewBindings.findChildViewById(rootView, id);
      if (languageViews == null) {
        break missingId;
      }

      id = R.id.languages;
      TextView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.projectTimeTitle;
      TextView projectTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTimeTitle == null) {
        break missingId;
      }

      id = R.id.projectTimeView;
      LinearLayout projectTimeView = ViewBindings.findChildViewById(rootView, id);
      if (projectTimeView == null) {
        break missingId;
      }

      id = R.id.rCkItAbout;
      CheckBox rCkItAbout = ViewBindings.findChildViewById(rootView, id);
      if (rCkItAbout == null) {
        break missingId;
      }

      id = R.id.rCkNotItAbout;
      CheckBox rCkNotItAbout = ViewBindings.findChildViewById(rootView, id);
      if (rCkNotItAbout == null) {
        break missingId;
      }

      id = R.id.rItAboutLayout;
      LinearLayout rItAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (rItAboutLayout == null) {
        break missingId;
      }

      id = R.id.rJobItAboutFalse;
      LinearLayout rJobItAboutFalse = ViewBindings.findChildViewById(rootView, id);
      if (rJobItAboutFalse == null) {
        break missingId;
      }

      id = R.id.rJobItAboutTrue;
      LinearLayout rJobItAboutTrue = ViewBindings.findChildViewById(rootView, id);
      if (rJobItAboutTrue == null) {
        break missingId;
      }

      id = R.id.requireNumber;
      EditText requireNumber = ViewBindings.findChildViewById(rootView, id);
      if (requireNumber == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.salaryFarCheckbox;
      ImageView salaryFarCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (salaryFarCheckbox == null) {
        break missingId;
      }

      id = R.id.salaryFarText;
      TextView salaryFarText = ViewBindings.findChildViewById(rootView, id);
      if (salaryFarText == null) {
        break missingId;
      }

      id = R.id.salaryName;
      TextView salaryName = ViewBindings.findChildViewById(rootView, id);
      if (salaryName == null) {
        break missingId;
      }

      // Unlike the other steps, the id is assigned inside the call, but it is still set before the
      // lookup runs, so a miss here is reported as salaryTypeLine like the rest.
      View salaryTypeLine = ViewBindings.findChildViewById(rootView, id = R.id.salaryTypeLine);
      if (salaryTypeLine == null) {
        break missingId;
      }

      id = R.id.salaryTypeTitle;
      TextView salaryTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (salaryTypeTitle == null) {
        break missingId;
      }

      id = R.id.salaryTypeView;
      LinearLayout salaryTypeView = ViewBindings.findChildViewById(rootView, id);
      if (salaryTypeView == null) {
        break missingId;
      }

      id = R.id.salaryView;
      LinearLayout salaryView = ViewBindings.findChildViewById(rootView, id);
      if (salaryView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.skillTagTfl;
      TagFlowLayout skillTagTfl = ViewBindings.findChildViewById(rootView, id);
      if (skillTagTfl == null) {
        break missingId;
      }

      id = R.id.skillTipTv;
      TextView skillTipTv = ViewBindings.findChildViewById(rootView, id);
      if (skillTipTv == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateView;
      LinearLayout startDateView = ViewBindings.findChildViewById(rootView, id);
      if (startDateView == null) {
        break missingId;
      }

      id = R.id.typeTipName;
      TextView typeTipName = ViewBindings.findChildViewById(rootView, id);
      if (typeTipName == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 41 views were found.
      id = R.id.workExperienceView;
      LinearLayout workExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException after all child lookups have already passed.
      return new RJobPublishActivityBinding((LinearLayout) rootView, addressDetail, addressTitle,
          addressView, certificate, certificateView, education, educationView, endDate,
          endDateView, jobDesc, jobDescView, jobLevelCheckbox, jobLevelText, jobName, language,
          languageView, languageViews, languages, projectTimeTitle, projectTimeView, rCkItAbout,
          rCkNotItAbout, rItAboutLayout, rJobItAboutFalse, rJobItAboutTrue, requireNumber, salary,
          salaryFarCheckbox, salaryFarText, salaryName, salaryTypeLine, salaryTypeTitle,
          salaryTypeView, salaryView, save, skillTagTfl, skillTipTv, startDate, startDateView,
          typeTipName, workExperienceView);
    }
    // Only reached through a break; getResourceName turns the failing int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning keeps every field of any binding that does get created
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
