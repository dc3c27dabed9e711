/*
 * Binds a radio-group field in a list row that records which parent holds legal custody. The
 * constructor hides the field's text input, sets its title and attaches the listener. initLabels
 * puts the two parents' labels on the buttons. update(position) fetches the row's model through
 * the subclass's getParentInfo and checks the stored key. Picking a button writes the chosen key
 * straight back into that model.
 */
package com.quatavia.adapter.welfare

import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.views.ViewFieldWithRadioBtnGroup

abstract class LegalCustodyEditHolder(view: View) : BaseViewHolder(view) {

    private val radioGroupWithComment: ViewFieldWithRadioBtnGroup =
        view.findViewById(R.id.view_custody_radio_group)

    private val legalCustodyListener: ViewFieldWithRadioBtnGroup.RadioBtnCheckChangeListener =
        object : ViewFieldWithRadioBtnGroup.RadioBtnCheckChangeListener {
            override fun onCheckChanged(
                key: String,
                position: ViewFieldWithRadioBtnGroup.RadioBtnPosition
            ) {
                // The model is looked up at the holder's current position when the event fires, so
                // a recycled holder writes into the row it shows now; a null lookup drops the
                // change.
                val info = getParentInfo(bindingAdapterPosition) ?: return
                info.legalCustody.value = key
            }
        }

    init {
        radioGroupWithComment.hideEditText()
        radioGroupWithComment.setTitle(R.string.profile_separated_text)
        radioGroupWithComment.setOnCheckChangeListener(legalCustodyListener)
    }

    override fun update(position: Int) {
        val info = getParentInfo(position) ?: return
        update(info)
    }

    fun initLabels(info: MyWelfareInfoModel) {
        radioGroupWithComment.initLegalCustodyView(
            info.parentMainInfo.label,
            info.parentSecondInfo.label
        )
    }

    fun update(info: MyWelfareInfoModel) {
        radioGroupWithComment.setRadioBtnChecked(
            info.legalCustody.value,
            info.legalCustody.isInvalid
        )
    }

    abstract fun getParentInfo(position: Int): MyWelfareInfoModel?
}
