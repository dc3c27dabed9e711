/*
 * Supplies AccountsViewModel instances by calling AppModule.accountsViewModel with the Application
 * taken from a provider. get() resolves the Application on each call and delegates to the static
 * accountsViewModel, which DaggerAppComponent also calls directly. If the module method returns
 * null, that method throws instead of passing null on.
 */
package com.quatavia.dagger;

import android.app.Application;

import com.quatavia.accounts.AccountsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_AccountsViewModelFactory implements Factory<AccountsViewModel> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_AccountsViewModelFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountsViewModel get() {
    return accountsViewModel(module, applicationProvider.get());
  }

  public static AppModule_AccountsViewModelFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_AccountsViewModelFactory(module, applicationProvider);
  }

  public static AccountsViewModel accountsViewModel(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.accountsViewModel(application));
  }
}
