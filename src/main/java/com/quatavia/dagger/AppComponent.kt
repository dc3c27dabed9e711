/*
 * Dagger component over AppModule, built with the Application, that injects two activities.
 */
package com.quatavia.dagger

import android.app.Application

import com.quatavia.accounts.ActivityAccounts
import com.quatavia.activities.ActivityActivities

import dagger.BindsInstance
import dagger.Component

@AppScope
@Component(
    modules = [AppModule::class]
)
interface AppComponent {

    fun inject(activityActivities: ActivityActivities)
    fun inject(activityActivities: ActivityAccounts)

    @Component.Builder
    interface Builder {

        fun build(): AppComponent

        // Binds the Application so AppModule providers can take it.
        @BindsInstance
        fun application(application: Application): Builder
    }
}
