/*
 * Binds the fragment_hubwiki_home layout: one search field, four text views and a divider view,
 * all required. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * each child in a fixed order and throws, naming the first absent ID, before any object is built.
 * The result holds only final references into that one hierarchy.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * A view binding class for the fragment_hubwiki_home layout file.
 */
public final class FragmentHubwikiHomeBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view representing the search edit text.
     */
    @NonNull
    public final EditText edtSearch;

    /**
     * A view representing the topic description text.
     */
    @NonNull
    public final TextView tvTopicDescription;

    /**
     * A view representing the topic text.
     */
    @NonNull
    public final TextView tvTopicText;

    /**
     * A view representing the topic title text.
     */
    @NonNull
    public final TextView tvTopicTitle;

    /**
     * A view representing the welcome text.
     */
    @NonNull
    public final TextView tvWelcomeText;

    /**
     * A view representing a layout line.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so every instance comes from bind with all six views present.
     */
    private FragmentHubwikiHomeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSearch,
                                       @NonNull TextView tvTopicDescription, @NonNull TextView tvTopicText,
                                       @NonNull TextView tvTopicTitle, @NonNull TextView tvWelcomeText,
                                       @NonNull View viewLine) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.tvTopicDescription = tvTopicDescription;
        this.tvTopicText = tvTopicText;
        this.tvTopicTitle = tvTopicTitle;
        this.tvWelcomeText = tvWelcomeText;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHubwikiHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHubwikiHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; parent is used only for layout params, and attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.fragment_hubwiki_home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHubwikiHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // id is updated before each lookup so that a break leaves it naming the missing view.
            // For example, if tvTopicText is missing, edtSearch and tvTopicDescription are found
            // first, id ends as R.id.tvTopicText, and tvTopicTitle onward are never looked up.
            id = R.id.edtSearch;
            EditText edtSearch = rootView.findViewById(id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.tvTopicDescription;
            TextView tvTopicDescription = rootView.findViewById(id);
            if (tvTopicDescription == null) {
                break missingId;
            }

            id = R.id.tvTopicText;
            TextView tvTopicText = rootView.findViewById(id);
            if (tvTopicText == null) {
                break missingId;
            }

            id = R.id.tvTopicTitle;
            TextView tvTopicTitle = rootView.findViewById(id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            id = R.id.tvWelcomeText;
            TextView tvWelcomeText = rootView.findViewById(id);
            if (tvWelcomeText == null) {
                break missingId;
            }

            id = R.id.viewLine;
            // Declared as plain View, so a view of any type with this ID is accepted. The EditText
            // and TextView lookups above throw ClassCastException on assignment if their ID
            // belongs to another view type.
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new FragmentHubwikiHomeBinding((ConstraintLayout) rootView, edtSearch,
                    tvTopicDescription, tvTopicText, tvTopicTitle, tvWelcomeText, viewLine);
        }
        // Reached only through a break. getResourceName gives a package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
