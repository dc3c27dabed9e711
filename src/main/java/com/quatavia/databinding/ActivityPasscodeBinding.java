/*
 * Binds the activity_passcode layout, whose ConstraintLayout root must contain a ViewPassCodeLock
 * with id view_passcode_lock. inflate creates the view tree and hands its root to bind, which
 * either returns the holder or throws a NullPointerException naming the missing id.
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
import com.quatavia.views.ViewPassCodeLock;

public final class ActivityPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPassCodeLock viewPasscodeLock;

  private ActivityPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPassCodeLock viewPasscodeLock) {
    this.rootView = rootView;
    this.viewPasscodeLock = viewPasscodeLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasscodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_passcode_lock;
      // findViewById searches the root and its descendants, so the lock view may sit at any depth
      // in the layout.
      ViewPassCodeLock viewPasscodeLock = rootView.findViewById(id);
      if (viewPasscodeLock == null) {
        break missingId;
      }

      // bind fails with ClassCastException if handed a root that is not a ConstraintLayout.
      return new ActivityPasscodeBinding((ConstraintLayout) rootView, viewPasscodeLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
