/*
 * Binds the report screen layout, a LinearLayout root with an EditText for content, a TextView for
 * its length, a RecyclerView and a submit TextView. The inflate overloads lead to bind. It finds
 * all four children by id and throws naming the first one absent; otherwise it builds the binding
 * with every field set.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JReportActivityBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * The editable field. inputLength is a separate TextView, and nothing in the binding links the
    * two, so any length display has to be updated by the caller.
    */
   @NonNull
   public final EditText feedbackContent;

   @NonNull
   public final TextView inputLength;

   @NonNull
   public final RecyclerView mediaImageRv;

   @NonNull
   public final TextView submit;

   private JReportActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText feedbackContent,
       @NonNull TextView inputLength, @NonNull RecyclerView mediaImageRv,
       @NonNull TextView submit) {
     this.rootView = rootView;
     this.feedbackContent = feedbackContent;
     this.inputLength = inputLength;
     this.mediaImageRv = mediaImageRv;
     this.submit = submit;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static JReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static JReportActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Always inflated detached. When attachToParent is true, the addView below needs a non-null
     // parent.
     View root = inflater.inflate(R.layout.j_report_activity, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static JReportActivityBinding bind(@NonNull View rootView) {
     // Bind each required child view; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.feedbackContent;
       EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
       if (feedbackContent == null) {
         break missingId;
       }

       id = R.id.inputLength;
       TextView inputLength = ViewBindings.findChildViewById(rootView, id);
       if (inputLength == null) {
         break missingId;
       }

       id = R.id.mediaImageRv;
       RecyclerView mediaImageRv = ViewBindings.findChildViewById(rootView, id);
       if (mediaImageRv == null) {
         break missingId;
       }

       id = R.id.submit;
       TextView submit = ViewBindings.findChildViewById(rootView, id);
       if (submit == null) {
         break missingId;
       }

       // The root is cast to LinearLayout only after all lookups pass, so a wrong root type shows
       // up as ClassCastException, not as the missing-view message.
       return new JReportActivityBinding((LinearLayout) rootView, feedbackContent, inputLength,
           mediaImageRv, submit);
     }
     // For instance, if mediaImageRv is absent, id still holds its id here and the message names
     // it, even though submit was never checked.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
