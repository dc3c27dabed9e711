/*
 * Shows a read-only summary of the heritage part of an identity record in a list row. Each
 * heritage field is turned into display text and handed to ViewsUtils.setTextOrHide together with
 * its text view and the Group around that row. Country and indigenous status go through lookup
 * maps, while religion and languages use the heritage info's own display helpers. Subclasses
 * supply the record through getInfo, and update(position) reads it without using the position. The
 * child-only "other aspects" switch and comment are re-derived from the same record on every bind.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdentityInfoModel
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.CountryMap
import com.quatavia.singleton.maps.IndigenousStatusMap
import com.quatavia.singleton.maps.LanguageMap
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewProfileItemStatus

abstract class MyIdHeritageDetailsViewHolder(view: View) : BaseViewHolder(view) {
    private val txtCountryOfBirth = view.findViewById<TextView>(R.id.txt_cob)
    private val groupCountryOfBirth = view.findViewById<Group>(R.id.group_cob)

    private val txtBackground = view.findViewById<TextView>(R.id.txt_background)
    private val groupBackground = view.findViewById<Group>(R.id.group_background)

    private val txtReligion = view.findViewById<TextView>(R.id.txt_religion)
    private val groupReligion = view.findViewById<Group>(R.id.group_religion)

    private val txtLanguages = view.findViewById<TextView>(R.id.txt_language)
    private val groupLanguages = view.findViewById<Group>(R.id.group_language)

    private val txtIndigenous = view.findViewById<TextView>(R.id.txt_indigenous)
    private val groupIndigenous = view.findViewById<Group>(R.id.group_indigenous)
    private val statusIslander: ViewProfileItemStatus = view.findViewById(R.id.status_islander)
    private val statusOtherAspects: ViewProfileItemStatus = view.findViewById(R.id.status_other_aspects)

    private val txtOtherAspects = view.findViewById<TextView>(R.id.txt_other_aspects)
    /**
     * All three lookup maps are fetched once per holder when it is built; the country and language
     * maps take the view's context.
     */
    private val indigenousMap: ConstantMap = IndigenousStatusMap.getInstance()
    private val countryMap: ConstantMap = CountryMap.getInstance(view.context)
    private val languagesMap: ConstantMap = LanguageMap.getInstance(view.context)

    /**
     * These labels and switch settings are the same for every record, so they are set once here.
     * The other-aspects label is set on each bind instead, because it includes the member's short
     * name.
     */
    init {
        statusIslander.setLabel(R.string.profile_my_id_heritage_islander)
        statusIslander.disableSwitch()
        statusOtherAspects.disableSwitch()
    }

    abstract fun getInfo(): MyIdentityInfoModel

    /**
     * The position is ignored, so the subclass's getInfo alone decides which record this row
     * shows.
     */
    override fun update(position: Int) {
        update(getInfo())
    }

    fun update(info: MyIdentityInfoModel) {
        // Birth country is stored as a key and shown through countryMap, while background is shown
        // exactly as stored.
        ViewsUtils.setTextOrHide(txtCountryOfBirth, groupCountryOfBirth, countryMap.getStringKeyParam(info.heritageInfo.birthCountry.value))
        ViewsUtils.setTextOrHide(txtBackground, groupBackground, info.heritageInfo.background.value)
        ViewsUtils.setTextOrHide(txtReligion, groupReligion, info.heritageInfo.religionDisplay(txtReligion.context))
        ViewsUtils.setTextOrHide(txtLanguages, groupLanguages, info.heritageInfo.languagesDisplay(languagesMap))
        ViewsUtils.setTextOrHide(txtIndigenous, groupIndigenous, indigenousMap.getStringKeyParam(info.heritageInfo.indigenousStatus.value))
        statusIslander.setStatus(info.heritageInfo.isAboriginal)
        updateOtherAspectsFields(info)
    }

    private fun hideChildFields() {
        statusOtherAspects.setVisibility(View.GONE)
        txtOtherAspects.setVisibility(View.GONE)
    }

    /**
     * Holders are reused, so both branches set visibility explicitly. Without the else branch, a
     * row last bound to a child would keep showing that child's switch and comment when rebound to
     * an adult.
     */
    private fun updateOtherAspectsFields(info: MyIdentityInfoModel) {
        if (info.isChild()) {
            statusOtherAspects.setLabel(statusOtherAspects.context.getString(R.string.profile_my_id_heritage_other_info, info.member.shortName))
            statusOtherAspects.setStatus(info.heritageInfo.otherAspects.value)
            statusOtherAspects.setVisibility(View.VISIBLE)
            updateOtherAspectsComment(info)
        } else {
            hideChildFields()
        }
    }

    /**
     * The comment appears only when otherAspects.value is exactly true. A false or null value
     * hides it, and the stored comment text is left untouched.
     */
    private fun updateOtherAspectsComment(info: MyIdentityInfoModel) {
        if (info.heritageInfo.otherAspects.value == true) {
            txtOtherAspects.setText(info.heritageInfo.otherAspectComment)
            txtOtherAspects.setVisibility(View.VISIBLE)
        } else {
            txtOtherAspects.setVisibility(View.GONE)
        }
    }
}
