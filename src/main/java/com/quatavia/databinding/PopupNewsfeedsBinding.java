/*
 * Provides fixed references into the popup_newsfeeds layout, a ConstraintLayout. Its children form
 * three parallel groups (author, recent, title), each with a ConstraintLayout container, an icon
 * ImageView, a check ImageView and a TextView, plus textSortBy and two plain views. Inflation goes
 * through the two inflate overloads, which defer to bind. bind resolves all fifteen children by
 * ID, constructs the binding only when every one is found, and otherwise throws naming the first
 * missing ID.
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

public final class PopupNewsfeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container fields are ConstraintLayouts, so bind's findViewById result is cast to that
   * type; a view with the matching ID but another class fails with ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout constrainAuthor;

  @NonNull
  public final ConstraintLayout constrainRecent;

  @NonNull
  public final ConstraintLayout constrainTitle;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivCheckAuthor;

  @NonNull
  public final ImageView ivCheckRecent;

  @NonNull
  public final ImageView ivCheckTitle;

  @NonNull
  public final ImageView ivRecent;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textRecent;

  @NonNull
  public final TextView textSortBy;

  @NonNull
  public final TextView textTitle;

  /**
   * view and view1 are held only as View, so bind does not check their concrete class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Takes fifteen children plus the root, which bind passes by position. Adding a view means
   * keeping the field, the parameter and the call order in step.
   */
  private PopupNewsfeedsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainAuthor, @NonNull ConstraintLayout constrainRecent,
      @NonNull ConstraintLayout constrainTitle, @NonNull ImageView ivAuthor,
      @NonNull ImageView ivCheckAuthor, @NonNull ImageView ivCheckRecent,
      @NonNull ImageView ivCheckTitle, @NonNull ImageView ivRecent, @NonNull ImageView ivTitle,
      @NonNull TextView textAuthor, @NonNull TextView textRecent, @NonNull TextView textSortBy,
      @NonNull TextView textTitle, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.constrainAuthor = constrainAuthor;
    this.constrainRecent = constrainRecent;
    this.constrainTitle = constrainTitle;
    this.ivAuthor = ivAuthor;
    this.ivCheckAuthor = ivCheckAuthor;
    this.ivCheckRecent = ivCheckRecent;
    this.ivCheckTitle = ivCheckTitle;
    this.ivRecent = ivRecent;
    this.ivTitle = ivTitle;
    this.textAuthor = textAuthor;
    this.textRecent = textRecent;
    this.textSortBy = textSortBy;
    this.textTitle = textTitle;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNewsfeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNewsfeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root for bind. parent, if given, only supplies
    // layout params until the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_newsfeeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNewsfeedsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the fifteen checks jump straight to the error path, with id
    // already set to the view that was not found.
    missingId: {
      id = R.id.constrainAuthor;
      ConstraintLayout constrainAuthor = rootView.findViewById(id);
      if (constrainAuthor == null) {
        break missingId;
      }

      id = R.id.constrainRecent;
      ConstraintLayout constrainRecent = rootView.findViewById(id);
      if (constrainRecent == null) {
        break missingId;
      }

      id = R.id.constrainTitle;
      ConstraintLayout constrainTitle = rootView.findViewById(id);
      if (constrainTitle == null) {
        break missingId;
      }

      id = R.id.iv_Author;
      ImageView ivAuthor = rootView.findViewById(id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.iv_check_author;
      ImageView ivCheckAuthor = rootView.findViewById(id);
      if (ivCheckAuthor == null) {
        break missingId;
      }

      id = R.id.iv_check_recent;
      ImageView ivCheckRecent = rootView.findViewById(id);
      if (ivCheckRecent == null) {
        break missingId;
      }

      id = R.id.iv_check_title;
      ImageView ivCheckTitle = rootView.findViewById(id);
      if (ivCheckTitle == null) {
        break missingId;
      }

      id = R.id.iv_Recent;
      ImageView ivRecent = rootView.findViewById(id);
      if (ivRecent == null) {
        break missingId;
      }

      id = R.id.iv_Title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.textAuthor;
      TextView textAuthor = rootView.findViewById(id);
      if (textAuthor == null) {
        break missingId;
      }

      id = R.id.textRecent;
      TextView textRecent = rootView.findViewById(id);
      if (textRecent == null) {
        break missingId;
      }

      id = R.id.textSortBy;
      TextView textSortBy = rootView.findViewById(id);
      if (textSortBy == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // findViewById searches the whole rootView subtree, so for the plain IDs view and view1 the
      // first descendant carrying each ID is the one bound.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new PopupNewsfeedsBinding((ConstraintLayout) rootView, constrainAuthor,
          constrainRecent, constrainTitle, ivAuthor, ivCheckAuthor, ivCheckRecent, ivCheckTitle,
          ivRecent, ivTitle, textAuthor, textRecent, textSortBy, textTitle, view, view1);
    }
    // Converts the leftover id to its package:type/entry name; for example, a missing textSortBy
    // gives a message ending in com.quatavia:id/textSortBy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
