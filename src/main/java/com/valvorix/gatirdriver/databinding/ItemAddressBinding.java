/*
 * Binds the address item layout, whose root is a card, to four text views found by id. inflate
 * builds the tree from R.layout.item_address and passes it to bind. bind checks the views in
 * declaration order and throws NullPointerException naming the first missing id. The constructor
 * is private, so every instance has all four views.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView floorTv;

  @NonNull
  public final TextView pluqueTv;

  private ItemAddressBinding(@NonNull MaterialCardView rootView, @NonNull TextView addressText,
      @NonNull TextView addressTitle, @NonNull TextView floorTv, @NonNull TextView pluqueTv) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressTitle = addressTitle;
    this.floorTv = floorTv;
    this.pluqueTv = pluqueTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself, not the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // If the flag is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.floor_tv;
      TextView floorTv = ViewBindings.findChildViewById(rootView, id);
      if (floorTv == null) {
        break missingId;
      }

      id = R.id.pluque_tv;
      TextView pluqueTv = ViewBindings.findChildViewById(rootView, id);
      if (pluqueTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a MaterialCardView.
      return new ItemAddressBinding((MaterialCardView) rootView, addressText, addressTitle, floorTv,
          pluqueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
