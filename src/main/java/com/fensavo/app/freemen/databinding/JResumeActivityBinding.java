/*
 * Binds the resume screen layout: a LinearLayout root with twenty-seven required children. These
 * include ImageView add entries, six RecyclerViews, TextViews for personal details, and a CardView
 * with ImageViews for the video area. Both inflate overloads end in bind, which looks up every
 * child by id in a fixed order and throws naming the first one absent. Otherwise it passes all of
 * them, with the root, to the private constructor. Every public field of the result is non-null
 * and final, so each stays bound to the same view for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JResumeActivityBinding implements ViewBinding {
   /**
    * Private, and exposed through getRoot typed as LinearLayout to match the cast in bind.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Unlike the add entries that follow, which are ImageViews, this one is a LinearLayout. Its
    * lookup result is cast to that type, so a view of another class with this id would fail with
    * ClassCastException.
    */
   @NonNull
   public final LinearLayout addAttachmentResume;

   /**
    * First of seven ImageView add entries, addCertificate through addWorkExperience. All of them
    * are required, so a layout that drops any one makes bind throw.
    */
   @NonNull
   public final ImageView addCertificate;

   @NonNull
   public final ImageView addEducationExperience;

   @NonNull
   public final ImageView addForeignLanguage;

   @NonNull
   public final ImageView addJobWant;

   @NonNull
   public final ImageView addProjectExperience;

   @NonNull
   public final ImageView addVideoResume;

   @NonNull
   public final ImageView addWorkExperience;

   /**
    * Uses the project's RoundImageView type, and the lookup result is cast to it on assignment.
    */
   @NonNull
   public final RoundImageView avatar;

   @NonNull
   public final ImageView basicInfoEdit;

   @NonNull
   public final TextView birthday;

   /**
    * First of six RecyclerView fields. The binding only holds them and sets no adapter or layout
    * manager, so whoever uses the binding must configure them.
    */
   @NonNull
   public final RecyclerView certificateRv;

   @NonNull
   public final RecyclerView educationExperienceRv;

   @NonNull
   public final TextView email;

   @NonNull
   public final RecyclerView foreignLanguageRv;

   /**
    * Typed as an ImageView rather than a TextView, unlike the other personal-detail fields around
    * it.
    */
   @NonNull
   public final ImageView gender;

   @NonNull
   public final RecyclerView jobWantRv;

   @NonNull
   public final TextView name;

   @NonNull
   public final RecyclerView projectExperienceRv;

   @NonNull
   public final TextView saveResume;

   @NonNull
   public final TextView telephone;

   /**
    * The only CardView among the children. videoImage and videoResumeSign are separate ImageView
    * fields found by their own ids, so nothing in the binding links them to this card.
    */
   @NonNull
   public final CardView videoContentView;

   @NonNull
   public final ImageView videoImage;

   @NonNull
   public final ImageView videoResumeSign;

   @NonNull
   public final TextView wechatAccount;

   @NonNull
   public final LinearLayout wechatView;

   @NonNull
   public final RecyclerView workExperienceRv;

   /**
    * Private, so instances come only from bind. The parameter order mirrors the field order and
    * bind's lookup order. This matters because many parameters share a type, so a swapped argument
    * would still compile.
    */
   private JResumeActivityBinding(@NonNull LinearLayout rootView,
       @NonNull LinearLayout addAttachmentResume, @NonNull ImageView addCertificate,
       @NonNull ImageView addEducationExperience, @NonNull ImageView addForeignLanguage,
       @NonNull ImageView addJobWant, @NonNull ImageView addProjectExperience,
       @NonNull ImageView addVideoResume, @NonNull ImageView addWorkExperience,
       @NonNull RoundImageView avatar, @NonNull ImageView basicInfoEdit, @NonNull TextView birthday,
       @NonNull RecyclerView certificateRv, @NonNull RecyclerView educationExperienceRv,
       @NonNull TextView email, @NonNull RecyclerView foreignLanguageRv, @NonNull ImageView gender,
       @NonNull RecyclerView jobWantRv, @NonNull TextView name,
       @NonNull RecyclerView projectExperienceRv, @NonNull TextView saveResume,
       @NonNull TextView telephone, @NonNull CardView videoContentView,
       @NonNull ImageView videoImage, @NonNull ImageView videoResumeSign,
       @NonNull TextView wechatAccount, @NonNull LinearLayout wechatView,
       @NonNull RecyclerView workExperienceRv) {
     this.rootView = rootView;
     this.addAttachmentResume = addAttachmentResume;
     this.addCertificate = addCertificate;
     this.addEducationExperience = addEducationExperience;
     this.addForeignLanguage = addForeignLanguage;
     this.addJobWant = addJobWant;
     this.addProjectExperience = addProjectExperience;
     this.addVideoResume = addVideoResume;
     this.addWorkExperience = addWorkExperience;
     this.avatar = avatar;
     this.basicInfoEdit = basicInfoEdit;
     this.birthday = birthday;
     this.certificateRv = certificateRv;
     this.educationExperienceRv = educationExperienceRv;
     this.email = email;
     this.foreignLanguageRv = foreignLanguageRv;
     this.gender = gender;
     this.jobWantRv = jobWantRv;
     this.name = name;
     this.projectExperienceRv = projectExperienceRv;
     this.saveResume = saveResume;
     this.telephone = telephone;
     this.videoContentView = videoContentView;
     this.videoImage = videoImage;
     this.videoResumeSign = videoResumeSign;
     this.wechatAccount = wechatAccount;
     this.wechatView = wechatView;
     this.workExperienceRv = workExperienceRv;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     // Returns the same root instance on every call, and the covariant LinearLayout return type
     // saves callers a cast.
     return rootView;
   }

   @NonNull
   public static JResumeActivityBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static JResumeActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is given only for layout params, and the false flag keeps the view detached. It is
     // added below when attachToParent is true, which then requires a non-null parent.
     View root = inflater.inflate(R.layout.j_resume_activity, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static JResumeActivityBinding bind(@NonNull View rootView) {
     // Bind each required child view; the first missing one breaks out with its id.
     int id;
     missingId: {
       // Lookups follow the alphabetical order of the ids. When several children are absent, the
       // first in this order is the one reported and every lookup after it is skipped.
       id = R.id.addAttachmentResume;
       LinearLayout addAttachmentResume = ViewBindings.findChildViewById(rootView, id);
       if (addAttachmentResume == null) {
         break missingId;
       }

       id = R.id.addCertificate;
       ImageView addCertificate = ViewBindings.findChildViewById(rootView, id);
       if (addCertificate == null) {
         break missingId;
       }

       id = R.id.addEducationExperience;
       ImageView addEducationExperience = ViewBindings.findChildViewById(rootView, id);
       if (addEducationExperience == null) {
         break missingId;
       }

       id = R.id.addForeignLanguage;
       ImageView addForeignLanguage = ViewBindings.findChildViewById(rootView, id);
       if (addForeignLanguage == null) {
         break missingId;
       }

       id = R.id.addJobWant;
       ImageView addJobWant = ViewBindings.findChildViewById(rootView, id);
       if (addJobWant == null) {
         break missingId;
       }

       id = R.id.addProjectExperience;
       ImageView addProjectExperience = ViewBindings.findChildViewById(rootView, id);
       if (addProjectExperience == null) {
         break missingId;
       }

       id = R.id.addVideoResume;
       ImageView addVideoResume = ViewBindings.findChildViewById(rootView, id);
       if (addVideoResume == null) {
         break missingId;
       }

       id = R.id.addWorkExperience;
       ImageView addWorkExperience = ViewBindings.findChildViewById(rootView, id);
       if (addWorkExperience == null) {
         break missingId;
       }

       id = R.id.avatar;
       RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
       if (avatar == null) {
         break missingId;
       }

       id = R.id.basicInfoEdit;
       ImageView basicInfoEdit = ViewBindings.findChildViewById(rootView, id);
       if (basicInfoEdit == null) {
         break missingId;
       }

       id = R.id.birthday;
       TextView birthday = ViewBindings.findChildViewById(rootView, id);
       if (birthday == null) {
         break missingId;
       }

       id = R.id.certificateRv;
       RecyclerView certificateRv = ViewBindings.findChildViewById(rootView, id);
       if (certificateRv == null) {
         break missingId;
       }

       id = R.id.educationExperienceRv;
       RecyclerView educationExperienceRv = ViewBindings.findChildViewById(rootView, id);
       if (educationExperienceRv == null) {
         break missingId;
       }

       id = R.id.email;
       TextView email = ViewBindings.findChildViewById(rootView, id);
       if (email == null) {
         break missingId;
       }

       id = R.id.foreignLanguageRv;
       RecyclerView foreignLanguageRv = ViewBindings.findChildViewById(rootView, id);
       if (foreignLanguageRv == null) {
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

       id = R.id.saveResume;
       TextView saveResume = ViewBindings.findChildViewById(rootView, id);
       if (saveResume == null) {
         break missingId;
       }

       id = R.id.telephone;
       TextView telephone = ViewBindings.findChildViewById(rootView, id);
       if (telephone == null) {
         break missingId;
       }

       id = R.id.videoContentView;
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

       id = R.id.wechatAccount;
       TextView wechatAccount = ViewBindings.findChildViewById(rootView, id);
       if (wechatAccount == null) {
         break missingId;
       }

       id = R.id.wechatView;
       LinearLayout wechatView = ViewBindings.findChildViewById(rootView, id);
       if (wechatView == null) {
         break missingId;
       }

       id = R.id.workExperienceRv;
       RecyclerView workExperienceRv = ViewBindings.findChildViewById(rootView, id);
       if (workExperienceRv == null) {
         break missingId;
       }

       // Reached only after all twenty-seven lookups succeed. The LinearLayout cast of the root is
       // the last step that can fail, and it fails with ClassCastException rather than the
       // missing-view message.
       return new JResumeActivityBinding((LinearLayout) rootView, addAttachmentResume, addCertificate,
           addEducationExperience, addForeignLanguage, addJobWant, addProjectExperience,
           addVideoResume, addWorkExperience, avatar, basicInfoEdit, birthday, certificateRv,
           educationExperienceRv, email, foreignLanguageRv, gender, jobWantRv, name,
           projectExperienceRv, saveResume, telephone, videoContentView, videoImage, videoResumeSign,
           wechatAccount, wechatView, workExperienceRv);
     }
     // Example: with gender and telephone both absent, the first fifteen lookups succeed and the
     // sixteenth breaks out with id holding gender's id. The message names only gender, and
     // telephone is never looked up.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
