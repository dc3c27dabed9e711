package com.quatavia.base;

/**
 * One screen a fragment manager can show. Declared in Java so that entries may implement
 * getFragmentClass() as a function while callers read fragmentClass and className as properties
 * or through their getters.
 */
public interface ContainerFragment {
    Class<?> getFragmentClass();

    default String getClassName() {
        return getFragmentClass().getSimpleName();
    }

    /**
     * -1 means the fragment maps to no bar index.
     */
    default int barIndex() {
        return -1;
    }
}
