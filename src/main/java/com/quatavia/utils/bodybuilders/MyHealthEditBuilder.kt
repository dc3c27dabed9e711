/*
 * Turns a MyHealthModelEdit edit model into upload bodies for a parent or a child health profile.
 * Each public builder fills an MhEditChild DTO through the fill helpers: general info, services
 * and medical condition for both, plus authorisation, anaphylaxis, asthma, diet, medications and
 * behaviours for a child. It then converts that DTO to a Gson JsonObject, adds enum-driven fields
 * through fillMedicalInfoFields, and wraps the JSON with member, service and scheme ids. Many
 * fields are filled only when a matching status is true. Many reads use !!, so the value holders
 * they read must be set before either builder runs.
 */
package com.quatavia.utils.bodybuilders

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quatavia.helpers.profileDisplayDate
import com.quatavia.models.AsthmaInfo
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.CiAllergiesModel
import com.quatavia.models.MhServiceEdit
import com.quatavia.models.MyHealthModelEdit
import com.quatavia.network.dto.DtoCommentBoth
import com.quatavia.network.dto.DtoJustAttachmentComment
import com.quatavia.network.dto.DtoJustTextComment
import com.quatavia.network.dto.DtoMhEditAddress
import com.quatavia.network.dto.DtoMhEditService
import com.quatavia.network.dto.DtoProfileEditEmail
import com.quatavia.network.dto.DtoProfileEditPhone
import com.quatavia.network.dto.MedicationDossageDto
import com.quatavia.network.dto.MhEditChild
import com.quatavia.network.dto.ProfileEditBaseChildUpload
import com.quatavia.network.dto.ProfileEditBaseParentUpload
import com.quatavia.utils.ProfileUtils

const val OTHER_STRING = "Other"

class MyHealthEditBuilder {

