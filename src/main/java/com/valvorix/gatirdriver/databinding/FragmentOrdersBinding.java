/*
 * Gives typed access to the fragment_orders views. inflate loads the layout unattached and passes
 * its root to bind. bind checks the five child ids in order and either builds the binding or
 * throws with the resource name of the first one it could not find.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.gatirdriver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Holds the views of R.layout.fragment_orders: the status filter toggle group with its three
 * buttons and the order list. All are required and non-null once bind returns.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; private so callers reach it only there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton canceledOrders;

  @NonNull
  public final MaterialButton completedOrders;

  @NonNull
  public final MaterialButton inFlowOrders;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupOrders;

  /**
   * Private, so instances are created only by bind, after all five lookups succeed.
   */
  private FragmentOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton canceledOrders, @NonNull MaterialButton completedOrders,
      @NonNull MaterialButton inFlowOrders, @NonNull RecyclerView rvOrders,
      @NonNull MaterialButtonToggleGroup toggleGroupOrders) {
    this.rootView = rootView;
    this.canceledOrders = canceledOrders;
    this.completedOrders = completedOrders;
    this.inFlowOrders = inFlowOrders;
    this.rvOrders = rvOrders;
    this.toggleGroupOrders = toggleGroupOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the layout root is returned.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view not found.
    int id;
    // Each failed lookup breaks out of this block to the shared throw below; success returns from
    // inside it.
    missingId: {
      // Lookups run in alphabetical order of field name; with canceled_orders missing, the first
      // check already breaks.
      id = R.id.canceled_orders;
      MaterialButton canceledOrders = ViewBindings.findChildViewById(rootView, id);
      if (canceledOrders == null) {
        break missingId;
      }

      id = R.id.completed_orders;
      MaterialButton completedOrders = ViewBindings.findChildViewById(rootView, id);
      if (completedOrders == null) {
        break missingId;
      }

      id = R.id.inFlow_orders;
      MaterialButton inFlowOrders = ViewBindings.findChildViewById(rootView, id);
      if (inFlowOrders == null) {
        break missingId;
      }

      // For example, with rv_orders missing, the three buttons are found, id stays R.id.rv_orders,
      // and the toggle group is never checked.
      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.toggleGroup_orders;
      MaterialButtonToggleGroup toggleGroupOrders = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupOrders == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentOrdersBinding((LinearLayout) rootView, canceledOrders, completedOrders,
          inFlowOrders, rvOrders, toggleGroupOrders);
    }
    // In that case the message ends in com.valvorix.gatirdriver:id/rv_orders, the
    // package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
