/*
 * Shows weekly food-group analytics for the selected child and service as text lines and a pie
 * chart. showData starts a two-step chain: it loads the menu set list, takes the first menu set's
 * id, then fetches analytics for that id and today's date. Each request is held in its own
 * disposable, and both are released in detachActions. The success and failure handlers share the
 * loading indicator, the error text and the scroll view, switching their visibility so only one
 * state shows at a time. The chart's look is set up after the view is created, and addDataSet
 * later supplies its slices.
 */
package com.quatavia.feed_australia.home.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.quatavia.R
import com.quatavia.databinding.FragmentFaAnalyticsBinding
import com.quatavia.feed_australia.models.FaAnalytics
import com.quatavia.feed_australia.pojo.habit.MenuSet
import com.quatavia.feed_australia.utils.FaUtils
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.serverDateShort
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date

class FragmentAnalyticsKotlin : BaseFaServiceSelectionFragment<FragmentFaAnalyticsBinding>() {

  /**
   * Holds the analytics request in flight; fetchAnalytics disposes it before starting a new one.
   */
  private var fetchAnalyticsDisposable: Disposable? = null
  /**
   * Holds the menu set request; it is disposed together with the analytics request in
   * detachActions.
   */
  private var fetchMenuSetDisposable: Disposable? = null

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaAnalyticsBinding =
    FragmentFaAnalyticsBinding::inflate

  override fun getToolbarTitle(): String = getString(R.string.fa_tab_title_analytics)
  override fun buildRecreateBundle(): Bundle? = null

  override fun spinnerServiceSelector() = binding?.serviceSelector
  override fun showData(child: FamilyMemberModel, service: ServiceInfoModel) {
      fetchMenuSetList();
  }

  /**
   * Chart setup runs before onShowData, so the chart is configured by the time any data reaches
   * it; both are skipped when there is no view.
   */
  override fun afterCreateViewForeground() {
    super.afterCreateViewForeground()
    if (view != null) {
      onAfterCreateView()
      onShowData()
    }
  }

  /**
   * Reloads the screen when the user comes back to this fragment.
   */
  override fun onPopBackStack() {
    super.onPopBackStack()
    onShowData()
  }

  /**
   * Disposing both requests before base cleanup stops their callbacks from updating views after
   * the fragment detaches.
   */
  override fun detachActions() {
      CommonHelper.unsubscribeDisposable(fetchAnalyticsDisposable)
      CommonHelper.unsubscribeDisposable(fetchMenuSetDisposable)
      super.detachActions()
  }

  private fun getAnalytics(menuSetId : String?) {
      // A null id ends the chain here without a request.
      if (menuSetId == null) return
      fetchAnalytics(menuSetId);
  }

  private fun fetchAnalytics(menuSetId : String) {
    // No new request is started while the fragment is closing.
    if (isClosing) return
    showLoading()
    // Disposing the previous request keeps a late result from overwriting the one for this menu
    // set.
    CommonHelper.unsubscribeDisposable(fetchAnalyticsDisposable)
      // Content stays hidden until onAnalyticsSuccess shows it again.
      binding?.ScrollView?.visibility = View.GONE
      // The date passed is the current day, formatted with serverDateShort.
      fetchAnalyticsDisposable = activityViewModel.analytics(menuSetId,Date().serverDateShort())
          .subscribe(
              { analytics -> onAnalyticsSuccess(analytics) },
              { e ->
                  onAnalyticsFail(e.message.orEmpty())
                  e.printStackTrace()
              }
          )
  }

    private fun onAnalyticsSuccess(analytics: FaAnalytics) {
        // An empty result counts as a failure with a null message: the no-data text appears, but
        // no toast.
        if (analytics.isEmpty()) {
            onAnalyticsFail(null)
            return
        }

    hideErrorMessages()
        // If the binding is gone, the method returns without hiding the loading indicator.
        val binding = binding ?: return
        with(analytics) {
            val startDate = startDate
            val endDate = endDate
            val textDate = binding.textDate
            setWeekRange(startDate, endDate, textDate)

            binding.textDairy.text = getString(R.string.fa_analytics_dairy, dairies)
            binding.textVegetables.text = getString(R.string.fa_analytics_vegetables, vegetables)
            binding.textCereals.text = getString(R.string.fa_analytics_cereals, cereals)
            binding.textMeat.text = getString(R.string.fa_analytics_meats, meats)
            binding.textFruit.text = getString(R.string.fa_analytics_fruits, fruits)
            binding.idPieChart.visibility = View.VISIBLE
            binding.ScrollView.visibility = View.VISIBLE
            // The values in data become the pie slices.
            addDataSet(data)

            hideLoading()
        }
    }

  private fun setWeekRange(
    startDate: String?,
    endDate: String?,
    textDate: TextView,
  ) {
    FaUtils.setWeekRange(textDate, startDate, endDate)
  }

