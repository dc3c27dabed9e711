/*
 * Shows a paged vertical list of gallery images, either for all children together or for one
 * chosen child, with a header popup for choosing. On start the fragment wires the header, builds
 * the popup and the scroll listener, then subscribes to the member list. The first member emission
 * selects the all-photos entry and requests page 1. Later selections reset the paging state and
 * start again from page 1. Each response is appended to itemsNew, and the scroll listener requests
 * further pages until an empty page marks the end.
 */
package com.quatavia.quatavia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.AdapterChildGallery
import com.quatavia.adapter.AdapterGalleryList
import com.quatavia.databinding.FragmentGallerylistBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.GalleryListModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.MemberType
import com.quatavia.recycleview.PaginationScrollListener
import com.quatavia.utils.QuataViaUtils
import com.quatavia.utils.ParserUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FragmentGalleryList : BaseQuataViaFragment<FragmentGallerylistBinding>(),
    AdapterGalleryList.SelectionListener {
    private var isLoading = false
    /**
     * Incremented by resetValues. Each request captures it when it starts, and its callbacks
     * return early if it has changed, so a late response for an earlier selection never lands in
     * the current list.
     */
    private var requestGeneration = 0
    /**
     * Page index sent with limit, starting at 1. It is reset to 1 on selection and incremented
     * before each further request from the scroll listener.
     */
    var page = 1
    val limit = 8
    private var isLastPage = false
    lateinit var items: List<GalleryListModel>
    /**
     * While true, the next loadMoreItems call does nothing except clear the flag, because page 1
     * has already been requested by onChildInfoLoaded or onSelect.
     */
    private var isComingFirstTime = true
    /**
     * Holds every page loaded for the current selection. The whole list goes to the adapter and to
     * the detail screen, so tap positions index into it.
     */
    val itemsNew = mutableListOf<GalleryListModel>()
    var childList = emptyList<FamilyMemberModel>()
    lateinit var mypopupWindow: PopupWindow
    var layoutManager: LinearLayoutManager? = null
    val parserUtil = ParserUtil()
    var familyChildsModel: FamilyMemberModel? = null
    /**
     * True only until the first member emission. That emission alone picks index 0 and loads page
     * 1; later emissions just refresh the popup list.
     */
    var checkImage = true
    var tagGallery = "Gallery"

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterDataList?.updateItem(dialogWaitingPosition)
    }

    override fun parseBundle(bundle: Bundle?) {
        // A missing tag becomes an empty string. Only "HomeAlerts" changes back-press behaviour.
        callerTag = bundle?.getString(BUNDLE_KEY_TAG, "") ?: ""
    }

    override fun buildRecreateBundle(): Bundle? {
        return buildBundle(callerTag)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        init()
        // mypopupWindow is lateinit and is shown by the header listeners and dismissed in
        // onSelect, so it is built before the member subscription can deliver anything.
        showPopup()
        layoutManager = buildLayoutManager()
        binding?.recyclerGalleryList?.setHasFixedSize(false)
        binding?.recyclerGalleryList?.layoutManager = layoutManager
        // Must follow the layoutManager assignment; with a null layoutManager no scroll listener
        // is added and paging never triggers.
        setUpPageScrollListener()
        showGalleryListLoader()
        subscribeToChildInfo()
    }

    private fun init() {
        binding?.customHeader?.textTitle?.setOnClickListener {
            showChildPopup(it)
        }
        binding?.customHeader?.ivDropdown?.setOnClickListener {
            showChildPopup(it)
        }
        binding?.customHeader?.ivBack?.setOnClickListener {
            goBack()
        }
    }

    private fun showPopup() {
        val inflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = inflater.inflate(R.layout.popup_gallery, null)
        // The last argument makes the popup focusable, so it takes input while shown.
        mypopupWindow = PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val popupList = customView.findViewById<View>(R.id.recycler_popup_gallery) as RecyclerView
        popupList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        popupList.adapter = adapterChildSelection
    }

    private fun clearLoadingDisposable() {
        CommonHelper.unsubscribeDisposable(childSubscriptionDisposable)
        childSubscriptionDisposable = null
    }

    override fun detachActions() {
        clearLoadingDisposable()
        super.detachActions()
    }

    private var childSubscriptionDisposable: Disposable? = null

    private fun subscribeToChildInfo() {
        // Disposes any earlier member subscription, so only one stream updates childList and the
        // popup.
        clearLoadingDisposable()
        showGalleryListLoader()
        childSubscriptionDisposable =
            activityViewModel.getMembersSubscription()
                .observeOn(Schedulers.io())
                .map {
                    // The pseudo entry is prepended, so index 0 is always all-photos. For example,
                    // two children give the list [all-photos, child1, child2].
                    val filteredList = QuataViaUtils().filterChildren(it)
                    // Pseudo member standing for the photos of all children
                    val allPhotosModel = FamilyMemberModel(
                        ALL_PHOTOS_ID,
                        "",
                        "",
                        "",
                        MemberType.CHILD,
                        null,
                        null,
                        "",
                        false,
                        ServiceSchemeId.empty(),
                        null,
                        null,
                        0,
                        emptyList()
                    )
                    // Runs on the io thread. The selection is set on the main thread, and only for
                    // the first emission.
                    val newChildList = ArrayList<FamilyMemberModel>()
                    newChildList.add(allPhotosModel)
                    newChildList.addAll(filteredList)
                    newChildList
                }
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(
                    {
                        onChildInfoLoaded(it)
                    },
                    {
                        it.printStackTrace()
                        // On failure childList keeps its previous value and no gallery request is
                        // made.
                        onErrorResponse()
                    }
                )
    }

    private fun onErrorResponse() {
        showToast(R.string.hh_gallery_list_fail_to_load)
        hideGalleryListLoader()
    }

    private fun onChildInfoLoaded(
        newChildList: List<FamilyMemberModel>
    ) {
        childList = newChildList
        hideGalleryListLoader()
        if (checkImage) {
            // Safe to index because the map step always prepends the all-photos entry. With page 1
            // and limit 8, the first request asks for eight images.
            familyChildsModel = newChildList[0]
            getGalleryImages(page, limit)
            checkImage = false
        }
        adapterChildSelection.update(newChildList)
    }

    // Kept in a field: the adapter holds its listener only weakly.
    private val childSelectionListener = object : AdapterChildGallery.SelectionListener {
        override fun onSelect(item: FamilyMemberModel) {
            this@FragmentGalleryList.onSelect(item)
        }
    }
    private val adapterChildSelection = AdapterChildGallery(childSelectionListener)

    fun onSelect(item: FamilyMemberModel) {
        showGalleryListLoader()
        // Runs before the fetch, so the request uses page 1 and the bumped generation, and
        // itemsNew starts empty.
        resetValues()
        mypopupWindow.dismiss()
        familyChildsModel = item
        // If the member has no services, the nullable chain's toString passes the text "null" as
        // serviceId.
        val firstService = item.servicesList.firstOrNull()
        // The pseudo id selects the all-children endpoint; any other id requests that child's
        // images for its first service.
        if(familyChildsModel?.id == ALL_PHOTOS_ID) {
            binding?.customHeader?.textTitle?.setText(R.string.all_photos)
            getGalleryImages(page, limit)
        } else {
            binding?.customHeader?.textTitle?.text = "${context?.getString(R.string.photos_of)} ${item.shortName}"
            getGalleryChildImages(item.id.toString(), firstService?.serviceScheme?.serviceId.toString(), page, limit)
        }
    }

    private fun getGalleryChildImages(childId: String, serviceId: String, page: Int, limit: Int) {
        val generation = requestGeneration
        fragmentTillDestroyDisposeBag.add(
            activityViewModel
                .getGalleryChildImages(childId, serviceId, page, limit)
                .onTerminateDetach()
                .subscribe(
                    {
                        // Drops a response started before the last resetValues, leaving loader and
                        // paging state to the newer request.
                        if (generation != requestGeneration) return@subscribe
                        checkResponseResultCode(it.code)
                        onNewData(it.data ?: emptyList())
                    },
                    {
                        if (generation != requestGeneration) return@subscribe
                        showToast(R.string.load_fail_gallery)
                        it.printStackTrace()
                        // A failure is handled like an empty page: paging stops, and the no-photos
                        // view shows if nothing was loaded yet.
                        onNewData(emptyList())
                    }
                )
        )
    }

    private fun getGalleryImages(page: Int, limit: Int) {
        // Same generation guard as getGalleryChildImages, for the all-photos endpoint.
        val generation = requestGeneration
        fragmentTillDestroyDisposeBag.add(
            activityViewModel
                .getGalleryImages(page, limit)
                .onTerminateDetach()
                .subscribe(
                    {
                        if (generation != requestGeneration) return@subscribe
                        checkResponseResultCode(it.code)
                        onNewData(it.data ?: emptyList())
                    },
                    {
                        if (generation != requestGeneration) return@subscribe
                        showToast(R.string.load_fail_gallery)
                        it.printStackTrace()
                        onNewData(emptyList())
                    }
                )
        )
    }

    var adapterDataList: AdapterGalleryList? = null

    private fun onNewData(data: List<GalleryListModel>) {
        // The adapter is created lazily on the first response and attached to the recycler only
        // then.
        if (adapterDataList == null) {
            adapterDataList = AdapterGalleryList(this)
            adapterDataList?.initAfterCreate()
            attachDataAdapter()
        }

        hideGalleryListLoader()

        // A non-empty page is appended and the whole accumulated list is shown. For example, two
        // pages of 8 leave 16 items in itemsNew.
        if(data.isNotEmpty()) {
            isLoading = false
            items = data
            itemsNew.addAll(items)
            showDataAdapter(itemsNew)
        } else {
            // An empty page stops further paging and removes the footer. The placeholder shows
            // only when nothing was accumulated, so earlier pages stay visible.
            isLastPage = true
            isLoading = false
            adapterDataList?.removeLoadingFooter()
            if (itemsNew.isEmpty()) showDataAdapter(itemsNew)
        }
    }

    private fun attachDataAdapter() {
        binding?.recyclerGalleryList?.adapter = adapterDataList
    }

    /**
     * Switches between the no-photos placeholder and the list; the adapter is updated only in the
     * non-empty case.
     */
    private fun showDataAdapter(items: List<GalleryListModel>) {
        if(items.isNotEmpty()) {
            binding?.constraintNoPhotos?.visibility = View.GONE
            binding?.recyclerGalleryList?.visibility = View.VISIBLE
            adapterDataList?.update(items)
        }else{
            binding?.constraintNoPhotos?.visibility = View.VISIBLE
            binding?.recyclerGalleryList?.visibility = View.GONE
        }
    }

    fun buildLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onSelect(item: GalleryListModel, position: Int) {
        // Passes the serialized accumulated list plus the tapped position, which indexes into
        // itemsNew.
        quataViaFragmentHolder?.openGalleryDetail(parserUtil.parseGalleryListToString(itemsNew), position, tagGallery)
    }

    fun setUpPageScrollListener() {
        layoutManager?.let {
            binding?.recyclerGalleryList?.addOnScrollListener(object:
                PaginationScrollListener(it) {
                // Both overrides read the fragment's fields live, so resetValues re-enables paging
                // without replacing the listener.
                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }

                override fun loadMoreItems() {
                    // The first trigger after creation or a reset only clears isComingFirstTime.
                    if (!isComingFirstTime) {
                        isLoading = true
                        // Posted so the adapter is changed outside the scroll callback. The footer
                        // is added, page is incremented (page 1 becomes 2), then the request
                        // follows the current selection.
                        binding?.recyclerGalleryList?.post(Runnable {
                            adapterDataList?.addLoadingFooter()
                            adapterDataList?.itemsSize?.let { it1 -> binding?.recyclerGalleryList?.smoothScrollToPosition(it1-1) }
                            page++
                            if(familyChildsModel?.id == ALL_PHOTOS_ID) {
                                getGalleryImages(page, limit)
                            } else {
                                val firstService = familyChildsModel?.servicesList?.firstOrNull()
                                getGalleryChildImages(familyChildsModel?.id.toString(), firstService?.serviceScheme?.serviceId.toString(), page, limit)
                            }
                        })
                    }
                    isComingFirstTime = false
                }
            })
        }
    }

    private fun resetValues() {
        page = 1
        isLoading = false
        isLastPage = false
        isComingFirstTime = true
        // Invalidates every in-flight response from the previous selection.
        requestGeneration++
        if (itemsNew.size > 0)
            itemsNew.clear()
    }

    var callerTag : String = ""

    private fun showGalleryListLoader() {
        binding?.holderLoadingGallery?.visibility = View.VISIBLE
        binding?.holderLoadingGallery?.show("")
    }

    private fun hideGalleryListLoader() {
        binding?.holderLoadingGallery?.visibility = View.GONE
        binding?.holderLoadingGallery?.hide()
    }

    private fun showChildPopup(v: View) {
        // Offsets are in pixels relative to the anchor's bottom-left corner.
        mypopupWindow.showAsDropDown(v, -13, 40)
    }

    override fun isReadyToCloseOnBackPress(): Boolean {
        // Resets the selection to the all-photos entry at index 0, once the member list has
        // loaded.
        childList.firstOrNull()?.let { onSelect(it) }
        adapterChildSelection.update(childList)
        adapterChildSelection.notifyDataSetChanged()
        // Stops member updates before the fragment may close.
        clearLoadingDisposable()
        // When opened from "HomeAlerts", back also finishes the host activity.
        if(callerTag == "HomeAlerts") {
            activity?.finish()
        }
        return super.isReadyToCloseOnBackPress()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentGallerylistBinding {
        return FragmentGallerylistBinding::inflate
    }

    companion object {
        private const val BUNDLE_KEY_TAG = "tag"
        /**
         * Marks the pseudo member; compared with familyChildsModel.id to choose the all-photos
         * endpoint.
         */
        const val ALL_PHOTOS_ID: Long = -777

        /**
         * Stores the tag under BUNDLE_KEY_TAG, which parseBundle reads back and
         * buildRecreateBundle passes on again.
         */
        fun buildBundle(tag: String?): Bundle? {
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_TAG, tag)
            return bundle
        }
    }
}
