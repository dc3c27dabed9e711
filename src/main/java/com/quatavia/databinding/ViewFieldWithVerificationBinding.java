/*
 * Binds a field value, a verification image and label, and a barrier from a layout whose root is a
 * LinearLayout. Unlike a merge-style binding, inflate creates a fresh root, attaches it to a
 * parent only on request, and then binds that root. bind also checks that the given view is a
 * LinearLayout, because the root is stored with that type. A missing child ends in an exception
 * naming its id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ViewFieldWithVerificationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; bind performs the cast once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView fieldValue;

  @NonNull
  public final ImageView imgFieldVerified;

  @NonNull
  public final TextView lblVerify;

  private ViewFieldWithVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView fieldValue,
      @NonNull ImageView imgFieldVerified, @NonNull TextView lblVerify) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.fieldValue = fieldValue;
    this.imgFieldVerified = imgFieldVerified;
    this.lblVerify = lblVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldWithVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a parent, so the layout's own
    // layout_ attributes on the root are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldWithVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to create LayoutParams;
    // attaching is done below, only when asked.
    View root = inflater.inflate(R.layout.view_field_with_verification, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldWithVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      // A Barrier positions itself at the edge of the views it references; it is still a required
      // view, so its absence fails the whole bind.
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.field_value;
      TextView fieldValue = (TextView) rootView.findViewById(id);
      if (fieldValue == null) {
        break missingId;
      }

      id = R.id.img_field_verified;
      ImageView imgFieldVerified = (ImageView) rootView.findViewById(id);
      if (imgFieldVerified == null) {
        break missingId;
      }

      id = R.id.lbl_verify;
      TextView lblVerify = (TextView) rootView.findViewById(id);
      if (lblVerify == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException after all four
      // children have been found.
      return new ViewFieldWithVerificationBinding((LinearLayout) rootView, barrier, fieldValue,
          imgFieldVerified, lblVerify);
    }
    // Reached with id set to the first missing child, e.g. R.id.lbl_verify when the other three
    // are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
