/*
 * Shows an animated loading GIF with an optional message, and swallows clicks while visible. show
 * sets the message, makes the panel visible, and starts a Glide GIF load into the progress image
 * until one load has succeeded. hide only sets the panel to GONE and leaves the image loaded for
 * the next show.
 */
package com.quatavia.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quatavia.R
import com.quatavia.databinding.ViewLoadingPanelBinding

class ViewLoadingPanel : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding: ViewLoadingPanelBinding
    /**
     * This is set by loadListener once Glide delivers the GIF. It stays false after a failed load,
     * so the next show tries again.
     */
    private var isGifLoaded = false
    private val loadListener = object: RequestListener<GifDrawable> {
        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide go on and place the drawable into the target itself.
            isGifLoaded = true
            return false
        }
        // Returning false lets Glide run its own failure handling; isGifLoaded is left false.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>?,
            isFirstResource: Boolean
        ): Boolean = false
    }

    /**
     * Init blocks run after the super call of whichever constructor is used, so every constructor
     * inflates the layout here before binding is read.
     */
    init {
        binding = ViewLoadingPanelBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(Color.TRANSPARENT)
        // Consumes clicks so they don't reach the views underneath the panel
        setOnClickListener { }
    }

    fun show(message: String? = null) {
        // A null message clears any text left from an earlier show.
        binding.txtLoadingPanelMessage.text = message
        visibility = View.VISIBLE
        if (isGifLoaded == false) {
            Glide.with(this)
                .asGif()
                .load(R.drawable.hh_loading_gif)
                .listener(loadListener)
                .into(binding.imgProgress)
        }
    }

    fun hide() {
        visibility = View.GONE
    }
}
