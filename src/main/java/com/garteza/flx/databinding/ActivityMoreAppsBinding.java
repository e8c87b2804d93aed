/*
 * Binds the activity_more_apps layout to four final fields: a RecyclerView, two TextViews and a
 * ProgressBar. inflate builds the tree and passes its root to bind. bind finds each view by id in
 * order, then wraps them with the root in a new instance, or throws a NullPointerException naming
 * the first id not found.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteza.flx.R;

public final class ActivityMoreAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final TextView emptyTips;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so instances come from bind after every view has been found.
   */
  private ActivityMoreAppsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView appList,
      @NonNull TextView emptyTips, @NonNull ProgressBar progressView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appList = appList;
    this.emptyTips = emptyTips;
    this.progressView = progressView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for it. Attaching is done
    // below, which keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_list;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.empty_tips;
      TextView emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      // These two ids use camelCase in the layout, unlike the underscored ones above, and the R
      // fields keep that spelling.
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A wrong view class under any of the four ids surfaces as a ClassCastException at its
      // assignment above; the root cast here can fail the same way.
      return new ActivityMoreAppsBinding((ConstraintLayout) rootView, appList, emptyTips,
          progressView, titleText);
    }
    // id still holds the failed lookup, so the message names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
