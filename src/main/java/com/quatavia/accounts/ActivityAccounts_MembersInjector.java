/*
 * Sets the view model field of an ActivityAccounts: injectMembers asks the provider for one
 * AccountsViewModel on every call and hands it to the static injectViewModel, which writes the
 * field directly.
 */
package com.quatavia.accounts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityAccounts_MembersInjector implements MembersInjector<ActivityAccounts> {
  private final Provider<AccountsViewModel> viewModelProvider;

  public ActivityAccounts_MembersInjector(Provider<AccountsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ActivityAccounts> create(
      Provider<AccountsViewModel> viewModelProvider) {
    return new ActivityAccounts_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ActivityAccounts instance) {
    // A new get() runs on each call, so injecting the same activity twice may replace the field
    // with another instance, depending on the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ActivityAccounts instance, AccountsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
