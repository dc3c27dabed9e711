/*
 * Builds the login-options settings list for one member. It always shows a passcode switch row.
 * Only while a passcode is set, it also shows a change-passcode button and a biometrics switch
 * row. Passcode and biometrics state are read once from UserPinManager at construction into
 * changePinInfo, which rebuildSectionIndexes reads on every layout. Clicks go to a weakly held
 * Listener. Turning biometrics off is stored here, while turning it on waits for the host to call
 * setUseBiometrics.
 */
package com.quatavia.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.decorators.DividerInfoSeparated
import com.quatavia.adapter.decorators.DividerInfoSimple
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.HolderStatusWithDescription
import com.quatavia.adapter.general.HolderTextButton
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.models.MyAccChangePinInfo
import com.quatavia.models.MyAccPinInfo
import com.quatavia.models.SingleLineLabel
import com.quatavia.singleton.UserPinManager
import java.lang.ref.WeakReference

class AdapterLoginOptions(
    listener: ProfileAttachmentEditListener?,
    recycler: RecyclerView,
    activity: Activity,
    passcodeListener: Listener,
    private val memberId: Long,
    private val pinManager: UserPinManager
) : MultiSectionAdapterWithDefinedHolders(listener, recycler, activity) {

    /**
     * View type ids put on each row model and matched again in getHolderForType to pick the
     * holder.
     */
    companion object{
        const val TYPE_STATUS_WITH_DESCRIPTION = 1
        const val TYPE_BUTTON = 2

    }

    /**
     * Held weakly so the adapter does not keep the host alive; every callback is skipped once
     * get() returns null.
     */
    val weakListener = WeakReference(passcodeListener)
    private val pinInfo = MyAccPinInfo(
        pin = pinManager.getPin(memberId),
        useBiometric = pinManager.getUseBiometrics(memberId)
    )
    /**
     * Working copy of the displayed state; rebuildSectionIndexes reads status and touchIdStatus
     * from here, not from pinManager.
     */
    private val changePinInfo = MyAccChangePinInfo(
        status = pinInfo.status,
        new = pinInfo.pin,
        touchIdStatus = pinInfo.useBiometric,
    )

    private val fullDivider = DividerInfoSeparated(null, DividerInfoSimple(0, 0))
    private val statusViewPadding = PaddingInfo(
        marginValuesManager.defaultMargin,
        marginValuesManager.defaultMarginHalf,
        marginValuesManager.defaultMargin,
        marginValuesManager.defaultMargin
    )

    /**
     * Used for the passcode row when the change button follows it, so its bottom margin is halved
     * and the button, whose own top padding is 0, sits close below.
     */
    private val statusViewWithButtonPadding = PaddingInfo(
        marginValuesManager.defaultMargin,
        marginValuesManager.defaultMarginHalf,
        marginValuesManager.defaultMargin,
        marginValuesManager.defaultMarginHalf
    )

    /**
     * Built once and reused on every rebuild that shows the button.
     */
    private val buttonSection = SectionIndex(
        titleItem = BaseRecyclerModel(
            data = HolderTextButton.Data(
                title = SingleLineLabel(
                    R.string.login_options_passcode_change,
                    styleId = R.style.TextNormalWithoutPaddingPrimary
                ),
                onSwitchClick = ::onChangePasscodeClick
            ),
            listItemType = TYPE_BUTTON,
            padding = PaddingInfo(
                marginValuesManager.defaultMargin,
                0,
                marginValuesManager.defaultMargin,
                marginValuesManager.defaultMargin
            ),
            newDividerInfo = fullDivider
        )
    )



    /**
     * Templates only: rebuildSectionIndexes copies them with the current status, so status false
     * here is just a default.
     */
    private val passCodeSectionData = HolderStatusWithDescription.Data(
        status = false,
        title = SingleLineLabel(R.string.login_options_passcode, styleId = R.style.TextNormalHeavyWithoutPaddingPrimary),
        description = SingleLineLabel(R.string.login_options_passcode_description),
        onSwitchClick = ::onPassCodeStatusClick
    )

    private val touchIdSectionData = HolderStatusWithDescription.Data(
        status = false,
        title = SingleLineLabel(R.string.login_options_touch_face, styleId = R.style.TextNormalHeavyWithoutPaddingPrimary),
        description = SingleLineLabel(R.string.login_options_touch_face_description),
        onSwitchClick = ::onTouchIdClick
    )



    /**
     * Follow-up to useBiometricsClicked: persists the flag for memberId and updates the shown
     * state before redrawing.
     */
    fun setUseBiometrics() {
        pinManager.setUseBiometrics(memberId, true)
        changePinInfo.touchIdStatus = true
        redraw()
    }

    private fun onChangePasscodeClick(position: Int) {
        weakListener.get()?.openSetPasscode()
    }

    /**
     * notifyItemChanged first rebinds the row from its model, whose status is still the stored
     * one, so the switch reverts until the listener's flow changes state; true opens passcode
     * setup, false asks the host to disable it.
     */
    private fun onPassCodeStatusClick(newStatus: Boolean, adapterPosition: Int) {
        notifyItemChanged(adapterPosition)
        if (newStatus) {
            weakListener.get()?.openSetPasscode()
        } else {
            weakListener.get()?.disablePasscode()
        }
    }

    /**
     * Enabling only notifies the listener and leaves touchIdStatus as it was, so the redrawn row
     * keeps the old state until setUseBiometrics runs; disabling is stored at once.
     */
    private fun onTouchIdClick(newStatus: Boolean, adapterPosition: Int) {
        if (newStatus) {
            weakListener.get()?.useBiometricsClicked()
        } else {
            changePinInfo.touchIdStatus = newStatus
            pinManager.setUseBiometrics(memberId, false)
        }
        redraw()
    }

    /**
     * Example: with no passcode, only the status row is placed, with full padding and a divider,
     * and the method returns early. With a passcode, the status row, the button section and the
     * biometrics row are placed in that order through the shared sectionIndex.
     */
    override fun rebuildSectionIndexes(): Int {
        val passcodeStatus = changePinInfo.status
        val sectionIndex = SectionIndex(0)
        SectionIndex(
            titleItem = BaseRecyclerModel(
                data = passCodeSectionData.copy(
                    status = passcodeStatus
                ),
                listItemType = TYPE_STATUS_WITH_DESCRIPTION,
                padding = if (passcodeStatus) statusViewWithButtonPadding else statusViewPadding,
                newDividerInfo = if (passcodeStatus) null else fullDivider,
            )
        ).setWithUpdate(sectionIndex, sectionMap)
        // The change button and biometrics row are shown only while a passcode is set
        if (!passcodeStatus) {
            return sectionIndex.value()
        }
        buttonSection.setWithUpdate(sectionIndex, sectionMap)
        SectionIndex(
            titleItem = BaseRecyclerModel(
                data = touchIdSectionData.copy(
                    status = changePinInfo.touchIdStatus
                ),
                listItemType = TYPE_STATUS_WITH_DESCRIPTION,
                padding = statusViewPadding,
                newDividerInfo = fullDivider
            )
        ).setWithUpdate(sectionIndex, sectionMap)
        return sectionIndex.value()
    }

    /**
     * Returns null for any view type other than the two constants.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        when (viewType) {
            TYPE_STATUS_WITH_DESCRIPTION -> {
                return HolderStatusWithDescription(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_status_with_description,
                        parent,
                        false
                    )
                )
            }
            TYPE_BUTTON -> {
                return HolderTextButton(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_text_button,
                        parent,
                        false
                    )
                )
            }
        }
        return null
    }

    /**
     * openSetPasscode serves both the enable switch and the change button.
     */
    interface Listener {
        fun disablePasscode()
        fun openSetPasscode()
        fun useBiometricsClicked()
    }
}
