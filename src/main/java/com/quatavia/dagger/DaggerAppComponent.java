/*
 * Wires the two activities to objects built by AppModule. A caller gets a Builder from builder(),
 * must supply the Application, then build() creates the component with a new AppModule. Each
 * inject call asks the module for an object through the static factory methods and writes it into
 * the activity's field. Nothing here caches instances, so whether two injections share one object
 * depends only on what the AppModule methods return.
 */
package com.quatavia.dagger;

import android.app.Application;

import com.quatavia.accounts.AccountsViewModel;
import com.quatavia.accounts.ActivityAccounts;
import com.quatavia.accounts.ActivityAccounts_MembersInjector;
import com.quatavia.activities.ActivityActivities;
import com.quatavia.activities.ActivityActivities_MembersInjector;
import com.quatavia.activities.state.ActivitiesStateMachine;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  private final Application application;

  private final DaggerAppComponent appComponent = this;

  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    this.appModule = appModuleParam;
    this.application = applicationParam;
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Called once per injection and never memoized.
   */
  private ActivitiesStateMachine activitiesStateMachine() {
    return AppModule_ActivitiesStateMachineFactory.activitiesStateMachine(appModule, application);
  }

  private AccountsViewModel accountsViewModel() {
    return AppModule_AccountsViewModelFactory.accountsViewModel(appModule, application);
  }

  @Override
  public void inject(ActivityActivities activity) {
    injectActivityActivities(activity);
  }

  @Override
  public void inject(ActivityAccounts activity) {
    injectActivityAccounts(activity);
  }

  private ActivityActivities injectActivityActivities(ActivityActivities instance) {
    ActivityActivities_MembersInjector.injectStateMachine(instance, activitiesStateMachine());
    return instance;
  }

  private ActivityAccounts injectActivityAccounts(ActivityAccounts instance) {
    ActivityAccounts_MembersInjector.injectViewModel(instance, accountsViewModel());
    return instance;
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects a null Application at once, so the failure shows where it was passed rather than
      // later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if application(...) was never called, since both module methods need the
      // Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(new AppModule(), application);
    }
  }
}
