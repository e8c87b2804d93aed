/*
 * Binds the activity_photo_lock_pin layout to thirty-two final view fields. They are one plain
 * View, a LinearLayout, six ConstraintLayouts input1 to input6, six ImageViews inputHolder1 to
 * inputHolder6, four ConstraintLayouts line1 to line4, ten TextViews num0 to num9, a layoutDisplay
 * container, a back image and two more TextViews. inflate builds the tree and hands its root to
 * bind. bind finds each view by id in a fixed order and passes them, with the root, to the private
 * constructor. Any id that cannot be found stops binding with a NullPointerException naming it,
 * and the root must be a ConstraintLayout.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteza.flx.R;

public final class ActivityPhotoLockPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so any view class with this id satisfies the lookup, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View blank;

  /**
   * Typed as LinearLayout, so the layout must declare this id on a LinearLayout or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout delete;

  /**
   * input1 to input6 are six separate fields, not an array, so code that walks them by position
   * has to name each one.
   */
  @NonNull
  public final ConstraintLayout input1;

  @NonNull
  public final ConstraintLayout input2;

  @NonNull
  public final ConstraintLayout input3;

  @NonNull
  public final ConstraintLayout input4;

  @NonNull
  public final ConstraintLayout input5;

  @NonNull
  public final ConstraintLayout input6;

  /**
   * inputHolder1 to inputHolder6 follow the same numbering as input1 to input6 but are ImageViews,
   * and their layout ids use underscores, as in input_holder_1.
   */
  @NonNull
  public final ImageView inputHolder1;

  @NonNull
  public final ImageView inputHolder2;

  @NonNull
  public final ImageView inputHolder3;

  @NonNull
  public final ImageView inputHolder4;

  @NonNull
  public final ImageView inputHolder5;

  @NonNull
  public final ImageView inputHolder6;

  @NonNull
  public final TextView inputTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutDisplay;

  /**
   * line1 to line4 are four ConstraintLayouts, each bound on its own.
   */
  @NonNull
  public final ConstraintLayout line1;

  @NonNull
  public final ConstraintLayout line2;

  @NonNull
  public final ConstraintLayout line3;

  @NonNull
  public final ConstraintLayout line4;

  /**
   * num0 to num9 map to the layout ids num_0 to num_9, so the number in each field name matches
   * the one in its id.
   */
  @NonNull
  public final TextView num0;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final TextView num4;

  @NonNull
  public final TextView num5;

  @NonNull
  public final TextView num6;

  @NonNull
  public final TextView num7;

  @NonNull
  public final TextView num8;

  @NonNull
  public final TextView num9;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus thirty-two views in the same order bind finds them. Many neighbouring
   * arguments share a type, so swapping two of them, for example input2 and input3, still compiles
   * but binds the wrong view to each field.
   */
  private ActivityPhotoLockPinBinding(@NonNull ConstraintLayout rootView, @NonNull View blank,
      @NonNull LinearLayout delete, @NonNull ConstraintLayout input1,
      @NonNull ConstraintLayout input2, @NonNull ConstraintLayout input3,
      @NonNull ConstraintLayout input4, @NonNull ConstraintLayout input5,
      @NonNull ConstraintLayout input6, @NonNull ImageView inputHolder1,
      @NonNull ImageView inputHolder2, @NonNull ImageView inputHolder3,
      @NonNull ImageView inputHolder4, @NonNull ImageView inputHolder5,
      @NonNull ImageView inputHolder6, @NonNull TextView inputTip, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutDisplay, @NonNull ConstraintLayout line1,
      @NonNull ConstraintLayout line2, @NonNull ConstraintLayout line3,
      @NonNull ConstraintLayout line4, @NonNull TextView num0, @NonNull TextView num1,
      @NonNull TextView num2, @NonNull TextView num3, @NonNull TextView num4, @NonNull TextView num5,
      @NonNull TextView num6, @NonNull TextView num7, @NonNull TextView num8,
      @NonNull TextView num9, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blank = blank;
    this.delete = delete;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.inputHolder1 = inputHolder1;
    this.inputHolder2 = inputHolder2;
    this.inputHolder3 = inputHolder3;
    this.inputHolder4 = inputHolder4;
    this.inputHolder5 = inputHolder5;
    this.inputHolder6 = inputHolder6;
    this.inputTip = inputTip;
    this.ivBack = ivBack;
    this.layoutDisplay = layoutDisplay;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLockPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLockPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the inflater returns the layout
    // root. parent only supplies layout params, and the add happens below.
    View root = inflater.inflate(R.layout.activity_photo_lock_pin, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLockPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blank;
      // The target type is View, so any view with this id passes. The typed lookups further down
      // fail with ClassCastException when the class in the layout differs.
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.input1;
      ConstraintLayout input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input2;
      ConstraintLayout input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.input3;
      ConstraintLayout input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.input4;
      ConstraintLayout input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = R.id.input5;
      ConstraintLayout input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      id = R.id.input6;
      ConstraintLayout input6 = ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }

      // Holder ids take an underscore before the number, unlike input1 to input6 above, and R
      // keeps each spelling as written.
      id = R.id.input_holder_1;
      ImageView inputHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (inputHolder1 == null) {
        break missingId;
      }

      id = R.id.input_holder_2;
      ImageView inputHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (inputHolder2 == null) {
        break missingId;
      }

      id = R.id.input_holder_3;
      ImageView inputHolder3 = ViewBindings.findChildViewById(rootView, id);
      if (inputHolder3 == null) {
        break missingId;
      }

      id = R.id.input_holder_4;
      ImageView inputHolder4 = ViewBindings.findChildViewById(rootView, id);
      if (inputHolder4 == null) {
        break missingId;
      }

      id = R.id.input_holder_5;
      ImageView inputHolder5 = ViewBindings.findChildViewById(rootView, id);
      if (inputHolder5 == null) {
        break missingId;
      }

      id = R.id.input_holder_6;
      ImageView inputHolder6 = ViewBindings.findChildViewById(rootView, id);
      if (inputHolder6 == null) {
        break missingId;
      }

      id = R.id.input_tip;
      TextView inputTip = ViewBindings.findChildViewById(rootView, id);
      if (inputTip == null) {
        break missingId;
      }

      // The photo locker binding below uses the same id name. Each lookup searches only under its
      // own rootView, so the two bindings do not clash.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_display;
      ConstraintLayout layoutDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisplay == null) {
        break missingId;
      }

      id = R.id.line1;
      ConstraintLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ConstraintLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ConstraintLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      ConstraintLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // Ten separate lookups follow for num_0 to num_9, in ascending order; a gap in the layout's
      // digits is reported at the lowest missing one.
      id = R.id.num_0;
      TextView num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num_1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num_2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num_3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num_4;
      TextView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num_5;
      TextView num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num_6;
      TextView num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num_7;
      TextView num7 = ViewBindings.findChildViewById(rootView, id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num_8;
      TextView num8 = ViewBindings.findChildViewById(rootView, id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num_9;
      TextView num9 = ViewBindings.findChildViewById(rootView, id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all thirty-two lookups succeed, so a root of another class
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityPhotoLockPinBinding((ConstraintLayout) rootView, blank, delete, input1,
          input2, input3, input4, input5, input6, inputHolder1, inputHolder2, inputHolder3,
          inputHolder4, inputHolder5, inputHolder6, inputTip, ivBack, layoutDisplay, line1, line2,
          line3, line4, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9, tvTitle);
    }
    // id holds the lookup that failed, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
