package com.quatavia.feed_australia.font_views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quatavia.helpers.QuataViaConstants;

/**
 * A TextView drawn in the app's regular font, loaded from the assets.
 */
public class FontTextView_Regular extends AppCompatTextView {

    public FontTextView_Regular(Context context) {
        super(context);
        applyFont();
    }

    public FontTextView_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public FontTextView_Regular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        if (isInEditMode()) return;
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), QuataViaConstants.DEFAULT_FONT_PATH));
    }
}
