/*
 * Holds typed references to the list_item_home_alert layout: an ImageView and two TextViews inside
 * a ConstraintLayout root. The root is exposed a second time as selectableBackground. The inflate
 * overloads inflate without attaching, attach by hand if asked, and call bind. bind finds the
 * three children by ID and throws on the first one that is missing.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemHomeAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgLogo;

    /**
     * Refers to the same object as rootView; it is filled from the root itself rather than by an
     * ID lookup.
     */
    @NonNull
    public final ConstraintLayout selectableBackground;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalCount;

    private ListItemHomeAlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo,
                                     @NonNull ConstraintLayout selectableBackground, @NonNull TextView tvTitle,
                                     @NonNull TextView tvTotalCount) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.selectableBackground = selectableBackground;
        this.tvTitle = tvTitle;
        this.tvTotalCount = tvTotalCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHomeAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHomeAlertBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from parent without adding it, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_home_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHomeAlertBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that a break leaves the missing view's ID for the
            // message.
            id = R.id.imgLogo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            // No lookup happens here because the root is reused, so this step cannot break out of
            // the block. id still holds R.id.imgLogo until the next assignment.
            ConstraintLayout selectableBackground = (ConstraintLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalCount;
            TextView tvTotalCount = rootView.findViewById(id);
            if (tvTotalCount == null) {
                break missingId;
            }

            return new ListItemHomeAlertBinding((ConstraintLayout) rootView, imgLogo,
                    selectableBackground, tvTitle, tvTotalCount);
        }
        // Reached only by a break. The exception names the first missing view, for example tvTitle
        // if imgLogo was found and tvTitle was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
