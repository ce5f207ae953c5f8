/*
 * Holds a field name with a map of annotation properties keyed by annotation class. Equality and
 * hashing use both the name and the map, and c builds an instance with an empty map.
 */
package com.google.firebase.encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;


public final class c_2 {
    public final String a;
    public final Map b;

    public c_2(String name, Map properties) {
        this.a = name;
        this.b = properties;
    }

    /**
     * Returns the library's FieldDescriptor builder, not a c_2.
     */
    public static FieldDescriptor.Builder a(String name) {
        return FieldDescriptor.builder(name);
    }

    public static c_2 c(String name) {
        return new c_2(name, Collections.emptyMap());
    }

    /**
     * Looks up by annotation class, so it returns null when the map has no entry for that class.
     */
    public final Annotation b(Class annotationType) {
        return (Annotation) this.b.get(annotationType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) obj;
        return this.a.equals(other.a) && this.b.equals(other.b);
    }

    @Override
    public final int hashCode() {
        // Map hash plus 31 times name hash, so it agrees with equals, which compares both fields.
        return this.b.hashCode() + (this.a.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.a + ", properties=" + this.b.values() + "}";
    }
}
