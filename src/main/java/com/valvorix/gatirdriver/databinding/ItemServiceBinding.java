/*
 * Binds the service item layout, whose only view is its AppImageView root, so no child lookup is
 * done.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvorix.gatir.view.AppImageView;
import com.valvorix.gatirdriver.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final AppImageView rootView;

  /**
   * The same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final AppImageView ivServiceCategory;

  private ItemServiceBinding(@NonNull AppImageView rootView,
      @NonNull AppImageView ivServiceCategory) {
    this.rootView = rootView;
    this.ivServiceCategory = ivServiceCategory;
  }

  @Override
  @NonNull
  public AppImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, because casting null succeeds,
    // and would produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated layout's root is not an AppImageView.
    AppImageView ivServiceCategory = (AppImageView) rootView;

    return new ItemServiceBinding((AppImageView) rootView, ivServiceCategory);
  }
}
