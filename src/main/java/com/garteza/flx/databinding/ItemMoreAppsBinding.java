/*
 * Binds one tile of R.layout.item_more_apps to typed fields: an ImageView, a CardView and an inner
 * ConstraintLayout under a ConstraintLayout root. inflate builds the tile and passes its root to
 * bind. bind resolves the three IDs in order and creates the instance only when all of them exist;
 * otherwise it throws, naming the first one it could not find.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteza.flx.R;

public final class ItemMoreAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appPic;

  @NonNull
  public final CardView card;

  /**
   * A ConstraintLayout found by ID below the root, distinct from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout white;

  private ItemMoreAppsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appPic,
      @NonNull CardView card, @NonNull ConstraintLayout white) {
    this.rootView = rootView;
    this.appPic = appPic;
    this.card = card;
    this.white = white;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false returns the tile's own root instead of parent. Attaching happens through addView
    // below, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_pic;
      ImageView appPic = ViewBindings.findChildViewById(rootView, id);
      if (appPic == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Example: if white is absent while app_pic and card exist, id holds R.id.white at the
      // break, and the message names white.
      id = R.id.white;
      ConstraintLayout white = ViewBindings.findChildViewById(rootView, id);
      if (white == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed. A root of another type throws
      // ClassCastException here.
      return new ItemMoreAppsBinding((ConstraintLayout) rootView, appPic, card, white);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
