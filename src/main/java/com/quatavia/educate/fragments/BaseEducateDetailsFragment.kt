/*
 * Runs a detail screen that has a comment thread below it. It reads the selection item from the
 * arguments, hands it to the subclass through getData, and drives a compose panel for posting,
 * editing and replying, plus deleting. CommentState records which panel mode is open: txtPost
 * clicks act on it, and hideFeedbackPostView resets it to NONE. Post, edit and delete run the view
 * model call in a coroutine, subscribe to the returned Single, and on success reload comments with
 * the FeedbackApiDataModel stored by the last getFeedback call. Tapping a file opens
 * ActivityGalleryDetails.
 */
package com.quatavia.educate.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.GalleryPagerListener
import com.quatavia.adapter.educate.BaseEducateDetailsAdapter
import com.quatavia.adapter.educate.FeedbackCommentsListener
import com.quatavia.databinding.FragmentListWithCommentsBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.DefaultGalleryItem
import com.quatavia.models.EducateSelectionModel
import com.quatavia.models.FeedbackApiDataModel
import com.quatavia.models.FeedbackCommentModel
import com.quatavia.models.FileInfoModel
import com.quatavia.models.GalleryBundleInfo
import com.quatavia.show.ActivityGalleryDetails
import com.quatavia.utils.ValidationUtil
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