    /**
     * Here the content is made INVISIBLE, so it keeps its layout space; onMenuSetFail uses GONE
     * instead.
     */
    private fun onAnalyticsFail(message: String?) {
        if (message != null) {
            val string = getString(R.string.fa_analytics_load_fail, message)
            showToast(string)
        }

        binding?.txtError?.text = getString(R.string.fa_no_data)
        hideLoading()
        hideErrorMessages()
        binding?.ScrollView?.visibility = View.INVISIBLE
        binding?.txtError?.visibility = View.VISIBLE
    }


  /**
   * Entry point of the load chain, called from showData.
   */
  private fun fetchMenuSetList() {
     showLoading()
      fetchMenuSetDisposable = activityViewModel.fetchMenuSetList()
        .subscribe(
              { menuSets ->
                  onMenuSetResult(menuSets)
              },
              { e ->
                  onMenuSetFail(e.message)
                  e.printStackTrace()
              }
          )
    }

    private fun onMenuSetResult(menuSetList: List<MenuSet>) {
        hideErrorMessages()
        // Only the first menu set is used; its id is turned into a string for getAnalytics.
        val menuSetId = menuSetList.firstOrNull()?.id;
        if (menuSetId == null) {
            // An empty list, or a first entry with no id, shows the service-not-in-use message
            // with no toast.
            onMenuSetFail(null)
            return
        }
        getAnalytics(menuSetId.toString())
    }

    private fun onMenuSetFail(message: String?) {
        if (message != null) {
            val string = getString(R.string.fa_analytics_menu_fail, message)
            showToast(string)
        }

        hideLoading()
        hideErrorMessages()
        binding?.txtError?.text = getString(R.string.fa_service_not_in_use)
        binding?.ScrollView?.visibility = View.GONE
        binding?.txtError?.visibility = View.VISIBLE
    }

    private fun hideErrorMessages() {
        binding?.txtError?.visibility = View.GONE
    }

    private fun hideLoading() {
        binding?.loading?.visibility = View.GONE
    }

    override fun showLoading() {
        binding?.loading?.visibility = View.VISIBLE
    }

  private fun onAfterCreateView() {
      val binding = binding ?: return
      binding.idPieChart.isRotationEnabled = true
      // The radius is set here, but hole drawing is turned off two lines below.
      binding.idPieChart.holeRadius = 25f
      binding.idPieChart.setTransparentCircleAlpha(0)
      binding.idPieChart.setDrawHoleEnabled(false)
      binding.idPieChart.setDrawSlicesUnderHole(false)
      binding.idPieChart.setDescriptionColor(Color.parseColor("#ffffff"))

      binding.idPieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
          override fun onValueSelected(e: Entry, h: Highlight) {
          }

          override fun onNothingSelected() {}
      })
  }
    /**
     * method for adding data to our pie chart.
     *
     * @param data values of the pie slices.
     */
    private fun addDataSet(data: List<Int>) {
        val binding = binding ?: return
      // adding data on below line we are creating a new array list.

      val entries = ArrayList<PieEntry>()
      // Each value becomes one slice, with its index stored as the entry's extra data; for example
      // [10, 20, 70] gives three slices.
      for (i in 0 until data.size) {
          entries.add(PieEntry(data[i].toFloat(), i))
      }
      //on below line we are creating a pie data set for our chart.
      val pieDataSet = PieDataSet(entries, "%")
      // setting space between our pie entries.
      pieDataSet.sliceSpace = 1f
      // setting text color as white.
      pieDataSet.valueTextColor = Color.parseColor("#ffffff")
      // setting text size of value inside pie entry.
      pieDataSet.valueTextSize = 12f
      // creating array list for colors.
      val colors: ArrayList<Int> = ArrayList()
      // Five colours are listed; the chart library reuses them in order if there are more slices.
      colors.add(Color.parseColor("#0073b6"))
      colors.add(Color.parseColor("#8cbd50"))
      colors.add(Color.parseColor("#75298c"))
      colors.add(Color.parseColor("#fa9b3d"))
      colors.add(Color.parseColor("#009c4c"))
      // on below line we are setting formatter to our chart.
      pieDataSet.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
          when {
              // Zero slices get a blank label. Values under 5 are shown without a percent sign,
              // for example 3 becomes " 3". Larger values are truncated, so 12.7 becomes "12%".
              value == 0f -> " "
              value < 5f  -> " " + value.toInt()
              else        -> value.toInt().toString() + "%"
          }
      }
      // adding colors to our pie data set.
      pieDataSet.colors = colors
      // on below line we are creating pie data and
      // setting data to our pie chart.
      val pieData = PieData(pieDataSet)
      // invalidate below is what redraws the chart with the new data.
      binding.idPieChart.setData(pieData)
      // disabling centre hole for pie chart.
      binding.idPieChart.setDrawHoleEnabled(false)
      // setting draw slices under holes for pie chart.
      binding.idPieChart.setDrawSlicesUnderHole(false)
      // displaying the data in the chart.
      binding.idPieChart.invalidate()
  }

}
