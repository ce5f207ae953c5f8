/*
 * Keeps two maps that are used in two ways: as registries keyed by type, where an entry is stored
 * once and any later registration must equal it, and as pending entries mapped to a Boolean that
 * notifyAll walks to fail them with a Status. With the int constructor, 1 gives plain HashMaps and
 * any other value gives synchronized weak-keyed maps, whose entries can be dropped once nothing
 * else refers to the keys. The copy constructor seeds both maps from the source's a and b maps.
 */
package app.signin;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import util.CompositeKeyUpdater;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ConstructorRegistry {
    /**
     * As a registry, keyed by the index built from a constructor's two fields; in notifyAll, its
     * values must be Booleans and its keys go to CompositeKeyUpdater.update.
     */
    public final Map constructors;
    /**
     * As a registry, keyed by a wrapper's class; in notifyAll, its keys are cast to k_2 and
     * failed, and ServiceCall.onCompleted stores task sources here with a Boolean.
     */
    public final Map wrappers;

    public ConstructorRegistry(int i) {
        if (i != 1) {
            this.constructors = Collections.synchronizedMap(new WeakHashMap());
            this.wrappers = Collections.synchronizedMap(new WeakHashMap());
            return;
        }
        this.constructors = new HashMap();
        this.wrappers = new HashMap();
    }

    public ConstructorRegistry(com.google.crypto.tink.internal.z_2 source) {
        this.constructors = new HashMap(source.a);
        this.wrappers = new HashMap(source.b);
    }

    /**
     * Handles every entry when z is true, otherwise only entries whose value is TRUE; for example,
     * with z false and wrappers {t1=true, t2=false}, only t1 gets an ApiException built from
     * status.
     */
    public final void notifyAll(boolean z, Status status) {
        HashMap hashMap;
        Map map = this.constructors;
        // Each map is copied under its own lock, so the loops below hold no lock and are
        // unaffected by changes to the live maps while they run.
        synchronized (map) {
            hashMap = new HashMap(map);
        }
        HashMap hashMap2;
        Map map2 = this.wrappers;
        synchronized (map2) {
            hashMap2 = new HashMap(map2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                CompositeKeyUpdater.update(entry.getKey());
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((com.google.android.gms.tasks.k_2) entry2.getKey()).c(new ApiException(status));
            }
        }
    }

    /**
     * Registers the constructor under the index of its two fields; registering again succeeds
     * silently only for an equal object, and anything else throws GeneralSecurityException,
     * rethrown undeclared.
     */
    public final void registerConstructor(com.google.crypto.tink.internal.v_2 constructor) {
        try {
            com.google.crypto.tink.internal.y index = new com.google.crypto.tink.internal.y(constructor.a, constructor.b);
            Map map = this.constructors;
            if (map.containsKey(index)) {
                com.google.crypto.tink.internal.v_2 existing = (com.google.crypto.tink.internal.v_2) map.get(index);
                // Equality is checked in both directions, so an asymmetric equals cannot let a
                // different constructor replace the stored one.
                if (!existing.equals(constructor) || !constructor.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + index);
                }
                return;
            }
            map.put(index, constructor);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Follows the same rules as registerConstructor, but is keyed by the class the wrapper returns
     * from b(); a null wrapper fails with NullPointerException before any lookup.
     */
    public final void registerWrapper(com.google.crypto.tink.a0_2 wrapper) {
        try {
            if (wrapper == null) {
                throw new NullPointerException("wrapper must be non-null");
            }
            Class cls = wrapper.b();
            Map map = this.wrappers;
            if (map.containsKey(cls)) {
                com.google.crypto.tink.a0_2 existing = (com.google.crypto.tink.a0_2) map.get(cls);
                if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + cls);
                }
                return;
            }
            map.put(cls, wrapper);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
