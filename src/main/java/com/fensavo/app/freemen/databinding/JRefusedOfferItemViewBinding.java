/*
 * Binds one card of the refused-offer list: a CardView root holding ten required children, namely
 * eight TextViews, a RoundImageView and a CheckBox, each exposed as a public final field. Both
 * inflate overloads end in bind, which looks up the children by id in a fixed order. It hands them
 * to the private constructor only when all ten were found. Otherwise it throws naming the first
 * absent id in that order, so callers never receive a binding with a null field.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JRefusedOfferItemViewBinding implements ViewBinding {
   @NonNull
   private final CardView rootView;

   @NonNull
   public final TextView accept;

   @NonNull
   public final TextView acceptOfferTip;

   @NonNull
   public final TextView arrivalTime;

   /**
    * Typed as the project's RoundImageView. The generic lookup result is cast to that type on
    * assignment, so a view of another class under this id fails with ClassCastException.
    */
   @NonNull
   public final RoundImageView companyAvatar;

   @NonNull
   public final TextView companyName;

   @NonNull
   public final TextView jobName;

   @NonNull
   public final TextView jobType;

   @NonNull
   public final TextView offerSalary;

   @NonNull
   public final TextView preTaxSalary;

   @NonNull
   public final CheckBox socialSecuritySet;

   private JRefusedOfferItemViewBinding(@NonNull CardView rootView, @NonNull TextView accept,
       @NonNull TextView acceptOfferTip, @NonNull TextView arrivalTime,
       @NonNull RoundImageView companyAvatar, @NonNull TextView companyName,
       @NonNull TextView jobName, @NonNull TextView jobType, @NonNull TextView offerSalary,
       @NonNull TextView preTaxSalary, @NonNull CheckBox socialSecuritySet) {
     this.rootView = rootView;
     this.accept = accept;
     this.acceptOfferTip = acceptOfferTip;
     this.arrivalTime = arrivalTime;
     this.companyAvatar = companyAvatar;
     this.companyName = companyName;
     this.jobName = jobName;
     this.jobType = jobType;
     this.offerSalary = offerSalary;
     this.preTaxSalary = preTaxSalary;
     this.socialSecuritySet = socialSecuritySet;
   }

   @Override
   @NonNull
   public CardView getRoot() {
     return rootView;
   }

   @NonNull
   public static JRefusedOfferItemViewBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static JRefusedOfferItemViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is used only for layout params. The view is attached below only when attachToParent
     // is true, which then requires a non-null parent.
     View root = inflater.inflate(R.layout.j_refused_offer_item_view, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static JRefusedOfferItemViewBinding bind(@NonNull View rootView) {
     // Bind each required child view; the first missing one breaks out with its id.
     int id;
     missingId: {
       // Lookups run in alphabetical id order. When several children are missing, only the first
       // one in this order is reported and the lookups after it are skipped.
       id = R.id.accept;
       TextView accept = ViewBindings.findChildViewById(rootView, id);
       if (accept == null) {
         break missingId;
       }

       id = R.id.acceptOfferTip;
       TextView acceptOfferTip = ViewBindings.findChildViewById(rootView, id);
       if (acceptOfferTip == null) {
         break missingId;
       }

       id = R.id.arrivalTime;
       TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
       if (arrivalTime == null) {
         break missingId;
       }

       id = R.id.companyAvatar;
       RoundImageView companyAvatar = ViewBindings.findChildViewById(rootView, id);
       if (companyAvatar == null) {
         break missingId;
       }

       id = R.id.companyName;
       TextView companyName = ViewBindings.findChildViewById(rootView, id);
       if (companyName == null) {
         break missingId;
       }

       id = R.id.jobName;
       TextView jobName = ViewBindings.findChildViewById(rootView, id);
       if (jobName == null) {
         break missingId;
       }

       id = R.id.jobType;
       TextView jobType = ViewBindings.findChildViewById(rootView, id);
       if (jobType == null) {
         break missingId;
       }

       id = R.id.offerSalary;
       TextView offerSalary = ViewBindings.findChildViewById(rootView, id);
       if (offerSalary == null) {
         break missingId;
       }

       id = R.id.preTaxSalary;
       TextView preTaxSalary = ViewBindings.findChildViewById(rootView, id);
       if (preTaxSalary == null) {
         break missingId;
       }

       id = R.id.socialSecuritySet;
       CheckBox socialSecuritySet = ViewBindings.findChildViewById(rootView, id);
       if (socialSecuritySet == null) {
         break missingId;
       }

       // Reached only after all ten lookups succeed. The CardView cast is the one remaining
       // failure point, if the layout's root is of another type.
       return new JRefusedOfferItemViewBinding((CardView) rootView, accept, acceptOfferTip,
           arrivalTime, companyAvatar, companyName, jobName, jobType, offerSalary, preTaxSalary,
           socialSecuritySet);
     }
     // For example, a layout lacking both jobName and offerSalary stops at jobName, so the message
     // ends with the resource name of jobName's id.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
