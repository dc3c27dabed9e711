/*
 * Adds nothing to BaseRouter and only joins it to the RouterFa type.
 */
package com.quatavia.feed_australia.home

import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseRouter

class RouterFaImpl(fragmentManager: BaseFragmentManager) : BaseRouter(fragmentManager), RouterFa {
}
