/*
 * Wraps the fragment_home layout, whose only required child is the recycle_home list. The inflate
 * overloads create the layout, and bind checks that the list exists before building the object.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * A view binding class for the fragment_home layout file.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view containing a list of home items.
     */
    @NonNull
    public final RecyclerView recycleHome;

    /**
     * Private, so instances come only from bind, which means recycleHome is never null.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
                                @NonNull RecyclerView recycleHome) {
        this.rootView = rootView;
        this.recycleHome = recycleHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind runs on the same root either way. attachToParent true with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // With a single lookup, an early exit can only leave id as R.id.recycle_home, so the
            // exception below always names that ID.
            id = R.id.recycle_home;
            RecyclerView recycleHome = rootView.findViewById(id);
            if (recycleHome == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentHomeBinding((ConstraintLayout) rootView, recycleHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
