/*
 * Holds typed references to a list, a confirm button and a back icon inside an inflated layout
 * whose root is a ConstraintLayout. An instance comes from inflate, which builds the view tree and
 * hands it to bind, or from calling bind directly on an existing view; getRoot then returns that
 * root.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteza.flx.R;

public final class ActivityAppUninstallBinding implements ViewBinding {
    public final RecyclerView appList;
    public final Button confirm;
    public final ImageView ivBack;
    private final ConstraintLayout rootView;

    private ActivityAppUninstallBinding(ConstraintLayout rootView, RecyclerView appList, Button confirm, ImageView ivBack) {
        this.rootView = rootView;
        this.appList = appList;
        this.confirm = confirm;
        this.ivBack = ivBack;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAppUninstallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAppUninstallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params; attaching
        // is done explicitly below, and a true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_app_uninstall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAppUninstallBinding bind(View rootView) {
        // Children are looked up in a fixed order and id is overwritten before each lookup, so
        // after a failure it names the first missing view.
        int id = R.id.appList;
        RecyclerView appList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (appList != null) {
            id = R.id.confirm;
            Button confirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirm != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    // The cast assumes the view passed in is the layout's ConstraintLayout root;
                    // any other root type throws ClassCastException.
                    return new ActivityAppUninstallBinding((ConstraintLayout) rootView, appList, confirm, ivBack);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
