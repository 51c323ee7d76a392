/*
 * Dagger members injector that assigns a response parser and an integrity checker to a
 * RootDetectorService.
 */
package com.dalrifen.supe.services;

import com.dalrifen.supe.safetynet.SafetyNetChecker;
import com.dalrifen.supe.safetynet.SafetyNetResponseParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootDetectorService_MembersInjector
    implements MembersInjector<RootDetectorService> {
  private final Provider<SafetyNetResponseParser> responseParserProvider;

  private final Provider<SafetyNetChecker> checkerProvider;

  public RootDetectorService_MembersInjector(
      Provider<SafetyNetResponseParser> responseParserProvider,
      Provider<SafetyNetChecker> checkerProvider) {
    // The asserts check only when JVM assertions are enabled.
    assert responseParserProvider != null;
    this.responseParserProvider = responseParserProvider;
    assert checkerProvider != null;
    this.checkerProvider = checkerProvider;
  }

  public static MembersInjector<RootDetectorService> create(
      Provider<SafetyNetResponseParser> responseParserProvider,
      Provider<SafetyNetChecker> checkerProvider) {
    return new RootDetectorService_MembersInjector(responseParserProvider, checkerProvider);
  }

  @Override
  public void injectMembers(RootDetectorService instance) {
    if (instance == null) {
      // A null target fails right away rather than at the first field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on both providers; with SafetyNetChecker_Factory that means a fresh
    // checker.
    instance.responseParser = responseParserProvider.get();
    instance.checker = checkerProvider.get();
  }
}
