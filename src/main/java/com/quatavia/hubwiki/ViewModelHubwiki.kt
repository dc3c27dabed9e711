/*
 * Data contract for hub wiki screens. Today's topic and an article by id each produce one
 * WikiResult, while a search produces one WikiSearch holding a list.
 */
package com.quatavia.hubwiki

import io.reactivex.rxjava3.core.Single

interface ViewModelHubwiki {
    fun getTodayTopic(): Single<ViewModelHubwikiImpl.WikiResult>
    fun getWikiArticleDetail(id: Int): Single<ViewModelHubwikiImpl.WikiResult>
    fun getWikiSearch(query: String?, page: String, limit: String): Single<ViewModelHubwikiImpl.WikiSearch>
}
