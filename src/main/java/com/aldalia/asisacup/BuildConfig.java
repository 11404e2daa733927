package com.aldalia.asisacup;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
