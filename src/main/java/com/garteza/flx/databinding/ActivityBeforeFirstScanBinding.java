/*
 * Binds a layout whose root is a ConstraintLayout to seventeen typed children: a
 * CircleNumberProgress, a button, two image views, four nested constraint layouts and nine text
 * views. Both inflate overloads build the view tree and delegate to bind, which resolves every
 * child by id and either returns a fully populated instance or throws, so a constructed binding
 * never holds a null child. All fields are final and assigned once in the private constructor, and
 * getRoot returns the same root view each time.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteza.flx.R;
import com.garteza.flx.utility.CircleNumberProgress;

public final class ActivityBeforeFirstScanBinding implements ViewBinding {
    /**
     * Cast directly from the lookup result, so the layout must declare a CircleNumberProgress (or
     * subclass) under this id or bind throws ClassCastException.
     */
    public final CircleNumberProgress circle;
    public final Button confirm;
    public final ImageView ivFree;
    public final ImageView ivUsed;
    public final ConstraintLayout layoutCircle;
    public final ConstraintLayout layoutMain;
    public final ConstraintLayout layoutRamInfo;
    public final ConstraintLayout layoutResult;
    public final TextView mainTip;
    public final TextView skip;
    public final TextView tips;
    public final TextView tvFree;
    public final TextView tvUsed;
    public final TextView usedPercent;
    public final TextView usedTips;
    public final TextView valFree;
    public final TextView valUsed;
    /**
     * Private and exposed only through getRoot, typed as ConstraintLayout rather than a plain
     * View.
     */
    private final ConstraintLayout rootView;

    /**
     * Private so instances come only from bind, which has already checked each argument for null;
     * the parameter order must match the call in bind exactly, since several arguments share the
     * same type and a swap would still compile.
     */
    private ActivityBeforeFirstScanBinding(ConstraintLayout rootView, CircleNumberProgress circle, Button confirm, ImageView ivFree, ImageView ivUsed, ConstraintLayout layoutCircle, ConstraintLayout layoutMain, ConstraintLayout layoutRamInfo, ConstraintLayout layoutResult, TextView mainTip, TextView skip, TextView tips, TextView tvFree, TextView tvUsed, TextView usedPercent, TextView usedTips, TextView valFree, TextView valUsed) {
        this.rootView = rootView;
        this.circle = circle;
        this.confirm = confirm;
        this.ivFree = ivFree;
        this.ivUsed = ivUsed;
        this.layoutCircle = layoutCircle;
        this.layoutMain = layoutMain;
        this.layoutRamInfo = layoutRamInfo;
        this.layoutResult = layoutResult;
        this.mainTip = mainTip;
        this.skip = skip;
        this.tips = tips;
        this.tvFree = tvFree;
        this.tvUsed = tvUsed;
        this.usedPercent = usedPercent;
        this.usedTips = usedTips;
        this.valFree = valFree;
        this.valUsed = valUsed;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so no container layout params apply and nothing is attached.
     */
    public static ActivityBeforeFirstScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBeforeFirstScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here; attaching, when requested, is done by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.activity_before_first_scan, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBeforeFirstScanBinding bind(View rootView) {
        // The seventeen lookups run in a fixed order, each nested inside the previous success, and
        // id is updated before every lookup so it always names the view being searched for.
        int id = R.id.circle;
        CircleNumberProgress circle = (CircleNumberProgress) ViewBindings.findChildViewById(rootView, id);
        if (circle != null) {
            id = R.id.confirm;
            Button confirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirm != null) {
                id = R.id.iv_free;
                ImageView ivFree = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivFree != null) {
                    id = R.id.iv_used;
                    ImageView ivUsed = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivUsed != null) {
                        id = R.id.layout_circle;
                        ConstraintLayout layoutCircle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutCircle != null) {
                            id = R.id.layout_main;
                            ConstraintLayout layoutMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutMain != null) {
                                id = R.id.layout_ram_info;
                                ConstraintLayout layoutRamInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutRamInfo != null) {
                                    id = R.id.layout_result;
                                    ConstraintLayout layoutResult = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutResult != null) {
                                        id = R.id.main_tip;
                                        TextView mainTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (mainTip != null) {
                                            id = R.id.skip;
                                            TextView skip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (skip != null) {
                                                id = R.id.tips;
                                                TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tips != null) {
                                                    id = R.id.tv_free;
                                                    TextView tvFree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvFree != null) {
                                                        id = R.id.tv_used;
                                                        TextView tvUsed = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvUsed != null) {
                                                            id = R.id.used_percent;
                                                            TextView usedPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (usedPercent != null) {
                                                                id = R.id.used_tips;
                                                                TextView usedTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (usedTips != null) {
                                                                    id = R.id.val_free;
                                                                    TextView valFree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (valFree != null) {
                                                                        id = R.id.val_used;
                                                                        TextView valUsed = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (valUsed != null) {
                                                                            // Only reached when all seventeen children were
                                                                            // found; the cast requires the view passed to bind
                                                                            // to be the layout's ConstraintLayout root.
                                                                            return new ActivityBeforeFirstScanBinding((ConstraintLayout) rootView, circle, confirm, ivFree, ivUsed, layoutCircle, layoutMain, layoutRamInfo, layoutResult, mainTip, skip, tips, tvFree, tvUsed, usedPercent, usedTips, valFree, valUsed);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup, with id still set to that lookup's resource. For
        // example, if circle through layout_main are found but layout_ram_info is missing, the
        // check stops there and getResourceName turns R.id.layout_ram_info into its full
        // package:type/entry name for the message; views listed after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
