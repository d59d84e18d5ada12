/*
 * Gives typed, non-null references to the views of the activity_map layout. Either inflate
 * overload builds the view tree and hands it to bind, or a caller can pass an already inflated
 * root to bind directly. bind looks up fourteen child views by id and stops at the first one it
 * cannot find, throwing with that view's resource name. Otherwise it builds an instance whose
 * final fields never change afterwards. The root must be a CoordinatorLayout, and the main field
 * points at that same root object, not at a child.
 */
package com.valvorix.gatirdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.gatir.view.AppImageView;
import com.valvorix.gatirdriver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

/**
 * Instances can only come from bind, because the constructor is private and checks nothing itself.
 */
public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton backBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final LinearLayout deliverySection;

  @NonNull
  public final ExtendedFloatingActionButton directionBtn;

  @NonNull
  public final LinearLayout finalizeRequestSection;

  /**
   * Unlike the other view fields, main is never looked up by id: bind assigns the root itself, so
   * main and getRoot() return the same object.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MapView map;

  @NonNull
  public final MaterialButton proviencesBtn;

  @NonNull
  public final TextView requestPriceTv;

  @NonNull
  public final TextView serviceDiscription;

  @NonNull
  public final TextView serviceInfo;

  @NonNull
  public final TextView serviceMagsad;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final AppImageView vhiecleTypeIcon;

  @NonNull
  public final TextView vhiecleTypeName;

  private ActivityMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton backBtn, @NonNull MaterialButton confirmBtn,
      @NonNull LinearLayout deliverySection, @NonNull ExtendedFloatingActionButton directionBtn,
      @NonNull LinearLayout finalizeRequestSection, @NonNull CoordinatorLayout main,
      @NonNull MapView map, @NonNull MaterialButton proviencesBtn,
      @NonNull TextView requestPriceTv, @NonNull TextView serviceDiscription,
      @NonNull TextView serviceInfo, @NonNull TextView serviceMagsad, @NonNull TextView servicePrice,
      @NonNull AppImageView vhiecleTypeIcon, @NonNull TextView vhiecleTypeName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmBtn = confirmBtn;
    this.deliverySection = deliverySection;
    this.directionBtn = directionBtn;
    this.finalizeRequestSection = finalizeRequestSection;
    this.main = main;
    this.map = map;
    this.proviencesBtn = proviencesBtn;
    this.requestPriceTv = requestPriceTv;
    this.serviceDiscription = serviceDiscription;
    this.serviceInfo = serviceInfo;
    this.serviceMagsad = serviceMagsad;
    this.servicePrice = servicePrice;
    this.vhiecleTypeIcon = vhiecleTypeIcon;
    this.vhiecleTypeName = vhiecleTypeName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflater has no parent to derive the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for the root from it, while the attach decision is left to the check below.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is then added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so when a lookup fails and the block is left, id still
    // holds the id that was not found and the code after the block can name it.
    missingId: {
      id = R.id.backBtn;
      FloatingActionButton backBtn = ViewBindings.findChildViewById(rootView, id);
      // The first null result breaks out of the labelled block, skipping every later lookup and
      // the constructor call.
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.delivery_section;
      LinearLayout deliverySection = ViewBindings.findChildViewById(rootView, id);
      if (deliverySection == null) {
        break missingId;
      }

      id = R.id.directionBtn;
      ExtendedFloatingActionButton directionBtn = ViewBindings.findChildViewById(rootView, id);
      if (directionBtn == null) {
        break missingId;
      }

      id = R.id.finalizeRequestSection;
      LinearLayout finalizeRequestSection = ViewBindings.findChildViewById(rootView, id);
      if (finalizeRequestSection == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; the cast throws ClassCastException if
      // the root of activity_map is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.proviences_btn;
      MaterialButton proviencesBtn = ViewBindings.findChildViewById(rootView, id);
      if (proviencesBtn == null) {
        break missingId;
      }

      id = R.id.requestPriceTv;
      TextView requestPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceTv == null) {
        break missingId;
      }

      id = R.id.serviceDiscription;
      TextView serviceDiscription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDiscription == null) {
        break missingId;
      }

      id = R.id.serviceInfo;
      TextView serviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfo == null) {
        break missingId;
      }

      id = R.id.serviceMagsad;
      TextView serviceMagsad = ViewBindings.findChildViewById(rootView, id);
      if (serviceMagsad == null) {
        break missingId;
      }

      id = R.id.servicePrice;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.vhiecleTypeIcon;
      AppImageView vhiecleTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (vhiecleTypeIcon == null) {
        break missingId;
      }

      id = R.id.vhiecleTypeName;
      TextView vhiecleTypeName = ViewBindings.findChildViewById(rootView, id);
      if (vhiecleTypeName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view, which is what lets every field be
      // declared NonNull.
      return new ActivityMapBinding((CoordinatorLayout) rootView, backBtn, confirmBtn,
          deliverySection, directionBtn, finalizeRequestSection, main, map, proviencesBtn,
          requestPriceTv, serviceDiscription, serviceInfo, serviceMagsad, servicePrice,
          vhiecleTypeIcon, vhiecleTypeName);
    }
    // getResourceName turns the numeric id back into package:type/entry form, so a failed lookup
    // of R.id.map gives a message ending in id/map instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
