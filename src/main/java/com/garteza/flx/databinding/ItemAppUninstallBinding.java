/*
 * Binds one row of R.layout.item_app_uninstall to typed fields: two text views, a checkbox and an
 * icon under a ConstraintLayout root. The inflate overload that takes a parent passes it along so
 * the row gets the parent's layout parameters. bind then looks up the four IDs in order and builds
 * the instance only if all of them are present.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteza.flx.R;

public final class ItemAppUninstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appPackage;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Called only from bind, after all four lookups succeed, so no field is ever null. appName and
   * appPackage share a type, so swapping them at the call would compile but mislabel the row.
   */
  private ItemAppUninstallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appPackage, @NonNull CheckBox checkbox, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.appName = appName;
    this.appPackage = appPackage;
    this.checkbox = checkbox;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false gives the row layout parameters from parent. It also
    // keeps the returned view the row's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_app_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppUninstallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appPackage;
      TextView appPackage = ViewBindings.findChildViewById(rootView, id);
      if (appPackage == null) {
        break missingId;
      }

      // Example: if only checkbox is missing, appName and appPackage are found first. id then
      // becomes R.id.checkbox, the break fires, and ivIcon is never looked up.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ItemAppUninstallBinding((ConstraintLayout) rootView, appName, appPackage,
          checkbox, ivIcon);
    }
    // id still holds the ID of the first failed lookup. getResourceName turns it into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
