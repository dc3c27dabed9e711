/*
 * Declares the support view model's asynchronous loads: announcements and FAQ as coded result
 * lists, and the tutorial video data.
 */
package com.quatavia.support

import com.quatavia.base.BaseHHViewModelInterface
import com.quatavia.models.VimeoItemModel
import io.reactivex.rxjava3.core.Single

interface ViewModelSupport : BaseHHViewModelInterface {


    fun getAnnouncements(): Single<ViewModelSupportmpl.BaseSupportResult>

    fun getFaq(): Single<ViewModelSupportmpl.BaseSupportResult>

    fun getSupportVideoData(): Single<VimeoItemModel>

}
