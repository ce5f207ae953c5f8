/*
 * Builds two ordinal-to-case tables in one static initializer: QueryType INFO, ACTION and HYBRID
 * map to 1 to 3, and TaskStatus COMPLETED, FAILED, IN_PROGRESS and PENDING map to 1 to 4. Switch
 * code indexes the matching table with a constant's ordinal and branches on the stored number,
 * where 0 means no case.
 */
package com.torsario.parsai.ui.components;

import com.torsario.parsai.data.QueryType;
import com.torsario.parsai.data.TaskStatus;

// Maps enum ordinals to switch case indices.
public abstract class QueryTypeTaskStatusSwitchMap {
    public static final int[] $SwitchMap$com$torsario$parsai$data$QueryType;
    public static final int[] $SwitchMap$com$torsario$parsai$data$TaskStatus;

    static {
        // Length comes from values(), so any ordinal fits and unlisted constants read 0.
        int[] queryTypeMap = new int[QueryType.values().length];
        try {
            queryTypeMap[QueryType.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            queryTypeMap[QueryType.ACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            queryTypeMap[QueryType.HYBRID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$data$QueryType = queryTypeMap;
        // Built separately, so a NoSuchFieldError while filling the QueryType table does not touch
        // this one.
        int[] taskStatusMap = new int[TaskStatus.values().length];
        try {
            taskStatusMap[TaskStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            taskStatusMap[TaskStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            taskStatusMap[TaskStatus.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            taskStatusMap[TaskStatus.PENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$data$TaskStatus = taskStatusMap;
    }
}
