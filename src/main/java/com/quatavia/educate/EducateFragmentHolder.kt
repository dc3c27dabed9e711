/*
 * Fragment holder contract extended with a way to open a document.
 */
package com.quatavia.educate

import com.quatavia.base.FragmentsHolder
import com.quatavia.models.DocumentModel

interface EducateFragmentHolder : FragmentsHolder {
    fun openDocument(documents: DocumentModel)
}
