/*
 * Empty abstract base type for the patient context that medical queries carry.
 */
package com.torsario.parsai.ai;

public abstract class PatientContext {
}
