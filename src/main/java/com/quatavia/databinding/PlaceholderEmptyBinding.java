/*
 * Holds typed references to the views of the placeholder_empty layout, so callers skip repeated
 * findViewById lookups. Both inflate overloads build the layout and hand its root to bind. bind
 * can also take a view inflated elsewhere. It resolves five child views by ID and passes them to
 * the private constructor. The root must be a LinearLayout, and the final fields fix every child
 * reference at construction.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class PlaceholderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmptyPlaceholder;

  @NonNull
  public final ImageView imgPath;

  @NonNull
  public final TextView tvDetailsText;

  @NonNull
  public final TextView tvNoInfo;

  @NonNull
  public final TextView tvTapText;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null.
   */
  private PlaceholderEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmptyPlaceholder, @NonNull ImageView imgPath,
      @NonNull TextView tvDetailsText, @NonNull TextView tvNoInfo, @NonNull TextView tvTapText) {
    this.rootView = rootView;
    this.imgEmptyPlaceholder = imgEmptyPlaceholder;
    this.imgPath = imgPath;
    this.tvDetailsText = tvDetailsText;
    this.tvNoInfo = tvNoInfo;
    this.tvTapText = tvTapText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attachment, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which is what
    // bind needs; parent still supplies layout params. Attaching is then done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.placeholder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id holding
    // that view's ID. Lookups stop at the first miss, in declaration order.
    missingId: {
      id = R.id.imgEmptyPlaceholder;
      ImageView imgEmptyPlaceholder = rootView.findViewById(id);
      if (imgEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.imgPath;
      ImageView imgPath = rootView.findViewById(id);
      if (imgPath == null) {
        break missingId;
      }

      id = R.id.tvDetailsText;
      TextView tvDetailsText = rootView.findViewById(id);
      if (tvDetailsText == null) {
        break missingId;
      }

      id = R.id.tvNoInfo;
      TextView tvNoInfo = rootView.findViewById(id);
      if (tvNoInfo == null) {
        break missingId;
      }

      id = R.id.tvTapText;
      TextView tvTapText = rootView.findViewById(id);
      if (tvTapText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // five children were found.
      return new PlaceholderEmptyBinding((LinearLayout) rootView, imgEmptyPlaceholder, imgPath,
          tvDetailsText, tvNoInfo, tvTapText);
    }
    // Reached only through a break; turns the ID into its full resource name. For example, a
    // missing imgPath gives a message ending in com.quatavia:id/imgPath.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
