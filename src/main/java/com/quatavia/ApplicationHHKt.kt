/*
 * Lets any Context reach the shared dependency component through its application object.
 */
package com.quatavia

import android.content.Context
import com.quatavia.dagger.AppComponent

val Context.appComponent: AppComponent
    get() = when (this) {
        is ApplicationHH -> appComponent
        else -> this.applicationContext.appComponent
    }
