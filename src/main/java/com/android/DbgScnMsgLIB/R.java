package com.android.DbgScnMsgLIB;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static int back_alt=0x7f020000;
        public static int button_black=0x7f020001;
        public static int button_black_2=0x7f020002;
        public static int button_black_3=0x7f020003;
        public static int button_black_4=0x7f020004;
        public static int button_black_5=0x7f020005;
        public static int button_black_6=0x7f020006;
        public static int button_black_7=0x7f020007;
        public static int button_black_71=0x7f020008;
        public static int button_black_8=0x7f020009;
        public static int button_black_9=0x7f02000a;
        public static int button_custom=0x7f02000b;
        public static int button_orange=0x7f02000c;
        public static int button_orange2=0x7f02000d;
        public static int icon=0x7f02000e;
    }
    public static final class id {
        public static int bt_file_close=0x7f050003;
        public static int bt_file_save=0x7f050002;
        public static int ll_title_bar=0x7f050000;
        public static int tv_rf_data1=0x7f050001;
    }
    public static final class layout {
        public static int main=0x7f030000;
    }
    public static final class string {
        public static int app_name=0x7f040001;
        public static int hello=0x7f040000;
    }
}
