/*
 * Binds the fragment_list_with_comments layout: a feedback list plus a posting area made of an
 * input field, a button and a label, laid out with a Barrier. The inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, then call bind. bind looks up all
 * six children in order from the root and throws, naming the first missing one. Every public field
 * of a returned object is therefore set.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * A view binding class for the fragment_list_with_comments layout file.
 */
public final class FragmentListWithCommentsBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view representing the barrier of this layout.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * A view representing the button to post feedback.
     */
    @NonNull
    public final Button btnPostFeedback;

    /**
     * A view representing the edit text where feedback can be entered.
     */
    @NonNull
    public final EditText editFeedback;

    /**
     * A view representing the list with feedback.
     */
    @NonNull
    public final RecyclerView recyclerFragmentWithFeedback;

    /**
     * A view representing the post label.
     */
    @NonNull
    public final TextView txtPost;

    /**
     * A view representing the layout for posting feedback.
     */
    @NonNull
    public final ConstraintLayout viewPostFeedback;

    /**
     * Private, so instances exist only after bind has found all six views.
     */
    private FragmentListWithCommentsBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Barrier barrier, @NonNull Button btnPostFeedback,
                                            @NonNull EditText editFeedback,
                                            @NonNull RecyclerView recyclerFragmentWithFeedback, @NonNull TextView txtPost,
                                            @NonNull ConstraintLayout viewPostFeedback) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnPostFeedback = btnPostFeedback;
        this.editFeedback = editFeedback;
        this.recyclerFragmentWithFeedback = recyclerFragmentWithFeedback;
        this.txtPost = txtPost;
        this.viewPostFeedback = viewPostFeedback;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListWithCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without container layout params and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListWithCommentsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false so bind sees the same root in both cases.
        // Attaching, if requested, follows as a separate addView call.
        View root = inflater.inflate(R.layout.fragment_list_with_comments, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListWithCommentsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The Barrier is required like any visible child, so removing it from the layout makes
            // bind throw even though it only positions other views.
            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btn_post_feedback;
            Button btnPostFeedback = rootView.findViewById(id);
            if (btnPostFeedback == null) {
                break missingId;
            }

            id = R.id.edit_feedback;
            EditText editFeedback = rootView.findViewById(id);
            if (editFeedback == null) {
                break missingId;
            }

            id = R.id.recycler_fragment_with_feedback;
            RecyclerView recyclerFragmentWithFeedback = rootView.findViewById(id);
            if (recyclerFragmentWithFeedback == null) {
                break missingId;
            }

            id = R.id.txt_post;
            TextView txtPost = rootView.findViewById(id);
            if (txtPost == null) {
                break missingId;
            }

            // viewPostFeedback is a nested ConstraintLayout. findViewById on the root searches all
            // descendants, so children placed inside it are still found by the direct lookups
            // above.
            id = R.id.view_post_feedback;
            ConstraintLayout viewPostFeedback = rootView.findViewById(id);
            if (viewPostFeedback == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentListWithCommentsBinding((ConstraintLayout) rootView, barrier,
                    btnPostFeedback, editFeedback, recyclerFragmentWithFeedback, txtPost,
                    viewPostFeedback);
        }
        // Reached only through a break, with id holding the first view not found. The message uses
        // its package:id/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
