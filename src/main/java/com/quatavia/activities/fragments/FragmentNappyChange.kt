/*
 * Shows nappy-change records in a list driven by a shared state machine. Each state is reduced to
 * the selected child and selected nappy, and repeated equal values are dropped before reaching the
 * main thread. The first value builds the adapter and later values update it.
 */
package com.quatavia.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.quatavia.R
import com.quatavia.activities.state.NappyChangeState
import com.quatavia.adapter.activities.AdapterNappyChange
import com.quatavia.databinding.FragmentActivitiesNappyChangeBinding

import io.reactivex.android.schedulers.AndroidSchedulers

class FragmentNappyChange : BaseActivitiesFragment<FragmentActivitiesNappyChangeBinding>()  {

    /**
     * Stays null until initAdapter succeeds, which decides between building and updating.
     */
    private var adapter: AdapterNappyChange? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentActivitiesNappyChangeBinding
        = FragmentActivitiesNappyChangeBinding::inflate

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        binding?.toolbar?.init(R.string.activities_nappy_change, R.color.hh_white_toolbar_btn_color, R.color.blackTwo) { goBack() }
    }

    override fun subscribeToDefaultObservables() {
        super.subscribeToDefaultObservables()
        // With no holder or no state machine, nothing is subscribed.
        val stateMachine = fragmentsHolder?.stateMachine ?: return
        // Kept in fragmentResumePauseDisposeBagRx2 so the subscription is disposed with that bag.
        fragmentResumePauseDisposeBagRx2.add(
            stateMachine.distinctStateSubject.map { NappyChangeState(it.selectedChild(), it.selectedNappy) }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onNewState(it)
                },{

                })
        )
    }

    override fun buildRecreateBundle(): Bundle? = null

    private fun onNewState(newState: NappyChangeState) {
        updateAdapter(newState)
    }

    private fun updateAdapter(state: NappyChangeState) {
        val adapter = this.adapter
        if (adapter != null) adapter.update(state) else initAdapter(state)
    }

    private fun initAdapter(state: NappyChangeState) {
        // If the binding is gone, the adapter field stays null and the next state tries to build
        // it again.
        val binding = this.binding ?: return
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        // The field is set before redraw runs, so later states go to update.
        binding.recycler.adapter = AdapterNappyChange(state).also {
            this.adapter = it
        }.apply {
            redraw()
        }
    }

    /**
     * Has an empty body here.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {}
}
