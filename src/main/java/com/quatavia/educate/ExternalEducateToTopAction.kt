/*
 * Three stateless scroll-to-top actions, one per list, sealed for exhaustive when branches.
 */
package com.quatavia.educate

sealed class ExternalEducateToTopAction : ExternalEducateAction() {

    object ToTopObservation : ExternalEducateToTopAction()

    object ToTopCop : ExternalEducateToTopAction()

    object ToTopPop : ExternalEducateToTopAction()
}
