/*
 * Binds the fragment_play_video layout, a ConstraintLayout root holding a VideoView and a
 * ViewPlayerControls view, to typed fields. inflate produces the root and passes it to bind. bind
 * requires both child ids and throws an exception naming the first one that is missing.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewPlayerControls;

public final class FragmentPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child, so no lookup by id is done for
   * it.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ViewPlayerControls playerControls;

  @NonNull
  public final VideoView videoPlayer;

  private FragmentPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull ViewPlayerControls playerControls,
      @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.playerControls = playerControls;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView attaches
    // the view afterwards.
    View root = inflater.inflate(R.layout.fragment_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayVideoBinding bind(@NonNull View rootView) {
    // The root view itself is the main view.
    ConstraintLayout mainView = (ConstraintLayout) rootView;

    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Only player_controls and video_player can be reported as missing. A root of the wrong type
    // fails earlier, with a ClassCastException at the mainView cast, before any lookup runs.
    missingId: {
      id = R.id.player_controls;
      ViewPlayerControls playerControls = rootView.findViewById(id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // mainView and the first constructor argument are the same object, cast twice.
      return new FragmentPlayVideoBinding((ConstraintLayout) rootView, mainView, playerControls,
          videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
