/*
 * Holds typed references to the eleven child views of the list_item_health_service_info layout
 * under its ConstraintLayout root. These are three Barriers, two Guidelines, an ImageView, four
 * TextViews and a plain divider View. Both inflate overloads inflate without attaching, attach by
 * hand if asked, and then delegate to bind. bind resolves each child by ID in field order and
 * throws on the first one it cannot find, so a returned holder never has a null field.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemHealthServiceInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier and Guideline are ConstraintLayout helpers that position other children. They are
     * bound like ordinary views, so the layout must keep them under these IDs or bind fails.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrierName;

    @NonNull
    public final Barrier barrierNameEnd;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final ImageView imgUserAvatar;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtServiceName;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View viewDivider;

    /**
     * The constructor is private, so instances come only from bind, which passes a non-null view
     * found under rootView for every argument.
     */
    private ListItemHealthServiceInfoBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull Barrier barrier, @NonNull Barrier barrierName, @NonNull Barrier barrierNameEnd,
                                             @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
                                             @NonNull ImageView imgUserAvatar, @NonNull TextView txtContent, @NonNull TextView txtName,
                                             @NonNull TextView txtServiceName, @NonNull TextView txtTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrierName = barrierName;
        this.barrierNameEnd = barrierNameEnd;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.imgUserAvatar = imgUserAvatar;
        this.txtContent = txtContent;
        this.txtName = txtName;
        this.txtServiceName = txtServiceName;
        this.txtTitle = txtTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHealthServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHealthServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Because addView is called on it below, a null parent
        // is valid only with attachToParent false.
        View root = inflater.inflate(R.layout.list_item_health_service_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHealthServiceInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Eleven lookups run in field order, and the first one that returns null ends the
            // block. For example, if every view up to txt_content exists but txt_name is missing,
            // id holds R.id.txt_name at the break and the later lookups never run.
            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrier_name;
            Barrier barrierName = rootView.findViewById(id);
            if (barrierName == null) {
                break missingId;
            }

            id = R.id.barrier_name_end;
            Barrier barrierNameEnd = rootView.findViewById(id);
            if (barrierNameEnd == null) {
                break missingId;
            }

            id = R.id.guideline_center;
            Guideline guidelineCenter = rootView.findViewById(id);
            if (guidelineCenter == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = rootView.findViewById(id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.img_user_avatar;
            ImageView imgUserAvatar = rootView.findViewById(id);
            if (imgUserAvatar == null) {
                break missingId;
            }

            id = R.id.txt_content;
            TextView txtContent = rootView.findViewById(id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = rootView.findViewById(id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_service_name;
            TextView txtServiceName = rootView.findViewById(id);
            if (txtServiceName == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // viewDivider is typed as a plain View, so a view of any class with this ID satisfies
            // the lookup.
            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all lookups have succeeded.
            return new ListItemHealthServiceInfoBinding((ConstraintLayout) rootView, barrier,
                    barrierName, barrierNameEnd, guidelineCenter, guidelineEnd, imgUserAvatar,
                    txtContent, txtName, txtServiceName, txtTitle, viewDivider);
        }
        // Reached only through a break. getResourceName turns the ID left in id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
