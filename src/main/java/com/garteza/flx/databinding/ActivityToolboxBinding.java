/*
 * Ties the toolbox screen's layout, R.layout.activity_toolbox, to typed references, one per view
 * ID, so callers reach each card, icon, label and ad container without looking views up
 * themselves. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * every ID in a fixed order and calls the private constructor only when all of them are present;
 * otherwise it throws a NullPointerException naming the first missing ID. A caller that already
 * holds an inflated tree can call bind directly. Every field of an instance points into the one
 * tree whose root getRoot returns, and none of them changes afterwards.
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
import com.garteza.flx.R;

/**
 * Every instance comes from bind, the only caller of the private constructor. bind reaches the
 * constructor only after all thirty-five lookups return non-null, so no field of a live instance
 * is ever null.
 */
public final class ActivityToolboxBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This FrameLayout and the NativeAdLayout below are two separate containers of different types.
   * bind requires both, so removing either ID from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout adBannerAdmob;

  @NonNull
  public final NativeAdLayout adBannerMeta;

  @NonNull
  public final CardView appManagerCard;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final NestedScrollView contentBlock;

  @NonNull
  public final CardView cpuCoolerCard;

  @NonNull
  public final CardView flashLightCard;

  @NonNull
  public final ImageView ivAppManager;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMoreApps;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivSnow;

  @NonNull
  public final ImageView ivToolbar;

  @NonNull
  public final ImageView ivToolbarSwitch;

  /**
   * A nested ConstraintLayout distinct from rootView. bind finds it by its own ID, not through the
   * root cast.
   */
  @NonNull
  public final ConstraintLayout layoutBannerAd;

  @NonNull
  public final CardView moreAppsCard;

  @NonNull
  public final CardView notifyToolbarCard;

  @NonNull
  public final CardView photoLockCard;

  @NonNull
  public final CardView privacyPolicyCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAppManagerTip;

  @NonNull
  public final TextView tvAppManagerTitle;

  @NonNull
  public final TextView tvCpuCoolerTip;

  @NonNull
  public final TextView tvCpuCoolerTitle;

  @NonNull
  public final TextView tvFlashLightTip;

  @NonNull
  public final TextView tvFlashLightTitle;

  @NonNull
  public final TextView tvMoreAppsTip;

  @NonNull
  public final TextView tvMoreAppsTitle;

  @NonNull
  public final TextView tvPhotoLockTitle;

  @NonNull
  public final TextView tvPhotoLockTitleTip;

  @NonNull
  public final TextView tvPrivacyPolicyTip;

  @NonNull
  public final TextView tvPrivacyPolicyTitle;

  @NonNull
  public final TextView tvToolbarTip;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Stores the references exactly as given and checks nothing, relying on bind's null checks. Many
   * parameters share a type; for example, there are fifteen TextViews. Swapping two same-typed
   * arguments at the single call in bind would still compile, but it would bind the wrong labels.
   */
  private ActivityToolboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerAdmob, @NonNull NativeAdLayout adBannerMeta,
      @NonNull CardView appManagerCard, @NonNull ImageView backIcon,
      @NonNull NestedScrollView contentBlock, @NonNull CardView cpuCoolerCard,
      @NonNull CardView flashLightCard, @NonNull ImageView ivAppManager,
      @NonNull ImageView ivFlashLight, @NonNull ImageView ivLock, @NonNull ImageView ivMoreApps,
      @NonNull ImageView ivPrivacyPolicy, @NonNull ImageView ivSnow, @NonNull ImageView ivToolbar,
      @NonNull ImageView ivToolbarSwitch, @NonNull ConstraintLayout layoutBannerAd,
      @NonNull CardView moreAppsCard, @NonNull CardView notifyToolbarCard,
      @NonNull CardView photoLockCard, @NonNull CardView privacyPolicyCard,
      @NonNull TextView titleText, @NonNull TextView tvAppManagerTip,
      @NonNull TextView tvAppManagerTitle, @NonNull TextView tvCpuCoolerTip,
      @NonNull TextView tvCpuCoolerTitle, @NonNull TextView tvFlashLightTip,
      @NonNull TextView tvFlashLightTitle, @NonNull TextView tvMoreAppsTip,
      @NonNull TextView tvMoreAppsTitle, @NonNull TextView tvPhotoLockTitle,
      @NonNull TextView tvPhotoLockTitleTip, @NonNull TextView tvPrivacyPolicyTip,
      @NonNull TextView tvPrivacyPolicyTitle, @NonNull TextView tvToolbarTip,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.adBannerAdmob = adBannerAdmob;
    this.adBannerMeta = adBannerMeta;
    this.appManagerCard = appManagerCard;
    this.backIcon = backIcon;
    this.contentBlock = contentBlock;
    this.cpuCoolerCard = cpuCoolerCard;
    this.flashLightCard = flashLightCard;
    this.ivAppManager = ivAppManager;
    this.ivFlashLight = ivFlashLight;
    this.ivLock = ivLock;
    this.ivMoreApps = ivMoreApps;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivSnow = ivSnow;
    this.ivToolbar = ivToolbar;
    this.ivToolbarSwitch = ivToolbarSwitch;
    this.layoutBannerAd = layoutBannerAd;
    this.moreAppsCard = moreAppsCard;
    this.notifyToolbarCard = notifyToolbarCard;
    this.photoLockCard = photoLockCard;
    this.privacyPolicyCard = privacyPolicyCard;
    this.titleText = titleText;
    this.tvAppManagerTip = tvAppManagerTip;
    this.tvAppManagerTitle = tvAppManagerTitle;
    this.tvCpuCoolerTip = tvCpuCoolerTip;
    this.tvCpuCoolerTitle = tvCpuCoolerTitle;
    this.tvFlashLightTip = tvFlashLightTip;
    this.tvFlashLightTitle = tvFlashLightTitle;
    this.tvMoreAppsTip = tvMoreAppsTip;
    this.tvMoreAppsTitle = tvMoreAppsTitle;
    this.tvPhotoLockTitle = tvPhotoLockTitle;
    this.tvPhotoLockTitleTip = tvPhotoLockTitleTip;
    this.tvPrivacyPolicyTip = tvPrivacyPolicyTip;
    this.tvPrivacyPolicyTitle = tvPrivacyPolicyTitle;
    this.tvToolbarTip = tvToolbarTip;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the same view bind received, typed as ConstraintLayout. When inflate was called
   * without attaching, this is the view the caller must add to a window or parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout parameters from. The root
   * element's layout_ attributes are therefore not applied until the caller adds the root
   * somewhere with parameters of its own.
   */
  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given a parent, the inflater uses it only to create the root's layout parameters.
   * Attaching is done here through addView, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps LayoutInflater from attaching. That way it returns the layout's own top view
    // rather than parent, which is the view bind needs as its root.
    View root = inflater.inflate(R.layout.activity_toolbox, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws, the incomplete tree stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has already been inflated. Lookups run in declaration order and stop at
   * the first miss. Each lookup also casts implicitly to its local's type, so a view with the
   * right ID but a different class fails with ClassCastException instead of taking the missing-ID
   * path.
   */
  @NonNull
  public static ActivityToolboxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw below, with id still holding the failing ID. The success path leaves by return and
    // never reaches the throw.
    missingId: {
      id = R.id.ad_banner_admob;
      FrameLayout adBannerAdmob = ViewBindings.findChildViewById(rootView, id);
      if (adBannerAdmob == null) {
        break missingId;
      }

      // Example: if the layout lacks ad_banner_meta, the first lookup succeeds and id is then set
      // to R.id.ad_banner_meta here. That lookup returns null, the break leaves id at that value,
      // and the message names ad_banner_meta; none of the later lookups run.
      id = R.id.ad_banner_meta;
      NativeAdLayout adBannerMeta = ViewBindings.findChildViewById(rootView, id);
      if (adBannerMeta == null) {
        break missingId;
      }

      id = R.id.app_manager_card;
      CardView appManagerCard = ViewBindings.findChildViewById(rootView, id);
      if (appManagerCard == null) {
        break missingId;
      }

      // IDs here mix camelCase, such as backIcon and titleText, with snake_case. Each constant
      // must match the layout's android:id spelling exactly, or the lookup returns null and bind
      // throws.
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.content_block;
      NestedScrollView contentBlock = ViewBindings.findChildViewById(rootView, id);
      if (contentBlock == null) {
        break missingId;
      }

      id = R.id.cpu_cooler_card;
      CardView cpuCoolerCard = ViewBindings.findChildViewById(rootView, id);
      if (cpuCoolerCard == null) {
        break missingId;
      }

      id = R.id.flash_light_card;
      CardView flashLightCard = ViewBindings.findChildViewById(rootView, id);
      if (flashLightCard == null) {
        break missingId;
      }

      id = R.id.iv_app_manager;
      ImageView ivAppManager = ViewBindings.findChildViewById(rootView, id);
      if (ivAppManager == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      ImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_more_apps;
      ImageView ivMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreApps == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_snow;
      ImageView ivSnow = ViewBindings.findChildViewById(rootView, id);
      if (ivSnow == null) {
        break missingId;
      }

      id = R.id.iv_toolbar;
      ImageView ivToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbar == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_switch;
      ImageView ivToolbarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSwitch == null) {
        break missingId;
      }

      // A lookup that fails this far down still reports only its own ID. Earlier successful
      // lookups are discarded, because no instance is created.
      id = R.id.layout_banner_ad;
      ConstraintLayout layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }

      id = R.id.more_apps_card;
      CardView moreAppsCard = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsCard == null) {
        break missingId;
      }

      id = R.id.notify_toolbar_card;
      CardView notifyToolbarCard = ViewBindings.findChildViewById(rootView, id);
      if (notifyToolbarCard == null) {
        break missingId;
      }

      id = R.id.photo_lock_card;
      CardView photoLockCard = ViewBindings.findChildViewById(rootView, id);
      if (photoLockCard == null) {
        break missingId;
      }

      id = R.id.privacy_policy_card;
      CardView privacyPolicyCard = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCard == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_app_manager_tip;
      TextView tvAppManagerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAppManagerTip == null) {
        break missingId;
      }

      id = R.id.tv_app_manager_title;
      TextView tvAppManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppManagerTitle == null) {
        break missingId;
      }

      id = R.id.tv_cpu_cooler_tip;
      TextView tvCpuCoolerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuCoolerTip == null) {
        break missingId;
      }

      id = R.id.tv_cpu_cooler_title;
      TextView tvCpuCoolerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuCoolerTitle == null) {
        break missingId;
      }

      id = R.id.tv_flash_light_tip;
      TextView tvFlashLightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashLightTip == null) {
        break missingId;
      }

      id = R.id.tv_flash_light_title;
      TextView tvFlashLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashLightTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_apps_tip;
      TextView tvMoreAppsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAppsTip == null) {
        break missingId;
      }

      id = R.id.tv_more_apps_title;
      TextView tvMoreAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAppsTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_lock_title;
      TextView tvPhotoLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLockTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_lock_title_tip;
      TextView tvPhotoLockTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLockTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_tip;
      TextView tvPrivacyPolicyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTip == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_title;
      TextView tvPrivacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_tip;
      TextView tvToolbarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTip == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below proves that all thirty-five IDs resolved to views
      // of the expected types.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A root of another type with all
      // its children present therefore fails here with ClassCastException, not with the
      // missing-view message.
      return new ActivityToolboxBinding((ConstraintLayout) rootView, adBannerAdmob, adBannerMeta,
          appManagerCard, backIcon, contentBlock, cpuCoolerCard, flashLightCard, ivAppManager,
          ivFlashLight, ivLock, ivMoreApps, ivPrivacyPolicy, ivSnow, ivToolbar, ivToolbarSwitch,
          layoutBannerAd, moreAppsCard, notifyToolbarCard, photoLockCard, privacyPolicyCard,
          titleText, tvAppManagerTip, tvAppManagerTitle, tvCpuCoolerTip, tvCpuCoolerTitle,
          tvFlashLightTip, tvFlashLightTitle, tvMoreAppsTip, tvMoreAppsTitle, tvPhotoLockTitle,
          tvPhotoLockTitleTip, tvPrivacyPolicyTip, tvPrivacyPolicyTitle, tvToolbarTip,
          tvToolbarTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, so
    // the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. No partial binding is
    // ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
