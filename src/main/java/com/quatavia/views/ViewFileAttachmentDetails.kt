/*
 * Renders one file row from attachment comments, shared attachments, file info, documents or a
 * bare url, name and date, and hides itself when the source has no usable URL. Each show path
 * first makes the row visible, then fills the name and date text and sets the preview. The preview
 * is a placeholder drawable, or for image-like types in the comment paths a Glide load that uses
 * that placeholder. All three constructors run the same setup, so a change to one must be copied
 * to the others.
 */
package com.quatavia.views

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quatavia.R
import com.quatavia.databinding.ViewItemJustFileAttachmentBinding
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.DocumentModel
import com.quatavia.models.FileInfoModel
import com.quatavia.models.HhFileType
import com.quatavia.models.ShareAttachmentModel

/**
 * Compact row showing one file: name, date and a preview image or a type placeholder. Clicks go to
 * a listener kept as long as the view lives (callers hand in objects that nothing else holds).
 */
class ViewFileAttachmentDetails : ConstraintLayout {
    constructor(context: Context) : super(context){
        binding = ViewItemJustFileAttachmentBinding.inflate(LayoutInflater.from(context), this)
        // Loads the medium font once per view; setBoldTypeface applies it later.
        boldSpan = Typeface.createFromAsset(context.assets, "avenir_medium.ttf")
        with(TypedValue()) {
            // With resolveRefs true, resourceId holds the final drawable; the Boolean result is
            // ignored, so an unresolved attribute leaves resourceId at 0 and
            // setBackgroundResource(0) clears the background.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true).run {
                // Inside run, this is the Boolean result, so the TypedValue has to be reached
                // through this@with.
                setBackgroundResource(this@with.resourceId)
            }
        }
        // The row and the preview both report onImageClicked.
        setOnClickListener { listener?.onImageClicked() }
        binding.imgPreview.setOnClickListener { listener?.onImageClicked() }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        binding = ViewItemJustFileAttachmentBinding.inflate(LayoutInflater.from(context), this)
        boldSpan = Typeface.createFromAsset(context.assets, "avenir_medium.ttf")
        with(TypedValue()) {
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true).run {
                setBackgroundResource(this@with.resourceId)
            }
        }
        setOnClickListener { listener?.onImageClicked() }
        binding.imgPreview.setOnClickListener { listener?.onImageClicked() }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        binding = ViewItemJustFileAttachmentBinding.inflate(LayoutInflater.from(context), this)
        boldSpan = Typeface.createFromAsset(context.assets, "avenir_medium.ttf")
        with(TypedValue()) {
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true).run {
                setBackgroundResource(this@with.resourceId)
            }
        }
        setOnClickListener { listener?.onImageClicked() }
        binding.imgPreview.setOnClickListener { listener?.onImageClicked() }
    }

    /**
     * Assigned in every constructor before any listener can fire, which lets it be a non-null val.
     */
    private val binding: ViewItemJustFileAttachmentBinding
    private val boldSpan: Typeface

    /**
     * Stays null until setListener gets a non-null listener. Passing null later keeps the old
     * one.
     */
    private var listener: PreviewClickListener? = null

    /**
     * showFile and showDoc reapply a text appearance afterwards, and that can replace this
     * typeface, so call this after them.
     */
    fun setBoldTypeface() {
        binding.txtFilename.setTypeface(boldSpan)
    }

    /**
     * colorRes is a color resource id, resolved through this view's context so theme-aware colors
     * work.
     */
    fun setLabelColorRes(colorRes: Int) {
        binding.txtFilename.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setListener(listener: PreviewClickListener?) {
        listener?.let {
            this.listener = listener
        }
    }

    /**
     * The return value tells the caller whether the row is shown: true with a URL, false after
     * hiding.
     */
    fun showComment(comment: AttachmentCommentModel): Boolean {
        return if (comment.hasUrl()) {
            showItself()
            fillAttachmentData(comment)
            true
        } else {
            hideItself()
            false
        }
    }

    /**
     * Same show or hide contract as the comment overload, but the date line shows the sharing
     * service.
     */
    fun showComment(comment: ShareAttachmentModel): Boolean {
        return if (comment.hasUrl()) {
            showItself()
            fillAttachmentData(comment)
            true
        } else {
            hideItself()
            false
        }
    }

    /**
     * A blank url, whether empty or only whitespace, hides the row; otherwise the preview is
     * always a placeholder and no image is loaded.
     */
    fun showFile(file: FileInfoModel) {
        if (file.url.isNotBlank()) {
            showItself()
            binding.txtFilename.text = file.name
            binding.txtUploadDate.text = file.date

            binding.imgPreview.setImageResource(file.placeholderRes())
            // The setTextAppearance(int) overload exists only from API 23; older devices need the
            // overload that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.txtFilename.setTextAppearance(R.style.TextNormalWithoutPadding)
            } else {
                binding.txtFilename
                    .setTextAppearance(context, R.style.TextNormalWithoutPadding)
            }
        } else {
            hideItself()
        }
    }

    /**
     * Shows the row unconditionally with no URL check; url only chooses the placeholder, and the
     * filename text appearance is left as it was.
     */
    fun showAttachment(url: String, name: String, date: String) {
        showItself()
        binding.txtFilename.text = name
        binding.txtUploadDate.text = date
        binding.imgPreview.setImageResource(HhFileType.getTypeByUrl(url).placeholderRes())
    }

    /**
     * Same flow as showFile, reading the document's fileName, updatedAt and fileType.
     */
    fun showDoc(doc: DocumentModel) {
        if (doc.url.isNotBlank()) {
            showItself()
            binding.txtFilename.text = doc.fileName
            binding.txtUploadDate.text = doc.updatedAt

            binding.imgPreview.setImageResource(doc.fileType.placeholderRes())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.txtFilename.setTextAppearance(R.style.TextNormalWithoutPadding)
            } else {
                binding.txtFilename
                    .setTextAppearance(context, R.style.TextNormalWithoutPadding)
            }
        } else {
            hideItself()
        }
    }

    private fun fillAttachmentData(comment: AttachmentCommentModel) {
        updateFileDescription(comment)
        val type = comment.getFileType()
        // Glide.with(this) ties the request to the host of this view, and the placeholder shows
        // until the load finishes; a non-null thumbnail wins over url.
        if (type.isImageViewType) {
            Glide.with(this)
                .setDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(type.placeholderRes())
                )
                .load(comment.thumbnail ?: comment.url)
                .into(binding.imgPreview)
        } else {
            // Non-image types never hit the network; only the type's placeholder drawable is
            // shown.
            binding.imgPreview.setImageResource(type.placeholderRes())
        }
    }

    private fun fillAttachmentData(comment: ShareAttachmentModel) {
        updateFileDescription(comment)
        val type = comment.fileType
        if (type.isImageViewType) {
            // Share attachments have no thumbnail field here, so the full getUrl() is loaded.
            Glide.with(this)
                .setDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(type.placeholderRes())
                )
                .load(comment.getUrl())
                .into(binding.imgPreview)
        } else {
            binding.imgPreview.setImageResource(type.placeholderRes())
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden row takes no layout space.
     */
    fun hideItself() {
        visibility = View.GONE
    }

    private fun showItself() {
        visibility = View.VISIBLE
    }

    private fun updateFileDescription(attachment: AttachmentCommentModel) {
        binding.txtFilename.text = attachment.fileName
        binding.txtUploadDate.text = attachment.uploadDate
    }

    private fun updateFileDescription(attachment: ShareAttachmentModel) {
        binding.txtFilename.text = attachment.fileName
        // A null serviceName is passed as an empty string, so the template never shows the text
        // "null".
        binding.txtUploadDate.text =
            context.getString(R.string.template_share_comment_service, attachment.serviceName ?: "")
    }

    var isShareComment: Boolean = false

    /**
     * One callback for both the row and the preview, since this view has no edit action.
     */
    interface PreviewClickListener {
        fun onImageClicked()
    }
}
