package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import com.quatavia.adapter.BaseSpinnerDropDownAdapterWithSelection
import com.quatavia.models.ServiceInfoModel
import java.lang.ref.WeakReference

/**
 * Drop-down of a child's services. update shows the list with the given service selected; only a
 * service the user picks, other than the one shown as selected, reaches the listener.
 */
class ViewServiceSelector : AppCompatSpinner {

    interface Listener {
        fun onSelected(service: ServiceInfoModel)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var services: List<ServiceInfoModel> = emptyList()
    private var selectedService: ServiceInfoModel? = null
    /**
     * Held weakly, like the other selectors; the owner keeps the listener alive.
     */
    private var weakListener: WeakReference<Listener>? = null

    private val selectionProvider = object : BaseSpinnerDropDownAdapterWithSelection.SelectionDataProvider {
        override fun isSelected(position: Int): Boolean =
            selectedService != null && services.getOrNull(position) == selectedService
    }

    private val servicesAdapter =
        BaseSpinnerDropDownAdapterWithSelection<ServiceInfoModel>(context, selectionProvider, isServiceList = true)

    init {
        adapter = servicesAdapter
        onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val service = services.getOrNull(position) ?: return
                // The spinner also reports the selection that update set, which is not a choice.
                if (service == selectedService) return
                selectedService = service
                weakListener?.get()?.onSelected(service)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setListener(listener: Listener) {
        weakListener = WeakReference(listener)
    }

    /**
     * A null or unknown selected service shows the first one, without telling the listener.
     */
    fun update(services: List<ServiceInfoModel>, selected: ServiceInfoModel?) {
        this.services = services
        val position = services.indexOf(selected).coerceAtLeast(0)
        selectedService = services.getOrNull(position)
        servicesAdapter.clear()
        servicesAdapter.addAll(services)
        setSelection(position)
    }
}
