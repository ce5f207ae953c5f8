package com.torsario.parsai.bcma;

/**
 * Empty base for all alert types.
 */
public abstract class BcmaAlert {
}
