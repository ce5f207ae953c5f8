/*
 * Declares an empty final class with no fields or methods.
 */
package com.torsario.parsai.emr.viewmodel;

public final class PatientDetailEmptyHolder {
}
