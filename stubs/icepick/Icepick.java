// Stand-in for icepick.Icepick from Icepick 3.x: finds the generated <class>$$Icepick of a target (walking up its
// superclasses until android.* / java.*) and lets it save the @State fields to, or restore them from, a Bundle.
package icepick;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class Icepick {

    private static final Injector.Object<Object> NO_OP = new Injector.Object<Object>();
    private static final Map<Class<?>, Injector.Object<Object>> INJECTORS =
            new LinkedHashMap<Class<?>, Injector.Object<Object>>();

    public static <T> void saveInstanceState(T target, Bundle state) {
        getInjector(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        getInjector(target.getClass()).restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<Object> getInjector(Class<?> cls) {
        Injector.Object<Object> injector = INJECTORS.get(cls);
        if (injector != null) {
            return injector;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("java.")) {
            return NO_OP;
        }
        try {
            Class<?> injectorClass = Class.forName(name + "$$Icepick", true, cls.getClassLoader());
            injector = (Injector.Object<Object>) injectorClass.newInstance();
        } catch (ClassNotFoundException e) {
            injector = getInjector(cls.getSuperclass());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create the Icepick injector for " + name, e);
        }
        INJECTORS.put(cls, injector);
        return injector;
    }
}
