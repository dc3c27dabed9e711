/*
 * FAQ list: loads items through the activity view model's FAQ call, and selecting an item routes
 * to the support detail screen.
 */
package com.quatavia.support.fragments

import com.quatavia.models.SupportItemModel
import com.quatavia.support.ViewModelSupportmpl
import io.reactivex.rxjava3.core.Single

class FragmentFaq : BaseSupportSelectionFragment() {
    override fun onSelect(item: SupportItemModel, position: Int) {
        fragmentsRouter?.openSupportDetail(item)
    }

    override fun getItemsObservable(): Single<ViewModelSupportmpl.BaseSupportResult> {
        return activityViewModel.getFaq()
    }

}
