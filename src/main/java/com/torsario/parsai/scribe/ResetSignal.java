/*
 * One shared Default instance, with equality by identity because equals is not overridden.
 */
package com.torsario.parsai.scribe;

public final class ResetSignal extends ClientCompanion {
   public static final ResetSignal Default = new ResetSignal();
}
