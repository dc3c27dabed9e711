/*
 * Declares a runtime-retained Dagger scope annotation, which is applied to AppComponent.
 */
package com.quatavia.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
