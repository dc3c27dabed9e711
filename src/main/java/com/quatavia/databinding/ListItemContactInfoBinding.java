/*
 * Wraps the list_item_contact_info row so callers reach its avatar image, its name, relation and
 * content texts, its divider, and the barriers and guidelines that position them, all as typed
 * fields. Inflation hands the root to bind, which resolves each child by id in a fixed order and
 * builds the holder only when all ten are found. getRoot exposes the root as a ConstraintLayout,
 * so the layout's top element must be one.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemContactInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final CircleImageView imgUserAvatar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRelation;

  @NonNull
  public final View viewDivider;

  private ListItemContactInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierName, @NonNull Barrier barrierNameEnd,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull CircleImageView imgUserAvatar, @NonNull TextView txtContent,
      @NonNull TextView txtName, @NonNull TextView txtRelation, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierName = barrierName;
    this.barrierNameEnd = barrierNameEnd;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.imgUserAvatar = imgUserAvatar;
    this.txtContent = txtContent;
    this.txtName = txtName;
    this.txtRelation = txtRelation;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching happens below at the caller's choice,
    // and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null; for example, if the layout lacked
    // both txt_name and txt_relation, the block breaks at txt_name and the error names only that
    // id.
    missingId: {
      id = R.id.barrier;
      // findViewById searches the whole subtree from rootView, so a child nested inside another
      // container still resolves.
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
      // The avatar is typed as a CircleImageView from the de.hdodenhof library; a view with this
      // id of another type would fail with a ClassCastException at the assignment.
      CircleImageView imgUserAvatar = rootView.findViewById(id);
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

      id = R.id.txt_relation;
      TextView txtRelation = rootView.findViewById(id);
      if (txtRelation == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ListItemContactInfoBinding((ConstraintLayout) rootView, barrier, barrierName,
          barrierNameEnd, guidelineCenter, guidelineEnd, imgUserAvatar, txtContent, txtName,
          txtRelation, viewDivider);
    }
    // getResourceName turns the numeric id into the full resource name, in the form
    // package:id/entry such as com.quatavia:id/txt_name, so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
