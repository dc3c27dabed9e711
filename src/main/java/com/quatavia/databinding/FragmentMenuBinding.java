/*
 * Holds typed references to the views with the ids it names in the fragment_menu layout, so
 * callers reach them without repeated lookups. A caller either inflates the layout through one of
 * the inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * looks up each id under the root, stops at the first one that is missing, and otherwise hands
 * every result to the private constructor. The view with id monthview is wrapped in its own
 * MonthcalendarBinding rather than kept as a raw view. The root must be a RelativeLayout, and all
 * fields are final, so an instance never changes after it is built.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.quatavia.R;
import com.quatavia.feed_australia.calender.CalendarView;
import com.quatavia.feed_australia.font_views.FontTextView_Bold;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifTextView;

/**
 * Instances exist only through bind, since the constructor is private, so every field has passed a
 * null check before an object is created.
 */
public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the root it receives to RelativeLayout, so a layout with
   * another root type fails with a ClassCastException in bind rather than with the missing-view
   * exception.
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
   * Holds the same object as rootView, because bind reuses the root instead of looking this field
   * up by id; state set through either field is seen through the other.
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
  public final RelativeLayout HeaderLayout;

  @NonNull
  public final ImageView Logo;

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
   * Declared as plain View, so any view class carrying this id satisfies bind without a cast.
   */
  @NonNull
  public final View Viewed;

  @NonNull
  public final LinearLayout allergyLayout;

  /**
   * Unlike the other quantity fields this one is typed FontTextView_Bold, so the view with id
   * allergyquantity must be of that class or bind fails on the implicit cast.
   */
  @NonNull
  public final FontTextView_Bold allergyquantity;

  @NonNull
  public final ImageView backBtn;

  /**
   * Filled from the id btn_side_menu, not from an id spelled like the field, which matters when
   * searching the layout for it.
   */
  @NonNull
  public final ImageButton btnSideMenu;

  @NonNull
  public final RelativeLayout calendarIcon;

  /**
   * This CalendarView is the project's own type from its calender package, as the import shows,
   * not android.widget.CalendarView.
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
  public final RelativeLayout childLayout;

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
  public final RelativeLayout fullview;

  @NonNull
  public final ImageView imagecalanderweek;

  @NonNull
  public final LinearLayout layoutCalander;

  @NonNull
  public final RelativeLayout line;

  @NonNull
  public final GifTextView loading;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FontTextView_SemiBold meatquantity;

  @NonNull
  public final FontTextView_SemiBold monthname;

  /**
   * Holds what MonthcalendarBinding.bind returned for the view with id monthview, not that view
   * itself.
   */
  @NonNull
  public final MonthcalendarBinding monthview;

  @NonNull
  public final RecyclerView multiServiceRecyclerView;

  @NonNull
  public final RelativeLayout multiservicelayout;

  @NonNull
  public final RelativeLayout multiserviceview;

  @NonNull
  public final FontTextView_SemiBold nodatamonthtext;

  /**
   * Filled from the id profile_image, whose spelling differs from the field name.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout profileImageLayout;

  @NonNull
  public final FontTextView_SemiBold protein100g;

  @NonNull
  public final FontTextView_SemiBold proteinPerChild;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerViewWeek;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final FontTextView_SemiBold serviceName;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final FontTextView_SemiBold sodium100g;

  /**
   * Filled from the id support_layout, whose spelling differs from the field name.
   */
  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final RecyclerView viewRecylerMultipleChild;

  @NonNull
  public final DateRangeCalendarView weekCalendar;

  @NonNull
  public final RelativeLayout weekCalendarView;

  /**
   * Only bind calls this, passing arguments in this exact positional order; many neighbouring
   * parameters share a type, so a swapped pair would still compile while wiring the wrong view to
   * a field. Each argument is stored as given, with no check here, because bind has already
   * rejected every null lookup.
   */
  private FragmentMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView_SemiBold Allergies, @NonNull FontTextView_SemiBold Bread,
      @NonNull FontTextView_SemiBold Breadquantity, @NonNull FontTextView_SemiBold Dairy,
      @NonNull FontTextView_SemiBold Dairyquantity, @NonNull RelativeLayout FragmentOut,
      @NonNull FontTextView_SemiBold Fruit, @NonNull FontTextView_SemiBold Fruitquantity,
      @NonNull FontTextView_Bold GetView, @NonNull RelativeLayout HeaderCalnder,
      @NonNull RelativeLayout HeaderLayout, @NonNull ImageView Logo,
      @NonNull FontTextView_SemiBold Meat, @NonNull FontTextView_SemiBold PacifDate,
      @NonNull RelativeLayout RatingLayout, @NonNull FontTextView_SemiBold ServingsPer,
      @NonNull FontTextView_SemiBold SodiumPerChild, @NonNull FontTextView_SemiBold Text1,
      @NonNull FontTextView_SemiBold Vegetables, @NonNull FontTextView_SemiBold Vegetablesquantity,
      @NonNull View Viewed, @NonNull LinearLayout allergyLayout,
      @NonNull FontTextView_Bold allergyquantity, @NonNull ImageView backBtn,
      @NonNull ImageButton btnSideMenu, @NonNull RelativeLayout calendarIcon,
      @NonNull CalendarView calendarView, @NonNull FontTextView_SemiBold carbohydrate100g,
      @NonNull FontTextView_SemiBold carbohydrateSugar100g,
      @NonNull FontTextView_SemiBold carbohydrateSugarPerChild,
      @NonNull FontTextView_SemiBold carbohydrateTotalPerChild,
      @NonNull RelativeLayout childLayout, @NonNull FontTextView_SemiBold energy100g,
      @NonNull FontTextView_SemiBold energyPerChild, @NonNull FontTextView_SemiBold errornodata,
      @NonNull FontTextView_SemiBold fat100g, @NonNull FontTextView_SemiBold fatTotalPerChild,
      @NonNull RelativeLayout fullview, @NonNull ImageView imagecalanderweek,
      @NonNull LinearLayout layoutCalander, @NonNull RelativeLayout line,
      @NonNull GifTextView loading, @NonNull LinearLayout mainLayout,
      @NonNull FontTextView_SemiBold meatquantity, @NonNull FontTextView_SemiBold monthname,
      @NonNull MonthcalendarBinding monthview, @NonNull RecyclerView multiServiceRecyclerView,
      @NonNull RelativeLayout multiservicelayout, @NonNull RelativeLayout multiserviceview,
      @NonNull FontTextView_SemiBold nodatamonthtext, @NonNull CircleImageView profileImage,
      @NonNull LinearLayout profileImageLayout, @NonNull FontTextView_SemiBold protein100g,
      @NonNull FontTextView_SemiBold proteinPerChild, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerViewWeek, @NonNull RecyclerView recyclerview1,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout secondLayout,
      @NonNull FontTextView_SemiBold serviceName, @NonNull ImageView settings,
      @NonNull FontTextView_SemiBold sodium100g, @NonNull LinearLayout supportLayout,
      @NonNull RecyclerView viewRecylerMultipleChild, @NonNull DateRangeCalendarView weekCalendar,
      @NonNull RelativeLayout weekCalendarView) {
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
    this.HeaderLayout = HeaderLayout;
    this.Logo = Logo;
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
    this.backBtn = backBtn;
    this.btnSideMenu = btnSideMenu;
    this.calendarIcon = calendarIcon;
    this.calendarView = calendarView;
    this.carbohydrate100g = carbohydrate100g;
    this.carbohydrateSugar100g = carbohydrateSugar100g;
    this.carbohydrateSugarPerChild = carbohydrateSugarPerChild;
    this.carbohydrateTotalPerChild = carbohydrateTotalPerChild;
    this.childLayout = childLayout;
    this.energy100g = energy100g;
    this.energyPerChild = energyPerChild;
    this.errornodata = errornodata;
    this.fat100g = fat100g;
    this.fatTotalPerChild = fatTotalPerChild;
    this.fullview = fullview;
    this.imagecalanderweek = imagecalanderweek;
    this.layoutCalander = layoutCalander;
    this.line = line;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.meatquantity = meatquantity;
    this.monthname = monthname;
    this.monthview = monthview;
    this.multiServiceRecyclerView = multiServiceRecyclerView;
    this.multiservicelayout = multiservicelayout;
    this.multiserviceview = multiserviceview;
    this.nodatamonthtext = nodatamonthtext;
    this.profileImage = profileImage;
    this.profileImageLayout = profileImageLayout;
    this.protein100g = protein100g;
    this.proteinPerChild = proteinPerChild;
    this.ratingBar = ratingBar;
    this.recyclerViewWeek = recyclerViewWeek;
    this.recyclerview1 = recyclerview1;
    this.scrollView = scrollView;
    this.secondLayout = secondLayout;
    this.serviceName = serviceName;
    this.settings = settings;
    this.sodium100g = sodium100g;
    this.supportLayout = supportLayout;
    this.viewRecylerMultipleChild = viewRecylerMultipleChild;
    this.weekCalendar = weekCalendar;
    this.weekCalendarView = weekCalendarView;
  }

  /**
   * Returns the same RelativeLayout that bind received; no lookup or inflation happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves exactly like inflate(inflater, null, false): with no parent the inflated root gets no
   * layout params from a parent, so use the three-argument form when those params matter.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_menu and binds it; when attachToParent is true, parent must not be null,
   * because the root is handed to parent.addView.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params suited to parent
    // without adding the view yet; the add, if requested, happens in the next step, so the root is
    // attached at most once.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and builds the binding only when all
   * are found; the first lookup that returns null ends the search and is reported by resource
   * name. findViewById also matches the view it is called on, so rootView itself counts. Example:
   * if Allergies and Bread resolve but Breadquantity does not, the message names the Breadquantity
   * id and no later id is tried.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block, not a loop: break missingId jumps to the error path below with id still
    // set, while a full pass returns from inside the block and never reaches that path.
    missingId: {
      // id is assigned before each lookup, not after, so whenever a break happens it already holds
      // the id of the view that failed.
      id = R.id.Allergies;
      // findViewById returns a generic type, so this assignment casts implicitly; a view with this
      // id but a different class throws ClassCastException instead of being reported as missing.
      FontTextView_SemiBold Allergies = rootView.findViewById(id);
      if (Allergies == null) {
        break missingId;
      }

      id = R.id.Bread;
      FontTextView_SemiBold Bread = rootView.findViewById(id);
      if (Bread == null) {
        break missingId;
      }

      id = R.id.Breadquantity;
      FontTextView_SemiBold Breadquantity = rootView.findViewById(id);
      if (Breadquantity == null) {
        break missingId;
      }

      id = R.id.Dairy;
      FontTextView_SemiBold Dairy = rootView.findViewById(id);
      if (Dairy == null) {
        break missingId;
      }

      id = R.id.Dairyquantity;
      FontTextView_SemiBold Dairyquantity = rootView.findViewById(id);
      if (Dairyquantity == null) {
        break missingId;
      }

      // The root doubles as FragmentOut without a lookup, so this field can never be the missing
      // one; the cast still requires a RelativeLayout root and throws ClassCastException here,
      // before any later id is checked.
      RelativeLayout FragmentOut = (RelativeLayout) rootView;

      id = R.id.Fruit;
      FontTextView_SemiBold Fruit = rootView.findViewById(id);
      if (Fruit == null) {
        break missingId;
      }

      id = R.id.Fruitquantity;
      FontTextView_SemiBold Fruitquantity = rootView.findViewById(id);
      if (Fruitquantity == null) {
        break missingId;
      }

      id = R.id.GetView;
      FontTextView_Bold GetView = rootView.findViewById(id);
      if (GetView == null) {
        break missingId;
      }

      id = R.id.HeaderCalnder;
      RelativeLayout HeaderCalnder = rootView.findViewById(id);
      if (HeaderCalnder == null) {
        break missingId;
      }

      id = R.id.HeaderLayout;
      RelativeLayout HeaderLayout = rootView.findViewById(id);
      if (HeaderLayout == null) {
        break missingId;
      }

      id = R.id.Logo;
      ImageView Logo = rootView.findViewById(id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.Meat;
      FontTextView_SemiBold Meat = rootView.findViewById(id);
      if (Meat == null) {
        break missingId;
      }

      id = R.id.PacifDate;
      FontTextView_SemiBold PacifDate = rootView.findViewById(id);
      if (PacifDate == null) {
        break missingId;
      }

      id = R.id.RatingLayout;
      RelativeLayout RatingLayout = rootView.findViewById(id);
      if (RatingLayout == null) {
        break missingId;
      }

      id = R.id.ServingsPer;
      FontTextView_SemiBold ServingsPer = rootView.findViewById(id);
      if (ServingsPer == null) {
        break missingId;
      }

      id = R.id.SodiumPerChild;
      FontTextView_SemiBold SodiumPerChild = rootView.findViewById(id);
      if (SodiumPerChild == null) {
        break missingId;
      }

      id = R.id.Text1;
      FontTextView_SemiBold Text1 = rootView.findViewById(id);
      if (Text1 == null) {
        break missingId;
      }

      id = R.id.Vegetables;
      FontTextView_SemiBold Vegetables = rootView.findViewById(id);
      if (Vegetables == null) {
        break missingId;
      }

      id = R.id.Vegetablesquantity;
      FontTextView_SemiBold Vegetablesquantity = rootView.findViewById(id);
      if (Vegetablesquantity == null) {
        break missingId;
      }

      // Looked up as plain View, so only presence is checked for this id, not the view's class.
      id = R.id.Viewed;
      View Viewed = rootView.findViewById(id);
      if (Viewed == null) {
        break missingId;
      }

      id = R.id.allergyLayout;
      LinearLayout allergyLayout = rootView.findViewById(id);
      if (allergyLayout == null) {
        break missingId;
      }

      id = R.id.allergyquantity;
      FontTextView_Bold allergyquantity = rootView.findViewById(id);
      if (allergyquantity == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // The resource id is btn_side_menu while the local variable and field use btnSideMenu.
      id = R.id.btn_side_menu;
      ImageButton btnSideMenu = rootView.findViewById(id);
      if (btnSideMenu == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      RelativeLayout calendarIcon = rootView.findViewById(id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.carbohydrate100g;
      FontTextView_SemiBold carbohydrate100g = rootView.findViewById(id);
      if (carbohydrate100g == null) {
        break missingId;
      }

      id = R.id.carbohydrateSugar100g;
      FontTextView_SemiBold carbohydrateSugar100g = rootView.findViewById(id);
      if (carbohydrateSugar100g == null) {
        break missingId;
      }

      id = R.id.carbohydrateSugarPerChild;
      FontTextView_SemiBold carbohydrateSugarPerChild = rootView.findViewById(id);
      if (carbohydrateSugarPerChild == null) {
        break missingId;
      }

      id = R.id.carbohydrateTotalPerChild;
      FontTextView_SemiBold carbohydrateTotalPerChild = rootView.findViewById(id);
      if (carbohydrateTotalPerChild == null) {
        break missingId;
      }

      id = R.id.childLayout;
      RelativeLayout childLayout = rootView.findViewById(id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.energy100g;
      FontTextView_SemiBold energy100g = rootView.findViewById(id);
      if (energy100g == null) {
        break missingId;
      }

      id = R.id.energyPerChild;
      FontTextView_SemiBold energyPerChild = rootView.findViewById(id);
      if (energyPerChild == null) {
        break missingId;
      }

      id = R.id.errornodata;
      FontTextView_SemiBold errornodata = rootView.findViewById(id);
      if (errornodata == null) {
        break missingId;
      }

      id = R.id.fat100g;
      FontTextView_SemiBold fat100g = rootView.findViewById(id);
      if (fat100g == null) {
        break missingId;
      }

      id = R.id.fatTotalPerChild;
      FontTextView_SemiBold fatTotalPerChild = rootView.findViewById(id);
      if (fatTotalPerChild == null) {
        break missingId;
      }

      id = R.id.fullview;
      RelativeLayout fullview = rootView.findViewById(id);
      if (fullview == null) {
        break missingId;
      }

      id = R.id.imagecalanderweek;
      ImageView imagecalanderweek = rootView.findViewById(id);
      if (imagecalanderweek == null) {
        break missingId;
      }

      id = R.id.layoutCalander;
      LinearLayout layoutCalander = rootView.findViewById(id);
      if (layoutCalander == null) {
        break missingId;
      }

      id = R.id.line;
      RelativeLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      GifTextView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.meatquantity;
      FontTextView_SemiBold meatquantity = rootView.findViewById(id);
      if (meatquantity == null) {
        break missingId;
      }

      id = R.id.monthname;
      FontTextView_SemiBold monthname = rootView.findViewById(id);
      if (monthname == null) {
        break missingId;
      }

      // Fetched as plain View because it only feeds MonthcalendarBinding.bind below; the result of
      // that call, not this view, is what the binding keeps.
      id = R.id.monthview;
      View monthview = rootView.findViewById(id);
      if (monthview == null) {
        break missingId;
      }
      // Runs only after monthview was found, so the nested bind never receives null; anything it
      // throws passes up through this method, since nothing here catches it.
      MonthcalendarBinding binding_monthview = MonthcalendarBinding.bind(monthview);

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

      id = R.id.nodatamonthtext;
      FontTextView_SemiBold nodatamonthtext = rootView.findViewById(id);
      if (nodatamonthtext == null) {
        break missingId;
      }

      // The resource id is profile_image while the local variable and field use profileImage.
      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileImageLayout;
      LinearLayout profileImageLayout = rootView.findViewById(id);
      if (profileImageLayout == null) {
        break missingId;
      }

      id = R.id.protein100g;
      FontTextView_SemiBold protein100g = rootView.findViewById(id);
      if (protein100g == null) {
        break missingId;
      }

      id = R.id.proteinPerChild;
      FontTextView_SemiBold proteinPerChild = rootView.findViewById(id);
      if (proteinPerChild == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewWeek;
      RecyclerView recyclerViewWeek = rootView.findViewById(id);
      if (recyclerViewWeek == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = rootView.findViewById(id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.serviceName;
      FontTextView_SemiBold serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sodium100g;
      FontTextView_SemiBold sodium100g = rootView.findViewById(id);
      if (sodium100g == null) {
        break missingId;
      }

      // The resource id is support_layout while the local variable and field use supportLayout.
      id = R.id.support_layout;
      LinearLayout supportLayout = rootView.findViewById(id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.viewRecylerMultipleChild;
      RecyclerView viewRecylerMultipleChild = rootView.findViewById(id);
      if (viewRecylerMultipleChild == null) {
        break missingId;
      }

      // Typed as the date range picker library's DateRangeCalendarView, so the view with id
      // weekCalendar must be of that class for the implicit cast to succeed.
      id = R.id.weekCalendar;
      DateRangeCalendarView weekCalendar = rootView.findViewById(id);
      if (weekCalendar == null) {
        break missingId;
      }

      // Last lookup in the sequence; reaching the return below means every id before it resolved.
      id = R.id.weekCalendarView;
      RelativeLayout weekCalendarView = rootView.findViewById(id);
      if (weekCalendarView == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field and passes binding_monthview, not the raw
      // monthview view, in the monthview position; each argument must line up one to one with the
      // constructor's parameter list.
      return new FragmentMenuBinding((RelativeLayout) rootView, Allergies, Bread, Breadquantity,
          Dairy, Dairyquantity, FragmentOut, Fruit, Fruitquantity, GetView, HeaderCalnder,
          HeaderLayout, Logo, Meat, PacifDate, RatingLayout, ServingsPer, SodiumPerChild, Text1,
          Vegetables, Vegetablesquantity, Viewed, allergyLayout, allergyquantity, backBtn,
          btnSideMenu, calendarIcon, calendarView, carbohydrate100g, carbohydrateSugar100g,
          carbohydrateSugarPerChild, carbohydrateTotalPerChild, childLayout, energy100g,
          energyPerChild, errornodata, fat100g, fatTotalPerChild, fullview, imagecalanderweek,
          layoutCalander, line, loading, mainLayout, meatquantity, monthname, binding_monthview,
          multiServiceRecyclerView, multiservicelayout, multiserviceview, nodatamonthtext,
          profileImage, profileImageLayout, protein100g, proteinPerChild, ratingBar,
          recyclerViewWeek, recyclerview1, scrollView, secondLayout, serviceName, settings,
          sodium100g, supportLayout, viewRecylerMultipleChild, weekCalendar, weekCalendarView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to catch a layout
    // mismatch must catch that type; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
