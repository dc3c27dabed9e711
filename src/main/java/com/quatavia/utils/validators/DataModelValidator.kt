package com.quatavia.utils.validators

import android.content.Context
import androidx.annotation.StringRes
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.CommentsData
import com.quatavia.models.MedicalInfoModel
import com.quatavia.models.PhoneInfo
import com.quatavia.models.ProfileFullAddress

fun <T> DataField<T>.validateNotNull(
    validationResult: ValidationInfo,
    @StringRes message: Int,
    sectionIndex: Int,
    context: Context,
) {
    // The flag is overwritten on every run, so a field that passes clears an earlier error.
    isInvalid = isInvalidNotNull()
    if (isInvalid)
        validationResult.update(message, sectionIndex, context)
}

fun <T> DataField<T>.isInvalidNotNull(): Boolean {
    // Optional fields are never invalid, even when null.
    return isRequired && value == null
}

fun DataField<List<AttachmentCommentModel>>.validateHasAttachment(
    validationResult: ValidationInfo,
    @StringRes messageRes: Int,
    sectionIndex: Int,
    context: Context,
) {
    isInvalid = isInvalidEmpty()
    if (isInvalid)
        validationResult.update(messageRes, sectionIndex, context)
}

fun DataField<List<AttachmentCommentModel>>.isInvalidEmpty(): Boolean {
    // Only the first attachment is checked; an empty list or a first item without upload data
    // fails when required.
    return isRequired && value.firstOrNull()?.hasUploadData() != true
}

@Suppress("SpellCheckingInspection")
internal fun DataField<MedicalInfoModel>.validateMedInfoStatus(
    validationResult: ValidationInfo,
    sectionIndex: Int,
    context: Context,
    @StringRes messageRes: Int,
) {
    isInvalid = isRequired && value.status == null
    if (isInvalid)
        validationResult.update(messageRes, sectionIndex, context)
}

fun DataField<CommentsData>.validateStatus(
    validationResult: ValidationInfo,
    sectionIndex: Int,
    context: Context,
    @StringRes messageRes: Int,
) {
    isInvalid = isRequired && value.status == null
    if (isInvalid)
        validationResult.update(messageRes, sectionIndex, context)
}

fun DataField<CommentsData>.validateAttachment(
    validationResult: ValidationInfo,
    sectionIndex: Int,
    context: Context,
    @StringRes messageRes: Int,
) {
    // A status of false means no attachment is expected, so the field is valid regardless of its
    // comments.
    if (value.status == false) {
        isInvalid = false
        return
    } else
        when (val comment = value.comments.firstOrNull()) {
            is AttachmentCommentModel -> {
                // The error moves to the comment's id field, whose own flag and message are set by
                // validateNotEmpty.
                isInvalid = false
                comment.id.validateNotEmpty(
                    validationResult,
                    messageRes,
                    sectionIndex,
                    context
                )
            }
            else -> isInvalid = true
        }
}

fun DataField<String>.validateNotEmpty(
    validationResult: ValidationInfo,
    @StringRes message: Int,
    sectionIndex: Int,
    context: Context,
) {
    // Resolves the message once so the String overload can be shared.
    val errorMsg = context.getString(message)
    validateNotEmpty(validationResult, sectionIndex, errorMsg)
}

fun DataField<String>.validateNotEmpty(
    validationResult: ValidationInfo,
    sectionIndex: Int,
    message: String,
) {
    isInvalid = isInvalidNotEmpty()
    if (isInvalid)
        validationResult.update(message, sectionIndex)
}

fun DataField<String>.isInvalidNotEmpty(): Boolean {
    // Whitespace-only text counts as empty, e.g. "  ".
    return isRequired && value.isBlank()
}

fun DataField<PhoneInfo>.validateNotEmptyPhone(
    validationResult: ValidationInfo,
    @StringRes message: Int,
    sectionIndex: Int,
    context: Context,
) {
    // Unlike the text check, a number of spaces passes here.
    isInvalid = isRequired && value.number.isEmpty()
    if (isInvalid)
        validationResult.update(message, sectionIndex, context)
}

fun DataField<ProfileFullAddress>.validateFullAddress(
    validationResult: ValidationInfo,
    @StringRes message: Int,
    sectionIndex: Int,
    context: Context,
) {
    isInvalid = isRequired && !value.hasShortAddressItems()
    if (isInvalid)
        validationResult.update(message, sectionIndex, context)
}
