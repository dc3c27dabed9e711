/*
 * Binds an editable routines section, in which five editable status-with-comment views get labels
 * from a child's name and are filled from a MyIdRoutinesModel that a subclass returns through
 * getInfo. update(position) forwards that model to update(info) and never uses the position. Only
 * the special-considerations entry receives a validation flag, while the other four receive just
 * their data.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdRoutinesModel
import com.quatavia.models.MyIdStatusWithComment
import com.quatavia.views.ViewStatusWithCommentEdit

abstract class MyIdRoutinesEditHolder(view: View) : BaseViewHolder(view) {
    private val viewStatusToilet : ViewStatusWithCommentEdit
            = view.findViewById(R.id.status_toilet_training) as ViewStatusWithCommentEdit
    private val viewStatusChildren : ViewStatusWithCommentEdit
            = view.findViewById(R.id.status_used_to_being_with_children) as ViewStatusWithCommentEdit
    private val viewStatusAdults : ViewStatusWithCommentEdit
            = view.findViewById(R.id.status_used_to_being_with_adults) as ViewStatusWithCommentEdit
    private val viewStatusFirstTime : ViewStatusWithCommentEdit
            = view.findViewById(R.id.status_first_time_away_from_family) as ViewStatusWithCommentEdit
    private val viewStatusSpecialConsiderations : ViewStatusWithCommentEdit
            = view.findViewById(R.id.status_special_considerations) as ViewStatusWithCommentEdit

    /**
     * The labels are resource strings formatted with childName. They are set only when this is
     * called, and update does not change them.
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
     * The position is unused, so every bind shows the single model that getInfo returns.
     */
    override fun update(position: Int) {
        update(getInfo())
    }

    fun update(info: MyIdRoutinesModel) {
        viewStatusToilet.update(info.dataToilet)
        viewStatusChildren.update(info.dataChildren)
        viewStatusAdults.update(info.dataAdults)
        viewStatusFirstTime.update(info.dataFirstTime)
        // Besides the status cast from the untyped dataOther value, isInvalid is passed so this
        // one view can reflect its validation state. Any value other than a MyIdStatusWithComment
        // makes the cast throw.
        viewStatusSpecialConsiderations.updateStatusAndState(info.dataOther.value as MyIdStatusWithComment,
                info.dataOther.isInvalid)
    }

    abstract fun getInfo() : MyIdRoutinesModel
}
