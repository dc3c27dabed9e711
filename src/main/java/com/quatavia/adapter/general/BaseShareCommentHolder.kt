/*
 * Binds a share-comment row by passing the item that the subclass returns for the position to the
 * ViewShareComment view.
 */
package com.quatavia.adapter.general

import android.view.View

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.ShareComment
import com.quatavia.views.ViewShareComment

abstract class BaseShareCommentHolder(holderView: View) : BaseViewHolder(holderView) {

    abstract fun getItem(position: Int): ShareComment?

    private val commentView = holderView.findViewById<ViewShareComment>(R.id.view_share_comment)

    override fun update(position: Int) {
        // A null item skips the bind, so a recycled row keeps its old content.
        val item = getItem(position) ?: return
        update(item)
    }

    fun update(info: ShareComment) {
        commentView.update(info)
    }

}
