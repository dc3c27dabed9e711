/*
 * Gives callers typed, non-null references to the eight child views of the
 * fragment_gallery_detail_view layout, so they need no lookups by ID. Both inflate overloads
 * inflate the layout and pass the root to bind. Callers that already hold a root call bind
 * directly. bind looks the children up in a fixed order and calls the private constructor only
 * when every lookup succeeds. The object holds nothing but these final references, all pointing
 * into the one inflated hierarchy.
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
import com.quatavia.views.ViewPagerClickable;

/**
 * A view binding class for the fragment_gallery_detail_view layout file.
 */
public final class FragmentGalleryDetailViewBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view representing the top constraint layout.
     */
    @NonNull
    public final ConstraintLayout constainTop;

    /**
     * A view representing the constraintDes layout.
     */
    @NonNull
    public final ConstraintLayout constraintDes;

    /**
     * A view representing the image to close the detail view.
     */
    @NonNull
    public final ImageView imgClose;

    /**
     * A view representing the image to share.
     */
    @NonNull
    public final ImageView imgShare;

    /**
     * A view representing the count text.
     */
    @NonNull
    public final TextView tvCount;

    /**
     * A view representing the title text.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * A view representing the updated-at text.
     */
    @NonNull
    public final TextView tvUpdatedAt;

    /**
     * A view representing the clickable view pager slider.
     */
    @NonNull
    public final ViewPagerClickable viewSlider;

    /**
     * Private, so every instance comes from bind after all eight lookups have succeeded, which
     * keeps every public field non-null for the life of the object.
     */
    private FragmentGalleryDetailViewBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout constainTop, @NonNull ConstraintLayout constraintDes,
                                             @NonNull ImageView imgClose, @NonNull ImageView imgShare, @NonNull TextView tvCount,
                                             @NonNull TextView tvTitle, @NonNull TextView tvUpdatedAt,
                                             @NonNull ViewPagerClickable viewSlider) {
        this.rootView = rootView;
        this.constainTop = constainTop;
        this.constraintDes = constraintDes;
        this.imgClose = imgClose;
        this.imgShare = imgShare;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
        this.tvUpdatedAt = tvUpdatedAt;
        this.viewSlider = viewSlider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the instance passed to the constructor on every call; it does not inflate the
        // layout again.
        return rootView;
    }

    @NonNull
    public static FragmentGalleryDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryDetailViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached. The parent is passed only so that layout
        // params for the root come from it, and attaching is done separately below, so bind runs
        // on the same root either way.
        View root = inflater.inflate(R.layout.fragment_gallery_detail_view, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryDetailViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Each step stores its ID in id before calling findViewById, so when a break leaves
            // the block, id still names the view that was not found. The checks run in this order
            // and only the first missing view is reported. For example, with imgShare absent, id
            // ends as R.id.imgShare and the three text views and the slider are never looked up.
            id = R.id.constainTop;
            ConstraintLayout constainTop = rootView.findViewById(id);
            if (constainTop == null) {
                break missingId;
            }

            id = R.id.constraintDes;
            ConstraintLayout constraintDes = rootView.findViewById(id);
            if (constraintDes == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView imgShare = rootView.findViewById(id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_updatedAt;
            TextView tvUpdatedAt = rootView.findViewById(id);
            if (tvUpdatedAt == null) {
                break missingId;
            }

            id = R.id.view_slider;
            ViewPagerClickable viewSlider = rootView.findViewById(id);
            if (viewSlider == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout,
            // even when all eight children were found.
            return new FragmentGalleryDetailViewBinding((ConstraintLayout) rootView, constainTop,
                    constraintDes, imgClose, imgShare, tvCount, tvTitle, tvUpdatedAt, viewSlider);
        }
        // Reached only through a break. getResourceName turns the stored ID into a name of the
        // form package:id/entry, so the message shows the layout ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
