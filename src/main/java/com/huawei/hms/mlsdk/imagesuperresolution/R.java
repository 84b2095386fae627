package com.huawei.hms.mlsdk.imagesuperresolution;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int enable_service_text = 0x7f0a01d3;
        public static final int divider = 0x7f0a01a0;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_endisable_service = 0x7f0d001d;

        private layout() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 0x7f0600b5;
        public static final int emui_color_gray_10 = 0x7f0600b6;

        public static final int emui_color_gray_7 = 0x7f0600b7;

        private color() {
        }
    }

    public static final class string {

        public static final int app_name = 0x7f130061;

        public static final int hms_bindfaildlg_message = 0x7f1301ae;

        public static final int hms_bindfaildlg_title = 0x7f1301af;

        public static final int hms_confirm = 0x7f1301b0;

        private string() {
        }
    }


}
