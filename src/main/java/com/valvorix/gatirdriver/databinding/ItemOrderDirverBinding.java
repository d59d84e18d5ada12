/*
 * Holds the views of the driver-side order item layout, rooted at a ConstraintLayout: an accept
 * button, two destination text views, an order sum text view, a card and a FrameLayout. The
 * inflate overloads build R.layout.item_order_dirver and pass the result to bind. bind locates
 * each id beneath the root and throws NullPointerException with the resource name of the first one
 * missing. The constructor is private and only bind calls it, so every field is non-null.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.gatirdriver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemOrderDirverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAcceptOrder;

  @NonNull
  public final TextView endDestination;

  @NonNull
  public final FrameLayout fab;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView orderSumTv;

  @NonNull
  public final TextView startDestination;

  private ItemOrderDirverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAcceptOrder, @NonNull TextView endDestination,
      @NonNull FrameLayout fab, @NonNull MaterialCardView materialCardView,
      @NonNull TextView orderSumTv, @NonNull TextView startDestination) {
    this.rootView = rootView;
    this.btnAcceptOrder = btnAcceptOrder;
    this.endDestination = endDestination;
    this.fab = fab;
    this.materialCardView = materialCardView;
    this.orderSumTv = orderSumTv;
    this.startDestination = startDestination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDirverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDirverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the ConstraintLayout itself is returned and handed to
    // bind. The parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_order_dirver, parent, false);
    // A non-null parent is needed whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDirverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_acceptOrder;
      MaterialButton btnAcceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptOrder == null) {
        break missingId;
      }

      id = R.id.endDestination;
      TextView endDestination = ViewBindings.findChildViewById(rootView, id);
      if (endDestination == null) {
        break missingId;
      }

      // The FrameLayout with id fab is required like every other view. If it is absent, the search
      // stops here and the message names fab.
      id = R.id.fab;
      FrameLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // orderSum_tv also appears in the order card layout. Lookups stay within this root's
      // descendants, so the shared id does not mix up the two layouts.
      id = R.id.orderSum_tv;
      TextView orderSumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSumTv == null) {
        break missingId;
      }

      id = R.id.startDestination;
      TextView startDestination = ViewBindings.findChildViewById(rootView, id);
      if (startDestination == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top element is not a ConstraintLayout.
      return new ItemOrderDirverBinding((ConstraintLayout) rootView, btnAcceptOrder, endDestination,
          fab, materialCardView, orderSumTv, startDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
