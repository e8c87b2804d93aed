/*
 * Binds the views of the activity_boost layout to typed, final fields so callers reach them
 * without repeated lookups. Callers either call inflate, which inflates the layout and hands its
 * root to bind, or call bind directly on an already inflated root. bind looks up every required
 * child id in a fixed order and builds the binding only when all of them are present. The first
 * absent id stops the search and is reported in a NullPointerException. The resulting object holds
 * no state beyond these references and the root returned by getRoot.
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

/**
 * Instances come only from the static factories below, since the constructor is private; each one
 * holds references into a single inflated view tree.
 */
public final class ActivityBoostBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot, which fulfils the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three Lottie animation views; each field, like every public field here, is assigned once in
   * the constructor and is non-null after a successful bind.
   */
  @NonNull
  public final LottieAnimationView animRecycle;

  @NonNull
  public final LottieAnimationView animSuccess;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView boostTips;

  @NonNull
  public final Button btnOk;

  /**
   * The six iv fields, like each group below, appear in the order bind looks them up and the
   * constructor takes them.
   */
  @NonNull
  public final ImageView ivAdCache;

  @NonNull
  public final ImageView ivAppCache;

  @NonNull
  public final ImageView ivAppService;

  @NonNull
  public final ImageView ivLogFile;

  @NonNull
  public final ImageView ivPictureCache;

  @NonNull
  public final ImageView ivSystemCache;

  /**
   * Eleven ConstraintLayout children, each found by its own id; they are distinct from rootView,
   * which is the layout they are searched under.
   */
  @NonNull
  public final ConstraintLayout layoutAdCache;

  @NonNull
  public final ConstraintLayout layoutAppCache;

  @NonNull
  public final ConstraintLayout layoutAppService;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutKill;

  @NonNull
  public final ConstraintLayout layoutLogFile;

  @NonNull
  public final ConstraintLayout layoutPictureCache;

  @NonNull
  public final ConstraintLayout layoutScan;

  @NonNull
  public final ConstraintLayout layoutSuccessJump;

  @NonNull
  public final ConstraintLayout layoutSystemCache;

  /**
   * The five lineBottom fields are declared as plain View, so any view class placed under those
   * ids binds without a cast failure.
   */
  @NonNull
  public final View lineBottomAdCache;

  @NonNull
  public final View lineBottomAppService;

  @NonNull
  public final View lineBottomLogFile;

  @NonNull
  public final View lineBottomPictureCache;

  @NonNull
  public final View lineBottomSystemCache;

  /**
   * lineTop and lineTopDot are typed as ConstraintLayout, not View, so the layout must declare
   * them as ConstraintLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout lineTop;

  @NonNull
  public final ConstraintLayout lineTopDot;

  /**
   * Nine text views; none is read or written here, so their contents are set entirely by callers.
   */
  @NonNull
  public final TextView tvAdCache;

  @NonNull
  public final TextView tvAppCache;

  @NonNull
  public final TextView tvAppRam;

  @NonNull
  public final TextView tvLogFile;

  @NonNull
  public final TextView tvPictureCache;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScanPercentage;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSystemCache;

  /**
   * Stores each argument without null checks; bind is the only caller and passes a value only
   * after confirming its lookup returned non-null, which is what makes the NonNull annotations
   * hold.
   */
  private ActivityBoostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animRecycle, @NonNull LottieAnimationView animSuccess,
      @NonNull LottieAnimationView animation, @NonNull TextView boostTips, @NonNull Button btnOk,
      @NonNull ImageView ivAdCache, @NonNull ImageView ivAppCache, @NonNull ImageView ivAppService,
      @NonNull ImageView ivLogFile, @NonNull ImageView ivPictureCache,
      @NonNull ImageView ivSystemCache, @NonNull ConstraintLayout layoutAdCache,
      @NonNull ConstraintLayout layoutAppCache, @NonNull ConstraintLayout layoutAppService,
      @NonNull ConstraintLayout layoutDetail, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout layoutKill, @NonNull ConstraintLayout layoutLogFile,
      @NonNull ConstraintLayout layoutPictureCache, @NonNull ConstraintLayout layoutScan,
      @NonNull ConstraintLayout layoutSuccessJump, @NonNull ConstraintLayout layoutSystemCache,
      @NonNull View lineBottomAdCache, @NonNull View lineBottomAppService,
      @NonNull View lineBottomLogFile, @NonNull View lineBottomPictureCache,
      @NonNull View lineBottomSystemCache, @NonNull ConstraintLayout lineTop,
      @NonNull ConstraintLayout lineTopDot, @NonNull TextView tvAdCache,
      @NonNull TextView tvAppCache, @NonNull TextView tvAppRam, @NonNull TextView tvLogFile,
      @NonNull TextView tvPictureCache, @NonNull TextView tvScan,
      @NonNull TextView tvScanPercentage, @NonNull TextView tvSuccess,
      @NonNull TextView tvSystemCache) {
    this.rootView = rootView;
    this.animRecycle = animRecycle;
    this.animSuccess = animSuccess;
    this.animation = animation;
    this.boostTips = boostTips;
    this.btnOk = btnOk;
    this.ivAdCache = ivAdCache;
    this.ivAppCache = ivAppCache;
    this.ivAppService = ivAppService;
    this.ivLogFile = ivLogFile;
    this.ivPictureCache = ivPictureCache;
    this.ivSystemCache = ivSystemCache;
    this.layoutAdCache = layoutAdCache;
    this.layoutAppCache = layoutAppCache;
    this.layoutAppService = layoutAppService;
    this.layoutDetail = layoutDetail;
    this.layoutHeader = layoutHeader;
    this.layoutKill = layoutKill;
    this.layoutLogFile = layoutLogFile;
    this.layoutPictureCache = layoutPictureCache;
    this.layoutScan = layoutScan;
    this.layoutSuccessJump = layoutSuccessJump;
    this.layoutSystemCache = layoutSystemCache;
    this.lineBottomAdCache = lineBottomAdCache;
    this.lineBottomAppService = lineBottomAppService;
    this.lineBottomLogFile = lineBottomLogFile;
    this.lineBottomPictureCache = lineBottomPictureCache;
    this.lineBottomSystemCache = lineBottomSystemCache;
    this.lineTop = lineTop;
    this.lineTopDot = lineTopDot;
    this.tvAdCache = tvAdCache;
    this.tvAppCache = tvAppCache;
    this.tvAppRam = tvAppRam;
    this.tvLogFile = tvLogFile;
    this.tvPictureCache = tvPictureCache;
    this.tvScan = tvScan;
    this.tvScanPercentage = tvScanPercentage;
    this.tvSuccess = tvSuccess;
    this.tvSystemCache = tvSystemCache;
  }

  /**
   * Returns the same root that was passed to bind, so for inflate callers it is the freshly
   * inflated activity_boost tree, ready to pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a container and is never
   * attached, so the caller must place getRoot in a window or view itself.
   */
  @NonNull
  public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here and the explicit addView below does the attaching; bind then runs on the root whether
    // or not it was attached.
    View root = inflater.inflate(R.layout.activity_boost, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because parent.addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout and that contains all 38
   * required ids; the fields are final, so the binding reflects the tree as it was at this call.
   */
  @NonNull
  public static ActivityBoostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it, skipping the
    // constructor; the block ends in a return, so control reaches the error path only through a
    // break.
    missingId: {
      // Lookups run in constructor order and stop at the first absent id, so one missing view is
      // reported per call: if anim_recycle exists but anim_success does not, id holds
      // anim_success's value when the break fires, and animation and every later id are never
      // searched.
      id = R.id.anim_recycle;
      // findChildViewById searches below rootView and the result is cast to the declared variable
      // type, so a view that exists under the right id but has an incompatible class fails with a
      // ClassCastException here rather than with the missing-view message.
      LottieAnimationView animRecycle = ViewBindings.findChildViewById(rootView, id);
      if (animRecycle == null) {
        break missingId;
      }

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

      id = R.id.iv_ad_cache;
      ImageView ivAdCache = ViewBindings.findChildViewById(rootView, id);
      if (ivAdCache == null) {
        break missingId;
      }

      id = R.id.iv_app_cache;
      ImageView ivAppCache = ViewBindings.findChildViewById(rootView, id);
      if (ivAppCache == null) {
        break missingId;
      }

      id = R.id.iv_app_service;
      ImageView ivAppService = ViewBindings.findChildViewById(rootView, id);
      if (ivAppService == null) {
        break missingId;
      }

      id = R.id.iv_log_file;
      ImageView ivLogFile = ViewBindings.findChildViewById(rootView, id);
      if (ivLogFile == null) {
        break missingId;
      }

      id = R.id.iv_picture_cache;
      ImageView ivPictureCache = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureCache == null) {
        break missingId;
      }

      id = R.id.iv_system_cache;
      ImageView ivSystemCache = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemCache == null) {
        break missingId;
      }

      id = R.id.layout_ad_cache;
      ConstraintLayout layoutAdCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdCache == null) {
        break missingId;
      }

      id = R.id.layout_app_cache;
      ConstraintLayout layoutAppCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppCache == null) {
        break missingId;
      }

      id = R.id.layout_app_service;
      ConstraintLayout layoutAppService = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppService == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_kill;
      ConstraintLayout layoutKill = ViewBindings.findChildViewById(rootView, id);
      if (layoutKill == null) {
        break missingId;
      }

      id = R.id.layout_log_file;
      ConstraintLayout layoutLogFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogFile == null) {
        break missingId;
      }

      id = R.id.layout_picture_cache;
      ConstraintLayout layoutPictureCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutPictureCache == null) {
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

      id = R.id.layout_system_cache;
      ConstraintLayout layoutSystemCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemCache == null) {
        break missingId;
      }

      id = R.id.line_bottom_ad_cache;
      View lineBottomAdCache = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomAdCache == null) {
        break missingId;
      }

      id = R.id.line_bottom_app_service;
      View lineBottomAppService = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomAppService == null) {
        break missingId;
      }

      id = R.id.line_bottom_log_file;
      View lineBottomLogFile = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomLogFile == null) {
        break missingId;
      }

      id = R.id.line_bottom_picture_cache;
      View lineBottomPictureCache = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomPictureCache == null) {
        break missingId;
      }

      id = R.id.line_bottom_system_cache;
      View lineBottomSystemCache = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomSystemCache == null) {
        break missingId;
      }

      id = R.id.line_top;
      ConstraintLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.line_top_dot;
      ConstraintLayout lineTopDot = ViewBindings.findChildViewById(rootView, id);
      if (lineTopDot == null) {
        break missingId;
      }

      id = R.id.tv_ad_cache;
      TextView tvAdCache = ViewBindings.findChildViewById(rootView, id);
      if (tvAdCache == null) {
        break missingId;
      }

      id = R.id.tv_app_cache;
      TextView tvAppCache = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCache == null) {
        break missingId;
      }

      id = R.id.tv_app_ram;
      TextView tvAppRam = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRam == null) {
        break missingId;
      }

      id = R.id.tv_log_file;
      TextView tvLogFile = ViewBindings.findChildViewById(rootView, id);
      if (tvLogFile == null) {
        break missingId;
      }

      id = R.id.tv_picture_cache;
      TextView tvPictureCache = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureCache == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_percentage;
      TextView tvScanPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPercentage == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_system_cache;
      TextView tvSystemCache = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCache == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout only after all 38 children are found, so a
      // root of another class fails with ClassCastException at this point, not with the
      // missing-view message.
      return new ActivityBoostBinding((ConstraintLayout) rootView, animRecycle, animSuccess,
          animation, boostTips, btnOk, ivAdCache, ivAppCache, ivAppService, ivLogFile,
          ivPictureCache, ivSystemCache, layoutAdCache, layoutAppCache, layoutAppService,
          layoutDetail, layoutHeader, layoutKill, layoutLogFile, layoutPictureCache, layoutScan,
          layoutSuccessJump, layoutSystemCache, lineBottomAdCache, lineBottomAppService,
          lineBottomLogFile, lineBottomPictureCache, lineBottomSystemCache, lineTop, lineTopDot,
          tvAdCache, tvAppCache, tvAppRam, tvLogFile, tvPictureCache, tvScan, tvScanPercentage,
          tvSuccess, tvSystemCache);
    }
    // Reached only through a break, so id holds the first absent id; getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so callers need no try block and a layout lacking
    // a required view fails as soon as it is bound rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
