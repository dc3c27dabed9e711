/*
 * Binds a residence profile model to an editable form and writes each user change straight back
 * into that model. update(info) pushes model values into switches, spinners, text fields and date
 * labels, then works down a chain of visibility helpers. The citizenship fields show only when
 * bornInAus is exactly false, the arrival-visa details only when
 * ResidenceVisaMap.isVisaWithDetailsType accepts the visa type, and the new-visa details only when
 * visaChanged is exactly true. Listeners built as fields and attached in init change info and
 * re-run the matching helper, so the layout follows each edit. The three date buttons share one
 * picker routine, and selectedDateCode records which model date the chosen day goes to.
 */
package com.quatavia.adapter.myidentity

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.DateHelper
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.MyIdResidenceModel
import com.quatavia.singleton.maps.ResidenceVisaMap
import com.quatavia.utils.ProfileDetailsUtil
import com.quatavia.views.ViewDefaultEditFieldWithTitle
import com.quatavia.views.ViewFileAttachmentWithMenu
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerCountries
import com.quatavia.views.spinners.SpinnerVisaType
import java.util.Calendar
import java.util.Date

abstract class MyIdResidenceEditViewHolder(view: View) : BaseViewHolder(view) {

    private val statusLivingInAus = view.findViewById<ViewProfileItemStatus>(R.id.status_living_in_aus)
    private val statusStudentSponsorship = view.findViewById<ViewProfileItemStatus>(R.id.status_student_sponsorship)
    private val statusTraveledSince = view.findViewById<ViewProfileItemStatus>(R.id.status_traveled_since_1994)
    private val statusBornInAus = view.findViewById<ViewProfileItemStatus>(R.id.status_aus_citizen)

    private val txtStartLivingDate = view.findViewById<TextView>(R.id.txt_start_living_date)
    private val btnStartLivingDate = view.findViewById<ImageButton>(R.id.btn_start_living_date)

    private val attachmentStudentSponsorship = view.findViewById<ViewFileAttachmentWithMenu>(R.id.attachment_student_sponsorship)
    private val attachmentStartLiving = view.findViewById<ViewFileAttachmentWithMenu>(R.id.attachment_start_living_doc)

    private val spinnerCob = view.findViewById<SpinnerCountries>(R.id.spinner_cob)
    private val spinnerCitizenship = view.findViewById<SpinnerCountries>(R.id.spinner_citizenship_country)
    private val spinnerArrivedVisaType = view.findViewById<SpinnerVisaType>(R.id.spinner_arrival_visa)

    private val groupCitizenship = view.findViewById<Group>(R.id.group_citizenship_info)

    private val groupVisaDetailsArrival = view.findViewById<Group>(R.id.group_arrival_visa_details)
    private val groupVisaDetailsNew = view.findViewById<Group>(R.id.group_new_visa_details)

    private val statusVisaChanged = view.findViewById<ViewProfileItemStatus>(R.id.status_visa_changed)
    private val editVisaSubClassArrival = view.findViewById<ViewDefaultEditFieldWithTitle>(R.id.edit_arrival_visa_sub_class)
    private val editVisaSubClassNew = view.findViewById<ViewDefaultEditFieldWithTitle>(R.id.edit_new_visa_sub_class)

    private val btnVisaDateArrival = view.findViewById<ImageButton>(R.id.btn_arrival_visa_date)
    private val btnVisaDateNew = view.findViewById<ImageButton>(R.id.btn_new_visa_date)

    private val txtVisaDateArrival = view.findViewById<TextView>(R.id.txt_arrival_visa_date)
    private val txtVisaDateNew = view.findViewById<TextView>(R.id.txt_new_visa_date)

    // Which date field the currently open picker dialog edits
    private var selectedDateCode = 0

    /**
     * Values stored in selectedDateCode. Its starting value 0 matches none of them, so a date
     * callback that arrives before any picker has opened changes nothing.
     */
    companion object {
        const val DATE_TYPE_START_LIVING = 1
        const val DATE_TYPE_ARRIVAL_VISA = 2
        const val DATE_TYPE_NEW_VISA = 3
    }

