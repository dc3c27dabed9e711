package com.quatavia.views

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs action on every layout change, not once; the listener is never removed.
 */
fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
}

/**
 * Draws the header of the section shown at the top of the list over the list, so it stays in
 * place while its rows scroll under it. The next header pushes it up, or, with
 * shouldFadeOutHeader, fades it out as it comes close. The header is only drawn: taps on it
 * reach the row below.
 */
class HeaderItemDecoration(
    parent: RecyclerView,
    private val shouldFadeOutHeader: Boolean = false,
    private val listener: HeaderItemDecorationInterface,
) : RecyclerView.ItemDecoration() {

    interface HeaderItemDecorationInterface {
        fun isHeader(itemPosition: Int): Boolean

        /**
         * Position of the header above itemPosition, or -1 when the item has none.
         */
        fun getHeaderPosition(itemPosition: Int): Int
    }

    /**
     * The drawn header's position and holder; rebuilt only when another header reaches the top.
     */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // Any layout pass may follow a data change, so the cached header is bound again.
        parent.doOnEachNextLayout {
            currentHeader = null
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerView = getHeaderViewForItem(topChildPosition, parent) ?: return
        val contactPoint = headerView.bottom + parent.paddingTop
        val childInContact = getChildInContact(parent, contactPoint)

        if (childInContact != null && listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, headerView, childInContact, parent.paddingTop)
        } else {
            drawHeader(c, headerView, parent.paddingTop)
        }
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        val headerPosition = listener.getHeaderPosition(itemPosition)
        if (headerPosition < 0) return null
        @Suppress("UNCHECKED_CAST")
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        if (headerPosition >= adapter.itemCount) return null
        val headerType = adapter.getItemViewType(headerPosition)

        currentHeader?.let {
            if (it.first == headerPosition && it.second.itemViewType == headerType) {
                return it.second.itemView
            }
        }

        val headerHolder = adapter.createViewHolder(parent, headerType)
        adapter.onBindViewHolder(headerHolder, headerPosition)
        fixLayoutSize(parent, headerHolder.itemView)
        currentHeader = headerPosition to headerHolder
        return headerHolder.itemView
    }

    private fun drawHeader(c: Canvas, header: View, paddingTop: Int) {
        c.save()
        c.translate(0f, paddingTop.toFloat())
        header.draw(c)
        c.restore()
    }

    /**
     * The next header is closer than the drawn header's height: the drawn one is pushed up by the
     * difference, or stays in place and fades by the share of its height that is covered.
     */
    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View, paddingTop: Int) {
        val saveCount = c.save()
        if (shouldFadeOutHeader) {
            val visibleShare = (nextHeader.top - paddingTop).toFloat() / currentHeader.height
            c.saveLayerAlpha(
                0f, 0f, c.width.toFloat(), c.height.toFloat(),
                (visibleShare.coerceIn(0f, 1f) * 255).toInt()
            )
            c.translate(0f, paddingTop.toFloat())
        } else {
            c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        }
        currentHeader.draw(c)
        c.restoreToCount(saveCount)
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    /**
     * The header view is never added to the list, so it is measured and laid out here against the
     * list's width.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight,
            view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom,
            view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
