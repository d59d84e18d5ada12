/*
 * Binds the awaiting-delivery layout to two buttons and to its CoordinatorLayout root, which is
 * exposed both through getRoot and as main. inflate creates the tree and passes the root to bind,
 * which looks up each button and throws, naming the first one it cannot find.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.gatirdriver.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAwaitingDeliveryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton descardOrderBtn;

  /**
   * Refers to the root itself, so main and getRoot() return the same object.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialButton ordersBtn;

  private ActivityAwaitingDeliveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton descardOrderBtn, @NonNull CoordinatorLayout main,
      @NonNull MaterialButton ordersBtn) {
    this.rootView = rootView;
    this.descardOrderBtn = descardOrderBtn;
    this.main = main;
    this.ordersBtn = ordersBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwaitingDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwaitingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_awaiting_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwaitingDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.descard_order_btn;
      MaterialButton descardOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (descardOrderBtn == null) {
        break missingId;
      }

      // Assigned between the two lookups in layout order; it needs no null check because the root
      // always exists, but the cast fails if the root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.orders_btn;
      MaterialButton ordersBtn = ViewBindings.findChildViewById(rootView, id);
      if (ordersBtn == null) {
        break missingId;
      }

      return new ActivityAwaitingDeliveryBinding((CoordinatorLayout) rootView, descardOrderBtn,
          main, ordersBtn);
    }
    // id holds descard_order_btn or orders_btn, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
