package com.huawei.android.hms.push;

public final class R {

    public static final class color {
        public static final int upsdk_black = 0x7f05013b;
        public static final int upsdk_blue_text_007dff = 0x7f05013c;
        public static final int upsdk_category_button_select_pressed = 0x7f05013d;
        public static final int upsdk_white = 0x7f05013e;
    }

    public static final class dimen {
        public static final int upsdk_dialog_content_size = 0x7f0606d6;
        public static final int upsdk_dialog_subtitle_size = 0x7f0606d7;
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 0x7f070324;
        public static final int upsdk_cancel_normal = 0x7f070325;
        public static final int upsdk_cancel_pressed = 0x7f070326;
        public static final int upsdk_third_download_bg = 0x7f070327;
        public static final int upsdk_update_all_button = 0x7f070328;
    }

    public static final class id {
        public static final int action = 0x7f080020;
        public static final int appsize_textview = 0x7f08005c;
        public static final int big_pic = 0x7f080072;
        public static final int cancel_imageview = 0x7f0800ad;
        public static final int content_layout = 0x7f0800de;
        public static final int content_textview = 0x7f0800e0;
        public static final int divider = 0x7f0800f5;
        public static final int download_info_progress = 0x7f0800f9;
        public static final int hms_message_text = 0x7f08013f;
        public static final int hms_progress_bar = 0x7f080140;
        public static final int hms_progress_text = 0x7f080141;
        public static final int icon = 0x7f080146;
        public static final int line1 = 0x7f080241;
        public static final int line3 = 0x7f080242;
        public static final int linear_buttons = 0x7f080248;
        public static final int linear_icons = 0x7f080249;
        public static final int name = 0x7f080300;
        public static final int name_layout = 0x7f080304;
        public static final int name_textview = 0x7f080305;
        public static final int right_btn = 0x7f0803b4;
        public static final int size = 0x7f080449;
        public static final int size_layout = 0x7f08044a;
        public static final int small_btn = 0x7f08044c;
        public static final int smallicon = 0x7f08044d;
        public static final int status_bar_latest_event_content = 0x7f080464;
        public static final int text = 0x7f080481;
        public static final int third_app_dl_progress_text = 0x7f080495;
        public static final int third_app_dl_progressbar = 0x7f080496;
        public static final int third_app_warn_text = 0x7f080497;
        public static final int title = 0x7f0804a1;
        public static final int version = 0x7f0805da;
        public static final int version_layout = 0x7f0805db;
        public static final int version_textview = 0x7f0805dc;
    }

    public static final class layout {
        public static final int hms_download_progress = 0x7f0b0109;
        public static final int hwpush_buttons_layout = 0x7f0b010a;
        public static final int hwpush_icons_layout = 0x7f0b010b;
        public static final int hwpush_layout2 = 0x7f0b010c;
        public static final int hwpush_layout4 = 0x7f0b010d;
        public static final int hwpush_layout7 = 0x7f0b010e;
        public static final int hwpush_layout8 = 0x7f0b010f;
        public static final int upsdk_app_dl_progress_dialog = 0x7f0b01ee;
        public static final int upsdk_ota_update_view = 0x7f0b01ef;
    }

    public static final class string {
        public static final int connect_server_fail_prompt_toast = 0x7f1000c0;
        public static final int getting_message_fail_prompt_toast = 0x7f1000eb;
        public static final int hms_abort = 0x7f1000f8;
        public static final int hms_abort_message = 0x7f1000f9;
        public static final int hms_bindfaildlg_message = 0x7f1000fa;
        public static final int hms_bindfaildlg_title = 0x7f1000fb;
        public static final int hms_cancel = 0x7f1000fc;
        public static final int hms_check_failure = 0x7f1000fd;
        public static final int hms_check_no_update = 0x7f1000fe;
        public static final int hms_checking = 0x7f1000ff;
        public static final int hms_confirm = 0x7f100100;
        public static final int hms_download_failure = 0x7f100101;
        public static final int hms_download_no_space = 0x7f100102;
        public static final int hms_download_retry = 0x7f100103;
        public static final int hms_downloading = 0x7f100104;
        public static final int hms_downloading_loading = 0x7f100105;
        public static final int hms_downloading_new = 0x7f100106;
        public static final int hms_gamebox_name = 0x7f100107;
        public static final int hms_install = 0x7f100108;
        public static final int hms_install_message = 0x7f100109;
        public static final int hms_push_channel = 0x7f10010a;
        public static final int hms_retry = 0x7f10010b;
        public static final int hms_update = 0x7f10010c;
        public static final int hms_update_message = 0x7f10010d;
        public static final int hms_update_message_new = 0x7f10010e;
        public static final int hms_update_title = 0x7f10010f;
        public static final int no_available_network_prompt_toast = 0x7f10014c;
        public static final int third_app_dl_cancel_download_prompt_ex = 0x7f1001bd;
        public static final int third_app_dl_install_failed = 0x7f1001be;
        public static final int third_app_dl_sure_cancel_download = 0x7f1001bf;
        public static final int upsdk_app_dl_installing = 0x7f1001cc;
        public static final int upsdk_app_download_info_new = 0x7f1001cd;
        public static final int upsdk_app_size = 0x7f1001ce;
        public static final int upsdk_app_version = 0x7f1001cf;
        public static final int upsdk_cancel = 0x7f1001d0;
        public static final int upsdk_checking_update_prompt = 0x7f1001d1;
        public static final int upsdk_choice_update = 0x7f1001d2;
        public static final int upsdk_detail = 0x7f1001d3;
        public static final int upsdk_install = 0x7f1001d4;
        public static final int upsdk_ota_app_name = 0x7f1001d5;
        public static final int upsdk_ota_cancel = 0x7f1001d6;
        public static final int upsdk_ota_force_cancel_new = 0x7f1001d7;
        public static final int upsdk_ota_notify_updatebtn = 0x7f1001d8;
        public static final int upsdk_ota_title = 0x7f1001d9;
        public static final int upsdk_update_check_no_new_version = 0x7f1001da;
        public static final int upsdk_updating = 0x7f1001db;
    }

    public static final class style {
        public static final int upsdkDlDialog = 0x7f11024c;
    }
}
