/*
 * Builds a member's health profile from network DTOs and turns its sections into display rows for
 * lists. The companion factory maps each DTO into its section model, and the instance methods read
 * those models to produce MedicalInfoModel items or BaseRecyclerModel wrappers, labelled from
 * string resources through the passed Context. Most builders skip an entry whose status is null,
 * so only answered questions become rows. The methods only read the held fields and their
 * arguments and change no state, so they can be called in any order and repeatedly.
 */
package com.quatavia.models

import android.content.Context
import com.google.gson.JsonObject
import com.quatavia.R
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.network.MemberType
import com.quatavia.network.dto.MhAnaphylaxisInfoDto
import com.quatavia.network.dto.MhAsthmaDto
import com.quatavia.network.dto.MhAuthorisationInfoDto
import com.quatavia.network.dto.MhBehaviourDto
import com.quatavia.network.dto.MhDietRequirementsDto
import com.quatavia.network.dto.MhGeneralInfoDto
import com.quatavia.network.dto.MhImmunisation
import com.quatavia.network.dto.MhMedicareInfoDto
import com.quatavia.network.dto.MhMedicationsDto
import com.quatavia.singleton.DividerMarginValuesManager
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.ProfileParserUtil

/**
 * Immutable snapshot of one member's health sections; the medical condition may be null, and
 * memberType decides isChild.
 */
