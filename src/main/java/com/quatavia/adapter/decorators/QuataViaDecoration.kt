/*
 * Adds margins, padding and one-pixel divider lines to RecyclerView items from per-position data
 * supplied by a weakly held DecoratorProvider. getItemOffsets adds the provider's margins to each
 * item's offsets and sets the child's padding; it saves the child's own padding first and restores
 * it when a later item bound to that view has none. onDrawOver then draws dividers above and below
 * each child. Dividers from getDividerNew use their own colour, and those from getDivider use the
 * default colour; both are shifted or widened by margins when the divider info asks. One Paint
 * serves every stroke.
 */
package com.quatavia.adapter.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class QuataViaDecoration(context: Context,
                         decoratorMaster: DecoratorProvider
) : RecyclerView.ItemDecoration() {
    /**
     * Divider thickness: applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so this
     * is 1 pixel.
     */
    private var mHeightDp: Int
    private val defaultDividerColor: Int = ContextCompat.getColor(context, R.color.hh_grey2)
    private val weakMaster = WeakReference(decoratorMaster)
    private val originalPadding = WeakHashMap<View, Rect>()
    private val paint: Paint = Paint().apply {
        color = defaultDividerColor
        style = Paint.Style.FILL
    }

    init {
        mHeightDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1f, context.resources.displayMetrics).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        // If the provider has been collected, both lookups are null, so nothing is added and any
        // saved padding is restored below.
        val margins = weakMaster.get()?.getMargins(adapterPosition)
        val paddings = weakMaster.get()?.getPadding(adapterPosition)
        margins?.let { updateOffsets(outRect, it) }
        // updatePadding returns Unit, never null, so the restore branch runs only when this
        // position has no padding.
        paddings?.let { updatePadding(view, it) }
            ?: originalPadding.remove(view)?.let { view.setPadding(it.left, it.top, it.right, it.bottom) }
    }



    private fun updatePadding(view: View, offsetsInfo: PaddingInfo) {
        val padding = offsetsInfo.toRect()
        originalPadding.getOrPut(view) { Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom) }
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }


    private fun updateOffsets(outRect: Rect, offsetInfo: PaddingInfo) {
        val offsets = offsetInfo.toRect()
        outRect.addValues(offsets)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(view)
            // Dividers from getDivider below pass a null colour and get the default. When both
            // sources return dividers, all are drawn, with later ones on top.
            weakMaster.get()?.getDividerNew(index)?.bottom?.let {
                drawBottomDivider(view, it, index, c, it.color)
            }
            weakMaster.get()?.getDividerNew(index)?.top?.let {
                drawTopDivider(view, it, index, c, it.color)
            }

            weakMaster.get()?.getDivider(index)?.let {
                if (it.isBottom) {
                    drawBottomDivider(view, it, index, c, null)
                }
                if (it.isTop) {
                    drawTopDivider(view, it, index, c, null)
                }
            }
        }
    }

    /**
     * Draws a line of height mHeightDp just under the child, below its bottom layout margin and,
     * with countPaddingInfoVertical, below the provider's bottom margin too. For example,
     * view.bottom 200, bottomMargin 0 and provider bottom 12 give a line from y 212 to 213.
     */
    private fun drawBottomDivider(view: View, info: DividerInfoSimple, position: Int, canvas: Canvas, @ColorInt color: Int?) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val marginBottom = (if (info.countPaddingInfoVertical) weakMaster.get()?.getMargins(position) else null)?.bottom ?: 0
        // The horizontal margins are read here when countPaddingInfoHorizontal is true, as
        // drawTopDivider does.
        val marginLeft = (if (info.countPaddingInfoHorizontal) weakMaster.get()?.getMargins(position) else null)?.left ?: 0
        val marginRight = (if (info.countPaddingInfoHorizontal) weakMaster.get()?.getMargins(position) else null)?.right ?: 0
        val top: Float = view.bottom + layoutParams.bottomMargin.toFloat() + marginBottom.toFloat()
        // The shared paint is recoloured on every draw, so no divider inherits the previous one's
        // colour.
        paint.color = color ?: defaultDividerColor
        // The horizontal span is the child inset by info.left and info.right, pushed out by
        // provider margins and clamped to the canvas. For example, view.left 0, info.left 16 and
        // marginLeft 8 start at x 8, while info.left 4 gives -4, which is clamped to 0.
        canvas.drawRect((view.left + info.left - marginLeft).toFloat().coerceAtLeast(0f), top, (view.right - info.right + marginRight).toFloat().coerceAtMost(canvas.width.toFloat()), (top + mHeightDp), paint)
    }

    private fun drawTopDivider(view: View, info: DividerInfoSimple, position: Int, canvas: Canvas, @ColorInt color: Int?) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val paddingTop = (if (info.countPaddingInfoVertical) weakMaster.get()?.getMargins(position) else null)?.top ?: 0
        val marginLeft = (if (info.countPaddingInfoHorizontal) weakMaster.get()?.getMargins(position) else null)?.left ?: 0
        val marginRight = (if (info.countPaddingInfoHorizontal ) weakMaster.get()?.getMargins(position) else null)?.right ?: 0
        // The line sits just above this y. For example, view.top 300, topMargin 0 and provider top
        // 12 give top 288 and a line from 287 to 288.
        val top = view.top.toFloat() + layoutParams.topMargin.toFloat()  - paddingTop.toFloat()
        paint.color = color ?: defaultDividerColor
        canvas.drawRect( (view.left + info.left - marginLeft).toFloat().coerceAtLeast(0f), top - mHeightDp, (view.right - info.right + marginRight).toFloat().coerceAtMost(canvas.width.toFloat()), top, paint)
    }

    /**
     * In the DividerInfo variant, countPadding governs only the vertical shift. The horizontal
     * span uses the child's layout marginStart and marginEnd instead of provider margins.
     */
    private fun drawBottomDivider(view: View, dividerInfo: DividerInfo, position: Int, canvas: Canvas, @ColorInt color: Int?) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val marginBottom = if (dividerInfo.countPadding) weakMaster.get()?.getMargins(position)?.bottom ?: 0 else 0
        val top: Float = view.bottom + layoutParams.bottomMargin.toFloat() + marginBottom.toFloat()
        paint.color = color ?: defaultDividerColor
        canvas.drawRect((view.left + dividerInfo.left - layoutParams.marginStart).toFloat().coerceAtLeast(0f), top, (view.right - dividerInfo.right + layoutParams.marginEnd).toFloat().coerceAtMost(canvas.width.toFloat()), (top + mHeightDp), paint)
    }

    private fun drawTopDivider(view: View, dividerInfo: DividerInfo, position: Int, canvas: Canvas, @ColorInt color: Int?) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val paddingTop = if (dividerInfo.countPadding) weakMaster.get()?.getMargins(position)?.top ?: 0 else 0
        val top = view.top.toFloat() + layoutParams.topMargin.toFloat()  - paddingTop.toFloat()
        paint.color = color ?: defaultDividerColor
        canvas.drawRect( (view.left + dividerInfo.left - layoutParams.marginStart).toFloat().coerceAtLeast(0f), top - mHeightDp, (view.right - dividerInfo.right + layoutParams.marginEnd).toFloat().coerceAtMost(canvas.width.toFloat()), top, paint)
    }
}
