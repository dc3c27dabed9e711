/*
 * Holds one educator's name, id and balance, copied field by field from its DTO, with money
 * formatting computed on each read.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoAccountEducator
import com.quatavia.utils.toMoneyString

data class AccountsEducatorModel (
        val name: String,
        val id: Long,
        val balance: Double
) {
    /**
     * Returns only the name, so string conversion shows no id or balance.
     */
    override fun toString(): String {
        return name
    }

    companion object {
        fun from(dto: DtoAccountEducator): AccountsEducatorModel {
            return AccountsEducatorModel(dto.name, dto.id, dto.balance)
        }
    }

    val balanceStr: String
        get() = balance.toMoneyString()
}
