/*
 * Shows the member menu as a list whose entries depend on the member type: CHILD members get one
 * fixed option list, every other type another. The list is picked from MemberMenuOptions when the
 * adapter is created and again in updateType. Each row's click maps its option to one
 * SelectionListener callback, held weakly so callbacks stop once the listener is collected.
 */
package com.quatavia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.CommonHelper
import com.quatavia.network.MemberType
import java.lang.ref.WeakReference

class AdapterMemberMenu(selectedMemberType : MemberType, listener : SelectionListener) : BaseAdapterWithEmptyMessage() {
    /**
     * Tracked so updateType can skip a rebuild when the type is unchanged.
     */
    var currentType = selectedMemberType
    var weakListener = WeakReference(listener)
    var memberItems = MemberMenuOptions.getOptionsByType(selectedMemberType)

    override fun createItemViewHolder(parent: ViewGroup): BaseViewHolder {
        return MemberMenuView(LayoutInflater.from(parent.context).inflate(R.layout.list_item_member_menu,parent, false))
    }

    override fun getDataListSize(): Int {
        return  memberItems.size
    }

    /**
     * Synchronized on the adapter so currentType and memberItems are swapped together;
     * notifyDataSetChanged then rebinds every row from the new list.
     */
    @Synchronized
    fun updateType(type: MemberType) {
        if (currentType == type){
            return
        }
        memberItems = MemberMenuOptions.getOptionsByType(type)
        currentType = type
        notifyDataSetChanged()
    }

    inner class MemberMenuView(menuView: View) : BaseViewHolder(menuView) {
        private val txtTitle: TextView = menuView.findViewById(R.id.txt_title)
        private val imgIcon : View= menuView.findViewById(R.id.img_item_icon)
        private val viewBackground : View = menuView.findViewById(R.id.view_background)
        init {
            viewBackground.setOnClickListener {
                // bindingAdapterPosition is -1 while the row has no position, so getOrNull returns
                // null and the click is ignored.
                onSelection(memberItems.getOrNull(bindingAdapterPosition) ?:return@setOnClickListener)
            }
        }
        override fun update(position: Int) {
            // Out-of-range positions leave the row's views as they were.
            val item = memberItems.getOrNull(position) ?: return
            txtTitle.setText(item.titleRes)
            CommonHelper.updateViewVisibility(imgIcon, item.showIcon)
        }

        /**
         * Each option maps to one listener callback; options with no branch fall to else and
         * trigger nothing.
         */
        private fun onSelection(item: MemberMenuOptions) {
            when (item) {
                MemberMenuOptions.CRITICAL_INFO-> {
                    weakListener.get()?.onCriticalInfo()
                }
                MemberMenuOptions.ABOUT_ME ->{
                    weakListener.get()?.onAboutMe()
                }
                MemberMenuOptions.IDENTITY -> {
                    weakListener.get()?.onMyIdentity()
                }
                MemberMenuOptions.HEALTH -> {
                    weakListener.get()?.onMyHealth()
                }
                MemberMenuOptions.WORLD -> {
                    weakListener.get()?.onMyWorld()
                }
                MemberMenuOptions.WELFARE -> {
                    weakListener.get()?.onMyWelfare()
                }
                MemberMenuOptions.AUTHORIZATION -> {
                    weakListener.get()?.onAuthorisations()
                }
                MemberMenuOptions.MY_ACCOUNT -> {
                    weakListener.get()?.onMyAccount()
                }
                else -> {}
            }
        }
    }

    /**
     * titleRes is the string resource shown as the row title; showIcon toggles the icon view, and
     * only CRITICAL_INFO turns it on.
     */
    enum class MemberMenuOptions(val titleRes: Int, val showIcon: Boolean = false) {
        CRITICAL_INFO(R.string.member_menu_critical,true),
        ABOUT_ME( R.string.member_menu_about_me),
        IDENTITY(R.string.member_menu_my_identity),
        HEALTH(R.string.member_menu_my_health),
        WORLD(R.string.member_menu_my_world),
        WELFARE(R.string.member_menu_my_welfare),
        SERVICES(R.string.member_menu_my_services),
        AUTHORIZATION(R.string.member_menu_authorisations),
        MY_ACCOUNT(R.string.member_menu_my_account);

        companion object {
            private val parentOptions : List<MemberMenuOptions> = listOf(CRITICAL_INFO, IDENTITY,HEALTH, WORLD, MY_ACCOUNT)
            private val childOptions : List<MemberMenuOptions> = listOf(CRITICAL_INFO, IDENTITY,HEALTH, WORLD, WELFARE)

            /**
             * Example: MemberType.CHILD yields CRITICAL_INFO, IDENTITY, HEALTH, WORLD, WELFARE;
             * any other type gets the same first four followed by MY_ACCOUNT. The shared list
             * instances are returned each time.
             */
            fun getOptionsByType(memberType: MemberType) : List<MemberMenuOptions>{
                return when (memberType) {
                    MemberType.CHILD -> childOptions
                    else -> parentOptions
                }
            }
        }
    }

    interface SelectionListener {
        fun onCriticalInfo()
        fun onAboutMe()
        fun onMyIdentity()
        fun onMyHealth()
        fun onMyWorld()
        fun onMyWelfare()
        fun onAuthorisations()
        fun onMyAccount()
    }
}
