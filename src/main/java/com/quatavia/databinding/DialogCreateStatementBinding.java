/*
 * Caches typed references to the fifteen child views of the dialog_create_statement layout, among
 * them a date period selector and two radio buttons, so callers can read and change them directly.
 * Both inflate overloads inflate the layout and then delegate to bind, which also serves callers
 * that already hold the inflated view. bind fetches each child by id in a fixed order and throws
 * on the first one it cannot find, so a binding either holds every view or is never created.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewDatePeriodSelector;

public final class DialogCreateStatementBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; its ConstraintLayout type comes from the cast at the end of
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline endGuideline;

  /**
   * A third guideline alongside start and end; the binding only stores it, and its position comes
   * from the layout.
   */
  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final TextView labelDatePeriod;

  @NonNull
  public final TextView labelDownloadOption;

  @NonNull
  public final ViewDatePeriodSelector periodSelector;

  /**
   * Typed as LinearLayout, so this field offers no RadioGroup methods; each radio button's checked
   * state has to be read from its own field.
   */
  @NonNull
  public final LinearLayout radioBtnGroup;

  @NonNull
  public final RadioButton radioBtnInvoice;

  /**
   * A Space only takes up room and draws nothing, yet it is still a required lookup, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Space radioBtnSpace;

  @NonNull
  public final RadioButton radioBtnStatement;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View swipeIndicator;

  @NonNull
  public final View topDivider;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogCreateStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnSave, @NonNull TextView dialogTitle,
      @NonNull Guideline endGuideline, @NonNull Guideline halfGuideline,
      @NonNull TextView labelDatePeriod, @NonNull TextView labelDownloadOption,
      @NonNull ViewDatePeriodSelector periodSelector, @NonNull LinearLayout radioBtnGroup,
      @NonNull RadioButton radioBtnInvoice, @NonNull Space radioBtnSpace,
      @NonNull RadioButton radioBtnStatement, @NonNull Guideline startGuideline,
      @NonNull View swipeIndicator, @NonNull View topDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.dialogTitle = dialogTitle;
    this.endGuideline = endGuideline;
    this.halfGuideline = halfGuideline;
    this.labelDatePeriod = labelDatePeriod;
    this.labelDownloadOption = labelDownloadOption;
    this.periodSelector = periodSelector;
    this.radioBtnGroup = radioBtnGroup;
    this.radioBtnInvoice = radioBtnInvoice;
    this.radioBtnSpace = radioBtnSpace;
    this.radioBtnStatement = radioBtnStatement;
    this.startGuideline = startGuideline;
    this.swipeIndicator = swipeIndicator;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are dropped until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; attachToRoot stays false so the call
    // returns the root rather than parent.
    View root = inflater.inflate(R.layout.dialog_create_statement, parent, false);
    // A true flag calls addView on parent, so it must not be combined with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block early and skips the return, leaving id set to the id that was
    // not found.
    missingId: {
      // The order of these lookups decides which id is named when several are absent: the earliest
      // one wins.
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.halfGuideline;
      Guideline halfGuideline = rootView.findViewById(id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.labelDatePeriod;
      TextView labelDatePeriod = rootView.findViewById(id);
      if (labelDatePeriod == null) {
        break missingId;
      }

      id = R.id.labelDownloadOption;
      TextView labelDownloadOption = rootView.findViewById(id);
      if (labelDownloadOption == null) {
        break missingId;
      }

      id = R.id.periodSelector;
      ViewDatePeriodSelector periodSelector = rootView.findViewById(id);
      if (periodSelector == null) {
        break missingId;
      }

      id = R.id.radioBtnGroup;
      LinearLayout radioBtnGroup = rootView.findViewById(id);
      if (radioBtnGroup == null) {
        break missingId;
      }

      id = R.id.radioBtnInvoice;
      RadioButton radioBtnInvoice = rootView.findViewById(id);
      if (radioBtnInvoice == null) {
        break missingId;
      }

      id = R.id.radioBtnSpace;
      Space radioBtnSpace = rootView.findViewById(id);
      if (radioBtnSpace == null) {
        break missingId;
      }

      id = R.id.radioBtnStatement;
      RadioButton radioBtnStatement = rootView.findViewById(id);
      if (radioBtnStatement == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.swipeIndicator;
      View swipeIndicator = rootView.findViewById(id);
      if (swipeIndicator == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new DialogCreateStatementBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          dialogTitle, endGuideline, halfGuideline, labelDatePeriod, labelDownloadOption,
          periodSelector, radioBtnGroup, radioBtnInvoice, radioBtnSpace, radioBtnStatement,
          startGuideline, swipeIndicator, topDivider);
    }
    // Converts the failing int id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it escapes the inflate overloads too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
