/*
 * Holds direct references to the views of the wallet fragment layout, so callers do not have to
 * look them up again. Both inflate overloads build the view tree from R.layout.fragment_wallet and
 * hand it to bind. bind finds each required child by id and fails fast with the resource name of
 * the first one it cannot find. The root and all ten child fields are fixed at construction, so a
 * binding belongs to one inflated tree, and inflating again yields a new binding with new views.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.gatirdriver.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to this type, so a layout whose top
   * element is another type makes bind throw ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText amountForChargeEt;

  @NonNull
  public final TextInputLayout amountForChargeLayout;

  @NonNull
  public final RecyclerView chargeAmounts;

  @NonNull
  public final TextView creditTv;

  @NonNull
  public final TextView increasedAmountTv;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final TextView payableCharge;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout topAppbar;

  @NonNull
  public final TextView totalAmountAfterCharge;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText amountForChargeEt, @NonNull TextInputLayout amountForChargeLayout,
      @NonNull RecyclerView chargeAmounts, @NonNull TextView creditTv,
      @NonNull TextView increasedAmountTv, @NonNull MaterialButton payBtn,
      @NonNull TextView payableCharge, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout topAppbar, @NonNull TextView totalAmountAfterCharge) {
    this.rootView = rootView;
    this.amountForChargeEt = amountForChargeEt;
    this.amountForChargeLayout = amountForChargeLayout;
    this.chargeAmounts = chargeAmounts;
    this.creditTv = creditTv;
    this.increasedAmountTv = increasedAmountTv;
    this.payBtn = payBtn;
    this.payableCharge = payableCharge;
    this.toolbar = toolbar;
    this.topAppbar = topAppbar;
    this.totalAmountAfterCharge = totalAmountAfterCharge;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with attach set would return the parent rather than
    // the new root. The parent, when given, only supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The lookups run in order and break out at the first null. The block returns only when all
    // ten are found; otherwise control falls through to the error below.
    missingId: {
      id = R.id.amountForCharge_et;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // the first match in child order.
      TextInputEditText amountForChargeEt = ViewBindings.findChildViewById(rootView, id);
      if (amountForChargeEt == null) {
        break missingId;
      }

      id = R.id.amountForCharge_layout;
      TextInputLayout amountForChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountForChargeLayout == null) {
        break missingId;
      }

      id = R.id.chargeAmounts;
      RecyclerView chargeAmounts = ViewBindings.findChildViewById(rootView, id);
      if (chargeAmounts == null) {
        break missingId;
      }

      id = R.id.credit_tv;
      TextView creditTv = ViewBindings.findChildViewById(rootView, id);
      if (creditTv == null) {
        break missingId;
      }

      id = R.id.increasedAmount_tv;
      TextView increasedAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (increasedAmountTv == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payable_charge;
      TextView payableCharge = ViewBindings.findChildViewById(rootView, id);
      if (payableCharge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      AppBarLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.totalAmountAfterCharge;
      TextView totalAmountAfterCharge = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountAfterCharge == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several are TextViews, so
      // swapping two would compile but bind the wrong views.
      return new FragmentWalletBinding((CoordinatorLayout) rootView, amountForChargeEt,
          amountForChargeLayout, chargeAmounts, creditTv, increasedAmountTv, payBtn, payableCharge,
          toolbar, topAppbar, totalAmountAfterCharge);
    }
    // For example, if payBtn is absent, id still equals R.id.pay_btn, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