    companion object {
        /**
         * The typed DTO is serialised and parsed back into a JsonObject so fillMedicalInfoFields
         * can add properties that MhEditChild does not declare. With Gson's default settings, null
         * DTO fields are left out of the JSON instead of being sent as null, so any section a
         * gated branch skipped is simply absent. The DTO must be built before the enum fields are
         * added to the same object.
         */
        fun buildParentBody(info: MyHealthModelEdit): ProfileEditBaseParentUpload {
            val gson = Gson()
            val parentJsonObject =
                gson.fromJson<JsonObject>(gson.toJson(buildParent(info)), JsonObject::class.java)

            fillMedicalInfoFields(info, parentJsonObject)

            return ProfileEditBaseParentUpload(
                parentJsonObject, info.memberId, 3, info.serviceScheme.serviceId,
                info.serviceScheme.schemeId
            )
        }

        /**
         * Same serialise, enrich and wrap sequence as buildParentBody, but it starts from
         * buildChild, so the JSON also carries the child-only sections.
         */
        fun buildChildBody(info: MyHealthModelEdit): ProfileEditBaseChildUpload {
            val gson = Gson()

            val childJsonObject =
                gson.fromJson<JsonObject>(gson.toJson(buildChild(info)), JsonObject::class.java)

            fillMedicalInfoFields(info, childJsonObject)

            return ProfileEditBaseChildUpload(
                childJsonObject, info.memberId, 3, info.serviceScheme.serviceId,
                info.serviceScheme.schemeId
            )
        }

        /**
         * A parent profile reuses the MhEditChild DTO type but only fills general info, services
         * and medical condition. Every other field stays null and is omitted from the JSON.
         */
        private fun buildParent(info: MyHealthModelEdit): MhEditChild {

            val mhParent = MhEditChild()

            fillGeneralInfo(info, mhParent)

            fillServices(info, mhParent)

            fillMedicalCondition(info, mhParent)

            return mhParent
        }

        private fun fillServices(info: MyHealthModelEdit, dto: MhEditChild) {

            // Each service maps to one DtoMhEditService entry, so an empty services list is sent
            // as an empty list.
            dto.healthServices = buildServicesList(info.servicesList)

        }

        private fun fillGeneralInfo(info: MyHealthModelEdit, dto: MhEditChild) {
            with(info.generalInfo) {
                dto.weight = weight
                dto.height = height
                dto.bloodType = bloodType
                // Both private health statuses are set here on every call. The sync status may be
                // set again below when the fund was updated.
                dto.privateHealth = ProfileItemStatus.getByStatus(privateHealthStatus.value)
                dto.privateHealthSyncToAllProfiles =
                    ProfileItemStatus.getByStatus(privateHealthSyncToAllProfilesStatus)

                // Fund details are only sent after a fund edit. privateHealthFund.value must be
                // non-null in that case, or !! throws.
                if (fundUpdated) {
                    dto.privateHealthFund = privateHealthFund.value!!.trim()
                    dto.privateHealthFundNumber = privateHealthFundNumber
                    // This replaces the value set a few lines above. If the sync status is null,
                    // the field becomes null and is therefore omitted from the JSON.
                    dto.privateHealthSyncToAllProfiles = privateHealthSyncToAllProfilesStatus?.toStatus()
                }

            }

            // medicare
            dto.medicareNumber = info.medicareInfo.number.value
            // The single medicare comment is wrapped in a one-element list because the converter
            // takes a list.
            dto.medicareComments = DtoJustAttachmentComment.from(listOf(info.medicareInfo.comment))
        }

        /**
         * Unqualified names inside the nested with blocks are read from info.medicalCondition and
         * written to dto. When status is true, allergies.value and medicalOperations.value must be
         * non-null.
         */
        private fun fillMedicalCondition(info: MyHealthModelEdit, dto: MhEditChild) {
            with(dto) {
                with(info.medicalCondition) {

                    medicalConditions = ProfileItemStatus.getByStatus(status)

                    if (status == true) {
                        // Uses the enabled flag of the allergies model, which may be null. That
                        // value is handed to getByStatus as it stands.
                        dto.allergies = ProfileItemStatus.getByStatus(allergies.value!!.enabled)

                        eyes = ProfileItemStatus.getByStatus(eyesStatus)
                        intolerances = ProfileItemStatus.getByStatus(intoleranceStatus)

                        fillAllergiesComments(allergies.value!!, dto)

                        dto.medicalOperations =
                            ProfileItemStatus.getByStatus(medicalOperations.value!!.status)
                        medicalOperationsComments =
                            DtoCommentBoth.from(medicalOperations.value!!.comments)

                        // A management plan is only sent when operations are marked true. In that
                        // case medicalOperationsPlan.value must be set.
                        if (medicalOperations.value!!.status == true) {
                            medicalManagementPlan =
                                ProfileItemStatus.getByStatus(medicalOperationsPlan.value!!.status)
                            medicalManagementPlanComments =
                                DtoCommentBoth.from(medicalOperationsPlan.value!!.comments)
                        }

                        // Both the general and the food allergy plans are gated on allergies being
                        // enabled. Both plan values must be non-null then.
                        if (allergies.value!!.enabled == true) {
                            allergiesMedicalManagementPlan =
                                ProfileItemStatus.getByStatus(allergiesPlan.value!!.status)
                            allergiesMedicalManagementPlanComments =
                                DtoCommentBoth.from(allergiesPlan.value!!.comments)


                            foodAllergiesMedicaManagementPlan =
                                ProfileItemStatus.getByStatus(foodAllergiesPlan.value!!.status)
                            foodAllergiesMedicaManagementPlanComments =
                                DtoCommentBoth.from(foodAllergiesPlan.value!!.comments)
                        }
                    } else {
                        // When the medical condition is off, these three fields are sent as empty
                        // strings rather than left null. This means they appear in the JSON
                        // instead of being dropped.
                        dto.allergies = ""

                        eyes = ""
                        intolerances = ""
                    }
                }
            }
        }

        /**
         * The allergy description is always sent as comment text. With no existing comments, one
         * new comment is built from it. Otherwise every existing comment's text is overwritten
         * with it; for example, comments "a" and "b" with description "c" are both sent as "c".
         * toList copies only the list, so the comment objects in the model are changed too.
         */
        private fun fillAllergiesComments(info: CiAllergiesModel, dto: MhEditChild) {

            var commentsList = info.comments.toList()

            if (commentsList.isEmpty()) {
                commentsList = listOf(AttachmentCommentModel.build(info.description.value))
            } else {
                commentsList.forEach {
                    it.text.value = info.description.value
                }
            }

            dto.allergiesComments = commentsList.map { DtoCommentBoth(it.id.value, it.text.value) }

            // Ids of removed comments are passed through unchanged so they can be deleted.
            dto.allergiesCommentsDeletedIds = info.removeCommentsIds
        }

        private fun fillAnaphylaxisItems(defaultChildFields: MhEditChild, info: MyHealthModelEdit) {
            with(info.anyphylaxisItems) {
                // The three status fields are always written, whatever hasAnaphylaxis is. The
                // attachment lists are gated separately in fillAnaphylaxisMultipleComments.
                defaultChildFields.anaphylaxis = ProfileItemStatus.getByStatus(hasAnaphylaxis.status)
                defaultChildFields.autoinjection =
                    ProfileItemStatus.getByStatus(autoInjection.status)
                defaultChildFields.anaphylaxisComments =
                    DtoJustTextComment.from(autoInjection.commentsByStatus)

                defaultChildFields.anaphylaxisPlanProvicedToService =
                    ProfileItemStatus.getByStatus(medicalManagement.status)

                defaultChildFields.anaphylaxisRiskPlan =
                    ProfileItemStatus.getByStatus(riskManagement.status)

                fillAnaphylaxisMultipleComments(defaultChildFields, info)
            }
        }

        private fun fillAsthmaData(
            defaultChildFields: MhEditChild,
            info: AsthmaInfo
        ) {
            with(defaultChildFields) {
                // A null hasAsthma becomes an empty string. The plan, checkup and medication
                // details are only filled when it is exactly true.
                dedicatedAsthma = info.hasAsthma.value?.toStatus() ?: ""

                if (info.hasAsthma.value == true) {
                    fillAsthmaPlan(this, info)

                    fillAsthmaCheckoutDate(this, info)

                    fillAsthmaMedications(this, info)
                }
            }
        }

        private fun fillAsthmaCheckoutDate(
            defaultChildFields: MhEditChild,
            info: AsthmaInfo
        ) {
            with(defaultChildFields) {
                // The next checkup date is formatted with profileDisplayDate. A null date leaves
                // the field null, so it is omitted.
                asthmaCheckupDue = info.nextCheckup.value?.profileDisplayDate()
            }
        }

        private fun fillAsthmaPlan(defaultChildFields: MhEditChild, info: AsthmaInfo) {
            with(defaultChildFields) {

                // A null plan status is sent as an empty string. Attachments and deleted ids are
                // only attached when the status is true.
                asthmaPlanProvidedToService =
                    info.newPlanInfo.statusData.value?.toStatus() ?: ""

                if (info.newPlanInfo.statusData.value == true) {
                    asthmaPlanProvidedToServiceComments = info.newPlanInfo.attachmentsDtoList
                    asthmaPlanProvidedToServiceCommentsDeletedIds = info.newPlanInfo.removeIds

                }
            }
        }

        private fun fillAsthmaMedications(defaultChildFields: MhEditChild, info: AsthmaInfo) {
            with(defaultChildFields) {
                // A null status becomes an empty string. The single free-text comment is only sent
                // when the status is true.
                takeMedicationForAsthma = info.takeMedications.value?.toStatus() ?: ""

                if (info.takeMedications.value == true) {
                    takeMedicationForAsthmaComments =
                        listOf(DtoJustTextComment(info.takeMedicationComment.text.value))
                }
            }
        }

        fun fillAnaphylaxisMultipleComments(
            defaultChildFields: MhEditChild,
            info: MyHealthModelEdit
        ) {
            // Attachments and deleted ids for a plan are only sent when anaphylaxis and that plan
            // are both true. For example, if anaphylaxis is true but the plan status is false or
            // null, both lists stay null and are left out of the JSON.
            if (info.anyphylaxisItems.hasAnaphylaxis.status == true &&
                info.anyphylaxisItems.medicalManagement.status == true
            ) {
                defaultChildFields.anaphylaxisPlanProvicedToServiceComments =
                    info.anyphylaxisItems.medicalManagement.attachmentsDtoList

                defaultChildFields.anaphylaxisPlanDeletedIds =
                    info.anyphylaxisItems.medicalManagement.removeIds
            }

            if (info.anyphylaxisItems.hasAnaphylaxis.status == true &&
                info.anyphylaxisItems.riskManagement.status == true
            ) {
                defaultChildFields.anaphylaxisRiskPlanCompletedByServiceComments =
                    info.anyphylaxisItems.riskManagement.attachmentsDtoList

                defaultChildFields.anaphylaxisRiskDeletedIds =
                    info.anyphylaxisItems.riskManagement.removeIds
            }
        }

        private fun buildChild(info: MyHealthModelEdit): MhEditChild {
            val mhChild = MhEditChild()

            fillGeneralInfo(info, mhChild)

            fillServices(info, mhChild)

            fillMedicalCondition(info, mhChild)

            // These authorisation statuses are written for every child, with no gating.
            with(info.authorisationInfo) {
                mhChild.ambulanceSubcription =
                    ProfileItemStatus.getByStatus(ambulanceSubscriptionStatus.status)

                mhChild.selfAdminMed = ProfileItemStatus.getByStatus(selfAdminStatus.status)

                mhChild.serviceSeekMedicalTreatment =
                    ProfileItemStatus.getByStatus(medicalTreatmentStatus.status)

                mhChild.serviceSeekTransportation =
                    ProfileItemStatus.getByStatus(transportationStatus.status)
            }

            fillAnaphylaxisItems(mhChild, info)

            fillAsthmaData(mhChild, info.asthmaInfo)

            with(mhChild) {
                // dietRequirements, immunisationInfo, regularMedication and behaviourInfo are all
                // dereferenced with !!, so each must hold a value. commentsByStatus and
                // itemsByStatus are read from the model as they stand.
                dietaryRequire = ProfileItemStatus.getByStatus(info.dietRequirements.value!!.status)
                dietaryRequireComments =
                    DtoCommentBoth.from(info.dietRequirements.value!!.commentsByStatus)

                immunisationHistoryComments =
                    DtoJustAttachmentComment.from(info.immunisationInfo.value!!.comments)

                medications = ProfileItemStatus.getByStatus(info.medications.status)

                medicationComments = DtoCommentBoth.from(info.medications.commentsByStatus)

                irregularMedicationStatus =
                    ProfileItemStatus.getByStatus(info.medications.nonRegularMedication.status)

                // Irregular and regular medications each get their own status and dosage list.
                // Both statuses are always written.
                irregularMedicationList =
                    MedicationDossageDto.build(info.medications.nonRegularMedication.itemsByStatus)

                regularMedicationStatus =
                    ProfileItemStatus.getByStatus(info.medications.regularMedication.value!!.status)

                regularMedicationList =
                    MedicationDossageDto.build(info.medications.regularMedication.value!!.itemsByStatus)

                behaviours = ProfileItemStatus.getByStatus(info.behaviourInfo.value!!.behaviourStatus)

                // fill only if behaviours are enabled
                if (info.behaviourInfo.value!!.behaviourStatus == true) {

                    // The parent disability and single parent details are only sent when
                    // behaviours are marked true. parentDisability.value and singleParent.value
                    // must be non-null then.
                    parentDisability =
                        ProfileItemStatus.getByStatus(info.parentDisability.value!!.status)
                    parentDisabilityComments =
                        DtoJustTextComment.from(info.parentDisability.value!!.commentsByStatus)

                    singleParent =
                        ProfileItemStatus.getByStatus(info.singleParent.value!!.status)
                    singleParentComments =
                        DtoJustTextComment.from(info.singleParent.value!!.commentsByStatus)
                }
            }


            return mhChild
        }

        private fun buildServicesList(servicesList: List<MhServiceEdit>): List<DtoMhEditService> {
            return servicesList
                .map {
                    // An inactive service is sent with the NO status, its type and empty lists
                    // only, so none of its contact details go out. An active service sends its
                    // address as a one-element list together with emails, phones, names, sync flag
                    // and title.
                    if (!it.isActive) {
                        DtoMhEditService(
                            ProfileItemStatus.NO.value, it.type, emptyList(),
                            emptyList(), emptyList()
                        )
                    } else
                        DtoMhEditService(
                            active = ProfileItemStatus.YES.value,
                            type = it.type,
                            addresses = listOf(DtoMhEditAddress.from(it.address)),
                            emails = DtoProfileEditEmail.from(it.email),
                            phones = DtoProfileEditPhone.from(it.phone.value),
                            firstName = it.firstName.value,
                            lastName = it.lastName.value,
                            serviceName = it.name.value,
                            syncToAllProfiles = ProfileItemStatus.getByStatus(it.includeToAll),
                            title = it.titleType
                        )
                }
        }

        /**
         * Runs on the JSON after DTO serialisation. Each fillFields call passes one list from the
         * model, together with the shared Gson instance, to an enum entry. Each call is skipped
         * when its enclosing status is not true.
         */
        private fun fillMedicalInfoFields(info: MyHealthModelEdit, json: JsonObject) {
            val gson = Gson()
            with(info.medicalCondition) {

                if (status == true) {

                    // allergies.value is read with !!, so it must be set whenever the medical
                    // condition is true.
                    if (allergies.value!!.enabled == true) {
                        EnumFoodAllergies.OTHER.fillFields(json, allergies.value!!.food, gson)
                        EnumAllergies.OTHER.fillFields(json, allergies.value!!.other, gson)
                        EnumInsectAllergies.INSECT_OTHER.fillFields(
                            json,
                            allergies.value!!.insect,
                            gson
                        )

                        EnumMedicationAllergies.ASPIRIN.fillFields(
                            json,
                            allergies.value!!.medication,
                            gson
                        )
                    }

                    if (eyesStatus == true)
                        EnumEyesIssues.EYE_FAR.fillFields(json, eyesIssues, gson)



                    // Other issues are filled whenever the medical condition is true, independent
                    // of the eyes and intolerance checks.
                    EnumIssues.ASTHMA.fillFields(json, otherIssues, gson)

                    if (intoleranceStatus == true)
                        EnumIntolerance.AMINES.fillFields(json, intoleranceList, gson)
                } else {
                    // When the medical condition is off, otherIssues still goes to the same fill
                    // after passing through ProfileUtils.getDisabledList.
                    EnumIssues.ASTHMA.fillFields(
                        json,
                        ProfileUtils.getDisabledList(otherIssues),
                        gson
                    )
                }

            }

            // behaviours
            if (info.behaviourInfo.value!!.behaviourStatus == true) {
                // Applies to parent bodies too, so behaviourInfo.value must be non-null for both
                // builders. Behaviour items are only written when behaviours are marked true.
                EnumBehaviour.DIFF.fillFields(json, info.behaviourInfo.value!!.behaviourItems, gson)
            }
        }
    }
}
