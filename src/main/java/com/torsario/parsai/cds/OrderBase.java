/*
 * Requires subclasses to supply hashCode plus an order code and name.
 */
package com.torsario.parsai.cds;

public abstract class OrderBase {
    @Override
    public abstract int hashCode();

    public abstract String getOrderCode();

    public abstract String getOrderName();
}
