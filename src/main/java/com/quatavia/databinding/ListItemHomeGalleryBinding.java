/*
 * Holds typed references to the list_item_home_gallery layout, whose ConstraintLayout root
 * contains one ImageView and two TextViews. The inflate overloads inflate without attaching,
 * attach by hand if asked, and then call bind. bind resolves the children by ID in field order and
 * either returns a holder with every field set or throws naming the first missing view.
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

public final class ListItemHomeGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgGallery;

    @NonNull
    public final TextView txtDateTime;

    @NonNull
    public final TextView txtGalleryTitle;

    private ListItemHomeGalleryBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView imgGallery, @NonNull TextView txtDateTime,
                                       @NonNull TextView txtGalleryTitle) {
        this.rootView = rootView;
        this.imgGallery = imgGallery;
        this.txtDateTime = txtDateTime;
        this.txtGalleryTitle = txtGalleryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHomeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHomeGalleryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from parent but does not attach; attaching is done on
        // the next lines, which need a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_home_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHomeGalleryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first stores its ID in id. If imgGallery and txtDateTime are found but
            // txtGalleryTitle is not, id holds R.id.txtGalleryTitle at the break, and that is the
            // name reported.
            id = R.id.imgGallery;
            ImageView imgGallery = rootView.findViewById(id);
            if (imgGallery == null) {
                break missingId;
            }

            id = R.id.txtDateTime;
            TextView txtDateTime = rootView.findViewById(id);
            if (txtDateTime == null) {
                break missingId;
            }

            id = R.id.txtGalleryTitle;
            TextView txtGalleryTitle = rootView.findViewById(id);
            if (txtGalleryTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException
            // is thrown.
            return new ListItemHomeGalleryBinding((ConstraintLayout) rootView, imgGallery,
                    txtDateTime, txtGalleryTitle);
        }
        // Reached only through a break. getResourceName converts the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
