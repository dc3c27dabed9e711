/*
 * Binds a ConstraintLayout that holds a content title, a content TextView and a ViewPager for
 * files, and also exposes the root as contentHolder. inflate builds list_item_educate_evidence and
 * optionally attaches it. bind looks up the three children in order, breaks at the first one
 * missing, and throws with that view's resource name.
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
import androidx.viewpager.widget.ViewPager;

import com.quatavia.R;

/**
 * A view binding class for the layout list_item_educate_evidence.xml
 */
public final class ListItemEducateEvidenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContentTitle;

  @NonNull
  public final ViewPager viewPagerFiles;

  private ListItemEducateEvidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentHolder, @NonNull TextView txtContent,
      @NonNull TextView txtContentTitle, @NonNull ViewPager viewPagerFiles) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.txtContent = txtContent;
    this.txtContentTitle = txtContentTitle;
    this.viewPagerFiles = viewPagerFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEducateEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEducateEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent used for layout params. The addView below attaches
    // it once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_educate_evidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEducateEvidenceBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name the view that was not found.
    int id;
    missingId: {
      // contentHolder is the root, so this cast happens before any lookup. A root of the wrong
      // type throws ClassCastException rather than the missing-view error.
      ConstraintLayout contentHolder = (ConstraintLayout) rootView;

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_content_title;
      TextView txtContentTitle = rootView.findViewById(id);
      if (txtContentTitle == null) {
        break missingId;
      }

      // The pager is looked up last, so it is reported only when both text views were found.
      id = R.id.view_pager_files;
      ViewPager viewPagerFiles = rootView.findViewById(id);
      if (viewPagerFiles == null) {
        break missingId;
      }

      return new ListItemEducateEvidenceBinding((ConstraintLayout) rootView, contentHolder,
          txtContent, txtContentTitle, viewPagerFiles);
    }
    // For example, with the title and pager both missing, id holds txt_content_title when the
    // break happens, so only the title's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
