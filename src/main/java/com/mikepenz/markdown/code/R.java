package com.mikepenz.markdown.code;

public final class R {
    private R() {
    }
}
