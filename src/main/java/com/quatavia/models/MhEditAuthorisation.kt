/*
 * Turns an authorisation DTO into display rows for the authorisations section. The constructor
 * parses each status into models with empty labels. `fillLabels` writes localized text into those
 * same objects and into each service record, and `buildAuthorisationData` assembles the ordered
 * row list. Status models and the general record row are held by reference, so later labels still
 * show. Per-service rows copy their label strings when built, so `fillLabels` must run before
 * `buildAuthorisationData`.
 */
package com.quatavia.models

import android.content.Context
import com.quatavia.R
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.network.dto.MhAuthorisationInfoDto
import com.quatavia.singleton.DividerMarginValuesManager
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.ProfileParserUtil

/**
 * My Health - Authorisations section.
 */
class MhEditAuthorisation (dto: MhAuthorisationInfoDto) {
    val ambulanceSubscriptionStatus: MedicalInfoModel
    // Raw child health record status
    private val childHealthRecord: Boolean?
    // List of service-specific child health records
    private val childHealthRecordServices: List<MhChildHealthRecordModel>
    val selfAdminStatus: MedicalInfoModel
    val medicalTreatmentStatus: MedicalInfoModel
    val transportationStatus: MedicalInfoModel
    private val childHealthRecordRecyclerViewInfo: StatusWithCheckMarkData

    val itemsList: List<Any>

    init {
        // Each status row starts with an empty label and no comments. `fillLabels` writes the
        // label into this same object, so rows already placed in a list pick it up.
        ambulanceSubscriptionStatus = MedicalInfoModel(
            "", ProfileParserUtil.parseStatus(dto.ambulanceSubscription), emptyList()
        )
        // Only this field goes through `parseSoAAsString` before `parseStatus`; a null
        // `childHealthRecord` passes null on to `parseStatus`.
        childHealthRecord = ProfileParserUtil.parseStatus(dto.childHealthRecord?.parseSoAAsString())
        childHealthRecordServices = ProfileParserUtil.parseHealthRecordServices(dto.childHealthRecordsServices)
        selfAdminStatus = MedicalInfoModel(
            "", ProfileParserUtil.parseStatus(dto.selfAdmin), emptyList()
        )
        medicalTreatmentStatus = MedicalInfoModel(
            "", ProfileParserUtil.parseStatus(dto.medicalTreatment), emptyList()
        )
        transportationStatus = MedicalInfoModel(
            "", ProfileParserUtil.parseStatus(dto.transportation), emptyList()
        )
        // Starts with a resource-id label, which `fillLabels` replaces with a formatted string
        // that includes the child's name.
        childHealthRecordRecyclerViewInfo = StatusWithCheckMarkData(
            childHealthRecord,
            SingleLineLabel(R.string.profile_authorisations_child_health_record_default)
        )
        // A fixed five-entry list that holds the single general child health record row; unlike
        // `buildAuthorisationData`, it never expands into per-service rows.
        itemsList =
            listOf(ambulanceSubscriptionStatus, childHealthRecordRecyclerViewInfo, selfAdminStatus, medicalTreatmentStatus, transportationStatus)
    }


    fun fillLabels(context: Context, childName: String) {
        ambulanceSubscriptionStatus.label = context.getString(R.string.profile_ambulance_subscription)


        val childHealthRecordLabel =
            context.getString(R.string.profile_authorisations_child_health_record, childName)
        childHealthRecordRecyclerViewInfo.labelInfo = SingleLineLabel(null, childHealthRecordLabel)

        selfAdminStatus.label = context.getString(R.string.profile_self_admin)
        medicalTreatmentStatus.label = context.getString(R.string.profile_seek_medical_treatment)
        transportationStatus.label = context.getString(R.string.profile_seek_transportation)
        
        // Set labels for health record services
        childHealthRecordServices.forEach { model ->
            model.childNameLabel = context.getString(R.string.profile_authorisations_child_health_record, childName)
            // These strings are copied into new label objects when `buildAuthorisationData` runs.
            // If `fillLabels` has not run by then, per-service rows keep empty text.
            model.serviceNameLabel = context.getString(R.string.profile_authorisations_child_health_record_subtitle, model.serviceName)
        }
    }

    private fun addChildHealthRecordsGeneral(
        itemToAdd: MutableList<Any?>,
        marginValuesManager: DividerMarginValuesManager
    ) {
        // The shared `childHealthRecordRecyclerViewInfo` object is wrapped by reference, with its
        // own view-type code and padding, so a later `fillLabels` call still changes its label.
        itemToAdd.add(
            BaseRecyclerModel(
                childHealthRecordRecyclerViewInfo,
                1012,
                null,
                PaddingInfo(
                    marginValuesManager.defaultMargin,
                    marginValuesManager.defaultMarginClose,
                    marginValuesManager.defaultMargin,
                    0
                )
            )
        )
    }

    /**
     * Adds one child health record item per service.
     */
    private fun addChildHealthRecordsByServices(
        itemToAdd: MutableList<Any?>,
        marginValuesManager: DividerMarginValuesManager
    ) {
        // Each service gets a fresh two-line row, with the child label as the first line and the
        // service label as the second. It uses half-margin spacing instead of the close margin
        // used by the general row.
        childHealthRecordServices.forEach { service ->
            itemToAdd.add(
                BaseRecyclerModel(
                    Status2LinesText(
                        service.status,
                        TwoLinesInfo(
                            SingleLineLabel(null, service.childNameLabel),
                            SingleLineLabel(null, service.serviceNameLabel)
                        )
                    ),
                    1015,
                    null,
                    PaddingInfo(
                        marginValuesManager.defaultMargin,
                        marginValuesManager.defaultMarginHalf,
                        marginValuesManager.defaultMargin,
                        0
                    )
                )
            )
        }
    }

    /**
     * The order is ambulance, child health record, self administration, medical treatment,
     * transportation. For example, three services give 1 + 3 + 3 = 7 entries, and no services give
     * 5. The four status models are added unwrapped, unlike the child health record rows.
     */
    fun buildAuthorisationData(marginValuesManager: DividerMarginValuesManager): List<Any?> {
        val itemToAdd = mutableListOf<Any?>()
        itemToAdd.add(ambulanceSubscriptionStatus)
        
        // Add child health record data based on service-level information
        if (childHealthRecordServices.isEmpty()) {
            // Fallback to general case when no service-level data exists
            addChildHealthRecordsGeneral(itemToAdd, marginValuesManager)
        } else {
            // Show multiple items when service-level data exists
            addChildHealthRecordsByServices(itemToAdd, marginValuesManager)
        }
        
        itemToAdd.add(selfAdminStatus)
        itemToAdd.add(medicalTreatmentStatus)
        itemToAdd.add(transportationStatus)
        return itemToAdd
    }


    /**
     * Wraps any value with view-type code 16 and leaves the other constructor arguments at their
     * defaults.
     */
    fun defaultItem(info: Any): BaseRecyclerModel<Any> {
        return BaseRecyclerModel(info, 16)
    }
}
