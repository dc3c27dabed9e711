/*
 * Shows a single support item's title, author and date line, and HTML content in a web view. The
 * item is packed into a Bundle by buildBundle and read back by parseBundle. refreshAfterBundle
 * then sets the holder's title from the item's tag and fills the views through init, which relies
 * on selectedItem having already been set by parseBundle. buildRecreateBundle rebuilds the same
 * bundle from the current item, so a recreated screen can show it again.
 */
package com.quatavia.support.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView

import com.quatavia.databinding.FragmentSupportDetailBinding
import com.quatavia.models.SupportItemModel
import com.quatavia.support.BaseSupportFragment

class FragmentSupportDetail : BaseSupportFragment<FragmentSupportDetailBinding>() {
    private var selectedItem: SupportItemModel? = null

    companion object {
        private const val BUNDLE_KEY_SELECTION_ITEM = "selectionItem"

        /**
         * Stores the item as Serializable under the key that parseBundle reads, so both must use
         * the same key; buildRecreateBundle also calls this.
         */
        fun buildBundle(selectionItem: SupportItemModel): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_SELECTION_ITEM, selectionItem)
            return bundle
        }
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        // Reset first, so a null bundle or a missing key leaves no item from an earlier bundle.
        selectedItem = null
        if (bundle != null) {
            selectedItem = bundle.getSerializable(BUNDLE_KEY_SELECTION_ITEM) as SupportItemModel?
        }
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()

        // The title changes only when an item with a tag is present; a null item or tag keeps the
        // holder's current title.
        selectedItem?.tag?.let { selectedItemTag ->
            supportFragmentHolder?.changeTitle(selectedItemTag)
        }

        init()
    }

    override fun buildRecreateBundle(): Bundle? = selectedItem?.let { buildBundle(it) }

    private fun init() {
        // Returns without drawing anything while the binding is unavailable.
        val binding = getBinding() ?: return
        fillOrHide(binding.textTitle, selectedItem?.title ?: "")
        binding.textTitle.text = selectedItem?.title
        binding.textDate.text = selectedItem?.autorName + " / " + selectedItem?.formattedDate
        binding.textContent.settings.setTextSize(WebSettings.TextSize.NORMAL)
        // The style prefix keeps images inline and at most the web view's width, with height auto
        // so the aspect ratio holds.
        binding.textContent.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + selectedItem?.content, "text/html", "UTF-8", null)
    }

    private fun fillOrHide(txtView: TextView, value: String) {
        txtView.apply {
            // Blank means empty or whitespace only, so " " hides the view just like "".
            if (value.isBlank()) {
                visibility = View.GONE
                return
            }

            visibility = View.VISIBLE
            text = value
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSupportDetailBinding =
        FragmentSupportDetailBinding::inflate
}
