/*
 * Shows an attachment slot for a comment as two image views: a preview image that, once the
 * comment has a url, shows a thumbnail loaded by Glide, and an attach icon shown only while there
 * is no url. Each constructor inflates the same binding and wires both images' clicks to a
 * listener held through a weak reference, so a click does nothing when no listener was set or it
 * has been collected. Callers set the listener and call updateAttachmentIcon whenever the comment
 * changes.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quatavia.databinding.ViewAttachmentIconBinding
import com.quatavia.helpers.StringHelper
import com.quatavia.models.AttachmentCommentModel
import java.lang.ref.WeakReference

class ViewAttachmentPreviewIcon : ConstraintLayout {

    private val binding: ViewAttachmentIconBinding
    /**
     * Weak so the view does not keep the listener alive; each setListener call replaces the
     * previous one.
     */
    private var weakListener: WeakReference<AttachmentClickListener?>? = null

    constructor(context: Context) : super(context) {
        binding = ViewAttachmentIconBinding.inflate(LayoutInflater.from(context), this)
        binding.imgPreviewIcon.setOnClickListener {
            val listener = weakListener?.get() ?: return@setOnClickListener
            listener.onPreviewClicked()
        }
        binding.imgAttachIcon.setOnClickListener {
            val listener = weakListener?.get() ?: return@setOnClickListener

            listener.onAttachClicked()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewAttachmentIconBinding.inflate(LayoutInflater.from(context), this)
        binding.imgPreviewIcon.setOnClickListener {
            val listener = weakListener?.get() ?: return@setOnClickListener
            listener.onPreviewClicked()
        }
        binding.imgAttachIcon.setOnClickListener {
            val listener = weakListener?.get() ?: return@setOnClickListener

            listener.onAttachClicked()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewAttachmentIconBinding.inflate(LayoutInflater.from(context), this)
        binding.imgPreviewIcon.setOnClickListener {
            val listener = weakListener?.get() ?: return@setOnClickListener
            listener.onPreviewClicked()
        }
        binding.imgAttachIcon.setOnClickListener {
            val listener = weakListener?.get() ?: return@setOnClickListener

            listener.onAttachClicked()
        }
    }

    fun setListener(listener: AttachmentClickListener) {
        weakListener = WeakReference(listener)
    }

    fun updateAttachmentIcon(comment: AttachmentCommentModel) {
        // With a url, the attach icon is removed from the layout and the preview loads
        // comment.thumbnail, showing the placeholder for the comment's file type while the load
        // runs.
        if (StringHelper.hasChars(comment.url)) {
            binding.imgAttachIcon.visibility = View.GONE
            val placeholderRes = comment.getFileType().placeholderRes()
            Glide.with(binding.imgPreviewIcon)
                .setDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(placeholderRes)
                )
                .load(comment.thumbnail)
                .into(binding.imgPreviewIcon)


        } else {
            binding.imgAttachIcon.visibility = View.VISIBLE
            // With no url the preview shows no image, and its selected state follows
            // comment.id.isInvalid.
            binding.imgPreviewIcon.isSelected = comment.id.isInvalid
            // Cancels any earlier Glide load into this view so a late thumbnail cannot come back,
            // then removes whatever drawable is left.
            Glide.with(binding.imgPreviewIcon).clear(binding.imgPreviewIcon)
            binding.imgPreviewIcon.setImageDrawable(null)
        }

    }

    interface AttachmentClickListener {

        fun onPreviewClicked()

        fun onAttachClicked()

    }
}
