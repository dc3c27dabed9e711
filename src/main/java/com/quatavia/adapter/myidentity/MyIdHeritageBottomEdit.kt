/*
 * An edit row for the heritage part of a single identity model. getInfo takes no position, so
 * every listener reads and writes the same model regardless of where the row sits. init wires the
 * indigenous spinner, the two status switches and the comment field, and update pushes the model
 * into those views. The other-aspects switch and its comment field appear only for a child, and
 * the comment field appears only while otherAspects is true. The switch listener re-runs that
 * check, so toggling the switch shows or hides the comment at once.
 */
package com.quatavia.adapter.myidentity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdentityInfoModel
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerIndigenous

abstract class MyIdHeritageBottomEdit(view: View) : BaseViewHolder(view) {

    abstract fun getInfo(): MyIdentityInfoModel

    /**
     * Stores the checked state into isAboriginal before restyling the switch.
     */
    private val aboriginalStatusListener = View.OnClickListener {
        getInfo().heritageInfo.isAboriginal = statusAboriginal.isChecked
        statusAboriginal.activeStyle()
    }

    /**
     * The value must be written before updateOtherAspectsComment runs, because that method reads
     * it back. In the reverse order, the comment field would follow the previous value.
     */
    private val otherAspectsStatusListener = View.OnClickListener {
        getInfo().heritageInfo.otherAspects.value = statusOtherInfo.isChecked
        updateOtherAspectsComment(getInfo())
        statusOtherInfo.activeStyle()
    }
    private val textChangeWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        // Writes only while editOtherInfo has focus, so text placed by updateText during update is
        // not copied into the model.
        override fun afterTextChanged(text: Editable?) {
            when {
                editOtherInfo.isFocused -> {
                    getInfo().heritageInfo.otherAspectComment = editOtherInfo.text.toString()
                }
            }
        }
    }

    private val spinnerIndigenous: SpinnerIndigenous = view.findViewById(R.id.spinner_indigenous)
    private val statusAboriginal: ViewProfileItemStatus = view.findViewById(R.id.status_is_aboriginal)
    private val statusOtherInfo: ViewProfileItemStatus = view.findViewById(R.id.status_other_background_info)
    private val editOtherInfo: EditText = view.findViewById(R.id.edit_other_info)
    /**
     * The add-language controls are exposed to subclasses, and nothing in this class configures
     * them.
     */
    protected val imgAddLanguage: ImageButton = view.findViewById(R.id.img_add_language)
    protected val txtAddLanguage: TextView = view.findViewById(R.id.label_add_language)

    private val indigenousListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(keyId: String) {
            // The key is stored as-is, and update later casts it back to String.
            getInfo().heritageInfo.indigenousStatus.value = keyId
        }
    }

    init {
        statusAboriginal.setLabel(R.string.profile_my_id_heritage_islander)
        spinnerIndigenous.setListener(indigenousListener)
        statusAboriginal.setSwitchClickListener(aboriginalStatusListener)
        statusOtherInfo.setSwitchClickListener(otherAspectsStatusListener)
        editOtherInfo.addTextChangedListener(textChangeWatcher)
    }

    /**
     * The position is ignored because the model does not depend on it.
     */
    override fun update(position: Int) {
        update(getInfo())
    }

    fun update(info: MyIdentityInfoModel) {
        // The cast assumes indigenousStatus holds a String; any other type throws here.
        spinnerIndigenous.setValueAndUpdateState(info.heritageInfo.indigenousStatus.value as String,info.heritageInfo.indigenousStatus.isInvalid)
        statusAboriginal.setStatus(info.heritageInfo.isAboriginal)

        updateOtherAspectsFields(info)
    }

    private fun hideChildFields() {
        statusOtherInfo.isVisible = false
        editOtherInfo.isVisible = false
    }

    private fun updateOtherAspectsFields(info: MyIdentityInfoModel) {
        // A model that is not a child hides both the switch and the comment field and returns
        // early, so their label and status are left untouched.
        if (!info.isChild()) {
            hideChildFields()
            return
        }
        statusOtherInfo.setLabel(statusOtherInfo.context.getString(R.string.profile_my_id_heritage_other_info, info.member.shortName))
        // The cast to Boolean? accepts null, but a non-null value of another type throws
        // ClassCastException here.
        statusOtherInfo.setStatusAndUpdateState(info.heritageInfo.otherAspects.value as Boolean?,info.heritageInfo.otherAspects.isInvalid)
        statusOtherInfo.isVisible = true

        updateOtherAspectsComment(info)
    }

    private fun updateOtherAspectsComment(info: MyIdentityInfoModel) {
        // Comparing with true hides the field for false, for null and for any non-Boolean value.
        // For example, a null value hides the comment.
        if (info.heritageInfo.otherAspects.value != true) {
            editOtherInfo.isVisible = false
            return
        }

        // The saved comment is restored before the field becomes visible.
        editOtherInfo.updateText(info.heritageInfo.otherAspectComment)
        editOtherInfo.isVisible = true
    }

}
