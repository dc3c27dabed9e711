package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

/**
 * Row that slides sideways to reveal actions. The first child holds the actions and stays at the
 * end edge; the second child is the row itself, which the user drags towards the start to uncover
 * them. Releasing past half the actions' width, or flinging, leaves the row open; close shuts it.
 */
class SwipeRevealLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var secondaryView: View? = null
    private var mainView: View? = null
    private var isOpen = false

    private val dragCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            child == mainView && secondaryView != null

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(openLeft(), closedLeft())

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun getViewHorizontalDragRange(child: View): Int = secondaryView?.width ?: 0

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            updateSecondaryVisibility()
        }

        override fun onViewDragStateChanged(state: Int) {
            // Once a sideways drag starts, the list around the row must not take the gesture.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val halfWay = closedLeft() - (secondaryView?.width ?: 0) / 2
            isOpen = when {
                xvel < -dragHelper.minVelocity -> true
                xvel > dragHelper.minVelocity -> false
                else -> releasedChild.left < halfWay
            }
            dragHelper.settleCapturedViewAt(if (isOpen) openLeft() else closedLeft(), releasedChild.top)
            ViewCompat.postInvalidateOnAnimation(this@SwipeRevealLayout)
        }
    }

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, dragCallback)

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount >= 2) {
            secondaryView = getChildAt(0)
            mainView = getChildAt(1)
        } else {
            mainView = getChildAt(0)
        }
        updateSecondaryVisibility()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val secondary = secondaryView ?: return
        val main = mainView ?: return
        val end = width - paddingRight
        secondary.layout(end - secondary.measuredWidth, main.top, end, main.top + main.measuredHeight)
        val mainLeft = if (isOpen) openLeft() else closedLeft()
        main.layout(mainLeft, main.top, mainLeft + main.measuredWidth, main.bottom)
        updateSecondaryVisibility()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * Without animation the row snaps shut at once, as a recycled row must before showing other
     * data.
     */
    fun close(animated: Boolean) {
        isOpen = false
        val main = mainView ?: return
        if (animated) {
            if (dragHelper.smoothSlideViewTo(main, closedLeft(), main.top)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            dragHelper.abort()
            main.offsetLeftAndRight(closedLeft() - main.left)
            updateSecondaryVisibility()
        }
    }

    private fun closedLeft(): Int = paddingLeft

    private fun openLeft(): Int = paddingLeft - (secondaryView?.width ?: 0)

    /**
     * The actions are hidden while the row covers them, so a see-through row never shows them.
     */
    private fun updateSecondaryVisibility() {
        val main = mainView ?: return
        secondaryView?.visibility = if (main.left == closedLeft()) View.INVISIBLE else View.VISIBLE
    }
}
