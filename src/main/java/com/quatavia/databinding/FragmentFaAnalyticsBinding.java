/*
 * Binds the fragment_fa_analytics layout: a FrameLayout root with a scroll view, a PieChart, five
 * CircleImageView pictures, a GifTextView, a Spinner, seven text views and an error text view.
 * inflate builds the tree from the layout resource and hands it to bind, which fetches the
 * seventeen children in a fixed order, casting each to its field type, and returns the binding
 * only if all were found. Otherwise bind stops at the first absent id and throws with that id's
 * resource name, so no partly filled binding is ever returned.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifTextView;

/**
 * Every public field is final and assigned once in the private constructor, so it always points at
 * the view found during bind.
 */
public final class FragmentFaAnalyticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named like its type; Java reads ScrollView as the type wherever a type is expected, such as
   * declarations and casts, and as this field in expressions.
   */
  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final PieChart idPieChart;

  @NonNull
  public final CircleImageView imageDiary;

  @NonNull
  public final CircleImageView imageFruit;

  @NonNull
  public final CircleImageView imageMeat;

  @NonNull
  public final CircleImageView imageVeg;

  @NonNull
  public final CircleImageView imageVegetables;

  @NonNull
  public final GifTextView loading;

  @NonNull
  public final Spinner serviceSelector;

  @NonNull
  public final TextView textCereals;

  @NonNull
  public final TextView textDairy;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textFruit;

  @NonNull
  public final TextView textMeat;

  @NonNull
  public final TextView textVegetables;

  @NonNull
  public final TextView textmenu;

  @NonNull
  public final FontTextView_SemiBold txtError;

  private FragmentFaAnalyticsBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView ScrollView, @NonNull PieChart idPieChart,
      @NonNull CircleImageView imageDiary, @NonNull CircleImageView imageFruit,
      @NonNull CircleImageView imageMeat, @NonNull CircleImageView imageVeg,
      @NonNull CircleImageView imageVegetables, @NonNull GifTextView loading,
      @NonNull Spinner serviceSelector, @NonNull TextView textCereals, @NonNull TextView textDairy,
      @NonNull TextView textDate, @NonNull TextView textFruit, @NonNull TextView textMeat,
      @NonNull TextView textVegetables, @NonNull TextView textmenu,
      @NonNull FontTextView_SemiBold txtError) {
    this.rootView = rootView;
    this.ScrollView = ScrollView;
    this.idPieChart = idPieChart;
    this.imageDiary = imageDiary;
    this.imageFruit = imageFruit;
    this.imageMeat = imageMeat;
    this.imageVeg = imageVeg;
    this.imageVegetables = imageVegetables;
    this.loading = loading;
    this.serviceSelector = serviceSelector;
    this.textCereals = textCereals;
    this.textDairy = textDairy;
    this.textDate = textDate;
    this.textFruit = textFruit;
    this.textMeat = textMeat;
    this.textVegetables = textVegetables;
    this.textmenu = textmenu;
    this.txtError = txtError;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach steps as the other bindings: parent only shapes the root's layout
    // params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fa_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaAnalyticsBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view for the error message.
    int id;
    // Block label for the early exit; the local String missingId below lives in a separate
    // namespace from labels, so the names do not clash.
    missingId: {
      id = R.id.ScrollView;
      // Casts follow each lookup; a view of the wrong class under an id throws ClassCastException
      // rather than reaching the missing-view path.
      ScrollView ScrollView = (ScrollView) rootView.findViewById(id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.idPieChart;
      PieChart idPieChart = (PieChart) rootView.findViewById(id);
      if (idPieChart == null) {
        break missingId;
      }

      id = R.id.imageDiary;
      CircleImageView imageDiary = (CircleImageView) rootView.findViewById(id);
      if (imageDiary == null) {
        break missingId;
      }

      id = R.id.imageFruit;
      CircleImageView imageFruit = (CircleImageView) rootView.findViewById(id);
      if (imageFruit == null) {
        break missingId;
      }

      id = R.id.imageMeat;
      CircleImageView imageMeat = (CircleImageView) rootView.findViewById(id);
      if (imageMeat == null) {
        break missingId;
      }

      id = R.id.imageVeg;
      CircleImageView imageVeg = (CircleImageView) rootView.findViewById(id);
      if (imageVeg == null) {
        break missingId;
      }

      id = R.id.imageVegetables;
      CircleImageView imageVegetables = (CircleImageView) rootView.findViewById(id);
      if (imageVegetables == null) {
        break missingId;
      }

      // If two children share an id, findViewById returns the first one in its depth-first search,
      // and that is the one stored.
      id = R.id.loading;
      GifTextView loading = (GifTextView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.service_selector;
      Spinner serviceSelector = (Spinner) rootView.findViewById(id);
      if (serviceSelector == null) {
        break missingId;
      }

      id = R.id.textCereals;
      TextView textCereals = (TextView) rootView.findViewById(id);
      if (textCereals == null) {
        break missingId;
      }

      id = R.id.textDairy;
      TextView textDairy = (TextView) rootView.findViewById(id);
      if (textDairy == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = (TextView) rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textFruit;
      TextView textFruit = (TextView) rootView.findViewById(id);
      if (textFruit == null) {
        break missingId;
      }

      id = R.id.textMeat;
      TextView textMeat = (TextView) rootView.findViewById(id);
      if (textMeat == null) {
        break missingId;
      }

      id = R.id.textVegetables;
      TextView textVegetables = (TextView) rootView.findViewById(id);
      if (textVegetables == null) {
        break missingId;
      }

      id = R.id.textmenu;
      TextView textmenu = (TextView) rootView.findViewById(id);
      if (textmenu == null) {
        break missingId;
      }

      // txtError is the last lookup, so reaching it means the sixteen earlier views were all
      // found.
      id = R.id.txt_error;
      FontTextView_SemiBold txtError = (FontTextView_SemiBold) rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast throws ClassCastException
      // if rootView is not a FrameLayout.
      return new FragmentFaAnalyticsBinding((FrameLayout) rootView, ScrollView, idPieChart,
          imageDiary, imageFruit, imageMeat, imageVeg, imageVegetables, loading, serviceSelector,
          textCereals, textDairy, textDate, textFruit, textMeat, textVegetables, textmenu,
          txtError);
    }
    // id still holds the last value set before the break, which is the first view that was not
    // found; for example, if textDate is missing, lookups for textFruit onward never run and the
    // message names textDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
