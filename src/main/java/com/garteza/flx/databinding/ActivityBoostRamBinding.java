/*
 * Binds the eleven required children of the activity_boost_ram layout to final fields. inflate
 * inflates without attaching, optionally adds the root to a parent, then calls bind. bind looks
 * ids up in constructor order and builds the object only when every one is present. The first
 * absent id ends the search and is named in a NullPointerException.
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

public final class ActivityBoostRamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animSuccess;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LottieAnimationView boostAnimation;

  @NonNull
  public final TextView boostTips;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout layoutBoost;

  @NonNull
  public final ConstraintLayout layoutScan;

  @NonNull
  public final ConstraintLayout layoutSuccessJump;

  @NonNull
  public final ImageView scanBg;

  @NonNull
  public final TextView scanTip;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Private and unchecked; bind passes each view only after a non-null lookup, so the NonNull
   * annotations hold for every instance.
   */
  private ActivityBoostRamBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animSuccess, @NonNull LottieAnimationView animation,
      @NonNull LottieAnimationView boostAnimation, @NonNull TextView boostTips, @NonNull Button btnOk,
      @NonNull ConstraintLayout layoutBoost, @NonNull ConstraintLayout layoutScan,
      @NonNull ConstraintLayout layoutSuccessJump, @NonNull ImageView scanBg,
      @NonNull TextView scanTip, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.animSuccess = animSuccess;
    this.animation = animation;
    this.boostAnimation = boostAnimation;
    this.boostTips = boostTips;
    this.btnOk = btnOk;
    this.layoutBoost = layoutBoost;
    this.layoutScan = layoutScan;
    this.layoutSuccessJump = layoutSuccessJump;
    this.scanBg = scanBg;
    this.scanTip = scanTip;
    this.tvSuccess = tvSuccess;
  }

  /**
   * Returns the ConstraintLayout root given to bind, for use with setContentView or a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoostRamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoostRamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment, when requested, is the explicit addView below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_boost_ram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and that contains all eleven ids; for
   * example a tree lacking only scan_tip finds the first nine views, breaks at scan_tip with id
   * set to it, and never searches tv_success.
   */
  @NonNull
  public static ActivityBoostRamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Each null check breaks out of this block to the error path; only when all lookups pass does
    // the return inside it run.
    missingId: {
      id = R.id.anim_success;
      // The result is cast to the variable's type, so a view with the right id but another class
      // fails with ClassCastException rather than the missing-view message.
      LottieAnimationView animSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animSuccess == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.boost_animation;
      LottieAnimationView boostAnimation = ViewBindings.findChildViewById(rootView, id);
      if (boostAnimation == null) {
        break missingId;
      }

      id = R.id.boost_tips;
      TextView boostTips = ViewBindings.findChildViewById(rootView, id);
      if (boostTips == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_boost;
      ConstraintLayout layoutBoost = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoost == null) {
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

      id = R.id.scan_bg;
      ImageView scanBg = ViewBindings.findChildViewById(rootView, id);
      if (scanBg == null) {
        break missingId;
      }

      id = R.id.scan_tip;
      TextView scanTip = ViewBindings.findChildViewById(rootView, id);
      if (scanTip == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Casting the root happens last, so a root that is not a ConstraintLayout is detected only
      // after all eleven children are found.
      return new ActivityBoostRamBinding((ConstraintLayout) rootView, animSuccess, animation,
          boostAnimation, boostTips, btnOk, layoutBoost, layoutScan, layoutSuccessJump, scanBg,
          scanTip, tvSuccess);
    }
    // id still holds the absent id from the break, and getResourceName expands it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
