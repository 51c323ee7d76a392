// Stand-in for icepick.Bundler from Icepick 3.x: custom (de)serialiser of a @State field into a Bundle.
// The generated *$$Icepick classes of this tree only name it as a type argument.
package icepick;

/**
 * Empty here; Icepick's own Bundler declares put and get.
 */
public interface Bundler<T> {
}
