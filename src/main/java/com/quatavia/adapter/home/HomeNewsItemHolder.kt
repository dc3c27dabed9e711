/*
 * Binds a news feed item to a row showing its title, posting time and author picture. Subclasses
 * supply the item lookup through getItem and the tap handling through onSelectNews.
 */
package com.quatavia.adapter.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.NewsFeedsModels
import com.quatavia.utils.ViewsUtils

abstract class HomeNewsItemHolder(view: View) : BaseViewHolder(view) {
	private val txtTitle: TextView = view.findViewById(R.id.textTitle)
	private val txtTime: TextView = view.findViewById(R.id.textTime)
	private val imgPicture: ImageView = view.findViewById(R.id.iv_Pic)


	init {
		view.setOnClickListener {
			// The position is read when the tap happens, and a null item ignores the tap.
			getItem(bindingAdapterPosition)?.let { news -> onSelectNews(news) }
		}
	}

	override fun update(position: Int) {
		val newsFeeds = getItem(position) ?: return
		ViewsUtils.setTextOrHide(txtTitle, newsFeeds.title ?: "")
		ViewsUtils.setTextOrHide(txtTime, newsFeeds.postedAt ?: "")
		// A null autorAvatar also turns into the string "null", so it falls back to the default
		// picture.
		if (newsFeeds.autorAvatar.toString() != "null") {
			ViewsUtils.loadRemoteImageToImageView(newsFeeds.autorAvatar.toString(), imgPicture)
		} else {
			ViewsUtils.loadLocalImageToImageView(R.drawable.default_pic, imgPicture)
		}


	}

	abstract fun getItem(position: Int): NewsFeedsModels?
	abstract fun onSelectNews(item: NewsFeedsModels)
}
