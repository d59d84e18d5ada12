/*
 * Binds the activity_transactions layout, exposing a RecyclerView and an AppToolbar under a
 * CoordinatorLayout root. Both inflate overloads inflate the layout and route the root through
 * bind. bind finds the two children by id and either returns a binding holding both or throws
 * naming the first one absent.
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

import com.valvorix.gatir.view.AppToolbar;
import com.valvorix.gatirdriver.R;

public final class ActivityTransactionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final AppToolbar toolbarView;

  private ActivityTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvTransactions, @NonNull AppToolbar toolbarView) {
    this.rootView = rootView;
    this.rvTransactions = rvTransactions;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is done by the check below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_transactions is checked before toolbarView, so if both are absent the message names
    // rv_transactions; id holds the last id tried whenever the block is left.
    missingId: {
      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      AppToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after both children are found, so a root of
      // another type throws ClassCastException here.
      return new ActivityTransactionsBinding((CoordinatorLayout) rootView, rvTransactions,
          toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
