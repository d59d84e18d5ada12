/*
 * Binds the discount screen layout to its RecyclerView and AppToolbar under a CoordinatorLayout
 * root. inflate produces the tree and calls bind, which resolves both views by id and throws if
 * either is missing, so a returned binding always holds both.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.gatir.view.AppToolbar;
import com.valvorix.gatirdriver.R;

public final class ActivityDiscountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvDiscounts;

  @NonNull
  public final AppToolbar toolbarView;

  private ActivityDiscountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvDiscounts, @NonNull AppToolbar toolbarView) {
    this.rootView = rootView;
    this.rvDiscounts = rvDiscounts;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given parent-based layout params.
   */
  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind casts; a non-null
    // parent only supplies layout params here and receives the view on the next line.
    View root = inflater.inflate(R.layout.activity_discount, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvDiscounts;
      RecyclerView rvDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscounts == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      AppToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new ActivityDiscountBinding((CoordinatorLayout) rootView, rvDiscounts, toolbarView);
    }
    // If rvDiscounts is missing, the message names it and toolbarView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
