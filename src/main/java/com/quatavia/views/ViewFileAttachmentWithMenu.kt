/*
 * Shows one attachment with an edit menu, or a hint area inviting an upload when there is no file.
 * showComment picks the mode: with a URL it shows the image group, loads the thumbnail and fills
 * name and date; without one, showHint shows the hint group with a plain or highlighted
 * background. The edit button, attach icon and hint text share one edit callback, the preview
 * reports image clicks, and the info icon toasts an optional hint string.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quatavia.R
import com.quatavia.databinding.ViewFileAttachmentWithMenuBinding
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.FileInfoModel
import java.lang.ref.WeakReference

class ViewFileAttachmentWithMenu : ConstraintLayout {

    private val binding: ViewFileAttachmentWithMenuBinding
    /**
     * Optional string resource for the info toast; null keeps the info icon hidden in hint mode.
     */
    private var hintResId: Int? = null
    /**
     * Only a weak reference is kept, so the caller must hold the listener strongly, or clicks
     * silently do nothing once it is collected.
     */
    private var weakListener: WeakReference<AttachmentViewListener>? = null

    /**
     * Property initializers run before any secondary constructor body, so this is already set when
     * the constructors attach it to three views.
     */
    private val editClickListener = OnClickListener {
        weakListener?.get()?.run {
            onEditClicked()
        }
    }

    constructor(context: Context) : super(context) {
        binding = ViewFileAttachmentWithMenuBinding.inflate(LayoutInflater.from(context), this)

        binding.run {
            btnEditMenu.setOnClickListener(editClickListener)
            iconAttach.setOnClickListener(editClickListener)
            txtHint.setOnClickListener(editClickListener)
            imgPreview.setOnClickListener {
                weakListener?.get()?.run {
                    onImageClicked()
                }
            }

            // Tapping does nothing when no toast hint is set; the icon is also hidden then.
            iconInfo.setOnClickListener {
                hintResId?.let {
                    Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewFileAttachmentWithMenuBinding.inflate(LayoutInflater.from(context), this)

        binding.run {
            btnEditMenu.setOnClickListener(editClickListener)
            iconAttach.setOnClickListener(editClickListener)
            txtHint.setOnClickListener(editClickListener)
            imgPreview.setOnClickListener {
                weakListener?.get()?.run {
                    onImageClicked()
                }
            }

            iconInfo.setOnClickListener {
                hintResId?.let {
                    Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewFileAttachmentWithMenuBinding.inflate(LayoutInflater.from(context), this)

        binding.run {
            btnEditMenu.setOnClickListener(editClickListener)
            iconAttach.setOnClickListener(editClickListener)
            txtHint.setOnClickListener(editClickListener)
            imgPreview.setOnClickListener {
                weakListener?.get()?.run {
                    onImageClicked()
                }
            }

            iconInfo.setOnClickListener {
                hintResId?.let {
                    Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * shouldHighlight only matters in the no-URL path, where it picks the hint background.
     */
    fun showComment(comment: AttachmentCommentModel, shouldHighlight: Boolean = false) {
        if (comment.hasUrl()) {
            showItself()
            fillAttachmentData(comment)
        } else {
            showHint(shouldHighlight)
        }
    }

    /**
     * Converts the file info into an attachment comment and reuses the same URL check and display
     * path.
     */
    fun showComment(comment: FileInfoModel, shouldHighlight: Boolean = false) {
        return showComment(AttachmentCommentModel.from(comment), shouldHighlight)
    }

    /**
     * Only thumbnail is loaded, with no fallback to url; with a null thumbnail Glide shows the
     * type placeholder, since no fallback or error drawable is set.
     */
    private fun fillAttachmentData(comment: AttachmentCommentModel) {
        showAttachmentFile()
        Glide.with(this)
            .setDefaultRequestOptions(
                RequestOptions()
                    .placeholder(comment.getFileType().placeholderRes())
            )
            .load(comment.thumbnail)
            .into(binding.imgPreview)

        updateFileDescription(comment)
    }

    /**
     * Replaces any earlier listener; only a weak reference to the new one is stored.
     */
    fun setListener(listener: AttachmentViewListener) {
        weakListener = WeakReference(listener)
    }

    fun hideItself() {
        visibility = View.GONE
    }

    fun showItself() {
        visibility = View.VISIBLE
    }

    private fun updateFileDescription(attachment: AttachmentCommentModel) {
        binding.txtFilename.text = attachment.fileName
        binding.txtUploadDate.text = attachment.uploadDate
    }

    /**
     * The info icon belongs to hint mode, so it is forced hidden along with the hint group.
     */
    private fun showAttachmentFile() {
        binding.attachImageGroup.isVisible = true
        binding.attachHintGroup.isVisible = false
        binding.iconInfo.isVisible = false
    }

    /**
     * Public, so callers can force hint mode even when an attachment was shown before.
     */
    fun showHint(shouldHighlight: Boolean = false) {
        showItself()
        if(shouldHighlight) {
            binding.txtHint.setBackgroundResource(R.drawable.bg_profile_edit_required)
        } else {
            binding.txtHint.setBackgroundResource(R.drawable.bg_profile_edit)
        }
        binding.attachImageGroup.isVisible = false
        binding.attachHintGroup.isVisible = true
        updateToastHintIconVisibility()
    }

    private fun updateToastHintIconVisibility() {
        binding.iconInfo.isVisible = hintResId != null
    }

    /**
     * The icon is only updated while the hint group is visible, so in attachment mode it stays
     * hidden and the next showHint picks up the new value.
     */
    fun setToastHint(resId: Int?) {
        hintResId = resId
        if (binding.attachHintGroup.isVisible) {
            updateToastHintIconVisibility()
        }
    }

    /**
     * Changes only the hint text; its background is chosen in showHint.
     */
    fun setHint(resId: Int) {
        binding.txtHint.setText(resId)
    }

    fun setHint(hint: String) {
        binding.txtHint.text = hint
    }

    interface AttachmentViewListener {
        fun onEditClicked()

        fun onImageClicked()
    }
}
