/*
 * A ViewPager that reports a confirmed single tap as an item click, carrying the page index
 * current at that moment. setup() runs from both constructors and installs a touch listener that
 * hands each event to a GestureDetector and then returns false, so the pager's own swipe handling
 * still gets the events. The detector calls TapGestureListener, which forwards currentItem to the
 * listener set through setOnItemClickListener, if there is one.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerClickable : ViewPager {
    private var mOnItemClickListener: OnItemClickListener? = null

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    private fun setup() {
        val gestureDetector = GestureDetector(context, TapGestureListener())
        // Feed taps to the detector but leave the event unconsumed so paging still works
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(currentItem)
            }
            // Returns true even when no listener is registered, which marks the tap as handled.
            return true
        }
    }

    // Ignore IllegalArgumentException thrown by ViewPager while intercepting touches
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            // Returning false lets the event go on to child views instead of the pager
            // intercepting it.
            false
        }
    }
}
