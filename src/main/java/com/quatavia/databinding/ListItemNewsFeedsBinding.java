/*
 * Binds the list_item_news_feeds layout: a ConstraintLayout root with two images, two text views
 * and a plain View. Both inflate overloads build the tree and pass it to bind, which finds five
 * children by ID and reuses the root itself as selectionBackground before calling the private
 * constructor. A missing child ends in an exception naming its ID.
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

public final class ListItemNewsFeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivPic;

  /**
   * Not looked up by ID: bind assigns the root itself, so selectionBackground and getRoot() return
   * the same object, and this field can never make bind fail.
   */
  @NonNull
  public final ConstraintLayout selectionBackground;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so any view class under the ID view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ListItemNewsFeedsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivPic, @NonNull ConstraintLayout selectionBackground,
      @NonNull TextView textTime, @NonNull TextView textTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivPic = ivPic;
    this.selectionBackground = selectionBackground;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewsFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewsFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_news_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewsFeedsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_Pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // No id is set before this step because nothing is looked up and nothing can fail here; it
      // uses the same cast that the constructor call applies to rootView.
      ConstraintLayout selectionBackground = (ConstraintLayout) rootView;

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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ListItemNewsFeedsBinding((ConstraintLayout) rootView, ivDot, ivPic,
          selectionBackground, textTime, textTitle, view);
    }
    // Reached only through a break; id names the first of iv_dot, iv_Pic, textTime, textTitle,
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
