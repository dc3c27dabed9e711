/*
 * Holds typed references to the list_item_home_news_item layout: an ImageView and two TextViews
 * under a ConstraintLayout root. The root is exposed a second time as selectableBackground. Both
 * inflate overloads inflate without attaching, attach by hand if asked, and delegate to bind. bind
 * looks up the three children by ID in order and throws on the first one it cannot find.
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

public final class ListItemHomeNewsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPic;

    /**
     * Refers to the same object as rootView; bind fills it from the root rather than by ID lookup.
     */
    @NonNull
    public final ConstraintLayout selectableBackground;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textTitle;

    private ListItemHomeNewsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
                                        @NonNull ConstraintLayout selectableBackground, @NonNull TextView textTime,
                                        @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.selectableBackground = selectableBackground;
        this.textTime = textTime;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHomeNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHomeNewsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. A null parent is valid only when
        // attachToParent is false, because addView is called on it below.
        View root = inflater.inflate(R.layout.list_item_home_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHomeNewsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id holds each ID before its lookup, so a break leaves the ID of the first missing
            // view.
            id = R.id.iv_Pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            // No lookup happens here because the root is reused, so this step cannot break. id
            // keeps R.id.iv_Pic until it is reassigned for textTime.
            ConstraintLayout selectableBackground = (ConstraintLayout) rootView;

            id = R.id.textTime;
            TextView textTime = rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            return new ListItemHomeNewsItemBinding((ConstraintLayout) rootView, ivPic,
                    selectableBackground, textTime, textTitle);
        }
        // Reached only by a break. For example, if iv_Pic and textTime exist but textTitle does
        // not, the message names textTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
