/*
 * Turns profile, contact, service, attachment and comment models into display text, mostly styled
 * SpannableStrings for Android text views. Each builder first grows a plain String through
 * addStringWithTitle or addStringWithIcon, which append one line at a time and record SpanRange
 * offsets into lists the builder owns. Only once the text is complete is it wrapped in a
 * SpannableString, and the recorded ranges become typeface, colour, tab-stop, margin or image
 * spans through the private apply helpers. The offsets are absolute positions in the finished
 * text, so nothing may be prepended or rewritten after a range is recorded. The only shared state
 * is the tab width that getCiTabultaion caches in the companion object.
 */
package com.quatavia.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.TabStopSpan

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.quatavia.R
import com.quatavia.helpers.CustomTypefaceSpan
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseComment
import com.quatavia.models.CiHealthServiceModel
import com.quatavia.models.ContactModel
import com.quatavia.models.MedicareInfoModel
import com.quatavia.models.MhGeneralInfoModel
import com.quatavia.models.MyIdContactDetails
import com.quatavia.models.MyIdIdentifiersModel
import com.quatavia.models.PhoneInfo
import com.quatavia.models.PhoneType
import com.quatavia.models.SnapshotModel
import com.quatavia.models.SpanRange
import com.quatavia.singleton.maps.BloodTypeMap
import com.quatavia.singleton.maps.GenderMap
import com.quatavia.singleton.maps.PrivateHealthFundMap

/**
 * Holds no instance state; every builder and helper sits in the companion object and is called
 * statically.
 */
class ProfileDetailsUtil {

    /**
     * Row titles for the snapshot block; each constant keeps only a string resource id, and the
     * text is looked up when needed.
     */
    enum class SnapshotFields(@StringRes val titleResId: Int) {
        AGE(R.string.profile_default_info_age),
        DOB(R.string.profile_default_info_dob),
        BLOOD_TYPE(R.string.profile_default_info_blood_type),
        CUSTODY_STATUS(R.string.profile_critical_info_custody_status),
        MEDICARE_NUMBER(R.string.profile_default_medicare_number),
        CRN(R.string.profile_default_info_crn),
        EMAIL(R.string.profile_default_info_email),
        PHONE_MOB(R.string.profile_default_info_phone_mob),
        PHONE_WORK(R.string.profile_default_info_phone_work),
        PHONE_HOME(R.string.profile_default_info_phone_home);

        /**
         * Resolves the title against the given context on every call, so it follows that context's
         * resources rather than a stored string.
         */
        fun getTitle(context: Context) = context.getString(titleResId)
    }


    /**
     * Row titles for the health-service block built by buildMyHealthServiceText, resolved the same
     * way as SnapshotFields.
     */
    enum class MyHealthServiceFields(@StringRes val titleResId: Int) {
        SERVICE_NAME(R.string.profile_service_name),
        DOCTOR(R.string.profile_doctor),
        EMAIL(R.string.profile_email_service),
        PHONE(R.string.profile_phone_service);

        fun getTitle(context: Context) = context.getString(titleResId)
    }

