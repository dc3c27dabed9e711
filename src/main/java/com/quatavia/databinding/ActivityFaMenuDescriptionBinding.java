/*
 * Binds the views of the activity_fa_menu_description layout to typed fields, so callers reach
 * them without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up thirty-nine views by id in a fixed order. If one is missing, it throws a
 * NullPointerException naming the first id it cannot find. Otherwise it hands the views to the
 * private constructor, which only stores them. Description is never looked up by id; it is the
 * root view itself, cast to RelativeLayout.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_Bold;
import com.quatavia.feed_australia.font_views.FontTextView_Regular;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

/**
 * Holds one final reference per view, all set once in the constructor, so a binding stays tied to
 * the single view tree it was built from.
 */
public final class ActivityFaMenuDescriptionBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind sets it from the same object it gives to
   * Description.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final FontTextView_Regular Bread;

  @NonNull
  public final FontTextView_SemiBold BreadValue;

  @NonNull
  public final FontTextView_Regular Dairy;

  @NonNull
  public final FontTextView_SemiBold DairyValue;

  /**
   * Not a child found by id: bind stores the root view here too, so Description and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout Description;

  @NonNull
  public final RelativeLayout Fifth;

  @NonNull
  public final RelativeLayout First;

  @NonNull
  public final RelativeLayout FirstLayout;

  @NonNull
  public final RelativeLayout Forth;

  @NonNull
  public final FontTextView_Regular Fruit;

  @NonNull
  public final FontTextView_SemiBold FruitValue;

  @NonNull
  public final RelativeLayout Header;

  @NonNull
  public final RelativeLayout ImageLayout;

  @NonNull
  public final FontTextView_Bold Ingredients;

  @NonNull
  public final FontTextView_Regular Meat;

  @NonNull
  public final FontTextView_SemiBold MeatValue;

  @NonNull
  public final FontTextView_Bold MenuName;

  @NonNull
  public final FontTextView_SemiBold Method;

  @NonNull
  public final RelativeLayout ParseData;

  @NonNull
  public final NestedScrollView ScrollView;

  @NonNull
  public final RelativeLayout Second;

  @NonNull
  public final FontTextView_Bold Text1;

  @NonNull
  public final RelativeLayout Third;

  @NonNull
  public final FontTextView_Regular VegetablesData;

  @NonNull
  public final FontTextView_SemiBold VegetablesValue;

  @NonNull
  public final LinearLayout ViewLayout;

  @NonNull
  public final RelativeLayout WholeLayout;

  /**
   * Typed as plain View, so whatever view class the layout uses under the bottom_line id is
   * accepted by bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout headertitle;

  @NonNull
  public final FontTextView_SemiBold ingradientTV;

  @NonNull
  public final FontTextView_SemiBold menuItemName;

  @NonNull
  public final FontTextView_SemiBold noteDetails;

  @NonNull
  public final RelativeLayout ratingtex3;

  @NonNull
  public final RelativeLayout ratingtext;

  @NonNull
  public final RelativeLayout ratingtext1;

  @NonNull
  public final RelativeLayout ratingtextfive;

  @NonNull
  public final RelativeLayout ratingtextfour;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final ImageView roundedImageView;

  /**
   * Private, so within this class only bind constructs a binding. It does no checks and stores
   * each argument in the field of the same name, relying on bind having already rejected missing
   * views.
   */
  private ActivityFaMenuDescriptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Back,
      @NonNull FontTextView_Regular Bread, @NonNull FontTextView_SemiBold BreadValue,
      @NonNull FontTextView_Regular Dairy, @NonNull FontTextView_SemiBold DairyValue,
      @NonNull RelativeLayout Description, @NonNull RelativeLayout Fifth,
      @NonNull RelativeLayout First, @NonNull RelativeLayout FirstLayout,
      @NonNull RelativeLayout Forth, @NonNull FontTextView_Regular Fruit,
      @NonNull FontTextView_SemiBold FruitValue, @NonNull RelativeLayout Header,
      @NonNull RelativeLayout ImageLayout, @NonNull FontTextView_Bold Ingredients,
      @NonNull FontTextView_Regular Meat, @NonNull FontTextView_SemiBold MeatValue,
      @NonNull FontTextView_Bold MenuName, @NonNull FontTextView_SemiBold Method,
      @NonNull RelativeLayout ParseData, @NonNull NestedScrollView ScrollView,
      @NonNull RelativeLayout Second, @NonNull FontTextView_Bold Text1, @NonNull RelativeLayout Third,
      @NonNull FontTextView_Regular VegetablesData, @NonNull FontTextView_SemiBold VegetablesValue,
      @NonNull LinearLayout ViewLayout, @NonNull RelativeLayout WholeLayout,
      @NonNull View bottomLine, @NonNull RelativeLayout headertitle,
      @NonNull FontTextView_SemiBold ingradientTV, @NonNull FontTextView_SemiBold menuItemName,
      @NonNull FontTextView_SemiBold noteDetails, @NonNull RelativeLayout ratingtex3,
      @NonNull RelativeLayout ratingtext, @NonNull RelativeLayout ratingtext1,
      @NonNull RelativeLayout ratingtextfive, @NonNull RelativeLayout ratingtextfour,
      @NonNull RecyclerView recyclerView4, @NonNull ImageView roundedImageView) {
    this.rootView = rootView;
    this.Back = Back;
    this.Bread = Bread;
    this.BreadValue = BreadValue;
    this.Dairy = Dairy;
    this.DairyValue = DairyValue;
    this.Description = Description;
    this.Fifth = Fifth;
    this.First = First;
    this.FirstLayout = FirstLayout;
    this.Forth = Forth;
    this.Fruit = Fruit;
    this.FruitValue = FruitValue;
    this.Header = Header;
    this.ImageLayout = ImageLayout;
    this.Ingredients = Ingredients;
    this.Meat = Meat;
    this.MeatValue = MeatValue;
    this.MenuName = MenuName;
    this.Method = Method;
    this.ParseData = ParseData;
    this.ScrollView = ScrollView;
    this.Second = Second;
    this.Text1 = Text1;
    this.Third = Third;
    this.VegetablesData = VegetablesData;
    this.VegetablesValue = VegetablesValue;
    this.ViewLayout = ViewLayout;
    this.WholeLayout = WholeLayout;
    this.bottomLine = bottomLine;
    this.headertitle = headertitle;
    this.ingradientTV = ingradientTV;
    this.menuItemName = menuItemName;
    this.noteDetails = noteDetails;
    this.ratingtex3 = ratingtex3;
    this.ratingtext = ratingtext;
    this.ratingtext1 = ratingtext1;
    this.ratingtextfive = ratingtextfive;
    this.ratingtextfour = ratingtextfour;
    this.recyclerView4 = recyclerView4;
    this.roundedImageView = roundedImageView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout; the object is the root bind was
   * given, after its cast there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is no parent to build the root's layout params from, and the
   * root is returned unattached for the caller to add itself.
   */
  @NonNull
  public static ActivityFaMenuDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the null parent is never dereferenced by the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaMenuDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the inflated layout root rather than the
    // parent, which bind needs. A parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_fa_menu_description, parent, false);
    // Attaching is done by hand instead; with attachToParent true, parent must be non-null, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only on views built by
   * inflate, because findViewById searches the given view and its descendants.
   */
  @NonNull
  public static ActivityFaMenuDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose id is then reported.
    int id;
    // The labeled block lets each failed check jump past the return to the single throw below,
    // with id still holding the id last tried.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // the earliest one in this sequence wins.
      id = R.id.Back;
      // findViewById returns null rather than throwing for an absent id, hence the null check
      // after every lookup. A view that exists under this id but has another class fails the
      // implicit cast to the local's type with ClassCastException instead.
      ImageView Back = rootView.findViewById(id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Bread;
      FontTextView_Regular Bread = rootView.findViewById(id);
      if (Bread == null) {
        break missingId;
      }

      id = R.id.BreadValue;
      FontTextView_SemiBold BreadValue = rootView.findViewById(id);
      if (BreadValue == null) {
        break missingId;
      }

      id = R.id.Dairy;
      FontTextView_Regular Dairy = rootView.findViewById(id);
      if (Dairy == null) {
        break missingId;
      }

      id = R.id.DairyValue;
      FontTextView_SemiBold DairyValue = rootView.findViewById(id);
      if (DairyValue == null) {
        break missingId;
      }

      // Unlike its neighbours, Description is taken from the root by a cast with no id lookup. A
      // root that is not a RelativeLayout fails here with ClassCastException, after the first five
      // lookups have already passed.
      RelativeLayout Description = (RelativeLayout) rootView;

      id = R.id.Fifth;
      RelativeLayout Fifth = rootView.findViewById(id);
      if (Fifth == null) {
        break missingId;
      }

      id = R.id.First;
      RelativeLayout First = rootView.findViewById(id);
      if (First == null) {
        break missingId;
      }

      id = R.id.FirstLayout;
      RelativeLayout FirstLayout = rootView.findViewById(id);
      if (FirstLayout == null) {
        break missingId;
      }

      id = R.id.Forth;
      RelativeLayout Forth = rootView.findViewById(id);
      if (Forth == null) {
        break missingId;
      }

      id = R.id.Fruit;
      FontTextView_Regular Fruit = rootView.findViewById(id);
      if (Fruit == null) {
        break missingId;
      }

      id = R.id.FruitValue;
      FontTextView_SemiBold FruitValue = rootView.findViewById(id);
      if (FruitValue == null) {
        break missingId;
      }

      id = R.id.Header;
      RelativeLayout Header = rootView.findViewById(id);
      if (Header == null) {
        break missingId;
      }

      id = R.id.ImageLayout;
      RelativeLayout ImageLayout = rootView.findViewById(id);
      if (ImageLayout == null) {
        break missingId;
      }

      id = R.id.Ingredients;
      FontTextView_Bold Ingredients = rootView.findViewById(id);
      if (Ingredients == null) {
        break missingId;
      }

      id = R.id.Meat;
      FontTextView_Regular Meat = rootView.findViewById(id);
      if (Meat == null) {
        break missingId;
      }

      id = R.id.MeatValue;
      FontTextView_SemiBold MeatValue = rootView.findViewById(id);
      if (MeatValue == null) {
        break missingId;
      }

      id = R.id.MenuName;
      FontTextView_Bold MenuName = rootView.findViewById(id);
      if (MenuName == null) {
        break missingId;
      }

      id = R.id.Method;
      FontTextView_SemiBold Method = rootView.findViewById(id);
      if (Method == null) {
        break missingId;
      }

      id = R.id.ParseData;
      RelativeLayout ParseData = rootView.findViewById(id);
      if (ParseData == null) {
        break missingId;
      }

      id = R.id.ScrollView;
      NestedScrollView ScrollView = rootView.findViewById(id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.Second;
      RelativeLayout Second = rootView.findViewById(id);
      if (Second == null) {
        break missingId;
      }

      id = R.id.Text1;
      FontTextView_Bold Text1 = rootView.findViewById(id);
      if (Text1 == null) {
        break missingId;
      }

      id = R.id.Third;
      RelativeLayout Third = rootView.findViewById(id);
      if (Third == null) {
        break missingId;
      }

      id = R.id.VegetablesData;
      FontTextView_Regular VegetablesData = rootView.findViewById(id);
      if (VegetablesData == null) {
        break missingId;
      }

      id = R.id.VegetablesValue;
      FontTextView_SemiBold VegetablesValue = rootView.findViewById(id);
      if (VegetablesValue == null) {
        break missingId;
      }

      id = R.id.ViewLayout;
      LinearLayout ViewLayout = rootView.findViewById(id);
      if (ViewLayout == null) {
        break missingId;
      }

      id = R.id.WholeLayout;
      RelativeLayout WholeLayout = rootView.findViewById(id);
      if (WholeLayout == null) {
        break missingId;
      }

      // Looked up as bottom_line, while the local and field are named bottomLine; a search of the
      // layout must use the underscore form.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.headertitle;
      RelativeLayout headertitle = rootView.findViewById(id);
      if (headertitle == null) {
        break missingId;
      }

      id = R.id.ingradientTV;
      FontTextView_SemiBold ingradientTV = rootView.findViewById(id);
      if (ingradientTV == null) {
        break missingId;
      }

      id = R.id.menuItemName;
      FontTextView_SemiBold menuItemName = rootView.findViewById(id);
      if (menuItemName == null) {
        break missingId;
      }

      id = R.id.noteDetails;
      FontTextView_SemiBold noteDetails = rootView.findViewById(id);
      if (noteDetails == null) {
        break missingId;
      }

      id = R.id.ratingtex3;
      RelativeLayout ratingtex3 = rootView.findViewById(id);
      if (ratingtex3 == null) {
        break missingId;
      }

      id = R.id.ratingtext;
      RelativeLayout ratingtext = rootView.findViewById(id);
      if (ratingtext == null) {
        break missingId;
      }

      id = R.id.ratingtext1;
      RelativeLayout ratingtext1 = rootView.findViewById(id);
      if (ratingtext1 == null) {
        break missingId;
      }

      id = R.id.ratingtextfive;
      RelativeLayout ratingtextfive = rootView.findViewById(id);
      if (ratingtextfive == null) {
        break missingId;
      }

      id = R.id.ratingtextfour;
      RelativeLayout ratingtextfour = rootView.findViewById(id);
      if (ratingtextfour == null) {
        break missingId;
      }

      id = R.id.recyclerView4;
      RecyclerView recyclerView4 = rootView.findViewById(id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.roundedImageView;
      ImageView roundedImageView = rootView.findViewById(id);
      if (roundedImageView == null) {
        break missingId;
      }

      // Reached only after all thirty-nine lookups succeed. Arguments follow the constructor's
      // parameter order exactly, and the root is cast again for the rootView field, yielding the
      // same object as Description.
      return new ActivityFaMenuDescriptionBinding((RelativeLayout) rootView, Back, Bread,
          BreadValue, Dairy, DairyValue, Description, Fifth, First, FirstLayout, Forth, Fruit,
          FruitValue, Header, ImageLayout, Ingredients, Meat, MeatValue, MenuName, Method, ParseData,
          ScrollView, Second, Text1, Third, VegetablesData, VegetablesValue, ViewLayout, WholeLayout,
          bottomLine, headertitle, ingradientTV, menuItemName, noteDetails, ratingtex3, ratingtext,
          ratingtext1, ratingtextfive, ratingtextfour, recyclerView4, roundedImageView);
    }
    // Example: if Back and Bread resolve but BreadValue does not, id still holds R.id.BreadValue.
    // getResourceName turns it into its package:type/entry name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind must expect a NullPointerException, not some other exception type, for a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
