/*
 * Collects the views of the login_activity layout: email and password EditTexts, a login Button,
 * bold font texts, a GIF text view, images and nested RelativeLayouts under a RelativeLayout root.
 * inflate and bind follow one path. Inflation always happens detached, attachment is optional and
 * done through addView, and bind resolves all eleven children by ID before building the object.
 * Because the constructor is private and called only from bind, each field is assigned once, after
 * its lookup has succeeded.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_Bold;

import pl.droidsonroids.gif.GifTextView;

public final class LoginActivityBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout CenterLayout;

  @NonNull
  public final EditText Email;

  @NonNull
  public final FontTextView_Bold ForgetPassword;

  @NonNull
  public final GifTextView Loading;

  @NonNull
  public final Button LoginText;

  @NonNull
  public final ImageView Logo;

  @NonNull
  public final EditText Password;

  @NonNull
  public final ImageView checked;

  /**
   * Not the same view as rememberme below: it has its own ID and is a RelativeLayout, while
   * rememberme is a FontTextView_Bold.
   */
  @NonNull
  public final RelativeLayout remeberme;

  @NonNull
  public final FontTextView_Bold rememberme;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only stores references; all checking happens in bind before this runs.
   */
  private LoginActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout CenterLayout, @NonNull EditText Email,
      @NonNull FontTextView_Bold ForgetPassword, @NonNull GifTextView Loading,
      @NonNull Button LoginText, @NonNull ImageView Logo, @NonNull EditText Password,
      @NonNull ImageView checked, @NonNull RelativeLayout remeberme,
      @NonNull FontTextView_Bold rememberme, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.CenterLayout = CenterLayout;
    this.Email = Email;
    this.ForgetPassword = ForgetPassword;
    this.Loading = Loading;
    this.LoginText = LoginText;
    this.Logo = Logo;
    this.Password = Password;
    this.checked = checked;
    this.remeberme = remeberme;
    this.rememberme = rememberme;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the attach step can be controlled by the flag; a true flag
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order. The first null leaves id on that view, so with both Email and
    // Password missing, only Email is reported.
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

      id = R.id.ForgetPassword;
      // findViewById's result is cast to the declared variable type. A view with this ID but an
      // unrelated class therefore fails with ClassCastException here, not with the missing-view
      // error.
      FontTextView_Bold ForgetPassword = rootView.findViewById(id);
      if (ForgetPassword == null) {
        break missingId;
      }

      id = R.id.Loading;
      GifTextView Loading = rootView.findViewById(id);
      if (Loading == null) {
        break missingId;
      }

      id = R.id.LoginText;
      Button LoginText = rootView.findViewById(id);
      if (LoginText == null) {
        break missingId;
      }

      id = R.id.Logo;
      ImageView Logo = rootView.findViewById(id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.Password;
      EditText Password = rootView.findViewById(id);
      if (Password == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      // Looked up separately from rememberme; each ID must resolve on its own for bind to succeed.
      id = R.id.remeberme;
      RelativeLayout remeberme = rootView.findViewById(id);
      if (remeberme == null) {
        break missingId;
      }

      id = R.id.rememberme;
      FontTextView_Bold rememberme = rootView.findViewById(id);
      if (rememberme == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LoginActivityBinding((RelativeLayout) rootView, CenterLayout, Email, ForgetPassword,
          Loading, LoginText, Logo, Password, checked, remeberme, rememberme, scrollView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
