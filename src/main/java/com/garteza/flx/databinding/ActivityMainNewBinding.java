/*
 * Binds the main screen layout to typed fields. inflate builds the view tree from
 * activity_main_new and hands its root to bind. bind looks up twelve views by id and passes them,
 * with the root, to the private constructor. Every field is final and set once, so an instance
 * stays tied to the one tree it was built from. bind throws a NullPointerException naming the
 * first id it cannot find, and it needs a root that is a ConstraintLayout.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.garteza.flx.R;

public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reaches callers through getRoot, as the ViewBinding
   * interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBannerAdmob;

  @NonNull
  public final NativeAdLayout adBannerMeta;

  @NonNull
  public final CardView cardBatterySave;

  @NonNull
  public final CardView cardJunkClean;

  @NonNull
  public final CardView cardMemoryBoost;

  @NonNull
  public final CardView cardToolBox;

  @NonNull
  public final ConstraintLayout layoutBannerAd;

  @NonNull
  public final ImageView layoutBoost;

  @NonNull
  public final ConstraintLayout layoutFunctions;

  @NonNull
  public final ConstraintLayout layoutTopBlock;

  @NonNull
  public final TextView tvOptimize;

  @NonNull
  public final TextView tvRam;

  /**
   * The constructor is private, so instances come from bind, which has already checked that each
   * argument was found and is not null.
   */
  private ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerAdmob, @NonNull NativeAdLayout adBannerMeta,
      @NonNull CardView cardBatterySave, @NonNull CardView cardJunkClean,
      @NonNull CardView cardMemoryBoost, @NonNull CardView cardToolBox,
      @NonNull ConstraintLayout layoutBannerAd, @NonNull ImageView layoutBoost,
      @NonNull ConstraintLayout layoutFunctions, @NonNull ConstraintLayout layoutTopBlock,
      @NonNull TextView tvOptimize, @NonNull TextView tvRam) {
    this.rootView = rootView;
    this.adBannerAdmob = adBannerAdmob;
    this.adBannerMeta = adBannerMeta;
    this.cardBatterySave = cardBatterySave;
    this.cardJunkClean = cardJunkClean;
    this.cardMemoryBoost = cardMemoryBoost;
    this.cardToolBox = cardToolBox;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutBoost = layoutBoost;
    this.layoutFunctions = layoutFunctions;
    this.layoutTopBlock = layoutTopBlock;
    this.tvOptimize = tvOptimize;
    this.tvRam = tvRam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // without adding the view. The add is done by hand below, so bind gets the layout root itself
    // rather than the parent that a true flag would return.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup takes its result type from the assignment target. A view that has this id but
      // a different class fails with a ClassCastException, not with the missing-view error.
      id = R.id.ad_banner_admob;
      FrameLayout adBannerAdmob = ViewBindings.findChildViewById(rootView, id);
      if (adBannerAdmob == null) {
        break missingId;
      }

      id = R.id.ad_banner_meta;
      NativeAdLayout adBannerMeta = ViewBindings.findChildViewById(rootView, id);
      if (adBannerMeta == null) {
        break missingId;
      }

      id = R.id.card_battery_save;
      CardView cardBatterySave = ViewBindings.findChildViewById(rootView, id);
      if (cardBatterySave == null) {
        break missingId;
      }

      id = R.id.card_junk_clean;
      CardView cardJunkClean = ViewBindings.findChildViewById(rootView, id);
      if (cardJunkClean == null) {
        break missingId;
      }

      id = R.id.card_memory_boost;
      CardView cardMemoryBoost = ViewBindings.findChildViewById(rootView, id);
      if (cardMemoryBoost == null) {
        break missingId;
      }

      id = R.id.card_tool_box;
      CardView cardToolBox = ViewBindings.findChildViewById(rootView, id);
      if (cardToolBox == null) {
        break missingId;
      }

      id = R.id.layout_banner_ad;
      ConstraintLayout layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }

      id = R.id.layout_boost;
      ImageView layoutBoost = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoost == null) {
        break missingId;
      }

      id = R.id.layout_functions;
      ConstraintLayout layoutFunctions = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunctions == null) {
        break missingId;
      }

      id = R.id.layout_top_block;
      ConstraintLayout layoutTopBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBlock == null) {
        break missingId;
      }

      id = R.id.tv_optimize;
      TextView tvOptimize = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimize == null) {
        break missingId;
      }

      id = R.id.tv_ram;
      TextView tvRam = ViewBindings.findChildViewById(rootView, id);
      if (tvRam == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityMainNewBinding((ConstraintLayout) rootView, adBannerAdmob, adBannerMeta,
          cardBatterySave, cardJunkClean, cardMemoryBoost, cardToolBox, layoutBannerAd, layoutBoost,
          layoutFunctions, layoutTopBlock, tvOptimize, tvRam);
    }
    // Reached only through a break, with id holding the lookup that returned null. The resource
    // name, in package:type/entry form, makes the message readable. The string shares its name
    // with the label, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
