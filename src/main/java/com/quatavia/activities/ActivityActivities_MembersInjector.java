/*
 * Injects an ActivitiesStateMachine into an ActivityActivities: injectMembers asks the provider
 * for one instance per call and passes it to the static injectStateMachine, which assigns the
 * activity's stateMachine field. The static form also lets a component inject a value it built
 * itself, as DaggerAppComponent does.
 */
package com.quatavia.activities;

import com.quatavia.activities.state.ActivitiesStateMachine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityActivities_MembersInjector implements MembersInjector<ActivityActivities> {
  private final Provider<ActivitiesStateMachine> stateMachineProvider;

  public ActivityActivities_MembersInjector(Provider<ActivitiesStateMachine> stateMachineProvider) {
    this.stateMachineProvider = stateMachineProvider;
  }

  public static MembersInjector<ActivityActivities> create(
      Provider<ActivitiesStateMachine> stateMachineProvider) {
    return new ActivityActivities_MembersInjector(stateMachineProvider);
  }

  @Override
  public void injectMembers(ActivityActivities instance) {
    injectStateMachine(instance, stateMachineProvider.get());
  }

  public static void injectStateMachine(ActivityActivities instance,
      ActivitiesStateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }
}
