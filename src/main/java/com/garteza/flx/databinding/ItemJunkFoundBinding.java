/*
 * Binds one row of R.layout.item_junk_found to typed fields: an icon and two text labels under a
 * ConstraintLayout root. inflate creates the row and passes its root to bind, which resolves the
 * three IDs in a fixed order. Only a complete set reaches the private constructor; otherwise a
 * NullPointerException names the first missing ID.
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

import com.garteza.flx.R;

public final class ItemJunkFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvJunkItemName;

  @NonNull
  public final TextView tvJunkItemVal;

  /**
   * Called only from bind once all three views are found. The two TextView arguments share a type,
   * so their order must match the call exactly.
   */
  private ItemJunkFoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvJunkItemName, @NonNull TextView tvJunkItemVal) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvJunkItemName = tvJunkItemName;
    this.tvJunkItemVal = tvJunkItemVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, so the returned view is the row root that bind
    // casts. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_junk_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkFoundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This layout spells the icon ID iv_icon, while item_app_uninstall uses ivIcon. Each
      // constant must match its own layout's spelling.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_junk_item_name;
      TextView tvJunkItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkItemName == null) {
        break missingId;
      }

      id = R.id.tv_junk_item_val;
      TextView tvJunkItemVal = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkItemVal == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemJunkFoundBinding((ConstraintLayout) rootView, ivIcon, tvJunkItemName,
          tvJunkItemVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
