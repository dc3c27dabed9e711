/*
 * Holds typed references to the list_item_gallery_item layout: a ConstraintLayout root with an
 * ImageButton and an ImageView child. Both inflate overloads inflate the layout without attaching
 * it, attach it by hand if asked, and then call bind. bind looks up each child by ID in field
 * order and throws if any is absent, so a returned holder always has every field set.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemGalleryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnPlay;

    @NonNull
    public final ImageView imgThumbnail;

    private ListItemGalleryItemBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageButton btnPlay, @NonNull ImageView imgThumbnail) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.imgThumbnail = imgThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params here. Attaching is done separately
        // below, so a null parent is allowed only with attachToParent false.
        View root = inflater.inflate(R.layout.list_item_gallery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemGalleryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in order and stop at the first miss. If btn_play is found but
            // img_thumbnail is not, id still holds R.id.img_thumbnail when control leaves the
            // block, so the exception names that view.
            id = R.id.btn_play;
            ImageButton btnPlay = rootView.findViewById(id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.img_thumbnail;
            ImageView imgThumbnail = rootView.findViewById(id);
            if (imgThumbnail == null) {
                break missingId;
            }

            return new ListItemGalleryItemBinding((ConstraintLayout) rootView, btnPlay, imgThumbnail);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
