/*
 * Hosts the hub wiki fragments in one activity and serves as their HubwikiFragmentHolder. It
 * inflates its layout binding, gives the base holder a FragmentManagerHubwiki, and wires the back
 * button in the foreground init after onCreate. Fragments call back into it to open the article
 * list or an article detail and to show or hide the toolbar. Every holder view update hides the
 * loading panel and then closes the keyboard.
 */
package com.quatavia.hubwiki

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.databinding.ActivityHubWikiBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.WikiModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityHubWiki : BaseFragmentHolderActivity(), HubwikiFragmentHolder {


    /**
     * Set only in prepareBinding, so it is null until then; every view access therefore goes
     * through safe calls.
     */
    var binding: ActivityHubWikiBinding? = null

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        val theBinding = ActivityHubWikiBinding.inflate(layoutInflater)
        // Keeps a typed copy, because the base class receives the binding only as ViewBinding.
        binding = theBinding
        return theBinding
    }

    override fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
    ): BaseFragmentManager {
        // The listener passed in by the base class is handed to the manager unchanged.
        return FragmentManagerHubwiki(supportFragmentManager, listener)
    }

    override suspend fun backgroundInitAfterOnCreate() {

    }

    override suspend fun foregroundInitAfterOnCreate() {
        init()
    }

    private fun init() {
        // The back arrow goes back from whichever fragment is current; if the manager or its
        // current fragment is null, the click does nothing.
        binding?.ivBack?.setOnClickListener {
            holderFragmentManager?.getCurrentFragment()?.let { fragment ->
                goBack(fragment)
            }
        }
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {

    }

    override fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface) {
        hideLoadingPanel(true)
        // The keyboard is hidden in a coroutine launched on the main dispatcher through
        // activityScope, not called inline.
        activityScope.launch(Dispatchers.Main) {
            CommonHelper.hideKeyboard(this@ActivityHubWiki)
        }
    }

    /**
     * Each call adds a new fragment on top instead of replacing the current one. When the list is
     * already current (the detail's search went back to it, and it reloads the query) nothing is
     * added.
     */
    override fun openArticleList(query: String) {
        if (holderFragmentManager?.isCurrentFragmentClass(HubWikiFragmentsEnum.ARTICLE_LIST) == true) return
        holderFragmentManager?.addFragment(
            HubWikiFragmentsEnum.ARTICLE_LIST,
            FragmentHubwikiArticleList.buildBundle(query)
        )
    }

    /**
     * Unlike openArticleList, there is no current-fragment check, so each call stacks another
     * detail fragment.
     */
    override fun openArticleDetail(item: WikiModel) {
        holderFragmentManager?.addFragment(
            HubWikiFragmentsEnum.ARTICLE_DETAIL,
            FragmentHubwikiArticleDetail.buildBundle(item)
        )
    }

    override fun hideTopBar() {
        binding?.toolbarHubwiki?.visibility = View.GONE
    }

    override fun showTopBar() {
        binding?.toolbarHubwiki?.visibility = View.VISIBLE
    }
}
