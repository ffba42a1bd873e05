/*
 * Wraps a search result screen whose root must be a DrawerLayout. The binding exposes its toolbar
 * views, its list and an included drawer panel, which gets its own
 * JSearchResultDrawerLayoutBinding. bind checks the outer children in a fixed order and stores the
 * root itself as drawerLayout. It binds the drawer panel through that class's bind, so the
 * constructor is reached only when the outer and the nested lookups all succeed.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JSearchResultActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CheckBox filter;

  @NonNull
  public final RecyclerView jobMatchRv;

  @NonNull
  public final TextView keyword;

  /**
   * Built from the view with ID searchResultDl rather than held as a view, so the drawer's own
   * children are reached through this nested binding.
   */
  @NonNull
  public final JSearchResultDrawerLayoutBinding searchResultDl;

  @NonNull
  public final LinearLayout searchView;

  private JSearchResultActivityBinding(@NonNull DrawerLayout rootView, @NonNull TextView cancel,
      @NonNull TextView city, @NonNull LinearLayout cityView, @NonNull DrawerLayout drawerLayout,
      @NonNull CheckBox filter, @NonNull RecyclerView jobMatchRv, @NonNull TextView keyword,
      @NonNull JSearchResultDrawerLayoutBinding searchResultDl, @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.city = city;
    this.cityView = cityView;
    this.drawerLayout = drawerLayout;
    this.filter = filter;
    this.jobMatchRv = jobMatchRv;
    this.keyword = keyword;
    this.searchResultDl = searchResultDl;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; otherwise the inflated
    // DrawerLayout is what gets bound.
    View root = inflater.inflate(R.layout.j_search_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JSearchResultActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityView;
      LinearLayout cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      // No lookup is made here: the root is reused, so drawerLayout and getRoot() return the same
      // object. The cast throws ClassCastException if the root is not a DrawerLayout. It runs
      // after cityView and before filter are checked.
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

      id = R.id.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.searchResultDl;
      // Kept as a plain View because only its subtree is needed to build the nested binding.
      View searchResultDl = ViewBindings.findChildViewById(rootView, id);
      if (searchResultDl == null) {
        break missingId;
      }
      // The nested bind throws with the ID of whichever drawer child is missing. That exception
      // leaves this method directly and bypasses the error path below.
      JSearchResultDrawerLayoutBinding binding_searchResultDl = JSearchResultDrawerLayoutBinding.bind(searchResultDl);

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The second cast repeats the one stored in drawerLayout, so both constructor arguments are
      // the same object.
      return new JSearchResultActivityBinding((DrawerLayout) rootView, cancel, city, cityView,
          drawerLayout, filter, jobMatchRv, keyword, binding_searchResultDl, searchView);
    }
    // Example: if filter and keyword are both absent, filter is checked first, so the message
    // names filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
