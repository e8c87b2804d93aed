/*
 * Binds the activity_cool_down layout to typed fields holding two Lottie animations, two images,
 * three ConstraintLayouts, a button and a text view. Inflating leads straight into bind, which
 * resolves each id in turn. The instance is built only when every view exists, and the first
 * absent one raises a NullPointerException with its resource name. The root passed to bind is kept
 * privately and returned by getRoot.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garteza.flx.R;

public final class ActivityCoolDownBinding implements ViewBinding {
  /**
   * The view bind was called with, kept as a ConstraintLayout by the cast in bind and exposed only
   * via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animSuccess;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView cpuCoolBg;

  @NonNull
  public final ImageView cpuCoolFan;

  @NonNull
  public final ConstraintLayout layoutFan;

  @NonNull
  public final ConstraintLayout layoutScan;

  @NonNull
  public final ConstraintLayout layoutSuccessJump;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Only bind calls this, after confirming each view is non-null, so callers may use every public
   * field without null checks.
   */
  private ActivityCoolDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animSuccess, @NonNull LottieAnimationView animation,
      @NonNull Button btnOk, @NonNull ImageView cpuCoolBg, @NonNull ImageView cpuCoolFan,
      @NonNull ConstraintLayout layoutFan, @NonNull ConstraintLayout layoutScan,
      @NonNull ConstraintLayout layoutSuccessJump, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.animSuccess = animSuccess;
    this.animation = animation;
    this.btnOk = btnOk;
    this.cpuCoolBg = cpuCoolBg;
    this.cpuCoolFan = cpuCoolFan;
    this.layoutFan = layoutFan;
    this.layoutScan = layoutScan;
    this.layoutSuccessJump = layoutSuccessJump;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoolDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached: no parent supplies layout params and nothing is added to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoolDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the layout root, not parent. Parent
    // still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_cool_down, parent, false);
    if (attachToParent) {
      // Adding by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoolDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, and id is reassigned before each one, so the first null leaves
    // id naming that view. For example, with anim_success, animation, btn_ok and cpu_cool_bg
    // present but cpu_cool_fan absent, the break leaves id as R.id.cpu_cool_fan, and the later
    // checks never run.
    missingId: {
      id = R.id.anim_success;
      LottieAnimationView animSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animSuccess == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cpu_cool_bg;
      ImageView cpuCoolBg = ViewBindings.findChildViewById(rootView, id);
      if (cpuCoolBg == null) {
        break missingId;
      }

      id = R.id.cpu_cool_fan;
      ImageView cpuCoolFan = ViewBindings.findChildViewById(rootView, id);
      if (cpuCoolFan == null) {
        break missingId;
      }

      id = R.id.layout_fan;
      ConstraintLayout layoutFan = ViewBindings.findChildViewById(rootView, id);
      if (layoutFan == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      ConstraintLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.layout_success_jump;
      ConstraintLayout layoutSuccessJump = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccessJump == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Only reached when no break happened; the cast requires the root view to be a
      // ConstraintLayout.
      return new ActivityCoolDownBinding((ConstraintLayout) rootView, animSuccess, animation,
          btnOk, cpuCoolBg, cpuCoolFan, layoutFan, layoutScan, layoutSuccessJump, tvSuccess);
    }
    // The numeric id is turned into a readable resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
