/*
 * Self-typed registry interface that maps a class to the ObjectEncoder for it and returns a
 * registry.
 */
package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    EncoderRegistry register(Class type, ObjectEncoder encoder);
}
