/*
 * Builds ActivitiesStateMachine objects through AppModule.activitiesStateMachine, feeding it the
 * Application from its provider. Each get() does a fresh provider lookup and module call, so
 * nothing in this class caches the result.
 */
package com.quatavia.dagger;

import android.app.Application;

import com.quatavia.activities.state.ActivitiesStateMachine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ActivitiesStateMachineFactory implements Factory<ActivitiesStateMachine> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public AppModule_ActivitiesStateMachineFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivitiesStateMachine get() {
    return activitiesStateMachine(module, applicationProvider.get());
  }

  public static AppModule_ActivitiesStateMachineFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ActivitiesStateMachineFactory(module, applicationProvider);
  }

  /**
   * Shared by get() and by DaggerAppComponent, which skips the factory object;
   * checkNotNullFromProvides throws if the module method returns null.
   */
  public static ActivitiesStateMachine activitiesStateMachine(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.activitiesStateMachine(application));
  }
}
