/*
 * Holds typed references to the seven views of the activity_flash_light layout: three images, two
 * text views and two ConstraintLayouts. Inflating produces a root that bind searches for each id
 * in a fixed order. The constructor runs only after every lookup has returned a view, and
 * otherwise a NullPointerException reports the first missing id. getRoot returns the
 * ConstraintLayout root handed to bind.
 */
package com.garteza.flx.databinding;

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

import com.garteza.flx.R;

public final class ActivityFlashLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView btnPlaceHolder;

  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final ConstraintLayout down;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout top;

  /**
   * Private; bind is its only caller and passes views it has already null-checked, which keeps all
   * seven public fields non-null.
   */
  private ActivityFlashLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView btnPlaceHolder, @NonNull ImageView btnSwitch,
      @NonNull ConstraintLayout down, @NonNull TextView tips, @NonNull TextView titleText,
      @NonNull ConstraintLayout top) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btnPlaceHolder = btnPlaceHolder;
    this.btnSwitch = btnSwitch;
    this.down = down;
    this.tips = tips;
    this.titleText = titleText;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, not parent, so bind searches the
    // right tree; parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_flash_light, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is backIcon, btn_place_holder, btn_switch, down, tips, titleText, top. If tips is
    // absent, the four earlier lookups succeed and the break leaves id equal to R.id.tips, so the
    // exception names tips even if titleText or top are missing too.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btn_place_holder;
      ImageView btnPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceHolder == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.down;
      ConstraintLayout down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Only reached after all seven views were found; the root view must be a ConstraintLayout or
      // the cast throws.
      return new ActivityFlashLightBinding((ConstraintLayout) rootView, backIcon, btnPlaceHolder,
          btnSwitch, down, tips, titleText, top);
    }
    // The numeric id is turned into its resource name only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
