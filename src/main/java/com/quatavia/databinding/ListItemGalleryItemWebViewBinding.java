/*
 * Holds typed references to the list_item_gallery_item_web_view layout: a ConstraintLayout root
 * containing a ProgressBar and a WebView. The inflate overloads inflate the layout, optionally
 * attach it to parent, and hand the root to bind. bind finds the two children by ID in order and
 * builds the holder only when both exist; otherwise it throws naming the missing ID.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemGalleryItemWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final WebView webView;

    private ListItemGalleryItemWebViewBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ProgressBar loadingIndicator, @NonNull WebView webView) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGalleryItemWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGalleryItemWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent for layout params. The manual
        // addView below means parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_gallery_item_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemGalleryItemWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is reassigned before each lookup, so at a break it holds the first missing ID.
            // For example, if loading_indicator is found and web_view is not, the message names
            // web_view.
            id = R.id.loading_indicator;
            ProgressBar loadingIndicator = rootView.findViewById(id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new ListItemGalleryItemWebViewBinding((ConstraintLayout) rootView,
                    loadingIndicator, webView);
        }
        // Only a break leads here; the successful path has already returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
