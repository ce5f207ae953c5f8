package com.torsario.parsai.cds;

import java.time.LocalDate;

public abstract class DatedEntity {
    /**
     * Mutable, public and unset by default; subclasses or callers must assign date before reading
     * it.
     */
    public LocalDate date;

    // بدون سازنده، بدون گتر اجباری، فقط فیلد
}
