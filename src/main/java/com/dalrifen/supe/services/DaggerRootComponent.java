/*
 * Dagger component that provides the injection for RootDetectorService. Builder requires an
 * ApplicationComponent; initialize then chains a Gson provider backed by it into a response parser
 * factory and a members injector that also uses SafetyNetChecker_Factory. injectService fills a
 * service's fields through that injector.
 */
package com.dalrifen.supe.services;

import com.google.gson.Gson;
import com.dalrifen.supe.ioc.ApplicationComponent;
import com.dalrifen.supe.safetynet.SafetyNetChecker_Factory;
import com.dalrifen.supe.safetynet.SafetyNetResponseParser;
import com.dalrifen.supe.safetynet.SafetyNetResponseParser_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRootComponent implements RootComponent {
  private Provider<Gson> gsonProvider;

  private Provider<SafetyNetResponseParser> safetyNetResponseParserProvider;

  private MembersInjector<RootDetectorService> rootDetectorServiceMembersInjector;

  private DaggerRootComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Resolves Gson lazily from the application component on every get, and rejects a null result
    // with an exception.
    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.getGson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after gsonProvider is assigned, because the factory keeps the reference it is
    // given here.
    this.safetyNetResponseParserProvider =
        SafetyNetResponseParser_Factory.create(gsonProvider);

    this.rootDetectorServiceMembersInjector =
        RootDetectorService_MembersInjector.create(
            safetyNetResponseParserProvider, SafetyNetChecker_Factory.factoryInstance());
  }

  @Override
  public void injectService(RootDetectorService service) {
    rootDetectorServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast when no ApplicationComponent was supplied, because gsonProvider depends on it.
     */
    public RootComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRootComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected here, at the time it is passed in.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
