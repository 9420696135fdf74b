package com.android.DbgScnMsgLIB;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
