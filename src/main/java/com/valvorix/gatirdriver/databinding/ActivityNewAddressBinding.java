/*
 * Gives typed, non-null references to the seventeen views of the activity_new_address layout.
 * Fourteen of them are TextInputLayout or TextInputEditText views, seven of each, alongside an app
 * bar, a toolbar and a submit button. The inflate overloads build the tree and pass it to bind,
 * and bind can also be called on an existing root. bind resolves every view by id in the order the
 * fields are declared and throws naming the first one absent. Only after that does it cast the
 * root to CoordinatorLayout and build the instance. No field refers to the root itself, so it is
 * reachable only through getRoot.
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

import com.valvorix.gatir.view.AppToolbar;
import com.valvorix.gatirdriver.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNewAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names follow the ids with underscores dropped, the next letter capitalised and the first
   * letter kept as written. AddressTitle_layout becomes AddressTitleLayout and Street_editText
   * becomes StreetEditText, which is why some fields start with a capital.
   */
  @NonNull
  public final TextInputLayout AddressTitleLayout;

  @NonNull
  public final TextInputEditText StreetEditText;

  @NonNull
  public final TextInputLayout StreetLayout;

  @NonNull
  public final TextInputEditText addressText;

  @NonNull
  public final TextInputLayout addressTextLayout;

  @NonNull
  public final TextInputEditText addressTitleEditText;

  @NonNull
  public final TextInputLayout alleyLayout;

  @NonNull
  public final TextInputEditText alleyUser;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final TextInputEditText departmentEditText;

  @NonNull
  public final TextInputLayout departmentLayout;

  @NonNull
  public final TextInputLayout floorLayout;

  @NonNull
  public final TextInputEditText floorUser;

  @NonNull
  public final TextInputLayout pluqueLayout;

  @NonNull
  public final TextInputEditText pluqueUser;

  @NonNull
  public final MaterialButton submitUserAddressBtn;

  /**
   * Private and unchecked: every argument must be a view that bind has already found.
   */
  private ActivityNewAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout AddressTitleLayout, @NonNull TextInputEditText StreetEditText,
      @NonNull TextInputLayout StreetLayout, @NonNull TextInputEditText addressText,
      @NonNull TextInputLayout addressTextLayout, @NonNull TextInputEditText addressTitleEditText,
      @NonNull TextInputLayout alleyLayout, @NonNull TextInputEditText alleyUser,
      @NonNull AppBarLayout appBarLayout, @NonNull AppToolbar appToolbar,
      @NonNull TextInputEditText departmentEditText, @NonNull TextInputLayout departmentLayout,
      @NonNull TextInputLayout floorLayout, @NonNull TextInputEditText floorUser,
      @NonNull TextInputLayout pluqueLayout, @NonNull TextInputEditText pluqueUser,
      @NonNull MaterialButton submitUserAddressBtn) {
    this.rootView = rootView;
    this.AddressTitleLayout = AddressTitleLayout;
    this.StreetEditText = StreetEditText;
    this.StreetLayout = StreetLayout;
    this.addressText = addressText;
    this.addressTextLayout = addressTextLayout;
    this.addressTitleEditText = addressTitleEditText;
    this.alleyLayout = alleyLayout;
    this.alleyUser = alleyUser;
    this.appBarLayout = appBarLayout;
    this.appToolbar = appToolbar;
    this.departmentEditText = departmentEditText;
    this.departmentLayout = departmentLayout;
    this.floorLayout = floorLayout;
    this.floorUser = floorUser;
    this.pluqueLayout = pluqueLayout;
    this.pluqueUser = pluqueUser;
    this.submitUserAddressBtn = submitUserAddressBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so the root gets layout params suited to it;
    // attachToRoot stays false and attaching is done explicitly below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an absent view makes inflation throw as well.
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field-name order, capitals first, and each stores its id before testing, so
    // the exception names the first absent view in that order. If Street_layout and alley_user are
    // both absent, the message names Street_layout.
    missingId: {
      id = R.id.AddressTitle_layout;
      TextInputLayout AddressTitleLayout = ViewBindings.findChildViewById(rootView, id);
      // Leaving the block on null skips all remaining lookups and goes straight to the error path
      // after it.
      if (AddressTitleLayout == null) {
        break missingId;
      }

      id = R.id.Street_editText;
      TextInputEditText StreetEditText = ViewBindings.findChildViewById(rootView, id);
      if (StreetEditText == null) {
        break missingId;
      }

      id = R.id.Street_layout;
      TextInputLayout StreetLayout = ViewBindings.findChildViewById(rootView, id);
      if (StreetLayout == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextInputEditText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.address_text_layout;
      TextInputLayout addressTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTextLayout == null) {
        break missingId;
      }

      id = R.id.addressTitle_editText;
      TextInputEditText addressTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleEditText == null) {
        break missingId;
      }

      id = R.id.alley_layout;
      TextInputLayout alleyLayout = ViewBindings.findChildViewById(rootView, id);
      if (alleyLayout == null) {
        break missingId;
      }

      id = R.id.alley_user;
      TextInputEditText alleyUser = ViewBindings.findChildViewById(rootView, id);
      if (alleyUser == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.department_editText;
      TextInputEditText departmentEditText = ViewBindings.findChildViewById(rootView, id);
      if (departmentEditText == null) {
        break missingId;
      }

      id = R.id.department_layout;
      TextInputLayout departmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.floor_layout;
      TextInputLayout floorLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorLayout == null) {
        break missingId;
      }

      id = R.id.floor_user;
      TextInputEditText floorUser = ViewBindings.findChildViewById(rootView, id);
      if (floorUser == null) {
        break missingId;
      }

      id = R.id.pluque_layout;
      TextInputLayout pluqueLayout = ViewBindings.findChildViewById(rootView, id);
      if (pluqueLayout == null) {
        break missingId;
      }

      id = R.id.pluque_user;
      TextInputEditText pluqueUser = ViewBindings.findChildViewById(rootView, id);
      if (pluqueUser == null) {
        break missingId;
      }

      id = R.id.submitUserAddress_btn;
      MaterialButton submitUserAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitUserAddressBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all seventeen lookups succeed, so a root of the wrong
      // type shows up as a ClassCastException rather than the missing-view error, and only when
      // every child was found.
      return new ActivityNewAddressBinding((CoordinatorLayout) rootView, AddressTitleLayout,
          StreetEditText, StreetLayout, addressText, addressTextLayout, addressTitleEditText,
          alleyLayout, alleyUser, appBarLayout, appToolbar, departmentEditText, departmentLayout,
          floorLayout, floorUser, pluqueLayout, pluqueUser, submitUserAddressBtn);
    }
    // Converts the failing id to its full resource name, for example one ending in
    // id/submitUserAddress_btn, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
