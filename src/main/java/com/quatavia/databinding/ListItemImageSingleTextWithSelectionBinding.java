/*
 * Holds typed references to the list_item_image_single_text_with_selection layout: a
 * CircleImageView icon, an ImageView selection indicator and a TextView under a ConstraintLayout
 * root. The root is exposed again as selectableBackground. The inflate overloads inflate without
 * attaching, attach by hand if asked, and delegate to bind. bind finds the three children by ID in
 * field order and throws on the first one that is missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemImageSingleTextWithSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView imgIcon;

    @NonNull
    public final ImageView imgSelectionIndicator;

    /**
     * Refers to the same object as rootView; bind assigns it from the root instead of looking it
     * up by ID.
     */
    @NonNull
    public final ConstraintLayout selectableBackground;

    @NonNull
    public final TextView txtTitle;

    private ListItemImageSingleTextWithSelectionBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull CircleImageView imgIcon, @NonNull ImageView imgSelectionIndicator,
                                                        @NonNull ConstraintLayout selectableBackground, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.imgSelectionIndicator = imgSelectionIndicator;
        this.selectableBackground = selectableBackground;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemImageSingleTextWithSelectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemImageSingleTextWithSelectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from parent without attaching. The manual addView below
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_image_single_text_with_selection, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemImageSingleTextWithSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that a break leaves the first missing ID. The
            // img_icon lookup expects a CircleImageView, so the layout must declare that type
            // under this ID.
            id = R.id.img_icon;
            CircleImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_selection_indicator;
            ImageView imgSelectionIndicator = rootView.findViewById(id);
            if (imgSelectionIndicator == null) {
                break missingId;
            }

            // No lookup happens here because the root is reused, so this step cannot break. id
            // still holds R.id.img_selection_indicator until txt_title is looked up.
            ConstraintLayout selectableBackground = (ConstraintLayout) rootView;

            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ListItemImageSingleTextWithSelectionBinding((ConstraintLayout) rootView,
                    imgIcon, imgSelectionIndicator, selectableBackground, txtTitle);
        }
        // Reached only through a break. For example, if img_icon and img_selection_indicator are
        // found but txt_title is not, the message names txt_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
