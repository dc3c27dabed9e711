/*
 * Base view holder that finds the profile header in its item view and forwards avatar clicks to
 * onAvatarClicked, but only after setClickListener has attached the listener.
 */
package com.quatavia.adapter

import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.views.ViewProfileAvatarHeader

abstract class BaseProfileHeaderView(itemView: View) : BaseViewHolder(itemView) {

    val profileHeader: ViewProfileAvatarHeader = itemView.findViewById(R.id.profile_header);

    private val avatarClickListener = object : ViewProfileAvatarHeader.AvatarClickListener {
        override fun onClick() {
            onAvatarClicked()
        }
    }

    fun setClickListener() {
        profileHeader.setListener(avatarClickListener);
    }


    abstract fun onAvatarClicked();


}
