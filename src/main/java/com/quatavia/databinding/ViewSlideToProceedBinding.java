package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

/**
 * Binds view_slide_to_proceed, merged into the given parent: the slider, its hint text and the
 * block laid over the slider while the form is not valid.
 */
public final class ViewSlideToProceedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View btnValidationBlock;

  @NonNull
  public final SeekBar seekBarProceed;

  @NonNull
  public final TextView txtHint;

  private ViewSlideToProceedBinding(@NonNull View rootView, @NonNull View btnValidationBlock,
      @NonNull SeekBar seekBarProceed, @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.btnValidationBlock = btnValidationBlock;
    this.seekBarProceed = seekBarProceed;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideToProceedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the views to parent; bind then searches parent, which becomes the root.
    inflater.inflate(R.layout.view_slide_to_proceed, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSlideToProceedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_validation_block;
      View btnValidationBlock = rootView.findViewById(id);
      if (btnValidationBlock == null) {
        break missingId;
      }

      id = R.id.seek_bar_proceed;
      SeekBar seekBarProceed = rootView.findViewById(id);
      if (seekBarProceed == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = rootView.findViewById(id);
      if (txtHint == null) {
        break missingId;
      }

      return new ViewSlideToProceedBinding(rootView, btnValidationBlock, seekBarProceed, txtHint);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
