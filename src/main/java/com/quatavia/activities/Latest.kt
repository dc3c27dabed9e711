/*
 * Sealed activities filter carrying a count, with fixed instances for 5 and 10.
 */
package com.quatavia.activities

sealed class Latest(val number: Int) : ActivitiesFilter()  {

    object Latest5  : Latest(5)

    object Latest10 : Latest(10)

}
