/*
 * Announcements list: loads items through the activity view model's announcements call, and
 * tapping any item opens the support detail screen for it.
 */
package com.quatavia.support.fragments

import com.quatavia.models.SupportItemModel
import com.quatavia.support.ViewModelSupportmpl
import io.reactivex.rxjava3.core.Single

class FragmentAnnouncements : BaseSupportSelectionFragment() {
    override fun onSelect(item: SupportItemModel, position: Int) {
        fragmentsRouter?.openSupportDetail(item)
    }

    override fun getItemsObservable(): Single<ViewModelSupportmpl.BaseSupportResult> {
        return activityViewModel.getAnnouncements()
    }

}
