/*
 * Adds nothing to SpinnerEmergencyRelationshipForChild: each constructor forwards its arguments
 * unchanged, so it behaves like its parent as a distinct type.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

/**
 * The same relationship choices, in the second parent's row.
 */
class SpinnerEmergencyRelationshipForChildSP : SpinnerEmergencyRelationshipForChild {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
