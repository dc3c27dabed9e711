/*
 * Gives typed access to the wiki list screen's views: the shared header binding, a loading panel,
 * the RecyclerView for entries and an error text view. The inflate overloads create the layout and
 * hand its root to bind. bind looks up each required id in turn and throws a NullPointerException
 * naming the first one it cannot find. A binding is returned only when all four are present, with
 * the root cast to ConstraintLayout.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class FragmentWikiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomheaderWikiBinding customHeader;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  @NonNull
  public final RecyclerView recyclerWikiList;

  @NonNull
  public final TextView txtErrorMessage;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private FragmentWikiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomheaderWikiBinding customHeader,
      @NonNull ViewLoadingPanel holderLoadingPanel,
      @NonNull RecyclerView recyclerWikiList,
      @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.customHeader = customHeader;
    this.holderLoadingPanel = holderLoadingPanel;
    this.recyclerWikiList = recyclerWikiList;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWikiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers that add the root to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWikiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce fitting layout params; false keeps the
    // return value the inflated root. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_wiki_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWikiListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.custom_Header;
      View customHeader = rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }
      // The raw header view is turned into its own binding right away, before the remaining
      // lookups run.
      CustomheaderWikiBinding binding_customHeader = CustomheaderWikiBinding.bind(customHeader);

      id = R.id.holder_loading_panel;
      ViewLoadingPanel holderLoadingPanel = (ViewLoadingPanel) rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      id = R.id.recycler_wiki_list;
      // A view under this id that is not a RecyclerView causes a ClassCastException rather than
      // the missing-view exception.
      RecyclerView recyclerWikiList = (RecyclerView) rootView.findViewById(id);
      if (recyclerWikiList == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = (TextView) rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      return new FragmentWikiListBinding((ConstraintLayout) rootView, binding_customHeader,
          holderLoadingPanel, recyclerWikiList, txtErrorMessage);
    }
    // Only the first missing id is reported; later ids are never looked up once a break has left
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
