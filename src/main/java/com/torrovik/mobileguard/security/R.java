package com.torrovik.mobileguard.security;

public final class R {

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
    }

    public static final class drawable {
        public static final int ic_default = 2130837769;
    }

    public static final class id {
        public static final int cancel_button = 2131296392;
        public static final int confirm_button = 2131296391;
        public static final int datalist1 = 2131296397;
        public static final int delete_button = 2131296393;
        public static final int keywords_text = 2131296394;
        public static final int list_empty_group = 2131296396;
        public static final int list_empty_text = 2131296395;
    }

    public static final class raw {
        public static final int app_info = 2131492864;
    }

    public static final class string {
        public static final int action_settings = 2130969410;
        public static final int app_name = 2130968646;
        public static final int black_list = 2130968782;
        public static final int hello_world = 2130969411;
        public static final int msg_list_empty = 2130968655;
        public static final int tip_network_connections_close = 2130968654;
        public static final int tip_network_connections_open = 2130968653;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230738;
        public static final int AppTheme = 2131230739;
    }
}