data class MyHealthModel(
    val generalInfo: MhGeneralInfoModel,
    val medicareInfo: MedicareInfoModel,
    val authorisationInfo: MhAuthotisationInfoModel,
    val anaphylaxisInfo: MhAnaphylaxisInfoModel,
    val medicationsInfo: MhEditMedicationsData,
    val medicalCondition: CiMedicalCondition?,
    val dietInfo: CommentsData,
    val immunisationInfo: CommentsData,
    val behaviourInfo: MhBehaviourInfoModel,
    val asthmaInfo: AsthmaInfo,
    val healthServices: List<CiHealthServiceModel>,
    val memberType: MemberType
) {

    companion object {

        /**
         * Maps every DTO in one pass. A null Medicare number becomes an empty string, diet data is
         * parsed as status plus comments plus share flag, and immunisation status and comments are
         * parsed separately into a CommentsData. Medical conditions and health services are stored
         * as passed.
         */
        fun from(
            dtoGeneralInfo: MhGeneralInfoDto,
            dtoMedicare: MhMedicareInfoDto,
            dtoAuthorisationInfo: MhAuthorisationInfoDto,
            dtoAnaphylaxisInfo: MhAnaphylaxisInfoDto,
            dtoMedications: MhMedicationsDto,
            medicalConditions: CiMedicalCondition?,
            dtoDietRequirements: MhDietRequirementsDto,
            dtoBehaviourInfo: MhBehaviourDto,
            dtoImmunisation: MhImmunisation,
            dtoAsthma: MhAsthmaDto,
            healthServices: List<CiHealthServiceModel>,
            memberType: MemberType,
            rootJsonObject: JsonObject
        ): MyHealthModel =
            MyHealthModel(
                generalInfo = MhGeneralInfoModel.from(dtoGeneralInfo, emptySet()),
                medicareInfo = MedicareInfoModel(
                    number = dtoMedicare.number.parseSoAAsString() ?: "",
                    comments = ProfileParserUtil.parseCommentsList(dtoMedicare.comments)
                ),
                authorisationInfo = MhAuthotisationInfoModel(dtoAuthorisationInfo),
                anaphylaxisInfo = MhAnaphylaxisInfoModel.from(dtoAnaphylaxisInfo),
                medicationsInfo = MhEditMedicationsData(dtoMedications),
                medicalCondition = medicalConditions,
                dietInfo = ProfileParserUtil.parseCommentsData(
                    dtoDietRequirements.status,
                    dtoDietRequirements.comments,
                    dtoDietRequirements.shareComments
                ),
                immunisationInfo = CommentsData(
                    ProfileParserUtil.parseStatus(dtoImmunisation.immunisationStatus),
                    ProfileParserUtil.parseCommentsList(dtoImmunisation.immunisationComments),
                ),
                behaviourInfo = MhBehaviourInfoModel.from(dtoBehaviourInfo, false, rootJsonObject),
                asthmaInfo = AsthmaInfo(dtoAsthma),
                healthServices = healthServices,
                memberType = memberType
            )
    }

    // Functions

    fun isChild(): Boolean = memberType == MemberType.CHILD

    /**
     * True when an immunisation status is set, or when the first comment has an attachment; later
     * comments are not checked. With a null status and no comments, firstOrNull gives null, null
     * == true is false, so the result is false.
     */
    fun hasImmunisationData(): Boolean =
        immunisationInfo.status != null || immunisationInfo.comments.firstOrNull()?.hasAttachment() == true

    /**
     * The label template takes childName; status and comments come straight from the immunisation
     * section, even when both are empty.
     */
    fun buildImmunisationItem(childName: String, context: Context): MedicalInfoModel =
        MedicalInfoModel(
            label = context.getString(R.string.profile_is_immunised_template, childName),
            status = immunisationInfo.status,
            originComments = immunisationInfo.comments
        )

    /**
     * Keeps the original order and drops services whose hasDisplayData is false; an empty list
     * gives an empty list.
     */
    fun getFilledServices(): List<CiHealthServiceModel> =
        healthServices.filter { it.hasDisplayData() }

    /**
     * Adds exactly one checkmark row for the child health record, used when no per-service records
     * exist.
     */
    private fun addChildHealthRecordsGeneral(
        result: MutableList<Any>,
        context: Context,
        childName: String,
        marginValuesManager: DividerMarginValuesManager
    ) {
        // Margins use defaultMargin in the first and third slots, defaultMarginClose in the
        // second, and zero in the last.
        result.add(
            BaseRecyclerModel<StatusWithCheckMarkData>(
                data = StatusWithCheckMarkData(
                    status = authorisationInfo.childHealthRecord,
                    labelInfo = SingleLineLabel(null, context.getString(R.string.profile_authorisations_child_health_record, childName))
                ),
                listItemType = MultiSectionAdapterWithDefinedHolders.TYPE_STATUS_WITH_CHECK_MARK_RIGHT,
                margins = PaddingInfo(
                    marginValuesManager.defaultMargin,
                    marginValuesManager.defaultMarginClose,
                    marginValuesManager.defaultMargin,
                    0
                )
            )
        )
    }

    /**
     * Adds one boxed two-line row per service, in list order, with the service name in the
     * subtitle.
     */
    private fun addChildHealthRecordsByServices(
        result: MutableList<Any>,
        context: Context,
        childName: String,
        marginValuesManager: DividerMarginValuesManager
    ) {
        // Every row shares the same title and differs only in status and subtitle; second-slot
        // margin is defaultMarginHalf rather than the close margin used by the general row.
        result.addAll(authorisationInfo.childHealthRecordsServices.map {
            BaseRecyclerModel<Status2LinesText>(
                data = Status2LinesText(
                    status = it.status,
                    labelInfo = TwoLinesInfo(
                        title = SingleLineLabel(null, context.getString(R.string.profile_authorisations_child_health_record, childName)),
                        subtitle = SingleLineLabel(null, context.getString(R.string.profile_authorisations_child_health_record_subtitle, it.serviceName))
                    )
                ),
                listItemType = MultiSectionAdapterWithDefinedHolders.TYPE_STATUS_2_LINES_TEXT_IN_BOX,
                margins = PaddingInfo(
                    marginValuesManager.defaultMargin,
                    marginValuesManager.defaultMarginHalf,
                    marginValuesManager.defaultMargin,
                    0
                )
            )
        })
    }

    /**
     * Returns a mixed list of MedicalInfoModel and BaseRecyclerModel items in a fixed order:
     * ambulance, child health record, self-administration, medical treatment, transportation.
     * Callers must handle both item types.
     */
    fun buildAuthorisationData(
        context: Context,
        childName: String,
        marginValuesManager: DividerMarginValuesManager
    ): List<Any> {
        val result = mutableListOf<Any>()

        // Optional statuses become rows only when non-null, each with no comments.
        authorisationInfo.ambulanceSubscriptionStatus?.let {
            result.add(MedicalInfoModel(label = context.getString(R.string.profile_ambulance_subscription), status = it, originComments = emptyList()))
        }

        // The child health record section always adds at least one row. With no services it adds
        // one general row; with two services it adds two per-service rows and no general row.
        if (authorisationInfo.childHealthRecordsServices.isEmpty()) {
            addChildHealthRecordsGeneral(result, context, childName, marginValuesManager)
        } else {
            addChildHealthRecordsByServices(result, context, childName, marginValuesManager)
        }

        authorisationInfo.selfAdminStatus?.let {
            result.add(MedicalInfoModel(label = context.getString(R.string.profile_self_admin), status = it, originComments = emptyList()))
        }

        authorisationInfo.medicalTreatmentStatus?.let {
            result.add(MedicalInfoModel(label = context.getString(R.string.profile_seek_medical_treatment), status = it, originComments = emptyList()))
        }

        authorisationInfo.transportationStatus?.let {
            result.add(MedicalInfoModel(label = context.getString(R.string.profile_seek_transportation), status = it, originComments = emptyList()))
        }

        return result
    }

    /**
     * With a null status the list is empty. With status false it holds only the status row. With
     * status true it also adds injection, plan and risk rows, in that order, for each sub-section
     * whose status is non-null; for example, injection and risk set but plan null gives three
     * rows.
     */
    fun buildAnaphylaxisData(childName: String, context: Context): List<MedicalInfoModel> {
        anaphylaxisInfo.status ?: return emptyList()
        var result: MutableList<MedicalInfoModel> = mutableListOf()

        result.add(
            MedicalInfoModel(
                label = context.getString(R.string.profile_anaphylaxis_template, childName),
                status = anaphylaxisInfo.status,
                originComments = emptyList()
            )
        )

        // Sub-sections are shown only for a confirmed true status, so stored sub-data is hidden
        // when the answer is false.
        if (anaphylaxisInfo.status != true) return result

        anaphylaxisInfo.injectionData.status?.let {
            result.add(
                MedicalInfoModel(context.getString(R.string.profile_auto_injection), anaphylaxisInfo.injectionData)
            )
        }

        anaphylaxisInfo.planInfo.status?.let {
            result.add(
                MedicalInfoModel(context.getString(R.string.profile_anaphylaxis_medical_management), anaphylaxisInfo.planInfo)
            )
        }

        anaphylaxisInfo.riskInfo.status?.let {
            result.add(
                MedicalInfoModel(context.getString(R.string.profile_anaphylaxis_risk_management), anaphylaxisInfo.riskInfo)
            )
        }

        return result
    }

    /**
     * Same row as the first entry of buildAnaphylaxisData, returned alone, or null when no status
     * is set.
     */
    fun getAnaphylaxisStatusItem(childName: String, context: Context): MedicalInfoModel? {
        anaphylaxisInfo.status ?: return null
        return MedicalInfoModel(
            label = context.getString(R.string.profile_anaphylaxis_template, childName),
            status = anaphylaxisInfo.status,
            originComments = emptyList()
        )
    }

    /**
     * Unlike buildAnaphylaxisData, this and the plan and risk getters check only their own
     * sub-status, not whether the main anaphylaxis status is true.
     */
    fun getInjectionStatusItem(context: Context): MedicalInfoModel? {
        anaphylaxisInfo.injectionData.status ?: return null
        return MedicalInfoModel(
            context.getString(R.string.profile_auto_injection),
            anaphylaxisInfo.injectionData
        )
    }

    /**
     * Returns the medical-management plan row built from planInfo, or null when its status is
     * null.
     */
    fun getPlanInfoItem(context: Context): MedicalInfoModel? {
        anaphylaxisInfo.planInfo.status ?: return null
        return MedicalInfoModel(
            context.getString(R.string.profile_anaphylaxis_medical_management),
            anaphylaxisInfo.planInfo
        )
    }

    /**
     * Returns the risk-management row built from riskInfo, or null when its status is null.
     */
    fun getRiskInfoItem(context: Context): MedicalInfoModel? {
        anaphylaxisInfo.riskInfo.status ?: return null
        return MedicalInfoModel(
            context.getString(R.string.profile_anaphylaxis_risk_management),
            anaphylaxisInfo.riskInfo
        )
    }
}
