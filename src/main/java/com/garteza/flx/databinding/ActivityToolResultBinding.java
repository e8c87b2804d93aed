/*
 * Wraps the inflated activity_tool_result layout and exposes each of its required child views as a
 * typed, non-null field. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind, and both paths end in bind. bind looks up all 34
 * child ids in a fixed order and builds the object only when every lookup succeeds; otherwise it
 * throws before any instance exists. The root must be a ConstraintLayout, because bind casts it to
 * that type for getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.garteza.flx.R;

/**
 * Instances exist only through bind, so a caller holding one can use every public field without
 * null checks.
 */
public final class ActivityToolResultBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot; bind casts it, so a layout
   * whose root is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Empty container typed as FrameLayout; nothing in this class adds views to it.
   */
  @NonNull
  public final FrameLayout adBannerAdmob;

  /**
   * Typed with the Meta Audience Network layout class, so that library must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final NativeAdLayout adBannerMeta;

  /**
   * Typed with the Google native templates view, which brings the same classpath requirement for
   * that library.
   */
  @NonNull
  public final TemplateView adViewMedium;

  @NonNull
  public final NestedScrollView contentBlock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBoost;

  @NonNull
  public final ImageView ivCpuCool;

  @NonNull
  public final ImageView ivJunk;

  @NonNull
  public final ConstraintLayout layoutBannerAd;

  @NonNull
  public final CardView layoutBattery;

  @NonNull
  public final CardView layoutBoostRam;

  @NonNull
  public final CardView layoutCoolDown;

  @NonNull
  public final ConstraintLayout layoutInviteRate;

  @NonNull
  public final CardView layoutJunk;

  @NonNull
  public final ConstraintLayout layoutStars;

  @NonNull
  public final ConstraintLayout layoutTips;

  @NonNull
  public final TextView rateTips;

  @NonNull
  public final TextView resultTips;

  /**
   * score1 to score5 are five separate ImageViews, each looked up and required on its own; no code
   * here groups them or sets their images.
   */
  @NonNull
  public final ImageView score1;

  @NonNull
  public final ImageView score2;

  @NonNull
  public final ImageView score3;

  @NonNull
  public final ImageView score4;

  @NonNull
  public final ImageView score5;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryTips;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvBoostTips;

  @NonNull
  public final TextView tvCpuCool;

  @NonNull
  public final TextView tvCpuCoolTips;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvJunk;

  @NonNull
  public final TextView tvJunkTips;

  /**
   * Private, so only bind can call it. Arguments arrive in the same order as the lookups in bind,
   * and each is stored unchanged.
   */
  private ActivityToolResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerAdmob, @NonNull NativeAdLayout adBannerMeta,
      @NonNull TemplateView adViewMedium, @NonNull NestedScrollView contentBlock,
      @NonNull ImageView ivBack, @NonNull ImageView ivBattery, @NonNull ImageView ivBoost,
      @NonNull ImageView ivCpuCool, @NonNull ImageView ivJunk,
      @NonNull ConstraintLayout layoutBannerAd, @NonNull CardView layoutBattery,
      @NonNull CardView layoutBoostRam, @NonNull CardView layoutCoolDown,
      @NonNull ConstraintLayout layoutInviteRate, @NonNull CardView layoutJunk,
      @NonNull ConstraintLayout layoutStars, @NonNull ConstraintLayout layoutTips,
      @NonNull TextView rateTips, @NonNull TextView resultTips, @NonNull ImageView score1,
      @NonNull ImageView score2, @NonNull ImageView score3, @NonNull ImageView score4,
      @NonNull ImageView score5, @NonNull TextView titleText, @NonNull TextView tvBattery,
      @NonNull TextView tvBatteryTips, @NonNull TextView tvBoost, @NonNull TextView tvBoostTips,
      @NonNull TextView tvCpuCool, @NonNull TextView tvCpuCoolTips, @NonNull TextView tvInvite,
      @NonNull TextView tvJunk, @NonNull TextView tvJunkTips) {
    this.rootView = rootView;
    this.adBannerAdmob = adBannerAdmob;
    this.adBannerMeta = adBannerMeta;
    this.adViewMedium = adViewMedium;
    this.contentBlock = contentBlock;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBoost = ivBoost;
    this.ivCpuCool = ivCpuCool;
    this.ivJunk = ivJunk;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutBattery = layoutBattery;
    this.layoutBoostRam = layoutBoostRam;
    this.layoutCoolDown = layoutCoolDown;
    this.layoutInviteRate = layoutInviteRate;
    this.layoutJunk = layoutJunk;
    this.layoutStars = layoutStars;
    this.layoutTips = layoutTips;
    this.rateTips = rateTips;
    this.resultTips = resultTips;
    this.score1 = score1;
    this.score2 = score2;
    this.score3 = score3;
    this.score4 = score4;
    this.score5 = score5;
    this.titleText = titleText;
    this.tvBattery = tvBattery;
    this.tvBatteryTips = tvBatteryTips;
    this.tvBoost = tvBoost;
    this.tvBoostTips = tvBoostTips;
    this.tvCpuCool = tvCpuCool;
    this.tvCpuCoolTips = tvCpuCoolTips;
    this.tvInvite = tvInvite;
    this.tvJunk = tvJunk;
    this.tvJunkTips = tvJunkTips;
  }

  /**
   * Returns the exact view that was passed to bind, not a copy, so attaching or detaching it
   * affects the live hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_* attributes get no parent to resolve against
   * and are ignored, so use the other overload when the result goes into an existing container.
   */
  @NonNull
  public static ActivityToolResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityToolResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root receives layout
    // params from it.
    View root = inflater.inflate(R.layout.activity_tool_result, parent, false);
    // Attaching by hand afterwards adds the same root that bind will then wrap, so both paths
    // yield one view object.
    if (attachToParent) {
      parent.addView(root);
    }
    // Funnels inflation into the same lookup and validation path used for views the caller
    // inflated itself.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, for example a root the caller inflated
   * earlier. It fails fast on the first missing view rather than collecting every gap.
   */
  @NonNull
  public static ActivityToolResultBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it is exactly the id that
    // could not be found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it without
    // repeating the throw 34 times.
    missingId: {
      id = R.id.ad_banner_admob;
      // The result type comes from the assignment target, so a view with this id but an
      // incompatible class fails with ClassCastException instead of returning null.
      FrameLayout adBannerAdmob = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists below rootView; each later check follows
      // the same pattern.
      if (adBannerAdmob == null) {
        break missingId;
      }

      id = R.id.ad_banner_meta;
      NativeAdLayout adBannerMeta = ViewBindings.findChildViewById(rootView, id);
      if (adBannerMeta == null) {
        break missingId;
      }

      id = R.id.adViewMedium;
      TemplateView adViewMedium = ViewBindings.findChildViewById(rootView, id);
      if (adViewMedium == null) {
        break missingId;
      }

      id = R.id.content_block;
      NestedScrollView contentBlock = ViewBindings.findChildViewById(rootView, id);
      if (contentBlock == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_boost;
      ImageView ivBoost = ViewBindings.findChildViewById(rootView, id);
      if (ivBoost == null) {
        break missingId;
      }

      id = R.id.iv_cpu_cool;
      ImageView ivCpuCool = ViewBindings.findChildViewById(rootView, id);
      if (ivCpuCool == null) {
        break missingId;
      }

      id = R.id.iv_junk;
      ImageView ivJunk = ViewBindings.findChildViewById(rootView, id);
      if (ivJunk == null) {
        break missingId;
      }

      // Example of stopping early: if layout_junk were absent, the 14 lookups before it succeed,
      // the break leaves id equal to R.id.layout_junk, and the error message names that entry.
      id = R.id.layout_banner_ad;
      ConstraintLayout layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }

      id = R.id.layout_battery;
      CardView layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }

      id = R.id.layout_boost_ram;
      CardView layoutBoostRam = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoostRam == null) {
        break missingId;
      }

      id = R.id.layout_cool_down;
      CardView layoutCoolDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoolDown == null) {
        break missingId;
      }

      id = R.id.layout_invite_rate;
      ConstraintLayout layoutInviteRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteRate == null) {
        break missingId;
      }

      id = R.id.layout_junk;
      CardView layoutJunk = ViewBindings.findChildViewById(rootView, id);
      if (layoutJunk == null) {
        break missingId;
      }

      id = R.id.layout_stars;
      ConstraintLayout layoutStars = ViewBindings.findChildViewById(rootView, id);
      if (layoutStars == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      ConstraintLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.rate_tips;
      TextView rateTips = ViewBindings.findChildViewById(rootView, id);
      if (rateTips == null) {
        break missingId;
      }

      id = R.id.result_tips;
      TextView resultTips = ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      // The five score views are required one by one, so removing any single one from the layout
      // makes bind throw even when the other four are present.
      id = R.id.score_1;
      ImageView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score_2;
      ImageView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score_3;
      ImageView score3 = ViewBindings.findChildViewById(rootView, id);
      if (score3 == null) {
        break missingId;
      }

      id = R.id.score_4;
      ImageView score4 = ViewBindings.findChildViewById(rootView, id);
      if (score4 == null) {
        break missingId;
      }

      id = R.id.score_5;
      ImageView score5 = ViewBindings.findChildViewById(rootView, id);
      if (score5 == null) {
        break missingId;
      }

      // This id is written in camelCase, not snake_case like most others, and it must match the
      // layout's id spelling exactly for the lookup to succeed.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_tips;
      TextView tvBatteryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTips == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      TextView tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_boost_tips;
      TextView tvBoostTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostTips == null) {
        break missingId;
      }

      id = R.id.tv_cpu_cool;
      TextView tvCpuCool = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuCool == null) {
        break missingId;
      }

      id = R.id.tv_cpu_cool_tips;
      TextView tvCpuCoolTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuCoolTips == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_junk;
      TextView tvJunk = ViewBindings.findChildViewById(rootView, id);
      if (tvJunk == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 34 child views were found.
      id = R.id.tv_junk_tips;
      TextView tvJunkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkTips == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityToolResultBinding((ConstraintLayout) rootView, adBannerAdmob, adBannerMeta,
          adViewMedium, contentBlock, ivBack, ivBattery, ivBoost, ivCpuCool, ivJunk,
          layoutBannerAd, layoutBattery, layoutBoostRam, layoutCoolDown, layoutInviteRate,
          layoutJunk, layoutStars, layoutTips, rateTips, resultTips, score1, score2, score3, score4,
          score5, titleText, tvBattery, tvBatteryTips, tvBoost, tvBoostTips, tvCpuCool,
          tvCpuCoolTips, tvInvite, tvJunk, tvJunkTips);
    }
    // Reached only through a break, so id is the failing lookup. getResourceName returns the full
    // name in package:type/entry form, such as com.garteza.flx:id/layout_junk.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type receive a message naming the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
