/*
 * Read-only holder for a residence profile. It shows four status rows plus nested citizenship,
 * start-living and visa sections whose visibility follows the model's flags. update sets the
 * statuses, then opens the citizenship section only for an explicit bornInAus of false. That
 * section cascades through updateCitizenship, updateVisaInfo and updateNewVisaInfo, each deciding
 * whether the next level is shown. hideCitizenship collapses the whole chain. disableSwitch is
 * called on each status row once in init.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.DateHelper
import com.quatavia.models.MyIdResidenceModel
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.CountryMap
import com.quatavia.singleton.maps.ResidenceVisaMap
import com.quatavia.utils.ProfileDetailsUtil
import com.quatavia.views.ViewFileAttachmentDetails
import com.quatavia.views.ViewProfileItemStatus

abstract class MyIdResidenceDetailsViewHolder(view: View) : BaseViewHolder(view) {

	private val txtStartLiving = view.findViewById<TextView>(R.id.txt_start_living)
	private val labelStartLiving = view.findViewById<TextView>(R.id.label_start_living)
	private val txtCountryOfBirth = view.findViewById<TextView>(R.id.txt_cob)
	private val txtCitizenshipCountry = view.findViewById<TextView>(R.id.txt_citizenship)
	private val txtVisaType = view.findViewById<TextView>(R.id.txt_visa_type)

	private val txtVisaClassArrival = view.findViewById<TextView>(R.id.txt_arrival_visa_class)
	private val txtVisaDateArrival = view.findViewById<TextView>(R.id.txt_arrival_visa_date)
	private val txtVisaClassNew = view.findViewById<TextView>(R.id.txt_new_visa_class)
	private val txtVisaDateNew = view.findViewById<TextView>(R.id.txt_new_visa_date)

	private val switchVisaChanged = view.findViewById<ViewProfileItemStatus>(R.id.switch_visa_changed)

	private val groupCitizenship = view.findViewById<Group>(R.id.group_citizenship_info)
	private val groupVisaDetailsArrival = view.findViewById<Group>(R.id.group_visa_details_arrival)
	private val groupVisaDetailsNew = view.findViewById<Group>(R.id.group_visa_details_new)

	private val switchLivingInAus = view.findViewById<ViewProfileItemStatus>(R.id.switch_living_in_aus)
	private val switchSponsorship = view.findViewById<ViewProfileItemStatus>(R.id.switch_sponsor_student)
	private val switchSince1994 = view.findViewById<ViewProfileItemStatus>(R.id.switch_since_1994)
	private val switchBornInAus = view.findViewById<ViewProfileItemStatus>(R.id.switch_born_in_aus)

	private val viewAttachmentSponsorship = view.findViewById<ViewFileAttachmentDetails>(R.id.view_attachment_sponsorship)
	private val viewAttachmentStartLiving = view.findViewById<ViewFileAttachmentDetails>(R.id.view_attachment_start_living)

	/**
	 * Both maps are resolved once per holder and reused across binds.
	 */
	private val visaMap: ConstantMap = ResidenceVisaMap.getInstance(view.context)
	private val countryMap: ConstantMap = CountryMap.getInstance(view.context)

	abstract fun getInfo(): MyIdResidenceModel

	/**
	 * Labels are fixed per holder and set only here, not on each bind.
	 */
	init {
		switchLivingInAus.setLabel(R.string.profile_my_id_residence_live_in_aus)
		switchSponsorship.setLabel(R.string.profile_my_id_residence_sponsor_student)
		switchSince1994.setLabel(R.string.profile_my_id_residence_travel_since_1994)
		// This row takes a spanned string built from the context rather than a resource id.
		switchBornInAus.setSpannedLabel(ProfileDetailsUtil.buildBornInAusString(view.context))
		switchVisaChanged.setLabel(R.string.profile_my_id_residence_visa_change)

		//disable all
		switchVisaChanged.disableSwitch()
		switchBornInAus.disableSwitch()
		switchSince1994.disableSwitch()
		switchSponsorship.disableSwitch()
		switchLivingInAus.disableSwitch()
	}



	override fun update(position: Int) {
		update(getInfo())
	}

	fun update(info:MyIdResidenceModel) {

		switchLivingInAus.setStatus(info.livingInAusPermanently)
		switchSponsorship.setStatus(info.sponsoredStudent)
		switchSince1994.setStatus(info.travelledOutside)
		switchBornInAus.setStatus(info.bornInAus)

		// Compared with == true, so any value other than true hides the sponsorship attachment.
		if (info.sponsoredStudent == true) {
			viewAttachmentSponsorship.showComment(info.sponsoredStudentComment)
		} else {
			viewAttachmentSponsorship.hideItself()
		}

		// Only an explicit false opens citizenship. true or null hides it along with every nested
		// visa and start-living row.
		if (info.bornInAus == false) {
			updateCitizenship(info)
		} else {
			hideCitizenship()
		}



	}

	private fun updateCitizenship(info:MyIdResidenceModel) {

		// Formatted once and reused both as the shown text and as the visibility test below.
		val ausLiveFrom = DateHelper.profileDateStringNullable(info.ausLiveFrom)

		txtStartLiving.text = ausLiveFrom

		txtCountryOfBirth.text = countryMap.getStringKeyParam(info.birthCountry)


		txtCitizenshipCountry.text = countryMap.getStringKeyParam(info.citizenshipCountry)
		// Unlike the country lookups, the visa lookup passes an empty default.
		txtVisaType.text = visaMap.getStringKeyParam(info.visaType, "")


		// The start-living attachment shows bornInAusComment, not a comment of its own field.
		viewAttachmentStartLiving.showComment(info.bornInAusComment)

		groupCitizenship.visibility = View.VISIBLE

		// A blank formatted date hides both the value and its label.
		if (ausLiveFrom.isNotBlank()) {
			showStartLivingInfo()
		} else {
			hideStartLivingInfo()
		}

		// Visa details appear only for types the map flags. For any other type, both the arrival
		// and new groups are hidden even if visa fields are set.
		if (ResidenceVisaMap.isVisaWithDetailsType(info.visaType)) {
			updateVisaInfo(info)
		} else {
			hideVisaInfo()
		}


	}

	private fun hideStartLivingInfo() {
		txtStartLiving.visibility = View.GONE
		labelStartLiving.visibility = View.GONE
	}

	private fun showStartLivingInfo() {
		txtStartLiving.visibility = View.VISIBLE
		labelStartLiving.visibility = View.VISIBLE
	}

	private fun hideVisaInfo() {
		groupVisaDetailsArrival.visibility = View.GONE
		groupVisaDetailsNew.visibility = View.GONE
	}

	private fun updateVisaInfo(info: MyIdResidenceModel) {

		txtVisaClassArrival.text = info.visaSubClass
		txtVisaDateArrival.text = DateHelper.profileDateStringNullable(info.visaGrantedAt)
		switchVisaChanged.setStatus(info.visaChanged)
		groupVisaDetailsArrival.visibility = View.VISIBLE

		// Changed-visa rows need visaChanged to be exactly true. false or null hides them.
		if (info.visaChanged == true) {
			updateNewVisaInfo(info)
		} else {
			groupVisaDetailsNew.visibility = View.GONE
		}


	}

	private fun updateNewVisaInfo(info: MyIdResidenceModel) {

		txtVisaClassNew.text = info.visaChangedSubClass
		txtVisaDateNew.text = DateHelper.profileDateStringNullable(info.visaChangedAt)
		groupVisaDetailsNew.visibility = View.VISIBLE

	}

	/**
	 * Collapses every nested row, visa groups included, so a recycled view last bound with
	 * bornInAus false shows none of its earlier rows.
	 */
	private fun hideCitizenship() {
		hideStartLivingInfo()
		viewAttachmentStartLiving.hideItself()
		groupCitizenship.visibility = View.GONE
		hideVisaInfo()
	}
}
