/*
 * Supplies CameraFeaturePresenter instances by calling UIModule.provideCameraFeaturePresenter with
 * a config repository and a file repository, both fetched from their providers on each get(). The
 * constructor only records the three references, and create wraps that constructor.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.ui.sendmessage.sendmessage.CameraFeaturePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvidesCameraPresenterFactory
    implements Factory<CameraFeaturePresenter> {
  private final UIModule module;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public UIModule_ProvidesCameraPresenterFactory(
      UIModule module,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    // Checked only under -ea; without it a null slips through until get().
    assert module != null;
    this.module = module;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
    assert fileRepositoryProvider != null;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public CameraFeaturePresenter get() {
    // The config repository is resolved before the file repository; a null from the module turns
    // into a NullPointerException with the message given here.
    return Preconditions.checkNotNull(
        module.provideCameraFeaturePresenter(
            configRepositoryProvider.get(), fileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraFeaturePresenter> create(
      UIModule module,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new UIModule_ProvidesCameraPresenterFactory(
        module, configRepositoryProvider, fileRepositoryProvider);
  }
}
