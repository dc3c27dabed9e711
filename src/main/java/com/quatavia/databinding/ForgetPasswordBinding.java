/*
 * Wraps the forget_password layout, exposing its root RelativeLayout and eight required children,
 * among them the email field, reset button, loading indicator and scroll view, as typed fields.
 * Both inflate overloads end in bind, which is also the entry point for a tree that is already
 * inflated. bind looks up each child in a fixed order and either returns a fully populated
 * instance or throws, never a partial one.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

import pl.droidsonroids.gif.GifTextView;

public final class ForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout CenterLayout;

  @NonNull
  public final EditText Email;

  @NonNull
  public final FontTextView_SemiBold EmailText;

  @NonNull
  public final GifTextView Loading;

  @NonNull
  public final ImageView Logo;

  @NonNull
  public final Button ResetPassword;

  @NonNull
  public final LinearLayout linearOut;

  @NonNull
  public final ScrollView scrollView;

  private ForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout CenterLayout, @NonNull EditText Email,
      @NonNull FontTextView_SemiBold EmailText, @NonNull GifTextView Loading,
      @NonNull ImageView Logo, @NonNull Button ResetPassword, @NonNull LinearLayout linearOut,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.CenterLayout = CenterLayout;
    this.Email = Email;
    this.EmailText = EmailText;
    this.Loading = Loading;
    this.Logo = Logo;
    this.ResetPassword = ResetPassword;
    this.linearOut = linearOut;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere;
    // the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater still uses parent for layout params but
    // the view is added at most once.
    View root = inflater.inflate(R.layout.forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every findViewById, so when a lookup returns null and breaks out, id
    // still holds that view's ID for the error message below.
    missingId: {
      id = R.id.CenterLayout;
      RelativeLayout CenterLayout = rootView.findViewById(id);
      if (CenterLayout == null) {
        break missingId;
      }

      id = R.id.Email;
      EditText Email = rootView.findViewById(id);
      if (Email == null) {
        break missingId;
      }

      id = R.id.EmailText;
      FontTextView_SemiBold EmailText = rootView.findViewById(id);
      if (EmailText == null) {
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

      id = R.id.ResetPassword;
      Button ResetPassword = rootView.findViewById(id);
      if (ResetPassword == null) {
        break missingId;
      }

      id = R.id.linearOut;
      LinearLayout linearOut = rootView.findViewById(id);
      if (linearOut == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a tree whose root is
      // another type fails here with ClassCastException even though every child was found.
      return new ForgetPasswordBinding((RelativeLayout) rootView, CenterLayout, Email, EmailText,
          Loading, Logo, ResetPassword, linearOut, scrollView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
