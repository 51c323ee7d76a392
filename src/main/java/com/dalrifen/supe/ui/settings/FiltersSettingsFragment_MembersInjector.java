/*
 * Fills the presenter field of a FiltersSettingsFragment: the constructor or create keeps the
 * provider, and each injectMembers call stores one provider.get() result into the given instance.
 */
package com.dalrifen.supe.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersSettingsFragment_MembersInjector implements MembersInjector<FiltersSettingsFragment> {
  private final Provider<FilterSettingsPresenter> presenterProvider;

  public FiltersSettingsFragment_MembersInjector(
      Provider<FilterSettingsPresenter> presenterProvider) {
    // The null check runs only when Java assertions are enabled; otherwise a null provider is only
    // noticed at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FiltersSettingsFragment> create(
      Provider<FilterSettingsPresenter> presenterProvider) {
    return new FiltersSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FiltersSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
