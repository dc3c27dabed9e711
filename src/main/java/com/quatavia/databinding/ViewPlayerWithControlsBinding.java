package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewPlayerControls;

import java.util.Objects;

/**
 * Binds view_player_with_controls, merged into the given parent: the video surface, its controls
 * bar and the loading indicator shown while a video prepares.
 */
public final class ViewPlayerWithControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ViewPlayerControls playerControls;

  @NonNull
  public final VideoView videoPlayer;

  private ViewPlayerWithControlsBinding(@NonNull View rootView,
      @NonNull ProgressBar loadingProgress, @NonNull ViewPlayerControls playerControls,
      @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.playerControls = playerControls;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerWithControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the views to parent; bind then searches parent, which becomes the root.
    inflater.inflate(R.layout.view_player_with_controls, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerWithControlsBinding bind(@NonNull View rootView) {
    // playerControls is a custom view that inflates its own children, so only its id is
    // checked here.
    int id;
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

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

      return new ViewPlayerWithControlsBinding(rootView, loadingProgress, playerControls,
          videoPlayer);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
