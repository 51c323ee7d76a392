// Stand-in for icepick.State from Icepick 3.x (frankiesardo:icepick, served only by Clojars): marks a field
// whose value the generated <class>$$Icepick saves into and restores from the instance-state Bundle.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Icepick's own State also takes a Bundler class as its value.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
