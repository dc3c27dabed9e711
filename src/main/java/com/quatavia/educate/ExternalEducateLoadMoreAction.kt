/*
 * Three stateless load-more actions, one per list, sealed so a when over them can be exhaustive.
 */
package com.quatavia.educate

sealed class ExternalEducateLoadMoreAction : ExternalEducateAction() {

    object LoadMoreObservation : ExternalEducateLoadMoreAction()

    object LoadMoreCop : ExternalEducateLoadMoreAction()

    object LoadMorePop : ExternalEducateLoadMoreAction()
}
