/*
 * Binds the authentication layout to typed fields: a text view, three buttons, two
 * TextInputLayouts and two TextInputEditTexts. inflate creates the view tree and hands its root to
 * bind. bind resolves all eight children in declaration order and stops at the first missing one
 * with a NullPointerException that names it. The binding keeps no state beyond these final
 * references.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.gatirdriver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * for the binding's lifetime.
 */
public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView authTv;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextInputEditText mobileNumberInput;

  @NonNull
  public final TextInputLayout mobileNumberInputLayout;

  @NonNull
  public final MaterialButton sendCodeButton;

  @NonNull
  public final MaterialButton verifyCodeButton;

  private ActivityAuthBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView authTv,
      @NonNull MaterialButton backBtn, @NonNull TextInputEditText codeInput,
      @NonNull TextInputLayout codeInputLayout, @NonNull TextInputEditText mobileNumberInput,
      @NonNull TextInputLayout mobileNumberInputLayout, @NonNull MaterialButton sendCodeButton,
      @NonNull MaterialButton verifyCodeButton) {
    this.rootView = rootView;
    this.authTv = authTv;
    this.backBtn = backBtn;
    this.codeInput = codeInput;
    this.codeInputLayout = codeInputLayout;
    this.mobileNumberInput = mobileNumberInput;
    this.mobileNumberInputLayout = mobileNumberInputLayout;
    this.sendCodeButton = sendCodeButton;
    this.verifyCodeButton = verifyCodeButton;
  }

  /**
   * Returns the same root view that bind received and cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so nothing is attached and the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's root instead of
    // parent, which bind requires; a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so the code after the block can name the view that
      // failed; with code_input missing, for example, the message names code_input and the last
      // five lookups are skipped.
      id = R.id.auth_tv;
      TextView authTv = ViewBindings.findChildViewById(rootView, id);
      if (authTv == null) {
        break missingId;
      }

      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.code_input;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number_input;
      TextInputEditText mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }

      id = R.id.mobile_number_input_layout;
      TextInputLayout mobileNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      MaterialButton sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.verify_code_button;
      MaterialButton verifyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActivityAuthBinding((CoordinatorLayout) rootView, authTv, backBtn, codeInput,
          codeInputLayout, mobileNumberInput, mobileNumberInputLayout, sendCodeButton,
          verifyCodeButton);
    }
    // Converts the failed id to its resource name, so the message identifies the view by name
    // rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
