/*
 * Shows a comment read-only: its note text and, for attachment comments, a thumbnail with file
 * name and upload date. update first hides the file-details block, then picks one of two layouts.
 * A non-blank note shows the disabled text field; a blank note on an attachment shows the file
 * name and date instead. The thumbnail is loaded with Glide using a placeholder chosen from the
 * file type, and tapping it reports the position to onFileClicked. Subclasses can drop the
 * attachment part per position through shouldUpdateAttachmentIcon.
 */
package com.quatavia.adapter.my_health

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseComment

abstract class MhAttachmentWithDescriptionDetailsHolderOld(itemView: View) :
    BaseViewHolder(itemView) {

    val containerView: ConstraintLayout = itemView.findViewById(R.id.view_background)
    private val imgAttachmentPreview: ImageButton = itemView.findViewById(R.id.img_preview)
    private val imgAttachmentIcon: ImageButton = itemView.findViewById(R.id.img_attach)
    private val imgAttachmentGroup: Group = itemView.findViewById(R.id.attach_image_group)
    private val fileDescriptionGroup: Group = itemView.findViewById(R.id.file_description_group)
    private val editDescription: EditText = itemView.findViewById(R.id.edit_description)
    private val descriptionSpace: Space = itemView.findViewById(R.id.description_space)
    private val txtFileName: TextView = itemView.findViewById(R.id.txt_filename)
    private val txtUploadDate: TextView = itemView.findViewById(R.id.txt_upload_date)

    abstract fun onFileClicked(adapterPosition: Int)

    private val onAttachClickListener = View.OnClickListener {
        onFileClicked(bindingAdapterPosition)
    }

    /**
     * Example: an AttachmentCommentModel with blank text and a URL hides the description, fills
     * file name and date, and shows the thumbnail. The same comment with text "x" shows the
     * description and the thumbnail but no file details.
     */
    open fun update(comment: BaseComment?) {
        hideFileDescription()
        if (comment == null || comment.text.value.isBlank()) {
            editDescription.visibility = View.GONE
            descriptionSpace.visibility = View.GONE
        } else {
            hideAttachmentIcon()
            editDescription.setText(comment.text.value)
            editDescription.visibility = View.VISIBLE
            descriptionSpace.visibility = View.VISIBLE
        }
        // A null comment, a non-attachment comment or a position the subclass rejects ends with
        // the thumbnail group hidden.
        if (comment != null && comment is AttachmentCommentModel && shouldUpdateAttachmentIcon(bindingAdapterPosition)) {
            if(comment.text.value.isBlank()){
                updateFileDescription(comment)
            }
            updateAttachmentIcon(comment)
        } else {
            hideAttachmentIcon()
        }
    }

     private fun updateFileDescription(attachment: AttachmentCommentModel): Unit {
        txtFileName.text = attachment.fileName
        txtUploadDate.text = attachment.uploadDate
        fileDescriptionGroup.visibility = View.VISIBLE
    }

    private fun hideFileDescription() {
        fileDescriptionGroup.visibility = View.GONE
    }

    /**
     * The default allows the attachment at every position; override it to suppress the attachment
     * for chosen rows.
     */
    open fun shouldUpdateAttachmentIcon(position: Int): Boolean = true

    /**
     * Hides every optional part but leaves their contents in place; a later update refills
     * whatever it shows.
     */
    fun clear() {
        editDescription.visibility = View.GONE
        descriptionSpace.visibility = View.GONE
        hideFileDescription()
        hideAttachmentIcon()
    }

    private fun hideAttachmentIcon() {
        imgAttachmentGroup.visibility = View.GONE
    }

    private fun showAttachmentIcon() {
        imgAttachmentGroup.visibility = View.VISIBLE
    }

    /**
     * A comment without a URL hides the group even if it was shown before. The file-type
     * placeholder is displayed while the thumbnail loads.
     */
    private fun updateAttachmentIcon(comment: AttachmentCommentModel) {
        if (comment.hasUrl()) {
            showAttachmentIcon()
            val icon = comment.getFileType().placeholderRes()
            Glide
                .with(imgAttachmentPreview)
                .setDefaultRequestOptions(RequestOptions().placeholder(icon))
                .load(comment.thumbnail)
                .into(imgAttachmentPreview)
        } else {
            hideAttachmentIcon()
        }
    }

    /**
     * The separate attach icon is hidden here and never shown again, and the description is
     * disabled, so the row is view-only; only the preview gets a click listener.
     */
    init {
        imgAttachmentIcon.visibility = View.GONE
        editDescription.isEnabled = false
        this.imgAttachmentPreview.setOnClickListener(onAttachClickListener)
    }
}
