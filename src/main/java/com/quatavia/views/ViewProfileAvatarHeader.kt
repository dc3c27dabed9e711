/*
 * Profile header showing an avatar image and a name on a solid background colour. Taps on the
 * avatar go to an AvatarClickListener that is held only through a weak reference. Callers register
 * the listener with setListener and fill in the content with update, which hands avatar loading to
 * ViewsUtils.setAvatar.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quatavia.R
import com.quatavia.databinding.ViewProfileHeaderAvatarBinding
import com.quatavia.utils.ViewsUtils
import java.lang.ref.WeakReference

class ViewProfileAvatarHeader : ConstraintLayout {

    private val binding = ViewProfileHeaderAvatarBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)

    constructor(
        context: Context, attrs: AttributeSet,
    ) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryHH))
        // The lambda reads weakListener when the tap happens, so it picks up a listener set later;
        // if none was set or it has been collected, the tap does nothing.
        binding.imgIcon.setOnClickListener { weakListener?.get()?.onClick()}
    }

    private var weakListener: WeakReference<AvatarClickListener>? = null

    /**
     * Only a weak reference is kept, so the caller must hold its own strong reference or taps stop
     * arriving once the listener is collected.
     */
    fun setListener(listener: AvatarClickListener) {
        weakListener = WeakReference(listener)
    }

    interface AvatarClickListener {
        fun onClick()
    }

    fun update(
        name: String?,
        age: Int?,
        gender: String?,
        avaUrl: String?,
    ) {
        // A null name hides the name view with GONE instead of clearing its text.
        name?.let { binding.txtName.text = it } ?: run { binding.txtName.visibility = View.GONE }
        ViewsUtils.setAvatar(age, gender, avaUrl, binding.imgIcon)
    }
}
