/*
 * Binds the rate_dialog layout, exposing confirm and deny buttons, a title and two warning
 * TextViews as typed fields. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up the five children in order and returns a binding only if every one is found;
 * otherwise it throws, naming the first child that is absent.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteza.flx.R;

/**
 * ViewBinding class for layout/rate_dialog.xml.
 */
public final class RateDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button confirm;

    /**
     * Second button of the layout; bind searches for it right after confirm, so a missing deny is
     * reported only when confirm was found.
     */
    @NonNull
    public final Button deny;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView warn1;

    @NonNull
    public final TextView warn2;

    private RateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirm,
            @NonNull Button deny, @NonNull TextView title, @NonNull TextView warn1,
            @NonNull TextView warn2) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.deny = deny;
        this.title = title;
        this.warn1 = warn1;
        this.warn2 = warn2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters without the view being attached; the separate addView
        // keeps the layout's own root as the view bind receives.
        View root = inflater.inflate(R.layout.rate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // Lookups run confirm, deny, title, warn_1, warn_2; the break leaves id set to the first
        // one that came back null.
        missingId: {
            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.deny;
            Button deny = ViewBindings.findChildViewById(rootView, id);
            if (deny == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.warn_1;
            TextView warn1 = ViewBindings.findChildViewById(rootView, id);
            if (warn1 == null) {
                break missingId;
            }

            id = R.id.warn_2;
            TextView warn2 = ViewBindings.findChildViewById(rootView, id);
            if (warn2 == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed; the cast fails with ClassCastException if
            // the root view is not a ConstraintLayout.
            return new RateDialogBinding((ConstraintLayout) rootView, confirm, deny, title, warn1,
                    warn2);
        }
        // Example: if only warn_2 is missing, the four earlier lookups pass, id is R.id.warn_2 at
        // the break, and the message names warn_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