abstract class BaseEducateDetailsFragment : BaseEducateListFragment<FragmentListWithCommentsBinding>(),
    GalleryPagerListener {
    companion object {
        private const val LOG_TAG = "BaseEducateDetailsFragment"
        private const val BUNDLE_KEY_SELECTION_ITEM = "selectionItem"
        private const val BUNDLE_KEY_SELECTION_TAG = "tag"

        /**
         * titleRes is the label set on txtPost when the panel opens; NONE means the panel is
         * closed and only borrows the post label.
         */
        enum class CommentState(@StringRes val titleRes:Int) {
            WRITING_NEW(R.string.educate_feedback_post), EDITING(R.string.educate_feedback_update), REPLY(R.string.educate_feedback_reply),
            NONE(R.string.educate_feedback_post)
        }

        /**
         * The keys must match those read in parseBundle; a null callerTag is stored and read back
         * as null.
         */
        fun buildBundle(selectionItem: EducateSelectionModel, callerTag:String? = null): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_SELECTION_ITEM, selectionItem)
            bundle.putString(BUNDLE_KEY_SELECTION_TAG, callerTag)
            return bundle
        }
    }
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentListWithCommentsBinding =
        FragmentListWithCommentsBinding::inflate

    abstract fun getData(item: EducateSelectionModel)
    override fun getRecyclerView(): RecyclerView? =
        binding?.recyclerFragmentWithFeedback
    /**
     * Besides the panel, this also gates back handling in isReadyToCloseOnBackPress.
     */
    protected var currentState: CommentState = CommentState.NONE
    var callerTag: String? = null
    /**
     * Read only inside hideFeedbackPostView, so changing it does not update btnPostFeedback until
     * the panel is next hidden.
     */
    protected var canSendFeedback = true
    /**
     * Edit and reply store their target comment before opening the panel, because the send
     * handlers read it back later; edit prefills the body, reply starts empty.
     */
    protected val feedbackListener: FeedbackCommentsListener = object : FeedbackCommentsListener {
        override fun onEdit(item: FeedbackCommentModel) {
            selectedEditComment = item
            showFeedbackPostView(CommentState.EDITING, item.body)
        }

        override fun onDelete(item: FeedbackCommentModel) {
            deleteFeedback(item.commentId)
        }

        override fun onReply(item: FeedbackCommentModel) {
            selectedReplyComment = item
            showFeedbackPostView(CommentState.REPLY, "")
        }

    }
    protected var selectedItem: EducateSelectionModel? = null
    /**
     * Set only by getFeedback; while it is null, postFeedback and editFeedback return without
     * showing the loading panel or sending anything.
     */
    private var feedbackData: FeedbackApiDataModel? = null
    protected var selectedEditComment: FeedbackCommentModel? = null
    protected var selectedReplyComment: FeedbackCommentModel? = null
    abstract fun getFeedbackAdapter(): BaseEducateDetailsAdapter?

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        // Cleared first so a null bundle or a missing key leaves it null, which makes
        // refreshAfterBundle go back; callerTag is not cleared this way.
        selectedItem = null
        if (bundle != null) {
            selectedItem = bundle.getSerializable(BUNDLE_KEY_SELECTION_ITEM) as EducateSelectionModel?
            callerTag = bundle.getString(BUNDLE_KEY_SELECTION_TAG)
        }
    }

    override fun buildRecreateBundle(): Bundle? {
        // Without a selected item no recreate bundle is built.
        return buildBundle(selectedItem?: return null, callerTag)
    }

    protected fun hideFeedbackPostView() {
        currentState = CommentState.NONE
        CommonHelper.hideKeyboard(activity)
        val binding = binding
        binding?.viewPostFeedback?.visibility = View.GONE
        if (canSendFeedback) {
            binding?.btnPostFeedback?.visibility = View.VISIBLE
        } else {
            binding?.btnPostFeedback?.visibility = View.GONE
        }
    }

    private fun initFeedbackViews() {
        binding?.btnPostFeedback?.setOnClickListener {
            showFeedbackPostView(CommentState.WRITING_NEW, "")
        }
        binding?.txtPost?.setOnClickListener {
            // NONE has no send action and just closes the panel.
            when(currentState) {
                CommentState.WRITING_NEW -> onFeedbackSendClicked()
                CommentState.EDITING -> onEditSendClicked()
                CommentState.REPLY -> onReplySendClicked()
                else -> hideFeedbackPostView()
            }
        }
        // Starts with the panel closed and the post button matching canSendFeedback.
        hideFeedbackPostView()
    }

    @Synchronized
    private fun onFeedbackSendClicked() {
        val message = binding?.editFeedback?.text?.toString()?: ""
        val errorMessage = ValidationUtil.validateFeedback(message)
        // A non-null result means invalid input; the panel stays open with the typed text so the
        // user can correct it.
        if (errorMessage != null) {
            showToast(errorMessage)
            return
        }
        postFeedback(message)
    }

    @Synchronized
    private fun onEditSendClicked() {
        val comment = selectedEditComment
        // With no edit target nothing can be updated, so the panel closes instead of sending.
        if (comment == null) {
            hideFeedbackPostView()
            return
        }
        val message = binding?.editFeedback?.text?.toString()?: ""
        val errorMessage = ValidationUtil.validateFeedback(message)
        if (errorMessage != null) {
            showToast(errorMessage)
            return
        }
        editFeedback(comment, message)
    }

    @Synchronized
    private fun onReplySendClicked() {
        val message = binding?.editFeedback?.text?.toString()?: ""
        val errorMessage = ValidationUtil.validateFeedback(message)
        if (errorMessage != null) {
            showToast(errorMessage)
            return
        }
        // If no reply target is stored, commentId is null and the call matches a new top-level
        // post.
        postFeedback(message, selectedReplyComment?.commentId)
    }

    protected fun showFeedbackPostView(mode: CommentState, value: String) {
        val binding = binding?: return
        binding.apply {
            txtPost.setText(mode.titleRes)
            currentState = mode
            viewPostFeedback.visibility = View.VISIBLE
            btnPostFeedback.visibility = View.GONE
            editFeedback.setText(value)
            editFeedback.requestFocus()
            CommonHelper.showKeyboard(activity, editFeedback)
        }
    }

    @Synchronized
    protected fun postFeedback(feedback: String, commentId: Long? = null) {
        val feedbackData = feedbackData?: return
        // Shown before the request; hidden again only in onPostFeedbackSuccess or
        // onPostFeedbackError.
        fragmentsHolder?.showMainLoadingPanel(this)
        // The view model call runs on Dispatchers.Default rather than the calling thread.
        fragmentScope.launch(Dispatchers.Default) {
            val response = activityViewModel.postFeedback(feedback, feedbackData, commentId)
            processPostFeedbackCall(response)
        }
    }

    @Synchronized
    protected fun editFeedback(comment: FeedbackCommentModel, feedback: String) {
        val feedbackData = feedbackData?: return
        fragmentsHolder?.showMainLoadingPanel(this)
        fragmentScope.launch(Dispatchers.Default) {
            val response = activityViewModel.editFeedback(feedback, feedbackData, comment.commentId)
            processPostFeedbackCall(response)
        }
    }

    @Synchronized
    protected fun deleteFeedback(commentId: Long) {
        // Unlike post and edit, delete does not need feedbackData, but the comment list is only
        // reloaded afterwards if feedbackData is set.
        fragmentsHolder?.showMainLoadingPanel(this)
        fragmentScope.launch(Dispatchers.Default) {
            val result = activityViewModel.deleteFeedback(commentId)
            processPostFeedbackCall(result, R.string.educate_delete_feedback_fail)
        }
    }

    /**
     * Reloads the whole comment list rather than patching the adapter, then closes the panel and
     * the loading overlay.
     */
    private fun onPostFeedbackSuccess() {
        feedbackData?.let {
            getFeedback(it)
        }
        hideFeedbackPostView()
        fragmentsHolder?.hideLoadingPanel(this)
    }

    protected fun getFeedback(item: FeedbackApiDataModel) {
        feedbackData = item
        // Tied to the fragment's destroy-scoped bag; the result code is checked even when data is
        // null.
        getFragmentTillDestroyDisposeBag().add(
            activityViewModel.feedback(item).onTerminateDetach().subscribe({
                it.data?.let {
                    getFeedbackAdapter()?.updateComments(it)
                }
                checkResponseResultCode(it.code)
            }, {
                it.printStackTrace()
                onResponseError()
            })
        )
    }

    /**
     * The callback gets either a response or an error. A missing response sends code 0 to
     * checkResponseResultCode; a non-2xx response or an error both take the error path with
     * errorMessageId.
     */
    private fun processPostFeedbackCall(call: Single<Response<ResponseBody>>, @StringRes errorMessageId: Int = R.string.educate_post_feedback_fail) {
        getFragmentTillDestroyDisposeBag().add(
            call.subscribe {
                    t1, t2 ->
                checkResponseResultCode(t1?.code()?: 0)
                if (t1?.isSuccessful == true) {
                    onPostFeedbackSuccess()
                } else {
                    onPostFeedbackError(errorMessageId)
                    t2?.printStackTrace()
                }
            }
        )
    }

    private fun onPostFeedbackError(@StringRes errorMessage: Int) {
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(errorMessage)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initFeedbackViews()
    }

    override fun isReadyToCloseOnBackPress(): Boolean {
        // Back first closes an open compose panel, then, if a caller tag was given, finishes the
        // activity; only otherwise may the fragment close normally.
        if (currentState != CommentState.NONE) {
            hideFeedbackPostView()
            return false
        }
        callerTag?.let {
            activity?.finish()
            return false
        }
        return true
    }

    /**
     * Hides the loading overlay too, since getFeedback failures can follow a post whose overlay is
     * still shown.
     */
    protected fun onResponseError() {
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.error_failed_to_load_data)
    }

    private fun onSelectedItemEmpty() {
        goBack()
    }

    /**
     * The adapter is hidden until getData fills it; with no selected item the fragment goes back
     * instead.
     */
    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        getFeedbackAdapter()?.hide()
        selectedItem?.let {
            getData(it)
            return
        }
        onSelectedItemEmpty()
    }

    @Synchronized
    override fun showDetails(data: List<FileInfoModel>, position: Int) {
        // Files with an empty url are dropped, so the gallery list can be shorter than data and
        // position is shifted back by the number of dropped files before it.
        val list = data.mapNotNull {
            if (it.url.isEmpty()) {
                return@mapNotNull null
            }
            // Null date or name become empty strings.
            DefaultGalleryItem(it.url, it.date?: "", it.name?: "")
        }
        // Example: urls ["a", "", "b"] with position 2 give list [a, b]; take(2) holds one
        // non-empty url, so the gallery opens at index 1, which is b.
        val bundle = GalleryBundleInfo(list, data.take(position).count { it.url.isNotEmpty() })
        // Nothing starts if the fragment has no activity.
        activity?.startActivity(ActivityGalleryDetails.buildIntent(activity?: return, bundle))
    }
}
