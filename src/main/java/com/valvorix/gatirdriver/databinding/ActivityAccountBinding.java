/*
 * Binds the account screen layout to typed fields, so callers can reach its app bar, toolbar,
 * profile image, two buttons, six TextInputLayouts and six TextInputEditTexts without looking
 * views up by id. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required view in a fixed order and stops with an exception at the first one it
 * cannot find. A returned binding is immutable, because every field is final and set once in the
 * private constructor. Callers use getRoot for the tree itself and the public fields for its
 * children.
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

import com.valvorix.gatir.view.AppImageView;
import com.valvorix.gatir.view.AppToolbar;
import com.valvorix.gatirdriver.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view; instances come
 * only from bind, since the constructor is private.
 */
public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The layout's root, which is the same object bind received after casting, not a child found by
   * id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is a descendant of the root found by its id in bind; none can be null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final MaterialButton btnChangeProfile;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailUser;

  @NonNull
  public final TextInputEditText fullnameEditText;

  @NonNull
  public final TextInputLayout fullnameLayout;

  @NonNull
  public final TextInputLayout nationalCodeLayout;

  @NonNull
  public final TextInputEditText nationalCodeUser;

  @NonNull
  public final TextInputEditText passwordUser;

  @NonNull
  public final TextInputLayout passwordUserLayout;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText phoneNumberUser;

  @NonNull
  public final MaterialButton submitUserInfoBtn;

  @NonNull
  public final TextInputEditText userNameEditText;

  @NonNull
  public final TextInputLayout userNameLayout;

  @NonNull
  public final AppImageView userProfileImg;

  /**
   * Only stores references; every check has already happened in bind, and keeping this private
   * keeps that guarantee.
   */
  private ActivityAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppToolbar appToolbar,
      @NonNull MaterialButton btnChangeProfile, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText emailUser, @NonNull TextInputEditText fullnameEditText,
      @NonNull TextInputLayout fullnameLayout, @NonNull TextInputLayout nationalCodeLayout,
      @NonNull TextInputEditText nationalCodeUser, @NonNull TextInputEditText passwordUser,
      @NonNull TextInputLayout passwordUserLayout, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull TextInputEditText phoneNumberUser, @NonNull MaterialButton submitUserInfoBtn,
      @NonNull TextInputEditText userNameEditText, @NonNull TextInputLayout userNameLayout,
      @NonNull AppImageView userProfileImg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appToolbar = appToolbar;
    this.btnChangeProfile = btnChangeProfile;
    this.emailLayout = emailLayout;
    this.emailUser = emailUser;
    this.fullnameEditText = fullnameEditText;
    this.fullnameLayout = fullnameLayout;
    this.nationalCodeLayout = nationalCodeLayout;
    this.nationalCodeUser = nationalCodeUser;
    this.passwordUser = passwordUser;
    this.passwordUserLayout = passwordUserLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberUser = phoneNumberUser;
    this.submitUserInfoBtn = submitUserInfoBtn;
    this.userNameEditText = userNameEditText;
    this.userNameLayout = userNameLayout;
    this.userProfileImg = userProfileImg;
  }

  /**
   * Returns the view that was passed to bind, typed as CoordinatorLayout because bind already cast
   * it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so nothing is attached and the root's parent-dependent layout
   * attributes get no parent to resolve against.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of parent, and bind
    // needs that root to cast it; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws, and never returns a partial one. It also accepts
   * a tree inflated elsewhere, as long as the root is a CoordinatorLayout and all seventeen ids
   * are present beneath it.
   */
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the first missing
      // view's id; for example, if app_toolbar is absent, id equals R.id.app_toolbar and the
      // remaining fifteen lookups never run.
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

      id = R.id.btn_changeProfile;
      MaterialButton btnChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProfile == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_user;
      TextInputEditText emailUser = ViewBindings.findChildViewById(rootView, id);
      if (emailUser == null) {
        break missingId;
      }

      id = R.id.fullname_editText;
      TextInputEditText fullnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullnameEditText == null) {
        break missingId;
      }

      id = R.id.fullname_layout;
      TextInputLayout fullnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullnameLayout == null) {
        break missingId;
      }

      id = R.id.nationalCode_layout;
      TextInputLayout nationalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalCodeLayout == null) {
        break missingId;
      }

      id = R.id.nationalCode_user;
      TextInputEditText nationalCodeUser = ViewBindings.findChildViewById(rootView, id);
      if (nationalCodeUser == null) {
        break missingId;
      }

      id = R.id.password_user;
      TextInputEditText passwordUser = ViewBindings.findChildViewById(rootView, id);
      if (passwordUser == null) {
        break missingId;
      }

      id = R.id.password_user_layout;
      TextInputLayout passwordUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordUserLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumber_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumber_user;
      TextInputEditText phoneNumberUser = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberUser == null) {
        break missingId;
      }

      id = R.id.submitUserInfo_btn;
      MaterialButton submitUserInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitUserInfoBtn == null) {
        break missingId;
      }

      id = R.id.userName_editText;
      TextInputEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.userName_layout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userProfile_img;
      AppImageView userProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImg == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ActivityAccountBinding((CoordinatorLayout) rootView, appBarLayout, appToolbar,
          btnChangeProfile, emailLayout, emailUser, fullnameEditText, fullnameLayout,
          nationalCodeLayout, nationalCodeUser, passwordUser, passwordUserLayout, phoneNumberLayout,
          phoneNumberUser, submitUserInfoBtn, userNameEditText, userNameLayout, userProfileImg);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message reads
    // like Missing required view with ID: <package>:id/app_toolbar rather than showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
