/*
 * Binds a read-only routines section, in which five status-with-comment views from the item layout
 * get labels built from a child's name and are filled from a MyIdRoutinesModel. A subclass
 * supplies the model through getInfo. update(position) only forwards it to update(info), so the
 * bound data never depends on the adapter position. Labels and data are set by separate calls, and
 * labels change only when initLabels runs.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdRoutinesModel
import com.quatavia.models.MyIdStatusWithComment
import com.quatavia.views.ViewStatusWithCommentDetails

abstract class MyIdRoutinesDetailsViewHolder(view: View) : BaseViewHolder(view) {
    private val viewStatusToilet : ViewStatusWithCommentDetails
            = view.findViewById(R.id.status_toilet_training) as ViewStatusWithCommentDetails
    private val viewStatusChildren : ViewStatusWithCommentDetails
            = view.findViewById(R.id.status_used_to_being_with_children) as ViewStatusWithCommentDetails
    private val viewStatusAdults : ViewStatusWithCommentDetails
            = view.findViewById(R.id.status_used_to_being_with_adults) as ViewStatusWithCommentDetails
    private val viewStatusFirstTime : ViewStatusWithCommentDetails
            = view.findViewById(R.id.status_first_time_away_from_family) as ViewStatusWithCommentDetails
    private val viewStatusSpecialConsiderations : ViewStatusWithCommentDetails
            = view.findViewById(R.id.status_special_considerations) as ViewStatusWithCommentDetails

    /**
     * The divider of the special-considerations view is hidden once, at construction, and no
     * update call touches it afterwards.
     */
    init {
        viewStatusSpecialConsiderations.hideDivider()
    }

    /**
     * Each label comes from a formatted string resource that takes childName as its argument.
     * Calling this again overwrites all five labels.
     */
    fun initLabels(childName: String) {
        viewStatusToilet.setLabel(viewStatusToilet.context.getString(R.string.profile_my_id_routines_toilet,
                childName))
        viewStatusChildren.setLabel(viewStatusChildren.context.getString(R.string.profile_my_id_routines_children,
                childName))
        viewStatusAdults.setLabel(viewStatusToilet.context.getString(R.string.profile_my_id_routines_adults,
                childName))
        viewStatusFirstTime.setLabel(viewStatusToilet.context.getString(R.string.profile_my_id_routines_first_time,
                childName))
        viewStatusSpecialConsiderations.setLabel(viewStatusToilet.context.
                getString(R.string.profile_my_id_routines_special_considerations,
                childName))
    }

    /**
     * The position is ignored because getInfo takes no index, so every bind reads the same model
     * from the subclass.
     */
    override fun update(position: Int) {
        update(getInfo())
    }

    fun update(info: MyIdRoutinesModel) {
        viewStatusToilet.update(info.dataToilet)
        viewStatusChildren.update(info.dataChildren)
        viewStatusAdults.update(info.dataAdults)
        viewStatusFirstTime.update(info.dataFirstTime)
        // dataOther carries an untyped value, so it is cast here. A value of any other type, or
        // null, makes the cast throw.
        viewStatusSpecialConsiderations.update(info.dataOther.value as MyIdStatusWithComment)
    }

    abstract fun getInfo() : MyIdRoutinesModel
}
