/*
 * Builds a table once, at class load, from each EnhancedExportFormat ordinal to a branch number
 * from 1 to 6, so that switch code can branch on an int; any format not listed here keeps 0.
 */
package com.torsario.parsai.scribe;

/**
 * Maps EnhancedExportFormat ordinals to switch case numbers.
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
public abstract class ExportFormatSwitchMap3 {
  public static final int[] $SwitchMap$com$torsario$parsai$scribe$EnhancedExportFormat;

  static {
    int[] map = new int[EnhancedExportFormat.values().length];
    // Each assignment is guarded on its own, so a constant absent at run time is skipped and the
    // rest of the table is still filled.
    try {
      map[EnhancedExportFormat.PDF.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[EnhancedExportFormat.HL7_FHIR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[EnhancedExportFormat.OPEN_EMR.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[EnhancedExportFormat.PLAIN_TEXT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[EnhancedExportFormat.JSON.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      map[EnhancedExportFormat.PMAIL.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$torsario$parsai$scribe$EnhancedExportFormat = map;
  }
}
