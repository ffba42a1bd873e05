/*
 * Wraps a send-record screen whose root must be a DrawerLayout. The binding holds a list, a filter
 * check box, a wanted-job row, toolbar and status bar views, and the same drawer panel binding
 * used by the search result screen. bind reuses the root as drawerLayout. It then resolves the
 * remaining children in a fixed order and builds the nested drawer binding through
 * JSearchResultDrawerLayoutBinding.bind. Only when all of these succeed does it call the private
 * constructor.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JSendRecordActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Always the same object as the root, because bind takes it from the root rather than looking it
   * up.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CheckBox filter;

  @NonNull
  public final RecyclerView jobMatchRv;

  @NonNull
  public final TextView jobWant;

  @NonNull
  public final LinearLayout jobWantView;

  @NonNull
  public final JSearchResultDrawerLayoutBinding searchResultDl;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final RelativeLayout toolbarContent;

  private JSendRecordActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull CheckBox filter,
      @NonNull RecyclerView jobMatchRv, @NonNull TextView jobWant,
      @NonNull LinearLayout jobWantView, @NonNull JSearchResultDrawerLayoutBinding searchResultDl,
      @NonNull View statusBarView, @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.filter = filter;
    this.jobMatchRv = jobMatchRv;
    this.jobWant = jobWant;
    this.jobWantView = jobWantView;
    this.searchResultDl = searchResultDl;
    this.statusBarView = statusBarView;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JSendRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JSendRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the bound view the layout's own root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.j_send_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JSendRecordActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before id is first assigned. No break can occur until id is set below, so
      // id is always assigned on the error path. A root that is not a DrawerLayout throws
      // ClassCastException before any child is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.filter;
      CheckBox filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.jobMatchRv;
      RecyclerView jobMatchRv = ViewBindings.findChildViewById(rootView, id);
      if (jobMatchRv == null) {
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

      id = R.id.searchResultDl;
      // Kept as a plain View; only its subtree matters, since the nested bind resolves the
      // drawer's children itself.
      View searchResultDl = ViewBindings.findChildViewById(rootView, id);
      if (searchResultDl == null) {
        break missingId;
      }
      // A missing child inside the drawer makes the nested bind throw with that child's ID. The
      // exception skips this method's error path, and statusBarView and toolbarContent are never
      // checked.
      JSearchResultDrawerLayoutBinding binding_searchResultDl = JSearchResultDrawerLayoutBinding.bind(searchResultDl);

      id = R.id.statusBarView;
      // As a plain View, statusBarView is checked only for presence, not for class.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Both root and drawerLayout are the same DrawerLayout, passed twice.
      return new JSendRecordActivityBinding((DrawerLayout) rootView, drawerLayout, filter,
          jobMatchRv, jobWant, jobWantView, binding_searchResultDl, statusBarView, toolbarContent);
    }
    // Example: if jobWant is missing, filter and jobMatchRv were already found and id holds
    // R.id.jobWant, so the message names jobWant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
