/*
 * Gives typed access to the five views of the activity_loading layout: two text views, a
 * ConstraintLayout, a Lottie animation and an image. Either inflate overload creates the tree and
 * passes its root to bind. bind checks each id in order and builds the instance only once all are
 * present, throwing a NullPointerException with the first missing id's name otherwise.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garteza.flx.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ConstraintLayout layoutLoadingTips;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final TextView loadingTips;

  @NonNull
  public final ImageView logo;

  /**
   * Private, so every instance comes from bind with arguments already known to be non-null.
   */
  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull ConstraintLayout layoutLoadingTips, @NonNull LottieAnimationView loadingAnim,
      @NonNull TextView loadingTips, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.appName = appName;
    this.layoutLoadingTips = layoutLoadingTips;
    this.loadingAnim = loadingAnim;
    this.loadingTips = loadingTips;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may provide layout params, but the false flag makes inflate return the layout root
    // for bind; when attaching is requested afterwards, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order app_name, layout_loading_tips, loading_anim, loading_tips, logo. If
    // only logo is missing, the first four succeed and id ends as R.id.logo when the block exits.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.layout_loading_tips;
      ConstraintLayout layoutLoadingTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingTips == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.loading_tips;
      TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
      if (loadingTips == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Reached only with all five views found; rootView has to be a ConstraintLayout for the
      // cast.
      return new ActivityLoadingBinding((ConstraintLayout) rootView, appName, layoutLoadingTips,
          loadingAnim, loadingTips, logo);
    }
    // Only a failed lookup reaches here; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
