/*
 * Checks the fields of profile edit models and collects messages for the ones that fail. Each
 * check reads a DataField's isRequired flag and value, writes the outcome into its isInvalid flag,
 * and on failure adds a message with a section index to the shared ValidationInfo, which builds up
 * across all calls in a pass. The top-level extensions hold the single-field checks, and the
 * field-first wrappers let the companion call them. Each companion function covers one section and
 * runs its checks in a fixed order, checking follow-up fields only when a Boolean answer before
 * them is true.
 */
package com.quatavia.utils.validators

import android.content.Context
import androidx.annotation.StringRes
import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.models.AsthmaInfo
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.CiMedicalCondition
import com.quatavia.models.CommentsData
import com.quatavia.models.MedicalInfoModel
import com.quatavia.models.MedicalInfoModelWithFieldInfo
import com.quatavia.models.MedicareInfoEditModel
import com.quatavia.models.MhBehaviourInfoModel
import com.quatavia.models.MhEditMedicationsData
import com.quatavia.models.MhGeneralInfoModel
import com.quatavia.models.MhServiceEdit
import com.quatavia.models.MyHealthModelEdit
import com.quatavia.models.MyIdContactDetails
import com.quatavia.models.MyIdIdentifiersModel
import com.quatavia.models.MyIdRoutinesModel
import com.quatavia.models.MyIdWorkInfo
import com.quatavia.models.MyIdentityHeritageInfo
import com.quatavia.models.MyIdentityInfoModel
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.models.MyWorldContactDetails
import com.quatavia.models.MyWorldEditModel
import com.quatavia.models.MyWorldEmergencyContact
import com.quatavia.models.PhoneInfo
import com.quatavia.models.ProfileFullAddress
import com.quatavia.singleton.maps.HealthServiceMap
import java.util.Locale

/**
 * Recomputes the flag on every call, so a field flagged on an earlier pass and filled since is
 * cleared again; a message is added only when the check fails.
 */
fun <T> DataField<T>.validateNotNull(
    validationResult: ValidationInfo,
    @StringRes message: Int,
    sectionIndex: Int,
    context: Context,
) {
    isInvalid = isInvalidNotNull()
    if (isInvalid)
        validationResult.update(message, sectionIndex, context)
}

/**
 * Only a required field holding null fails; e.g. a required DataField<Boolean?> holding null gives
 * true, while one holding false gives false, because false is a real answer.
 */
fun <T> DataField<T>.isInvalidNotNull(): Boolean {
    return isRequired && value == null
}

/**
 * Same write-then-report pattern as validateNotNull; the out projection lets a list of any
 * AttachmentCommentModel subtype be passed in.
 */
fun DataField<out List<AttachmentCommentModel>>.validateHasAttachment(
    validationResult: ValidationInfo,
    @StringRes messageRes: Int,
    sectionIndex: Int,
    context: Context,
) {
    isInvalid = isInvalidEmpty()
    if (isInvalid)
        validationResult.update(messageRes, sectionIndex, context)
}

/**
 * Looks only at the first attachment. An empty list gives null, and null != true, so a required
 * empty list fails; a first item without upload data also fails even if later items have it.
 */
fun DataField<out List<AttachmentCommentModel>>.isInvalidEmpty(): Boolean {
    return isRequired && value.firstOrNull()?.hasUploadData() != true
}

@Suppress("SpellCheckingInspection")
internal fun DataField<MedicalInfoModel>.validateMedInfoStatus(
    validationResult: ValidationInfo,
    sectionIndex: Int,
    context: Context,
    @StringRes messageRes: Int,
) {
    // A null status fails only on a required field; a status of false counts as an answer and
    // passes.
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
    // Same rule as validateMedInfoStatus, applied to a CommentsData value.
    isInvalid = isRequired && value.status == null
    if (isInvalid)
        validationResult.update(messageRes, sectionIndex, context)
}

/**
 * Does not read isRequired. When status is true or null, the first comment decides: no comment, or
 * one that is not an AttachmentCommentModel, sets this field's flag without adding any message,
 * while an attachment comment hands its id to the blank check.
 */
