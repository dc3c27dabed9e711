/*
 * Drives a form for adding or editing a note about a child: a subject, a description, an
 * "applicable to" spinner, a switch that shares the note with services, and one optional
 * attachment. A bundle built by buildBundle is read in parseBundle, and refreshAfterBundle then
 * calls init. init fills the form through setData, which treats the screen as edit mode when
 * callerTag equals the tag_edit string and as add mode otherwise. Switching sharing on builds
 * service rows in setServices, and the adapter reports each toggle back through onSelect into
 * selectedServices. Save checks that the subject and description are filled in, then calls
 * updateNote or addNote on the view model; on a success code, clearList resets the shared form
 * state and goBack leaves the screen.
 */
package com.quatavia.accounts.fragments

import android.os.Bundle
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatavia.R
import com.quatavia.accounts.AccountsState
import com.quatavia.accounts.viewmodel.AccountsNotesViewModelImpl
import com.quatavia.adapter.AdapterNotesServices
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.databinding.FragmentNotesDetailBinding
import com.quatavia.helpers.QuataViaConstants
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.NotesViewModel
import com.quatavia.models.PendingAttachment
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.ServiceInfoNotesModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.utils.JsonSaveUtilsImpl
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.UploadFileData
import com.quatavia.views.ViewFileAttachmentWithMenu
import java.io.File

/**
 * Implements AdapterNotesServices.SelectionListener, so the service rows built in setServices
 * report their check changes to onSelect.
 */
class FragmentAccountsNotesDetail : BaseAccountsFragment<FragmentNotesDetailBinding>(), AdapterNotesServices.SelectionListener {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentNotesDetailBinding =FragmentNotesDetailBinding::inflate

    /**
     * The note being edited, read from the bundle. It can be null, and then editNote returns
     * without saving.
     */
    private var selectedItem: NotesViewModel? = null
    /**
     * Service list in serialized form, turned into childServicesInSelector by
     * parserUtil.parseserviceStringtoList whenever sharing is on.
     */
    private var selectedService = ""
    /**
     * Child list in serialized form, parsed into childsList in init; editNote and addNote send the
     * ids of those children as hhChildId.
     */
    private var childList=""
    val parserUtil = ParserUtil()
    private var childServicesInSelector = listOf<ServiceInfoModel>()
    /**
     * Set from getLong in parseBundle, which yields 0 when the key is absent, so it stays null
     * only when no bundle was parsed.
     */
    private var selectedChild:Long?=null
    private var selectedChildService:ServiceInfoModel?=null
    var   childsList = listOf<FamilyMemberModel>()
    var adapterDataList: AdapterNotesServices? = null
    /**
     * Rows of the services list. Index 0 is the "all services" row, and index i holds
     * childServicesInSelector[i - 1].
     */
    val itemsNew = mutableListOf<ServiceInfoNotesModel>()
    /**
     * Service ids sent as noteServices. setServices and onSelect fill it; the switch listener and
     * clearList empty it.
     */
    var selectedServices = mutableListOf<Long>()
    /**
     * Copy of selectedServices used only by addNote; it is set to null when nothing is selected.
     */
    var selectedservicesUpdate : MutableList<Long>?=null
    var hhChildId = mutableListOf<Long>()
    /**
     * The data field of the last picked file, sent as attachmentFile by both save paths.
     */
    var updatedBaseFormat: String?=null
    var shareToService = false
    /**
     * shareToServices value for addNote: null after clearList, and true once a save runs with at
     * least one selected service.
     */
    var shareToServiceAdd : Boolean?=null
    var checkAttachment = false
    /**
     * Stays true until the switch is tapped. In edit mode, true means the rows are checked from
     * the note's saved services, and false means every row starts checked.
     */
    var isFirstTime: Boolean = true
    var applicableTo : String = ""
    /**
     * Passed to FragmentAccountNotes.buildBundle inside clearList, so it has to be set to the
     * cancel or update tag before clearList runs.
     */
    var tagNotes: String = "Cancel"
    var callerTag:String=""
    /**
     * Request code 1111, returned to the base class for the file picker.
     */
    override fun getRequestFileCode() = REQUEST_FILE_CODE
    var imageUri:Uri?=null

