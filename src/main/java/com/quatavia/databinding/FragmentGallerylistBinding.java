/*
 * Gives typed access to the children of the fragment_gallerylist layout. The custom header is
 * exposed as its own nested binding object rather than as a plain view. The inflate overloads
 * create the layout and pass its root to bind. bind checks each required child in order, builds
 * the header binding as soon as the header is found, and throws naming the first child it cannot
 * find. All six children are required together, so a layout variant that lacks any one of them
 * cannot be bound.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

/**
 * A view binding class for the fragment_gallerylist layout file.
 */
public final class FragmentGallerylistBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view representing the no photos layout.
     */
    @NonNull
    public final ConstraintLayout constraintNoPhotos;

    /**
     * A binding for the gallery header view.
     */
    @NonNull
    public final CustomheaderGalleryBinding customHeader;

    /**
     * A view representing the loading indicator for the gallery.
     */
    @NonNull
    public final ViewLoadingPanel holderLoadingGallery;

    /**
     * A view representing the gallery list.
     */
    @NonNull
    public final RecyclerView recyclerGalleryList;

    /**
     * A view representing the invite text.
     */
    @NonNull
    public final TextView tvInviteText;

    /**
     * A view representing the no photos text.
     */
    @NonNull
    public final TextView tvNoPhotosText;

    /**
     * Private, so instances come only from bind. customHeader receives the nested header binding,
     * not the header view itself.
     */
    private FragmentGallerylistBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout constraintNoPhotos,
                                       @NonNull CustomheaderGalleryBinding customHeader, @NonNull ViewLoadingPanel holderLoadingGallery,
                                       @NonNull RecyclerView recyclerGalleryList, @NonNull TextView tvInviteText,
                                       @NonNull TextView tvNoPhotosText) {
        this.rootView = rootView;
        this.constraintNoPhotos = constraintNoPhotos;
        this.customHeader = customHeader;
        this.holderLoadingGallery = holderLoadingGallery;
        this.recyclerGalleryList = recyclerGalleryList;
        this.tvInviteText = tvInviteText;
        this.tvNoPhotosText = tvNoPhotosText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGallerylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is created without container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGallerylistBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so bind can run on the root whether or not it is added to
        // parent afterwards.
        View root = inflater.inflate(R.layout.fragment_gallerylist, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGallerylistBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // id is set before each lookup so the throw below can name whichever view was missing
            // first. The remaining lookups are skipped once one fails.
            id = R.id.constraintNoPhotos;
            ConstraintLayout constraintNoPhotos = rootView.findViewById(id);
            if (constraintNoPhotos == null) {
                break missingId;
            }

            // The header is fetched as a plain View because its own binding class wraps it. The ID
            // is R.id.custom_Header, whose case differs from the field name, so a rename in the
            // layout has to be matched here.
            id = R.id.custom_Header;
            View customHeader = rootView.findViewById(id);
            if (customHeader == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives an existing view.
            // The header's own children are checked inside that call, and the loading panel is
            // looked up only if it returns.
            CustomheaderGalleryBinding binding_customHeader = CustomheaderGalleryBinding.bind(customHeader);

            id = R.id.holder_loading_gallery;
            ViewLoadingPanel holderLoadingGallery = rootView.findViewById(id);
            if (holderLoadingGallery == null) {
                break missingId;
            }

            id = R.id.recycler_gallery_list;
            RecyclerView recyclerGalleryList = rootView.findViewById(id);
            if (recyclerGalleryList == null) {
                break missingId;
            }

            id = R.id.tvInviteText;
            TextView tvInviteText = rootView.findViewById(id);
            if (tvInviteText == null) {
                break missingId;
            }

            id = R.id.tvNoPhotosText;
            TextView tvNoPhotosText = rootView.findViewById(id);
            if (tvNoPhotosText == null) {
                break missingId;
            }

            // The stored header is binding_customHeader, not the raw view. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentGallerylistBinding((ConstraintLayout) rootView, constraintNoPhotos,
                    binding_customHeader, holderLoadingGallery, recyclerGalleryList, tvInviteText,
                    tvNoPhotosText);
        }
        // Reached only through a break, with id holding the first missing view. The message
        // carries its resource name in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
