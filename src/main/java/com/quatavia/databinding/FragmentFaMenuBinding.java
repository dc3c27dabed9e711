/*
 * Holds typed references to the views of the fragment_fa_menu layout so callers can reach them
 * without looking each one up by ID. Either inflate method builds the layout and then calls bind,
 * which looks up every required view under the root and passes them all to the private
 * constructor. The constructor stores them in public final fields, so a binding never changes
 * after it is built. If any required view is absent, bind throws a NullPointerException that names
 * the first missing ID in lookup order. The root RelativeLayout is exposed both by getRoot and by
 * the FragmentOut field, and the included month view is wrapped in its own MonthcalendarBinding.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.quatavia.R;
import com.quatavia.feed_australia.calender.CalendarView;
import com.quatavia.feed_australia.font_views.FontTextView_Bold;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

import pl.droidsonroids.gif.GifTextView;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private; so every instance has passed all of bind's null checks.
 */
public final class FragmentFaMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the same root object for both this field and FragmentOut, so
   * the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView_SemiBold Allergies;

  @NonNull
  public final FontTextView_SemiBold Bread;

  @NonNull
  public final FontTextView_SemiBold Breadquantity;

  @NonNull
  public final FontTextView_SemiBold Dairy;

  @NonNull
  public final FontTextView_SemiBold Dairyquantity;

  /**
   * Not found by ID like the other fields: bind casts the root view itself into this field, so it
   * is identical to rootView.
   */
  @NonNull
  public final RelativeLayout FragmentOut;

  @NonNull
  public final FontTextView_SemiBold Fruit;

  @NonNull
  public final FontTextView_SemiBold Fruitquantity;

  @NonNull
  public final FontTextView_Bold GetView;

  @NonNull
  public final RelativeLayout HeaderCalnder;

  @NonNull
  public final FontTextView_SemiBold Meat;

  @NonNull
  public final FontTextView_SemiBold PacifDate;

  @NonNull
  public final RelativeLayout RatingLayout;

  @NonNull
  public final FontTextView_SemiBold ServingsPer;

  @NonNull
  public final FontTextView_SemiBold SodiumPerChild;

  @NonNull
  public final FontTextView_SemiBold Text1;

  @NonNull
  public final FontTextView_SemiBold Vegetables;

  @NonNull
  public final FontTextView_SemiBold Vegetablesquantity;

  /**
   * Typed as plain View, so any view class in the layout with this ID satisfies bind; callers need
   * a cast to use subclass methods.
   */
  @NonNull
  public final View Viewed;

  @NonNull
  public final LinearLayout allergyLayout;

  @NonNull
  public final FontTextView_Bold allergyquantity;

  @NonNull
  public final TextView btnMonth;

  @NonNull
  public final TextView btnWeek;

  @NonNull
  public final RelativeLayout calendarIcon;

  /**
   * The project's own CalendarView class from the imports, not android.widget.CalendarView, so
   * only its methods are available here.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FontTextView_SemiBold carbohydrate100g;

  @NonNull
  public final FontTextView_SemiBold carbohydrateSugar100g;

  @NonNull
  public final FontTextView_SemiBold carbohydrateSugarPerChild;

  @NonNull
  public final FontTextView_SemiBold carbohydrateTotalPerChild;

  @NonNull
  public final FontTextView_SemiBold energy100g;

  @NonNull
  public final FontTextView_SemiBold energyPerChild;

  @NonNull
  public final FontTextView_SemiBold errornodata;

  @NonNull
  public final FontTextView_SemiBold fat100g;

  @NonNull
  public final FontTextView_SemiBold fatTotalPerChild;

  @NonNull
  public final ImageView imagecalanderweek;

  @NonNull
  public final ConstraintLayout layoutCalander;

  @NonNull
  public final LinearLayout layoutWeekMonthSelector;

  @NonNull
  public final RelativeLayout line;

  /**
   * A GifTextView from the pl.droidsonroids.gif library, which draws animated GIF drawables.
   */
  @NonNull
  public final GifTextView loading;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FontTextView_SemiBold meatquantity;

  @NonNull
  public final LinearLayout monthViewContainer;

  @NonNull
  public final FontTextView_SemiBold monthname;

  /**
   * A nested binding rather than a view: the included layout's children are reached through this
   * object's own fields, built from the view whose ID is monthview.
   */
  @NonNull
  public final MonthcalendarBinding monthview;

  @NonNull
  public final FontTextView_SemiBold nodatamonthtext;

  @NonNull
  public final FontTextView_SemiBold protein100g;

  @NonNull
  public final FontTextView_SemiBold proteinPerChild;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * As with any RecyclerView, nothing is listed until the caller sets an adapter and a layout
   * manager; this binding sets neither.
   */
  @NonNull
  public final RecyclerView recyclerViewWeek;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final Spinner serviceSelector;

  @NonNull
  public final FontTextView_SemiBold sodium100g;

  /**
   * Comes from the external date-range calendar library and is separate from calendarView, which
   * uses the project's own class.
   */
  @NonNull
  public final DateRangeCalendarView weekCalendar;

  @NonNull
  public final RelativeLayout weekViewContainer;

  /**
   * Does no null checks of its own; it relies on bind having checked each argument. Adding a view
   * means keeping the field, this parameter, the assignment below, the lookup in bind and the
   * argument in bind's constructor call all in step.
   */
  private FragmentFaMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView_SemiBold Allergies, @NonNull FontTextView_SemiBold Bread,
      @NonNull FontTextView_SemiBold Breadquantity, @NonNull FontTextView_SemiBold Dairy,
      @NonNull FontTextView_SemiBold Dairyquantity, @NonNull RelativeLayout FragmentOut,
      @NonNull FontTextView_SemiBold Fruit, @NonNull FontTextView_SemiBold Fruitquantity,
      @NonNull FontTextView_Bold GetView, @NonNull RelativeLayout HeaderCalnder,
      @NonNull FontTextView_SemiBold Meat, @NonNull FontTextView_SemiBold PacifDate,
      @NonNull RelativeLayout RatingLayout, @NonNull FontTextView_SemiBold ServingsPer,
      @NonNull FontTextView_SemiBold SodiumPerChild, @NonNull FontTextView_SemiBold Text1,
      @NonNull FontTextView_SemiBold Vegetables,
      @NonNull FontTextView_SemiBold Vegetablesquantity, @NonNull View Viewed,
      @NonNull LinearLayout allergyLayout, @NonNull FontTextView_Bold allergyquantity,
      @NonNull TextView btnMonth, @NonNull TextView btnWeek,
      @NonNull RelativeLayout calendarIcon, @NonNull CalendarView calendarView,
      @NonNull FontTextView_SemiBold carbohydrate100g,
      @NonNull FontTextView_SemiBold carbohydrateSugar100g,
      @NonNull FontTextView_SemiBold carbohydrateSugarPerChild,
      @NonNull FontTextView_SemiBold carbohydrateTotalPerChild,
      @NonNull FontTextView_SemiBold energy100g, @NonNull FontTextView_SemiBold energyPerChild,
      @NonNull FontTextView_SemiBold errornodata, @NonNull FontTextView_SemiBold fat100g,
      @NonNull FontTextView_SemiBold fatTotalPerChild, @NonNull ImageView imagecalanderweek,
      @NonNull ConstraintLayout layoutCalander, @NonNull LinearLayout layoutWeekMonthSelector,
      @NonNull RelativeLayout line, @NonNull GifTextView loading,
      @NonNull LinearLayout mainLayout, @NonNull FontTextView_SemiBold meatquantity,
      @NonNull LinearLayout monthViewContainer, @NonNull FontTextView_SemiBold monthname,
      @NonNull MonthcalendarBinding monthview, @NonNull FontTextView_SemiBold nodatamonthtext,
      @NonNull FontTextView_SemiBold protein100g,
      @NonNull FontTextView_SemiBold proteinPerChild, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerViewWeek, @NonNull RecyclerView recyclerview1,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout secondLayout,
      @NonNull Spinner serviceSelector, @NonNull FontTextView_SemiBold sodium100g,
      @NonNull DateRangeCalendarView weekCalendar, @NonNull RelativeLayout weekViewContainer) {
    // Each argument goes to the field of the same name. Many parameters share the type
    // FontTextView_SemiBold, so a swapped pair would still compile but would store views in the
    // wrong fields.
    this.rootView = rootView;
    this.Allergies = Allergies;
    this.Bread = Bread;
    this.Breadquantity = Breadquantity;
    this.Dairy = Dairy;
    this.Dairyquantity = Dairyquantity;
    this.FragmentOut = FragmentOut;
    this.Fruit = Fruit;
    this.Fruitquantity = Fruitquantity;
    this.GetView = GetView;
    this.HeaderCalnder = HeaderCalnder;
    this.Meat = Meat;
    this.PacifDate = PacifDate;
    this.RatingLayout = RatingLayout;
    this.ServingsPer = ServingsPer;
    this.SodiumPerChild = SodiumPerChild;
    this.Text1 = Text1;
    this.Vegetables = Vegetables;
    this.Vegetablesquantity = Vegetablesquantity;
    this.Viewed = Viewed;
    this.allergyLayout = allergyLayout;
    this.allergyquantity = allergyquantity;
    this.btnMonth = btnMonth;
    this.btnWeek = btnWeek;
    this.calendarIcon = calendarIcon;
    this.calendarView = calendarView;
    this.carbohydrate100g = carbohydrate100g;
    this.carbohydrateSugar100g = carbohydrateSugar100g;
    this.carbohydrateSugarPerChild = carbohydrateSugarPerChild;
    this.carbohydrateTotalPerChild = carbohydrateTotalPerChild;
    this.energy100g = energy100g;
    this.energyPerChild = energyPerChild;
    this.errornodata = errornodata;
    this.fat100g = fat100g;
    this.fatTotalPerChild = fatTotalPerChild;
    this.imagecalanderweek = imagecalanderweek;
    this.layoutCalander = layoutCalander;
    this.layoutWeekMonthSelector = layoutWeekMonthSelector;
    this.line = line;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.meatquantity = meatquantity;
    this.monthViewContainer = monthViewContainer;
    this.monthname = monthname;
    this.monthview = monthview;
    this.nodatamonthtext = nodatamonthtext;
    this.protein100g = protein100g;
    this.proteinPerChild = proteinPerChild;
    this.ratingBar = ratingBar;
    this.recyclerViewWeek = recyclerViewWeek;
    this.recyclerview1 = recyclerview1;
    this.scrollView = scrollView;
    this.secondLayout = secondLayout;
    this.serviceSelector = serviceSelector;
    this.sodium100g = sodium100g;
    this.weekCalendar = weekCalendar;
    this.weekViewContainer = weekViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params from XML are not applied against any
    // container. The caller must attach the returned root somewhere itself, usually by returning
    // it from a fragment's view-creation method.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and adds the view by hand below. When inflate attaches, it
    // returns the parent instead of the inflated root, and bind needs the root.
    @NonNull View root = inflater.inflate(R.layout.fragment_fa_menu, parent, false);
    // When attachToParent is true, parent must not be null, or addView below throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, but findViewById searches only root and its descendants, so attaching
    // changes nothing about which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentFaMenuBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed. For example,
    // if Bread is absent, the loop breaks with id equal to R.id.Bread and the message below names
    // that ID.
    int id;
    // Any break leaves this labeled block and skips the return at its end, so control can only
    // reach the throw below by way of a break.
    missingId: {
      id = R.id.Allergies;
      // findViewById returns the first match in the subtree, or null. Its generic result is cast
      // on assignment, so a view with the right ID but the wrong class throws a ClassCastException
      // here rather than taking the missing-ID path.
      FontTextView_SemiBold Allergies = rootView.findViewById(R.id.Allergies);
      if (Allergies == null) {
        break missingId;
      }

      id = R.id.Bread;
      FontTextView_SemiBold Bread = rootView.findViewById(R.id.Bread);
      if (Bread == null) {
        break missingId;
      }

      id = R.id.Breadquantity;
      FontTextView_SemiBold Breadquantity = rootView.findViewById(R.id.Breadquantity);
      if (Breadquantity == null) {
        break missingId;
      }

      id = R.id.Dairy;
      FontTextView_SemiBold Dairy = rootView.findViewById(R.id.Dairy);
      if (Dairy == null) {
        break missingId;
      }

      id = R.id.Dairyquantity;
      FontTextView_SemiBold Dairyquantity = rootView.findViewById(R.id.Dairyquantity);
      if (Dairyquantity == null) {
        break missingId;
      }

      // No id assignment or null check is needed, because the root itself is used. If the root is
      // not a RelativeLayout, this cast throws a ClassCastException, which the missing-ID message
      // never covers.
      RelativeLayout FragmentOut = (RelativeLayout) rootView;

      id = R.id.Fruit;
      FontTextView_SemiBold Fruit = rootView.findViewById(R.id.Fruit);
      if (Fruit == null) {
        break missingId;
      }

      id = R.id.Fruitquantity;
      FontTextView_SemiBold Fruitquantity = rootView.findViewById(R.id.Fruitquantity);
      if (Fruitquantity == null) {
        break missingId;
      }

      // Stored as FontTextView_Bold, not the SemiBold class most text fields use; a view with this
      // ID of another class fails at the assignment.
      id = R.id.GetView;
      FontTextView_Bold GetView = rootView.findViewById(R.id.GetView);
      if (GetView == null) {
        break missingId;
      }

      id = R.id.HeaderCalnder;
      RelativeLayout HeaderCalnder = rootView.findViewById(R.id.HeaderCalnder);
      if (HeaderCalnder == null) {
        break missingId;
      }

      id = R.id.Meat;
      FontTextView_SemiBold Meat = rootView.findViewById(R.id.Meat);
      if (Meat == null) {
        break missingId;
      }

      id = R.id.PacifDate;
      FontTextView_SemiBold PacifDate = rootView.findViewById(R.id.PacifDate);
      if (PacifDate == null) {
        break missingId;
      }

      id = R.id.RatingLayout;
      RelativeLayout RatingLayout = rootView.findViewById(R.id.RatingLayout);
      if (RatingLayout == null) {
        break missingId;
      }

      id = R.id.ServingsPer;
      FontTextView_SemiBold ServingsPer = rootView.findViewById(R.id.ServingsPer);
      if (ServingsPer == null) {
        break missingId;
      }

      id = R.id.SodiumPerChild;
      FontTextView_SemiBold SodiumPerChild = rootView.findViewById(R.id.SodiumPerChild);
      if (SodiumPerChild == null) {
        break missingId;
      }

      id = R.id.Text1;
      FontTextView_SemiBold Text1 = rootView.findViewById(R.id.Text1);
      if (Text1 == null) {
        break missingId;
      }

      id = R.id.Vegetables;
      FontTextView_SemiBold Vegetables = rootView.findViewById(R.id.Vegetables);
      if (Vegetables == null) {
        break missingId;
      }

      id = R.id.Vegetablesquantity;
      FontTextView_SemiBold Vegetablesquantity = rootView.findViewById(R.id.Vegetablesquantity);
      if (Vegetablesquantity == null) {
        break missingId;
      }

      id = R.id.Viewed;
      // Null-checked like the typed views, even though any View class is accepted.
      View Viewed = rootView.findViewById(R.id.Viewed);
      if (Viewed == null) {
        break missingId;
      }

      id = R.id.allergyLayout;
      LinearLayout allergyLayout = rootView.findViewById(R.id.allergyLayout);
      if (allergyLayout == null) {
        break missingId;
      }

      id = R.id.allergyquantity;
      FontTextView_Bold allergyquantity = rootView.findViewById(R.id.allergyquantity);
      if (allergyquantity == null) {
        break missingId;
      }

      // The layout ID uses underscores (btn_month) while the field is camel case (btnMonth). The
      // same mapping applies to layout_week_month_selector, month_view_container, service_selector
      // and week_view_container.
      id = R.id.btn_month;
      TextView btnMonth = rootView.findViewById(R.id.btn_month);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btn_week;
      TextView btnWeek = rootView.findViewById(R.id.btn_week);
      if (btnWeek == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      RelativeLayout calendarIcon = rootView.findViewById(R.id.calendarIcon);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(R.id.calendarView);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.carbohydrate100g;
      FontTextView_SemiBold carbohydrate100g = rootView.findViewById(R.id.carbohydrate100g);
      if (carbohydrate100g == null) {
        break missingId;
      }

      id = R.id.carbohydrateSugar100g;
      FontTextView_SemiBold carbohydrateSugar100g = rootView.findViewById(R.id.carbohydrateSugar100g);
      if (carbohydrateSugar100g == null) {
        break missingId;
      }

      id = R.id.carbohydrateSugarPerChild;
      FontTextView_SemiBold carbohydrateSugarPerChild = rootView.findViewById(R.id.carbohydrateSugarPerChild);
      if (carbohydrateSugarPerChild == null) {
        break missingId;
      }

      id = R.id.carbohydrateTotalPerChild;
      FontTextView_SemiBold carbohydrateTotalPerChild = rootView.findViewById(R.id.carbohydrateTotalPerChild);
      if (carbohydrateTotalPerChild == null) {
        break missingId;
      }

      id = R.id.energy100g;
      FontTextView_SemiBold energy100g = rootView.findViewById(R.id.energy100g);
      if (energy100g == null) {
        break missingId;
      }

      id = R.id.energyPerChild;
      FontTextView_SemiBold energyPerChild = rootView.findViewById(R.id.energyPerChild);
      if (energyPerChild == null) {
        break missingId;
      }

      id = R.id.errornodata;
      FontTextView_SemiBold errornodata = rootView.findViewById(R.id.errornodata);
      if (errornodata == null) {
        break missingId;
      }

      id = R.id.fat100g;
      FontTextView_SemiBold fat100g = rootView.findViewById(R.id.fat100g);
      if (fat100g == null) {
        break missingId;
      }

      id = R.id.fatTotalPerChild;
      FontTextView_SemiBold fatTotalPerChild = rootView.findViewById(R.id.fatTotalPerChild);
      if (fatTotalPerChild == null) {
        break missingId;
      }

      id = R.id.imagecalanderweek;
      ImageView imagecalanderweek = rootView.findViewById(R.id.imagecalanderweek);
      if (imagecalanderweek == null) {
        break missingId;
      }

      id = R.id.layoutCalander;
      ConstraintLayout layoutCalander = rootView.findViewById(R.id.layoutCalander);
      if (layoutCalander == null) {
        break missingId;
      }

      id = R.id.layout_week_month_selector;
      LinearLayout layoutWeekMonthSelector = rootView.findViewById(R.id.layout_week_month_selector);
      if (layoutWeekMonthSelector == null) {
        break missingId;
      }

      id = R.id.line;
      RelativeLayout line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      GifTextView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(R.id.mainLayout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.meatquantity;
      FontTextView_SemiBold meatquantity = rootView.findViewById(R.id.meatquantity);
      if (meatquantity == null) {
        break missingId;
      }

      id = R.id.month_view_container;
      LinearLayout monthViewContainer = rootView.findViewById(R.id.month_view_container);
      if (monthViewContainer == null) {
        break missingId;
      }

      id = R.id.monthname;
      FontTextView_SemiBold monthname = rootView.findViewById(R.id.monthname);
      if (monthname == null) {
        break missingId;
      }

      id = R.id.monthview;
      // Found as a plain View because the layout includes another layout here; its children are
      // bound separately below.
      View monthview = rootView.findViewById(R.id.monthview);
      if (monthview == null) {
        break missingId;
      }
      // Runs only after the null check above, so MonthcalendarBinding.bind always gets a non-null
      // view. Any checks on the included layout's own children happen inside that call, not in
      // this block, and it runs before the lookups that follow.
      MonthcalendarBinding binding_monthview = MonthcalendarBinding.bind(monthview);

      id = R.id.nodatamonthtext;
      FontTextView_SemiBold nodatamonthtext = rootView.findViewById(R.id.nodatamonthtext);
      if (nodatamonthtext == null) {
        break missingId;
      }

      id = R.id.protein100g;
      FontTextView_SemiBold protein100g = rootView.findViewById(R.id.protein100g);
      if (protein100g == null) {
        break missingId;
      }

      id = R.id.proteinPerChild;
      FontTextView_SemiBold proteinPerChild = rootView.findViewById(R.id.proteinPerChild);
      if (proteinPerChild == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewWeek;
      RecyclerView recyclerViewWeek = rootView.findViewById(R.id.recyclerViewWeek);
      if (recyclerViewWeek == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = rootView.findViewById(R.id.recyclerview1);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = rootView.findViewById(R.id.secondLayout);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.service_selector;
      // A Spinner shows no entries until the caller gives it an adapter; this binding only stores
      // the reference.
      Spinner serviceSelector = rootView.findViewById(R.id.service_selector);
      if (serviceSelector == null) {
        break missingId;
      }

      id = R.id.sodium100g;
      FontTextView_SemiBold sodium100g = rootView.findViewById(R.id.sodium100g);
      if (sodium100g == null) {
        break missingId;
      }

      id = R.id.weekCalendar;
      DateRangeCalendarView weekCalendar = rootView.findViewById(R.id.weekCalendar);
      if (weekCalendar == null) {
        break missingId;
      }

      id = R.id.week_view_container;
      // This is the last lookup. Reaching the return after it means every required view was found,
      // in the same order as the fields are declared.
      RelativeLayout weekViewContainer = rootView.findViewById(R.id.week_view_container);
      if (weekViewContainer == null) {
        break missingId;
      }

      // Only reached when no break occurred. The same cast root goes in as rootView, and the
      // earlier cast goes in as FragmentOut. The order of arguments must match the constructor's
      // parameter order exactly.
      return new FragmentFaMenuBinding((RelativeLayout) rootView, Allergies, Bread, Breadquantity,
          Dairy, Dairyquantity, FragmentOut, Fruit, Fruitquantity, GetView, HeaderCalnder, Meat,
          PacifDate, RatingLayout, ServingsPer, SodiumPerChild, Text1, Vegetables,
          Vegetablesquantity, Viewed, allergyLayout, allergyquantity, btnMonth, btnWeek,
          calendarIcon, calendarView, carbohydrate100g, carbohydrateSugar100g,
          carbohydrateSugarPerChild, carbohydrateTotalPerChild, energy100g, energyPerChild,
          errornodata, fat100g, fatTotalPerChild, imagecalanderweek, layoutCalander,
          layoutWeekMonthSelector, line, loading, mainLayout, meatquantity, monthViewContainer,
          monthname, binding_monthview, nodatamonthtext, protein100g, proteinPerChild, ratingBar,
          recyclerViewWeek, recyclerview1, scrollView, secondLayout, serviceSelector, sodium100g,
          weekCalendar, weekViewContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name in
    // the package:type/entry form, for example "…:id/Bread", so the message shows which layout
    // entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the failure as an unchecked exception at bind time, so a layout missing a required
    // view fails at once instead of giving a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
