/*
 * Applies per-position decorations from a DecorationProvider to a RecyclerView: getItemOffsets
 * grows each item's offset rect and sets or restores the child's padding, onDraw paints background
 * decorators beneath the children, and onDrawOver paints foreground ones above them. The provider
 * is held weakly and asked by adapter position on every pass. Once it has been collected, nothing
 * is drawn or offset.
 */
package com.quatavia.adapter.decorators

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class HhDecoration2(decoratorMaster: DecorationProvider) : RecyclerView.ItemDecoration() {
    private val weakMaster = WeakReference(decoratorMaster)
    /**
     * Filled lazily by getResources from the parent, and fetched again if the weak reference has
     * been cleared.
     */
    private var resourcesWeak: WeakReference<Resources>? = null
    /**
     * Each child's own padding, saved before decoration padding first replaces it, so it can be
     * restored when the view is reused.
     */
    private val originalPadding = WeakHashMap<View, Rect>()

    private fun getResources(parent: RecyclerView): Resources {
        var resources = resourcesWeak?.get()
        if (resources == null) {
            resources = parent.resources
            resourcesWeak = WeakReference(resources)
        }
        return resources
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            // Can be RecyclerView.NO_POSITION for a child being removed; the provider receives it
            // unchanged.
            val position = parent.getChildAdapterPosition(view)
            val info = weakMaster.get()?.decorationInfo(position)
            info?.background?.draw(c, getResources(parent), view, info)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(view)
            val info = weakMaster.get()?.decorationInfo(position)
            info?.foreground?.draw(c, getResources(parent), view, info)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val resources = getResources(parent)
        val info = weakMaster.get()?.decorationInfo(position) ?: return
        // Provider offsets are combined into outRect, which super has already zeroed.
        info.offsets?.let { updateOffsets(outRect, it, resources) }
        // Padding is set on the child itself during measurement; the child's own padding is put
        // back when it is reused for an item without decoration padding.
        info.padding?.let { updatePadding(view, it, resources) }
            ?: originalPadding.remove(view)?.let { view.setPadding(it.left, it.top, it.right, it.bottom) }
    }

    private fun updatePadding(view: View, offsetsInfo: OffsetsInfo, resources: Resources) {
        val padding = offsetsInfo.getPixelShiftsRect(resources)
        // getOrPut keeps the first saved value, so later layout passes don't record the decoration
        // padding as the child's own.
        originalPadding.getOrPut(view) { Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom) }
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }

    private fun updateOffsets(outRect: Rect, offsetInfo: OffsetsInfo, resources: Resources) {
        val offsets = offsetInfo.getPixelShiftsRect(resources)
        outRect.addValues(offsets)
    }

}
