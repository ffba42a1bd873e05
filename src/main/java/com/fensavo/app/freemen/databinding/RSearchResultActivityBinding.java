/*
 * Wraps the search result layout, whose root is a DrawerLayout holding CheckBoxes, TextViews,
 * LinearLayouts, a RecyclerView, a plain View named statusBarView and a nested panel. inflate
 * creates the layout and passes the root to bind. bind looks up each required child by id in
 * order, takes the root itself as drawerLayout, and wraps the view with id result_filter in its
 * own RSearchResultDrawerLayoutBinding. The first absent view ends binding with an exception
 * naming it, so a returned instance has every field set.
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

public final class RSearchResultActivityBinding implements ViewBinding {
  /**
   * Root of the layout; the same object is also exposed as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityView;

  /**
   * Not looked up: bind assigns the root itself here, so this is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CheckBox filter;

  @NonNull
  public final RecyclerView jobSeekerRv;

  @NonNull
  public final TextView keyword;

  /**
   * Holds a binding for a nested layout rather than a view; it is built from the view found under
   * result_filter, and that layout's views are reached through it.
   */
  @NonNull
  public final RSearchResultDrawerLayoutBinding resultFilter;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  private RSearchResultActivityBinding(@NonNull DrawerLayout rootView, @NonNull CheckBox cancel,
      @NonNull TextView city, @NonNull LinearLayout cityView, @NonNull DrawerLayout drawerLayout,
      @NonNull CheckBox filter, @NonNull RecyclerView jobSeekerRv, @NonNull TextView keyword,
      @NonNull RSearchResultDrawerLayoutBinding resultFilter, @NonNull LinearLayout searchView,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.city = city;
    this.cityView = cityView;
    this.drawerLayout = drawerLayout;
    this.filter = filter;
    this.jobSeekerRv = jobSeekerRv;
    this.keyword = keyword;
    this.resultFilter = resultFilter;
    this.searchView = searchView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root and not the parent;
    // attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.r_search_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RSearchResultActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go cancel, city and cityView, then filter through statusBarView; id always holds the
    // last one tried, so a break names the missing view.
    missingId: {
      id = R.id.cancel;
      CheckBox cancel = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to DrawerLayout without an id lookup, so a root of another type fails
      // here with ClassCastException after the first three children were already found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.filter;
      CheckBox filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.jobSeekerRv;
      RecyclerView jobSeekerRv = ViewBindings.findChildViewById(rootView, id);
      if (jobSeekerRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.result_filter;
      View resultFilter = ViewBindings.findChildViewById(rootView, id);
      if (resultFilter == null) {
        break missingId;
      }
      // The nested bind runs before searchView and statusBarView are checked, so anything it
      // throws surfaces ahead of a missing-view error for those two.
      RSearchResultDrawerLayoutBinding binding_resultFilter = RSearchResultDrawerLayoutBinding.bind(resultFilter);

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // drawerLayout is passed twice, once as the root and once as the field, so both refer to the
      // root view.
      return new RSearchResultActivityBinding(drawerLayout, cancel, city, cityView,
          drawerLayout, filter, jobSeekerRv, keyword, binding_resultFilter, searchView,
          statusBarView);
    }
    // Reached only through a break, with id last set before the failing lookup; e.g. a missing
    // statusBarView puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
