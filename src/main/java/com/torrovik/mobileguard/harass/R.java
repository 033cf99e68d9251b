package com.torrovik.mobileguard.harass;

public final class R {
    public static final class drawable {
        public static final int ic_default=0x7f020109;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class id {
        public static final int cancel_button=0x7f090088;
        public static final int confirm_button=0x7f090087;
        public static final int datalist1=0x7f09008d;
        public static final int delete_button=0x7f090089;
        public static final int keywords_text=0x7f09008a;
        public static final int list_empty_group=0x7f09008c;
        public static final int list_empty_text=0x7f09008b;
    }
    public static final class raw {
        public static final int app_info=0x7f0c0000;
    }
    public static final class string {
        public static final int action_settings=0x7f040342;
        public static final int app_name=0x7f040046;
        public static final int black_list=0x7f0400ce;
        public static final int hello_world=0x7f040343;
        public static final int msg_list_empty=0x7f04004f;
        public static final int tip_network_connections_close=0x7f04004e;
        public static final int tip_network_connections_open=0x7f04004d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080012;
        public static final int AppTheme=0x7f080013;
    }
}
