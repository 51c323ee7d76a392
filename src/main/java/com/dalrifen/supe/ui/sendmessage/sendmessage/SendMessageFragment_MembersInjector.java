/*
 * Writes the file repository and the camera presenter into a SendMessageFragment's injected
 * fields, taking a value from each provider on every injectMembers call. A null fragment is
 * refused with a NullPointerException before either provider is used.
 */
package com.dalrifen.supe.ui.sendmessage.sendmessage;

import com.dalrifen.supe.repository.files.FileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendMessageFragment_MembersInjector implements MembersInjector<SendMessageFragment> {
  private final Provider<FileRepository> fileRepositoryProvider;
  private final Provider<CameraFeaturePresenter> presenterProvider;

  public SendMessageFragment_MembersInjector(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<CameraFeaturePresenter> presenterProvider) {
    // These asserts only check anything when assertions are enabled; otherwise a null provider
    // fails later, at injection.
    assert fileRepositoryProvider != null;
    this.fileRepositoryProvider = fileRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendMessageFragment> create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<CameraFeaturePresenter> presenterProvider) {
    return new SendMessageFragment_MembersInjector(fileRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SendMessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileRepository = fileRepositoryProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
