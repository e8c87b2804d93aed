/*
 * Binds a layout whose root is a ConstraintLayout to seven typed children: an animation view, two
 * text views, an image, a button and two nested constraint layouts. inflate creates the view tree
 * and passes it to bind, which looks up every child by id and either returns an instance with all
 * references set or throws. Because the constructor is private, every instance passes through
 * bind, so no exposed field is null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garteza.flx.R;

public final class ActivityBatteryOptimizeBinding implements ViewBinding {
    public final LottieAnimationView animSuccess;
    public final TextView batteryTips;
    public final ImageView bgBatterySave;
    public final Button btnOk;
    public final ConstraintLayout layoutMain;
    public final ConstraintLayout layoutSuccessJump;
    /**
     * Kept private and reached only through getRoot, which returns the same object on every call.
     */
    private final ConstraintLayout rootView;
    public final TextView tvSuccess;

    private ActivityBatteryOptimizeBinding(ConstraintLayout rootView, LottieAnimationView animSuccess, TextView batteryTips, ImageView bgBatterySave, Button btnOk, ConstraintLayout layoutMain, ConstraintLayout layoutSuccessJump, TextView tvSuccess) {
        this.rootView = rootView;
        this.animSuccess = animSuccess;
        this.batteryTips = batteryTips;
        this.bgBatterySave = bgBatterySave;
        this.btnOk = btnOk;
        this.layoutMain = layoutMain;
        this.layoutSuccessJump = layoutSuccessJump;
        this.tvSuccess = tvSuccess;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBatteryOptimizeBinding inflate(LayoutInflater inflater) {
        // With no parent, no container layout params are applied and the view is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityBatteryOptimizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here and handled by the addView call below, so the
        // view is added at most once.
        View root = inflater.inflate(R.layout.activity_battery_optimize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBatteryOptimizeBinding bind(View rootView) {
        // Each lookup runs only after the previous one succeeded, and id always holds the id
        // currently being looked up.
        int id = R.id.anim_success;
        LottieAnimationView animSuccess = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (animSuccess != null) {
            id = R.id.battery_tips;
            TextView batteryTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (batteryTips != null) {
                id = R.id.bg_battery_save;
                ImageView bgBatterySave = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (bgBatterySave != null) {
                    id = R.id.btn_ok;
                    Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnOk != null) {
                        id = R.id.layout_main;
                        ConstraintLayout layoutMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutMain != null) {
                            id = R.id.layout_success_jump;
                            ConstraintLayout layoutSuccessJump = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutSuccessJump != null) {
                                id = R.id.tv_success;
                                TextView tvSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvSuccess != null) {
                                    // Every child was verified non-null above; the root cast
                                    // requires the passed view to be a ConstraintLayout.
                                    return new ActivityBatteryOptimizeBinding((ConstraintLayout) rootView, animSuccess, batteryTips, bgBatterySave, btnOk, layoutMain, layoutSuccessJump, tvSuccess);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if anim_success, battery_tips and
        // bg_battery_save are found but btn_ok is not, id still equals R.id.btn_ok, so the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
