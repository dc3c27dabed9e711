/*
 * Binds the login_back layout: two semi-bold font texts, a CardView and a logo image inside a
 * RelativeLayout root. Callers reach bind either through the inflate overloads or directly with a
 * view they inflated themselves. bind resolves the four children in declaration order and returns
 * only when every one is present.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class LoginBackBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView_SemiBold BackLogin;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final FontTextView_SemiBold EmailText;

  @NonNull
  public final ImageView Logo;

  private LoginBackBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView_SemiBold BackLogin, @NonNull CardView CardView,
      @NonNull FontTextView_SemiBold EmailText, @NonNull ImageView Logo) {
    this.rootView = rootView;
    this.BackLogin = BackLogin;
    this.CardView = CardView;
    this.EmailText = EmailText;
    this.Logo = Logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens via addView only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.login_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBackBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookup order is BackLogin, CardView, EmailText, Logo; the first one missing is the one named
    // in the exception.
    missingId: {
      id = R.id.BackLogin;
      FontTextView_SemiBold BackLogin = rootView.findViewById(id);
      if (BackLogin == null) {
        break missingId;
      }

      id = R.id.CardView;
      // The local variable shares its type's name; Java tells them apart by context, so here
      // CardView is the type on the left and later uses in this block refer to the variable.
      CardView CardView = rootView.findViewById(id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.EmailText;
      FontTextView_SemiBold EmailText = rootView.findViewById(id);
      if (EmailText == null) {
        break missingId;
      }

      id = R.id.Logo;
      ImageView Logo = rootView.findViewById(id);
      if (Logo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LoginBackBinding((RelativeLayout) rootView, BackLogin, CardView, EmailText, Logo);
    }
    // Resolves id to a resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
