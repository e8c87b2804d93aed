/*
 * Binds the layout_notifiy layout, a LinearLayout tree with five LinearLayout sections and three
 * TextViews. Both inflate overloads end in bind, which resolves the eight children in declaration
 * order and builds the binding only once all are found. The root is exposed twice, through getRoot
 * and as flLayout, and both refer to the same object. A caller that needs the section views or
 * text views reads the public fields after a successful bind.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteza.flx.R;

/**
 * ViewBinding class for layout/layout_notifiy.xml.
 */
public final class LayoutNotifiyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout flLayout;

    @NonNull
    public final LinearLayout layoutBattery;

    @NonNull
    public final LinearLayout layoutBoostRam;

    @NonNull
    public final LinearLayout layoutClean;

    @NonNull
    public final LinearLayout layoutCpuCool;

    @NonNull
    public final LinearLayout layoutFlashLight;

    /**
     * The three TextViews are held here as plain references; this class never sets their text, so
     * any content comes from the callers that use the binding.
     */
    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvRam;

    @NonNull
    public final TextView tvTemperature;

    private LayoutNotifiyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flLayout,
            @NonNull LinearLayout layoutBattery, @NonNull LinearLayout layoutBoostRam,
            @NonNull LinearLayout layoutClean, @NonNull LinearLayout layoutCpuCool,
            @NonNull LinearLayout layoutFlashLight, @NonNull TextView tvBattery,
            @NonNull TextView tvRam, @NonNull TextView tvTemperature) {
        this.rootView = rootView;
        this.flLayout = flLayout;
        this.layoutBattery = layoutBattery;
        this.layoutBoostRam = layoutBoostRam;
        this.layoutClean = layoutClean;
        this.layoutCpuCool = layoutCpuCool;
        this.layoutFlashLight = layoutFlashLight;
        this.tvBattery = tvBattery;
        this.tvRam = tvRam;
        this.tvTemperature = tvTemperature;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotifiyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotifiyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; adding to it is done separately so bind
        // works on the layout's own root rather than the parent an attaching inflate would return.
        View root = inflater.inflate(R.layout.layout_notifiy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotifiyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            // The root layout itself is the fl_layout view.
            LinearLayout flLayout = (LinearLayout) rootView;

            // Eight lookups follow in a fixed order, from layout_battery to tv_temperature; the
            // first one that returns null ends the block with id still set to that view's ID.
            id = R.id.layout_battery;
            LinearLayout layoutBattery = ViewBindings.findChildViewById(rootView, id);
            if (layoutBattery == null) {
                break missingId;
            }

            id = R.id.layout_boost_ram;
            LinearLayout layoutBoostRam = ViewBindings.findChildViewById(rootView, id);
            if (layoutBoostRam == null) {
                break missingId;
            }

            id = R.id.layout_clean;
            LinearLayout layoutClean = ViewBindings.findChildViewById(rootView, id);
            if (layoutClean == null) {
                break missingId;
            }

            id = R.id.layout_cpu_cool;
            LinearLayout layoutCpuCool = ViewBindings.findChildViewById(rootView, id);
            if (layoutCpuCool == null) {
                break missingId;
            }

            id = R.id.layout_flash_light;
            LinearLayout layoutFlashLight = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlashLight == null) {
                break missingId;
            }

            id = R.id.tv_battery;
            TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBattery == null) {
                break missingId;
            }

            id = R.id.tv_ram;
            TextView tvRam = ViewBindings.findChildViewById(rootView, id);
            if (tvRam == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }

            // rootView is cast a second time here and passed alongside flLayout, so the two fields
            // end up holding one object.
            return new LayoutNotifiyBinding((LinearLayout) rootView, flLayout, layoutBattery,
                    layoutBoostRam, layoutClean, layoutCpuCool, layoutFlashLight, tvBattery, tvRam,
                    tvTemperature);
        }
        // Example: if every section is present but tv_ram is missing, id was last set to
        // R.id.tv_ram, so the message names tv_ram and tv_temperature is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