    var fileName : String?=null

    var filePath : String?=null
    private val viewModel: AccountsNotesViewModelImpl by viewModels()

    companion object{

        // Writes the keys that parseBundle reads and that buildRecreateBundle rebuilds.
        // selectionItem and selectedService may be null.
        fun buildBundle(selectionItem : NotesViewModel?, list : String, selectedChildId: Long,selectedService:ServiceInfoModel?,childList:String,callerTag:String) : Bundle {
            return Bundle().apply {
                this.putSerializable(BUNDLE_KEY_SELECTION_ITEM, selectionItem)
                this.putString(BUNDLE_KEY_SELECTION_SERVICE, list)
                this.putLong(BUNDLE_KEY_SELECTED_CHILD_ID, selectedChildId)
                this.putSerializable(BUNDLE_KEY_SELECTED_SERVICE, selectedService)
                this.putString(BUNDLE_KEY_CHILD_LIST, childList)
                this.putString(BUNDLE_KEY_TAG,callerTag)
            }
        }


        private const val BUNDLE_KEY_SELECTION_ITEM = "selectionItem"
        private const val BUNDLE_KEY_SELECTION_SERVICE = "selectionService"
        private const val BUNDLE_KEY_SELECTED_CHILD_ID = "selectedChildID"
        private const val BUNDLE_KEY_SELECTED_SERVICE = "selectedService"
        private const val BUNDLE_KEY_CHILD_LIST = "childList"
        private const val BUNDLE_KEY_TAG =  "callerTag"
        private const val REQUEST_FILE_CODE  = 1111
    }

    /**
     * Account state updates are ignored on this screen.
     */
    override fun onNewState(state: AccountsState) {}

