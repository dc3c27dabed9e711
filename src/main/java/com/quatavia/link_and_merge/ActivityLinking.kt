/*
 * Hosts one of three dialog fragments (linking, merge or mandatory-fields popup), chosen from
 * intent extras that the companion factories build. checkBundle reads those extras and calls the
 * LinkingRouter held in fragmentsRouter, which initRouter fills from the fragment manager made by
 * getFragmentManagerImplementation. If the holder fragment manager cannot yet perform
 * transactions, the intent is parked in pendingIntent and retried from onResumeFragments. The
 * fromPopup flag set in checkBundle later decides whether onMergeComplete starts ActivityQuataVia
 * or finishes after setting refresh flags.
 */
package com.quatavia.link_and_merge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.databinding.ActivityLinkingBinding
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.link_and_merge.fragments.LinkingFragmentHolder
import com.quatavia.locker.fragments.FragmentAlert
import com.quatavia.locker.fragments.FragmentLog
import com.quatavia.models.LinkingInfo
import com.quatavia.models.MandatoryFieldsInfoData
import com.quatavia.models.MergeInfo
import com.quatavia.verification.ActivityVerification

class ActivityLinking : BaseFragmentHolderActivity(), LinkingFragmentHolder {

    companion object {
        private const val KEY_LINKING_INFO = "LinkingInfo"
        private const val KEY_MERGE_INFO = "MergeInfo"
        private const val KEY_MANDATORY_POPUP = "mandatoryPopup"
        private const val KEY_MERGE_FROM_POPUP = "MergeFromPopup"

        /**
         * A null fromPopUp is read back as false by checkBundle, because getBoolean falls back to
         * its default.
         */
        fun linkingInfoIntent(context: Context, linkingInfo: LinkingInfo?, fromPopUp: Boolean?): Intent {
            val intent = Intent(context, ActivityLinking::class.java).apply {
                putExtra(KEY_LINKING_INFO, linkingInfo)
                putExtra(KEY_MERGE_FROM_POPUP, fromPopUp)
            }
            return intent
        }

        /**
         * With the default null, fromPopup is read as false, so onMergeComplete finishes this
         * activity instead of starting ActivityQuataVia.
         */
        fun mergeInfoIntent(context: Context, mergeInfo: MergeInfo?, fromPopup: Boolean? = null): Intent {
            val intent = Intent(context, ActivityLinking::class.java).apply {
                putExtra(KEY_MERGE_INFO, mergeInfo)
                putExtra(KEY_MERGE_FROM_POPUP, fromPopup)
            }
            return intent
        }

        /**
         * Only the mandatory key is set. checkBundle reaches this case only when neither linking
         * nor merge info is present, and it then forces the popup flag to true.
         */
        fun mandatoryInfoIntent(context: Activity, info: MandatoryFieldsInfoData): Intent {
            val intent = Intent(context, ActivityLinking::class.java).apply {
                putExtra(KEY_MANDATORY_POPUP, info)
            }
            return intent
        }
    }

    var binding: ActivityLinkingBinding? = null
    var fragmentsRouter: LinkingRouter? = null

    /**
     * Holds an intent that arrived before fragment transactions were allowed. onResumeFragments
     * replays it, and checkBundle clears it once it is handled.
     */
    private var pendingIntent: Intent? = null
    /**
     * Set in checkBundle and read by onMergeComplete to choose between starting ActivityQuataVia
     * and finishing.
     */
    private var fromPopup = false

    override fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
    ): BaseFragmentManager {
        return FragmentManagerLinking(supportFragmentManager, listener)
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
        fragmentsRouter = LinkingRouterImpl(fragmentManager)
    }

    override suspend fun foregroundInitAfterOnCreate() {}
    override suspend fun backgroundInitAfterOnCreate() {}

    override fun onCreatePreparations() {
        super.onCreatePreparations()
        checkBundle(intent)
    }

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        binding = ActivityLinkingBinding.inflate(layoutInflater)
        return binding!!
    }

    private fun checkBundle(intent: Intent?) {
        // Null whenever onResumeFragments runs with nothing pending, which makes that call a
        // no-op.
        if (intent == null) return

        val holderFragmentManager = holderFragmentManager
        // When no manager exists yet or it cannot commit, the intent is kept rather than dropped,
        // and onResumeFragments tries it again.
        if (holderFragmentManager == null || holderFragmentManager.canPerformTransactions.not()) {
            pendingIntent = intent
            return
        }

        pendingIntent = null

        fromPopup = intent.extras?.getBoolean(KEY_MERGE_FROM_POPUP, false) ?: false

        // Extras are checked in the order linking, merge, mandatory. The first one present wins
        // and the others are ignored. An intent carrying none of them finishes the activity.
        val linkingInfo = intent.extras?.getSerializable(KEY_LINKING_INFO) as LinkingInfo?
        if (linkingInfo == null) {
            val mergeInfo = intent.extras?.getSerializable(KEY_MERGE_INFO) as MergeInfo?
            if (mergeInfo == null) {
                val mandatoryInfo = intent.extras?.getSerializable(KEY_MANDATORY_POPUP) as MandatoryFieldsInfoData?
                if (mandatoryInfo == null) {
                    finish()
                } else {
                    fragmentsRouter?.openMandatoryPopup(mandatoryInfo)
                    // The mandatory popup always counts as a popup flow, overriding the extra, so
                    // onMergeComplete starts ActivityQuataVia rather than finishing.
                    fromPopup = true
                }
            } else {
                // fromPopup becomes the merge dialog's shouldIgnoreOnCancel argument.
                fragmentsRouter?.openMergeDialog(mergeInfo, fromPopup)
            }
        } else {
            fragmentsRouter?.openLinkingDialog(linkingInfo)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Retries an intent that checkBundle deferred. pendingIntent is null otherwise.
        checkBundle(pendingIntent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent swaps the shown dialog through the same checks. The activity's own intent
        // property is not updated here.
        checkBundle(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these two request codes are forwarded, and only to the holder's current fragment.
        // The base class alone handles any other result.
        if (requestCode == 102
            || requestCode == 50001
        ) {
            holderFragmentManager?.let {
                val top = it.currentFragment
                if (top != null) {
                    top.callActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface) {
    }

    override fun openLinkingMobileVerification(info: LinkingInfo) {
        startActivity(ActivityVerification.linkingIntent(this, info))
        // Finishing right after starting verification removes this screen from the back stack.
        finish()
    }

    override fun onMergeComplete() {
        // Popup flows open ActivityQuataVia with the after-merge extras filled in and leave this
        // activity running. Other flows set the refresh flags and finish back to the caller.
        if (fromPopup) {
            val quataViaIntent = openQuataViaIntent()
            ActivityQuataVia.fillAfterMergeIntent(quataViaIntent)
            startActivity(quataViaIntent)
        } else {
            setRefreshDataFlagsToListeners()
            finish()
        }
    }

    /**
     * Marks a successful merge on the shared afterSuccessfulMerge flag of both FragmentAlert and
     * FragmentLog.
     */
    private fun setRefreshDataFlagsToListeners() {
        FragmentAlert.afterSuccessfulMerge.set(true)
        FragmentLog.afterSuccessfulMerge.set(true)
    }

}
