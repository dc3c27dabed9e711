/*
 * A callback that receives one DocumentModel when a document is selected.
 */
package com.quatavia.adapter.educate

import com.quatavia.models.DocumentModel

interface DocumentSelectionListener {
    fun onSelectDoc(documents: DocumentModel)
}
