/*
 * Draws a horizontal row of indicator cells, one per allowed character, showing how many
 * characters have been entered. setLimit fixes the cell count and resets the entered count.
 * setEnteredCharsNumber clamps a new count to 0..limit and rebinds only the cells whose state
 * changes, while error and default modes rebind all cells. Each cell takes its drawable from error
 * mode first, then isDark, and is selected when its position is below the entered count.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder

class ViewLockedCharEnterIndicator : RecyclerView {

    /**
     * This is read only when a cell is bound, so changing it does not by itself redraw cells
     * already on screen.
     */
    var isDark = false
    /**
     * This is also the adapter's item count, so no cells appear until a positive limit is set.
     */
    private var charsLimit = 0
    private var enteredChars = 0
    private var isErrorMode = false

    constructor(context: Context) : super(context) {
        this.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.adapter = AdapterLockedChars()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.adapter = AdapterLockedChars()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        this.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.adapter = AdapterLockedChars()
    }

    /**
     * A zero or negative limit is ignored and the previous cell count stays.
     */
    private fun setCharsLimit(limit: Int) {
        if (limit > 0) {
            charsLimit = limit
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * enteredChars is reset first, so the full rebind shows every cell unselected. With a
     * non-positive limit the count is still reset, but nothing is rebound.
     */
    fun setLimit(limit: Int) {
        enteredChars = 0
        setCharsLimit(limit)
    }

    fun enterErrorMode() {
        isErrorMode = true
        adapter?.notifyDataSetChanged()
    }
    fun enterDefaultMode() {
        isErrorMode = false
        adapter?.notifyDataSetChanged()
    }

    /**
     * Only the range between the old and new counts is rebound. For example, going from 2 to 5
     * rebinds positions 2, 3 and 4, going from 5 to 2 rebinds the same three, and an equal count
     * triggers nothing.
     */
    private fun updateEnteredCharsNumber(enteredCharsNumber: Int) {
        val oldEnteredCharsNumber = enteredChars
        enteredChars = enteredCharsNumber
        if (oldEnteredCharsNumber < enteredCharsNumber) {
            adapter?.notifyItemRangeChanged(
                oldEnteredCharsNumber, (enteredCharsNumber - oldEnteredCharsNumber)
            )
        } else if (oldEnteredCharsNumber > enteredCharsNumber) {
            adapter?.notifyItemRangeChanged(
                enteredCharsNumber, (oldEnteredCharsNumber - enteredCharsNumber)
            )
        }
    }
    fun setEnteredCharsNumber(enteredCharsNumber: Int) {
        // The count is clamped to charsLimit and then to 0, so with a limit of 4, an input of 7
        // becomes 4 and -1 becomes 0.
        updateEnteredCharsNumber(enteredCharsNumber.coerceAtMost(charsLimit).coerceAtLeast(0))
    }

    /**
     * Error mode takes priority over the dark variant.
     */
    private fun getIndicatorDrawableRes() = when {
        isErrorMode -> R.drawable.bg_locked_char_indicator_error
        isDark -> R.drawable.bg_locked_char_indicator_dark
        else -> R.drawable.bg_locked_char_indicator
    }

    inner class AdapterLockedChars : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            IndicatorViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_locked_char_indicator, parent, false)
            )
        override fun getItemCount(): Int = charsLimit
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is IndicatorViewHolder) {
                holder.update(position)
            }
        }
        /**
         * This is an inner class, so it reads enteredChars and the mode flags of the enclosing
         * view at bind time.
         */
        inner class IndicatorViewHolder(view: View) : BaseViewHolder(view) {
            private val imgView: ImageView = view.findViewById(R.id.img_view)
            override fun update(position: Int) {
                imgView.setImageResource(getIndicatorDrawableRes())
                imgView.isSelected = position < enteredChars
            }
        }
    }
}
