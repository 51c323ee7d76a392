// Stand-in for icepick.Injector from Icepick 3.x: the base of the generated <class>$$Icepick classes
// (Injector.Object) and the Helper they use to put/get each @State field into/out of the Bundle.
package icepick;

import android.os.Bundle;

import java.util.Map;

/**
 * Helper here has get and put for only a few Bundle types and never reads the bundlers map, while
 * Icepick's Helper covers many more types and uses the bundlers for fields that have a custom
 * Bundler.
 */
public class Injector {

    public static class Object<T> extends Injector {

        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static class Helper {

        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(baseKey + key);
        }

        public void putBoolean(Bundle state, String key, boolean x) {
            state.putBoolean(baseKey + key, x);
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public void putInt(Bundle state, String key, int x) {
            state.putInt(baseKey + key, x);
        }

        public float getFloat(Bundle state, String key) {
            return state.getFloat(baseKey + key);
        }

        public void putFloat(Bundle state, String key, float x) {
            state.putFloat(baseKey + key, x);
        }

        public String getString(Bundle state, String key) {
            return state.getString(baseKey + key);
        }

        public void putString(Bundle state, String key, String x) {
            state.putString(baseKey + key, x);
        }

        public CharSequence getCharSequence(Bundle state, String key) {
            return state.getCharSequence(baseKey + key);
        }

        public void putCharSequence(Bundle state, String key, CharSequence x) {
            state.putCharSequence(baseKey + key, x);
        }

        public long[] getLongArray(Bundle state, String key) {
            return state.getLongArray(baseKey + key);
        }

        public void putLongArray(Bundle state, String key, long[] x) {
            state.putLongArray(baseKey + key, x);
        }
    }
}