    companion object {
        /**
         * Tab width in pixels, null until the first getCiTabultaion call; being in the companion
         * object, one value is shared by every caller for the life of the process.
         */
        private var criticalInfoTabulation: Int? = null

        /**
         * Builds a single line whose second phrase is set in the heavy typeface and black, while
         * the first phrase keeps the view's own style.
         */
        fun buildBornInAusString(context: Context): SpannableString {
            val normalString = context.getString(R.string.profile_my_id_residence_born_in_aus_normal_part)
            val heavyString = context.getString(R.string.profile_my_id_residence_born_in_aus_heavy_part)
            val spansArray = mutableListOf<SpanRange>()

            val finalString = listOf(normalString, heavyString).joinToString(separator = " ")
            // The heavy range starts one past the normal part to skip the joining space; with a
            // normal part of 10 chars, the range is (11, finalString.length).
            spansArray.add(SpanRange(normalString.length + 1, finalString.length))

            val spannableString = SpannableString(finalString)
            applyHeavySpans(spannableString, spansArray, context)

            return spannableString
        }

        fun getCiTabultaion(context: Context): Int {
            // The first call reads the dimension and stores it; later calls return the stored
            // value without consulting the context passed in.
            return criticalInfoTabulation ?: context.resources.getDimensionPixelSize(R.dimen.profile_snapshot_tabulation).also {
                criticalInfoTabulation = it
            }
        }


        // Appends a new line starting with a one-character placeholder that is later replaced by an icon span.
        private fun addStringWithIcon(currentString: String, value: String, iconsSpansArray: MutableList<SpanRange>): String {
            // The caller passes in the text built so far and gets the longer text back, so each
            // new range is measured against the full string.
            var string = currentString
            if (string.isNotBlank()) {
                string += "\n"
            }
            val previousLength = string.length
            // The recorded range covers only the first of the two spaces added next: from "" with
            // value "555", the text becomes "  555" with range (0,1), and a following "a@b" gives
            // "  555\n  a@b" with range (6,7).
            iconsSpansArray.add(SpanRange(previousLength, previousLength + 1))
            // A blank value leaves the text blank, so the next call adds no newline and its icon
            // lands on the same line.
            string += "  $value"


            return string
        }

        // Appends "prefix + divider + value" as a new line and records the ranges of the prefix, the value and the whole line.
        private fun addStringWithTitle(
            currentString: String,
            prefix: String,
            divider: String,
            value: String,
            prefixSpansArray: MutableList<SpanRange>?,
            valuesSpansArray: MutableList<SpanRange>?,
            lineSpansArray: MutableList<SpanRange>?,
            checkValue: Boolean = true
        ): String {

            var string = currentString
            // The row is skipped when the prefix is blank, or when checkValue is true and the
            // value is blank; with checkValue false, a prefix-only row is still written.
            if (prefix.isNotBlank() && (!checkValue || value.isNotBlank())) {
                if (string.isNotBlank()) {
                    string += "\n"
                }
                val previousLength = string.length
                // Worked example: on "" with "Age", "\t", "34" the ranges are prefix (0,4), value
                // (4,6), line (0,6); then on "Age\t34" with "DOB", "\t", "1 Jan" a newline brings
                // the length to 7, giving prefix (7,11), value (11,16), line (7,16).
                val prefixSeparatorLongLength = previousLength + prefix.length + divider.length
                string += prefix + divider + value
                // Each list is optional, so a caller can skip any kind of range by passing null.
                prefixSpansArray?.add(
                    SpanRange(previousLength, prefixSeparatorLongLength)
                )
                valuesSpansArray?.add(
                    SpanRange(prefixSeparatorLongLength, string.length)
                )
                lineSpansArray?.add(
                    SpanRange(previousLength, string.length)
                )
            }
            return string
        }

        /**
         * The three range lists collect prefixes, values and whole lines in that order, matching
         * addStringWithTitle's parameters; only the value and line lists are turned into spans at
         * the end.
         */
        fun buildSnapshotString(snapshot: SnapshotModel, tabulation: Int, context: Context): SpannableString {
            val headingSpansArray = mutableListOf<SpanRange>()
            val leadingMarginSpansArray = mutableListOf<SpanRange>()
            val spansArray = mutableListOf<SpanRange>()
            var string = ""

            // Name and gender use the prefix slot with an empty value and checkValue false, so
            // each appears as its own line and its value range is empty.
            string = addStringWithTitle(string, snapshot.getDisplayName(), "\t", "", headingSpansArray, spansArray, leadingMarginSpansArray, false)
            string = addStringWithTitle(string, snapshot.gender, "\t", "", headingSpansArray, spansArray, leadingMarginSpansArray, false)
            // From here on, any row whose value is blank is left out, so missing fields do not
            // leave empty rows.
            string =
                addStringWithTitle(string, SnapshotFields.AGE.getTitle(context), "\t", snapshot.getAgeString(context), headingSpansArray, spansArray, leadingMarginSpansArray)
            string =
                addStringWithTitle(string, SnapshotFields.DOB.getTitle(context), "\t", snapshot.birthdayString, headingSpansArray, spansArray, leadingMarginSpansArray)
            string = addStringWithTitle(
                string,
                SnapshotFields.BLOOD_TYPE.getTitle(context),
                "\t",
                snapshot.bloodType.title.orEmpty(),
                headingSpansArray,
                spansArray,
                leadingMarginSpansArray
            )
            string = addStringWithTitle(
                string,
                SnapshotFields.CUSTODY_STATUS.getTitle(context),
                "\t",
                snapshot.getFamilyStatusString(context),
                headingSpansArray,
                spansArray,
                leadingMarginSpansArray
            )
            string =
                addStringWithTitle(string, SnapshotFields.CRN.getTitle(context), "\t", snapshot.crn, headingSpansArray, spansArray, leadingMarginSpansArray)
            string = addStringWithTitle(
                string,
                SnapshotFields.MEDICARE_NUMBER.getTitle(context),
                "\t",
                snapshot.medicareNumber,
                headingSpansArray,
                spansArray,
                leadingMarginSpansArray
            )

            // Each phone number gets its own row, titled by its type, in list order.
            for (info in snapshot.phonesList) {
                val fieldTitle = when (info.type) {
                    PhoneType.MOBILE -> SnapshotFields.PHONE_MOB.getTitle(context)
                    PhoneType.HOME -> SnapshotFields.PHONE_HOME.getTitle(context)
                    PhoneType.WORK -> SnapshotFields.PHONE_WORK.getTitle(context)
                }
                string = addStringWithTitle(string, fieldTitle, "\t", info.number, headingSpansArray, spansArray, leadingMarginSpansArray)
            }

            // Every email gets a row titled EMAIL, so several addresses appear as repeated rows
            // with the same title.
            for (email in snapshot.emailsList) {
                string = addStringWithTitle(
                    string,
                    SnapshotFields.EMAIL.getTitle(context),
                    "\t",
                    email,
                    headingSpansArray,
                    spansArray,
                    leadingMarginSpansArray
                )
            }

            // The text is complete at this point, so the recorded offsets match the
            // SpannableString exactly.
            val spannableString = SpannableString(string)
            applyHeavySpans(spannableString, spansArray, context)
            // Whole-line ranges get the tab stop and hanging margin, so values after the "\t" line
            // up in one column and wrapped value text stays under it.
            applyTabSpan(spannableString, leadingMarginSpansArray, tabulation)
            return spannableString
        }

        /**
         * Same row layout as buildSnapshotString; blood type and private health fund are passed
         * through the BloodTypeMap and PrivateHealthFundMap instances before display.
         */
        fun buildMyHealthGeneralDetailsString(
            info: MhGeneralInfoModel, medicareInfo: MedicareInfoModel, tabulation: Int, context: Context
        ): SpannableString {
            val bloodTypesMap = BloodTypeMap.getInstance(context)
            val privateInsuranceMap = PrivateHealthFundMap.getInstance(context)

            val headingSpansArray = mutableListOf<SpanRange>()
            val leadingMarginSpansArray = mutableListOf<SpanRange>()
            val spansArray = mutableListOf<SpanRange>()
            var string = ""

            // Height and weight are formatted with their templates only when the raw value is
            // non-blank; otherwise the template would make a non-blank value and the row would
            // always appear.
            if (info.height.isNotBlank()) {
                val heightValue = context.getString(R.string.profile_height_template, info.height)
                val heightLabel = context.getString(R.string.profile_height)
                // Starts from "" and appends the result; string is still empty here, so this gives
                // the same text as passing it in.
                string += addStringWithTitle("", heightLabel, "\t", heightValue, headingSpansArray, spansArray, leadingMarginSpansArray)
            }
            if (info.weight.isNotBlank()) {
                val weightValue = context.getString(R.string.profile_weight_template, info.weight)
                val weightLabel = context.getString(R.string.profile_weight)
                string = addStringWithTitle(string, weightLabel, "\t", weightValue, headingSpansArray, spansArray, leadingMarginSpansArray)
            }

            val bloodTypeLabel = context.getString(R.string.profile_default_info_blood_type)
            // The row is dropped when the mapped blood-type text is blank.
            string = addStringWithTitle(
                string, bloodTypeLabel, "\t", bloodTypesMap.getStringKeyParam(info.bloodType), headingSpansArray, spansArray, leadingMarginSpansArray
            )

            val medicareNumber = context.getString(R.string.profile_default_medicare_number)
            string = addStringWithTitle(string, medicareNumber, "\t", medicareInfo.number, headingSpansArray, spansArray, leadingMarginSpansArray)

            val privateHealthFundLabel = context.getString(R.string.profile_private_health_cover)
            string = addStringWithTitle(
                string,
                privateHealthFundLabel,
                "\t",
                privateInsuranceMap.getStringKeyParam(info.privateHealthFund.value),
                headingSpansArray,
                spansArray,
                leadingMarginSpansArray
            )

            val privateHealthFundNumberLabel = context.getString(R.string.profile_private_health_number)
            string = addStringWithTitle(
                string, privateHealthFundNumberLabel, "\t", info.privateHealthFundNumber, headingSpansArray, spansArray, leadingMarginSpansArray
            )

            val spannableString = SpannableString(string)
            applyHeavySpans(spannableString, spansArray, context)
            applyTabSpan(spannableString, leadingMarginSpansArray, tabulation)
            return spannableString
        }

        /**
         * Identity rows for a person; isParent adds a title row at the top.
         */
        fun buildMyIdIdentifiersString(info: MyIdIdentifiersModel, tabulation: Int, context: Context, isParent: Boolean): SpannableString {
            val gendersMap = GenderMap.getInstance(context)
            val headingSpansArray = mutableListOf<SpanRange>()
            val leadingMarginSpansArray = mutableListOf<SpanRange>()
            val spansArray = mutableListOf<SpanRange>()
            var string = ""

            // The title row exists only for parent profiles; for others, the first row is the
            // name.
            if (isParent) {
                string += addStringWithTitle(
                    string,
                    context.getString(R.string.profile_default_info_title),
                    "\t",
                    info.title,
                    headingSpansArray,
                    spansArray,
                    leadingMarginSpansArray
                )
            }
            string = addStringWithTitle(
                string, context.getString(R.string.profile_default_info_name), "\t", info.fullName(), headingSpansArray, spansArray, leadingMarginSpansArray
            )
            string = addStringWithTitle(
                string,
                context.getString(R.string.profile_default_info_preferred_name),
                "\t",
                info.preferredName.value.orEmpty(),
                headingSpansArray,
                spansArray,
                leadingMarginSpansArray
            )
            string = addStringWithTitle(
                string,
                context.getString(R.string.profile_default_info_prior_name),
                "\t",
                info.priorName.fullName(),
                headingSpansArray,
                spansArray,
                leadingMarginSpansArray
            )
            string = addStringWithTitle(
                string, context.getString(R.string.profile_default_info_dob), "\t", info.dobString, headingSpansArray, spansArray, leadingMarginSpansArray
            )
            // Age is worked out from info.dob through DateUtil rather than read from the model,
            // while the DOB row shows the model's dobString as it is.
            string = addStringWithTitle(
                string, context.getString(R.string.profile_default_info_age), "\t", DateUtil.getAgeString(context, info.dob), headingSpansArray, spansArray, leadingMarginSpansArray
            )
            string = addStringWithTitle(
                string,
                context.getString(R.string.profile_default_info_gender),
                "\t",
                gendersMap.getStringKeyParam(info.gender.value, info.gender.value),
                headingSpansArray,
                spansArray,
                leadingMarginSpansArray
            )


            val spannableString = SpannableString(string)
            applyHeavySpans(spannableString, spansArray, context)
            applyTabSpan(spannableString, leadingMarginSpansArray, tabulation)
            return spannableString
        }

        /**
         * The address row is always tried; phone, email and website rows are added only for parent
         * profiles, and each one still drops out when its value is blank.
         */
        fun buildMyIdContactsString(info: MyIdContactDetails, tabulation: Int, context: Context, isParent: Boolean): SpannableString {
            val headingSpansArray = mutableListOf<SpanRange>()
            val leadingMarginSpansArray = mutableListOf<SpanRange>()
            val spansArray = mutableListOf<SpanRange>()
            var string = ""

            // The address text comes from displayString with a null turned into "", so a missing
            // address just drops the row.
            string += addStringWithTitle(
                string,
                context.getString(R.string.profile_default_info_home_address),
                "\t",
                info.address.value.displayString(context).orEmpty(),
                headingSpansArray,
                spansArray,
                leadingMarginSpansArray
            )
            if (isParent) {
                string = addStringWithTitle(
                    string,
                    context.getString(R.string.profile_default_info_phone_home),
                    "\t",
                    info.homePhone.value.number,
                    headingSpansArray,
                    spansArray,
                    leadingMarginSpansArray
                )
                string = addStringWithTitle(
                    string,
                    context.getString(R.string.profile_default_info_phone_work),
                    "\t",
                    info.workPhone.value.number,
                    headingSpansArray,
                    spansArray,
                    leadingMarginSpansArray
                )
                string = addStringWithTitle(
                    string,
                    context.getString(R.string.profile_default_info_phone_mob),
                    "\t",
                    info.mobilePhone.value.number,
                    headingSpansArray,
                    spansArray,
                    leadingMarginSpansArray
                )
                string = addStringWithTitle(
                    string,
                    context.getString(R.string.profile_default_info_email),
                    "\t",
                    info.email.value,
                    headingSpansArray,
                    spansArray,
                    leadingMarginSpansArray
                )
                string = addStringWithTitle(
                    string,
                    context.getString(R.string.profile_default_info_website),
                    "\t",
                    info.website,
                    headingSpansArray,
                    spansArray,
                    leadingMarginSpansArray
                )
            }


            val spannableString = SpannableString(string)
            applyHeavySpans(spannableString, spansArray, context)
            applyTabSpan(spannableString, leadingMarginSpansArray, tabulation)
            return spannableString
        }

        /**
         * Builds two parts: the file name in the primary colour, then the upload date in subtitle
         * size on the next line.
         */
        fun buildFileInfoString(attachment: AttachmentCommentModel, context: Context): SpannableString {
            // The newline is added only when there is a date, so a file with no date gives just
            // its name with no trailing line break.
            val uploadDate = if (attachment.uploadDate.isBlank())
                attachment.fileName
            else {
                "${attachment.fileName}\n"
            }
            // uploadDate here holds the file-name part; the colour range covers it together with
            // its newline.
            val uploadDateSpanRange = SpanRange(0, uploadDate.length)
            // Example: name "a.pdf" and a 6-char date give "a.pdf\n" plus the date, with colour on
            // (0,6) and size on (6,12).
            val fullInfo = uploadDate + attachment.uploadDate

            val size = context.resources.getDimensionPixelSize(R.dimen.text_size_subtitle)

            val spannableString = SpannableString(fullInfo).apply {
                // SPAN_INCLUSIVE_INCLUSIVE lets the colour grow with text inserted at either end
                // of the name part.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimaryHH)),
                    uploadDateSpanRange.start,
                    uploadDateSpanRange.end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // The size span starts right after the name part and runs to the end, so it covers
                // only the date.
                setSpan(
                    AbsoluteSizeSpan(size),
                    uploadDate.length,
                    fullInfo.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            return spannableString
        }

        /**
         * Loads the medium typeface from assets on every call and sets one span per range with it.
         */
        private fun applyBoldSpans(spannableString: SpannableString, spansArray: List<SpanRange>, context: Context) {
            val boldFont = Typeface.createFromAsset(context.assets, "avenir_medium.ttf")
            spansArray.forEach { range ->
                spannableString.setSpan(
                    CustomTypefaceSpan("", boldFont),
                    range.start,
                    range.end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        /**
         * Loads the heavy typeface from assets on every call, then applies it and black text to
         * the same ranges.
         */
        private fun applyHeavySpans(spannableString: SpannableString, spansArray: List<SpanRange>, context: Context) {
            val heavyFont = Typeface.createFromAsset(context.assets, "avenir_heavy.ttf")
            spansArray.forEach { range ->
                spannableString.setSpan(
                    CustomTypefaceSpan("", heavyFont),
                    range.start,
                    range.end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            // Colour is applied in a second pass over the same ranges, so every heavy range is
            // also black.
            applyColorSpan(spannableString, spansArray, Color.BLACK)
        }

        /**
         * Sets the medium asset typeface over each range; the body does the same work as
         * applyBoldSpans.
         */
        private fun applyLabelSpans(spannableString: SpannableString, spansArray: List<SpanRange>, context: Context) {
            val boldFont = Typeface.createFromAsset(context.assets, "avenir_medium.ttf")
            spansArray.forEach { range ->
                spannableString.setSpan(
                    CustomTypefaceSpan("", boldFont),
                    range.start,
                    range.end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        /**
         * For each range, sets a TabStopSpan at the given pixel offset and a hanging
         * LeadingMarginSpan whose lines after the first are indented by the same amount.
         */
        private fun applyTabSpan(spannableString: SpannableString, spansArray: List<SpanRange>, tabulation: Int, flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
            spansArray.forEach { range ->
                spannableString.setSpan(
                    TabStopSpan { tabulation },
                    range.start,
                    range.end, flag
                )
                // A first-line indent of 0 and a rest indent of tabulation make wrapped lines
                // start under the value column instead of under the title.
                spannableString.setSpan(LeadingMarginSpan.Standard(0, tabulation), range.start, range.end, flag)
            }
        }

        /**
         * Sets only the hanging margin, with no tab stop, for callers that need indentation
         * without a tab column.
         */
        fun applyLeadingMarginSpan(spannableString: SpannableString, spansArray: List<SpanRange>, tabulation: Int) {
            spansArray.forEach { range ->
                spannableString.setSpan(LeadingMarginSpan.Standard(0, tabulation), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Sets a new ForegroundColorSpan for each range, because setting one span object again
         * would move it rather than add a second.
         */
        private fun applyColorSpan(spannableString: SpannableString, spansArray: List<SpanRange>, color: Int) {
            spansArray.forEach { range ->
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    range.start,
                    range.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        /**
         * Lays out a contact as one icon line per phone, then one per email, each icon drawn in
         * place of its recorded placeholder character.
         */
        fun buildContactText(item: ContactModel, context: Context): SpannableString {
            val boldSpansArray = mutableListOf<SpanRange>()
            val grayColorSpansArray = mutableListOf<SpanRange>()
            val phoneSpansArray = mutableListOf<SpanRange>()
            val emailSpansArray = mutableListOf<SpanRange>()

            val finalString = item.run {
                // Phones are appended first and emails second, so phone lines always come before
                // email lines.
                addEmailsList(addPhonesList("", phonesList, phoneSpansArray), emailsList, emailSpansArray)
            }
            val spannableString = SpannableString(finalString)

            applyBoldSpans(spannableString, boldSpansArray, context)
            // Each recorded one-character range is replaced on screen by the matching drawable;
            // emails and phones use different icons.
            applyIcons(spannableString, emailSpansArray, context, R.drawable.ic_email_24dp)
            applyIcons(spannableString, phoneSpansArray, context, R.drawable.ic_phone_grey_24dp)
            applyColorSpan(spannableString, grayColorSpansArray, Color.LTGRAY)


            return spannableString
        }

        /**
         * Only each entry's number is used; its type is not shown, and every line gets the same
         * phone icon.
         */
        fun addPhonesList(currentString: String, phonesList: List<PhoneInfo>, phonesSpansArray: MutableList<SpanRange>): String {
            var result = currentString
            phonesList.forEach { number ->
                result = addStringWithIcon(result, number.number, phonesSpansArray)
            }
            return result
        }

        /**
         * Adds one icon line per email, in list order.
         */
        fun addEmailsList(currentString: String, emailsList: List<String>, emailsSpansArray: MutableList<SpanRange>): String {
            // Threads the text through each addStringWithIcon call so the ranges stay absolute
            // offsets in the final string.
            var result = currentString
            emailsList.forEach { email ->
                result = addStringWithIcon(result, email, emailsSpansArray)
            }
            return result
        }

        /**
         * Same layout as buildContactText, built from a health-service model's phone and email
         * lists.
         */
        fun buildServiceText(item: CiHealthServiceModel, context: Context): SpannableString {
            val boldSpansArray = mutableListOf<SpanRange>()
            val grayColorSpansArray = mutableListOf<SpanRange>()
            val contactsSpansArray = mutableListOf<SpanRange>()
            val phoneSpansArray = mutableListOf<SpanRange>()
            val emailSpansArray = mutableListOf<SpanRange>()

            val finalString = item.run {
                addEmailsList(addPhonesList("", phonesList, phoneSpansArray), emailsList, emailSpansArray)
            }
            val spannableString = SpannableString(finalString)

            applyBoldSpans(spannableString, boldSpansArray, context)
            applyIcons(spannableString, emailSpansArray, context, R.drawable.ic_email_24dp)
            applyIcons(spannableString, phoneSpansArray, context, R.drawable.ic_phone_grey_24dp)
            applyColorSpan(spannableString, grayColorSpansArray, Color.LTGRAY)


            return spannableString
        }


        /**
         * Four label/value rows (service name, doctor, phone, email) with the same tab column and
         * heavy values as the other row builders; a row whose value is blank is left out.
         */
        fun buildMyHealthServiceText(item: CiHealthServiceModel, context: Context, tabulation: Int): SpannableString {
            val headingSpansArray = mutableListOf<SpanRange>()
            val leadingMarginSpansArray = mutableListOf<SpanRange>()
            val spansArray = mutableListOf<SpanRange>()
            var string = ""

            string = addStringWithTitle(
                    string, MyHealthServiceFields.SERVICE_NAME.getTitle(context), "\t", item.serviceName.orEmpty(), headingSpansArray, spansArray, leadingMarginSpansArray
            )
            string =
                    addStringWithTitle(string, MyHealthServiceFields.DOCTOR.getTitle(context), "\t", item.displayName, headingSpansArray, spansArray, leadingMarginSpansArray)
            string = addStringWithTitle(
                    string, MyHealthServiceFields.PHONE.getTitle(context), "\t", item.phoneNumber.orEmpty(), headingSpansArray, spansArray, leadingMarginSpansArray
            )
            string =
                    addStringWithTitle(string, MyHealthServiceFields.EMAIL.getTitle(context), "\t", item.email.orEmpty(), headingSpansArray, spansArray, leadingMarginSpansArray)

            val spannableString = SpannableString(string)

            applyHeavySpans(spannableString, spansArray, context)
            applyTabSpan(spannableString, leadingMarginSpansArray, tabulation)

            return spannableString
        }

        /**
         * Creates a new ImageSpan per range, aligned to the line bottom, from the drawable
         * resource; each range is expected to be the single placeholder space from
         * addStringWithIcon.
         */
        private fun applyIcons(
            spannableString: SpannableString,
            spansArray: MutableList<SpanRange>,
            context: Context,
            resId: Int,
            flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
            spansArray.forEach { range ->
                spannableString.setSpan(
                    ImageSpan(context, resId, DynamicDrawableSpan.ALIGN_BOTTOM),
                    range.start,
                    range.end,
                    flag
                )
            }
        }

        /**
         * Joins the comment texts with newlines, treating a null text as "".
         */
        fun buildMedicationText(comments: List<BaseComment>): String {
            var finalString = ""
            comments.forEach {
                // While the result is still blank, each text replaces it instead of being
                // appended: ["", "a", ""] gives "", then "a", then "a\n", so blank texts at the
                // start vanish but later ones leave an empty line.
                finalString = if (finalString.isBlank())
                    it.text.value.orEmpty()
                else {
                    "$finalString\n${it.text.value.orEmpty()}"
                }
            }
            return finalString
        }

        /**
         * Colours the whole text with the given colour and sets the medium typeface over it, as
         * one range from 0 to the text length.
         */
        fun buildLabelText(text: String, @ColorInt labelColor: Int, context: Context): SpannableString {
            val spannableString = SpannableString(text)
            val spans = listOf(SpanRange(0, spannableString.length))
            applyColorSpan(spannableString, spans, labelColor)
            applyBoldSpans(spannableString, spans, context)
            return spannableString
        }
    }
}
