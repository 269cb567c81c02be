package com.norratra.madgic;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
