/*
 * An abstract view holder that shows a pedagogical element's name and content as plain text;
 * subclasses supply getItem.
 */
package com.quatavia.adapter.educate

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.NewEducatePedagogicalElement

abstract class ParagraphElementViewHolder(view: View) : BaseViewHolder(view) {

    private val txtTitle: TextView = view.findViewById(R.id.txt_paragraph_title)
    private val txtContent: TextView = view.findViewById(R.id.txt_paragraph_content)

    abstract fun getItem(position: Int): NewEducatePedagogicalElement?

    override fun update(position: Int) {
        val item = getItem(position) ?: return
        // A null item leaves both views unchanged. capitalize() upper-cases only the first
        // character, so "daily routine" shows as "Daily routine".
        txtTitle.text = item.name.capitalize()
        txtContent.text =  item.content
    }
}
