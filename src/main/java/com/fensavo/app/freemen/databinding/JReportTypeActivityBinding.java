/*
 * Binds the report-type layout: a LinearLayout root with one required RecyclerView. Inflate
 * delegates to bind, which either returns a binding holding both views or throws naming the
 * missing id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JReportTypeActivityBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RecyclerView reportTypeRv;

   private JReportTypeActivityBinding(@NonNull LinearLayout rootView,
       @NonNull RecyclerView reportTypeRv) {
     this.rootView = rootView;
     this.reportTypeRv = reportTypeRv;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static JReportTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static JReportTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflated detached. The root is added to parent only when attachToParent is true, and parent
     // must then be non-null.
     View root = inflater.inflate(R.layout.j_report_type_activity, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static JReportTypeActivityBinding bind(@NonNull View rootView) {
     // Bind the required child view; if it is missing, break out with its id.
     int id;
     missingId: {
       id = R.id.reportTypeRv;
       RecyclerView reportTypeRv = ViewBindings.findChildViewById(rootView, id);
       if (reportTypeRv == null) {
         break missingId;
       }

       // The cast assumes the layout's root is a LinearLayout; another type fails here with
       // ClassCastException.
       return new JReportTypeActivityBinding((LinearLayout) rootView, reportTypeRv);
     }
     // Only reachable when reportTypeRv is missing, so the message always names that one id, in
     // getResourceName's full package:type/entry form.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
