/*
 * Decides which days a Material date picker may offer. A day is out of range when it falls before
 * a minimum, after a maximum, or on a weekday outside the enabled set. Bounds come from two
 * layers: fixed years (1970 to the current year plus 100) and optional Calendars trimmed to
 * midnight, and whichever is stricter applies. Setters are package-private and must run before the
 * picker queries year bounds, start and end dates and single days. The whole state crosses a
 * Parcel in one fixed order.
 */
package com.quatavia.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.wdullaer.materialdatetimepicker.Utils;
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

public class CustomDateRangeLimiter implements DateRangeLimiter {

    private static final int DEFAULT_START_YEAR = 1970;
    private static final int MAX_FUTURE_YEARS = 100;
    private int mMinYear = DEFAULT_START_YEAR;
    private int mMaxYear;
    private Calendar mMinDate;
    private Calendar mMaxDate;

    /**
     * Holds Calendar.DAY_OF_WEEK numbers, Sunday 1 to Saturday 7; a set means repeated weekdays
     * collapse to one.
     */
    private HashSet<Integer> enabledDays = new HashSet<>();

    CustomDateRangeLimiter () {
        mMaxYear = Calendar.getInstance().get(Calendar.YEAR) + MAX_FUTURE_YEARS;
    }

    void setMinDate(Calendar calendar) {
        // The clone is what gets trimmed, so the caller's Calendar keeps its time. Storing
        // midnight lets before and after compare whole days.
        mMinDate = Utils.trimToMidnight((Calendar) calendar.clone());
    }

    void setMaxDate(Calendar calendar) {
        mMaxDate = Utils.trimToMidnight((Calendar) calendar.clone());
    }

    @Override
    public int getMinYear() {
        // A min date in a year after 1970 raises the bound to that year; one dated 1960 leaves
        // 1970.
        if (mMinDate != null && mMinDate.get(Calendar.YEAR) > mMinYear) {
            return mMinDate.get(Calendar.YEAR);
        } else {
            return mMinYear;
        }
    }

    @Override
    public int getMaxYear() {
        // A max date more than 100 years ahead leaves the current-year-plus-100 cap in place.
        if (mMaxDate != null && mMaxDate.get(Calendar.YEAR) < mMaxYear) {
            return mMaxDate.get(Calendar.YEAR);
        } else {
            return mMaxYear;
        }
    }

    /**
     * Returns the stored instance rather than a copy, so a caller that changes it moves the
     * limiter's bound too.
     */
    Calendar getMinDate() {
        return mMinDate;
    }

    Calendar getMaxDate() {
        return mMaxDate;
    }

    void setEnabledDays(Integer[] days) {
        // Adds to the existing set instead of replacing it, so two calls give the union of both
        // arrays.
        enabledDays.addAll(Arrays.asList(days));
    }

    @Override
    public Calendar getStartDate() {
        if (mMinDate != null) {
            return (Calendar) mMinDate.clone();
        } else {
            // Without a min date, falls back to January 1 of the minimum year, keeping the current
            // time of day.
            final Calendar output = Calendar.getInstance();
            output.set(Calendar.YEAR, mMinYear);
            output.set(Calendar.DAY_OF_MONTH, 1);
            output.set(Calendar.MONTH, Calendar.JANUARY);
            return output;
        }
    }

    @Override
    public Calendar getEndDate() {
        if (mMaxDate != null) {
            return (Calendar) mMaxDate.clone();
        } else {
            final Calendar output = Calendar.getInstance();
            output.set(Calendar.YEAR, mMaxYear);
            output.set(Calendar.DAY_OF_MONTH, 31);
            output.set(Calendar.MONTH, Calendar.DECEMBER);
            return output;
        }
    }

    @Override
    public boolean isOutOfRange(int year, int month, int day) {
        // Month is zero-based as in Calendar. Starting from midnight makes a day equal to the
        // trimmed min date count as in range, since before() is then false.
        final Calendar current = Utils.trimToMidnight(Calendar.getInstance());
        current.set(Calendar.YEAR, year);
        current.set(Calendar.MONTH, month);
        current.set(Calendar.DAY_OF_MONTH, day);
        boolean enabled=false;

        // With no enabled weekdays configured, every weekday is allowed
        if(enabledDays.isEmpty()){
            enabled=true;
        }
        else {
        for (Integer enabledDay : enabledDays) {
            // Example: with {2, 6} (Monday, Friday) enabled, a Wednesday gives 4, matches neither,
            // and the day is out of range.
            if (enabledDay == current.get(Calendar.DAY_OF_WEEK)) {
                enabled = true;
                break;
            }
        }
        }
        return isBeforeMin(current) || isAfterMax(current) || !enabled;
    }

    private boolean isBeforeMin(Calendar current) {
        return (mMinDate != null && current.before(mMinDate))
                || current.get(Calendar.YEAR) < mMinYear;
    }

    private boolean isAfterMax(Calendar current) {
        return (mMaxDate != null && current.after(mMaxDate))
                || current.get(Calendar.YEAR) > mMaxYear;
    }

    @Override
    public Calendar setToNearestDate(Calendar day) {
        // Clamps only by the min and max bounds; weekdays are not checked, and an in-range day
        // comes back as the same object.
        if (isBeforeMin(day)) {
            if (mMinDate != null) {
                return (Calendar) mMinDate.clone();
            } else {
                final Calendar output = Calendar.getInstance();
                output.set(Calendar.YEAR, mMinYear);
                output.set(Calendar.MONTH, Calendar.JANUARY);
                output.set(Calendar.DAY_OF_MONTH, 1);
                return Utils.trimToMidnight(output);
            }
        } else if (isAfterMax(day)) {
            if (mMaxDate != null) {
                return (Calendar) mMaxDate.clone();
            } else {
                final Calendar output = Calendar.getInstance();
                output.set(Calendar.YEAR, mMaxYear);
                output.set(Calendar.MONTH, Calendar.DECEMBER);
                output.set(Calendar.DAY_OF_MONTH, 31);
                return Utils.trimToMidnight(output);
            }
        }
        return day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields in exactly this order, so both must change together.
        dest.writeInt(mMinYear);
        dest.writeInt(mMaxYear);
        dest.writeSerializable(mMinDate);
        dest.writeSerializable(mMaxDate);
        dest.writeSerializable(enabledDays);
    }

    public static final Parcelable.Creator<CustomDateRangeLimiter> CREATOR = new Parcelable.Creator<CustomDateRangeLimiter>() {
        @Override
        public CustomDateRangeLimiter createFromParcel(Parcel in) {
            return new CustomDateRangeLimiter(in);
        }

        @Override
        public CustomDateRangeLimiter[] newArray(int size) {
            return new CustomDateRangeLimiter[size];
        }
    };

    public CustomDateRangeLimiter(Parcel in) {
        mMinYear = in.readInt();
        mMaxYear = in.readInt();
        mMinDate = (Calendar) in.readSerializable();
        mMaxDate = (Calendar) in.readSerializable();
        // Unchecked cast; it relies on writeToParcel having written a HashSet of Integers at this
        // position.
        enabledDays = (HashSet<Integer>) in.readSerializable();
    }
}
