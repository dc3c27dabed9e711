/*
 * Callback interface that reports a click at an integer position.
 */
package com.quatavia.listner

interface MyButtonClickListner {
    fun onClick(pos: Int);
}
