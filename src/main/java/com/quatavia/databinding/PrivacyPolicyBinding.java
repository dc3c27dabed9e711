/*
 * Gives typed access to the privacy_policy layout, a RelativeLayout root containing custom font
 * text views, a GifTextView, an ImageView, a ScrollView and layout containers. Both inflate
 * methods build the layout and delegate to bind. bind checks eleven children by ID in a fixed
 * order and only then constructs the binding, so every public field is non-null once an instance
 * exists.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_Bold;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

import pl.droidsonroids.gif.GifTextView;

public final class PrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names keep the capitalization of the layout IDs, so DateId and the other capitalized
   * names are fields, not types.
   */
  @NonNull
  public final FontTextView_SemiBold DateId;

  @NonNull
  public final FontTextView_SemiBold DescriptionText;

  @NonNull
  public final LinearLayout Descriptionlayout;

  @NonNull
  public final RelativeLayout HeaderLayout;

  /**
   * GifTextView comes from the pl.droidsonroids.gif library; bind requires a view of that class
   * under this ID.
   */
  @NonNull
  public final GifTextView Loading;

  @NonNull
  public final ImageView Logo;

  @NonNull
  public final FontTextView_SemiBold Revision;

  @NonNull
  public final FontTextView_SemiBold SignIn;

  @NonNull
  public final FontTextView_Bold TitleText;

  /**
   * This field shares its name with android.view.View. Java resolves each use by context, so View
   * still works as a type in declarations while this.View refers to the field.
   */
  @NonNull
  public final View View;

  @NonNull
  public final ScrollView scrollView;

  private PrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView_SemiBold DateId, @NonNull FontTextView_SemiBold DescriptionText,
      @NonNull LinearLayout Descriptionlayout, @NonNull RelativeLayout HeaderLayout,
      @NonNull GifTextView Loading, @NonNull ImageView Logo,
      @NonNull FontTextView_SemiBold Revision, @NonNull FontTextView_SemiBold SignIn,
      @NonNull FontTextView_Bold TitleText, @NonNull View View, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.DateId = DateId;
    this.DescriptionText = DescriptionText;
    this.Descriptionlayout = Descriptionlayout;
    this.HeaderLayout = HeaderLayout;
    this.Loading = Loading;
    this.Logo = Logo;
    this.Revision = Revision;
    this.SignIn = SignIn;
    this.TitleText = TitleText;
    this.View = View;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back for bind. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it identifies the first absent view in
    // the order DateId through scrollView.
    missingId: {
      id = R.id.DateId;
      FontTextView_SemiBold DateId = rootView.findViewById(id);
      if (DateId == null) {
        break missingId;
      }

      id = R.id.DescriptionText;
      FontTextView_SemiBold DescriptionText = rootView.findViewById(id);
      if (DescriptionText == null) {
        break missingId;
      }

      id = R.id.Descriptionlayout;
      LinearLayout Descriptionlayout = rootView.findViewById(id);
      if (Descriptionlayout == null) {
        break missingId;
      }

      id = R.id.HeaderLayout;
      RelativeLayout HeaderLayout = rootView.findViewById(id);
      if (HeaderLayout == null) {
        break missingId;
      }

      id = R.id.Loading;
      GifTextView Loading = rootView.findViewById(id);
      if (Loading == null) {
        break missingId;
      }

      id = R.id.Logo;
      ImageView Logo = rootView.findViewById(id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.Revision;
      FontTextView_SemiBold Revision = rootView.findViewById(id);
      if (Revision == null) {
        break missingId;
      }

      id = R.id.SignIn;
      FontTextView_SemiBold SignIn = rootView.findViewById(id);
      if (SignIn == null) {
        break missingId;
      }

      id = R.id.TitleText;
      FontTextView_Bold TitleText = rootView.findViewById(id);
      if (TitleText == null) {
        break missingId;
      }

      // Once this local is declared, the simple name View means the variable in expression
      // positions. Type positions still read it as android.view.View.
      id = R.id.View;
      View View = rootView.findViewById(id);
      if (View == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root passed to bind is another
      // layout type.
      return new PrivacyPolicyBinding((RelativeLayout) rootView, DateId, DescriptionText,
          Descriptionlayout, HeaderLayout, Loading, Logo, Revision, SignIn, TitleText, View,
          scrollView);
    }
    // For example, if Loading is absent, the message ends with com.quatavia:id/Loading, and the
    // IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
