/*
 * Shows a fixed profile menu with one row for each ProfileMenuOptions constant and sends taps to a
 * MenuSelectionListener. Each row holder binds its option's title string in update. Its click
 * handler looks up the option at the holder's current position and calls the matching listener
 * method. The row count comes from items, which is built once from the enum.
 */
package com.quatavia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseViewHolder

import java.lang.ref.WeakReference

class AdapterProfileMainMenu(
    listener: MenuSelectionListener
) : BaseAdapterWithEmptyMessage() {

    /**
     * Rows follow the declaration order of these constants, because items is built from values().
     */
    enum class ProfileMenuOptions(@StringRes val titleRes: Int) {
        PROFILE(R.string.profile_main_menu_profile),
        SUPPORT(R.string.profile_main_menu_support),
        LOGIN_OPTIONS(R.string.profile_main_menu_login_options)
    }

    interface MenuSelectionListener {
        fun onProfile()
        fun onSupport()
        fun onLoginOptions()
    }

    /**
     * Held weakly. Once the listener has been collected, taps do nothing.
     */
    val weakListener = WeakReference(listener)
    val items = ProfileMenuOptions.values().toList()

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_single_text, parent, false)
        return MenuItemViewHolder(view)
    }

    override fun getDataListSize(): Int = items.size

    inner class MenuItemViewHolder(menuView: View) : BaseViewHolder(menuView) {
        private val txtTitle = menuView.findViewById<TextView>(R.id.txt_title)
        private val viewBackground = menuView.findViewById<View>(R.id.view_background)

        init {
            viewBackground.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION (-1) while the holder is not bound to this
                // adapter. getOrNull then returns null and the tap is ignored.
                val item = items.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                // Each option maps to exactly one listener callback, so a new constant needs its
                // own branch here.
                when (item) {
                    ProfileMenuOptions.PROFILE -> weakListener.get()?.onProfile()
                    ProfileMenuOptions.SUPPORT -> weakListener.get()?.onSupport()
                    ProfileMenuOptions.LOGIN_OPTIONS -> weakListener.get()?.onLoginOptions()
                }
            }
        }

        override fun update(position: Int) {
            val item = items.getOrNull(position) ?: return

            txtTitle.setText(item.titleRes)
        }
    }

}
