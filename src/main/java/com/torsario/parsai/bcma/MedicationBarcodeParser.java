package com.torsario.parsai.bcma;

import java.time.LocalDate;

/**
 * Parses GS1-128 medication barcodes.
 */
public final class MedicationBarcodeParser {

    public MedicationBarcodeParser() {
    }

    // Values without a fixed length end at the GS separator or at the end of the data
    public static String extractValue(String data, String ai, Integer fixedLength) {
        // Steps from element to element, so digits inside another value never match: "01" and
        // "17" values have fixed lengths, the others end at the GS separator.
        int startIndex = 0;
        while (startIndex < data.length() && !data.startsWith(ai, startIndex)) {
            int end = data.startsWith("01", startIndex) ? startIndex + 16
                : data.startsWith("17", startIndex) ? startIndex + 8 : data.indexOf('\u001d', startIndex);
            startIndex = end == -1 ? data.length() : end < data.length() && data.charAt(end) == '\u001d' ? end + 1 : end;
        }
        if (startIndex >= data.length()) {
            return null;
        }
        int valueStart = startIndex + ai.length();
        if (fixedLength != null) {
            // A fixed-length value is cut short when the data ends early, so the result can be
            // shorter than fixedLength.
            int valueEnd = Math.min(valueStart + fixedLength.intValue(), data.length());
            return data.substring(valueStart, valueEnd);
        } else {
            int nextAi = data.indexOf('\u001d', valueStart);
            return nextAi == -1 ? data.substring(valueStart) : data.substring(valueStart, nextAi);
        }
    }

    public final MedicationBarcode parse(String barcode) {
        try {
            // GTIN is 14 digits after "01" and expiry 6 digits after "17"; lot and serial are
            // variable length.
            String gtin = extractValue(barcode, "01", 14);
            String expiry = extractValue(barcode, "17", 6);
            String lot = extractValue(barcode, "10", null);
            String serial = extractValue(barcode, "21", null);
            if (expiry == null) {
                expiry = "";
            }
            LocalDate expirationDate;
            // Expiry is YYMMDD; a zero day is read as the first of the month
            if (expiry.length() == 6) {
                try {
                    // Two-digit years are always placed in 2000-2099.
                    int year = Integer.parseInt(expiry.substring(0, 2)) + 2000;
                    int month = Integer.parseInt(expiry.substring(2, 4));
                    int day = Integer.parseInt(expiry.substring(4, 6));
                    // E.g. "250700" becomes the first day of July, year 2025.
                    if (day == 0) {
                        day = 1;
                    }

                    expirationDate = LocalDate.of(year, month, day);
                } catch (Exception e) {
                    expirationDate = null;
                }
            } else {
                expirationDate = null;
            }
            // Without a valid expiry date the whole barcode is rejected with null.
            if (expirationDate == null) {
                return null;
            }

            // The NDC is taken from the GTIN digits after the third one
            String ndc = gtin != null ? gtin.substring(3, 14) : "";
            return new MedicationBarcode(ndc, lot != null ? lot : "", expirationDate, serial, gtin, barcode);
        } catch (Exception e) {
            return null;
        }
    }
}
