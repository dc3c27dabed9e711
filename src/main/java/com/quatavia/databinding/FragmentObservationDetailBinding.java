/*
 * Gives direct, typed access to the twenty-six child views of the fragment_observation_detail
 * layout, whose root is a RelativeLayout. The two inflate overloads inflate that layout and
 * delegate to bind, which is also the entry point for a view inflated elsewhere. bind checks the
 * children one by one in a fixed order and constructs the instance only when all of them are
 * found; otherwise it throws, so every public field is non-null. The field references are final
 * and are set only by the private constructor.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quatavia.R;

public final class FragmentObservationDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPostFeedback;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RecyclerView feedbackRecycle;

  @NonNull
  public final LinearLayout llPostFeedback;

  @NonNull
  public final TextView tvCenterPhilosophy;

  @NonNull
  public final TextView tvCenterPhilosophyValue;

  @NonNull
  public final TextView tvCodeOfEthics;

  @NonNull
  public final TextView tvCodeOfEthicsValue;

  @NonNull
  public final TextView tvInterpretation;

  @NonNull
  public final TextView tvInterpretationValue;

  @NonNull
  public final TextView tvLinkDocumentation;

  @NonNull
  public final TextView tvLinkDocumentationValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNqfStandards;

  @NonNull
  public final TextView tvNqfStandardsValue;

  @NonNull
  public final TextView tvObservation;

  @NonNull
  public final TextView tvObservationHeader;

  @NonNull
  public final TextView tvObservationValue;

  @NonNull
  public final TextView tvParentFeedback;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvRightsOfTheChild;

  @NonNull
  public final TextView tvRightsOfTheChildValue;

  @NonNull
  public final TextView tvTheorists;

  @NonNull
  public final TextView tvTheoristsValue;

  /**
   * Typed as plain View, so bind accepts any widget class that carries this id.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager vpImages;

  /**
   * Being private, the constructor can only be called from bind. Most parameters share the
   * TextView type, so the argument order in bind must match this order exactly. Swapping two of
   * them would still compile but would point fields at the wrong views.
   */
  private FragmentObservationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPostFeedback, @NonNull EditText etFeedback,
      @NonNull RecyclerView feedbackRecycle, @NonNull LinearLayout llPostFeedback,
      @NonNull TextView tvCenterPhilosophy, @NonNull TextView tvCenterPhilosophyValue,
      @NonNull TextView tvCodeOfEthics, @NonNull TextView tvCodeOfEthicsValue,
      @NonNull TextView tvInterpretation, @NonNull TextView tvInterpretationValue,
      @NonNull TextView tvLinkDocumentation, @NonNull TextView tvLinkDocumentationValue,
      @NonNull TextView tvName, @NonNull TextView tvNqfStandards,
      @NonNull TextView tvNqfStandardsValue, @NonNull TextView tvObservation,
      @NonNull TextView tvObservationHeader, @NonNull TextView tvObservationValue,
      @NonNull TextView tvParentFeedback, @NonNull TextView tvPost,
      @NonNull TextView tvRightsOfTheChild, @NonNull TextView tvRightsOfTheChildValue,
      @NonNull TextView tvTheorists, @NonNull TextView tvTheoristsValue, @NonNull View view,
      @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.btnPostFeedback = btnPostFeedback;
    this.etFeedback = etFeedback;
    this.feedbackRecycle = feedbackRecycle;
    this.llPostFeedback = llPostFeedback;
    this.tvCenterPhilosophy = tvCenterPhilosophy;
    this.tvCenterPhilosophyValue = tvCenterPhilosophyValue;
    this.tvCodeOfEthics = tvCodeOfEthics;
    this.tvCodeOfEthicsValue = tvCodeOfEthicsValue;
    this.tvInterpretation = tvInterpretation;
    this.tvInterpretationValue = tvInterpretationValue;
    this.tvLinkDocumentation = tvLinkDocumentation;
    this.tvLinkDocumentationValue = tvLinkDocumentationValue;
    this.tvName = tvName;
    this.tvNqfStandards = tvNqfStandards;
    this.tvNqfStandardsValue = tvNqfStandardsValue;
    this.tvObservation = tvObservation;
    this.tvObservationHeader = tvObservationHeader;
    this.tvObservationValue = tvObservationValue;
    this.tvParentFeedback = tvParentFeedback;
    this.tvPost = tvPost;
    this.tvRightsOfTheChild = tvRightsOfTheChild;
    this.tvRightsOfTheChildValue = tvRightsOfTheChildValue;
    this.tvTheorists = tvTheorists;
    this.tvTheoristsValue = tvTheoristsValue;
    this.view = view;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObservationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout_* attributes are ignored by
    // LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObservationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with a non-null parent but attachToRoot false, so layout params come from the
    // parent while the view stays detached.
    View root = inflater.inflate(R.layout.fragment_observation_detail, parent, false);
    // When attachToParent is true, the view is attached here by addView rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObservationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves this labeled block, skips the constructor call and falls through to the
    // error path with id unchanged. For example, if the first twenty lookups succeed and
    // tv_rights_of_the_child is missing, id holds R.id.tv_rights_of_the_child at the break. The
    // remaining five lookups never run.
    missingId: {
      id = R.id.btn_postFeedback;
      Button btnPostFeedback = rootView.findViewById(id);
      if (btnPostFeedback == null) {
        break missingId;
      }

      id = R.id.et_Feedback;
      EditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_Recycle;
      RecyclerView feedbackRecycle = rootView.findViewById(id);
      if (feedbackRecycle == null) {
        break missingId;
      }

      id = R.id.ll_PostFeedback;
      LinearLayout llPostFeedback = rootView.findViewById(id);
      if (llPostFeedback == null) {
        break missingId;
      }

      id = R.id.tv_center_philosophy;
      TextView tvCenterPhilosophy = rootView.findViewById(id);
      if (tvCenterPhilosophy == null) {
        break missingId;
      }

      // The label and its _Value counterpart are separate ids, and both must exist. If
      // tv_center_philosophy is present but its value view is not, the error names
      // tv_center_philosophy_Value.
      id = R.id.tv_center_philosophy_Value;
      TextView tvCenterPhilosophyValue = rootView.findViewById(id);
      if (tvCenterPhilosophyValue == null) {
        break missingId;
      }

      id = R.id.tv_code_of_ethics;
      TextView tvCodeOfEthics = rootView.findViewById(id);
      if (tvCodeOfEthics == null) {
        break missingId;
      }

      id = R.id.tv_code_of_ethics_Value;
      TextView tvCodeOfEthicsValue = rootView.findViewById(id);
      if (tvCodeOfEthicsValue == null) {
        break missingId;
      }

      id = R.id.tv_interpretation;
      TextView tvInterpretation = rootView.findViewById(id);
      if (tvInterpretation == null) {
        break missingId;
      }

      id = R.id.tv_interpretation_Value;
      TextView tvInterpretationValue = rootView.findViewById(id);
      if (tvInterpretationValue == null) {
        break missingId;
      }

      id = R.id.tv_Link_Documentation;
      TextView tvLinkDocumentation = rootView.findViewById(id);
      if (tvLinkDocumentation == null) {
        break missingId;
      }

      id = R.id.tv_Link_Documentation_Value;
      TextView tvLinkDocumentationValue = rootView.findViewById(id);
      if (tvLinkDocumentationValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nqf_standards;
      TextView tvNqfStandards = rootView.findViewById(id);
      if (tvNqfStandards == null) {
        break missingId;
      }

      id = R.id.tv_nqf_standards_Value;
      TextView tvNqfStandardsValue = rootView.findViewById(id);
      if (tvNqfStandardsValue == null) {
        break missingId;
      }

      id = R.id.tv_observation;
      TextView tvObservation = rootView.findViewById(id);
      if (tvObservation == null) {
        break missingId;
      }

      id = R.id.tv_observationHeader;
      TextView tvObservationHeader = rootView.findViewById(id);
      if (tvObservationHeader == null) {
        break missingId;
      }

      // tv_observationHeader and tv_observationValue are checked in separate steps after
      // tv_observation, so any of the three can be the one reported.
      id = R.id.tv_observationValue;
      TextView tvObservationValue = rootView.findViewById(id);
      if (tvObservationValue == null) {
        break missingId;
      }

      id = R.id.tv_parentFeedback;
      TextView tvParentFeedback = rootView.findViewById(id);
      if (tvParentFeedback == null) {
        break missingId;
      }

      id = R.id.tv_Post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_rights_of_the_child;
      TextView tvRightsOfTheChild = rootView.findViewById(id);
      if (tvRightsOfTheChild == null) {
        break missingId;
      }

      id = R.id.tv_rights_of_the_child_Value;
      TextView tvRightsOfTheChildValue = rootView.findViewById(id);
      if (tvRightsOfTheChildValue == null) {
        break missingId;
      }

      id = R.id.tv_theorists;
      TextView tvTheorists = rootView.findViewById(id);
      if (tvTheorists == null) {
        break missingId;
      }

      id = R.id.tv_theorists_Value;
      TextView tvTheoristsValue = rootView.findViewById(id);
      if (tvTheoristsValue == null) {
        break missingId;
      }

      // Looked up as View, so findViewById needs no narrower type and any widget with this id
      // passes.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp_Images;
      ViewPager vpImages = rootView.findViewById(id);
      if (vpImages == null) {
        break missingId;
      }

      // At this point all twenty-six references are non-null. The cast throws ClassCastException
      // when the root is not a RelativeLayout.
      return new FragmentObservationDetailBinding((RelativeLayout) rootView, btnPostFeedback,
          etFeedback, feedbackRecycle, llPostFeedback, tvCenterPhilosophy, tvCenterPhilosophyValue,
          tvCodeOfEthics, tvCodeOfEthicsValue, tvInterpretation, tvInterpretationValue,
          tvLinkDocumentation, tvLinkDocumentationValue, tvName, tvNqfStandards,
          tvNqfStandardsValue, tvObservation, tvObservationHeader, tvObservationValue,
          tvParentFeedback, tvPost, tvRightsOfTheChild, tvRightsOfTheChildValue, tvTheorists,
          tvTheoristsValue, view, vpImages);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows the
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. It either returns a complete binding or throws this exception
    // naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
