/*
 * Shows the notes for one family member's service and lets the user add, edit or delete a note or
 * open its attachment. The child-list subscription feeds onChildInfoLoaded, which picks a member;
 * onMemberSelected picks that member's first service; selectService and showData load the first
 * page of notes; showDataAdapter shows them or an empty message. The selected member, the selected
 * service and the current list are shared by the add, edit, delete and reload paths. The
 * companion's getTag tells onPopBackStack whether to reload after another screen returns.
 */
package com.quatavia.accounts.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.accounts.AccountsState
import com.quatavia.accounts.viewmodel.AccountsNotesViewModelImpl
import com.quatavia.adapter.AdapterNotesView
import com.quatavia.databinding.FragmentNotesWithServiceSelectionBinding
import com.quatavia.helpers.QuataViaConstants
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.NotesViewModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.utils.FamilyMembersUtil
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewFamilyMemberSelector

/**
 * The adapter calls back into onSelect and onSelectAttachment through the SelectionListener this
 * class implements.
 */
class FragmentAccountNotes : BaseAccountsListFragment<FragmentNotesWithServiceSelectionBinding>(), AdapterNotesView.SelectionListener {

    companion object {
        private const val BUNDLE_KEY_TAG = "tag"

        /**
         * Companion state is shared by every instance of this fragment. buildBundle and
         * parseBundle set it, and onPopBackStack clears it once it has acted on it.
         */
        var getTag = ""

        /**
         * The tag is stored in the companion, which every instance shares, and in the returned
         * bundle, so restoring from this bundle brings the same value back.
         */
        fun buildBundle(tag : String): Bundle {
            val bundle = Bundle()
            getTag = tag
            bundle.putString(BUNDLE_KEY_TAG, tag)
            return bundle
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotesWithServiceSelectionBinding {
        return FragmentNotesWithServiceSelectionBinding::inflate
    }

    override fun onNewState(state: AccountsState) {
        //Not Used
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        bundle?.let {
            // A bundle without the key sets the tag to empty, while a null bundle leaves the
            // previous value in place.
            getTag = it.getString(BUNDLE_KEY_TAG)?:""
        }
    }

    override fun buildRecreateBundle(): Bundle {
        // Rebuilding from the current tag lets parseBundle restore the same value after
        // recreation.
        return Companion.buildBundle(getTag)
    }

    private val memberSelectionListener = object : ViewFamilyMemberSelector.SelectionListener {
        override fun onNewSelection(member: FamilyMemberModel) {
            onMemberSelected(member)
        }
    }

    /**
     * Both stay null until the first member list arrives. Add and edit do nothing while
     * selectedChild is null, and a reload is skipped while either one is null.
     */
    private var selectedChild: FamilyMemberModel? = null
    private var selectedService: ServiceInfoModel? = null

    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()
        initChildSelector()
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        init()
    }

    private fun init() {
        binding?.customHeader?.ivBackNotes?.setOnClickListener { goBack() }
        binding?.customHeader?.ivAddNotes?.setOnClickListener {
            // The Add button is ignored until a member is selected, because the route needs that
            // member's id and services.
            val child = selectedChild ?: return@setOnClickListener
            fragmentsRouter?.openNotesAdd(
                parserUtil.parseserviceListtoString(child.servicesList), //Services
                child.id,                                                        //ChildId
                selectedService,
                parserUtil.parseChildListtoString(childsList)               //ChildList
            )
        }
        // The tint needs a Context, so it is skipped when the fragment has none.
        context?.let {
            binding?.customHeader?.ivBackNotes?.setColorFilter(ContextCompat.getColor(it, R.color.hh_white_toolbar_btn_color), PorterDuff.Mode.SRC_IN)
        }
    }

    private fun initChildSelector() {
        binding?.childSelector?.setListener(memberSelectionListener)
    }

    private var childsList: List<FamilyMemberModel> = listOf()
    /**
     * One adapter, with this fragment as its listener, is created once and reused whenever the
     * member or service changes.
     */
    private val adapterDataList: AdapterNotesView = AdapterNotesView(this)

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterDataList.updateItem(dialogWaitingPosition)
    }

    private fun hasMultipleChild(): Boolean {
        // With more than one member, showing data or the error text also hides the activity's
        // action bar, through updateToolbarBackButton.
        return childsList.size > 1
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerFragmentWithServiceSelection
    }

