/*
 * Binds the refused-offer fragment layout, whose root view is itself the SwipeRefreshLayout, and
 * exposes that root plus one RecyclerView child. The inflate overloads lead to bind, which casts
 * the root, looks up the child by id, and throws naming the id if the child is absent.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JRefusedOfferFragmentBinding implements ViewBinding {
   @NonNull
   private final SwipeRefreshLayout rootView;

   /**
    * This is the same object as rootView, because bind passes the one cast root view into both
    * fields.
    */
   @NonNull
   public final SwipeRefreshLayout refreshLayout;

   @NonNull
   public final RecyclerView refusedOfferRv;

   private JRefusedOfferFragmentBinding(@NonNull SwipeRefreshLayout rootView,
       @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView refusedOfferRv) {
     this.rootView = rootView;
     this.refreshLayout = refreshLayout;
     this.refusedOfferRv = refusedOfferRv;
   }

   @Override
   @NonNull
   public SwipeRefreshLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static JRefusedOfferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static JRefusedOfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The view is always inflated detached and is only added by hand when attachToParent is true,
     // so parent must then be non-null.
     View root = inflater.inflate(R.layout.j_refused_offer_fragment, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static JRefusedOfferFragmentBinding bind(@NonNull View rootView) {
     // The root view itself is the refresh layout; a missing child breaks out with its id.
     int id;
     missingId: {
       // This cast runs before any lookup, so a layout with a different root type fails with
       // ClassCastException rather than with the missing-view exception.
       SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

       id = R.id.refusedOfferRv;
       RecyclerView refusedOfferRv = ViewBindings.findChildViewById(rootView, id);
       if (refusedOfferRv == null) {
         break missingId;
       }

       return new JRefusedOfferFragmentBinding((SwipeRefreshLayout) rootView, refreshLayout,
           refusedOfferRv);
     }
     // Reached only when refusedOfferRv was not found. id then holds that id, and getResourceName
     // turns it into the full package:type/entry form used in the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
