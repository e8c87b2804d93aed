/*
 * Gives typed, non-null references to the views of the activity_clean_junk_file layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up nine child ids in
 * a fixed order and calls the private constructor only once all of them are found. A missing view
 * ends bind with a NullPointerException naming that id, so a half-filled instance is never
 * returned. getRoot hands back the same ConstraintLayout that bind received.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garteza.flx.R;

public final class ActivityCleanJunkFileBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as ConstraintLayout because bind casts the
   * root it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animClean;

  @NonNull
  public final LottieAnimationView animFind;

  @NonNull
  public final LottieAnimationView animSuccess;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView foundList;

  @NonNull
  public final ConstraintLayout layoutClean;

  @NonNull
  public final ConstraintLayout layoutScan;

  @NonNull
  public final ConstraintLayout layoutSuccessJump;

  @NonNull
  public final TextView tvSuccess;

  private ActivityCleanJunkFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animClean, @NonNull LottieAnimationView animFind,
      @NonNull LottieAnimationView animSuccess, @NonNull Button btnOk,
      @NonNull RecyclerView foundList, @NonNull ConstraintLayout layoutClean,
      @NonNull ConstraintLayout layoutScan, @NonNull ConstraintLayout layoutSuccessJump,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.animClean = animClean;
    this.animFind = animFind;
    this.animSuccess = animSuccess;
    this.btnOk = btnOk;
    this.foundList = foundList;
    this.layoutClean = layoutClean;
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
  public static ActivityCleanJunkFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanJunkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it build layout params from parent
    // but still return the layout's own root. Attaching is done by hand afterwards, so bind always
    // gets that root rather than parent.
    View root = inflater.inflate(R.layout.activity_clean_junk_file, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanJunkFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order, and id is set before each lookup, so on a break it still
    // holds the failing one. If anim_clean and anim_find resolve but anim_success does not, the
    // block exits with id equal to R.id.anim_success.
    missingId: {
      id = R.id.anim_clean;
      LottieAnimationView animClean = ViewBindings.findChildViewById(rootView, id);
      if (animClean == null) {
        break missingId;
      }

      id = R.id.anim_find;
      LottieAnimationView animFind = ViewBindings.findChildViewById(rootView, id);
      if (animFind == null) {
        break missingId;
      }

      id = R.id.anim_success;
      LottieAnimationView animSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animSuccess == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.found_list;
      RecyclerView foundList = ViewBindings.findChildViewById(rootView, id);
      if (foundList == null) {
        break missingId;
      }

      id = R.id.layout_clean;
      ConstraintLayout layoutClean = ViewBindings.findChildViewById(rootView, id);
      if (layoutClean == null) {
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

      // Reached only when all nine lookups succeeded; rootView itself must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ActivityCleanJunkFileBinding((ConstraintLayout) rootView, animClean, animFind,
          animSuccess, btnOk, foundList, layoutClean, layoutScan, layoutSuccessJump, tvSuccess);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
