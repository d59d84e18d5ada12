/*
 * Gives typed access to the fragment_delivery_dialog views. inflate loads the layout unattached
 * and hands its root to bind. bind looks up the eleven child ids one at a time and either returns
 * a binding holding them all or throws naming the first id it could not find. The fields are final
 * and are set once by the private constructor.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.gatirdriver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.fragment_delivery_dialog: the sender and recipient fields, each
 * edit text with its input layout, and the submit button. All are required.
 */
public final class FragmentDeliveryDialogBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; kept private so callers go through that method.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout deliverFullNameLayout;

  @NonNull
  public final TextInputEditText deliverFullNameTv;

  @NonNull
  public final TextInputEditText departmantEt;

  @NonNull
  public final TextInputLayout departmantLayout;

  @NonNull
  public final TextInputEditText fullnameEt;

  @NonNull
  public final TextInputLayout fullnameLayout;

  @NonNull
  public final TextInputEditText plaqueEt;

  @NonNull
  public final TextInputLayout plaqueLayout;

  @NonNull
  public final MaterialButton submitDeliveryBtn;

  @NonNull
  public final TextInputEditText userAddressEt;

  @NonNull
  public final TextInputLayout userAddressLayout;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentDeliveryDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout deliverFullNameLayout, @NonNull TextInputEditText deliverFullNameTv,
      @NonNull TextInputEditText departmantEt, @NonNull TextInputLayout departmantLayout,
      @NonNull TextInputEditText fullnameEt, @NonNull TextInputLayout fullnameLayout,
      @NonNull TextInputEditText plaqueEt, @NonNull TextInputLayout plaqueLayout,
      @NonNull MaterialButton submitDeliveryBtn, @NonNull TextInputEditText userAddressEt,
      @NonNull TextInputLayout userAddressLayout) {
    this.rootView = rootView;
    this.deliverFullNameLayout = deliverFullNameLayout;
    this.deliverFullNameTv = deliverFullNameTv;
    this.departmantEt = departmantEt;
    this.departmantLayout = departmantLayout;
    this.fullnameEt = fullnameEt;
    this.fullnameLayout = fullnameLayout;
    this.plaqueEt = plaqueEt;
    this.plaqueLayout = plaqueLayout;
    this.submitDeliveryBtn = submitDeliveryBtn;
    this.userAddressEt = userAddressEt;
    this.userAddressLayout = userAddressLayout;
  }

  /**
   * Returns the same NestedScrollView on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the layout root is returned.
    View root = inflater.inflate(R.layout.fragment_delivery_dialog, parent, false);
    // Passing attachToParent with a null parent throws NullPointerException at addView, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so both inflate forms share the missing-view
    // check.
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view not found.
    int id;
    // The labeled block lets each failed lookup break to the single throw after it instead of
    // repeating the error code.
    missingId: {
      // Lookups run in alphabetical order of field name, so a layout missing several ids reports
      // the first one in this order.
      id = R.id.deliverFullNameLayout;
      TextInputLayout deliverFullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliverFullNameLayout == null) {
        break missingId;
      }

      id = R.id.deliverFullName_tv;
      TextInputEditText deliverFullNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deliverFullNameTv == null) {
        break missingId;
      }

      id = R.id.departmant_et;
      TextInputEditText departmantEt = ViewBindings.findChildViewById(rootView, id);
      if (departmantEt == null) {
        break missingId;
      }

      id = R.id.departmantLayout;
      TextInputLayout departmantLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmantLayout == null) {
        break missingId;
      }

      id = R.id.fullname_et;
      TextInputEditText fullnameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullnameEt == null) {
        break missingId;
      }

      id = R.id.fullnameLayout;
      TextInputLayout fullnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullnameLayout == null) {
        break missingId;
      }

      // For example, if plaque_et is absent, the first six lookups succeed, the break leaves id at
      // R.id.plaque_et, and the error names that id.
      id = R.id.plaque_et;
      TextInputEditText plaqueEt = ViewBindings.findChildViewById(rootView, id);
      if (plaqueEt == null) {
        break missingId;
      }

      id = R.id.plaqueLayout;
      TextInputLayout plaqueLayout = ViewBindings.findChildViewById(rootView, id);
      if (plaqueLayout == null) {
        break missingId;
      }

      // The submit button is required like the text fields, so a layout without it fails bind
      // instead of leaving a null field.
      id = R.id.submitDelivery_btn;
      MaterialButton submitDeliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitDeliveryBtn == null) {
        break missingId;
      }

      id = R.id.userAddress_et;
      TextInputEditText userAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (userAddressEt == null) {
        break missingId;
      }

      id = R.id.userAddressLayout;
      TextInputLayout userAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAddressLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentDeliveryDialogBinding((NestedScrollView) rootView, deliverFullNameLayout,
          deliverFullNameTv, departmantEt, departmantLayout, fullnameEt, fullnameLayout, plaqueEt,
          plaqueLayout, submitDeliveryBtn, userAddressEt, userAddressLayout);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.valvorix.gatirdriver:id/plaque_et for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at bind time, so a layout and binding that are out of step fail at
    // once instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
