package com.quatavia.base;

import androidx.annotation.Nullable;

/**
 * Part of BaseFragmentManager. Declared in Java so that Kotlin callers can read the current
 * fragment both as getCurrentFragment() and as the property currentFragment.
 */
public interface CurrentFragmentProvider {
    /**
     * The fragment shown now, or null before the first one is set.
     */
    @Nullable
    BaseFragmentInterface getCurrentFragment();
}
