package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

/**
 * The participant relationship picker, under the name the My World relationship row uses: how a
 * contact is related to the child.
 */
open class SpinnerEmergencyRelationshipForChild : SpinnerParticipantRelationship {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
