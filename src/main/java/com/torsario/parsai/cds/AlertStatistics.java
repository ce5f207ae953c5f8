/*
 * Holds per-provider alert counts for one period, plus per-type and per-severity maps, as an
 * immutable value. Nothing here computes the counts; the constructor stores them as passed. equals
 * compares the eight stored fields, while hashCode and toString also carry a constant zero average
 * response time that equals ignores.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;


/**
 * آمار هشدارها
 */
public final class AlertStatistics {
    public final String providerId;       // شناسه ارائه‌دهنده
    public final int totalAlerts;         // تعداد کل هشدارها
    public final int acknowledgedCount;   // تعداد تأیید شده
    public final int overriddenCount;     // تعداد نادیده گرفته شده
    public final int cancelledCount;      // تعداد لغو شده
    public final Map byType;              // به تفکیک نوع
    public final Map bySeverity;          // به تفکیک شدت
    public final String period;           // دوره زمانی

    public AlertStatistics(String providerId, int totalAlerts, int acknowledgedCount, int overriddenCount,
            int cancelledCount, Map byType, Map bySeverity, String period) {
        // Counts are stored without validation, so negative values, or counts whose sum exceeds
        // totalAlerts, are accepted. The two maps are kept by reference, not copied.
        this.providerId = providerId;
        this.totalAlerts = totalAlerts;
        this.acknowledgedCount = acknowledgedCount;
        this.overriddenCount = overriddenCount;
        this.cancelledCount = cancelledCount;
        this.byType = byType;
        this.bySeverity = bySeverity;
        this.period = period;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlertStatistics)) {
            return false;
        }
        AlertStatistics other = (AlertStatistics) o;
        if (!Intrinsics.areEqual(providerId, other.providerId)) {
            return false;
        }
        // Counts are compared with != and maps through their own equals via Intrinsics.areEqual,
        // so maps with the same entries match regardless of iteration order.
        if (totalAlerts != other.totalAlerts) {
            return false;
        }
        if (acknowledgedCount != other.acknowledgedCount) {
            return false;
        }
        if (overriddenCount != other.overriddenCount) {
            return false;
        }
        if (cancelledCount != other.cancelledCount) {
            return false;
        }
        if (!Intrinsics.areEqual(byType, other.byType)) {
            return false;
        }
        if (!Intrinsics.areEqual(bySeverity, other.bySeverity)) {
            return false;
        }
        if (!Intrinsics.areEqual(period, other.period)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so each count feeds in unchanged. providerId,
        // byType, bySeverity and period are dereferenced directly and must be non-null.
        int result = providerId.hashCode() * 31;
        result = (Integer.hashCode(totalAlerts) + result) * 31;
        result = (Integer.hashCode(acknowledgedCount) + result) * 31;
        result = (Integer.hashCode(overriddenCount) + result) * 31;
        result = (Integer.hashCode(cancelledCount) + result) * 31;
        result = (byType.hashCode() + result) * 31;
        // میانگین زمان پاسخ همیشه صفر است
        result = (Long.hashCode(0L) + (bySeverity.hashCode() + result) * 31) * 31;
        return period.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The averageResponseTime text is a fixed literal 0 rather than a field value.
        return new StringBuilder("AlertStatistics(providerId=").append(providerId)
                .append(", totalAlerts=").append(totalAlerts).append(", acknowledgedCount=").append(acknowledgedCount)
                .append(", overriddenCount=").append(overriddenCount).append(", cancelledCount=")
                .append(cancelledCount).append(", byType=").append(byType).append(", bySeverity=")
                .append(bySeverity).append(", averageResponseTime=0, period=").append(period).append(")").toString();
    }
}
