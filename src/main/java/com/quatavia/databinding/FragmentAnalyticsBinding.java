/*
 * Binds the fragment_analytics layout under its RelativeLayout root and exposes twenty-six child
 * views: four RelativeLayouts, two ImageViews, a ScrollView, a PieChart, five CircleImageViews, a
 * GifTextView, two RecyclerViews, five plain TextViews and five FontTextView_SemiBold views.
 * inflate builds the tree and passes it to bind, which looks the ids up one by one in a fixed
 * order and stops at the first missing one. The constructor is called only when all twenty-six are
 * found, so a returned instance has no null field. Fields keep the layout's id spelling, including
 * the capitalised HeaderLayout, Logo and ScrollView.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifTextView;

public final class FragmentAnalyticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout HeaderLayout;

  @NonNull
  public final ImageView Logo;

  /**
   * This field reuses its type's name. Inside this class, a bare ScrollView in an expression means
   * this field, while in declarations it still names the type. Code here that needs the class in
   * an expression must write android.widget.ScrollView.
   */
  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout childLayout;

  @NonNull
  public final FontTextView_SemiBold errortexthabit;

  /**
   * Typed as PieChart, the chart class imported above, so the layout's idPieChart element must be
   * of that class for bind to succeed.
   */
  @NonNull
  public final PieChart idPieChart;

  @NonNull
  public final CircleImageView imageDairy;

  @NonNull
  public final CircleImageView imageFruit;

  @NonNull
  public final CircleImageView imageMeat;

  @NonNull
  public final CircleImageView imageVeg;

  @NonNull
  public final CircleImageView imageVegetables;

  /**
   * Typed as GifTextView, so the layout element with id loading must be a GifTextView or a
   * subclass of it.
   */
  @NonNull
  public final GifTextView loading;

  @NonNull
  public final RecyclerView multiServiceRecyclerView;

  @NonNull
  public final RelativeLayout multiservicelayout;

  @NonNull
  public final RelativeLayout multiserviceview;

  @NonNull
  public final FontTextView_SemiBold nodataerror;

  @NonNull
  public final FontTextView_SemiBold serviceName;

  @NonNull
  public final TextView textCereals;

  @NonNull
  public final TextView textDairy;

  @NonNull
  public final FontTextView_SemiBold textDate;

  @NonNull
  public final TextView textFruit;

  @NonNull
  public final TextView textMeat;

  @NonNull
  public final TextView textVegetables;

  @NonNull
  public final FontTextView_SemiBold textmenu;

  /**
   * Named as the layout id is spelled, viewRecylerMultipleChild. Renaming the id in the layout
   * means updating R.id.viewRecylerMultipleChild in bind too.
   */
  @NonNull
  public final RecyclerView viewRecylerMultipleChild;

  /**
   * Private, so instances come only from bind. Its twenty-seven arguments are matched by position
   * against the call at the end of bind, so a change to either list must be made to both in the
   * same order.
   */
  private FragmentAnalyticsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout HeaderLayout, @NonNull ImageView Logo,
      @NonNull ScrollView ScrollView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout childLayout, @NonNull FontTextView_SemiBold errortexthabit,
      @NonNull PieChart idPieChart, @NonNull CircleImageView imageDairy,
      @NonNull CircleImageView imageFruit, @NonNull CircleImageView imageMeat,
      @NonNull CircleImageView imageVeg, @NonNull CircleImageView imageVegetables,
      @NonNull GifTextView loading, @NonNull RecyclerView multiServiceRecyclerView,
      @NonNull RelativeLayout multiservicelayout, @NonNull RelativeLayout multiserviceview,
      @NonNull FontTextView_SemiBold nodataerror, @NonNull FontTextView_SemiBold serviceName,
      @NonNull TextView textCereals, @NonNull TextView textDairy,
      @NonNull FontTextView_SemiBold textDate, @NonNull TextView textFruit,
      @NonNull TextView textMeat, @NonNull TextView textVegetables,
      @NonNull FontTextView_SemiBold textmenu, @NonNull RecyclerView viewRecylerMultipleChild) {
    this.rootView = rootView;
    this.HeaderLayout = HeaderLayout;
    this.Logo = Logo;
    this.ScrollView = ScrollView;
    this.backBtn = backBtn;
    this.childLayout = childLayout;
    this.errortexthabit = errortexthabit;
    this.idPieChart = idPieChart;
    this.imageDairy = imageDairy;
    this.imageFruit = imageFruit;
    this.imageMeat = imageMeat;
    this.imageVeg = imageVeg;
    this.imageVegetables = imageVegetables;
    this.loading = loading;
    this.multiServiceRecyclerView = multiServiceRecyclerView;
    this.multiservicelayout = multiservicelayout;
    this.multiserviceview = multiserviceview;
    this.nodataerror = nodataerror;
    this.serviceName = serviceName;
    this.textCereals = textCereals;
    this.textDairy = textDairy;
    this.textDate = textDate;
    this.textFruit = textFruit;
    this.textMeat = textMeat;
    this.textVegetables = textVegetables;
    this.textmenu = textmenu;
    this.viewRecylerMultipleChild = viewRecylerMultipleChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root is added to it below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsBinding bind(@NonNull View rootView) {
    int id;
    // missingId labels this block. Each failed lookup breaks out of it with id still set to the id
    // just tried, which skips the constructor call. For example, if HeaderLayout, Logo and
    // ScrollView are found but backBtn is not, id is R.id.backBtn, the message names it, and no
    // view after backBtn is looked up.
    missingId: {
      id = R.id.HeaderLayout;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // of another class under this id throws ClassCastException instead of taking the missing-id
      // path.
      RelativeLayout HeaderLayout = rootView.findViewById(id);
      if (HeaderLayout == null) {
        break missingId;
      }

      id = R.id.Logo;
      ImageView Logo = rootView.findViewById(id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.ScrollView;
      // Declares a local named like its type. The declaration still compiles, and from here on a
      // bare ScrollView in an expression means this local.
      ScrollView ScrollView = rootView.findViewById(id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.childLayout;
      RelativeLayout childLayout = rootView.findViewById(id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.errortexthabit;
      FontTextView_SemiBold errortexthabit = rootView.findViewById(id);
      if (errortexthabit == null) {
        break missingId;
      }

      id = R.id.idPieChart;
      PieChart idPieChart = rootView.findViewById(id);
      if (idPieChart == null) {
        break missingId;
      }

      id = R.id.imageDairy;
      CircleImageView imageDairy = rootView.findViewById(id);
      if (imageDairy == null) {
        break missingId;
      }

      id = R.id.imageFruit;
      CircleImageView imageFruit = rootView.findViewById(id);
      if (imageFruit == null) {
        break missingId;
      }

      id = R.id.imageMeat;
      CircleImageView imageMeat = rootView.findViewById(id);
      if (imageMeat == null) {
        break missingId;
      }

      id = R.id.imageVeg;
      CircleImageView imageVeg = rootView.findViewById(id);
      if (imageVeg == null) {
        break missingId;
      }

      id = R.id.imageVegetables;
      CircleImageView imageVegetables = rootView.findViewById(id);
      if (imageVegetables == null) {
        break missingId;
      }

      id = R.id.loading;
      GifTextView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.multiServiceRecyclerView;
      RecyclerView multiServiceRecyclerView = rootView.findViewById(id);
      if (multiServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.multiservicelayout;
      RelativeLayout multiservicelayout = rootView.findViewById(id);
      if (multiservicelayout == null) {
        break missingId;
      }

      id = R.id.multiserviceview;
      RelativeLayout multiserviceview = rootView.findViewById(id);
      if (multiserviceview == null) {
        break missingId;
      }

      id = R.id.nodataerror;
      FontTextView_SemiBold nodataerror = rootView.findViewById(id);
      if (nodataerror == null) {
        break missingId;
      }

      id = R.id.serviceName;
      FontTextView_SemiBold serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.textCereals;
      TextView textCereals = rootView.findViewById(id);
      if (textCereals == null) {
        break missingId;
      }

      id = R.id.textDairy;
      TextView textDairy = rootView.findViewById(id);
      if (textDairy == null) {
        break missingId;
      }

      id = R.id.textDate;
      FontTextView_SemiBold textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textFruit;
      TextView textFruit = rootView.findViewById(id);
      if (textFruit == null) {
        break missingId;
      }

      id = R.id.textMeat;
      TextView textMeat = rootView.findViewById(id);
      if (textMeat == null) {
        break missingId;
      }

      id = R.id.textVegetables;
      TextView textVegetables = rootView.findViewById(id);
      if (textVegetables == null) {
        break missingId;
      }

      id = R.id.textmenu;
      FontTextView_SemiBold textmenu = rootView.findViewById(id);
      if (textmenu == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all twenty-six views exist with the
      // expected types.
      id = R.id.viewRecylerMultipleChild;
      RecyclerView viewRecylerMultipleChild = rootView.findViewById(id);
      if (viewRecylerMultipleChild == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The root cast throws ClassCastException if the
      // bound tree's top view is not a RelativeLayout.
      return new FragmentAnalyticsBinding((RelativeLayout) rootView, HeaderLayout, Logo, ScrollView,
          backBtn, childLayout, errortexthabit, idPieChart, imageDairy, imageFruit, imageMeat,
          imageVeg, imageVegetables, loading, multiServiceRecyclerView, multiservicelayout,
          multiserviceview, nodataerror, serviceName, textCereals, textDairy, textDate, textFruit,
          textMeat, textVegetables, textmenu, viewRecylerMultipleChild);
    }
    // getResourceName expands the failing id into a package:id/entry name, such as one ending in
    // id/backBtn in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
