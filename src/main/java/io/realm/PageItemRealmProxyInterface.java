/*
 * Declares a getter and a setter for each of the five link types that PageItemRealmProxy
 * implements. The copy code casts both managed and new unmanaged PageItem objects to this
 * interface, so PageItem must implement it for those casts to succeed.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.Page;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.domain.entities.Transaction;
import com.dalrifen.supe.domain.entities.User;

public interface PageItemRealmProxyInterface {
    public User d();
    public void b(User value);
    public Message e();
    public void b(Message value);
    public Transaction f();
    public void b(Transaction value);
    public Page g();
    public void b(Page value);
    public PublishersMessagesMetadata h();
    public void b(PublishersMessagesMetadata value);
}