    override fun subscribeToDefaultObservables() {
        super.subscribeToDefaultObservables()
        subscribeToChildInfo()
    }

    private fun subscribeToChildInfo() {
        // The member list is held in fragmentResumePauseDisposeBag, and its errors are only
        // printed.
        val disposable = viewModel
            .getChildsSubscription()
            .onTerminateDetach()
            .subscribe(::onChildInfoLoaded, Throwable::printStackTrace)
        fragmentResumePauseDisposeBag.add(disposable)
    }

    private fun getSelectedMember(newList: List<FamilyMemberModel>): FamilyMemberModel? {
        // Keeps the earlier choice across refreshes by matching ids and returns the new list's
        // instance, so its current services are used. For example, if the selected id is 7 and the
        // new ids are [3, 7], the member with id 7 is returned; for [3, 5] the member with id 3 is
        // returned; an empty list gives null.
        val selected = selectedChild ?: return newList.firstOrNull()
        for (model in newList) {
            if (model.id == selected.id) {
                return model
            }
        }
        return newList.firstOrNull()
    }

    private fun onChildInfoLoaded(newList: List<FamilyMemberModel>) {
        // An unchanged list is ignored, so a repeated emission neither reloads the notes nor
        // resets the selector.
        if (!FamilyMembersUtil.isListUpdated(childsList, newList)){
            return
        }
        childsList = newList
        val selected = getSelectedMember(newList)
        // An empty list selects no one and loads nothing, but the selector still receives the
        // empty list with a null selection.
        selected?.let {
            onMemberSelected(it)
        }
        binding?.childSelector?.setData(newList, selected)
    }


    private fun selectService(service: ServiceInfoModel) {
        // The service is stored before the child check, so it stays set even when loading is
        // abandoned.
        selectedService = service
        val childId = selectedChild?.id
        if (childId == null) {
            showToast("No child id data")
            return
        }

        // The panel shown here is hidden by either callback in showData.
        fragmentsHolder?.showMainLoadingPanel(this)
        showData(childId, service.serviceScheme, page, perPage)
    }

    fun onMemberSelected(item: FamilyMemberModel) {
        selectedChild = item
        // Only the member's first service is loaded. A member with no services keeps its selection
        // and clears the previous member's notes and service, so none of them is acted on for it.
        val serviceInfo = item.servicesList.firstOrNull()
        if (serviceInfo == null) {
            showToast("No services")
            selectedService = null
            showDataAdapter(listOf())
            return
        }
        selectService(serviceInfo)
    }

    private fun showDataErrorView(errMsg : Int) {
        binding?.txtErrorMessage?.visibility = View.VISIBLE
        binding?.txtErrorMessage?.setText(errMsg)
        if (hasMultipleChild()) {
            updateToolbarBackButton()
        }
    }

    private fun attachDataAdapter(){
        binding?.txtErrorMessage?.visibility = View.GONE
        binding?.customHeader?.ivAddNotes?.visibility = View.VISIBLE
        binding?.recyclerFragmentWithServiceSelection?.adapter = adapterDataList
        if (hasMultipleChild()) {
            updateToolbarBackButton()
        }
    }

    private fun showDataAdapter(items: List<NotesViewModel>) {
        // Both branches leave the Add button visible, so a first note can be added to an empty
        // list. The empty branch detaches the adapter and shows the no-notes message instead.
        if (items.isNotEmpty()) {
            adapterDataList.update(items)
            attachDataAdapter()
        } else {
            binding?.recyclerFragmentWithServiceSelection?.adapter = null
            binding?.customHeader?.ivAddNotes?.visibility = View.VISIBLE
            showDataErrorView(getNoDataMessage())
        }
    }

    private val parserUtil = ParserUtil()
    /**
     * Only page 1 with 25 items is ever requested, so at most 25 notes are shown.
     */
    private val page = 1
    private val perPage = 25

    override fun getNoDataMessage(): Int {
        return R.string.no_notes_message
    }

