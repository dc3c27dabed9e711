/*
 * Assembles one member's identity profile from several DTOs and the raw JSON. In init it fills the
 * sub-models, parses the concession and other POI lists, parses crnPoi, and reads routines only
 * for child members. For editing, each POI list goes through two stages: first it is filtered by
 * identifier.age, then it is split into active and disabled lists. Each item's position in the
 * filtered list is recorded in an index map. enablePoi and disablePoi flip an item's status and
 * move it between the split lists, inserting it at its recorded position so that both lists keep
 * the filtered order.
 */
package com.quatavia.models

import com.google.gson.JsonObject
import com.quatavia.network.MemberType
import com.quatavia.network.dto.DtoMyIdContactDetails
import com.quatavia.network.dto.DtoMyIdEducation
import com.quatavia.network.dto.DtoMyIdIdentifiers
import com.quatavia.network.dto.DtoMyIdRelationshipInfo
import com.quatavia.network.dto.DtoMyIdResidence
import com.quatavia.network.dto.DtoMyIdWorkInfo
import com.quatavia.network.dto.DtoMyIdentityHeritageInfo
import com.quatavia.network.dto.MyIdentityPoiFields
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.parsers.MyIdentityParser
import com.quatavia.utils.validators.DataField

class MyIdentityInfoModel(
    var member: FamilyMemberModel,
    val serviceSchemeId: ServiceSchemeId,
    baseJson: JsonObject,
    dtoIdentifiers: DtoMyIdIdentifiers,
    dtoResidence: DtoMyIdResidence,
    dtoRelationship: DtoMyIdRelationshipInfo,
    dtoContacts: DtoMyIdContactDetails,
    dtoEducation: List<DtoMyIdEducation>,
    dtoHeritage: DtoMyIdentityHeritageInfo,
    dtoWorkInfo: DtoMyIdWorkInfo,
    isEdit: Boolean,
    val requiredFields: Set<String>
) {

    val identifier = MyIdIdentifiersModel()
    val relationship = MyIdRelationshipModel()
    val contactInfo = MyIdContactDetails()
    val residence = MyIdResidenceModel()
    val workInfo = MyIdWorkInfo()

    val educationList = mutableListOf<MyIdEducationModel>()

    val listOfOtherPoi = mutableListOf<MyIdPoi>()
    val listOfConcessionPoi = mutableListOf<MyIdPoi>()

    /**
     * Stays empty unless rebuildPoiLists runs, which init does only when isEdit is true; call it
     * again after identifier.age changes.
     */
    var listOfOtherPoiAgeFiltered = listOf<MyIdPoi>()
    var listOfConcessionPoiAgeFiltered = listOf<MyIdPoi>()

    val listOfActiveOtherPoi = mutableListOf<MyIdPoi>()
    val listOfActiveConcessionPoi = mutableListOf<MyIdPoi>()

    val listOfDisabledOtherPoi = mutableListOf<MyIdPoi>()
    val listOfDisabledConcessionPoi = mutableListOf<MyIdPoi>()

    val routines = MyIdRoutinesModel()

    /**
     * Maps each POI to its index in the age-filtered concession list; lookups depend on MyIdPoi's
     * equals and hashCode.
     */
    private val concessionPoiIndexesHash = HashMap<MyIdPoi, Int>()
    private val otherPoiIndexesHash = HashMap<MyIdPoi, Int>()
    val heritageInfo: MyIdentityHeritageInfo
    val crnPoi: DataField<MyIdPoi>

    init {
        workInfo.fill(dtoWorkInfo, requiredFields)
        heritageInfo = MyIdentityHeritageInfo(dtoHeritage, requiredFields)
        dtoEducation.forEach { educationList.add(MyIdEducationModel.from(it)) }
        identifier.fill(dtoIdentifiers, requiredFields)
        relationship.fill(dtoRelationship)
        contactInfo.fill(dtoContacts, requiredFields)
        residence.fill(dtoResidence)

        val parser = MyIdentityParser()

        ProfileUtils.fillPoiList(
            identifier.age, isEdit, listOfConcessionPoi,
            MyIdentityPoiFields.getConcessionList(), parser, baseJson
        )
        ProfileUtils.fillPoiList(
            identifier.age, isEdit, listOfOtherPoi,
            MyIdentityPoiFields.getOtherPoiList(), parser, baseJson
        )

        // Outside edit mode the filtered and active/disabled lists stay empty; only the raw lists
        // are filled.
        if (isEdit) {
            rebuildPoiLists()
        }

        crnPoi = DataField(
            parser.parsePoi(baseJson, MyIdentityPoiFields.CRN),
            requiredFields.contains("crn")
        )

        // Routines are parsed only for child members; a null parse result leaves routines
        // untouched.
        if (member.isChild) {
            parser.parseRoutines(baseJson)?.let { routines.fill(it, requiredFields) }
        }
    }

    fun isParent() = member.type == MemberType.PARENT
    fun isChild() = member.type == MemberType.CHILD
    /**
     * The boundary counts as adult: age 18 returns true, age 17 returns false.
     */
    fun has18Years() = identifier.age >= 18

    fun rebuildPoiLists() {
        rebuildAgeLists()
        fillActiveDisabledPoiLists()
    }

    private fun rebuildAgeLists() {
        listOfConcessionPoiAgeFiltered =
            listOfConcessionPoi.filter { it.field.isInAgeRange(identifier.age) }
        listOfOtherPoiAgeFiltered =
            listOfOtherPoi.filter { it.field.isInAgeRange(identifier.age) }
    }

    /**
     * The status is changed even when the POI is in neither raw list; the other list is checked
     * before the concession list.
     */
    fun disablePoi(poi: MyIdPoi) {
        poi.status = false
        if (listOfOtherPoi.contains(poi)) {
            disableOtherPoi(poi)
        } else if (listOfConcessionPoi.contains(poi)) {
            disableConcessionPoi(poi)
        }
    }

    fun enablePoi(poi: MyIdPoi) {
        poi.status = true
        if (listOfOtherPoi.contains(poi)) {
            enableOtherPoi(poi)
        } else if (listOfConcessionPoi.contains(poi)) {
            enableConcessionPoi(poi)
        }
    }

    private fun disableConcessionPoi(poi: MyIdPoi) =
        changeItemListPosition(
            concessionPoiIndexesHash,
            listOfActiveConcessionPoi,
            listOfDisabledConcessionPoi,
            poi
        )

    private fun enableConcessionPoi(poi: MyIdPoi) =
        changeItemListPosition(
            concessionPoiIndexesHash,
            listOfDisabledConcessionPoi,
            listOfActiveConcessionPoi,
            poi
        )

    private fun disableOtherPoi(poi: MyIdPoi) =
        changeItemListPosition(otherPoiIndexesHash, listOfActiveOtherPoi, listOfDisabledOtherPoi, poi)

    private fun enableOtherPoi(poi: MyIdPoi) =
        changeItemListPosition(otherPoiIndexesHash, listOfDisabledOtherPoi, listOfActiveOtherPoi, poi)

    /**
     * Removes first, then inserts by recorded index, so the item ends up in the target list at its
     * original relative position.
     */
    private fun changeItemListPosition(
        indexHash: HashMap<MyIdPoi, Int>,
        removeList: MutableList<MyIdPoi>,
        addList: MutableList<MyIdPoi>,
        poi: MyIdPoi
    ) {
        removeList.remove(poi)
        addItemToRightIndex(indexHash, addList, poi)
    }

    // Inserts poi so the list keeps the original ordering recorded in indexHash
    private fun addItemToRightIndex(indexHash: HashMap<MyIdPoi, Int>, list: MutableList<MyIdPoi>, poi: MyIdPoi) {
        // A POI with no recorded index, for example one outside the age range, is not added to the
        // target list.
        val index = indexHash[poi] ?: return
        // Example: with indexes A=0, B=1, C=2, D=3 and list [A, D], inserting C skips A (0 is not
        // above 2) and stops at D (3 > 2), giving [A, C, D].
        for ((ind, p) in list.withIndex()) {
            // If an element already in the list has no recorded index, the method returns without
            // inserting.
            val pIndex = indexHash[p] ?: return
            if (pIndex > index) {
                list.add(ind, poi)
                return
            }
        }
        // Reached when every element has a lower index, so the POI goes at the end.
        list.add(poi)
    }

    private fun cleatActiveDisabledLists() {
        concessionPoiIndexesHash.clear()
        otherPoiIndexesHash.clear()
        listOfActiveConcessionPoi.clear()
        listOfDisabledConcessionPoi.clear()
        listOfActiveOtherPoi.clear()
        listOfDisabledOtherPoi.clear()
    }

    /**
     * Clearing first lets this run repeatedly without duplicating entries or leaving stale indexes
     * behind.
     */
    private fun fillActiveDisabledPoiLists() {
        cleatActiveDisabledLists()
        listOfConcessionPoiAgeFiltered.forEachIndexed { index, poi ->
            concessionPoiIndexesHash[poi] = index
            // Each POI goes to exactly one of the two lists, according to isEnabled() at the
            // moment of the rebuild.
            if (poi.isEnabled()) listOfActiveConcessionPoi.add(poi)
            else listOfDisabledConcessionPoi.add(poi)
        }
        listOfOtherPoiAgeFiltered.forEachIndexed { index, poi ->
            otherPoiIndexesHash[poi] = index
            if (poi.isEnabled()) listOfActiveOtherPoi.add(poi)
            else listOfDisabledOtherPoi.add(poi)
        }
    }

    fun addEducation() {
        educationList.add(MyIdEducationModel())
    }

    /**
     * Returns whether an item was removed; only the first equal element is dropped.
     */
    fun removeEducation(item: MyIdEducationModel) = educationList.remove(item)

}
