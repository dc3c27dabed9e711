package com.quatavia.base

interface ContainerFragment {
    val fragmentClass: Class<*>
    val className: String
        get() = fragmentClass.simpleName
    /**
     * -1 means the fragment maps to no bar index.
     */
    fun barIndex(): Int = -1
}
