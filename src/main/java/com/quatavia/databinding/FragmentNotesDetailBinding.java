/*
 * Gives typed access to the nineteen child views of the fragment_notes_detail layout, plus its
 * ConstraintLayout root. The custom_Header include is kept as a nested CustomheaderNotesBinding.
 * inflate only builds and optionally attaches the view tree before handing it to bind. bind walks
 * all nineteen ids in a fixed order, from custom_Header through viewShare, and stops at the first
 * one it cannot find. Only when every lookup succeeds does it call the private constructor, so all
 * public fields are set and final from then on. Ids in the layout mix snake_case and camelCase,
 * and each lookup must use the spelling exactly as written.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFileAttachmentWithMenu;
import com.quatavia.views.ViewProfileItemStatus;

public final class FragmentNotesDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. Kept private so the root is exposed only through the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the custom_Header view.
   */
  @NonNull
  public final CustomheaderNotesBinding customHeader;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final EditText editSubject;

  @NonNull
  public final TextView labelApplicableTo;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelEducators;

  @NonNull
  public final TextView labelServices;

  @NonNull
  public final TextView labelServicesText;

  @NonNull
  public final TextView labelShareTo;

  @NonNull
  public final TextView labelSubject;

  /**
   * Bound by the camelCase id recycleViewServices, spelled as it stands.
   */
  @NonNull
  public final RecyclerView recycleViewServices;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Spinner spnrApplicableTo;

  /**
   * Both status switches share the type ViewProfileItemStatus and sit next to each other in the
   * constructor, so swapping them would still compile.
   */
  @NonNull
  public final ViewProfileItemStatus switchEducators;

  @NonNull
  public final ViewProfileItemStatus switchServices;

  @NonNull
  public final ViewFileAttachmentWithMenu viewAttachment;

  /**
   * viewEducator, viewServices and viewShare are held as plain View, so any view type under those
   * ids is accepted.
   */
  @NonNull
  public final View viewEducator;

  @NonNull
  public final View viewServices;

  @NonNull
  public final View viewShare;

  /**
   * Takes the root and nineteen views in the same order bind finds them. Adjacent parameters of
   * the same type, such as the seven TextView labels, depend entirely on that order.
   */
  private FragmentNotesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomheaderNotesBinding customHeader, @NonNull EditText editDescription,
      @NonNull EditText editSubject, @NonNull TextView labelApplicableTo,
      @NonNull TextView labelDescription, @NonNull TextView labelEducators,
      @NonNull TextView labelServices, @NonNull TextView labelServicesText,
      @NonNull TextView labelShareTo, @NonNull TextView labelSubject,
      @NonNull RecyclerView recycleViewServices, @NonNull NestedScrollView scrollView,
      @NonNull Spinner spnrApplicableTo, @NonNull ViewProfileItemStatus switchEducators,
      @NonNull ViewProfileItemStatus switchServices,
      @NonNull ViewFileAttachmentWithMenu viewAttachment, @NonNull View viewEducator,
      @NonNull View viewServices, @NonNull View viewShare) {
    this.rootView = rootView;
    this.customHeader = customHeader;
    this.editDescription = editDescription;
    this.editSubject = editSubject;
    this.labelApplicableTo = labelApplicableTo;
    this.labelDescription = labelDescription;
    this.labelEducators = labelEducators;
    this.labelServices = labelServices;
    this.labelServicesText = labelServicesText;
    this.labelShareTo = labelShareTo;
    this.labelSubject = labelSubject;
    this.recycleViewServices = recycleViewServices;
    this.scrollView = scrollView;
    this.spnrApplicableTo = spnrApplicableTo;
    this.switchEducators = switchEducators;
    this.switchServices = switchServices;
    this.viewAttachment = viewAttachment;
    this.viewEducator = viewEducator;
    this.viewServices = viewServices;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent only shapes the root's layout params, and the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a bind failure leaves the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNotesDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block. Code after the block is reached only on
    // failure, and the return inside it only on full success.
    missingId: {
      id = R.id.custom_Header;
      View customHeader = rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before edit_description is looked
      // up.
      CustomheaderNotesBinding binding_customHeader = CustomheaderNotesBinding.bind(customHeader);

      id = R.id.edit_description;
      // findViewById casts to the variable's type. A view with this id of a different class throws
      // ClassCastException here instead of reaching the null check.
      EditText editDescription = rootView.findViewById(id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.edit_subject;
      EditText editSubject = rootView.findViewById(id);
      if (editSubject == null) {
        break missingId;
      }

      id = R.id.label_applicable_to;
      TextView labelApplicableTo = rootView.findViewById(id);
      if (labelApplicableTo == null) {
        break missingId;
      }

      id = R.id.label_description;
      TextView labelDescription = rootView.findViewById(id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_educators;
      TextView labelEducators = rootView.findViewById(id);
      if (labelEducators == null) {
        break missingId;
      }

      id = R.id.label_services;
      TextView labelServices = rootView.findViewById(id);
      if (labelServices == null) {
        break missingId;
      }

      id = R.id.label_services_text;
      TextView labelServicesText = rootView.findViewById(id);
      if (labelServicesText == null) {
        break missingId;
      }

      id = R.id.label_share_to;
      TextView labelShareTo = rootView.findViewById(id);
      if (labelShareTo == null) {
        break missingId;
      }

      id = R.id.label_subject;
      TextView labelSubject = rootView.findViewById(id);
      if (labelSubject == null) {
        break missingId;
      }

      id = R.id.recycleViewServices;
      RecyclerView recycleViewServices = rootView.findViewById(id);
      if (recycleViewServices == null) {
        break missingId;
      }

      // The NestedScrollView is found by id like the others, and findViewById searches the whole
      // subtree of rootView, including views inside this scroll view.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spnr_applicable_to;
      Spinner spnrApplicableTo = rootView.findViewById(id);
      if (spnrApplicableTo == null) {
        break missingId;
      }

      id = R.id.switch_educators;
      ViewProfileItemStatus switchEducators = rootView.findViewById(id);
      if (switchEducators == null) {
        break missingId;
      }

      id = R.id.switch_services;
      ViewProfileItemStatus switchServices = rootView.findViewById(id);
      if (switchServices == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      // Typed lookup, so the view under view_attachment must be a ViewFileAttachmentWithMenu or a
      // subclass.
      ViewFileAttachmentWithMenu viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      // The last three lookups use camelCase ids and are plain View, so only their absence can
      // fail them.
      id = R.id.viewEducator;
      View viewEducator = rootView.findViewById(id);
      if (viewEducator == null) {
        break missingId;
      }

      id = R.id.viewServices;
      View viewServices = rootView.findViewById(id);
      if (viewServices == null) {
        break missingId;
      }

      id = R.id.viewShare;
      View viewShare = rootView.findViewById(id);
      if (viewShare == null) {
        break missingId;
      }

      // The argument list must follow the constructor's parameter order exactly. The nested header
      // binding is passed instead of the raw view, and the cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentNotesDetailBinding((ConstraintLayout) rootView, binding_customHeader,
          editDescription, editSubject, labelApplicableTo, labelDescription, labelEducators,
          labelServices, labelServicesText, labelShareTo, labelSubject, recycleViewServices,
          scrollView, spnrApplicableTo, switchEducators, switchServices, viewAttachment,
          viewEducator, viewServices, viewShare);
    }
    // id still holds the last id tried. For example, if every view up to spnr_applicable_to is
    // found but switch_educators is missing, the message ends with a name of the form
    // package:id/switch_educators.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