    /**
     * Passes the position of the waiting dialog to the services adapter, if one exists.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterDataList?.updateItem(dialogWaitingPosition)

    }

    /**
     * selectedItem is cleared first, so a null bundle, or one without the key, cannot leave the
     * previous note in place. Missing strings become "".
     */
    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        selectedItem = null
        bundle?.let {
            selectedItem = it.getSerializable(BUNDLE_KEY_SELECTION_ITEM) as NotesViewModel?
            selectedService = it.getString(BUNDLE_KEY_SELECTION_SERVICE) ?: ""
            selectedChild = it.getLong(BUNDLE_KEY_SELECTED_CHILD_ID)
            selectedChildService = it.getSerializable(BUNDLE_KEY_SELECTED_SERVICE) as ServiceInfoModel?
            childList = it.getString(BUNDLE_KEY_CHILD_LIST) ?: ""
            callerTag = it.getString(BUNDLE_KEY_TAG) ?: ""
        }
    }

    /**
     * Returns null when either selectedItem or selectedChild is null; otherwise it rebuilds the
     * same bundle from the current fields.
     */
    override fun buildRecreateBundle(): Bundle? {
        selectedItem?.let {
            selectedChild?.let { longChild->
                return buildBundle(it,selectedService, longChild,selectedChildService,childList,callerTag)
            } ?: return null
        } ?: return null
    }

    /**
     * Runs init after every bundle is applied, so the whole form is rebuilt from the new fields.
     */
    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        init()
    }

    /**
     * setData runs before childsList is parsed. It does not read childsList, and only the save
     * handlers it installs use that list later.
     */
    private fun init(){
        setData()
        childsList = parserUtil.parsechildStringtoList(childList)
        selectedservicesUpdate = mutableListOf()
        (accountsFragmentHolder)?.hideBottomBar()
        getBinding()?.viewAttachment?.setHint(R.string.upload_supporting_document)
        getBinding()?.viewAttachment?.setListener(attachmentListener)
        updateTopToolbar()
    }

    /**
     * The note's saved attachment wins while hasAttachment is true. onGetFileResult and
     * onRemoveDoc set that flag to false, and then the picked local file (imageUri and fileName)
     * is shown instead. With nothing picked, the URL is "".
     */
    private fun getCurrentAttachmentInfo():AttachmentCommentModel{
        return if(selectedItem?.hasAttachment==true){
            val url = selectedItem?.attachmentUrl ?: ""
            val  fileName = selectedItem?.attachmentFileName ?: ""
            AttachmentCommentModel.build(url, fileName, null)
        }else{
            AttachmentCommentModel.build(imageUri?.toString() ?: "", fileName, null)
        }
    }

    private fun updateTopToolbar() {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.supportActionBar?.hide()
            return
        }
    }

   /**
    * The edit action opens the attachment options dialog; tapping the image opens whichever
    * attachment getCurrentAttachmentInfo picks.
    */
   val attachmentListener = object : ViewFileAttachmentWithMenu.AttachmentViewListener {

        override fun onEditClicked() {
            showDialog()
        }

        override fun onImageClicked() {
            showFile(getCurrentAttachmentInfo())
        }
    }

    /**
     * Redraws the attachment view from the current fields. Call it after every change to
     * hasAttachment, imageUri or fileName.
     */
    private fun updateAttachmentView() {
        getBinding()?.viewAttachment?.showComment(getCurrentAttachmentInfo(),false)
    }

    /**
     * Fills the form in edit or add mode, then sets up the switch, the header buttons and the
     * spinner, which both modes share.
     */
    private fun setData() {

        getBinding()?.let { binding ->

            if (callerTag == (getString(R.string.tag_edit))) {
                binding.editSubject.setText(selectedItem?.subject)
                binding.editDescription.setText(selectedItem?.content)
                updateAttachmentView()
                // When the note's shareService is null, this return leaves setData here, so the
                // title, the switch listener, the Cancel and Save handlers and the spinner are not
                // set.
                selectedItem?.shareService?.let { shareBoolean->
                    if(shareBoolean){
                        shareToService = true
                        binding.switchServices.setStatus(true)
                        // Sharing was saved as on, so the service rows are built now. isFirstTime
                        // is still true, which makes setServices restore the note's own selection.
                        childServicesInSelector=parserUtil.parseserviceStringtoList(selectedService)
                        setServices()
                    }else{
                        shareToService = false
                        binding.switchServices.setStatus(false)
                        hideServiceView()
                        childServicesInSelector= listOf()
                        itemsNew.clear()
                    }
                } ?: return

                binding.customHeader.textTitle.text = getString(R.string.edit_note)

            } else {
                binding.editSubject.setText("")
                binding.editDescription.setText("")
                binding.switchServices.setStatus(false)
                hideServiceView()
                childServicesInSelector= listOf()
                itemsNew.clear()
                updateAttachmentView()
                binding.customHeader.textTitle.text = getString(R.string.add_note)
            }

            // The switch listener is set here for both modes, after the initial status above, so
            // setting that status does not go through switchListener.
            binding.switchServices.setLabel(null)
            binding.switchServices.setSwitchClickListener(switchListener)
            binding.customHeader.ivBackNotes.visibility = View.GONE
            binding.customHeader.ivAddNotes.visibility = View.GONE
            showHeaderView()

            // tagNotes must be set before clearList, because clearList hands it to
            // FragmentAccountNotes.buildBundle.
            binding.customHeader.btnCancel.setOnClickListener  {
                tagNotes = getString(R.string.tag_cancel)
                clearList()
                goBack()
            }

            // Subject is checked before description, so only one toast appears. Only when both are
            // filled does the mode pick editNote or addNote.
            binding.customHeader.btnSave.setOnClickListener {

                if (binding.editSubject.text.toString().length == 0) {
                    showToast(getString(R.string.empty_subject))

                } else if (binding.editDescription.text.toString().length == 0) {
                    showToast(getString(R.string.empty_description))

                } else if (callerTag == (getString(R.string.tag_edit))) {
                    editNote()
                } else {
                    addNote()
                }
        }

        setApplicable()

        }
    }
    /**
     * Two entries: index 0 is the child string and index 1 is the family string. applicableTo
     * keeps its last value ("" at first) until the spinner's listener reports a selection.
     */
    private fun setApplicable() {
        getBinding()?.let { binding ->
            (context ?: return).let { nullSafeContext ->
                val applicableList =
                    arrayOf(getString(R.string.applicable_child), getString(R.string.applicable_family))
                val adapter = ArrayAdapter(
                    nullSafeContext,
                    android.R.layout.simple_spinner_item,
                    applicableList
                )
                adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                binding.spnrApplicableTo.adapter = adapter
                binding.spnrApplicableTo.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        applicableTo = parent.getItemAtPosition(position).toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
                if (callerTag == (getString(R.string.tag_edit))) {
                    // equals on a null noteType returns false, so a note without a type selects
                    // the family entry.
                    if (selectedItem?.noteType.equals(getString(R.string.applicable_child))) {
                        binding.spnrApplicableTo.setSelection(0)
                    } else {
                        binding.spnrApplicableTo.setSelection(1)
                    }
                }
            }
        }
    }

    /**
     * Inserts rows into itemsNew starting at index 0 and never clears it first, so any rows
     * already in the list end up after the new ones. It also adds ids to selectedServices and then
     * attaches a new adapter.
     */
    private fun setServices(){

        getBinding()?.let { binding ->

            var count = 0

            showServiceView()

            // Number of services saved on the note, or 0 when the note or its list is null.
            val itemCount = selectedItem?.services?.size ?: 0

            if (callerTag == (getString(R.string.tag_edit))) {


                // On the first pass the "all services" row starts unchecked, because the service
                // rows are checked one by one from the note.
                if (isFirstTime) {

                    itemsNew.add(
                        0,
                        ServiceInfoNotesModel(

                            id         = 0L,
                            serviceId  = ServiceSchemeId.empty(),
                            name       = getString(R.string.all_services),
                            isChecked  = false
                        )
                    )

                } else {

                    itemsNew.add(
                        0,
                        ServiceInfoNotesModel(
                            id         = 0L,
                            serviceId  = ServiceSchemeId.empty(),
                            name       = getString(R.string.all_services),
                            isChecked  = true
                        )
                    )

                }

                // The size check guards the do-while loops, whose body always runs at least once
                // and would read index 0 of an empty list.
                if (childServicesInSelector.size > 0) {

                    do {

                            if (isFirstTime) {

                                // ++count is evaluated as the index argument before the row is
                                // built, so count - 1 points at the current service. With two
                                // services, the first pass inserts index 1 from element 0, and the
                                // second inserts index 2 from element 1, and the loop ends.
                                itemsNew.add(
                                    ++count,
                                    ServiceInfoNotesModel(
                                        id        = childServicesInSelector[count -1].id,
                                        serviceId = ServiceSchemeId(
                                            serviceId = childServicesInSelector[count -1].serviceScheme.serviceId,
                                            schemeId  = childServicesInSelector[count -1].serviceScheme.schemeId,
                                            groupId   = childServicesInSelector[count -1].serviceScheme.groupId
                                        ),
                                        name      = childServicesInSelector[count -1].serviceName,
                                        isChecked = false
                                    )
                                )

                                // Compares this service's serviceId, as a string, with the id of
                                // each service saved on the note. A match checks the row and adds
                                // the id. For example, serviceId 42 matches a saved id "42".
                                if (itemCount > 0) {

                                    var countIn = 0

                                    do {

                                        if (childServicesInSelector[count -1].serviceScheme.serviceId.toString() == selectedItem?.services?.get(countIn)?.id) {
                                            itemsNew[count].isChecked = true
                                            childServicesInSelector[count -1].serviceScheme.serviceId?.let { selectedServices.add(it) }
                                        }
                                        countIn += 1
                                    } while (countIn < itemCount)

                                }

                            } else {
                                // After the switch has been tapped, every row starts checked and
                                // every non-null service id is selected.
                                itemsNew.add(
                                    ++count,
                                    ServiceInfoNotesModel(
                                        id = childServicesInSelector[count - 1].id,
                                        serviceId = ServiceSchemeId(
                                            serviceId = childServicesInSelector[count - 1].serviceScheme.serviceId,
                                            schemeId = childServicesInSelector[count - 1].serviceScheme.schemeId,
                                            groupId = childServicesInSelector[count - 1].serviceScheme.groupId
                                        ),
                                        name = childServicesInSelector[count - 1].serviceName,
                                        isChecked = true
                                    )
                                )
                                childServicesInSelector[count - 1].serviceScheme.serviceId?.let {
                                    selectedServices.add(
                                        it
                                    )
                                }
                            }

                    } while (count < childServicesInSelector.size)
                }
            } else {

                // In add mode every row, including "All Services", starts checked and every
                // non-null service id goes into selectedServices.
                itemsNew.add(
                    0,
                    ServiceInfoNotesModel(
                        id        = 0L,
                        serviceId = ServiceSchemeId.empty(),
                        name      = "All Services",
                        isChecked = true
                    )
                )

                if (childServicesInSelector.size > 0) {

                    do {

                        itemsNew.add(
                            ++count,
                            ServiceInfoNotesModel(
                                id = childServicesInSelector[count - 1].id,
                                serviceId = ServiceSchemeId(
                                    serviceId = childServicesInSelector[count - 1].serviceScheme.serviceId,
                                    schemeId = childServicesInSelector[count - 1].serviceScheme.schemeId,
                                    groupId = childServicesInSelector[count - 1].serviceScheme.groupId
                                ),
                                name = childServicesInSelector[count - 1].serviceName,
                                isChecked = true
                            )
                        )
                        childServicesInSelector[count - 1].serviceScheme.serviceId?.let {
                            selectedServices.add(
                                it
                            )
                        }

                    } while (count < childServicesInSelector.size)
                }
            }

            // A new adapter is created on every call, with this fragment as its SelectionListener.
            adapterDataList = AdapterNotesServices(this)
            adapterDataList?.update(itemsNew)

            // The layout manager and adapter are attached only while a context is available.
            this.context?.let { ctx ->
                binding.recycleViewServices.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                binding.recycleViewServices.setAdapter(adapterDataList)
            }

        }
    }

    /**
     * Keeps selectedServices free of duplicates when rows are toggled: an id is added only if
     * absent and removed only if present.
     */
    override fun onSelect(item: Long, select: Boolean) {
        if (select) {
            if (!selectedServices.contains(item)) {
                selectedServices.add(item)
            }
        } else {
            if (selectedServices.contains(item)) {
                selectedServices.remove(item)
            }
        }
    }

    /**
     * Reads the switch state after the click. Turning it on clears selectedServices before
     * setServices refills it, with every row checked because isFirstTime is false. Turning it off
     * hides and empties the list.
     */
    private val switchListener = View.OnClickListener {

        getBinding()?.let { binding ->
            if (binding.switchServices.isChecked) {
                shareToService = true
                isFirstTime = false
                selectedServices.clear()
                childServicesInSelector=parserUtil.parseserviceStringtoList(selectedService)
                setServices()
            } else {
                shareToService = false
                hideServiceView()
                childServicesInSelector = listOf()
                itemsNew.clear()
                selectedServices.clear()
                isFirstTime = false
            }
        }
    }

    /**
     * Hides the Save and Cancel buttons and resets the form before the base class decides whether
     * to close.
     */
    override fun isReadyToCloseOnBackPress(): Boolean {
        hideHeaderView()
        clearList()
        return super.isReadyToCloseOnBackPress()
    }

    /**
     * Resets all form state for the next session and brings the bottom bar back. Both save paths
     * also empty hhChildId before they refill it for each request.
     */
    private fun clearList(){
        childServicesInSelector= listOf()
        itemsNew.clear()
        selectedServices.clear()
        updatedBaseFormat = null
        fileName = null
        // Reset to true so that the next edit session restores the note's saved service selection
        // again.
        isFirstTime = true
        checkAttachment = false
        shareToService = false
        shareToServiceAdd = null
        hhChildId.clear()
        imageUri = null
        filePath = null
        (accountsFragmentHolder)?.showBottomBar()
        FragmentAccountNotes.buildBundle(tagNotes)
    }

    /**
     * Returns without any message if the child, the service's serviceId, the note's currentUserId
     * or the note's id is missing, so editing needs a note item.
     */
    private fun editNote() {

        getBinding()?.let { binding ->

            (selectedChild ?: return).let { selectedChildId ->
                (selectedChildService?.serviceScheme?.serviceId ?: return).let { selectedSchemeId ->
                    (selectedItem?.currentUserId?.toLong() ?: return).let { userId ->
                        (selectedItem?.id?.toString() ?: return).let { notesId ->

                            showLoading()
                            hhChildId.clear()
                            // For an empty childsList the range 1..0 is empty, and hhChildId is
                            // sent as an empty list.
                            for (x in 1..childsList.size) {
                                hhChildId.add(childsList[x - 1].id)
                            }

                            var updatedFormat: String? = updatedBaseFormat

                            // noteParents is always true. selectedServices is passed as it is,
                            // even when empty, whereas addNote turns an empty selection into null.
                            viewModel.updateNote(
                                childId      = selectedChildId,
                                serviceId     = selectedSchemeId,
                                currentUserId           = userId,
                                hhChildId = hhChildId,
                                applicableTo         = applicableTo,
                                content = binding.editDescription.text.toString(),
                                noteParents       = true,
                                noteServices   = selectedServices,
                                shareToServices     = shareToService,
                                subject  = binding.editSubject.text.toString(),
                                noteId         = notesId,
                                attachmentFile  = updatedFormat,
                                attachmentFileName       = fileName
                            )
                                .onTerminateDetach()
                                .subscribe(
                                    { response ->
                                        checkResponseResultCode(response.code)
                                        // On success the update tag is set before clearList, and
                                        // then the screen closes. Any other code only hides the
                                        // loading panel and keeps the form as it is.
                                        hideLoading()
                                        if (response.code == QuataViaConstants.RESPONSE_CODE_SUCCESS) {
                                            tagNotes = getString(R.string.tag_update)
                                            clearList()
                                            goBack()
                                        } else {
                                            hideLoading()
                                        }
                                    },
                                    { throwable ->
                                        throwable.printStackTrace()
                                        // Errors are only printed. The subscription is added to
                                        // the fragment's till-destroy dispose bag so it ends with
                                        // the fragment.
                                        hideLoading()
                                    }
                                ).also { disposable ->
                                    getFragmentTillDestroyDisposeBag().add(disposable)
                                }


                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike editNote, the user id comes from the stored login and not from the note. Any missing
     * value returns before the loading panel is shown.
     */
    private fun addNote(){

        getBinding()?.let { binding ->
            val context = this.context ?: return
            val schemeId: Long = selectedChild ?: return
            val serviceId: Long = selectedChildService?.serviceScheme?.serviceId ?: return
            val userId: Long = JsonSaveUtilsImpl(context).readLogin()?.userId ?: return
            showLoading()

            hhChildId.clear()
            // Rebuilds hhChildId from childsList for each request, so repeated saves do not add
            // the same children twice.
            for (x in 1..childsList.size) {
                hhChildId.add(childsList[x - 1].id)
            }

            var updatedFormat: String? = updatedBaseFormat

            // Example: selectedServices [5, 9] gives noteServices [5, 9] and shareToServices true.
            // An empty selection sends null, and shareToServiceAdd keeps its earlier value.
            if (selectedServices.size == 0) {
                selectedservicesUpdate = null
            } else {
                selectedservicesUpdate = mutableListOf()
                selectedservicesUpdate?.addAll(selectedServices)
                shareToServiceAdd = true
            }

            // selectedChild is passed as childId and the selected service's serviceId as serviceId,
            // matching the parameter names of editNote.
            viewModel.addNote(
                childId = schemeId,                 // Long
                serviceId = serviceId,               // Long
                currentUserId = userId,
                hhChildId = hhChildId,
                applicableTo = applicableTo,
                content = binding.editDescription.text.toString(),
                noteParents = true,
                noteServices = selectedservicesUpdate,
                shareToServices = shareToServiceAdd,
                subject = binding.editSubject.text.toString(),
                noteId = "",                        // empty string
                attachmentFile = updatedFormat,
                attachmentFileName = fileName
            )
                .onTerminateDetach()
                .subscribe(
                    { response ->
                        checkResponseResultCode(response.code)
                        hideLoading()
                        if (response.code == QuataViaConstants.RESPONSE_CODE_SUCCESS) {
                            // A successful add also reports the update tag to the notes list.
                            tagNotes = getString(R.string.tag_update)
                            clearList()
                            goBack()
                        } else {
                            hideLoading()
                        }
                    },
                    { throwable ->
                        throwable.printStackTrace()
                        // Failures keep the form filled in so the user can save again.
                        hideLoading()
                    }
                ).also { disposable ->
                    getFragmentTillDestroyDisposeBag().add(disposable)
                }

        }
    }

    /**
     * Drops both the note's saved attachment and any picked file, then redraws the view without an
     * attachment. filePath becomes "" here, while clearList sets it to null.
     */
    override fun onRemoveDoc() {
        super.onRemoveDoc()

        selectedItem?.hasAttachment = false
        fileName = null
        filePath = ""
        imageUri = null
        updatedBaseFormat = null
        updateAttachmentView()
    }

    private fun showDialog() {
        // Opens the base attachment dialog at position 0, offering image or PDF files.
        onAttachmentClicked(getCurrentAttachmentInfo(),0,ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF)
    }

    override fun onGetFileResult(pendingData: PendingAttachment, result: UploadFileData) {

        // hasAttachment is cleared before the file check, so even when the file is missing,
        // getCurrentAttachmentInfo stops returning the note's saved attachment, although the view
        // is not redrawn.
        selectedItem?.hasAttachment = false

        checkAttachment = true

        try {

            // Exceptions from reading the result file are only printed, and the attachment fields
            // stay as they were.
            val file = File(result.location)

            if (file.exists()) {
                imageUri = Uri.fromFile(file)
                // The file's data and name are kept for the next save; nothing is uploaded until
                // Save is pressed.
                updatedBaseFormat = result.data
                fileName = result.name
                filePath = file.absolutePath
                updateAttachmentView()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onGetFileFail(pendingData: PendingAttachment, message: String) {
        // Shows the failure message from the picker inside the attach-failed string.
        showToast(getString(R.string.dialog_attach_fail, message))
    }

    private fun hideLoading() {
        // Pairs with showLoading; both go through the fragments holder, and both do nothing when
        // there is no holder.
        getFragmentsHolder()?.hideLoadingPanel(this)
    }

    private fun showLoading() {
        getFragmentsHolder()?.showMainLoadingPanel(this)
    }

    private fun showHeaderView() {
        // Save and Cancel are shown together by setData and hidden together on back press.
        getBinding()?.customHeader?.btnCancel?.visibility=View.VISIBLE
        getBinding()?.customHeader?.btnSave?.visibility=View.VISIBLE
    }

    private fun hideHeaderView() {
        getBinding()?.customHeader?.btnCancel?.visibility=View.GONE
        getBinding()?.customHeader?.btnSave?.visibility=View.GONE
    }

    /**
     * The list, its label and its container are always hidden together when sharing is off.
     */
    private fun hideServiceView() {
        getBinding()?.let { binding ->
            binding.recycleViewServices.visibility = View.GONE
            binding.labelServicesText.visibility = View.GONE
            binding.viewServices.visibility = View.GONE
        }
    }

    /**
     * Called at the start of setData's service build, so the list appears before its rows are
     * filled.
     */
    private fun showServiceView() {
        getBinding()?.let { binding ->
            binding.recycleViewServices.visibility = View.VISIBLE
            binding.labelServicesText.visibility = View.VISIBLE
            binding.viewServices.visibility = View.VISIBLE
        }
    }

}
