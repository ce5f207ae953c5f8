package com.torsario.parsai.bcma;

// BCMA (Barcode Medication Administration) with 5 Rights Verification
public final class Placeholder {
}