fun DataField<CommentsData>.validateAttachment(
    validationResult: ValidationInfo,
    sectionIndex: Int,
    context: Context,
    @StringRes messageRes: Int,
) {
    // A status of false means nothing needs attaching, so the flag is cleared without looking at
    // the comments.
    if (value.status == false) {
        isInvalid = false
        return
    } else
        when (val comment = value.comments.firstOrNull()) {
            is AttachmentCommentModel -> {
                // This field's flag is cleared because the id check below records its result on
                // comment.id, not on this field.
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

/**
 * Resolves the resource text before the check, so the lookup runs whether or not the field fails,
 * then shares the logic of the String overload.
 */
fun DataField<String>.validateNotEmpty(
    validationResult: ValidationInfo,
    @StringRes message: Int,
    sectionIndex: Int,
    context: Context,
) {
    val errorMsg = context.getString(message)
    validateNotEmpty(validationResult, sectionIndex, errorMsg)
}

/**
 * Takes ready text, which lets callers pass messages already formatted with arguments, as
 * validateMyHealthService does.
 */
fun DataField<String>.validateNotEmpty(
    validationResult: ValidationInfo,
    sectionIndex: Int,
    message: String,
) {
    isInvalid = isInvalidNotEmpty()
    if (isInvalid)
        validationResult.update(message, sectionIndex)
}

/**
 * isBlank treats whitespace as empty: a required "  " fails, while " a " passes.
 */
fun DataField<String>.isInvalidNotEmpty(): Boolean {
    return isRequired && value.isBlank()
}

fun DataField<PhoneInfo>.validateNotEmptyPhone(
    validationResult: ValidationInfo,
    @StringRes message: Int,
    sectionIndex: Int,
    context: Context,
) {
    // Only the number is looked at, and with isEmpty rather than isBlank, so a number made of
    // spaces counts as filled.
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
    // Whether an address has its short address items is decided by ProfileFullAddress; this only
    // combines that answer with isRequired.
    isInvalid = isRequired && !value.hasShortAddressItems()
    if (isInvalid)
        validationResult.update(message, sectionIndex, context)
}

// The checks above, called with the field as the first argument (as the validators below do).
@JvmName("validateNotNullOf")
fun <T> validateNotNull(field: DataField<T>, validationResult: ValidationInfo, @StringRes message: Int, sectionIndex: Int, context: Context) =
    field.validateNotNull(validationResult, message, sectionIndex, context)

/**
 * Each wrapper gets its own JVM name because an extension compiles to a static method taking the
 * receiver as its first parameter, which would otherwise give the wrapper and its extension the
 * same JVM signature.
 */
@JvmName("validateHasAttachmentOf")
fun validateHasAttachment(field: DataField<out List<AttachmentCommentModel>>, validationResult: ValidationInfo, @StringRes messageRes: Int, sectionIndex: Int, context: Context) =
    field.validateHasAttachment(validationResult, messageRes, sectionIndex, context)

@JvmName("validateMedInfoStatusOf")
internal fun validateMedInfoStatus(field: DataField<MedicalInfoModel>, validationResult: ValidationInfo, sectionIndex: Int, context: Context, @StringRes messageRes: Int) =
    field.validateMedInfoStatus(validationResult, sectionIndex, context, messageRes)

@JvmName("validateStatusOf")
fun validateStatus(field: DataField<CommentsData>, validationResult: ValidationInfo, sectionIndex: Int, context: Context, @StringRes messageRes: Int) =
    field.validateStatus(validationResult, sectionIndex, context, messageRes)

@JvmName("validateAttachmentOf")
fun validateAttachment(field: DataField<CommentsData>, validationResult: ValidationInfo, sectionIndex: Int, context: Context, @StringRes messageRes: Int) =
    field.validateAttachment(validationResult, sectionIndex, context, messageRes)

@JvmName("validateNotEmptyOf")
fun validateNotEmpty(field: DataField<String>, validationResult: ValidationInfo, @StringRes message: Int, sectionIndex: Int, context: Context) =
    field.validateNotEmpty(validationResult, message, sectionIndex, context)

/**
 * Shares its JVM name with the wrapper above, but the parameter types differ (a String message
 * after the index), so the two still compile as distinct overloads.
 */
@JvmName("validateNotEmptyOf")
fun validateNotEmpty(field: DataField<String>, validationResult: ValidationInfo, sectionIndex: Int, message: String) =
    field.validateNotEmpty(validationResult, sectionIndex, message)

@JvmName("validateNotEmptyPhoneOf")
fun validateNotEmptyPhone(field: DataField<PhoneInfo>, validationResult: ValidationInfo, @StringRes message: Int, sectionIndex: Int, context: Context) =
    field.validateNotEmptyPhone(validationResult, message, sectionIndex, context)

@JvmName("validateFullAddressOf")
fun validateFullAddress(field: DataField<ProfileFullAddress>, validationResult: ValidationInfo, @StringRes message: Int, sectionIndex: Int, context: Context) =
    field.validateFullAddress(validationResult, message, sectionIndex, context)

/**
 * Holds no state; every function lives in the companion and works only on its arguments, so Kotlin
 * callers reach them through the class name without an instance.
 */
class DataModelValidator {

    companion object {

        // My ID
        const val FIELD_FIRST_NAME = "first_name"
        const val FIELD_MIDDLE_NAMES = "middle_names"
        const val FIELD_LAST_NAME = "last_name"
        const val FIELD_PREF_NAMES = "preferred_names"
        const val FIELD_GENDER = "gender"
        const val FIELD_HOME_PHONES = "home_phones"
        const val FIELD_MOBILE_PHONES = "mobile_phones"
        const val FIELD_WORK_PHONES = "work_phones"
        const val FIELD_ADDRESS_STREET = "address[street]"

        //My World
        const val FIELD_RELATIONSHIP = "relationship"

        /**
         * Runs six independent checks against one section index in a fixed order, so several
         * messages can pile up for one section; a field whose isRequired is false never fails.
         */
        fun validateMyIdentityIdentifiers(
            myIdentityModel: MyIdIdentifiersModel,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            validateNotEmpty(
                myIdentityModel.firstName,
                validationResult,
                R.string.validation_enter_first_name,
                sectionIndex,
                context
            )

            validateNotEmpty(
                myIdentityModel.middleName,
                validationResult,
                R.string.validation_enter_middle_name,
                sectionIndex,
                context
            )

            validateNotEmpty(
                myIdentityModel.lastName,
                validationResult,
                R.string.validation_enter_last_name,
                sectionIndex,
                context
            )

            validateNotEmpty(
                myIdentityModel.preferredName,
                validationResult,
                R.string.validation_enter_preferred_name,
                sectionIndex,
                context
            )

            validateNotEmpty(
                myIdentityModel.gender,
                validationResult,
                R.string.validation_enter_gender,
                sectionIndex,
                context
            )

            // The birthday goes through the null check rather than the blank check, so any
            // non-null value passes.
            validateNotNull(
                myIdentityModel.birthday,
                validationResult,
                R.string.validation_enter_dob,
                sectionIndex,
                context
            )
        }

        /**
         * Only required fields reach simpleStringValidationisValid, so an optional field keeps
         * whatever isInvalid flag it already had. The section comes from identifiersIndex.value(),
         * and message is used as a string resource id.
         */
        fun validate(
            dataField: DataField<String>,
            validationResult: ValidationInfo,
            message: Int,
            identifiersIndex: SectionIndex,
            context: Context
        ) {
            if (dataField.isRequired && !simpleStringValidationisValid(dataField)) {
                validationResult.update(
                    message,
                    identifiersIndex.value(),
                    context
                )
            }
        }

        /**
         * The whole address is always checked; its parts, the phones, the email and the preferred
         * method are checked only when info.isParent() is true, so for a parent both the
         * whole-address check and the per-part checks run on the same address and each may report.
         */
        fun validateMyIdentityContactDetails(
            info: MyIdentityInfoModel,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            val myContactInfo: MyIdContactDetails = info.contactInfo

            validateFullAddress(
                myContactInfo.address,
                validationResult,
                R.string.validation_enter_contact_address,
                sectionIndex,
                context
            )

            if (info.isParent()) {
                validateNotEmpty(
                    myContactInfo.address.value.street,
                    validationResult,
                    R.string.validation_enter_contact_street,
                    sectionIndex,
                    context
                )

                validateNotEmpty(
                    myContactInfo.address.value.suburb,
                    validationResult,
                    R.string.validation_enter_contact_suburb,
                    sectionIndex,
                    context
                )

                validateNotEmpty(
                    myContactInfo.address.value.state,
                    validationResult,
                    R.string.validation_enter_contact_state,
                    sectionIndex,
                    context
                )

                validateNotEmpty(
                    myContactInfo.address.value.postcode,
                    validationResult,
                    R.string.validation_enter_contact_postcode,
                    sectionIndex,
                    context
                )

                // These phones are PhoneInfo fields, so only their number decides, through
                // validateNotEmptyPhone.
                validateNotEmptyPhone(
                    myContactInfo.homePhone,
                    validationResult,
                    R.string.validation_enter_phone_home_contact,
                    sectionIndex,
                    context
                )

                validateNotEmptyPhone(
                    myContactInfo.workPhone,
                    validationResult,
                    R.string.validation_enter_phone_work_contact,
                    sectionIndex,
                    context
                )

                validateNotEmptyPhone(
                    myContactInfo.mobilePhone,
                    validationResult,
                    R.string.validation_enter_phone_mobile_contact,
                    sectionIndex,
                    context
                )

                validateNotEmpty(
                    myContactInfo.email,
                    validationResult,
                    R.string.validation_enter_email_contact,
                    sectionIndex,
                    context
                )

                validateNotEmpty(
                    myContactInfo.preferredMethod,
                    validationResult,
                    R.string.validation_enter_preferred_method_of_contact,
                    sectionIndex,
                    context
                )
            }
        }

        fun validateMyHeritageInfo(
            heritageInfoModel: MyIdentityHeritageInfo,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            // country of birth
            validateNotEmpty(
                heritageInfoModel.birthCountry,
                validationResult,
                R.string.validation_enter_country_of_birth,
                sectionIndex,
                context
            )

            // background
            validateNotEmpty(
                heritageInfoModel.background,
                validationResult,
                R.string.validation_enter_background,
                sectionIndex,
                context
            )

            // languages (a number of languages)
            heritageInfoModel.languages.isInvalid =
                when {
                    // Only a required languages field is judged, by atLeastOneLanguageIsFilled on
                    // the whole model; an optional one has its flag forced to false, clearing any
                    // earlier error.
                    heritageInfoModel.languages.isRequired -> !heritageInfoModel.atLeastOneLanguageIsFilled()
                    else -> false
                }
            // Reads back the flag just written, following the same write-then-report pattern as
            // the extension checks.
            if (heritageInfoModel.languages.isInvalid)
                validationResult.update(
                    R.string.validation_enter_languages,
                    sectionIndex,
                    context
                )

            // indigenous status
            validateNotEmpty(
                heritageInfoModel.indigenousStatus,
                validationResult,
                R.string.validation_enter_indigenous_status,
                sectionIndex,
                context
            )

            // other aspects
            validateNotNull(
                heritageInfoModel.otherAspects,
                validationResult,
                R.string.validation_enter_other_aspects_of_background,
                sectionIndex,
                context
            )
        }

        /**
         * Four blank checks under one section index; start and end times are compared only for
         * presence.
         */
        fun validateMyWorkInfo(
            myWorkInfoModel: MyIdWorkInfo,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            validateNotEmpty(
                myWorkInfoModel.placeOfWork,
                validationResult,
                R.string.validation_enter_pow,
                sectionIndex,
                context
            )

            validateNotEmpty(
                myWorkInfoModel.occupation,
                validationResult,
                R.string.validation_enter_occupation,
                sectionIndex,
                context
            )

            validateNotEmpty(
                myWorkInfoModel.startTime,
                validationResult,
                R.string.validation_enter_work_start_time,
                sectionIndex,
                context
            )

            validateNotEmpty(
                myWorkInfoModel.endTime,
                validationResult,
                R.string.validation_enter_work_end_time,
                sectionIndex,
                context
            )
        }

        /**
         * The crnPoi value's description decides: blank fails when required, and when not required
         * the flag is forced to false.
         */
        fun validateCrn(
            myIdentityInfoModel: MyIdentityInfoModel,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            myIdentityInfoModel.crnPoi.isInvalid =
                when (myIdentityInfoModel.crnPoi.isRequired) {
                    true -> myIdentityInfoModel.crnPoi.value.description.isBlank()
                    else -> false
                }
            if (myIdentityInfoModel.crnPoi.isInvalid)
                validationResult.update(
                    R.string.validation_crn,
                    sectionIndex,
                    context
                )
        }

        /**
         * Only a null status on dataOther fails; false counts as answered, and an optional field
         * has its flag forced to false.
         */
        fun validateRoutines(
            myIdRoutinesModel: MyIdRoutinesModel,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            myIdRoutinesModel.dataOther.isInvalid =
                when (myIdRoutinesModel.dataOther.isRequired) {
                    true -> myIdRoutinesModel.dataOther.value.status == null
                    else -> false
                }
            if (myIdRoutinesModel.dataOther.isInvalid)
                validationResult.update(
                    R.string.validation_routines,
                    sectionIndex,
                    context
                )
        }

        /**
         * Each group reports under its own section index, so messages land on the right
         * subsection. The court order details, legal custody and both parents' access and notes
         * are checked only when the court order answer is true.
         */
        fun validateMyWelfare(
            myWelfareInfoModel: MyWelfareInfoModel,
            validationResult: ValidationInfo,
            familyStatusIndex: Int,
            courtOrdersIndex: Int,
            mainParentIndex: Int,
            secondParentIndex: Int,
            legalCustodyIndex: Int,
            otherCourtOrdersIndex: Int,
            context: Context
        ) {
            validateNotEmpty(
                myWelfareInfoModel.familyStatus,
                validationResult,
                R.string.validation_family_status,
                familyStatusIndex,
                context
            )

            validateNotNull(
                myWelfareInfoModel.courtOrderInfo.status,
                validationResult,
                R.string.validation_court_orders,
                courtOrdersIndex,
                context
            )

            // status is a nullable Boolean, so == true is needed: null, which the check above may
            // have reported, and false both skip the details.
            if (myWelfareInfoModel.courtOrderInfo.status.value == true) {
                // The attachment counts as present when the comment's id is non-blank.
                validateNotEmpty(
                    myWelfareInfoModel.courtOrderInfo.comment.value.id,
                    validationResult,
                    R.string.validation_court_orders_attachment,
                    courtOrdersIndex,
                    context
                )

                validateNotEmpty(
                    myWelfareInfoModel.courtOrderInfo.comment.value.text,
                    validationResult,
                    R.string.validation_court_orders_text_comment,
                    courtOrdersIndex,
                    context
                )

                // Legal custody and both parents' details sit inside this branch, so they are
                // required only while the court order answer is true, yet they report under their
                // own indexes.
                validateNotEmpty(
                    myWelfareInfoModel.legalCustody,
                    validationResult,
                    R.string.validation_legal_custody,
                    legalCustodyIndex,
                    context
                )

                validateNotEmpty(
                    myWelfareInfoModel.parentMainInfo.access,
                    validationResult,
                    R.string.validation_main_parent_status,
                    mainParentIndex,
                    context
                )

                validateNotEmpty(
                    myWelfareInfoModel.parentMainInfo.comment,
                    validationResult,
                    R.string.validation_main_parent_note,
                    mainParentIndex,
                    context
                )

                validateNotEmpty(
                    myWelfareInfoModel.parentSecondInfo.access,
                    validationResult,
                    R.string.validation_second_parent_status,
                    secondParentIndex,
                    context
                )

                validateNotEmpty(
                    myWelfareInfoModel.parentSecondInfo.comment,
                    validationResult,
                    R.string.validation_second_parent_note,
                    secondParentIndex,
                    context
                )
            }

            validateNotNull(
                myWelfareInfoModel.otherCourtOrderInfo.status,
                validationResult,
                R.string.validation_other_court_orders,
                otherCourtOrdersIndex,
                context
            )

            // Same gating as the court orders branch, for the other court orders; only the
            // attachment id and text are checked here.
            if (myWelfareInfoModel.otherCourtOrderInfo.status.value == true) {
                validateNotEmpty(
                    myWelfareInfoModel.otherCourtOrderInfo.comment.value.id,
                    validationResult,
                    R.string.validation_other_court_orders_attachment,
                    otherCourtOrdersIndex,
                    context
                )

                validateNotEmpty(
                    myWelfareInfoModel.otherCourtOrderInfo.comment.value.text,
                    validationResult,
                    R.string.validation_other_court_orders_text_comment,
                    otherCourtOrdersIndex,
                    context
                )
            }
        }

        /**
         * The relationship message is placed at relationshipIndex.value() plus the index of the
         * first invalid member, e.g. value() 3 and member 2 give section 5; identifier and contact
         * checks follow under their own indexes.
         */
        fun validateEmergencyContact(
            info: MyWorldEditModel,
            validationResult: ValidationInfo,
            relationshipIndex: SectionIndex,
            identityIndex: Int,
            contactIndex: Int,
            context: Context
        ) {
            val invalidRelationIndex = info.firstInvalidRelationshipMembersIndex
            // Null means no member failed, so nothing is reported; when members fail, only the
            // first one gets a message.
            if (invalidRelationIndex != null) {
                validationResult.update(
                    R.string.validation_relationship_to_child,
                    relationshipIndex.value() + invalidRelationIndex,
                    context
                )
            }

            validateEmergencyContactIdentifiers(
                info.details,
                validationResult,
                identityIndex,
                context
            )

            validateEmergencyContactContactInfo(
                info.details.contactInfo,
                validationResult,
                contactIndex,
                context
            )
        }

        /**
         * Only the three name fields are checked; lastName reports the family name message.
         */
        private fun validateEmergencyContactIdentifiers(
            emergencyContactModel: MyWorldEmergencyContact,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            validateNotEmpty(
                emergencyContactModel.identifier.firstName,
                validationResult,
                R.string.validation_enter_first_name,
                sectionIndex,
                context
            )

            validateNotEmpty(
                emergencyContactModel.identifier.middleName,
                validationResult,
                R.string.validation_enter_middle_name,
                sectionIndex,
                context
            )

            validateNotEmpty(
                emergencyContactModel.identifier.lastName,
                validationResult,
                R.string.validation_enter_family_name,
                sectionIndex,
                context
            )
        }

        /**
         * These phones are plain string fields, so the blank check applies here rather than the
         * PhoneInfo number check used for the child's own contact details.
         */
        private fun validateEmergencyContactContactInfo(
            contactInfo: MyWorldContactDetails,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            validateNotEmpty(
                contactInfo.address.street,
                validationResult,
                R.string.validation_enter_contact_street,
                sectionIndex,
                context
            )

            validateNotEmpty(
                contactInfo.homePhone,
                validationResult,
                R.string.validation_enter_phone_home_contact,
                sectionIndex,
                context
            )

            validateNotEmpty(
                contactInfo.workPhone,
                validationResult,
                R.string.validation_enter_phone_work_contact,
                sectionIndex,
                context
            )

            validateNotEmpty(
                contactInfo.mobilePhone,
                validationResult,
                R.string.validation_enter_phone_mobile_contact,
                sectionIndex,
                context
            )
        }

        /**
         * The fund name is checked only when the private health cover answer is true; null or
         * false skips it.
         */
        fun validateMyHealthGeneralInfo(
            myHealthModel: MhGeneralInfoModel,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            validateNotNull(
                myHealthModel.privateHealthStatus,
                validationResult,
                R.string.validation_mh_private_health_cover_status,
                sectionIndex,
                context
            )

            if (myHealthModel.privateHealthStatus.value == true)
                validateNotEmpty(
                    myHealthModel.privateHealthFund,
                    validationResult,
                    R.string.validation_mh_private_health_cover,
                    sectionIndex,
                    context
                )
        }

        fun validateMyHealthMedicareInfo(
            myHealthModel: MedicareInfoEditModel,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            // Here we will try to validate only the most top level fields: Medicare Card
            // Number & Related Attachment.
            validateNotEmpty(
                myHealthModel.number,
                validationResult,
                R.string.validation_mh_medicare_number,
                sectionIndex,
                context
            )

            // The Medicare attachment counts as present when the comment's id is non-blank.
            validateNotEmpty(
                myHealthModel.comment.id,
                validationResult,
                R.string.validation_mh_medicare_attach,
                sectionIndex,
                context
            )
        }

        /**
         * Each service gets its own section index counting up from sectionIndex, e.g. three
         * services starting at 4 report under 4, 5 and 6; an empty list reports nothing.
         */
        fun validateMyHealthServiceList(
            myHealthServices: List<MhServiceEdit>,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            for ((index, myHealthService) in myHealthServices.withIndex()) {
                validateMyHealthService(myHealthService, validationResult, sectionIndex + index, context)
            }
        }

        /**
         * Looks up a display string for the service type once and formats it into each message,
         * passing the ready text through the String overload; all four checks share one section
         * index.
         */
        private fun validateMyHealthService(
            myHealthService: MhServiceEdit,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            val healthService = HealthServiceMap.getInstance(context).getStringKeyParam(myHealthService.type)

            //Name
            validateNotEmpty(
                myHealthService.name,
                validationResult,
                sectionIndex,
                context.getString(R.string.validation_mh_enter_service_name, healthService)
            )

            //Name of doctor/specialist
            validateNotEmpty(
                myHealthService.firstName,
                validationResult,
                sectionIndex,
                context.getString(R.string.validation_mh_enter_service_doctor_name, healthService)
            )

            //Address
            validateNotEmpty(
                myHealthService.address.street,
                validationResult,
                sectionIndex,
                context.getString(R.string.validation_mh_enter_service_address_street, healthService)
            )

            //Contact number
            validateNotEmpty(
                myHealthService.phone,
                validationResult,
                sectionIndex,
                context.getString(R.string.validation_mh_enter_service_phone, healthService)
            )
        }

        fun validateMyHealthMedicalConditions(
            myHealthMedicalConditions: CiMedicalCondition,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            // A false top-level status clears the allergies flag and skips every check; a null
            // status carries on, so operations and allergies are still checked when the top
            // question is unanswered.
            val regularMedication = myHealthMedicalConditions.status
            if (regularMedication == false) {
                myHealthMedicalConditions.allergies.isInvalid = false
                return
            }

            validateStatus(
                myHealthMedicalConditions.medicalOperations,
                validationResult,
                sectionIndex,
                context,
                R.string.validation_mh_medical_conditions_operations
            )

            // The operations plan is checked only once operations is answered true.
            if (myHealthMedicalConditions.medicalOperations.value.status == true) {
                validateStatus(
                    myHealthMedicalConditions.medicalOperationsPlan,
                    validationResult,
                    sectionIndex,
                    context,
                    R.string.validation_mh_medical_conditions_operations_plan
                )
            }

            // Required allergies fail when either their own enabled answer or the top-level status
            // is null; e.g. enabled true with status null still fails.
            myHealthMedicalConditions.allergies.isInvalid =
                when (myHealthMedicalConditions.allergies.isRequired) {
                    true -> myHealthMedicalConditions.allergies.value.enabled == null || myHealthMedicalConditions.status == null
                    else -> false
                }

            if (myHealthMedicalConditions.allergies.isInvalid) {
                if (myHealthMedicalConditions.status == null) {
                    validationResult.update(
                        R.string.validation_mh_medical_conditions_allergies,
                        sectionIndex,
                        context
                    )
                } else {
                    validationResult.update(
                        R.string.validation_mh_medical_conditions_allergies,
                        sectionIndex,
                        context
                    )
                }
            } else {
                // The detail checks run only when allergies passed and enabled is true: the
                // allergy plan, the food allergy plan, the notes and the attachment.
                if (myHealthMedicalConditions.allergies.value.enabled == true) {
                    validateStatus(
                        myHealthMedicalConditions.allergiesPlan,
                        validationResult,
                        sectionIndex,
                        context,
                        R.string.validation_mh_medical_conditions_allergies_plan
                    )

                    validateStatus(
                        myHealthMedicalConditions.foodAllergiesPlan,
                        validationResult,
                        sectionIndex,
                        context,
                        R.string.validation_mh_medical_conditions_food_allergies_plan
                    )

                    validateNotEmpty(
                        myHealthMedicalConditions.allergies.value.description,
                        validationResult,
                        R.string.validation_mh_medical_conditions_allergies_notes,
                        sectionIndex,
                        context
                    )

                    // validateHasAttachment looks only at the first comment in the list; see
                    // isInvalidEmpty.
                    validateHasAttachment(
                        myHealthMedicalConditions.allergies.value.commentsField,
                        validationResult,
                        R.string.validation_mh_medical_conditions_allergies_attach,
                        sectionIndex,
                        context
                    )
                }
            }
        }

        fun validateMyHealthMedication(
            model: MhEditMedicationsData,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context,
        ) {

            // The flag is recomputed on every call; the branches below may set it to true again
            // for a true answer.
            model.regularMedication.isInvalid =
                when (model.regularMedication.isRequired) {
                    true -> (model.regularMedication.value.status == null)
                    else -> false
                }
            // Unfilled entries are tested before emptiness, so a list with an incomplete entry
            // gets the label message and only a list with no entries gets the empty message; an
            // answer of false passes with no message.
            if (model.regularMedication.isInvalid) {
                validationResult.update(
                    R.string.validation_mh_medication_regular,
                    sectionIndex,
                    context,
                )

            } else if (model.regularMedication.value.status == true) {
                if (model.regularMedication.value.hasUnfilledMedications()) {
                    model.regularMedication.isInvalid = true
                    validationResult.update(
                        R.string.validation_mh_medication_regular_label,
                        sectionIndex,
                        context,
                    )
                } else if (model.regularMedication.value.medicationsList.isEmpty()) {
                    model.regularMedication.isInvalid = true
                    validationResult.update(
                        R.string.validation_mh_medication_regular_empty,
                        sectionIndex,
                        context,
                    )
                }
            }
        }

        /**
         * hasAsthma is checked for null first; the plan status is checked only when hasAsthma is
         * true, and the plan attachment only when newPlanInfo.status is true.
         */
        fun validateMyHealthAsthmaTopSection(
            info: AsthmaInfo,
            result: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            validateNotNull(
                info.hasAsthma,
                result,
                R.string.validation_mh_asthma,
                sectionIndex,
                context
            )

            if (info.hasAsthma.value == true) {
                validateNotNull(
                    info.newPlanInfo.statusData,
                    result,
                    R.string.validation_mh_asthma_medical_plan,
                    sectionIndex,
                    context
                )

                // Reads newPlanInfo.status, not the statusData field checked just above.
                if (info.newPlanInfo.status == true) {
                    validateHasAttachment(
                        info.newPlanInfo.multipleComments,
                        result,
                        R.string.validation_mh_asthma_medical_plan_attachment,
                        sectionIndex,
                        context
                    )
                }
            }
        }

        /**
         * Reads the same hasAsthma answer that the top section validates but does not check it
         * itself, so nothing is reported here when it is null or false.
         */
        fun validateMyHealthAsthmaBottomSection(
            info: AsthmaInfo,
            result: ValidationInfo,
            sectionIndex: Int,
            context: Context
        ) {
            if (info.hasAsthma.value == true) {
                validateNotNull(
                    info.nextCheckup,
                    result,
                    R.string.validation_mh_asthma_checkout_due,
                    sectionIndex,
                    context
                )

                validateNotNull(
                    info.takeMedications,
                    result,
                    R.string.validation_mh_asthma_medications,
                    sectionIndex,
                    context
                )

                // The medications comment text is required only when takeMedications is true.
                if (info.takeMedications.value == true) {
                    validateNotEmpty(
                        info.takeMedicationComment.text,
                        result,
                        R.string.validation_mh_asthma_medications_comment,
                        sectionIndex,
                        context
                    )
                }
            }
        }

        /**
         * Reports only when both the non-regular status and the model's own status are true and an
         * entry is unfilled; no isInvalid flag is set here.
         */
        fun validateMyHealthNonRegularMedication(
            model: MhEditMedicationsData,
            validationResult: ValidationInfo,
            sectionIndex: Int,
            context: Context,
        ) {
            if (model.nonRegularMedication.status == true && model.status == true) {
                if (model.nonRegularMedication.hasUnfilledMedications()) {
                    validationResult.update(
                        R.string.validation_mh_medication_non_regular_label,
                        sectionIndex,
                        context,
                    )
                }
            }
        }

        fun validateMyHealthBehaviourInfo(
            info: MyHealthModelEdit,
            validationResult: ValidationInfo,
            behaviourSectionIndex: Int,
            familySectionIndex: Int,
            context: Context,
        ) {
            // An optional behaviour field returns before anything else, so the parent disability
            // and single parent checks are skipped too.
            if (!info.behaviourInfo.isRequired) return

            // A missing answer marks the field invalid and stops, so the item and family checks do
            // not run.
            if (info.behaviourInfo.value.behaviourStatus == null) {
                info.behaviourInfo.isInvalid = true
                val message = context.getString(R.string.validation_behaviour_section_has_mandatory_fields)
                validationResult.update(
                    message,
                    behaviourSectionIndex
                )
                return
            }

            // A false answer also marks the field invalid, with a different message, and stops
            // there, so only a true answer reaches the item and family checks.
            if (info.behaviourInfo.value.behaviourStatus == false) {
                info.behaviourInfo.isInvalid = true
                val message = context.getString(R.string.validation_behaviour_section_has_mandatory_fields_disabled)
                validationResult.update(
                    message,
                    behaviourSectionIndex
                )
                return
            }

            // Cleared before the item checks, which flag the items themselves rather than this
            // field.
            info.behaviourInfo.isInvalid = false

            // Resolves to the private overload below, which takes the DataField itself and reports
            // without a Context.
            validateMyHealthBehaviourInfo(info.behaviourInfo, validationResult, behaviourSectionIndex)

            // Family questions report under familySectionIndex and run only after a true behaviour
            // answer.
            validateMedInfoStatus(
                info.parentDisability,
                validationResult,
                familySectionIndex,
                context,
                R.string.validation_mh_parent_disability
            )

            validateMedInfoStatus(
                info.singleParent,
                validationResult,
                familySectionIndex,
                context,
                R.string.validation_mh_single_parent
            )
        }

        /**
         * Checks each behaviour item in turn and reports each failing one separately, all under
         * one section index.
         */
        private fun validateMyHealthBehaviourInfo(
            model: DataField<MhBehaviourInfoModel>,
            validationResult: ValidationInfo,
            sectionIndex: Int
        ) {
            for (field in model.value.behaviourItems) {
                // Items that carry field info take their label from the nested field, and other
                // items use their own label.
                val label = when (field) {
                    is MedicalInfoModelWithFieldInfo -> field.field.label
                    else -> field.label
                }
                // Refreshes the item's status flag first, so the isInvalid read next reflects the
                // current answer.
                field.updateStatusDataValidStatus()
                if (field.statusData.isInvalid)
                    // The message is built from the label, not from resources: "?" is removed and
                    // the text lowercased with Locale.ROOT so the result does not depend on the
                    // device locale, e.g. "Has Seizures?" gives "Enter has seizures".
                    validationResult.update(
                        "Enter ${label
                            .replace("?", "")
                            .lowercase(Locale.ROOT)
                        }",
                        sectionIndex
                    )
            }
        }

        private fun <T> resetToDefault(dataModel: DataField<T>) {
            dataModel.isInvalid = false
            dataModel.isRequired = false
        }

        /**
         * Sets the flag regardless of isRequired and returns its opposite, e.g. "  " sets it to
         * true and returns false, while "a" sets it to false and returns true.
         */
        fun simpleStringValidationisValid(dataModel: DataField<String>): Boolean {
            if (dataModel.value.isBlank()) {
                dataModel.isInvalid = true
                return false
            } else {
                dataModel.isInvalid = false
            }

            return true
        }

        /**
         * An exact, case-sensitive match, e.g. "gender" in a set holding "gender" gives true, and
         * "Gender" gives false.
         */
        fun isRequired(requiredFields: Set<String>, prop: String): Boolean {
            return requiredFields.contains(prop)
        }

    }

}
