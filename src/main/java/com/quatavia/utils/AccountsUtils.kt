/*
 * Turns account-related network responses into view models and error states for the caller. The
 * generic Gson helpers return null instead of throwing when a response is unsuccessful, its body
 * is empty or parsing fails, and they print the exception. parseFees and parseSnapshots parse
 * nested JSON through parserUtil and drop entries that cannot be mapped. buildNotesViewModel joins
 * a note's service names into one label.
 */
package com.quatavia.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quatavia.R
import com.quatavia.helpers.QuataViaConstants
import com.quatavia.models.AccountsTransactionModel
import com.quatavia.models.BaseNetworkError
import com.quatavia.models.ChildAccountSnapshotModel
import com.quatavia.models.ErrorType
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.NotesViewModel
import com.quatavia.models.TotalFeesModel
import com.quatavia.network.dto.DtoAccountInvoice
import com.quatavia.network.dto.DtoAccountNotes
import com.quatavia.network.dto.DtoChildSnapshotShort
import com.quatavia.network.dto.DtoEducatorBalance
import com.quatavia.network.dto.DtoFeesResponse
import retrofit2.Response

class AccountsUtils {

    val parserUtil = ParserUtil()

    fun makeResponseErrorState(
        code: Int,
        error: Throwable?,
        message: String? = null,
        errorType: ErrorType? = null,
        discardStateIfErrorEmpty: Boolean = false
    ): ErrorType? {
        val text = message ?: error?.message
        // The branch order matters: an unauthorized code always yields SessionExpired, even when
        // errorType is given. The discard check looks only at message, not at the throwable's
        // text. For example, code 500 with message null, an error reading "timeout" and
        // discardStateIfErrorEmpty true gives null. With the flag false, the same input gives
        // DataLoadingError("timeout").
        return when {
            code == QuataViaConstants.RESPONSE_CODE_UNAUTHORIZED -> {
                //no error message here for such errors
                BaseNetworkError.SessionExpired
            }
            errorType != null -> {
                errorType
            }
            message == null && discardStateIfErrorEmpty -> {//acceptable error
                null
            }
            text != null -> {
                BaseNetworkError.DataLoadingError(text)
            }
            else -> {
                BaseNetworkError.DataLoadingErrorRes(R.string.error_fail_to_load_data)
            }
        }
    }

    /**
     * The body is turned back into a JSON string and parsed into T, which needs reified T for
     * T::class.java. An unsuccessful response, a null body or a Gson exception all end in null.
     */
    inline fun < reified T : Any> parseCommonResponseObj(response: Response<JsonObject>): T? {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                try {
                    return Gson().fromJson(body.toString(), T::class.java)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        return null
    }

    inline fun < reified T : Any> parseCommonResponseElement(response: Response<JsonElement>): T? {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // If this conversion gives null, parsing is skipped and the method returns null,
                // just as for a failed response.
                val obj = body.parseSoAAsStringWithObject()
                if (obj != null) {
                    try {
                        return Gson().fromJson(obj, T::class.java)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        return null
    }

    /**
     * Missing body, totalBalance or familyIds make the whole result null. Missing items give an
     * empty invoice list. An unparseable balance becomes 0.0. Educator balances and invoices whose
     * mapping returns null are dropped rather than failing the result.
     */
    fun parseFees(response: Response<JsonElement>): TotalFeesModel? {
        val body = parserUtil.parseJsonByType<DtoFeesResponse>(
                response.body(),
                object : TypeToken<DtoFeesResponse>() {})

        body ?: return null
        val totalBalance = body.totalBalance ?: return null
        val familyIds = parserUtil.parseJsonByType<List<Int>>(body.familyIds, object : TypeToken<List<Int>>() {}) ?: return null
        val invoices = parserUtil.parseJsonByType<List<DtoAccountInvoice>>(
                body.items, object : TypeToken<List<DtoAccountInvoice>>() {}) ?: emptyList()
        return TotalFeesModel(
                familyIds,
                totalBalance.balance.parseDouble() ?: 0.0,
                parserUtil.parseJsonByType<List<DtoEducatorBalance>>(totalBalance.educatorBalances, object :
                        TypeToken<List<DtoEducatorBalance>>() {}).orEmpty().mapNotNull { it.toModel() },
                invoices.mapNotNull { AccountsTransactionModel.from(it) },
        )
    }

    /**
     * The JsonObject overload serializes to a string first. Like the String overload below, it
     * returns null and prints the stack trace on any parse exception.
     */
    inline fun < reified T : Any> parseCommonModel(jsonObject: JsonObject): T? {
        try {
            return Gson().fromJson(jsonObject.toString(), T::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    inline fun < reified T : Any> parseCommonModel(jsonString: String): T? {
        try {
            return Gson().fromJson(jsonString, T::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * The services label lists the service names in order, separated by ", ". For names "A" and
     * "B" it is "A, B". A null or empty services list falls back to "Service".
     */
    fun buildNotesViewModel(notesItems: DtoAccountNotes): NotesViewModel {
        val builder = StringBuilder()
        val notes = notesItems.enrolmentNote
        val services = notes.services
        if (services != null) {
            if (services.isNotEmpty()) {
                services.forEachIndexed { index, service ->
                    if (index == 0)
                        builder.append(service.name)
                    else
                        builder.append(", ${service.name}")
                }
            } else {
                builder.append("Service")
            }
        } else {
            builder.append("Service")
        }

        return NotesViewModel(
                notesItems.createdBy,
                        notes.content,
                notes.subject,
                notes.formatedCreatedAt,
                notes.hasAttachment,
                notes.attachmentFilename,
                notes.attachmentUrl,
                notes.services,
                notes.isOwner,
                notes.id,
                notes.shareToEducation,
                notes.shareToService,
                notes.userId,
                notes.notableType,
                    builder.toString()
        )
    }

    /**
     * A snapshot is built only when hhChildId parses to a Long that is a key in familyMembers.
     * Otherwise that entry is left out, so the result can be shorter than data.
     */
    fun parseSnapshots(
        data: List<DtoChildSnapshotShort>,
        familyMembers: Map<Long, FamilyMemberModel>
    ) = data.mapNotNull { dto ->
        dto.hhChildId?.parseJsonAsLong()?.let { childId ->
            familyMembers[childId]?.let { member ->
                ChildAccountSnapshotModel(
                    member.compactName,
                    dto.ccbPercentage.parseSoAAsString(),
                    dto.eligibleHours.parseSoAAsString(),
                    dto.absences.parseSoAAsString(),
                    member.gender,
                    member.imageUrl
                )
            }
        }
    }
}
