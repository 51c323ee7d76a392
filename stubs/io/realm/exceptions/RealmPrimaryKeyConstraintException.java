// Stand-in for Realm (io.realm.exceptions.RealmPrimaryKeyConstraintException): an object with this primary key already exists.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
