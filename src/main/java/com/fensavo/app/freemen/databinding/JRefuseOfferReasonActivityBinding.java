/*
 * Wraps the inflated refuse-offer-reason layout, whose root is a NestedScrollView, and exposes its
 * four required children as typed final fields. Both inflate overloads end in bind, which looks up
 * each child by id and builds the instance through the private constructor, so every field is set
 * once and is non-null. A layout that lacks any of the ids makes bind throw instead of returning a
 * partial binding.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JRefuseOfferReasonActivityBinding implements ViewBinding {
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final TextView inputLength;

   @NonNull
   public final RecyclerView refuseReasonRv;

   @NonNull
   public final EditText remark;

   @NonNull
   public final TextView submit;

   private JRefuseOfferReasonActivityBinding(@NonNull NestedScrollView rootView,
       @NonNull TextView inputLength, @NonNull RecyclerView refuseReasonRv,
       @NonNull EditText remark, @NonNull TextView submit) {
     this.rootView = rootView;
     this.inputLength = inputLength;
     this.refuseReasonRv = refuseReasonRv;
     this.remark = remark;
     this.submit = submit;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
     return rootView;
   }

   @NonNull
   public static JRefuseOfferReasonActivityBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static JRefuseOfferReasonActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is passed only so the inflater can build layout params, and the view is always
     // inflated detached. The addView below does the attaching, so attachToParent true needs a
     // non-null parent.
     View root = inflater.inflate(R.layout.j_refuse_offer_reason_activity, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static JRefuseOfferReasonActivityBinding bind(@NonNull View rootView) {
     // Bind each required child view; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.inputLength;
       TextView inputLength = ViewBindings.findChildViewById(rootView, id);
       if (inputLength == null) {
         break missingId;
       }

       id = R.id.refuseReasonRv;
       RecyclerView refuseReasonRv = ViewBindings.findChildViewById(rootView, id);
       if (refuseReasonRv == null) {
         break missingId;
       }

       id = R.id.remark;
       EditText remark = ViewBindings.findChildViewById(rootView, id);
       if (remark == null) {
         break missingId;
       }

       id = R.id.submit;
       TextView submit = ViewBindings.findChildViewById(rootView, id);
       if (submit == null) {
         break missingId;
       }

       // The cast assumes the layout's root is a NestedScrollView. Another root type fails here
       // with ClassCastException, and only after all four lookups succeed.
       return new JRefuseOfferReasonActivityBinding((NestedScrollView) rootView, inputLength,
           refuseReasonRv, remark, submit);
     }
     // id still holds the lookup that failed. For example, if remark is absent after inputLength
     // and refuseReasonRv were found, the message ends with the full resource name of remark's id.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
