/*
 * Binds the address list layout, whose root is a CoordinatorLayout, to fields for that root, a
 * button and a RecyclerView. inflate builds the tree and passes its root to bind, which checks
 * both children by id and throws if either is missing.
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

import com.valvorix.gatirdriver.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root: the layout's root element carries this id, so bind assigns it
   * directly instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialButton newAddressBtn;

  @NonNull
  public final RecyclerView rvAddress;

  private ActivityAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout main, @NonNull MaterialButton newAddressBtn,
      @NonNull RecyclerView rvAddress) {
    this.rootView = rootView;
    this.main = main;
    this.newAddressBtn = newAddressBtn;
    this.rvAddress = rvAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back for bind; attaching
    // happens afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Needs no lookup or null check because the root always exists; a ClassCastException here
      // means the root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.newAddressBtn;
      MaterialButton newAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (newAddressBtn == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      return new ActivityAddressBinding((CoordinatorLayout) rootView, main, newAddressBtn,
          rvAddress);
    }
    // id names whichever of the two lookups failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
