/*
 * Creates the app-wide dependency component once at startup, before any activity runs, and turns
 * on crash report collection.
 */
package com.quatavia

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quatavia.dagger.AppComponent
import com.quatavia.dagger.DaggerAppComponent

class ApplicationHH : Application() {
    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder().application(this).build()
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
    }
}
