package com.norratra.madgic;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f050000;
    }
    public static final class string {
        public static final int ad_full=0x7f040004;
        public static final int achievement_gold=0x7f040007;
        public static final int gamehelper_license_failed=0x7f04000e;
        public static final int achievement_challenger=0x7f040009;
        public static final int gamehelper_unknown_error=0x7f04000f;
        public static final int achievement_master=0x7f04000a;
        public static final int gamehelper_sign_in_failed=0x7f04000c;
        public static final int app_id=0x7f040005;
        public static final int achievement_bronze=0x7f040008;
        public static final int app_name=0x7f040000;
        public static final int gamehelper_app_misconfigured=0x7f04000d;
        public static final int leaderboard_leaderboard=0x7f04000b;
        public static final int link_twitter=0x7f040002;
        public static final int link_play=0x7f040001;
        public static final int achievement_silver=0x7f040006;
        public static final int ad_banner=0x7f040003;
    }
    public static final class style {
        public static final int GdxTheme=0x7f060000;
    }
    public static final class xml {
        public static final int filepaths=0x7f030000;
        public static final int global_tracker=0x7f030001;
    }
}
