/*
 * Maps EnhancedExportFormat ordinals to 1, 2 or 3 for PLAIN_TEXT, JSON and MARKDOWN, and any other
 * ordinal reads 0. Each NoSuchFieldError catch lets the table still build when that constant
 * cannot be resolved at run time.
 */
package com.torsario.parsai.scribe;

// Lookup table from EnhancedExportFormat ordinals to switch case numbers.
public abstract class EnhancedExportFormatMap {
   public static final int[] $SwitchMap$com$torsario$parsai$scribe$EnhancedExportFormat;

   static {
      int[] map = new int[EnhancedExportFormat.values().length];
      try {
         map[EnhancedExportFormat.PLAIN_TEXT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[EnhancedExportFormat.JSON.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[EnhancedExportFormat.MARKDOWN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$torsario$parsai$scribe$EnhancedExportFormat = map;
   }
}
