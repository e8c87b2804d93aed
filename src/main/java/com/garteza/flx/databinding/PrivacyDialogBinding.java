/*
 * Binds the privacy_dialog layout, exposing a close icon, a confirm button, a title and one
 * warning TextView as typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child once, in order, and builds the binding only when all four are
 * present, so callers get either a complete binding or an exception.
 */
package com.garteza.flx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteza.flx.R;

/**
 * ViewBinding class for layout/privacy_dialog.xml.
 */
public final class PrivacyDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final Button confirm;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView warn1;

    private PrivacyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull Button confirm, @NonNull TextView title, @NonNull TextView warn1) {
        this.rootView = rootView;
        this.close = close;
        this.confirm = confirm;
        this.title = title;
        this.warn1 = warn1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is done separately so the view
        // handed to bind is the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // Search order is close, confirm, title, warn_1; the first null result leaves the block
        // with id pointing at that view.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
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

            // The cast throws ClassCastException if the view passed to bind has a root other than
            // a ConstraintLayout.
            return new PrivacyDialogBinding((ConstraintLayout) rootView, close, confirm, title,
                    warn1);
        }
        // Example: if close and confirm exist but title does not, id holds R.id.title, so the
        // message names title even if warn_1 is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
