/*
 * Gives typed access to the views of the discount item card: a copy-code button and four text
 * views. The inflate overloads build R.layout.item_discount and delegate to bind. bind resolves
 * each id beneath the root in a fixed order, stops at the first one not found and reports it by
 * resource name through a NullPointerException, so a binding never holds a null view.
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

import com.valvorix.gatirdriver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCopyCode;

  @NonNull
  public final TextView discountCode;

  @NonNull
  public final TextView discountDateLimit;

  @NonNull
  public final TextView discountLimit;

  @NonNull
  public final TextView discountName;

  private ItemDiscountBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCopyCode, @NonNull TextView discountCode,
      @NonNull TextView discountDateLimit, @NonNull TextView discountLimit,
      @NonNull TextView discountName) {
    this.rootView = rootView;
    this.btnCopyCode = btnCopyCode;
    this.discountCode = discountCode;
    this.discountDateLimit = discountDateLimit;
    this.discountLimit = discountLimit;
    this.discountName = discountName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no container, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card rather than the parent. Attaching, if
    // requested, is done by addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    int id;
    // For example, with btn_copy_code present but discount_code absent, the second check breaks
    // out with id equal to R.id.discount_code, and the message names that entry.
    missingId: {
      id = R.id.btn_copy_code;
      MaterialButton btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.discount_code;
      TextView discountCode = ViewBindings.findChildViewById(rootView, id);
      if (discountCode == null) {
        break missingId;
      }

      id = R.id.discount_date_limit;
      TextView discountDateLimit = ViewBindings.findChildViewById(rootView, id);
      if (discountDateLimit == null) {
        break missingId;
      }

      id = R.id.discount_limit;
      TextView discountLimit = ViewBindings.findChildViewById(rootView, id);
      if (discountLimit == null) {
        break missingId;
      }

      id = R.id.discountName;
      TextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      // The five children and the root are passed in constructor order. The four TextViews share a
      // type, so swapped arguments would compile but bind the wrong text.
      return new ItemDiscountBinding((MaterialCardView) rootView, btnCopyCode, discountCode,
          discountDateLimit, discountLimit, discountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
