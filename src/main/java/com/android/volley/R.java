package com.android.volley;

public final class R {
    public static final class string {
        public static final int auth_failed = 2131099682;
        public static final int generic_error = 2131099683;
        public static final int generic_server_down = 2131099684;
        public static final int generic_server_timeout = 2131099685;
        public static final int no_internet = 2131099686;
        public static final int no_network_connection = 2131099687;
        public static final int parsing_failed = 2131099688;
    }

    public static final class dimen {
        public static final int photo_crop_stroke_width = 2131166091;
        public static final int photo_crop_width = 2131166092;
        public static final int photo_preview_size = 2131166093;
    }

    public static final class color {
        public static final int photo_crop_dim_color = 2131361836;
        public static final int photo_crop_highlight_color = 2131361837;
        public static final int solid_black = 2131361852;
    }
}
