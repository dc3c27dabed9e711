/*
 * Builds the rows of the activities main list from FragmentMainState according to the load state
 * of the selected tab. While loading or uninitialised, the list is empty. When the data is empty
 * or unavailable, the list holds one no-data placeholder. Otherwise there is one row per incident,
 * sleep report or nappy change. Rows are copies of three templates that share the same padding and
 * top divider, and the first row drops the divider. Incident and nappy rows carry weakListener
 * along with their item, and getHolderForType inflates a binding-backed holder for each of the
 * three row types.
 */
package com.quatavia.adapter.activities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.activities.IncidentReportItem
import com.quatavia.activities.NappyChangeItem
import com.quatavia.activities.SleepReportItem
import com.quatavia.activities.fragments.FragmentMainState
import com.quatavia.activities.state.ActivitiesTabs
import com.quatavia.adapter.BaseStateAdapter
import com.quatavia.adapter.HolderNoDataWithIcon
import com.quatavia.adapter.RecyclerItemData
import com.quatavia.adapter.decorators.Models
import com.quatavia.adapter.decorators.OffsetsInfo
import com.quatavia.adapter.decorators.TopDivider
import com.quatavia.databinding.ListItemActivitiesIncidentReportBinding
import com.quatavia.databinding.ListItemActivitiesNappyChangeBinding
import com.quatavia.databinding.ListItemActivitiesSleepReportBinding
import com.quatavia.models.LabelInfo
import com.quatavia.models.LoadableDataState

import java.lang.ref.WeakReference

class AdapterMain(
    listener: Listener,
    state: FragmentMainState
) : BaseStateAdapter<FragmentMainState>(state) {

    interface Listener {
        fun openIncident(info: IncidentReportItem)
        fun openNappyChange(info: NappyChangeItem)
    }

    /**
     * Because the listener is held weakly, the adapter does not keep it alive, and get() returns
     * null once it has been collected.
     */
    val weakListener: WeakReference<Listener> = WeakReference(listener)

    // 10005 is the base adapter's no-data placeholder view type
    private val noDataItem = RecyclerItemData(
        listItemType = 10005
    )
    /**
     * The incident, sleep and nappy templates differ only in view type.
     */
    private val incidentRecyclerItem = RecyclerItemData(
        listItemType = TYPE_INCIDENTS,
        decoration = Models.DecorationInfo(
            padding = OffsetsInfo(
                R.dimen.default_details_margin,
                R.dimen.margin_16,
                R.dimen.default_details_margin,
                R.dimen.margin_16
            ),
            foreground = TopDivider()
        )
    )

    private val sleepRecyclerItem = RecyclerItemData(
        listItemType = TYPE_SLEEP,
        decoration = Models.DecorationInfo(
            padding = OffsetsInfo(
                R.dimen.default_details_margin,
                R.dimen.margin_16,
                R.dimen.default_details_margin,
                R.dimen.margin_16
            ),
            foreground = TopDivider()
        )
    )
    private val nappyRecyclerItem = RecyclerItemData(
        listItemType = TYPE_NAPPY,
        decoration = Models.DecorationInfo(
            padding = OffsetsInfo(
                R.dimen.default_details_margin,
                R.dimen.margin_16,
                R.dimen.default_details_margin,
                R.dimen.margin_16
            ),
            foreground = TopDivider()
        )
    )

    // The first item of a list has no top divider
    private fun RecyclerItemData.fillItem(data: Any?, index: Int) = copy(
        data = data,
        decoration = if (index == 0) decoration?.copy(foreground = null) else decoration
    )

    /**
     * Each incident row wraps the item together with weakListener in an IncidentReportHolder.Data.
     */
    private fun incidentElements(list: List<IncidentReportItem>): List<RecyclerItemData> {
        return list.mapIndexed { index, item ->
            incidentRecyclerItem.fillItem(
                IncidentReportHolder.Data(
                    item,
                    weakListener
                ),
                index
            )
        }
    }

    /**
     * Sleep rows carry the item itself, with no listener.
     */
    private fun sleepElements(list: List<SleepReportItem>): List<RecyclerItemData> {
        return list.mapIndexed { index, item -> sleepRecyclerItem.fillItem(item, index) }
    }

    /**
     * Nappy rows pair the item with weakListener, as incident rows do.
     */
    private fun nappyElements(list: List<NappyChangeItem>): List<RecyclerItemData> {
        return list.mapIndexed { index, item ->
            nappyRecyclerItem.fillItem(
                NappyChangeHolder.HolderData(item, weakListener),
                index
            )
        }
    }

    /**
     * An Info state with empty data shows the placeholder. An Info state with data, whose
     * tab-specific list's data() is null, also falls back to the placeholder.
     */
    override fun buildItemsList(): List<RecyclerItemData> {
        return when (val selectedTabData = state.selectedTabData) {
            is LoadableDataState.Empty -> emptyItem(selectedTabData.error)
            is LoadableDataState.Info -> {
                if (selectedTabData.data.isEmpty()) emptyItem()
                else {
                    // The rows come from the tab's own data source; selectedTabData is used only
                    // to check for emptiness.
                    when (state.selectedTab) {
                        ActivitiesTabs.IncidentReport -> state.incidentsData.data()?.let {
                            incidentElements(
                                it
                            )
                        } ?: emptyItem()
                        ActivitiesTabs.SleepReport -> state.sleepReportsData.data()?.let {
                            sleepElements(
                                it
                            )
                        } ?: emptyItem()
                        ActivitiesTabs.NappyChange -> state.nappyChangeData.data()?.let {
                            nappyElements(
                                it
                            )
                        } ?: emptyItem()
                    }
                }
            }
            // No placeholder is shown while data is loading or not yet requested.
            LoadableDataState.Loading -> emptyList()
            LoadableDataState.NotInitialized -> emptyList()
        }
    }

    /**
     * Returns a single placeholder row built from the selected tab's icon, label and text
     * resources.
     */
    private fun emptyItem(error: String? = null): List<RecyclerItemData> {
        val tab = state.selectedTab;
        return listOf(
            noDataItem.copy(
                data = HolderNoDataWithIcon.Data(
                    tab.iconId,
                    LabelInfo.Resource(tab.noDataLabel()),
                    LabelInfo.Resource(tab.noDataText())

                )
            )
        )
    }

    /**
     * Any view type other than the three row types returns null.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            TYPE_INCIDENTS -> IncidentReportHolder(
                ListItemActivitiesIncidentReportBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_SLEEP -> SleepReportHolder(
                ListItemActivitiesSleepReportBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_NAPPY -> NappyChangeHolder(
                ListItemActivitiesNappyChangeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> null
        }
    }

    /**
     * These values are distinct from the placeholder's 10005 type.
     */
    companion object {
        const val TYPE_INCIDENTS = 1
        const val TYPE_SLEEP = 2
        const val TYPE_NAPPY = 3
    }
}
