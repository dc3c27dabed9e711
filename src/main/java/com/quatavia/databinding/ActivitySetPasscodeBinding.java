/*
 * Binds the activity_set_passcode layout, a ConstraintLayout root holding a ViewToolbarEdit and a
 * ViewSetPassCode. bind stores the root, cast once, in the background field, then looks up the two
 * children by id. The holder is returned only if both children are present; otherwise a
 * NullPointerException names the first absent id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewSetPassCode;
import com.quatavia.views.ViewToolbarEdit;

public final class ActivitySetPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ViewToolbarEdit editToolbar;

  @NonNull
  public final ViewSetPassCode viewPasscodeLock;

  private ActivitySetPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ViewToolbarEdit editToolbar,
      @NonNull ViewSetPassCode viewPasscodeLock) {
    this.rootView = rootView;
    this.background = background;
    this.editToolbar = editToolbar;
    this.viewPasscodeLock = viewPasscodeLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_set_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasscodeBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup and outside the labelled block, so a root that is not a
    // ConstraintLayout fails with ClassCastException before any id is checked.
    ConstraintLayout background = (ConstraintLayout) rootView;

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_toolbar;
      ViewToolbarEdit editToolbar = rootView.findViewById(id);
      if (editToolbar == null) {
        break missingId;
      }

      id = R.id.view_passcode_lock;
      // Same id as in ActivityPasscodeBinding, but in this layout the view must be a
      // ViewSetPassCode or the assignment throws ClassCastException.
      ViewSetPassCode viewPasscodeLock = rootView.findViewById(id);
      if (viewPasscodeLock == null) {
        break missingId;
      }

      // background and rootView are passed as the same instance.
      return new ActivitySetPasscodeBinding((ConstraintLayout) rootView, background, editToolbar,
          viewPasscodeLock);
    }
    // Reached only by a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
