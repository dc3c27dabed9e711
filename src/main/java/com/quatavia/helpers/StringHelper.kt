package com.quatavia.helpers

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.StringRes
import java.util.Locale

class StringHelper {
    companion object {
        fun hasChars(value: String?): Boolean {
            return !value.isNullOrBlank()
        }

        fun getText(context: Context, @StringRes id: Int, vararg args: Any): String {
            return context.getString(id, *args)
        }

        /**
         * Markup in the text is rendered, e.g. "<b>x</b>" becomes a bold "x".
         */
        @Suppress("deprecation")
        fun getSpannedText(text: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            else
                Html.fromHtml(text)
        }

        /**
         * Milliseconds as player time: "m:ss" under an hour, "h:mm:ss" from an hour on.
         */
        fun stringForTime(timeMs: Int): String {
            val totalSeconds = timeMs / 1000
            val seconds = totalSeconds % 60
            val minutes = (totalSeconds / 60) % 60
            val hours = totalSeconds / 3600
            return if (hours > 0)
                String.format(Locale.UK, "%d:%02d:%02d", hours, minutes, seconds)
            else
                String.format(Locale.UK, "%d:%02d", minutes, seconds)
        }

        fun getUrlWithoutParams(url: String): String {
            return url.substringBefore('?')
        }

        fun getFilenameFromPath(path: String): String {
            return path.substringAfterLast('/')
        }

        /**
         * The text after the file name's last dot, or "" when it has none.
         */
        fun getFileExtensionFromPath(path: String): String {
            return getFilenameFromPath(path).substringAfterLast('.', "")
        }
    }
}
