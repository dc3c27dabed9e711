/*
 * Holds an incident report as received from the server and converts it into the app's
 * IncidentReportItem model. Gson fills the class, keeping every key as a raw JsonElement. toModel
 * is then the only step that reads these elements. It turns them into strings, ints, booleans,
 * dates, a decoded diagram bitmap and a list of nature items. It groups the narrative fields into
 * IncidentGeneralInfo and IncidentActionInfo.
 */
package com.quatavia.network.dto

import android.graphics.BitmapFactory
import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.quatavia.activities.IncidentActionInfo
import com.quatavia.activities.IncidentGeneralInfo
import com.quatavia.activities.IncidentNatureItem
import com.quatavia.activities.IncidentReportItem
import com.quatavia.activities.IncidentReportStatus
import com.quatavia.helpers.DateHelper
import com.quatavia.utils.BitmapUtil
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.parseJsonAsInt
import com.quatavia.utils.parseNumberedBool
import com.quatavia.utils.parseSoAAsString

/**
 * Every property is a nullable JsonElement, so Gson accepts any JSON value for a key (string,
 * number, object or array) without failing the whole parse. A key absent from the payload leaves
 * its property null, so every read in toModel must handle null.
 */
data class DtoIncidentReportItem(

	@field:SerializedName("cause_of_injury")
	val causeOfInjury: JsonElement?,

	@field:SerializedName("child_age")
	val childAge: JsonElement?,

	@field:SerializedName("child_first_name")
	val childFirstName: JsonElement?,

	@field:SerializedName("child_id")
	val childId: JsonElement?,

	@field:SerializedName("child_last_name")
	val childLastName: JsonElement?,

	@field:SerializedName("child_name")
	val childName: JsonElement?,

	@field:SerializedName("details_action_comment")
	val detailsActionComment: JsonElement?,

	@field:SerializedName("details_of_any_person")
	val detailsOfAnyPerson: JsonElement?,

	@field:SerializedName("diagram_base64_code")
	val diagramBase64Code: JsonElement?,

	@field:SerializedName("emergency_medical_comment")
	val emergencyMedicalComment: JsonElement?,

	@field:SerializedName("emergency_services")
	val emergencyServices: JsonElement?,

	@field:SerializedName("format_r_date")
	val formatRDate: JsonElement?,

	@field:SerializedName("format_r_time")
	val formatRTime: JsonElement?,

	@field:SerializedName("format_signed_date")
	val formatSignedDate: JsonElement?,

	@field:SerializedName("format_signed_date_time")
	val formatSignedDateTime: JsonElement?,

	@field:SerializedName("general_activity")
	val generalActivity: JsonElement?,

	@field:SerializedName("id")
	val id: JsonElement?,

	@field:SerializedName("illness_comment")
	val illnessComment: JsonElement?,

	@field:SerializedName("incident_items")
	val incidentItems: JsonElement?,

	@field:SerializedName("injury_details")
	val injuryDetails: JsonElement?,

	@field:SerializedName("injury_details_for_csv")
	val injuryDetailsForCsv: JsonElement?,

	@field:SerializedName("last_modified")
	val lastModified: JsonElement?,

	@field:SerializedName("location")
	val location: JsonElement?,

	@field:SerializedName("medical_attention")
	val medicalAttention: JsonElement?,

	@field:SerializedName("missing_comment")
	val missingComment: JsonElement?,

	@field:SerializedName("parent_first_name")
	val parentFirstName: JsonElement?,

	@field:SerializedName("parent_last_name")
	val parentLastName: JsonElement?,

	@field:SerializedName("reporter_name")
	val reporterName: JsonElement?,

	@field:SerializedName("service_name")
	val serviceName: JsonElement?,

	@field:SerializedName("status")
	val status: JsonElement?,

	@field:SerializedName("status_color")
	val statusColor: JsonElement?,

	@field:SerializedName("status_name")
	val statusName: JsonElement?,

	@field:SerializedName("steps_taken_comment")
	val stepsTakenComment: JsonElement?,

	@field:SerializedName("taken_or_removed_comment")
	val takenOrRemovedComment: JsonElement?,

	@field:SerializedName("timer")
	val timer: JsonElement?,

	@field:SerializedName("witness")
	val witness: JsonElement?,

	@field:SerializedName("witness_status_name")
	val witnessStatusName: JsonElement?,

	@field:SerializedName("witnesser_id")
	val witnesserId: JsonElement?,

	@field:SerializedName("witnesser_name")
	val witnesserName: JsonElement?
) {
	// Builds the model in one pass over the raw fields and keeps no state. It can be called
	// repeatedly on the same instance.
	fun toModel(): IncidentReportItem {
		// The three date-like fields are read into strings first, so each DateHelper call below
		// receives a plain String? rather than a JsonElement.
		val formatRDateValue = formatRDate.parseSoAAsString()
		// This value is later parsed with the pattern "h:mm a", so it is expected to look like
		// "9:05 AM".
		val formatRTimeValue = formatRTime.parseSoAAsString()
		val lastModifiedValue = lastModified.parseSoAAsString()

		// The bare null is passed positionally as the fifth constructor argument. It relies on
		// that parameter staying fifth, so reordering IncidentReportItem's parameters would shift
		// it. A status code with no entry in IncidentReportStatus.map yields a null status.
		return IncidentReportItem(
			id = id.parseJsonAsInt(),
			date = DateHelper.parseServerDateShortNullable(formatRDateValue),
			start = DateHelper.parseDateNullable(formatRTimeValue, "h:mm a"),
			lastModified = DateHelper.parseActivitiesFullDate(lastModifiedValue),
			null,
			status = status.parseJsonAsInt()?.let { IncidentReportStatus.map[it] },
			location = location.parseSoAAsString(),
			witness = witnesserName.parseSoAAsString(),
			reportedBy = reporterName.parseSoAAsString(),
			image = diagramBase64Code.parseSoAAsString()?.let { base64Str ->
				try {
					// The Base64 text is passed through BitmapUtil first, and only its result is
					// decoded.
					val image = BitmapUtil.normalizeBase64String(base64Str)
					// Base64.decode throws IllegalArgumentException on malformed input, which the
					// catch below turns into a null image.
					val imageAsBytes: ByteArray = Base64.decode(image, Base64.DEFAULT)
					// BitmapFactory.decodeByteArray returns null rather than throwing when the
					// bytes are not a recognised image format, so image can be null with no
					// exception recorded.
					BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
				} catch (e: Exception) {
					// A failed diagram decode is reported to Crashlytics but does not fail the
					// conversion. The rest of the report is still built.
					FirebaseCrashlytics.getInstance()?.recordException(e)
					e.printStackTrace()
					// The catch block yields null as the image value. If parseJsonByType returns
					// null for injuryDetails, natureItems falls back to an empty list through
					// orEmpty. Any detail whose name parses to null is dropped by mapNotNull.
					null
				}
			},
			natureItems = ParserUtil().parseJsonByType(
				injuryDetails,
				object : TypeToken<List<DtoInjuryDetail>>() {})
				?.mapNotNull { detail ->
					detail.name?.parseSoAAsString()?.let { IncidentNatureItem(it) }
				}.orEmpty(),
			generalInfo = IncidentGeneralInfo(
				activity = generalActivity.parseSoAAsString(),
				circumstances = illnessComment.parseSoAAsString(),
				cause = causeOfInjury.parseSoAAsString(),
				missing = missingComment.parseSoAAsString(),
				removed = takenOrRemovedComment.parseSoAAsString()
			),
			actionInfo = IncidentActionInfo(
				actionDetails = detailsActionComment.parseSoAAsString(),
				personDetails = detailsOfAnyPerson.parseSoAAsString(),
				didEmergencyAttend = emergencyServices?.parseNumberedBool(),
				medicalAttention = medicalAttention.parseNumberedBool(),
				ifYes = emergencyMedicalComment.parseSoAAsString(),
				steps = stepsTakenComment.parseSoAAsString()
			)
		)
	}
}
