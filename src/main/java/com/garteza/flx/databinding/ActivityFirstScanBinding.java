/*
 * Exposes the five views of the activity_first_scan layout: two Lottie animations, two
 * ConstraintLayouts and an image. An inflate overload creates the tree and passes its root to
 * bind. bind finds each child by id and builds the instance, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garteza.flx.R;

public final class ActivityFirstScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationCpu;

  @NonNull
  public final LottieAnimationView animationFolder;

  @NonNull
  public final ConstraintLayout layoutScan;

  @NonNull
  public final ConstraintLayout layoutScanFolder;

  @NonNull
  public final ImageView scanBg;

  /**
   * Private, so instances come only from bind, where each argument has already been checked
   * against null.
   */
  private ActivityFirstScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationCpu, @NonNull LottieAnimationView animationFolder,
      @NonNull ConstraintLayout layoutScan, @NonNull ConstraintLayout layoutScanFolder,
      @NonNull ImageView scanBg) {
    this.rootView = rootView;
    this.animationCpu = animationCpu;
    this.animationFolder = animationFolder;
    this.layoutScan = layoutScan;
    this.layoutScanFolder = layoutScanFolder;
    this.scanBg = scanBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here; the false flag makes the inflater return the layout
    // root, which is then attached manually if requested, with parent required to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_first_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Five ids are tried in field order. Because id is written before each lookup, a missing
    // layout_scan_folder, say, leaves the block with id equal to R.id.layout_scan_folder, after
    // animation_cpu, animation_folder and layout_scan have all resolved.
    missingId: {
      id = R.id.animation_cpu;
      LottieAnimationView animationCpu = ViewBindings.findChildViewById(rootView, id);
      if (animationCpu == null) {
        break missingId;
      }

      id = R.id.animation_folder;
      LottieAnimationView animationFolder = ViewBindings.findChildViewById(rootView, id);
      if (animationFolder == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      ConstraintLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.layout_scan_folder;
      ConstraintLayout layoutScanFolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanFolder == null) {
        break missingId;
      }

      id = R.id.scan_bg;
      ImageView scanBg = ViewBindings.findChildViewById(rootView, id);
      if (scanBg == null) {
        break missingId;
      }

      // All five views were found; rootView must itself be a ConstraintLayout for this cast to
      // succeed.
      return new ActivityFirstScanBinding((ConstraintLayout) rootView, animationCpu,
          animationFolder, layoutScan, layoutScanFolder, scanBg);
    }
    // Reached only through a break; the id is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
