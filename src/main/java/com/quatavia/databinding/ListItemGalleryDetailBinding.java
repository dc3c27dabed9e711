/*
 * Holds typed references to the views of the list_item_gallery_detail layout, whose root is a
 * ConstraintLayout with a PhotoView child. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both inflate paths end in bind,
 * which looks up the child by ID and builds the holder only if it is found.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.quatavia.R;

public final class ListItemGalleryDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhotoView image;

    private ListItemGalleryDetailBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull PhotoView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater take layout params from
        // parent without adding the view. Attaching happens on the next lines, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_gallery_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemGalleryDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id keeps the ID being looked up, so a break out of the block leaves the missing
            // view's ID for the error message.
            id = R.id.image;
            PhotoView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new ListItemGalleryDetailBinding((ConstraintLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
