package com.gt.android_lib_support_v4;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f02007e;
    }
}
