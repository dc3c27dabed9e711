/*
 * Binds the layout that shows one event's details: a details label, the event name and time text
 * views, and two AdvancedWebView widgets for the description and the requirements. The root is a
 * ConstraintLayout. inflate creates the layout and passes it to bind. bind finds each child by id,
 * stops with a named NullPointerException at the first one that is absent, and keeps the results
 * in final fields. The web views come from the im.delight AdvancedWebView library and are held as
 * that type, so callers can use its API directly.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import im.delight.android.webview.AdvancedWebView;

public final class ListItemBmConfirmSingleEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelDetails;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtEventTime;

  /**
   * The field is held as AdvancedWebView and not as a plain WebView, so bind needs the view with
   * this id to really be that class.
   */
  @NonNull
  public final AdvancedWebView webEventDescription;

  @NonNull
  public final AdvancedWebView webEventRequirements;

  private ListItemBmConfirmSingleEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelDetails, @NonNull TextView txtEventName,
      @NonNull TextView txtEventTime, @NonNull AdvancedWebView webEventDescription,
      @NonNull AdvancedWebView webEventRequirements) {
    this.rootView = rootView;
    this.labelDetails = labelDetails;
    this.txtEventName = txtEventName;
    this.txtEventTime = txtEventTime;
    this.webEventDescription = webEventDescription;
    this.webEventRequirements = webEventRequirements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmConfirmSingleEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmConfirmSingleEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false flag keeps the returned view as this layout's root. That root is what bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.list_item_bm_confirm_single_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmConfirmSingleEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label_details;
      TextView labelDetails = rootView.findViewById(id);
      if (labelDetails == null) {
        break missingId;
      }

      id = R.id.txt_event_name;
      TextView txtEventName = rootView.findViewById(id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_event_time;
      TextView txtEventTime = rootView.findViewById(id);
      if (txtEventTime == null) {
        break missingId;
      }

      id = R.id.web_event_description;
      // findViewById infers its return type from this variable. If the view with this id is not an
      // AdvancedWebView, the assignment throws ClassCastException instead of the named error.
      AdvancedWebView webEventDescription = rootView.findViewById(id);
      if (webEventDescription == null) {
        break missingId;
      }

      id = R.id.web_event_requirements;
      AdvancedWebView webEventRequirements = rootView.findViewById(id);
      if (webEventRequirements == null) {
        break missingId;
      }

      return new ListItemBmConfirmSingleEventBinding((ConstraintLayout) rootView, labelDetails,
          txtEventName, txtEventTime, webEventDescription, webEventRequirements);
    }
    // At this point id names the first of the five lookups that found nothing, because a
    // successful pass returns from inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
