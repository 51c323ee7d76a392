/*
 * Creates RootDetectorReceiver instances and runs the given members injector on each before
 * returning it.
 */
package com.dalrifen.supe.receivers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RootDetectorReceiver_Factory implements Factory<RootDetectorReceiver> {
  private final MembersInjector<RootDetectorReceiver> membersInjector;

  public RootDetectorReceiver_Factory(MembersInjector<RootDetectorReceiver> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RootDetectorReceiver get() {  
    // Every get() builds a new receiver, and MembersInjectors.injectMembers returns that same
    // instance after injection.
    return MembersInjectors.injectMembers(membersInjector, new RootDetectorReceiver());
  }

  /**
   * This is the static entry point that wraps the constructor.
   */
  public static Factory<RootDetectorReceiver> create(MembersInjector<RootDetectorReceiver> membersInjector) {  
    return new RootDetectorReceiver_Factory(membersInjector);
  }
}
