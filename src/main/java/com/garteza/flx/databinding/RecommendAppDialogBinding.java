/*
 * Binds the recommend_app_dialog layout, exposing confirm and deny buttons, a title and two
 * warning TextViews as typed fields. The inflate overloads both inflate the layout and hand its
 * root to bind. bind resolves the five children in a fixed order and returns a binding only when
 * all exist; otherwise it throws, naming the first absent child.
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
 * ViewBinding class for layout/recommend_app_dialog.xml.
 */
public final class RecommendAppDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button confirm;

    @NonNull
    public final Button deny;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView warn1;

    /**
     * Second warning text; bind searches for it last, so it is reported missing only when the four
     * other children were found.
     */
    @NonNull
    public final TextView warn2;

    private RecommendAppDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirm,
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
    public static RecommendAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendAppDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps its layout parameters; attaching
        // afterwards means bind sees the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.recommend_app_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendAppDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // Order of lookups is confirm, deny, title, warn_1, warn_2; the first null result ends the
        // block with id naming that view.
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

            // Reached only once all five views are found; a root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new RecommendAppDialogBinding((ConstraintLayout) rootView, confirm, deny, title,
                    warn1, warn2);
        }
        // Example: with deny missing, id holds R.id.deny at the break, so the message names deny
        // and the title and warning lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
