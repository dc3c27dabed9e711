/*
 * Wraps the eating_sub_item layout, a LinearLayout root with seven child views found by id,
 * including a project text view typed as FontTextView_SemiBold. bind checks each child in turn and
 * throws, naming the first missing id; inflate first inflates the layout and then calls bind, so a
 * binding that is returned always holds every view.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class EatingSubItemBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id like the others; findViewById also checks the root itself, so this is the same
   * object as getRoot() if the root carries this id.
   */
  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final RelativeLayout Snack;

  @NonNull
  public final ImageView imageActive;

  @NonNull
  public final LinearLayout imagelayout;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Project view type, so the element with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView_SemiBold textfooditem;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private EatingSubItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout MainLayout,
      @NonNull RelativeLayout Snack, @NonNull ImageView imageActive,
      @NonNull LinearLayout imagelayout, @NonNull RelativeLayout rightView,
      @NonNull LinearLayout textLayout, @NonNull FontTextView_SemiBold textfooditem) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.Snack = Snack;
    this.imageActive = imageActive;
    this.imagelayout = imagelayout;
    this.rightView = rightView;
    this.textLayout = textLayout;
    this.textfooditem = textfooditem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EatingSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatingSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching gives the root parent-based layout params while returning
    // the root itself for bind.
    View root = inflater.inflate(R.layout.eating_sub_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatingSubItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the return below, so the throw runs with id naming the view that was not
    // found.
    missingId: {
      // Fixed lookup order: if MainLayout and Snack are both missing, only MainLayout is reported.
      id = R.id.MainLayout;
      LinearLayout MainLayout = rootView.findViewById(id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.Snack;
      RelativeLayout Snack = rootView.findViewById(id);
      if (Snack == null) {
        break missingId;
      }

      id = R.id.imageActive;
      ImageView imageActive = rootView.findViewById(id);
      if (imageActive == null) {
        break missingId;
      }

      id = R.id.imagelayout;
      LinearLayout imagelayout = rootView.findViewById(id);
      if (imagelayout == null) {
        break missingId;
      }

      id = R.id.rightView;
      RelativeLayout rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textfooditem;
      FontTextView_SemiBold textfooditem = rootView.findViewById(id);
      if (textfooditem == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all seven children are found.
      return new EatingSubItemBinding((LinearLayout) rootView, MainLayout, Snack, imageActive,
          imagelayout, rightView, textLayout, textfooditem);
    }
    // Turns the int id into a readable package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
