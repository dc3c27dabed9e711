/*
 * Gives typed access to the nine child views of the event-details header item, two of them
 * AdvancedWebView instances from the im.delight library. Callers get an instance through either
 * inflate overload, which ends in bind, or by calling bind on a view already inflated from the
 * same layout. bind checks the ids one by one in a fixed order. It either returns an instance
 * whose fields are all non-null or throws, naming the first id it could not find.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import im.delight.android.webview.AdvancedWebView;

public final class ListItemBmEventDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting this Group's visibility changes every view it references at once, so one call shows or
   * hides them together.
   */
  @NonNull
  public final Group groupNotOpenedYet;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The image and the three TextView fields below are plain widgets; bind only checks that they
   * exist and leaves their contents alone.
   */
  @NonNull
  public final ImageView imgNotOpenIndicator;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtEventTime;

  @NonNull
  public final TextView txtNotOpenReason;

  /**
   * Both AdvancedWebView fields are required. The layout must declare them with that class or a
   * subclass, or their assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AdvancedWebView webEventDescription;

  @NonNull
  public final AdvancedWebView webEventRequirements;

  private ListItemBmEventDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNotOpenedYet, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imgNotOpenIndicator,
      @NonNull TextView txtEventName, @NonNull TextView txtEventTime,
      @NonNull TextView txtNotOpenReason, @NonNull AdvancedWebView webEventDescription,
      @NonNull AdvancedWebView webEventRequirements) {
    this.rootView = rootView;
    this.groupNotOpenedYet = groupNotOpenedYet;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgNotOpenIndicator = imgNotOpenIndicator;
    this.txtEventName = txtEventName;
    this.txtEventTime = txtEventTime;
    this.txtNotOpenReason = txtNotOpenReason;
    this.webEventDescription = webEventDescription;
    this.webEventRequirements = webEventRequirements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmEventDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmEventDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the returned
    // view is the header root that bind expects.
    View root = inflater.inflate(R.layout.list_item_bm_event_details_header, parent, false);
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmEventDetailsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.group_not_opened_yet;
      Group groupNotOpenedYet = rootView.findViewById(id);
      if (groupNotOpenedYet == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.img_not_open_indicator;
      ImageView imgNotOpenIndicator = rootView.findViewById(id);
      if (imgNotOpenIndicator == null) {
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

      id = R.id.txt_not_open_reason;
      TextView txtNotOpenReason = rootView.findViewById(id);
      if (txtNotOpenReason == null) {
        break missingId;
      }

      id = R.id.web_event_description;
      AdvancedWebView webEventDescription = rootView.findViewById(id);
      if (webEventDescription == null) {
        break missingId;
      }

      id = R.id.web_event_requirements;
      AdvancedWebView webEventRequirements = rootView.findViewById(id);
      if (webEventRequirements == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new ListItemBmEventDetailsHeaderBinding((ConstraintLayout) rootView,
          groupNotOpenedYet, guidelineEnd, guidelineStart, imgNotOpenIndicator, txtEventName,
          txtEventTime, txtNotOpenReason, webEventDescription, webEventRequirements);
    }
    // Converts the numeric id into a readable resource name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
