/*
 * Maps the order item card layout to its six child views, five text views and an AppImageView.
 * inflate creates the tree from R.layout.item_order without attaching it, adds it to the parent if
 * asked, and then bind resolves every id beneath the card. bind returns only after all six are
 * found. The first absent id ends the search and is reported by resource name through a
 * NullPointerException.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.gatir.view.AppImageView;
import com.valvorix.gatirdriver.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * This is the card passed to bind and returned by getRoot, not one of the looked-up children.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView orderDateTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderSumTv;

  @NonNull
  public final AppImageView orderVendorImage;

  @NonNull
  public final TextView serviceNameOrder;

  @NonNull
  public final TextView transactionTypeOrder;

  private ItemOrderBinding(@NonNull MaterialCardView rootView, @NonNull TextView orderDateTv,
      @NonNull TextView orderStatusTv, @NonNull TextView orderSumTv,
      @NonNull AppImageView orderVendorImage, @NonNull TextView serviceNameOrder,
      @NonNull TextView transactionTypeOrder) {
    this.rootView = rootView;
    this.orderDateTv = orderDateTv;
    this.orderStatusTv = orderStatusTv;
    this.orderSumTv = orderSumTv;
    this.orderVendorImage = orderVendorImage;
    this.serviceNameOrder = serviceNameOrder;
    this.transactionTypeOrder = transactionTypeOrder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new card, so bind receives it. A parent,
    // if given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // When the flag is true the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. Any null breaks out and leaves id set to the missing view's
    // id for the message below.
    missingId: {
      id = R.id.order_date_tv;
      TextView orderDateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTv == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderSum_tv;
      TextView orderSumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSumTv == null) {
        break missingId;
      }

      id = R.id.order_vendor_image;
      // The generic result is taken as an AppImageView. A view of another type with this id raises
      // ClassCastException at this assignment, not a null break.
      AppImageView orderVendorImage = ViewBindings.findChildViewById(rootView, id);
      if (orderVendorImage == null) {
        break missingId;
      }

      id = R.id.serviceName_order;
      TextView serviceNameOrder = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameOrder == null) {
        break missingId;
      }

      id = R.id.transactionType_order;
      TextView transactionTypeOrder = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeOrder == null) {
        break missingId;
      }

      return new ItemOrderBinding((MaterialCardView) rootView, orderDateTv, orderStatusTv,
          orderSumTv, orderVendorImage, serviceNameOrder, transactionTypeOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
