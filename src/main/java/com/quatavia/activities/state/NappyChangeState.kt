/*
 * Immutable pairing of an optional child with an optional nappy change item.
 */
package com.quatavia.activities.state

import com.quatavia.activities.NappyChangeItem
import com.quatavia.models.FamilyMemberModel

data class NappyChangeState(
    val child: FamilyMemberModel?,
    val nappy: NappyChangeItem?
)
