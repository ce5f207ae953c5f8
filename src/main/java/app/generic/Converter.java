/*
 * Generic interface with only type parameters T and V and no methods.
 */
package app.generic;

public interface Converter<T, V> {
}
