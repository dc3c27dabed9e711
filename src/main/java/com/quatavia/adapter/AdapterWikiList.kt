/*
 * Lists wiki articles in a RecyclerView on top of the sectioned loading adapter, which gets the
 * no-data message resource. Each row finds its section in sectionMap and takes the WikiModel at
 * its position; rows whose item is not a WikiModel stay unbound and ignore taps. Title and content
 * are shown as parsed HTML, the first image is loaded remotely, and taps go to the
 * SelectionListener.
 */
package com.quatavia.adapter

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quatavia.R
import com.quatavia.base.BaseAdapterWithLoadingNew
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.WikiModel
import com.quatavia.utils.ViewsUtils
import java.lang.ref.WeakReference

class AdapterWikiList(
    listener: SelectionListener
) : BaseAdapterWithLoadingNew(R.string.wiki_no_data) {

    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected, get()
     * returns null and taps do nothing.
     */
    var weakListener = WeakReference(listener)

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        WikiListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_wiki_article,
                parent,
                false
            )
        )

    /**
     * Returns null when the item is missing, is not a WikiModel or has a null id; otherwise the id
     * converted with toLong().
     */
    override fun getItemStableId(section: SectionIndex, position: Int): Long? {
        val model = section.getItem(position)
        if (model == null || model !is WikiModel) return null
        return model.id?.toLong()
    }

    /**
     * Blank values, whitespace included, use GONE so the view takes no layout space.
     */
    private fun fillOrHide(txtView: TextView, value: String) {
        if (value.isBlank()) {
            txtView.visibility = View.GONE
        } else {
            txtView.visibility = View.VISIBLE
            txtView.text = value
        }
    }

    inner class WikiListViewHolder(view: View) : BaseViewHolder(view) {
        private val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        private val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
        private val tvDate = view.findViewById<TextView>(R.id.tvDate)
        private val imgPic = view.findViewById<ImageView>(R.id.imgPic)

        init {
            view.setOnClickListener {
                // The position is read at tap time, so the lookup follows whichever row the holder
                // is bound to at that moment.
                val model = (sectionMap[bindingAdapterPosition] as? SectionIndex)?.getItem(
                    bindingAdapterPosition
                )
                if (model !is WikiModel) return@setOnClickListener

                weakListener.get()?.onSelect(model, bindingAdapterPosition)
            }
        }

        override fun update(position: Int) {
            val model =
                (sectionMap[position] as? SectionIndex)?.getItem(position)
            if (model !is WikiModel) return

            // Visibility is decided from the raw strings here, and the text set here is then
            // replaced below by the parsed HTML.
            fillOrHide(tvTitle,model.title?:"")
            fillOrHide(tvDescription,model.content?:"")
            var textForTitle:Spanned
            var textForDescription:Spanned
            // The flagged fromHtml overload exists from API 24 (N) and older devices use the
            // one-argument form; both trim the text first and pass the result through
            // noTrailingLines.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textForTitle = Html.fromHtml(model.title?.trim() ?: "", Html.FROM_HTML_MODE_LEGACY)
                tvTitle.text = ViewsUtils.noTrailingLines(textForTitle)
                textForDescription = Html.fromHtml(model.content?.trim() ?: "", Html.FROM_HTML_MODE_LEGACY)
                tvDescription.text = ViewsUtils.noTrailingLines(textForDescription)

            } else {
                textForTitle = Html.fromHtml(model.title?.trim() ?: "")
                tvTitle.text = ViewsUtils.noTrailingLines(textForTitle)
                textForDescription = Html.fromHtml(model.content?.trim() ?: "")
                tvDescription.text = ViewsUtils.noTrailingLines(textForDescription)
            }
            // Only the first image is loaded; with no image the view is cleared.
            val firstImage = model.image?.firstOrNull()
            if (firstImage != null) {
                ViewsUtils.loadRemoteImageToImageView(firstImage.url ?: "", imgPic)
            } else {
                // Holders are recycled, so without this clear a row with no image would keep the
                // previous row's picture.
                Glide.with(imgPic).clear(imgPic)
            }
            // String templates print null as "null", so a missing user or date appears as that
            // word.
            tvDate.text = "${model.user}/ ${model.updatedAt}"
        }
    }


    interface SelectionListener {
        fun onSelect(item: WikiModel, position: Int)
    }
}
