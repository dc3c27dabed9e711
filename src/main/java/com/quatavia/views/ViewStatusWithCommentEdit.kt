/*
 * An editable row that keeps the MyIdStatusWithComment passed to update and writes the user's
 * changes straight into it. Switch clicks set status from the switch state, and typing sets the
 * comment. The caller reads the results from that same object. The comment editor is shown only
 * while the status equals showOnEnabled.
 */
package com.quatavia.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.adapter.updateText
import com.quatavia.databinding.ViewStatusWithCommentEditBinding
import com.quatavia.models.MyIdStatusWithComment

class ViewStatusWithCommentEdit : ConstraintLayout {
    constructor(context: Context) : super(context){
        // The constructor body runs after all property initializers, so binding and both listeners
        // declared below already exist when init uses them.
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init()
    }

    private val binding = ViewStatusWithCommentEditBinding.inflate(LayoutInflater.from(context), this)
    var currentData: MyIdStatusWithComment? = null
    var showOnEnabled = true

    private fun init(){
        binding.editComment.addTextChangedListener(textChangeWatcher)
        binding.statusView.setSwitchClickListener(statusListener)
    }

    fun setLabel(label: String) {
        binding.statusView.setLabel(label)
    }

    fun update(data: MyIdStatusWithComment) {
        currentData = data
        binding.statusView.setStatus(data.status)
        updateComment(data)
    }

    fun updateStatusAndState(data: MyIdStatusWithComment, isInvalidState: Boolean) {
        update(data)
        // When the state is valid, only the plain update is applied.
        if(isInvalidState) {
            binding.statusView.setStatusAndUpdateState(data.status, isInvalidState)
        }
    }

    private val textChangeWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Text written from code while the field is not focused, such as by updateComment, is
            // not copied back into the data.
            if (binding.editComment.isFocused) {
                currentData?.let {
                    it.comment = binding.editComment.text.toString()
                }
            }
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val statusListener = View.OnClickListener  {
        // Before any update call there is no data, so a click changes nothing in the model.
        currentData?.let {data ->
            binding.statusView.activeStyle()
            data.status = binding.statusView.isChecked
            updateComment(data)
        }
    }

    private fun updateComment(data: MyIdStatusWithComment) {
        // Hiding the editor leaves the comment stored in the data unchanged.
        if (data.status == showOnEnabled) {
            binding.editComment.updateText(data.comment)
            binding.editComment.visibility = View.VISIBLE
        } else {
            binding.editComment.visibility = View.GONE
        }
    }
}
