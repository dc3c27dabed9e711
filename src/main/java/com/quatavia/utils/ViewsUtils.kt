/*
 * Stateless helpers for Android views: they fill text views from label models, render HTML into
 * text and web views, load images through Glide with fallbacks, show or hide the soft keyboard,
 * and toggle text views with their labels or groups. They also build date-range strings for the
 * current week and month, and encode files as Base64. All members sit in the companion object, so
 * the class holds no shared state. The label setters all go through updateStyle and
 * setTextFromResourceOrString. The avatar helpers pick a drawable by age and gender, then hand it
 * to loadImageOrDefaultWithPlaceholder.
 */
package com.quatavia.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.quatavia.R
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.LabelInfo
import com.quatavia.models.SingleLineLabel
import com.quatavia.views.ViewFieldWithVerification
import com.quatavia.views.ViewProfileItemStatus
import im.delight.android.webview.AdvancedWebView
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ViewsUtils {

    companion object {
        /**
         * Only ages strictly below this count as children, so 17 gets a child avatar and 18 an
         * adult one.
         */
        const val ADULT_AGE = 18

        /**
         * The optional style is applied first, then exactly one text setter runs per LabelInfo
         * subtype. A null styleId leaves the view's current appearance untouched.
         */
        fun setLabelInfo(textView: TextView, labelInfo: LabelInfo) {
            with(textView) {
                labelInfo.styleId?.let { updateStyle(this, it) }

                when (labelInfo) {
                    is LabelInfo.Text -> text = labelInfo.title
                    is LabelInfo.ResourceFormat -> setTextWithArgs(this, labelInfo.titleRes, labelInfo.args)
                    is LabelInfo.Resource -> setText(labelInfo.titleRes)
                    is LabelInfo.Spannable -> text = labelInfo.spannable

                }
            }
        }

        @Suppress("deprecation")
        private fun setTextWithArgs(textView: TextView, textId: Int, args: List<Any>) {
            // The list is spread into getString's varargs. For a format "%1$s of %2$d" with args
            // ["A", 3] the result is "A of 3". Placeholders and args must match in type, or the
            // formatting call throws.
            val text = textView.context.getString(textId, *args.toTypedArray())
            textView.text = text
        }

        @Suppress("deprecation")
        fun setLabelInfo(txtView: TextView, labelInfo: SingleLineLabel, useStyle: Boolean = false) {
            if (labelInfo.spannable != null)
                txtView.text = labelInfo.spannable
            else {
                setTextFromResourceOrString(txtView, labelInfo.titleRes, labelInfo.title)
                if (useStyle)
                    labelInfo.styleId?.let {
                        updateStyle(txtView, it)
                    }
            }
        }

        fun setLabelInfoWithStyle(txtView: TextView, labelInfo: SingleLineLabel) {
            setLabelInfo(txtView, labelInfo, true)
        }

        @Suppress("deprecation")
        fun updateStyle(txtView: TextView, styleId: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                txtView.setTextAppearance(styleId)
            } else {
                txtView.setTextAppearance(txtView.context, styleId)
            }
        }

        /**
         * Same spannable-first priority as the TextView overload, but a non-null style is always
         * applied to the title view. When present, titleRes is used instead of title.
         */
        fun setLabelInfo(statusView: ViewProfileItemStatus, labelInfo: SingleLineLabel) {
            if (labelInfo.spannable != null)
                statusView.setSpannedLabel(labelInfo.spannable)
            else {
                labelInfo.styleId?.let {
                    updateStyle(statusView.titleView(), it)
                }
                if (labelInfo.titleRes == null)
                    statusView.setLabel(labelInfo.title)
                else
                    statusView.setLabel(labelInfo.titleRes)
            }
        }

        /**
         * A non-null resId wins over value. When both are null the text is set to null, which a
         * TextView shows as empty.
         */
        fun setTextFromResourceOrString(textView: TextView, resId: Int?, value: String?) {
            if (resId == null)
                textView.text = value
            else
                textView.setText(resId)
        }

        /**
         * Prepended to the HTML by default so the body has no margin and images and videos shrink
         * to the view width, keeping their aspect ratio.
         */
        private const val WEB_VIEW_DATA_PREFIX =
                "<style>body {width:100%;height: 100%;margin: 0px;padding: 0px;}"+
                        "img{display: inline;height: auto;max-width: 100%;}"+
                        "video{display: inline;height: auto;max-width: 100%;}"+
                        "</style>"

        /**
         * Any other prefix replaces this CSS rather than adding to it. With a null base URL,
         * relative links in the data have no host to resolve against.
         */
        fun loadDataIntoAdvancedWebView(webView: AdvancedWebView, data: String, prefix: String = WEB_VIEW_DATA_PREFIX) {
            val dataN = prefix + data
            webView.loadDataWithBaseURL(null, dataN, "text/html", StandardCharsets.UTF_8.name(), null)
        }

        fun loadImageToImageView(url: String, view: ImageView) {
            // A blank URL returns early without clearing the view, so any image already shown
            // stays.
            if (url.isBlank()) return
            Glide.with(view).load(url).into(view)
        }

        fun loadRemoteImageToImageView(url: String, view: ImageView) {
            // Blank URLs return early here too, leaving the current image in place.
            if (url.isBlank()) return
            Glide.with(view).load(url).into(view)
        }

        /**
         * The input is trimmed before parsing. Trailing newlines that Html.fromHtml adds after
         * block tags such as </p> are then stripped, so the TextView ends without blank space.
         */
        fun setHtmlString(txtView: TextView, value: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val s  = Html.fromHtml(value.trim(), Html.FROM_HTML_MODE_LEGACY)
                txtView.setText(noTrailingLines(s))
            } else {
                val s  = Html.fromHtml(value.trim())
                txtView.setText(noTrailingLines(s))
            }
        }

        /**
         * Drops '\n' characters from the end one at a time, so "Hi\n\n" becomes "Hi". Other
         * trailing whitespace such as spaces is kept. Blank input returns unchanged, which also
         * means the loop only runs when a non-whitespace character exists to stop it.
         */
        fun noTrailingLines(value: CharSequence): CharSequence {
            if (value.isBlank()) return value

            var s: CharSequence? = value

            try {
                while (s!![s!!.length-1]=='\n') {
                    s = s!!.subSequence(0, s!!.length-1)
                }
            } catch (e: Exception) { e.printStackTrace() }

            return s!!
        }

        @Suppress("deprecation")
        fun getHtmlFormattedText(text: String):Spanned {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                return Html.fromHtml(text.trim(), Html.FROM_HTML_MODE_LEGACY)
            else
                return Html.fromHtml(text.trim())
        }
        private fun removeImageFromView(view: ImageView) {
            view.setImageDrawable(null)
        }

        /**
         * For a missing URL, any pending Glide request on the view is cleared first so a late
         * result cannot overwrite the fallback. The view then shows the default or nothing. With
         * refresh set, both memory and disk caches are bypassed so a new image at the same URL is
         * fetched again.
         */
        fun loadImageOrDefault(url: String?, view: ImageView, defaultImageRes: Int?, refresh: Boolean = false) {
            if (url.isNullOrBlank()) {
                Glide.with(view).clear(view)
                if (defaultImageRes == null)
                    removeImageFromView(view)
                else
                    view.setImageResource(defaultImageRes)
            } else {
                val builder = Glide.with(view).load(url)
                        .also { req ->
                            defaultImageRes?.let { req.placeholder(it) }
                        }
                if (refresh)
                    builder
                            .apply(RequestOptions.skipMemoryCacheOf(true))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .into(view)
                else
                    builder.into(view)
            }
        }

        /**
         * Like loadImageOrDefault, but a placeholder is required. CENTER_OUTSIDE decodes the
         * bitmap large enough to cover the target in both dimensions. The refresh branch ties the
         * request to the view, the other to the view's context.
         */
        fun loadImageOrDefaultWithPlaceholder(url: String?, view: ImageView, defaultImageRes: Int, refresh: Boolean = false) {
            if (url.isNullOrBlank()) {
                Glide.with(view).clear(view)
                view.setImageResource(defaultImageRes)
            } else {
                if (refresh) {
                    Glide
                        .with(view)
                        .load(url)
                        .apply(RequestOptions.skipMemoryCacheOf(true)
                            .placeholder(defaultImageRes))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                            .downsample(DownsampleStrategy.CENTER_OUTSIDE))
                        .into(view)
                } else {
                    Glide
                        .with(view.context)
                        .load(url)
                        .apply(RequestOptions()
                            .placeholder(defaultImageRes)
                            .downsample(DownsampleStrategy.CENTER_OUTSIDE))
                        .into(view)
                }
            }
        }

        /**
         * Glide treats the Int as a drawable resource id.
         */
        fun loadLocalImageToImageView(url: Int, view: ImageView) {
            Glide.with(view).load(url).into(view)
        }

        /**
         * Toggles rather than shows, so calling this while the keyboard is already visible hides
         * it. With a null activity nothing happens.
         */
        fun showKeyboard(activity: FragmentActivity?, text: TextView) {
            val inputMethodManager = activity
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.toggleSoftInputFromWindow(
                text.windowToken,
                InputMethodManager.SHOW_FORCED, 0
            )
        }

        fun hideKeyboard(activity: FragmentActivity?) {
            val inputMethodManager = activity
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Uses the focused view's token. If nothing has focus the token is null.
            inputMethodManager?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        }

        fun hideKeyboardView(activity: FragmentActivity?, text: View) {
            val inputMethodManager = activity
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Uses the given view's window token instead of the current focus.
            inputMethodManager?.hideSoftInputFromWindow(text.windowToken, 0)
        }

        /**
         * The string has the form "yyyy-MM-dd:yyyy-MM-dd", Monday to Sunday. On a Wednesday,
         * DAY_OF_WEEK is 4 and (4+5)%7 = 2, so the calendar steps back two days to Monday. Adding
         * 6 then reaches Sunday, and Calendar.add rolls over month and year ends.
         */
        fun getCurrentWeekLocker(): String {
            val c = Calendar.getInstance()
            // Moves back to the Monday of the current week, whatever the locale's first day of
            // the week is, so a Sunday moves back six days.
            c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7))
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val first = sdf.format(c.time)

            c.add(Calendar.DATE, 6)
            val last = sdf.format(c.time)
            return "$first:$last"
        }

        fun getCurrentMonthLocker(): String {
            val c = Calendar.getInstance()
            // Only the date moves to the 1st; the time of day is kept.
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1)
            val monthAmount = c.getActualMaximum(Calendar.DATE)
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val first = sdf.format(c.time)

            // getActualMaximum gives the month's day count, 28 to 31. In a 30-day month, 1 + 29
            // lands on the 30th.
            c.add(Calendar.DATE, monthAmount - 1)
            val last = sdf.format(c.time)
            return "$first:$last"
        }

        /**
         * type is tested by substring, so any value containing "image" takes the bitmap path. That
         * path re-encodes the file as JPEG at quality 50, dropping any transparency whatever the
         * source format. If decoding fails the bitmap is null, nothing is written, and an empty
         * byte array is encoded. Other types are read whole into memory.
         */
        fun convertImage(file: File, type:String): String {
            var encodedImage = ""
            if(type.contains("image")){
                val bmOptions = BitmapFactory.Options()
                val bitmap = BitmapFactory.decodeFile(file.absolutePath, bmOptions)

                val baos = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)

                encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)

            } else {
                encodedImage = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
            }

            return encodedImage
        }

        fun setTextOrHide(txtView: TextView, value: String?) {
            // The text is set even when blank, and only the visibility depends on the value.
            txtView.text = value
            txtView.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        /**
         * When blank, only the group is hidden and the old text stays in the TextView.
         */
        fun setTextOrHide(txtView: TextView, group: Group, value: String) {
            if (value.isBlank())
                group.visibility = View.GONE
            else {
                txtView.text = value
                group.visibility = View.VISIBLE
            }
        }

        /**
         * When blank, both views are hidden and the previous text is left as is.
         */
        fun setTextOrHide(txtView: TextView, labelView: TextView, value: String) {
            if (value.isBlank())
                hideViews(txtView, labelView)
            else {
                txtView.text = value
                showViews(txtView, labelView)
            }
        }

        fun hideViews(view1: View, view2: View) {
            view1.visibility = View.GONE
            view2.visibility = View.GONE
        }

        fun showViews(view1: View, view2: View) {
            view1.visibility = View.VISIBLE
            view2.visibility = View.VISIBLE
        }

        fun setTextOrHide(txtView: ViewFieldWithVerification, labelView: TextView, value: String, isVerified: Boolean?) {
            if (value.isBlank()) {
                txtView.visibility = View.GONE
                labelView.visibility = View.GONE
            } else {
                // isVerified is passed through unchanged to the custom view.
                txtView.setText(value, isVerified)
                txtView.visibility = View.VISIBLE
                labelView.visibility = View.VISIBLE
            }
        }

        /**
         * The platform dimension is looked up by name at runtime. getIdentifier returns 0 when it
         * is absent, and then 0 pixels is returned.
         */
        fun getStatusBarHeight(context: Context): Int {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }

        fun setMargins(view: View,left: Int, top: Int, right: Int, bottom: Int) {
            // Views whose layout params lack margins are left unchanged. Values are in pixels.
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val p = view.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(left, top, right, bottom)
                // Editing the params in place does not trigger a layout pass on its own.
                view.requestLayout()
            }
        }

        /**
         * The match is by substring anywhere, not by suffix, so "a.jpg.txt" passes. Only lowercase
         * ".gif" is checked, so "a.GIF" fails.
         */
        fun checkImageFormat (file:String): Boolean {
            val result = file.contains(".jpg") || file.contains(".JPG") ||
                    file.contains(".jpeg") || file.contains(".JPEG") ||
                    file.contains(".png") || file.contains(".PNG") ||
                    file.contains(".gif")
            when {
                result -> {
                    return true
                }
                else -> {
                    return false
                }
            }
        }

        /**
         * Only gender exactly "F" gets female drawables; null or any other value gets male ones. A
         * null age counts as adult, so age 17 with "F" gives girl and age null gives female.
         */
        fun getAvatarPlaceholder(age: Int?, gender: String?): Int {
            return if (gender == "F") {
                if (age != null && age < ADULT_AGE) R.drawable.girl else R.drawable.female
            } else {
                if (age != null && age < ADULT_AGE) R.drawable.boy else R.drawable.male
            }
        }

        fun setAvatar(age: Int?, gender: String?, imageUrl: String?, image: ImageView, forceUpdate: Boolean = false) {
            loadImageOrDefaultWithPlaceholder(
                imageUrl, image,
                getAvatarPlaceholder(age, gender), forceUpdate
            )
        }

        /**
         * A null child passes all nulls, so the adult male placeholder is shown.
         */
        fun setAvatar(child: FamilyMemberModel?, image: ImageView, forceUpdate: Boolean = false) {
            setAvatar(
                child?.age, child?.gender, child?.imageUrl,
                image, forceUpdate
            )
        }

        fun getMonthfromDate(date: String): Int {
            // A string that does not match the pattern throws ParseException. The parser is
            // lenient by default, so a month part of 13 rolls into the next January.
            val dateValue = SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH).parse(date)
            val cal = Calendar.getInstance()
            cal.time = dateValue
            // Calendar.MONTH is zero-based, so one is added to return 1 to 12. A month part of 03
            // yields 3.
            return cal.get(Calendar.MONTH) + 1
        }
    }

}
