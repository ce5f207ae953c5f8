/*
 * Immutable description of one rule: an id, display texts, a condition function, an action
 * function and a priority. When CDSEngine evaluates, it calls condition first and calls action
 * only if the condition returned true.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * CDS rule definition.
 */
public final class CDSRule {
    public final String id;
    public final String name;
    public final String description;
    public final Function1 condition;
    public final Function1 action;
    public final int priority;

    public CDSRule(String id, String name, String description, Function1 condition,
            Function1 action, int priority) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.condition = condition;
        this.action = action;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CDSRule)) return false;
        CDSRule that = (CDSRule) o;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(description, that.description)) return false;
        // Function objects are compared with their own equals, so two rules are equal only when
        // both of their functions pass that test.
        if (!Intrinsics.areEqual(condition, that.condition)) return false;
        if (!Intrinsics.areEqual(action, that.action)) return false;
        if (priority != that.priority) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Every field is hashed without a null check, so a rule with any null reference field
        // throws here.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + condition.hashCode();
        result = 31 * result + action.hashCode();
        result = 31 * result + priority;
        // A constant true is mixed in last, matching the enabled=true that toString prints; equals
        // has no such field, which is consistent because the value never varies.
        result = 31 * result + Boolean.hashCode(true);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("CDSRule(id=").append(id).append(", name=").append(name).append(", description=").append(description).append(", condition=").append(condition).append(", action=").append(action).append(", priority=").append(priority).append(", enabled=").append(true).append(")").toString();
    }

}
