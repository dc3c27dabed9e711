package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

/**
 * Binds view_player_controls, merged into the given parent: the play/pause button, the progress
 * bar and the time label.
 */
public final class ViewPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeekBar barVideoProgress;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final TextView txtProgress;

  private ViewPlayerControlsBinding(@NonNull View rootView, @NonNull SeekBar barVideoProgress,
      @NonNull ImageButton btnPlayPause, @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.barVideoProgress = barVideoProgress;
    this.btnPlayPause = btnPlayPause;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the views to parent; bind then searches parent, which becomes the root.
    inflater.inflate(R.layout.view_player_controls, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerControlsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bar_video_progress;
      SeekBar barVideoProgress = rootView.findViewById(id);
      if (barVideoProgress == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageButton btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = rootView.findViewById(id);
      if (txtProgress == null) {
        break missingId;
      }

      return new ViewPlayerControlsBinding(rootView, barVideoProgress, btnPlayPause, txtProgress);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
