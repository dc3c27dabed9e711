/*
 * Shows child account snapshots from the accounts state in a list, switching between the list and
 * a loading panel. Each new state is handled by its childrenSnapshots value: Empty clears the
 * list, Info fills it, and any other value shows the loading panel. The adapter is created once
 * per fragment instance and is attached to the list after the base setup has run.
 */
package com.quatavia.accounts.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.accounts.AccountsState
import com.quatavia.adapter.accounts.AccountsChildDetailsAdapter
import com.quatavia.databinding.FragmentAccountsChildrenDetailsBinding
import com.quatavia.educate.hide
import com.quatavia.educate.show
import com.quatavia.models.ChildAccountSnapshotModel
import com.quatavia.models.LoadableDataState

class FragmentAccountsChildrenDetails :
    BaseAccountsListFragment<FragmentAccountsChildrenDetailsBinding>() {

    private val adapter = AccountsChildDetailsAdapter()

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?, Boolean
    ) -> FragmentAccountsChildrenDetailsBinding = FragmentAccountsChildrenDetailsBinding::inflate

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        // This runs after super, so its new LinearLayoutManager replaces the one set by the base
        // list fragment.
        setupRecyclerView()
    }

    override fun onNewState(state: AccountsState) {
        val childrenSnapshotState = state.childrenSnapshots
        if(childrenSnapshotState is LoadableDataState.Empty) {
            updateAdapter(emptyList())
        } else if (childrenSnapshotState is LoadableDataState.Info) {
            val childrenSnapshots = childrenSnapshotState.data
            updateAdapter(childrenSnapshots)
        } else {
            // This branch covers every LoadableDataState other than Empty and Info.
            showLoading()
        }
    }

    private fun updateAdapter(data: List<ChildAccountSnapshotModel>) {
        // The binding calls are null-safe, so without a view the visibility changes are skipped
        // while the adapter is still updated.
        binding?.loadingPanel?.hide()
        adapter.update(data)
        binding?.childrenList?.show()
    }

    private fun showLoading() {
        binding?.childrenList?.hide()
        binding?.loadingPanel?.show()
    }

    override fun getTitleRes(): Int? = R.string.accounts_children_details

    override fun buildRecreateBundle(): Bundle? = null

    override fun updateAdapterItem(dialogWaitingPosition: Int) {}

    override fun getRecyclerView(): RecyclerView? = binding?.childrenList

    private fun setupRecyclerView() {
        binding?.childrenList?.layoutManager = LinearLayoutManager(activity)
        binding?.childrenList?.adapter = adapter
    }

}
