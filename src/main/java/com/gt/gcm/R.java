package com.gt.gcm;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 2130837630;
        public static final int ic_stat_gcm;

        static {
            ic_stat_gcm = 2130837635;
        }
    }

    public static final class layout {
        public static final int main;

        static {
            main = 2130903055;
        }
    }

    public static final class string {
        public static final int app_name;
        public static final int hello = 2131361862;

        static {
            app_name = 2131361794;
        }
    }
}
