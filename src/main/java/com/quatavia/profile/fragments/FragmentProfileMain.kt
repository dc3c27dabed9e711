/*
 * Builds the profile root list once the view exists, then refreshes the greeting and avatars each
 * time the fragment resumes. afterCreateViewForeground wires the recycler, the adapter that calls
 * back into onProfile, onSupport and onLoginOptions, and the toolbar and logout buttons.
 * subscribeToDefaultObservables adds the user-info request to the resume/pause bag, which ends it
 * on pause. Menu choices go to the fragments router, except Support, which starts ActivitySupport
 * directly.
 */
package com.quatavia.profile.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.AdapterProfileMainMenu
import com.quatavia.databinding.FragmentProfileMainBinding
import com.quatavia.models.MainUserInfo
import com.quatavia.support.ActivitySupport
import com.quatavia.utils.ViewsUtils

/**
 * Root screen of the profile: greets the signed-in user and lists Profile, Support and Login
 * options; the toolbar opens the drawer or goes back home, and the panel at the bottom logs out.
 */
class FragmentProfileMain : BaseProfileFragment<FragmentProfileMainBinding>(),
    AdapterProfileMainMenu.MenuSelectionListener {

    companion object {
        private val LOG_TAG = FragmentProfileMain::class.java.simpleName
    }

    private var adapter: AdapterProfileMainMenu? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileMainBinding =
        FragmentProfileMainBinding::inflate

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        // Forwards the position to the adapter; before afterCreateViewForeground has run, the
        // adapter is null and nothing happens.
        adapter?.updateItem(dialogWaitingPosition)
    }

    /**
     * Nothing to restore: the user is read again on recreation.
     */
    override fun buildRecreateBundle(): Bundle? = null

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        // With no view there is no binding, and nothing is set up.
        val binding = binding ?: return
        binding.recyclerProfileDetails.setHasFixedSize(false)
        binding.recyclerProfileDetails.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = AdapterProfileMainMenu(this)
        binding.recyclerProfileDetails.adapter = adapter

        binding.btnSideMenu.setOnClickListener { profileFragmentHolder?.openDrawer() }
        binding.imgModuleIcon.setOnClickListener { profileFragmentHolder?.goToQuataVia() }
        binding.btnLogOut.setOnClickListener { logOut() }
    }

    /**
     * Read on every resume, so a name or avatar changed in the profile shows on return.
     */
    override fun subscribeToDefaultObservables() {
        super.subscribeToDefaultObservables()
        fragmentResumePauseDisposeBag.add(
            activityViewModel.getDefaultUserInfo().subscribe { info, error ->
                if (error != null) Log.w(LOG_TAG, error)
                // An error is only logged, so the greeting and avatars keep their earlier values.
                info?.let { onNewUserInfo(it) }
            }
        )
    }

    private fun onNewUserInfo(user: MainUserInfo) {
        val binding = binding ?: return
        // A blank first name leaves the greeting empty instead of filling the template with
        // nothing.
        binding.txtHelloText.text =
            if (user.firstName.isNotBlank()) getString(R.string.quatavia_hi_template, user.firstName) else ""
        binding.imgUserAvatar.update(user.firstName, user.age, user.gender, user.avatar)
        // The same user data feeds both the large avatar view and the small profile button.
        ViewsUtils.setAvatar(user.age, user.gender, user.avatar, binding.imgBtnProfile)
    }

    override fun onProfile() {
        fragmentsRouter?.openMenu()
    }

    override fun onSupport() {
        // Returns when the fragment is detached, since there is then no activity to start the
        // support screen from.
        val activity = activity ?: return
        activity.startActivity(Intent(activity, ActivitySupport::class.java))
    }

    override fun onLoginOptions() {
        fragmentsRouter?.openLoginOptions()
    }
}