    /**
     * Both sub-class fields share this watcher, and it picks the target by which field reports
     * focus. When neither is focused the text is not stored. The arrival field is checked first,
     * so if both reported focus only visaSubClass would be set.
     */
    private val textChangeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (editVisaSubClassArrival.isEditFocused) {
                info.visaSubClass = editVisaSubClassArrival.value
                return
            }

            if (editVisaSubClassNew.isEditFocused) {
                info.visaChangedSubClass = editVisaSubClassNew.value
                return
            }
        }
    }

    /**
     * dateCode is saved before the dialog opens because the OnDateSetListener carries no field
     * identity. onDaySelected later reads the code back to choose the model date.
     */
    private fun showDatePickerDialog(currentDate: Date?, dateCode: Int) {
        selectedDateCode = dateCode

        val calendar = DateHelper.getStripedTimeCalendar()

        // Starts from a fresh calendar and overwrites only year, month and day, so the stored Date
        // keeps the other fields DateHelper.getStripedTimeCalendar leaves. month is zero-based on
        // both sides: March arrives as 2 and is set as 2.
        val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val correctCalendar = DateHelper.getStripedTimeCalendar()
            correctCalendar.set(Calendar.YEAR, year)
            correctCalendar.set(Calendar.MONTH, month)
            correctCalendar.set(Calendar.DATE, dayOfMonth)
            onDaySelected(correctCalendar)
        }

        val dpDialog = DatePickerDialog(
                txtStartLivingDate.context, datePickerListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
        )
        // The calendar's instant becomes the latest selectable day. It also supplies the dialog's
        // opening fields, but updateDate below moves the picker to the date being edited.
        dpDialog.datePicker.maxDate = calendar.timeInMillis

        // A null model date opens the picker on the current moment. The plain Calendar reads it in
        // the default time zone.
        val dateToUse = currentDate ?: Date()

        val tempCalendar = Calendar.getInstance()
        tempCalendar.time = dateToUse

        dpDialog.datePicker.updateDate(
                tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH), tempCalendar.get(Calendar.DATE))
        dpDialog.show()
    }

    /**
     * The model is written first and then the matching label, so the field and its text agree. Any
     * code outside the three constants is ignored.
     */
    private fun onDaySelected(date: Calendar) {
        when (selectedDateCode) {
            DATE_TYPE_START_LIVING -> {
                info.ausLiveFrom = date.time
                updateStartLivingDateText(date.time)
            }
            DATE_TYPE_ARRIVAL_VISA -> {
                info.visaGrantedAt = date.time
                updateArrivalVisaDateText(date.time)
            }
            DATE_TYPE_NEW_VISA -> {
                info.visaChangedAt = date.time
                updateNewVisaDateText(date.time)
            }
        }
    }

    /**
     * All three label helpers format through profileDateStringNullable, so an unset (null) model
     * date can be passed straight in.
     */
    private fun updateStartLivingDateText(date: Date?) {
        txtStartLivingDate.text = DateHelper.profileDateStringNullable(date)
    }

    private fun updateNewVisaDateText(date: Date?) {
        txtVisaDateNew.text = DateHelper.profileDateStringNullable(date)
    }

    private fun updateArrivalVisaDateText(date: Date?) {
        txtVisaDateArrival.text = DateHelper.profileDateStringNullable(date)
    }

    /**
     * The country spinners only store the selected key. They trigger no layout change because no
     * visibility rule reads birthCountry or citizenshipCountry.
     */
    private val cobListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            info.birthCountry = key
        }
    }

    private val citizenshipCountryListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            info.citizenshipCountry = key
        }
    }

    /**
     * The model is updated through setNewVisaType rather than a plain assignment. updateVisaInfo
     * then re-runs because the new type can show or hide both visa detail groups.
     */
    private val visaTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            info.setNewVisaType(key)
            updateVisaInfo(info)
        }
    }

    /**
     * Each switch listener copies isChecked into its model flag. The sponsorship, citizen and
     * visa-changed listeners also refresh the section that depends on that flag.
     */
    private val statusListenerLivingInAus = View.OnClickListener {
        info.livingInAusPermanently = statusLivingInAus.isChecked
    }

    private val statusListenerStudentSponsorship = View.OnClickListener {
        info.sponsoredStudent = statusStudentSponsorship.isChecked
        updateSponsorshipComment(info)
    }

    private val statusListenerTraveledSince = View.OnClickListener {
        info.travelledOutside = statusTraveledSince.isChecked
    }

    private val statusListenerAusCitizen = View.OnClickListener {
        info.bornInAus = statusBornInAus.isChecked
        updateCitizenshipInfo(info)
    }

    /**
     * bornInAus is a nullable Boolean, and both null and true hide the section. For example, an
     * unanswered question (null) hides citizenship along with both visa groups, and only an
     * explicit false shows them.
     */
    private fun updateCitizenshipInfo(info: MyIdResidenceModel) {
        if (info.bornInAus != false)
            return hideCitizenship()

        updateCitizenship(info)
    }

    private val statusListenerVisaChanged = View.OnClickListener {
        info.visaChanged = statusVisaChanged.isChecked
        updateNewVisaInfo(info)
    }

    /**
     * The comment is read from info when the click happens, not when the listener is made, so it
     * always refers to the current model object.
     */
    private val attachmentListenerSponsorship = object : ViewFileAttachmentWithMenu.AttachmentViewListener {
        override fun onEditClicked() = onEditAttachment(info.sponsoredStudentComment)
        override fun onImageClicked() = onViewAttachment(info.sponsoredStudentComment)
    }

    /**
     * The start-living attachment is tied to bornInAusComment, the same comment updateCitizenship
     * shows in this view.
     */
    private val attachmentListenerStartLiving = object : ViewFileAttachmentWithMenu.AttachmentViewListener {
        override fun onEditClicked() = onEditAttachment(info.bornInAusComment)
        override fun onImageClicked() = onViewAttachment(info.bornInAusComment)
    }

    /**
     * info is abstract and appears here only inside click lambdas, so construction never reads it.
     * The listener properties above are already initialised when this block runs, because Kotlin
     * runs property initialisers and init blocks in the order they are written.
     */
    init {
        statusLivingInAus.setLabel(R.string.profile_my_id_residence_live_in_aus)
        statusStudentSponsorship.setLabel(R.string.profile_my_id_residence_sponsor_student)
        statusTraveledSince.setLabel(R.string.profile_my_id_residence_travel_since_1994)

        statusBornInAus.setSpannedLabel(ProfileDetailsUtil.buildBornInAusString(view.context))

        attachmentStudentSponsorship.setToastHint(R.string.profile_my_id_residence_sponsor_student_hint)
        attachmentStartLiving.setToastHint(R.string.profile_my_id_residence_citizenship_hint)

        attachmentStudentSponsorship.setHint(R.string.hint_upload_supporting_doc)
        attachmentStartLiving.setHint(R.string.hint_upload_supporting_doc)

        statusLivingInAus.setSwitchClickListener(statusListenerLivingInAus)
        statusStudentSponsorship.setSwitchClickListener(statusListenerStudentSponsorship)
        statusTraveledSince.setSwitchClickListener(statusListenerTraveledSince)
        statusBornInAus.setSwitchClickListener(statusListenerAusCitizen)
        statusVisaChanged.setSwitchClickListener(statusListenerVisaChanged)

        attachmentStudentSponsorship.setListener(attachmentListenerSponsorship)
        attachmentStartLiving.setListener(attachmentListenerStartLiving)

        statusVisaChanged.setLabel(R.string.profile_my_id_residence_visa_change)

        editVisaSubClassNew.setTitle(R.string.profile_my_id_residence_visa_sub_class)
        editVisaSubClassArrival.setTitle(R.string.profile_my_id_residence_visa_sub_class)

        spinnerArrivedVisaType.setListener(visaTypeListener)
        spinnerCitizenship.setListener(citizenshipCountryListener)
        spinnerCob.setListener(cobListener)

        editVisaSubClassArrival.addTextChangedListener(textChangeWatcher)
        editVisaSubClassNew.addTextChangedListener(textChangeWatcher)

        btnStartLivingDate.setOnClickListener {
            showDatePickerDialog(info.ausLiveFrom, DATE_TYPE_START_LIVING)
        }

        btnVisaDateArrival.setOnClickListener {
            showDatePickerDialog(info.visaGrantedAt, DATE_TYPE_ARRIVAL_VISA)
        }

        btnVisaDateNew.setOnClickListener {
            showDatePickerDialog(info.visaChangedAt, DATE_TYPE_NEW_VISA)
        }

        editVisaSubClassNew.setActionDone()
        editVisaSubClassArrival.setActionDone()
    }

    abstract val info: MyIdResidenceModel
    abstract fun onEditAttachment(comment: AttachmentCommentModel)
    abstract fun onViewAttachment(comment: AttachmentCommentModel)

    /**
     * position is ignored. The row always binds the model the subclass exposes through info.
     */
    override fun update(position: Int) = update(info)

    /**
     * Only the four top-level switches are set here. The citizenship fields, spinners and visa
     * fields are filled inside the helpers, and only along the branch that makes them visible, so
     * hidden sections keep stale widget values until they are shown again.
     */
    fun update(info: MyIdResidenceModel) {
        statusLivingInAus.setStatus(info.livingInAusPermanently)
        statusStudentSponsorship.setStatus(info.sponsoredStudent)
        statusTraveledSince.setStatus(info.travelledOutside)
        statusBornInAus.setStatus(info.bornInAus)

        updateSponsorshipComment(info)
        updateCitizenshipInfo(info)
    }

    /**
     * Only an explicit true shows the sponsorship comment. Null or false hides the attachment
     * view.
     */
    private fun updateSponsorshipComment(info: MyIdResidenceModel) {
        if (info.sponsoredStudent == true)
            return attachmentStudentSponsorship.showComment(info.sponsoredStudentComment)

        attachmentStudentSponsorship.hideItself()
    }

    /**
     * Every citizenship field is filled before the group becomes visible. The method then
     * continues to the visa section, whose visibility depends on the visa type just bound to the
     * spinner.
     */
    private fun updateCitizenship(info: MyIdResidenceModel) {
        updateStartLivingDateText(info.ausLiveFrom)
        spinnerCob.setValue(info.birthCountry)
        spinnerCitizenship.setValue(info.citizenshipCountry)
        spinnerArrivedVisaType.setValue(info.visaType)
        attachmentStartLiving.showComment(info.bornInAusComment)
        groupCitizenship.visibility = View.VISIBLE

        updateVisaInfo(info)
    }

    /**
     * Hiding citizenship also hides both visa groups, so they never show without it. Nothing in
     * info is cleared, so the earlier answers come back if bornInAus is set to false again.
     */
    private fun hideCitizenship() {
        groupCitizenship.visibility = View.GONE
        hideVisaInfo()
    }

    /**
     * The arrival group depends on the visa type alone. The visa-changed switch is set here as
     * well, and its value then decides the new-visa group in updateNewVisaInfo.
     */
    private fun updateVisaInfo(info: MyIdResidenceModel) {
        if (!ResidenceVisaMap.isVisaWithDetailsType(info.visaType))
            return hideVisaInfo()

        editVisaSubClassArrival.update(info.visaSubClass)
        updateArrivalVisaDateText(info.visaGrantedAt)
        statusVisaChanged.setStatus(info.visaChanged)
        groupVisaDetailsArrival.visibility = View.VISIBLE

        updateNewVisaInfo(info)
    }

    private fun hideVisaInfo() {
        groupVisaDetailsArrival.visibility = View.GONE
        groupVisaDetailsNew.visibility = View.GONE
    }

    /**
     * Only an explicit true shows the new-visa details. Null or false hides them while keeping
     * visaChangedSubClass and visaChangedAt in the model.
     */
    private fun updateNewVisaInfo(info: MyIdResidenceModel) {
        if (info.visaChanged != true) {
            groupVisaDetailsNew.visibility = View.GONE
            return
        }

        editVisaSubClassNew.update(info.visaChangedSubClass)
        updateNewVisaDateText(info.visaChangedAt)
        groupVisaDetailsNew.visibility = View.VISIBLE
    }
}
