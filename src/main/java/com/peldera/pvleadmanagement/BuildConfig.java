package com.peldera.pvleadmanagement;

/** The build's constants that the Android build generates; this build has no product flavour. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.peldera.pvleadmanagement";
    public static final String FLAVOR = "";

    private BuildConfig() {
    }
}
