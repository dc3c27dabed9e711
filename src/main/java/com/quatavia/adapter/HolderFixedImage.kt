/*
 * Row holder that shows a Bitmap in a fixed-ratio image view.
 */
package com.quatavia.adapter

import android.graphics.Bitmap
import com.quatavia.databinding.ListItemImageWithFixedRatioBinding
import com.quatavia.utils.BitmapUtil

class HolderFixedImage(val binding: ListItemImageWithFixedRatioBinding) : BaseHolder(binding.root) {

    override fun update(position: Int, data: Any?) {
        val bitmap = data as? Bitmap

        // Non-Bitmap data becomes null here; the image is set only when isNotRecycled accepts it.
        if (BitmapUtil.isNotRecycled(bitmap)) {
            binding.image.setImageBitmap(bitmap)
        }
    }

}
