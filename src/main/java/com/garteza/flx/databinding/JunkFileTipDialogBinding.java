/*
 * Binds the junk_file_tip_dialog layout, exposing its close icon, confirm button, title and warn_1
 * text as typed fields. Inflation through either overload ends in bind, which looks up the four
 * children in a fixed order and builds the binding only when all of them are present. getRoot then
 * returns the ConstraintLayout at the top of the tree.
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
 * ViewBinding class for layout/junk_file_tip_dialog.xml.
 */
public final class JunkFileTipDialogBinding implements ViewBinding {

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

    private JunkFileTipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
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
    public static JunkFileTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JunkFileTipDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation; attaching happens
        // afterwards, so bind always gets the layout's own root instead of the parent that an
        // attaching inflate would return.
        View root = inflater.inflate(R.layout.junk_file_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JunkFileTipDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // Lookups run close, confirm, title, warn_1, and the first miss stops the search: if
        // confirm and warn_1 are both absent, only confirm is reported, because warn_1 is never
        // searched.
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

            // Reached only after all four lookups succeed; the root cast throws ClassCastException
            // if the bound view is not a ConstraintLayout.
            return new JunkFileTipDialogBinding((ConstraintLayout) rootView, close, confirm, title,
                    warn1);
        }
        // getResourceName turns the numeric id into its full resource name, for example one ending
        // in id/close, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
