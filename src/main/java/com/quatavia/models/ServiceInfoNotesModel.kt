/*
 * A named note for a service with a mutable checked flag, shown by its name.
 */
package com.quatavia.models

import java.io.Serializable

data class ServiceInfoNotesModel(val id: Long,
                                 val serviceId: ServiceSchemeId,
                                 val name: String,
                                 var isChecked: Boolean) : Serializable {
    override fun toString() = this.name
}
