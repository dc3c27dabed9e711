/*
 * Wraps an inflated menu_item layout and holds final, typed references to its views so callers can
 * reach them without repeated lookups. Both inflate methods inflate the layout resource and hand
 * the root to bind, which finds every required child by id and then calls the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. The references are set once, so a
 * binding reflects the view tree as it was when bind ran. ParseData is the one field that is not
 * searched for, because it is the root view itself.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_Regular;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

/**
 * Instances come only from bind, because the constructor is private and both inflate methods end
 * in bind.
 */
public final class MenuItemBinding implements ViewBinding {
  /**
   * This is the same object as ParseData, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView_Regular Bread;

  @NonNull
  public final FontTextView_SemiBold BreadValue;

  @NonNull
  public final FontTextView_Regular Dairy;

  @NonNull
  public final FontTextView_SemiBold DairyValue;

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
  public final FontTextView_Regular Meat;

  @NonNull
  public final FontTextView_SemiBold MeatValue;

  @NonNull
  public final TextView MenuName;

  /**
   * This is not a child view: bind stores the root view itself here, so it is identical to
   * getRoot() and no id check guards it.
   */
  @NonNull
  public final RelativeLayout ParseData;

  @NonNull
  public final RelativeLayout Second;

  @NonNull
  public final RelativeLayout Third;

  @NonNull
  public final FontTextView_Regular Vegetables;

  @NonNull
  public final FontTextView_SemiBold VegetablesValue;

  @NonNull
  public final RelativeLayout WholeLayout;

  @NonNull
  public final FontTextView_SemiBold menuItemName;

  @NonNull
  public final ImageView roundedImageView;

  /**
   * Private so that every instance has passed bind's null checks; it only stores its arguments and
   * does no validation of its own.
   */
  private MenuItemBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView_Regular Bread,
      @NonNull FontTextView_SemiBold BreadValue, @NonNull FontTextView_Regular Dairy,
      @NonNull FontTextView_SemiBold DairyValue, @NonNull RelativeLayout Fifth,
      @NonNull RelativeLayout First, @NonNull RelativeLayout FirstLayout,
      @NonNull RelativeLayout Forth, @NonNull FontTextView_Regular Fruit,
      @NonNull FontTextView_SemiBold FruitValue, @NonNull RelativeLayout Header,
      @NonNull RelativeLayout ImageLayout, @NonNull FontTextView_Regular Meat,
      @NonNull FontTextView_SemiBold MeatValue, @NonNull TextView MenuName,
      @NonNull RelativeLayout ParseData, @NonNull RelativeLayout Second,
      @NonNull RelativeLayout Third, @NonNull FontTextView_Regular Vegetables,
      @NonNull FontTextView_SemiBold VegetablesValue, @NonNull RelativeLayout WholeLayout,
      @NonNull FontTextView_SemiBold menuItemName, @NonNull ImageView roundedImageView) {
    this.rootView = rootView;
    this.Bread = Bread;
    this.BreadValue = BreadValue;
    this.Dairy = Dairy;
    this.DairyValue = DairyValue;
    this.Fifth = Fifth;
    this.First = First;
    this.FirstLayout = FirstLayout;
    this.Forth = Forth;
    this.Fruit = Fruit;
    this.FruitValue = FruitValue;
    this.Header = Header;
    this.ImageLayout = ImageLayout;
    this.Meat = Meat;
    this.MeatValue = MeatValue;
    this.MenuName = MenuName;
    this.ParseData = ParseData;
    this.Second = Second;
    this.Third = Third;
    this.Vegetables = Vegetables;
    this.VegetablesValue = VegetablesValue;
    this.WholeLayout = WholeLayout;
    this.menuItemName = menuItemName;
    this.roundedImageView = roundedImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its XML layout attributes are not
    // turned into layout params; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become parameters suited to it;
    // attaching is done below by hand, never by the inflater.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only one produced by inflate;
   * the root must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, and only
    // a full pass reaches the return inside it. Lookups run in a fixed order, so when several
    // views are absent only the first in that order is reported: if both Dairy and Meat are
    // missing, the error names Dairy.
    missingId: {
      id = R.id.Bread;
      // findViewById checks rootView and its descendants; a match of the wrong class throws
      // ClassCastException at this assignment instead of being treated as missing.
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
      TextView MenuName = rootView.findViewById(id);
      if (MenuName == null) {
        break missingId;
      }

      // There is no lookup and no id update here, since the root itself fills this field, so a
      // failure can never be reported under this name.
      RelativeLayout ParseData = (RelativeLayout) rootView;

      id = R.id.Second;
      RelativeLayout Second = rootView.findViewById(id);
      if (Second == null) {
        break missingId;
      }

      id = R.id.Third;
      RelativeLayout Third = rootView.findViewById(id);
      if (Third == null) {
        break missingId;
      }

      id = R.id.Vegetables;
      FontTextView_Regular Vegetables = rootView.findViewById(id);
      if (Vegetables == null) {
        break missingId;
      }

      id = R.id.VegetablesValue;
      FontTextView_SemiBold VegetablesValue = rootView.findViewById(id);
      if (VegetablesValue == null) {
        break missingId;
      }

      id = R.id.WholeLayout;
      RelativeLayout WholeLayout = rootView.findViewById(id);
      if (WholeLayout == null) {
        break missingId;
      }

      id = R.id.menuItemName;
      FontTextView_SemiBold menuItemName = rootView.findViewById(id);
      if (menuItemName == null) {
        break missingId;
      }

      id = R.id.roundedImageView;
      ImageView roundedImageView = rootView.findViewById(id);
      if (roundedImageView == null) {
        break missingId;
      }

      // The root is cast again and stored as rootView, so rootView and ParseData end up as the
      // same reference.
      return new MenuItemBinding((RelativeLayout) rootView, Bread, BreadValue, Dairy, DairyValue,
          Fifth, First, FirstLayout, Forth, Fruit, FruitValue, Header, ImageLayout, Meat, MeatValue,
          MenuName, ParseData, Second, Third, Vegetables, VegetablesValue, WholeLayout,
          menuItemName, roundedImageView);
    }
    // Turns the numeric id left by the failing lookup into its full package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, a missing view surfaces as an unchecked failure at
    // bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
