/*
 * Maps ExportFormat ordinals to case numbers 1 to 5 in the order PDF, HL7_FHIR, OPEN_EMR,
 * PLAIN_TEXT, JSON, and an ordinal left unassigned stays 0. Each entry has its own try block, so a
 * constant that does not resolve at run time skips only its own slot.
 */
package com.torsario.parsai.scribe;

// Lookup table from ExportFormat ordinals to switch case numbers.
public abstract class ExportFormatMap {
   public static final int[] $SwitchMap$com$torsario$parsai$scribe$ExportFormat;

   static {
      int[] map = new int[ExportFormat.values().length];
      try {
         map[ExportFormat.PDF.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ExportFormat.HL7_FHIR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ExportFormat.OPEN_EMR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[ExportFormat.PLAIN_TEXT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[ExportFormat.JSON.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$torsario$parsai$scribe$ExportFormat = map;
   }
}