    private fun showData(childId: Long, serviceId: ServiceSchemeId, page: Int, perPage: Int) {
        val disposable = viewModel
            .getNotes(childId, serviceId, page, perPage)
            .onTerminateDetach()
            .subscribe({ response ->
                checkResponseResultCode(response.code)
                fragmentsHolder?.hideLoadingPanel(this)
                // The response code is checked before the data. Null data goes to
                // onFailToLoadNotes, which checks the code again and shows a toast. An empty list
                // is not treated as a failure; it shows the no-notes message.
                val data = response.data as List<NotesViewModel>?
                if (data == null) {
                    onFailToLoadNotes(response.code)
                    return@subscribe
                }

                showDataAdapter(data)
            }, { throwable ->
                showToast(R.string.load_fail_notes)
                fragmentsHolder?.hideLoadingPanel(this)
                throwable.printStackTrace()
            })
        // Unlike the member list, note loads are held in fragmentTillDestroyDisposeBag.
        fragmentTillDestroyDisposeBag.add(disposable)
    }

    private fun onFailToLoadNotes(code: Int) {
        checkResponseResultCode(code)
        showToast(R.string.error_failed_to_load_data)
    }

    private val viewModel: AccountsNotesViewModelImpl by viewModels()

    override fun updateToolbarBackButton() {
        // Only the action bar is hidden; back and add are handled by the custom header's own
        // buttons.
        val activity = activity as? AppCompatActivity ?: return
        activity.supportActionBar?.hide()
    }

    override fun onSelect(item: NotesViewModel, position: Int) {
        showDialog(item)
    }

    override fun onSelectAttachment(item: NotesViewModel, position: Int) {
        // A null file name is passed as the text "null". An image attachment with a null URL does
        // nothing, and any attachment that is not an image goes to openFile.
        if (ViewsUtils.checkImageFormat(item.attachmentFileName.toString())) {
            val imageUrl = item.attachmentUrl ?: return
            showImageDialog(imageUrl)
        } else
            openFile(item)
    }

    private fun showDialog(item : NotesViewModel){
        val onEditAction = DialogInterface.OnClickListener { _, _ ->
           val child = selectedChild ?: return@OnClickListener
            fragmentsRouter?.openNotesEdit(
                item,                                                                  //Note
                parserUtil.parseserviceListtoString(child.servicesList), //Services
                child.id,                                                        //ChildId
                selectedService,
                parserUtil.parseChildListtoString(childsList)               //ChildList
            )
        }
        val onDeleteAction = DialogInterface.OnClickListener { _, _ -> deleteNote(item)}
        // The edit label and action are passed before the delete label and action;
        // showOkCancelDialog decides which buttons they appear on.
        fragmentsHolder?.showOkCancelDialog(
            R.string.choose_action,
            R.string.edit_note,
            R.string.delete_note,
            onEditAction,
            onDeleteAction
        )
    }

    private fun deleteNote(item: NotesViewModel){
        fragmentsHolder?.showMainLoadingPanel(this)
        val childId = selectedChild?.id ?: return
        val disposable = viewModel
            .deleteNotes(item.id, childId)
            .onTerminateDetach()
            .subscribe( { response ->
                checkResponseResultCode(response.code)
                // On success the list is reloaded, and the loading panel stays up until showData's
                // callback hides it. Any other code only hides the panel.
                if (response.code == QuataViaConstants.RESPONSE_CODE_SUCCESS) {
                    val serviceSchemeId = selectedService?.serviceScheme ?: return@subscribe
                    showData(childId,serviceSchemeId,page,perPage)
                } else{
                    fragmentsHolder?.hideLoadingPanel(this)
                }
            },{ throwable ->
                throwable.printStackTrace()
                fragmentsHolder?.hideLoadingPanel(this)
            })
        fragmentTillDestroyDisposeBag.add(disposable)
    }

    override fun onPopBackStack(){
        super.onPopBackStack()
        // The shared tag is cleared before reloading, so returning with the update tag triggers
        // one reload of the current member's notes.
        if (getTag == getString(R.string.tag_update)){
            getTag = ""
            fragmentsHolder?.showMainLoadingPanel(this)
            val childid = selectedChild?.id ?: return
            val serviceid = selectedService?.serviceScheme ?: return
            showData(childid,serviceid,page,perPage)
        }
    }

    private fun openFile(item: NotesViewModel) {
        // The URL is handed to whichever activity the system resolves for ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(item.attachmentUrl)
        activity?.startActivity(intent)
    }

    private fun showImageDialog(imagesUrl: String) {
        val context = context ?: return
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.view_image)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The full-screen white dialog closes with Back but not with a touch outside it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        val imageView = dialog.findViewById<ImageView>(R.id.imageView)
        ViewsUtils.loadImageToImageView(imagesUrl, imageView)
        dialog.show()
    }
}
