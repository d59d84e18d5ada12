/*
 * View binding for the profile layout. inflate builds the view tree and then calls bind. bind
 * looks up each required child by id and wraps them, with the ScrollView root, in one object.
 * Callers that inflated the layout themselves call bind directly. Every field is assigned once in
 * the private constructor and never changes, so a binding stays tied to the tree it was made from.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.gatir.view.AppImageView;
import com.valvorix.gatirdriver.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.fragment_profile: the user's picture, name, phone and email, the
 * clickable menu rows and the sign-out button. All are required.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ScrollView, so callers get the concrete root type
   * without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout accountItemMenu;

  @NonNull
  public final LinearLayout addressItem;

  @NonNull
  public final LinearLayout discountItemMenu;

  @NonNull
  public final TextView email;

  @NonNull
  public final MaterialButton enterOrExitBtn;

  @NonNull
  public final TextView phone;

  @NonNull
  public final AppImageView userImage;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout walletItemMenu;

  /**
   * Private, so instances come only from bind, which has checked every view for null before
   * calling it.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout accountItemMenu, @NonNull LinearLayout addressItem,
      @NonNull LinearLayout discountItemMenu, @NonNull TextView email,
      @NonNull MaterialButton enterOrExitBtn, @NonNull TextView phone,
      @NonNull AppImageView userImage, @NonNull TextView username,
      @NonNull LinearLayout walletItemMenu) {
    this.rootView = rootView;
    this.accountItemMenu = accountItemMenu;
    this.addressItem = addressItem;
    this.discountItemMenu = discountItemMenu;
    this.email = email;
    this.enterOrExitBtn = enterOrExitBtn;
    this.phone = phone;
    this.userImage = userImage;
    this.username = username;
    this.walletItemMenu = walletItemMenu;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters from the XML are not applied to any
   * parent and the view is left unattached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the layout root is returned.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching after inflation, instead of letting the inflater do it, still hands bind the
    // layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view not found.
    int id;
    // Each successful lookup falls through to the return at the end of this block. A break skips
    // that return and reaches the error code below.
    missingId: {
      id = R.id.accountItemMenu;
      // The generic return type takes its cast from the variable. If the view with this id has
      // another class, a ClassCastException is thrown instead of the missing-view error.
      LinearLayout accountItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (accountItemMenu == null) {
        break missingId;
      }

      id = R.id.address_item;
      LinearLayout addressItem = ViewBindings.findChildViewById(rootView, id);
      if (addressItem == null) {
        break missingId;
      }

      id = R.id.discountItemMenu;
      LinearLayout discountItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (discountItemMenu == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enterOrExit_btn;
      MaterialButton enterOrExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterOrExitBtn == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.userImage;
      AppImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.walletItemMenu;
      LinearLayout walletItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (walletItemMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentProfileBinding((ScrollView) rootView, accountItemMenu, addressItem,
          discountItemMenu, email, enterOrExitBtn, phone, userImage, username, walletItemMenu);
    }
    // getResourceName gives the full "package:type/entry" name. For example, if only address_item
    // is absent, the message ends in "com.valvorix.gatirdriver:id/address_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
