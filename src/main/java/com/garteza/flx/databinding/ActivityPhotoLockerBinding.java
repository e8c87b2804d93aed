/*
 * Binds the activity_photo_locker layout to six final fields: two ImageViews, a Button, a
 * RecyclerView, a ConstraintLayout and a LottieAnimationView. inflate builds the tree and passes
 * its root to bind. bind finds each view by id in order and wraps them with the root in a new
 * instance. The first id that cannot be found ends binding with a NullPointerException naming it.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garteza.flx.R;

public final class ActivityPhotoLockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the btn prefix this is bound as an ImageView, so callers get ImageView methods and the
   * layout must declare an ImageView or a subclass under btn_add.
   */
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * Typed as the Lottie animation view, so the layout must use that class or a subclass under this
   * id.
   */
  @NonNull
  public final LottieAnimationView loading;

  /**
   * Private, so instances come from bind with every view already checked for null.
   */
  private ActivityPhotoLockerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAdd,
      @NonNull Button btnRemove, @NonNull RecyclerView contentList, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutTitle, @NonNull LottieAnimationView loading) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnRemove = btnRemove;
    this.contentList = contentList;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by hand below, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_photo_locker, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLockerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // This is the same id name used in the PIN binding above. Since the search runs under this
      // rootView only, it finds this layout's view.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails here only after
      // all six lookups succeed.
      return new ActivityPhotoLockerBinding((ConstraintLayout) rootView, btnAdd, btnRemove,
          contentList, ivBack, layoutTitle, loading);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
