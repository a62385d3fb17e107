package com.valtador.mobile;

public final class R {
    private R() {}

    public static final class drawable {
        public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f0800ed;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f0800ee;
        public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f0800ef;
        public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f0800f0;
        public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f0800f1;
        public static int rn_edit_text_material = 0x7f080103;
        private drawable() {}
    }

    public static final class integer {
        public static int react_native_dev_server_port = 0x7f0a0043;
        private integer() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_background = 0x7f0e0001;
        public static int ic_launcher_foreground = 0x7f0e0002;
        public static int ic_launcher_monochrome = 0x7f0e0003;
        public static int ic_launcher_round = 0x7f0e0004;
        private mipmap() {}
    }

    public static final class raw {
        public static int keep = 0x7f100001;
        private raw() {}
    }

    public static final class string {
        public static int app_name = 0x7f11001d;
        public static int gcm_defaultSenderId = 0x7f110071;
        public static int google_api_key = 0x7f110075;
        public static int google_app_id = 0x7f110076;
        public static int google_crash_reporting_api_key = 0x7f110077;
        public static int google_storage_bucket = 0x7f110078;
        public static int project_id = 0x7f1100ed;
        public static int react_native_dev_server_ip = 0x7f1100ef;
        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f12000d;
        private style() {}
    }
}
