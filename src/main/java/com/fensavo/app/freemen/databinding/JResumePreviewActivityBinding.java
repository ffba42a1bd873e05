/*
 * Binds the j_resume_preview_activity layout, whose root is a NestedScrollView, to 26 typed child
 * views: text fields, image views, a CardView, a RoundImageView, six RecyclerViews and their
 * LinearLayout neighbours. inflate creates the view tree and bind walks the ids one by one in
 * alphabetical order, stopping at the first that is absent. When all resolve, it passes them to
 * the private constructor in that same order. The returned binding only holds references; filling
 * the views and attaching adapters to the RecyclerViews is left to the caller.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JResumePreviewActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this NestedScrollView typed
   * precisely, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the app's own RoundImageView, so the view under the avatar id must be that class or a
   * subclass; a plain ImageView there would fail in bind.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView birthday;

  /**
   * Five of the RecyclerView fields pair by name with a LinearLayout field: certificate,
   * educationExperience, foreignLanguage, projectExperience and workExperience each have an Rv and
   * a View member.
   */
  @NonNull
  public final RecyclerView certificateRv;

  @NonNull
  public final LinearLayout certificateView;

  @NonNull
  public final RecyclerView educationExperienceRv;

  @NonNull
  public final LinearLayout educationExperienceView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final RecyclerView foreignLanguageRv;

  @NonNull
  public final LinearLayout foreignLanguageView;

  @NonNull
  public final ImageView gender;

  /**
   * jobWantRv is the only RecyclerView field with no LinearLayout field of matching name.
   */
  @NonNull
  public final RecyclerView jobWantRv;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView projectExperienceRv;

  @NonNull
  public final LinearLayout projectExperienceView;

  @NonNull
  public final LinearLayout resumeContent;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final CardView videoContentView;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView videoResumeSign;

  @NonNull
  public final LinearLayout videoResumeView;

  @NonNull
  public final TextView wechatAccount;

  @NonNull
  public final RecyclerView workExperienceRv;

  @NonNull
  public final LinearLayout workExperienceView;

  /**
   * The parameters are in alphabetical order of field name, the same order in which bind looks
   * them up and passes them. Adding a view means adding its field, parameter, assignment and
   * lookup in step, or arguments of the same type could land in the wrong field unnoticed.
   */
  private JResumePreviewActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundImageView avatar, @NonNull TextView birthday,
      @NonNull RecyclerView certificateRv, @NonNull LinearLayout certificateView,
      @NonNull RecyclerView educationExperienceRv, @NonNull LinearLayout educationExperienceView,
      @NonNull TextView email, @NonNull TextView endDate, @NonNull RecyclerView foreignLanguageRv,
      @NonNull LinearLayout foreignLanguageView, @NonNull ImageView gender,
      @NonNull RecyclerView jobWantRv, @NonNull TextView name,
      @NonNull RecyclerView projectExperienceRv, @NonNull LinearLayout projectExperienceView,
      @NonNull LinearLayout resumeContent, @NonNull TextView startDate, @NonNull TextView telephone,
      @NonNull LinearLayout timeView, @NonNull CardView videoContentView,
      @NonNull ImageView videoImage, @NonNull ImageView videoResumeSign,
      @NonNull LinearLayout videoResumeView, @NonNull TextView wechatAccount,
      @NonNull RecyclerView workExperienceRv, @NonNull LinearLayout workExperienceView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.birthday = birthday;
    this.certificateRv = certificateRv;
    this.certificateView = certificateView;
    this.educationExperienceRv = educationExperienceRv;
    this.educationExperienceView = educationExperienceView;
    this.email = email;
    this.endDate = endDate;
    this.foreignLanguageRv = foreignLanguageRv;
    this.foreignLanguageView = foreignLanguageView;
    this.gender = gender;
    this.jobWantRv = jobWantRv;
    this.name = name;
    this.projectExperienceRv = projectExperienceRv;
    this.projectExperienceView = projectExperienceView;
    this.resumeContent = resumeContent;
    this.startDate = startDate;
    this.telephone = telephone;
    this.timeView = timeView;
    this.videoContentView = videoContentView;
    this.videoImage = videoImage;
    this.videoResumeSign = videoResumeSign;
    this.videoResumeView = videoResumeView;
    this.wechatAccount = wechatAccount;
    this.workExperienceRv = workExperienceRv;
    this.workExperienceView = workExperienceView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JResumePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with no parent, so the root is not attached anywhere and
    // gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JResumePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the NestedScrollView root that bind expects
    // and casts.
    View root = inflater.inflate(R.layout.j_resume_preview_activity, parent, false);
    // This call adds the view to parent only on request, after inflation has already used parent
    // to build layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JResumePreviewActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic, so the check against RoundImageView happens on assignment. A
      // view of another class under this id throws ClassCastException rather than taking the
      // missing-view path.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.certificateRv;
      // Each RecyclerView lookup also succeeds for subclasses of RecyclerView, because the check
      // happens on assignment to this declared type.
      RecyclerView certificateRv = ViewBindings.findChildViewById(rootView, id);
      if (certificateRv == null) {
        break missingId;
      }

      id = R.id.certificateView;
      LinearLayout certificateView = ViewBindings.findChildViewById(rootView, id);
      if (certificateView == null) {
        break missingId;
      }

      id = R.id.educationExperienceRv;
      RecyclerView educationExperienceRv = ViewBindings.findChildViewById(rootView, id);
      if (educationExperienceRv == null) {
        break missingId;
      }

      id = R.id.educationExperienceView;
      LinearLayout educationExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (educationExperienceView == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.foreignLanguageRv;
      RecyclerView foreignLanguageRv = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageRv == null) {
        break missingId;
      }

      id = R.id.foreignLanguageView;
      LinearLayout foreignLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageView == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.jobWantRv;
      RecyclerView jobWantRv = ViewBindings.findChildViewById(rootView, id);
      if (jobWantRv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.projectExperienceRv;
      RecyclerView projectExperienceRv = ViewBindings.findChildViewById(rootView, id);
      if (projectExperienceRv == null) {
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

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.videoContentView;
      // The CardView here is the androidx one imported above, so the layout must use that class
      // for videoContentView.
      CardView videoContentView = ViewBindings.findChildViewById(rootView, id);
      if (videoContentView == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoResumeSign;
      ImageView videoResumeSign = ViewBindings.findChildViewById(rootView, id);
      if (videoResumeSign == null) {
        break missingId;
      }

      id = R.id.videoResumeView;
      LinearLayout videoResumeView = ViewBindings.findChildViewById(rootView, id);
      if (videoResumeView == null) {
        break missingId;
      }

      id = R.id.wechatAccount;
      TextView wechatAccount = ViewBindings.findChildViewById(rootView, id);
      if (wechatAccount == null) {
        break missingId;
      }

      id = R.id.workExperienceRv;
      RecyclerView workExperienceRv = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceRv == null) {
        break missingId;
      }

      // This is the 26th and last lookup; reaching the return below means no field will hold null.
      id = R.id.workExperienceView;
      LinearLayout workExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a NestedScrollView, otherwise
      // ClassCastException is thrown after all child lookups have passed.
      return new JResumePreviewActivityBinding((NestedScrollView) rootView, avatar, birthday,
          certificateRv, certificateView, educationExperienceRv, educationExperienceView, email,
          endDate, foreignLanguageRv, foreignLanguageView, gender, jobWantRv, name,
          projectExperienceRv, projectExperienceView, resumeContent, startDate, telephone, timeView,
          videoContentView, videoImage, videoResumeSign, videoResumeView, wechatAccount,
          workExperienceRv, workExperienceView);
    }
    // id holds the first missing id in alphabetical order. If both email and telephone are absent,
    // for instance, only id/email appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
