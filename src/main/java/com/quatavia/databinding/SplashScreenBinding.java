/*
 * Binds the splash_screen layout: a RelativeLayout root holding one GifTextView from the
 * pl.droidsonroids.gif library, exposed as SplashPicture. inflate creates the view tree and hands
 * it to bind, which throws NullPointerException if the SplashPicture ID is absent.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import pl.droidsonroids.gif.GifTextView;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifTextView SplashPicture;

  private SplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull GifTextView SplashPicture) {
    this.rootView = rootView;
    this.SplashPicture = SplashPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the returned view the
    // layout's own root rather than the parent, which bind relies on when casting it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      GifTextView SplashPicture = (GifTextView) rootView.findViewById(R.id.SplashPicture);
      if (SplashPicture == null) {
        id = R.id.SplashPicture;
        break missingId;
      }
      // The cast requires the bound view to be the layout's RelativeLayout root; passing any other
      // view type throws ClassCastException.
      return new SplashScreenBinding((RelativeLayout) rootView, SplashPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
