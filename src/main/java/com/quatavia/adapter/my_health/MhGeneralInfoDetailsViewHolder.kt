/*
 * Fills a general health info card with height, weight, blood type, health fund membership number
 * and health fund. Each value goes to ViewsUtils.setTextOrHide together with its own text view and
 * label, so each row is handled as one unit. Blood type and fund codes pass through shared
 * constant maps before display.
 */
package com.quatavia.adapter.my_health

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MhGeneralInfoModel
import com.quatavia.singleton.maps.BloodTypeMap
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.PrivateHealthFundMap
import com.quatavia.utils.ViewsUtils

abstract class MhGeneralInfoDetailsViewHolder(view: View) : BaseViewHolder(view) {
    private val labelHeight: TextView = view.findViewById(R.id.label_height)
    private val txtHeight: TextView = view.findViewById(R.id.txt_height)
    private val labelWeight: TextView = view.findViewById(R.id.label_weight)
    private val txtWeight: TextView = view.findViewById(R.id.txt_weight)
    private val labelBloodType: TextView = view.findViewById(R.id.label_blood_type)
    private val txtBloodType: TextView = view.findViewById(R.id.txt_blood_type)
    private val labelHealthFund: TextView = view.findViewById(R.id.label_health_fund)
    private val txtHealthFund: TextView = view.findViewById(R.id.txt_health_fund)
    private val labelMembership: TextView = view.findViewById(R.id.label_membership)
    private val txtMembership: TextView = view.findViewById(R.id.txt_membership)
    /**
     * Both maps come from getInstance with the view's context once per holder, not on every update
     * call.
     */
    private val healthFundMap: ConstantMap = PrivateHealthFundMap.getInstance(view.context)
    private val bloodTypeMap: ConstantMap = BloodTypeMap.getInstance(view.context)

    fun update(info: MhGeneralInfoModel) {
        // The model formats height and weight itself and needs a Context for that, so both calls
        // take one from txtHeight.
        ViewsUtils.setTextOrHide(
            txtHeight,
            labelHeight,
            info.getHeightDisplayString(txtHeight.context)
        )
        ViewsUtils.setTextOrHide(
            txtWeight,
            labelWeight,
            info.getWeightDisplayString(txtHeight.context)
        )
        // The raw blood type code is both the lookup key and the second argument of
        // getStringKeyParam.
        ViewsUtils.setTextOrHide(
            txtBloodType,
            labelBloodType,
            bloodTypeMap.getStringKeyParam(info.bloodType, info.bloodType)
        )
        // The membership number is shown as stored, with no map lookup.
        ViewsUtils.setTextOrHide(txtMembership, labelMembership, info.privateHealthFundNumber)
        ViewsUtils.setTextOrHide(
            txtHealthFund,
            labelHealthFund,
            healthFundMap.getStringKeyParam(
                info.privateHealthFund.value,
                info.privateHealthFund.value
            )
        )
    }
}
