/*
 * Shows one video for a file passed in through the launch intent. buildBundle stores the
 * FileInfoModel under one key. After creation, the foreground init reads it back and closes the
 * activity if it is missing. Otherwise it opens the PlayVideo fragment at position 0.
 * FragmentManagerShow switches the fragments, and prepareBinding inflates the layout.
 */
package com.quatavia.show

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.databinding.ActivityShowBinding
import com.quatavia.models.FileInfoModel
import com.quatavia.show.fragments.FragmentHolderShow
import com.quatavia.show.fragments.FragmentPlayVideo

class ActivityShow : BaseFragmentHolderActivity(), FragmentHolderShow {

    /**
     * prepareBinding assigns this field, so it stays null until the base activity calls that
     * method.
     */
    var binding: ActivityShowBinding? = null
    companion object {
        private const val KEY_FILE_INFO = "FileInfoModel"
        fun buildBundle(file: FileInfoModel): Bundle {
            return Bundle().apply {
                putSerializable(KEY_FILE_INFO, file)
            }
        }
    }

    override suspend fun foregroundInitAfterOnCreate() {
        val bundleFileInfoModel = parseBundle()
        if(bundleFileInfoModel == null) {
            finish()
            return
        }
        // The reset only runs when no fragment is current, so a fragment that is already shown is
        // kept rather than replaced.
        if(holderFragmentManager?.getCurrentFragment() == null) {
            holderFragmentManager?.resetFragment(ShowFragmentsEnum.PlayVideo,
                FragmentPlayVideo.buildBundle(bundleFileInfoModel, 0))
        }
    }

    override suspend fun backgroundInitAfterOnCreate() {
    }

    private fun parseBundle(): FileInfoModel? {
        // The nullable cast turns a missing extra into null. A stored value of another type would
        // throw ClassCastException.
        return intent?.extras?.getSerializable(KEY_FILE_INFO) as FileInfoModel?
    }

    override fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
    ): BaseFragmentManager {
        return FragmentManagerShow(supportFragmentManager, listener)
    }

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        return ActivityShowBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
    }

    override fun updateHolderViews(
        containerFields: ContainerFragment,
        fragment: BaseFragmentInterface
    ) {
    }
}
