/*
 * Binds a swipeable row whose root is a SwipeRevealLayout holding a delete button. The inflate
 * overloads create the row and pass it to bind, which checks that the button is present before
 * building the binding. getRoot and swipeRevealLayout return the same root view, so swipe state
 * read or set through either refers to one layout.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.SwipeRevealLayout;

public final class ListItemAccTransactionScheduleBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  private ListItemAccTransactionScheduleBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull SwipeRevealLayout swipeRevealLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.swipeRevealLayout = swipeRevealLayout;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccTransactionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching, so layout params come only from the
    // row's own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccTransactionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; attaching happens only through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_acc_transaction_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccTransactionScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root doubles as swipeRevealLayout, so only the button needs a lookup. A root of
      // another type throws ClassCastException here.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      return new ListItemAccTransactionScheduleBinding((SwipeRevealLayout) rootView, btnDelete,
          swipeRevealLayout);
    }
    // btn_delete is the only lookup that can break out, so this message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
