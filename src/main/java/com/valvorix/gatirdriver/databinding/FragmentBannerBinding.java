/*
 * Binds the fragment_banner layout, which is a single AppImageView that is itself the root; with
 * no child fields, getRoot is the only way to reach that view.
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

public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  private final AppImageView rootView;

  private FragmentBannerBinding(@NonNull AppImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an AppImageView.
    return new FragmentBannerBinding((AppImageView) rootView);
  }
}
