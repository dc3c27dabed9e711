/*
 * Holds typed references to the views of the date-selection layout so callers can reach them
 * without repeated lookups. A caller either calls inflate, which builds the tree from
 * R.layout.fragment_bm_date_selection and passes it to bind, or calls bind directly on a tree
 * inflated elsewhere. bind looks up twelve ids and wraps the edit_toolbar subtree in its own
 * binding. The object is built only when every lookup succeeds; otherwise bind throws, naming the
 * first id that failed.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.calender.HhCalendarView;
import com.quatavia.views.ViewCalendarToolbar;
import com.quatavia.views.ViewChildSelectionMain;

public final class FragmentBmDateSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the supplied root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomActionsBackground;

  @NonNull
  public final ImageButton btnCart;

  @NonNull
  public final ImageButton btnPickDate;

  @NonNull
  public final TextView btnToday;

  @NonNull
  public final HhCalendarView calendarView;

  /**
   * Holds the binding of the included header rather than a raw view, so the header's children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final CustomHeaderChildSelectionWithBackBinding editToolbar;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes every view it
   * references.
   */
  @NonNull
  public final Group groupCartBtn;

  @NonNull
  public final RecyclerView recyclerDateSelection;

  @NonNull
  public final Spinner spinnerServiceSelection;

  @NonNull
  public final TextView txtCartItemsCount;

  @NonNull
  public final ViewCalendarToolbar viewCalendarToolbar;

  @NonNull
  public final ViewChildSelectionMain viewChildSelection;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentBmDateSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bottomActionsBackground, @NonNull ImageButton btnCart,
      @NonNull ImageButton btnPickDate, @NonNull TextView btnToday,
      @NonNull HhCalendarView calendarView,
      @NonNull CustomHeaderChildSelectionWithBackBinding editToolbar,
      @NonNull Group groupCartBtn, @NonNull RecyclerView recyclerDateSelection,
      @NonNull Spinner spinnerServiceSelection, @NonNull TextView txtCartItemsCount,
      @NonNull ViewCalendarToolbar viewCalendarToolbar,
      @NonNull ViewChildSelectionMain viewChildSelection) {
    this.rootView = rootView;
    this.bottomActionsBackground = bottomActionsBackground;
    this.btnCart = btnCart;
    this.btnPickDate = btnPickDate;
    this.btnToday = btnToday;
    this.calendarView = calendarView;
    this.editToolbar = editToolbar;
    this.groupCartBtn = groupCartBtn;
    this.recyclerDateSelection = recyclerDateSelection;
    this.spinnerServiceSelection = spinnerServiceSelection;
    this.txtCartItemsCount = txtCartItemsCount;
    this.viewCalendarToolbar = viewCalendarToolbar;
    this.viewChildSelection = viewChildSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_* attributes in the XML are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attach is always
    // false here, so the inflater returns the layout's own root rather than the parent, and that
    // root is what bind needs. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_bm_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmDateSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: each break skips construction and lands on the error
    // path below, with id still holding the id that failed.
    missingId: {
      id = R.id.bottom_actions_background;
      CardView bottomActionsBackground = rootView.findViewById(id);
      if (bottomActionsBackground == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      ImageButton btnCart = rootView.findViewById(id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btn_pick_date;
      ImageButton btnPickDate = rootView.findViewById(id);
      if (btnPickDate == null) {
        break missingId;
      }

      id = R.id.btn_today;
      TextView btnToday = rootView.findViewById(id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      HhCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      View editToolbar = rootView.findViewById(id);
      if (editToolbar == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the edit_toolbar subtree. It can throw for one
      // of its own ids before the remaining ids here are checked.
      CustomHeaderChildSelectionWithBackBinding binding_editToolbar = CustomHeaderChildSelectionWithBackBinding.bind(editToolbar);

      id = R.id.group_cart_btn;
      Group groupCartBtn = rootView.findViewById(id);
      if (groupCartBtn == null) {
        break missingId;
      }

      id = R.id.recycler_date_selection;
      RecyclerView recyclerDateSelection = rootView.findViewById(id);
      if (recyclerDateSelection == null) {
        break missingId;
      }

      id = R.id.spinner_service_selection;
      Spinner spinnerServiceSelection = rootView.findViewById(id);
      if (spinnerServiceSelection == null) {
        break missingId;
      }

      id = R.id.txt_cart_items_count;
      TextView txtCartItemsCount = rootView.findViewById(id);
      if (txtCartItemsCount == null) {
        break missingId;
      }

      id = R.id.view_calendar_toolbar;
      ViewCalendarToolbar viewCalendarToolbar = rootView.findViewById(id);
      if (viewCalendarToolbar == null) {
        break missingId;
      }

      id = R.id.view_child_selection;
      ViewChildSelectionMain viewChildSelection = rootView.findViewById(id);
      if (viewChildSelection == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentBmDateSelectionBinding((ConstraintLayout) rootView,
          bottomActionsBackground, btnCart, btnPickDate, btnToday, calendarView,
          binding_editToolbar, groupCartBtn, recyclerDateSelection, spinnerServiceSelection,
          txtCartItemsCount, viewCalendarToolbar, viewChildSelection);
    }
    // Lookups run in alphabetical order of id, so only the first absent one is named. Example: if
    // bottom_actions_background and btn_cart are found but btn_pick_date is not, id still equals
    // R.id.btn_pick_date and the message ends with a name of the form package:id/btn_pick_date.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception, so a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
