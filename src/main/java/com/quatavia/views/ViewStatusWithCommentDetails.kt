/*
 * A read-only row that shows a status through a nested statusView whose switch is disabled, plus
 * an optional comment. update hides the whole row when the status is null. Otherwise the comment
 * shows only when the status equals showOnEnabled and the comment is not blank.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.databinding.ViewStatusWithCommentBinding
import com.quatavia.models.MyIdStatusWithComment

class ViewStatusWithCommentDetails : ConstraintLayout {

    /**
     * Initialized before the init block below, since they run in declaration order, so statusView
     * already exists there.
     */
    private val binding = ViewStatusWithCommentBinding.inflate(LayoutInflater.from(context), this)
    var showOnEnabled = true

    init {
        binding.statusView.disableSwitch()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setLabel(label: String) {
        binding.statusView.setLabel(label)
    }

    fun hideDivider(){
        binding.dividerView.visibility = View.GONE
    }

    fun update(data: MyIdStatusWithComment) {
        if (data.status == null) {
            this.visibility = View.GONE
            return
        }

        binding.statusView.setStatus(data.status)

        // Example: with showOnEnabled false, a false status and comment "x" show the comment,
        // while a true status hides it.
        if (data.status == showOnEnabled && data.comment.isNotBlank()) {
            binding.txtComment.text = data.comment
            binding.txtComment.visibility = View.VISIBLE
        } else {
            binding.txtComment.visibility = View.GONE
        }
        // Restores visibility that an earlier null status may have removed.
        this.visibility = View.VISIBLE
    }

}
