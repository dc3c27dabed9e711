/*
 * Hosts the book-me flow: it plugs FragmentManagerBookMe and BookMeRouterImpl into the base
 * activity's hooks, inflates the profile layout binding, and wires the side drawer's navigation
 * buttons. Fragments reach it through BookMeFragmentHolder for dialogs, drawer control and
 * redirects. Back presses and activity results are routed by the current child fragment of
 * holderFragmentManager. The drawer helpers return silently while binding is null, so they do
 * nothing before prepareBinding has run.
 */
package com.quatavia.bookme

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.quatavia.R
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.base.FragmentsHolder
import com.quatavia.bookme.fragments.BookMeFragmentHolder
import com.quatavia.bookme.fragments.FragmentDateSelection
import com.quatavia.databinding.ActivityProfileBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.ServiceInfoModel
import com.quatavia.profile.ActivityProfile
import com.quatavia.utils.ViewsUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityBookMe : BaseFragmentHolderActivity(), BookMeFragmentHolder {

    /**
     * Null until prepareBinding assigns it.
     */
    var binding: ActivityProfileBinding? = null
    /**
     * Assigned only in initRouter, from the manager the base class created.
     */
    var fragmentsRouter: BookMeRouter? = null

    override fun getFragmentManagerImplementation(supportFragmentManager: FragmentManager, listener: BaseFragmentManagerImpl.FragmentChangeListener): BaseFragmentManager {
        return FragmentManagerBookMe(supportFragmentManager, listener)
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
        fragmentsRouter = BookMeRouterImpl(fragmentManager)
    }

    override suspend fun backgroundInitAfterOnCreate() {}

    override suspend fun foregroundInitAfterOnCreate() {
        initNavigationDrawer()
    }

    private fun initNavigationDrawer() {
        val binding = binding ?: return
        binding.bottomLine.visibility = View.GONE
        val layout = binding.mainNavigationLayout.btnNavQuataVia
        // Pushes the top navigation button down by the status bar height so it is not drawn under
        // the status bar.
        ViewsUtils.setMargins(layout, 0, ViewsUtils.getStatusBarHeight(this), 0, 0)

        binding.mainNavigationLayout.btnNavEducate.setOnClickListener {
            openEducate()
            closeDrawer()
        }

        binding.mainNavigationLayout.btnNavQuataVia.setOnClickListener {
            openQuataVia()
            closeDrawer()
        }

        binding.mainNavigationLayout.btnNavFeedAu.setOnClickListener {
            openFeedAustralia()
            closeDrawer()
        }
    }

    override fun goToQuataVia() {
        openQuataVia()
    }

    override fun showDialogIpayNotEnabledForService(service: ServiceInfoModel) {
        // Any exception while building or showing the dialog, a failed cast included, is printed
        // and swallowed; the ok button redirects to the accounts screen, and cancel only closes
        // the dialog.
        try {
            (this as FragmentsHolder).showOkCancelDialog(getString(R.string.bm_checkout_ipay_disabled, service.displayName),
                R.string.bm_checkout_ipay_disabled_open, R.string.default_btn_title_cancel, { _, _ -> redirectToMyAccounts() }, { _, _ -> })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun redirectToMyAccounts() {
        val intent = Intent(this, ActivityProfile::class.java)
        ActivityProfile.fillMyAccounts(intent)
        startActivity(intent)
        // Finishing means going back from the profile screen does not return to this flow.
        finish()
    }

    override fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface) {
        // Runs on each fragment change: the panel is hidden, then the keyboard is hidden on the
        // main dispatcher.
        hideLoadingPanel(true)
        activityScope.launch(Dispatchers.Main) {
            CommonHelper.hideKeyboard(this@ActivityBookMe)
        }
    }

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        binding = ActivityProfileBinding.inflate(layoutInflater)
        // The field was assigned on the line above, so the assertion holds here.
        return binding!!
    }

    private fun closeDrawer() {
        val binding = binding ?: return
        binding.drawerLayout.closeDrawer(binding.leftSideMenu)
    }

    override fun openDrawer() {
        val binding = binding ?: return
        binding.drawerLayout.openDrawer(binding.leftSideMenu)
    }

    override fun onBackPressed() {
        val childFragment = holderFragmentManager?.currentFragment
        // When the current screen is date selection and isJustOneChild is true, the activity
        // closes instead of taking the normal back step.
        if (childFragment != null && childFragment is FragmentDateSelection && childFragment.isJustOneChild()) {
            finish()
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the current child fragment; if the manager or fragment is null,
        // nothing more happens.
        val childFragment = holderFragmentManager?.currentFragment
        childFragment?.callActivityResult(requestCode, resultCode, data)
    }
}
