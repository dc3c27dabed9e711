/*
 * Fills a read-only identifiers block with full name, preferred name, prior name, date of birth,
 * age and gender. Each value is passed to ViewsUtils.setTextOrHide with its own label view,
 * whereas the heritage holder pairs values with Groups. Binding goes through update(info). The
 * views are protected so subclasses can reach them.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdIdentifiersModel
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.GenderMap
import com.quatavia.utils.DateUtil
import com.quatavia.utils.ViewsUtils

abstract class MyIdIdentifiersDetailsViewHolder(view: View) : BaseViewHolder(view) {
    protected val labelName = view.findViewById<TextView>(R.id.label_name)
    protected val txtName = view.findViewById<TextView>(R.id.txt_name)

    protected val labelPreferredName = view.findViewById<TextView>(R.id.label_preferred_name)
    protected val txtPreferredName = view.findViewById<TextView>(R.id.txt_preferred_name)

    protected val labelPriorName = view.findViewById<TextView>(R.id.label_prior_name)
    protected val txtPriorName = view.findViewById<TextView>(R.id.txt_prior_name)

    protected val labelDob = view.findViewById<TextView>(R.id.label_dob)
    protected val txtDob = view.findViewById<TextView>(R.id.txt_dob)

    protected val labelAge = view.findViewById<TextView>(R.id.label_age)
    protected val txtAge = view.findViewById<TextView>(R.id.txt_age)

    protected val labelGender = view.findViewById<TextView>(R.id.label_gender)
    protected val txtGender = view.findViewById<TextView>(R.id.txt_gender)

    /**
     * The gender lookup map is fetched once per holder, using the view's context.
     */
    protected val genderMap: ConstantMap = GenderMap.getInstance(view.context)

    fun update(info: MyIdIdentifiersModel) {
        ViewsUtils.setTextOrHide(txtName, labelName, info.fullName())
        ViewsUtils.setTextOrHide(txtPreferredName, labelPreferredName, info.preferredName.value)
        // Prior name is built through its own fullName, separately from the record's fullName on
        // the line above.
        ViewsUtils.setTextOrHide(txtPriorName, labelPriorName, info.priorName.fullName())
        ViewsUtils.setTextOrHide(txtDob, labelDob, info.dobString)
        // Age is not stored in the record. It is computed from info.dob by DateUtil each time the
        // row is bound.
        ViewsUtils.setTextOrHide(txtAge, labelAge, DateUtil.getAgeString(txtAge.context, info.dob))
        ViewsUtils.setTextOrHide(txtGender, labelGender, genderMap.getStringKeyParam(info.gender.value, info.gender.value))
    }
}
