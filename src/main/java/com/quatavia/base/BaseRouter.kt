/*
 * Keeps the fragment manager only weakly, so subclasses must handle null.
 */
package com.quatavia.base

import java.lang.ref.WeakReference

abstract class BaseRouter(fragmentManager: BaseFragmentManager) {

    protected val weakFragmentManager: WeakReference<BaseFragmentManager> = WeakReference(fragmentManager)

}
