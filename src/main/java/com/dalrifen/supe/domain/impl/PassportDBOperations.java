/*
 * Upserts account passports from server responses into Realm by id and looks them up by id.
 */
package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.entities.Passport;
import com.dalrifen.supe.net.response.PassportResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class PassportDBOperations {

  /**
   * Reuses the stored passport with the same id or creates one, then overwrites the provider
   * fields and timestamps.
   */
  public Passport savePassport(PassportResponse passportResponse, Realm realm) {
    Passport passport = findPassportById(passportResponse.getId(), realm);
    if (passport == null) {
      passport = realm.createObject(Passport.class, passportResponse.getId());
    }

    passport.setProvider(passportResponse.getProvider());
    passport.setProviderId(passportResponse.getProviderId());
    passport.setCreated(passportResponse.getCreated());
    passport.setModified(passportResponse.getModified());
    return passport;
  }

  /**
   * A null input returns null rather than an empty list. The RealmList is created standalone, so
   * the list itself is not stored, but it holds the managed passports for the caller to assign.
   */
  public RealmList<Passport> savePassports(List<PassportResponse> passportsResponse, Realm realm) {
    RealmList<Passport> passports = null;
    if (passportsResponse != null) {
      passports = new RealmList<>();
      for (PassportResponse passportReponse : passportsResponse) {
        passports.add(savePassport(passportReponse, realm));
      }
    }

    return passports;
  }

  public Passport findPassportById(long id, Realm realm) {
    return realm.where(Passport.class).equalTo("id", id).findFirst();
  }
}
