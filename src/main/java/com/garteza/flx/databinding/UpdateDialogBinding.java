/*
 * Holds typed references to the close image, the confirm button and the version text of the update
 * dialog layout, found once so callers avoid repeated lookups. inflate creates the views and
 * passes the root to bind. bind checks each required child in turn and either builds the object
 * through the private constructor or throws, naming the first missing id.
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
 * ViewBinding class for layout/update_dialog.xml.
 */
public final class UpdateDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final Button confirm;

    @NonNull
    public final TextView mainVersionContent;

    /**
     * Private, so every instance comes from bind, which has already checked that all three views
     * exist.
     */
    private UpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull Button confirm, @NonNull TextView mainVersionContent) {
        this.rootView = rootView;
        this.close = close;
        this.confirm = confirm;
        this.mainVersionContent = mainVersionContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, because inflating with attach set returns the parent; adding
        // the view by hand afterwards keeps the layout's own root for bind.
        View root = inflater.inflate(R.layout.update_dialog, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error below, with id
        // still holding the view it was looking for.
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

            id = R.id.main_version_content;
            TextView mainVersionContent = ViewBindings.findChildViewById(rootView, id);
            if (mainVersionContent == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new UpdateDialogBinding((ConstraintLayout) rootView, close, confirm,
                    mainVersionContent);
        }
        // getResourceName gives the package:type/name form, so the message shows the missing
        // view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
