/*
 * Binds sixteen required views of the fragment_activities_main layout to typed final fields. The
 * views mix platform widgets, several project views and a CircleImageView from the de.hdodenhof
 * library. As in the other bindings, inflate produces the tree and passes its root to bind. bind
 * checks each ID in field order and either returns an instance whose fields are all non-null or
 * throws a NullPointerException naming the first missing ID. The object holds only these
 * references and coordinates nothing between the views.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewChildSelectionIndicator;
import com.quatavia.views.ViewChildSelectionMain;
import com.quatavia.views.ViewLoadingPanel;
import com.quatavia.views.ViewRoundedPageSelector;
import com.quatavia.views.ViewServiceSelector;
import com.quatavia.views.ViewToolbarWithArrow;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentActivitiesMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ViewChildSelectionIndicator childSelector;

  @NonNull
  public final View gradientBackground;

  @NonNull
  public final ViewLoadingPanel loadingTab;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The lookup result is cast to CircleImageView, so the layout element with this ID must be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView selectedChildAvatar;

  /**
   * The field type is ViewServiceSelector, and bind casts to that type, so the layout element with
   * this ID must be a ViewServiceSelector whatever the field's name.
   */
  @NonNull
  public final ViewServiceSelector spinnerServiceSelection;

  /**
   * The three tabs share the type ViewRoundedPageSelector and differ only by ID, so swapping IDs
   * in the layout would silently swap which field points at which view, and bind would raise no
   * error.
   */
  @NonNull
  public final ViewRoundedPageSelector tabIncidents;

  @NonNull
  public final ViewRoundedPageSelector tabNappyChange;

  @NonNull
  public final ViewRoundedPageSelector tabSleep;

  @NonNull
  public final ViewToolbarWithArrow toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPeriod;

  @NonNull
  public final ViewChildSelectionMain viewChildSelection;

  /**
   * Private; only bind calls it, after sixteen non-null lookups.
   */
  private FragmentActivitiesMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFilter, @NonNull ViewChildSelectionIndicator childSelector,
      @NonNull View gradientBackground, @NonNull ViewLoadingPanel loadingTab,
      @NonNull RecyclerView recycler, @NonNull CircleImageView selectedChildAvatar,
      @NonNull ViewServiceSelector spinnerServiceSelection,
      @NonNull ViewRoundedPageSelector tabIncidents,
      @NonNull ViewRoundedPageSelector tabNappyChange,
      @NonNull ViewRoundedPageSelector tabSleep, @NonNull ViewToolbarWithArrow toolbar,
      @NonNull View toolbarDivider, @NonNull TextView txtAge, @NonNull TextView txtName,
      @NonNull TextView txtPeriod, @NonNull ViewChildSelectionMain viewChildSelection) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.childSelector = childSelector;
    this.gradientBackground = gradientBackground;
    this.loadingTab = loadingTab;
    this.recycler = recycler;
    this.selectedChildAvatar = selectedChildAvatar;
    this.spinnerServiceSelection = spinnerServiceSelection;
    this.tabIncidents = tabIncidents;
    this.tabNappyChange = tabNappyChange;
    this.tabSleep = tabSleep;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.txtAge = txtAge;
    this.txtName = txtName;
    this.txtPeriod = txtPeriod;
    this.viewChildSelection = viewChildSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored ConstraintLayout; the same instance comes back on each call.
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but not attached, so the returned view is this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_activities_main, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnFilter;
      // Searches rootView and all its descendants; a view with this ID but an incompatible class
      // gives a ClassCastException rather than the missing-view message.
      ImageButton btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.childSelector;
      ViewChildSelectionIndicator childSelector = rootView.findViewById(id);
      if (childSelector == null) {
        break missingId;
      }

      id = R.id.gradientBackground;
      View gradientBackground = rootView.findViewById(id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.loadingTab;
      ViewLoadingPanel loadingTab = rootView.findViewById(id);
      if (loadingTab == null) {
        break missingId;
      }

      // This is the same ID constant used by the incident report layout's list; the lookup stays
      // inside this tree, so no view from the other layout can match.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selectedChildAvatar;
      CircleImageView selectedChildAvatar = rootView.findViewById(id);
      if (selectedChildAvatar == null) {
        break missingId;
      }

      id = R.id.spinnerServiceSelection;
      ViewServiceSelector spinnerServiceSelection = rootView.findViewById(id);
      if (spinnerServiceSelection == null) {
        break missingId;
      }

      id = R.id.tabIncidents;
      ViewRoundedPageSelector tabIncidents = rootView.findViewById(id);
      if (tabIncidents == null) {
        break missingId;
      }

      id = R.id.tabNappyChange;
      ViewRoundedPageSelector tabNappyChange = rootView.findViewById(id);
      if (tabNappyChange == null) {
        break missingId;
      }

      id = R.id.tabSleep;
      ViewRoundedPageSelector tabSleep = rootView.findViewById(id);
      if (tabSleep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ViewToolbarWithArrow toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.txtAge;
      TextView txtAge = rootView.findViewById(id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPeriod;
      TextView txtPeriod = rootView.findViewById(id);
      if (txtPeriod == null) {
        break missingId;
      }

      id = R.id.viewChildSelection;
      ViewChildSelectionMain viewChildSelection = rootView.findViewById(id);
      if (viewChildSelection == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the cast assumes the top element is a
      // ConstraintLayout.
      return new FragmentActivitiesMainBinding((ConstraintLayout) rootView, btnFilter, childSelector,
          gradientBackground, loadingTab, recycler, selectedChildAvatar, spinnerServiceSelection,
          tabIncidents, tabNappyChange, tabSleep, toolbar, toolbarDivider, txtAge, txtName,
          txtPeriod, viewChildSelection);
    }
    // The resource name is looked up only on the failure path, turning the int ID into a readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
