/*
 * Binds the fragment_account_main layout, a ConstraintLayout root with thirteen required children
 * such as two spinners, a tab layout, a view pager, a toolbar, a group and the due-amount labels.
 * Callers obtain an instance from inflate, which creates the tree and forwards it to bind, or from
 * bind on an existing tree. The constructor is private and called only from bind, and bind
 * resolves every child first, so each public field is non-null once an instance exists. Several
 * IDs are snake_case while their fields are camelCase; bind is where each ID is paired with its
 * field.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quatavia.R;
import com.quatavia.views.ViewButtonWithImage;
import com.quatavia.views.ViewToolbarWithArrow;
import com.quatavia.views.spinners.CustomSpinner;

public final class FragmentAccountMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group amountDueGroup;

  @NonNull
  public final ViewButtonWithImage btnCreateStatement;

  @NonNull
  public final ViewButtonWithImage btnPayNow;

  @NonNull
  public final CustomSpinner educatorSpinner;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView labelDollarSign;

  @NonNull
  public final TextView labelDue;

  @NonNull
  public final LinearLayout layoutHeaderButtons;

  @NonNull
  public final CustomSpinner serviceSpinner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewToolbarWithArrow toolbar;

  @NonNull
  public final TextView txtDue;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAccountMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group amountDueGroup, @NonNull ViewButtonWithImage btnCreateStatement,
      @NonNull ViewButtonWithImage btnPayNow, @NonNull CustomSpinner educatorSpinner,
      @NonNull View headerBackground, @NonNull TextView labelDollarSign,
      @NonNull TextView labelDue, @NonNull LinearLayout layoutHeaderButtons,
      @NonNull CustomSpinner serviceSpinner, @NonNull TabLayout tabLayout,
      @NonNull ViewToolbarWithArrow toolbar, @NonNull TextView txtDue,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.amountDueGroup = amountDueGroup;
    this.btnCreateStatement = btnCreateStatement;
    this.btnPayNow = btnPayNow;
    this.educatorSpinner = educatorSpinner;
    this.headerBackground = headerBackground;
    this.labelDollarSign = labelDollarSign;
    this.labelDue = labelDue;
    this.layoutHeaderButtons = layoutHeaderButtons;
    this.serviceSpinner = serviceSpinner;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtDue = txtDue;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches the root when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_account_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit; because id is set just before
    // each search, it names the first missing view when control reaches the throw.
    missingId: {
      id = R.id.amountDueGroup;
      // A Group is a ConstraintLayout helper that is itself a view in the tree, so it is found by
      // ID like any other child.
      Group amountDueGroup = rootView.findViewById(id);
      if (amountDueGroup == null) {
        break missingId;
      }

      id = R.id.btn_create_statement;
      ViewButtonWithImage btnCreateStatement = rootView.findViewById(id);
      if (btnCreateStatement == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      ViewButtonWithImage btnPayNow = rootView.findViewById(id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.educatorSpinner;
      CustomSpinner educatorSpinner = rootView.findViewById(id);
      if (educatorSpinner == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.labelDollarSign;
      TextView labelDollarSign = rootView.findViewById(id);
      if (labelDollarSign == null) {
        break missingId;
      }

      id = R.id.labelDue;
      TextView labelDue = rootView.findViewById(id);
      if (labelDue == null) {
        break missingId;
      }

      // The ID layout_header_buttons maps to the field layoutHeaderButtons; renaming the ID in the
      // layout changes which constant must appear here.
      id = R.id.layout_header_buttons;
      LinearLayout layoutHeaderButtons = rootView.findViewById(id);
      if (layoutHeaderButtons == null) {
        break missingId;
      }

      id = R.id.serviceSpinner;
      CustomSpinner serviceSpinner = rootView.findViewById(id);
      if (serviceSpinner == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ViewToolbarWithArrow toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDue;
      TextView txtDue = rootView.findViewById(id);
      if (txtDue == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a tree rooted in another type throws
      // ClassCastException here after all thirteen lookups succeed.
      return new FragmentAccountMainBinding((ConstraintLayout) rootView, amountDueGroup,
          btnCreateStatement, btnPayNow, educatorSpinner, headerBackground, labelDollarSign,
          labelDue, layoutHeaderButtons, serviceSpinner, tabLayout, toolbar, txtDue, viewPager);
    }
    // Failure surfaces as NullPointerException carrying the resource name of the first missing
    // child, for example one ending in view_pager if only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
