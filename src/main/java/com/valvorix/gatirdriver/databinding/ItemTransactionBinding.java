/*
 * Gives typed references to the transaction row layout: four text views and a state icon inside a
 * ConstraintLayout root. inflate creates the row from R.layout.item_transaction without attaching
 * it, adds it to the parent only if asked, and passes it to bind. bind searches below the root for
 * each id in turn and returns a binding once all five are found. Otherwise it throws
 * NullPointerException whose message carries the resource name of the first absent id.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.gatirdriver.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView requestDatetime;

  @NonNull
  public final ImageView requestStateIcon;

  @NonNull
  public final TextView requestStateTxt;

  @NonNull
  public final TextView transactionAmountText;

  @NonNull
  public final TextView transactionDescription;

  private ItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView requestDatetime, @NonNull ImageView requestStateIcon,
      @NonNull TextView requestStateTxt, @NonNull TextView transactionAmountText,
      @NonNull TextView transactionDescription) {
    this.rootView = rootView;
    this.requestDatetime = requestDatetime;
    this.requestStateIcon = requestStateIcon;
    this.requestStateTxt = requestStateTxt;
    this.transactionAmountText = transactionAmountText;
    this.transactionDescription = transactionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row stays the returned view. The parent, if any, only yields
    // layout parameters.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.request_datetime;
      TextView requestDatetime = ViewBindings.findChildViewById(rootView, id);
      if (requestDatetime == null) {
        break missingId;
      }

      id = R.id.request_state_icon;
      // The icon is taken as an ImageView. A different view type with this id raises
      // ClassCastException at this assignment rather than a null break.
      ImageView requestStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestStateIcon == null) {
        break missingId;
      }

      id = R.id.request_state_txt;
      TextView requestStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (requestStateTxt == null) {
        break missingId;
      }

      id = R.id.transaction_amount_text;
      TextView transactionAmountText = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountText == null) {
        break missingId;
      }

      id = R.id.transaction_description;
      TextView transactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (transactionDescription == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The arguments follow the constructor's
      // parameter order, where swapping two TextViews would compile but bind the wrong text.
      return new ItemTransactionBinding((ConstraintLayout) rootView, requestDatetime,
          requestStateIcon, requestStateTxt, transactionAmountText, transactionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
