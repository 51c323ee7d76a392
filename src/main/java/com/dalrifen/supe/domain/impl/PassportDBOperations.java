package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.entities.Passport;
import com.dalrifen.supe.net.response.PassportResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class PassportDBOperations {

  public Passport savePassport(PassportResponse passportResponse, Realm realm) {
    Passport passport = findPassportById(passportResponse.getId(), realm);
    if (passport == null) {
      passport = realm.createObject(Passport.class, passportResponse.getId());
    }

    passport.setProvider2(passportResponse.getProvider());
    passport.setProviderId2(passportResponse.getProviderId());
    passport.setCreated2(passportResponse.getCreated());
    passport.setModified2(passportResponse.getModified());
    return passport;
  }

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
