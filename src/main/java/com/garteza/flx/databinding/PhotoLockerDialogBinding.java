/*
 * Binds the photo_locker_dialog layout, exposing a close icon, a title and three warning TextViews
 * as typed fields. Either inflate overload inflates the layout and passes its root to bind, which
 * looks up the five children in order and builds the binding only when all are found. getRoot
 * hands back the ConstraintLayout that tops the tree.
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

/**
 * ViewBinding class for layout/photo_locker_dialog.xml.
 */
public final class PhotoLockerDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView warn1;

    @NonNull
    public final TextView warn2;

    /**
     * The last of the three warning texts; bind searches for it last, so it is reported as missing
     * only when every other child was found.
     */
    @NonNull
    public final TextView warn3;

    private PhotoLockerDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView title, @NonNull TextView warn1,
            @NonNull TextView warn2, @NonNull TextView warn3) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.title = title;
        this.warn1 = warn1;
        this.warn2 = warn2;
        this.warn3 = warn3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoLockerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoLockerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters but the inflater never attaches the view itself;
        // attaching is done below so bind always receives the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.photo_locker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoLockerDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // Order of lookups is iv_close, title, warn_1, warn_2, warn_3; a miss at any step ends the
        // block with id still holding that step's ID.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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

            id = R.id.warn_3;
            TextView warn3 = ViewBindings.findChildViewById(rootView, id);
            if (warn3 == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; a root that is not a
            // ConstraintLayout throws ClassCastException at this cast.
            return new PhotoLockerDialogBinding((ConstraintLayout) rootView, ivClose, title, warn1,
                    warn2, warn3);
        }
        // Example: with warn_2 absent, id was last set to R.id.warn_2 before the break, so the
        // message carries warn_2's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
