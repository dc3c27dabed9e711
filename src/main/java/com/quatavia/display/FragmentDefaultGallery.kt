/*
 * Shows a full-screen, swipeable gallery of the items in a GalleryBundleInfo, along with the
 * selected item's caption, date and a page counter. The bundle is parsed into dataInfo first.
 * refreshAfterBundle then either closes the screen when the list is empty, or creates or updates
 * the pager adapter and jumps to the stored position. A page-change listener keeps
 * dataInfo.position and the adapter's selectedPosition in step, pausing the page being left and
 * resuming the new one. Lifecycle callbacks pause, stop, reinitialize or release the adapter's
 * items, and tapping an item toggles the top and description bars.
 */
package com.quatavia.display

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.quatavia.R
import com.quatavia.adapter.AdapterGalleryGeneralDetails
import com.quatavia.base.BaseFragment
import com.quatavia.base.FragmentsHolder
import com.quatavia.databinding.FragmentGalleryDetailViewBinding
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.models.GalleryBundleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentDefaultGallery: BaseFragment<FragmentGalleryDetailViewBinding>() {

    var dataInfo: GalleryBundleInfo = GalleryBundleInfo.empty
    var fragmentHolder: FragmentsHolder? = null
    var adapter: AdapterGalleryGeneralDetails? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentGalleryDetailViewBinding {
        return FragmentGalleryDetailViewBinding::inflate
    }

    /**
     * The host must implement FragmentsHolder or attaching throws, so fragmentHolder is set from
     * attach until clearFragmentsHolder nulls it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentsHolder) {
            fragmentHolder = context
        } else {
            throw RuntimeException(context.toString() + " must be "+ActivityQuataVia::class.java.simpleName)
        }
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()

        init()
        initViewPager()
    }

    private fun hideShareIcon() {
        binding?.imgShare?.visibility = View.GONE
    }

    fun showShareIcon() {
        binding?.imgShare?.visibility = View.VISIBLE
    }

    fun init() {
        binding?.imgClose?.setOnClickListener { goBack() }
        binding?.imgShare?.setOnClickListener { shareLink() }
    }

    private fun shareLink() {
        // Sharing does nothing when no item is selected.
        val curItem = dataInfo.selectedItem ?: return

        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, curItem.url)
            // The item's url goes out as plain text through a system chooser, and a failure to
            // start it is only logged.
            activity?.startActivity(Intent.createChooser(shareIntent, "Pick application to send"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        // A missing key or a value of another type falls back to GalleryBundleInfo.empty instead
        // of throwing.
        dataInfo = (bundle?.getSerializable(BUNDLE_KEY_INFO) as? GalleryBundleInfo) ?: GalleryBundleInfo.empty
    }

    override fun refreshAfterBundle() {
        if (dataInfo.itemsList.isEmpty()) {
            goBack() //prevent empty photos list to be passed

        } else {
            resetPager()
        }
    }

    private fun resetPager() {
        setViewpagerData()
        updateSelectedItemDescription()
    }

    override fun buildRecreateBundle(): Bundle {
        // dataInfo.position is changed by swiping, so a recreated fragment reopens on the page
        // last shown rather than the first one passed in.
        return buildBundle(dataInfo)
    }

    override fun getFragmentsHolder() = fragmentHolder

    override fun clearFragmentsHolder() {
        fragmentHolder = null
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        
    }

    private fun updateAdapter() {
        val context = context ?: return
        val fragmentsHolder = getFragmentsHolder() ?: return

        // The adapter is built once and set on the pager. Later refreshes push new data through
        // updateData, so the pager keeps the same adapter instance. Without a context or holder,
        // nothing changes.
        if (adapter == null) {
            adapter = AdapterGalleryGeneralDetails(context, fragmentsHolder, dataInfo.itemsList, dataInfo.position, itemClickListener)
            binding?.viewSlider?.adapter = adapter

        } else {
            adapter?.updateData(dataInfo.itemsList, dataInfo.position)
        }
    }

    private val itemClickListener = object : AdapterGalleryGeneralDetails.Listener {
        override fun onClick() {
            this@FragmentDefaultGallery.onItemClick()
        }
    }

    private fun initViewPager() {
        val viewSlider = binding?.viewSlider ?: return //Fragment could be destroy by android
        // This keeps two pages on each side of the current one alive in the pager.
        viewSlider.offscreenPageLimit = 2
        viewSlider.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

            override fun onPageSelected(position: Int) {
                if (isDetachedOrEmpty()) {
                    return
                }

                adapter?.selectedPosition = position

                // dataInfo.position still names the page being left at this point, so the pause
                // targets it. For example, swiping from 3 to 4 pauses 3, stores 4, then resumes 4.
                if (position != dataInfo.position) {
                    adapter?.pauseAtPosition(viewSlider, dataInfo.position)
                    dataInfo.position = position
                }

                adapter?.resumeAtPosition(viewSlider, position)
                updateSelectedItemDescription()
            }
        })
    }

    fun onItemClick() {
        if (isDetachedOrEmpty()) return
        // The top bar's visibility stands for the state of both bars, which are always shown or
        // hidden together.
        if (binding?.constainTop?.visibility == View.VISIBLE) {
            hideWidgets()

        } else {
            showWidgets()
        }
    }

    private fun setViewpagerData() {
        // The target index is read before updateAdapter so the pager can be moved to it once the
        // adapter holds the data.
        val currentIndex = dataInfo.position

        updateAdapter()

        binding?.viewSlider?.currentItem = currentIndex
    }

    private fun updateSelectedItemDescription() {
        val selItem = dataInfo.selectedItem ?: return

        binding?.tvTitle?.text = selItem.caption
        binding?.tvUpdatedAt?.text = selItem.date
        // The counter is 1-based: position 0 in a list of 5 passes 1 and 5 to template_page.
        binding?.tvCount?.text = getString(R.string.template_page, dataInfo.position + 1, dataInfo.itemsList.size)
    }

    private fun hideWidgets() {
        binding?.constraintDes?.visibility = View.GONE
        binding?.constainTop?.visibility = View.GONE
    }

    private fun showWidgets() {
        binding?.constraintDes?.visibility = View.VISIBLE
        binding?.constainTop?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        val viewSlider = binding?.viewSlider ?: return //Fragment could be destroy by android
        // Only the page currently on screen is paused.
        adapter?.pauseAtPosition(viewSlider, viewSlider.currentItem)
    }

    override fun onStop() {
        super.onStop()
        adapter?.stopAllPlayers(binding?.viewSlider ?: return)
    }

    override fun onResume() {
        super.onResume()
        adapter?.reInitAllPlayers(binding?.viewSlider ?: return)
    }

    override fun isReadyToCloseOnBackPress(): Boolean {
        // Releasing is posted as a main-thread coroutine, so the back-press result is returned
        // without waiting for it.
        fragmentScope.launch(Dispatchers.Main) {
            adapter?.releaseAllItems(binding?.viewSlider ?: return@launch)
        }

        return super.isReadyToCloseOnBackPress()
    }


    companion object {

        private const val BUNDLE_KEY_INFO = "BundleInfo"

        /**
         * This writes under the same key that parseBundle reads.
         */
        fun buildBundle(info: GalleryBundleInfo): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_INFO, info)
            return bundle
        }

    }

}
