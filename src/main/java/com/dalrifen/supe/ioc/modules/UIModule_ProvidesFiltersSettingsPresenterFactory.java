/*
 * Supplies FilterSettingsPresenter objects by resolving a SupePreferences value and passing it to
 * UIModule.provideFilterSettingsPresenter on every get(). The module and the single provider are
 * fixed in the constructor, and create is a static shortcut to it.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.ui.settings.FilterSettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvidesFiltersSettingsPresenterFactory
    implements Factory<FilterSettingsPresenter> {
  private final UIModule module;

  private final Provider<SupePreferences> supePreferencesProvider;

  public UIModule_ProvidesFiltersSettingsPresenterFactory(
      UIModule module, Provider<SupePreferences> supePreferencesProvider) {
    // Effective only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert supePreferencesProvider != null;
    this.supePreferencesProvider = supePreferencesProvider;
  }

  @Override
  public FilterSettingsPresenter get() {
    // A null from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFilterSettingsPresenter(supePreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterSettingsPresenter> create(
      UIModule module, Provider<SupePreferences> supePreferencesProvider) {
    return new UIModule_ProvidesFiltersSettingsPresenterFactory(module, supePreferencesProvider);
  }
}
