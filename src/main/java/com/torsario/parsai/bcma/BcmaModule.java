package com.torsario.parsai.bcma;

public final class BcmaModule {
}
