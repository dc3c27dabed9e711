/*
 * Gives typed, final access to the views of the monthcalendar layout: a RelativeLayout root,
 * twelve Button fields, two ImageView controls, a TextView and three inner RelativeLayouts. Either
 * inflate method inflates the layout and passes the root to bind. bind looks up every child by id
 * and builds the binding only when all of them are present; otherwise it throws and names the
 * first missing id. The class keeps no state and handles no events, so callers set listeners and
 * text through these fields.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * Created only through bind, and every reference stays fixed for the binding's lifetime.
 */
public final class MonthcalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allmonthlayout;

  @NonNull
  public final Button btnapr;

  @NonNull
  public final Button btnaug;

  @NonNull
  public final Button btndec;

  @NonNull
  public final Button btnfeb;

  @NonNull
  public final Button btnjan;

  @NonNull
  public final Button btnjul;

  @NonNull
  public final Button btnjun;

  @NonNull
  public final Button btnmar;

  @NonNull
  public final Button btnmay;

  @NonNull
  public final Button btnnov;

  @NonNull
  public final Button btnoct;

  @NonNull
  public final Button btnsept;

  @NonNull
  public final RelativeLayout custommonthview;

  @NonNull
  public final ImageView monthbackward;

  /**
   * Found by id like the others, so it is a separate reference from rootView unless the root
   * itself carries this id, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout monthcalendar;

  @NonNull
  public final ImageView monthforward;

  @NonNull
  public final TextView textmonth;

  /**
   * Arguments are matched by position. Adding a view means changing the field list, this signature
   * and the call in bind together, and a swap between two Button parameters would still compile.
   */
  private MonthcalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allmonthlayout, @NonNull Button btnapr, @NonNull Button btnaug,
      @NonNull Button btndec, @NonNull Button btnfeb, @NonNull Button btnjan,
      @NonNull Button btnjul, @NonNull Button btnjun, @NonNull Button btnmar,
      @NonNull Button btnmay, @NonNull Button btnnov, @NonNull Button btnoct,
      @NonNull Button btnsept, @NonNull RelativeLayout custommonthview,
      @NonNull ImageView monthbackward, @NonNull RelativeLayout monthcalendar,
      @NonNull ImageView monthforward, @NonNull TextView textmonth) {
    this.rootView = rootView;
    this.allmonthlayout = allmonthlayout;
    this.btnapr = btnapr;
    this.btnaug = btnaug;
    this.btndec = btndec;
    this.btnfeb = btnfeb;
    this.btnjan = btnjan;
    this.btnjul = btnjul;
    this.btnjun = btnjun;
    this.btnmar = btnmar;
    this.btnmay = btnmay;
    this.btnnov = btnnov;
    this.btnoct = btnoct;
    this.btnsept = btnsept;
    this.custommonthview = custommonthview;
    this.monthbackward = monthbackward;
    this.monthcalendar = monthcalendar;
    this.monthforward = monthforward;
    this.textmonth = textmonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthcalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthcalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater never adds the view; the conditional below
    // decides that instead.
    View root = inflater.inflate(R.layout.monthcalendar, parent, false);
    // When this is true, parent must be non-null, because passing null with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since it is cast when the binding is constructed.
   */
  @NonNull
  public static MonthcalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the block early skips the return and leaves id at the failing lookup's value for the
    // error below. If btnjan alone is absent, the lookups from allmonthlayout through btnfeb
    // succeed and the one for btnjan breaks out.
    missingId: {
      id = R.id.allmonthlayout;
      RelativeLayout allmonthlayout = rootView.findViewById(id);
      if (allmonthlayout == null) {
        break missingId;
      }

      id = R.id.btnapr;
      // A view with a matching id but a class other than Button throws ClassCastException at this
      // assignment instead of reaching the null check.
      Button btnapr = rootView.findViewById(id);
      if (btnapr == null) {
        break missingId;
      }

      id = R.id.btnaug;
      Button btnaug = rootView.findViewById(id);
      if (btnaug == null) {
        break missingId;
      }

      id = R.id.btndec;
      Button btndec = rootView.findViewById(id);
      if (btndec == null) {
        break missingId;
      }

      id = R.id.btnfeb;
      Button btnfeb = rootView.findViewById(id);
      if (btnfeb == null) {
        break missingId;
      }

      id = R.id.btnjan;
      Button btnjan = rootView.findViewById(id);
      if (btnjan == null) {
        break missingId;
      }

      id = R.id.btnjul;
      Button btnjul = rootView.findViewById(id);
      if (btnjul == null) {
        break missingId;
      }

      id = R.id.btnjun;
      Button btnjun = rootView.findViewById(id);
      if (btnjun == null) {
        break missingId;
      }

      id = R.id.btnmar;
      Button btnmar = rootView.findViewById(id);
      if (btnmar == null) {
        break missingId;
      }

      id = R.id.btnmay;
      Button btnmay = rootView.findViewById(id);
      if (btnmay == null) {
        break missingId;
      }

      id = R.id.btnnov;
      Button btnnov = rootView.findViewById(id);
      if (btnnov == null) {
        break missingId;
      }

      id = R.id.btnoct;
      Button btnoct = rootView.findViewById(id);
      if (btnoct == null) {
        break missingId;
      }

      id = R.id.btnsept;
      Button btnsept = rootView.findViewById(id);
      if (btnsept == null) {
        break missingId;
      }

      id = R.id.custommonthview;
      RelativeLayout custommonthview = rootView.findViewById(id);
      if (custommonthview == null) {
        break missingId;
      }

      id = R.id.monthbackward;
      ImageView monthbackward = rootView.findViewById(id);
      if (monthbackward == null) {
        break missingId;
      }

      id = R.id.monthcalendar;
      RelativeLayout monthcalendar = rootView.findViewById(id);
      if (monthcalendar == null) {
        break missingId;
      }

      id = R.id.monthforward;
      ImageView monthforward = rootView.findViewById(id);
      if (monthforward == null) {
        break missingId;
      }

      id = R.id.textmonth;
      TextView textmonth = rootView.findViewById(id);
      if (textmonth == null) {
        break missingId;
      }

      // Reached only when all 18 lookups have succeeded.
      return new MonthcalendarBinding((RelativeLayout) rootView, allmonthlayout, btnapr, btnaug,
          btndec, btnfeb, btnjan, btnjul, btnjun, btnmar, btnmay, btnnov, btnoct, btnsept,
          custommonthview, monthbackward, monthcalendar, monthforward, textmonth);
    }
    // Resolves the recorded id to its package:type/entry name so the message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
