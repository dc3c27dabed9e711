/*
 * Binds the list_item_intentional_teaching_section layout, a ConstraintLayout with a title and
 * three Group, TextView and AdvancedWebView sets for experiences, goals and practices. inflate
 * creates the view tree and passes its root to bind. bind resolves all ten children by ID in a
 * fixed order, then either returns a binding holding every one of them or throws before any
 * binding exists. The fields are final, so a binding keeps pointing at the tree it was built from,
 * and a different tree needs a new call to bind.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import im.delight.android.webview.AdvancedWebView;

@SuppressWarnings("ALL")
public final class ListItemIntentionalTeachingSectionBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupExperiences;

  @NonNull
  public final Group groupGoals;

  @NonNull
  public final Group groupPractices;

  @NonNull
  public final TextView labelExperiences;

  @NonNull
  public final TextView labelGoals;

  @NonNull
  public final TextView labelPractices;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final AdvancedWebView webViewExperiences;

  @NonNull
  public final AdvancedWebView webViewGoals;

  @NonNull
  public final AdvancedWebView webViewPractices;

  private ListItemIntentionalTeachingSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupExperiences, @NonNull Group groupGoals, @NonNull Group groupPractices,
      @NonNull TextView labelExperiences, @NonNull TextView labelGoals,
      @NonNull TextView labelPractices, @NonNull TextView txtTitle,
      @NonNull AdvancedWebView webViewExperiences, @NonNull AdvancedWebView webViewGoals,
      @NonNull AdvancedWebView webViewPractices) {
    this.rootView = rootView;
    this.groupExperiences = groupExperiences;
    this.groupGoals = groupGoals;
    this.groupPractices = groupPractices;
    this.labelExperiences = labelExperiences;
    this.labelGoals = labelGoals;
    this.labelPractices = labelPractices;
    this.txtTitle = txtTitle;
    this.webViewExperiences = webViewExperiences;
    this.webViewGoals = webViewGoals;
    this.webViewPractices = webViewPractices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIntentionalTeachingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIntentionalTeachingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so parent only supplies layout params. The manual
    // addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_intentional_teaching_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIntentionalTeachingSectionBinding bind(@NonNull View rootView) {
    // The labeled block gives the ten sequential lookups one exit path: any null breaks out to the
    // throw below, with id still set to the ID that failed.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first in the
      // sequence appears in the error. For example, group_experiences is reported ahead of
      // web_view_practices.
      id = R.id.group_experiences;
      Group groupExperiences = rootView.findViewById(id);
      if (groupExperiences == null) {
        break missingId;
      }

      id = R.id.group_goals;
      Group groupGoals = rootView.findViewById(id);
      if (groupGoals == null) {
        break missingId;
      }

      id = R.id.group_practices;
      Group groupPractices = rootView.findViewById(id);
      if (groupPractices == null) {
        break missingId;
      }

      id = R.id.label_experiences;
      TextView labelExperiences = rootView.findViewById(id);
      if (labelExperiences == null) {
        break missingId;
      }

      id = R.id.label_goals;
      TextView labelGoals = rootView.findViewById(id);
      if (labelGoals == null) {
        break missingId;
      }

      id = R.id.label_practices;
      TextView labelPractices = rootView.findViewById(id);
      if (labelPractices == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.web_view_experiences;
      AdvancedWebView webViewExperiences = rootView.findViewById(id);
      if (webViewExperiences == null) {
        break missingId;
      }

      id = R.id.web_view_goals;
      AdvancedWebView webViewGoals = rootView.findViewById(id);
      if (webViewGoals == null) {
        break missingId;
      }

      id = R.id.web_view_practices;
      AdvancedWebView webViewPractices = rootView.findViewById(id);
      if (webViewPractices == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned non-null. The cast throws
      // ClassCastException if the layout root is some other view type.
      return new ListItemIntentionalTeachingSectionBinding((ConstraintLayout) rootView,
          groupExperiences, groupGoals, groupPractices, labelExperiences, labelGoals,
          labelPractices, txtTitle, webViewExperiences, webViewGoals, webViewPractices);
    }
    // getResourceName renders the failing ID as package:type/entry for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
