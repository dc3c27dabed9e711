/*
 * Helpers that attach Android text spans to a spannable string. They cover first-line indentation,
 * text color, a heavy font loaded from assets, click handling and inline drawable icons. Most
 * helpers apply one span over a SpanRange's start and end, and all of them change the passed
 * string in place instead of returning a copy. clickableSpan only builds a ClickableSpan from a
 * lambda, which can then be passed to applyClickSpannable.
 */
package com.quatavia.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.quatavia.helpers.CustomTypefaceSpan
import com.quatavia.models.SpanRange

class SpanUtil {
    companion object {
        /**
         * Puts a LeadingMarginSpan over the first character, indenting the first line by
         * tabulation pixels and later lines by 0. An empty string is skipped because the range 0
         * to 1 would not exist.
         */
        fun applyMarginToFirstLine(
                string: Spannable,
                tabulation: Int
        ) {
            if (string.isNotEmpty()) {
                string.setSpan(LeadingMarginSpan.Standard(tabulation, 0),
                        0, 1, 0)
            }
        }

        fun applyColorSpan(spannableString: SpannableString, range: SpanRange, @ColorInt color: Int) {
            spannableString.setSpan(
                    ForegroundColorSpan(color),
                    range.start,
                    range.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        /**
         * The font is loaded from assets once per call and shared by every range.
         * SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at a range's end take the heavy style too.
         */
        fun applyHeavySpans(spannableString: SpannableString, spansArray: List<SpanRange>, context: Context) {
            val font = Typeface.createFromAsset(context.assets, "avenir_heavy.ttf")
            spansArray.forEach {
                spannableString.setSpan(
                        CustomTypefaceSpan("", font),
                        it.start,
                        it.end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        fun applyClickSpannable(
                spannableString: SpannableString,
                range: SpanRange,
                clickableSpan: ClickableSpan,
                flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
            spannableString.setSpan(
                    clickableSpan,
                    range.start,
                    range.end,
                    flag
            )
        }

        /**
         * Because updateDrawState does not call the superclass, the clickable text gets neither an
         * underline nor the default link color.
         */
        fun clickableSpan(action: () -> Unit): ClickableSpan {
            return object : ClickableSpan() {

                override fun onClick(view: View) = action()

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
        }

        /**
         * ImageSpan draws the drawable in place of the characters in range, so the range must
         * cover placeholder characters. The default alignment is the line bottom.
         */
        fun applyIcon(
                spannableString: SpannableString,
                range: SpanRange,
                context: Context,
                @DrawableRes idRes: Int,
                verticalAlign: Int = ImageSpan.ALIGN_BOTTOM,
                spanFlag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
            spannableString.setSpan(
                    ImageSpan(
                            context,
                            idRes,
                            verticalAlign
                    ),
                    range.start,
                    range.end,
                    spanFlag
            )
        }
    }
}
