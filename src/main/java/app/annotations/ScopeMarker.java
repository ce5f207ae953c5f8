/*
 * Declares a javax.inject scope, kept at runtime so injectors that read annotations reflectively
 * can see it.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ScopeMarker {
}
