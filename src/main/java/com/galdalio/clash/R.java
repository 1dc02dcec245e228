package com.galdalio.clash;

public final class R {
  public static final class anim {
    private anim() {}

    public static int anim_popup_zoom_enter = 2130771980;

    public static int anim_popup_zoom_exit = 2130771981;

    public static int finish_enter_anim = 2130771999;

    public static int finish_exit_anim = 2130772000;

    public static int jump_enter_anim = 2130772002;

    public static int jump_exit_anim = 2130772003;
  }

  public static final class array {
    private array() {}

    public static int api_hosts = 2130903040;

    public static int rainbow_colors = 2130903041;
  }

  public static final class attr {
    private attr() {}

    public static int blockSize = 2130968719;

    public static int colorArray = 2130968866;

    public static int divider_color = 2130969019;

    public static int divider_padding = 2130969020;

    public static int divider_width = 2130969021;

    public static int endColor = 2130969052;

    public static int iconHeight = 2130969193;

    public static int iconMargin = 2130969194;

    public static int iconVisible = 2130969200;

    public static int iconWidth = 2130969201;

    public static int icon_gravity = 2130969202;

    public static int indicator_anim_duration = 2130969221;

    public static int indicator_anim_enable = 2130969222;

    public static int indicator_bounce_enable = 2130969223;

    public static int indicator_color = 2130969224;

    public static int indicator_corner_radius = 2130969225;

    public static int indicator_gravity = 2130969226;

    public static int indicator_height = 2130969227;

    public static int indicator_margin_bottom = 2130969228;

    public static int indicator_margin_left = 2130969229;

    public static int indicator_margin_right = 2130969230;

    public static int indicator_margin_top = 2130969231;

    public static int indicator_style = 2130969232;

    public static int indicator_width = 2130969233;

    public static int indicator_width_equal_title = 2130969234;

    public static int loadingText = 2130969382;

    public static int loadingTextAppearance = 2130969383;

    public static int max_fail_count = 2130969476;

    public static int mode = 2130969510;

    public static int mv_backgroundColor = 2130969558;

    public static int mv_cornerRadius = 2130969559;

    public static int mv_isRadiusHalfHeight = 2130969560;

    public static int mv_isWidthHeightEqual = 2130969561;

    public static int mv_strokeColor = 2130969562;

    public static int mv_strokeWidth = 2130969563;

    public static int orientation = 2130969586;

    public static int progressDrawable = 2130969639;

    public static int src = 2130969735;

    public static int startColor = 2130969739;

    public static int tab_padding = 2130969822;

    public static int tab_space_equal = 2130969823;

    public static int tab_width = 2130969824;

    public static int textAllCaps = 2130969830;

    public static int textBold = 2130969873;

    public static int textSelectColor = 2130969891;

    public static int textUnSelectColor = 2130969893;

    public static int thumbDrawable = 2130969901;

    public static int titlesize = 2130969943;

    public static int underline_color = 2130969990;

    public static int underline_gravity = 2130969991;

    public static int underline_height = 2130969992;
  }

  public static final class color {
    private color() {}

    public static int Gray80_25 = 2131099648;

    public static int background_but_yellow = 2131099678;

    public static int black = 2131099683;

    public static int black_0e1010 = 2131099684;

    public static int black_141b21 = 2131099685;

    public static int black_191d1f = 2131099686;

    public static int black_242426 = 2131099687;

    public static int black_262c46 = 2131099688;

    public static int black_4F4F4F = 2131099689;

    public static int blue_0055AA = 2131099690;

    public static int blue_0080FF = 2131099691;

    public static int blue_0136CB = 2131099692;

    public static int blue_1795E4 = 2131099693;

    public static int blue_4072FE = 2131099694;

    public static int blue_9AAAFE = 2131099695;

    public static int blue_9AB4FE = 2131099696;

    public static int blue_CCDAFF = 2131099697;

    public static int blue_bee3f7 = 2131099698;

    public static int bule_1F22B8 = 2131099709;

    public static int chaofei_logo_background = 2131099718;

    public static int circle = 2131099719;

    public static int click_bg = 2131099720;

    public static int colorTransparent = 2131099721;

    public static int color_clash = 2131099722;

    public static int color_splash_bg = 2131099723;

    public static int forget_pwd_text_color = 2131099781;

    public static int forget_pwd_text_color_80 = 2131099782;

    public static int grar_BDBDBD = 2131099783;

    public static int gray_828282 = 2131099784;

    public static int gray_BDBDBD = 2131099785;

    public static int gray_E6ECFF = 2131099786;

    public static int gray_EBF6F4 = 2131099787;

    public static int gray_ECECEC = 2131099788;

    public static int gray_FDFCFC = 2131099789;

    public static int gray_FEF6EC = 2131099790;

    public static int green = 2131099791;

    public static int grey_D1D1D6 = 2131099792;

    public static int ic_banner_background = 2131099795;

    public static int ic_launcher_background = 2131099796;

    public static int ic_logo_182225_background = 2131099797;

    public static int ic_logo_9583_background = 2131099798;

    public static int ic_logo_9972_background = 2131099799;

    public static int ic_taizi_logo_background = 2131099800;

    public static int ic_galdalio_logo_9972_background = 2131099801;

    public static int icon_blue = 2131099802;

    public static int logo_connect_immediately_background = 2131099803;

    public static int main_bg = 2131100239;

    public static int oneclickconnection_background = 2131100468;

    public static int orange = 2131100469;

    public static int orange_5A2B31 = 2131100470;

    public static int orange_B36C1B = 2131100471;

    public static int orange_B5C3F1 = 2131100472;

    public static int orange_E59E4D = 2131100473;

    public static int orange_EFE2D5 = 2131100474;

    public static int orange_FF8A04 = 2131100475;

    public static int orange_FF991A = 2131100476;

    public static int orange_FF9C00 = 2131100477;

    public static int orange_FFA433 = 2131100478;

    public static int orange_FFD29A = 2131100479;

    public static int orange_FFE8CC = 2131100480;

    public static int orange_FFF3E5 = 2131100481;

    public static int orange_fd9162 = 2131100482;

    public static int pink_acfun = 2131100489;

    public static int purple_200 = 2131100498;

    public static int purple_500 = 2131100499;

    public static int purple_700 = 2131100500;

    public static int rect = 2131100501;

    public static int red = 2131100502;

    public static int red_ec6a69 = 2131100503;

    public static int red_fd6488 = 2131100504;

    public static int teal_200 = 2131100592;

    public static int teal_700 = 2131100593;

    public static int text_yellow = 2131100594;

    public static int translate = 2131100597;

    public static int translucent_bg = 2131100598;

    public static int triangle = 2131100599;

    public static int warring = 2131100615;

    public static int wh_EAEAEA = 2131100616;

    public static int wh_F2F2F2 = 2131100617;

    public static int white = 2131100618;

    public static int white_30 = 2131100619;

    public static int white_50 = 2131100620;

    public static int white_60 = 2131100621;

    public static int white_70 = 2131100622;

    public static int xinguang_background = 2131100623;

    public static int yellow = 2131100624;
  }

  public static final class dimen {
    private dimen() {}

    public static int def_height = 2131165280;

    public static int dp_10 = 2131165331;

    public static int dp_15 = 2131165332;

    public static int dp_20 = 2131165333;

    public static int dp_4 = 2131165334;

    public static int dp_40 = 2131165335;

    public static int layout_login_cb_bottom_padding = 2131165349;

    public static int layout_login_cb_end_margin = 2131165350;

    public static int layout_login_cb_height = 2131165351;

    public static int layout_login_cb_width = 2131165352;

    public static int layout_login_et_end_margin = 2131165353;

    public static int layout_login_et_start_margin = 2131165354;

    public static int layout_login_et_textsize = 2131165355;

    public static int layout_login_et_top_margin = 2131165356;

    public static int layout_login_forget_tv_end_margin = 2131165357;

    public static int layout_login_forget_tv_textsize = 2131165358;

    public static int layout_login_forget_tv_top_margin = 2131165359;

    public static int layout_login_icon_height = 2131165360;

    public static int layout_login_icon_start_margin = 2131165361;

    public static int layout_login_icon_top_margin = 2131165362;

    public static int layout_login_icon_width = 2131165363;

    public static int layout_login_pwd_title_text_top_margin = 2131165364;

    public static int layout_login_pwd_title_textsize = 2131165365;

    public static int layout_login_tv_login_bottom_margin = 2131165366;

    public static int layout_login_tv_login_bottom_padding = 2131165367;

    public static int layout_login_tv_login_end_margin = 2131165368;

    public static int layout_login_tv_login_start_margin = 2131165369;

    public static int layout_login_tv_login_textsize = 2131165370;

    public static int layout_login_tv_login_top_padding = 2131165371;

    public static int layout_login_tv_register_start_margin = 2131165372;

    public static int layout_login_tv_register_textsize = 2131165373;

    public static int layout_login_tv_register_top_margin = 2131165374;

    public static int layout_login_username_input_err_tip_text_top_margin = 2131165375;

    public static int layout_login_username_input_err_tip_textsize = 2131165376;

    public static int layout_login_username_title_text_top_margin = 2131165377;

    public static int layout_login_username_title_textsize = 2131165378;

    public static int layout_login_welcome_text_top_margin = 2131165379;

    public static int layout_login_welcome_textsize = 2131165380;

    public static int layout_register_cb_bottom_padding = 2131165381;

    public static int layout_register_cb_end_margin = 2131165382;

    public static int layout_register_cb_height = 2131165383;

    public static int layout_register_cb_width = 2131165384;

    public static int layout_register_et_end_margin = 2131165385;

    public static int layout_register_et_start_margin = 2131165386;

    public static int layout_register_et_textsize = 2131165387;

    public static int layout_register_et_top_margin = 2131165388;

    public static int layout_register_icon_height = 2131165389;

    public static int layout_register_icon_start_margin = 2131165390;

    public static int layout_register_icon_top_margin = 2131165391;

    public static int layout_register_icon_width = 2131165392;

    public static int layout_register_pwd_title_text_top_margin = 2131165393;

    public static int layout_register_pwd_title_textsize = 2131165394;

    public static int layout_register_tv_login_bottom_margin = 2131165395;

    public static int layout_register_tv_login_end_margin = 2131165396;

    public static int layout_register_tv_login_start_margin = 2131165397;

    public static int layout_register_tv_login_textsize = 2131165398;

    public static int layout_register_username_input_err_tip_text_top_margin = 2131165399;

    public static int layout_register_username_input_err_tip_textsize = 2131165400;

    public static int layout_register_username_title_text_top_margin = 2131165401;

    public static int layout_register_username_title_textsize = 2131165402;

    public static int layout_register_welcome_text_top_margin = 2131165403;

    public static int layout_register_welcome_textsize = 2131165404;

    public static int sp_14 = 2131166080;
  }

  public static final class drawable {
    private drawable() {}

    public static int aa_dialog_bg = 2131230790;

    public static int accelerate_iv_selector = 2131230870;

    public static int accelerate_selector = 2131230871;

    public static int account = 2131230872;

    public static int action_login = 2131230873;

    public static int action_register = 2131230874;

    public static int activity_bg = 2131230875;

    public static int activity_bingding_bg = 2131230876;

    public static int activity_bt_shape = 2131230877;

    public static int activity_close_bg = 2131230878;

    public static int activity_close_change_bg = 2131230879;

    public static int activity_close_dialog_bg = 2131230880;

    public static int activity_jump_bg = 2131230881;

    public static int activity_receive_bg = 2131230882;

    public static int activity_rests = 2131230883;

    public static int activity_sure_dialog_bg = 2131230884;

    public static int ai_chat = 2131230885;

    public static int alipay = 2131230886;

    public static int alipay_check = 2131230887;

    public static int alipay_type_check_btn_bg_selector = 2131230888;

    public static int alipay_type_check_ui_btn_bg_selector = 2131230889;

    public static int am_bg_click_effect = 2131230890;

    public static int am_item_click_effect = 2131230891;

    public static int am_item_click_effect_item = 2131230892;

    public static int applicationmodel_bg = 2131230893;

    public static int arrow = 2131230894;

    public static int arrow_grid = 2131230895;

    public static int bg_signin = 2131230898;

    public static int bill = 2131230899;

    public static int binding_click_effect = 2131230900;

    public static int cancel_btn_bg_selector = 2131230911;

    public static int card = 2131230912;

    public static int cf_node_bg = 2131230913;

    public static int cf_node_click_bg = 2131230914;

    public static int change_start_page = 2131230915;

    public static int check_img_selector = 2131230916;

    public static int check_node_btn_bg_selector = 2131230917;

    public static int checkbox_checked = 2131230918;

    public static int checkbox_unchecked = 2131230919;

    public static int checked_selector = 2131230920;

    public static int cl_install_application_item_bg = 2131230921;

    public static int confirm_btn_bg_selector = 2131230941;

    public static int container_backgroud = 2131230942;

    public static int cur_price = 2131230943;

    public static int deepseek_orange = 2131230944;

    public static int delete_home_bg = 2131230945;

    public static int delete_user_bg = 2131230946;

    public static int dianka = 2131230952;

    public static int fail = 2131230953;

    public static int finish_btn_bg_selector = 2131230954;

    public static int finished_list = 2131230955;

    public static int flag_australia = 2131230956;

    public static int flag_canada = 2131230957;

    public static int flag_china = 2131230958;

    public static int flag_france = 2131230959;

    public static int flag_germany = 2131230960;

    public static int flag_india = 2131230961;

    public static int flag_japan = 2131230962;

    public static int flag_korea = 2131230963;

    public static int flag_russia = 2131230964;

    public static int flag_singapore = 2131230965;

    public static int flag_uk = 2131230966;

    public static int flag_usa = 2131230967;

    public static int fw_sms_bg = 2131230968;

    public static int hide = 2131230973;

    public static int hide_pwd_cb_selector = 2131230974;

    public static int home_activity = 2131230975;

    public static int home_activity_bg = 2131230976;

    public static int home_activity_icon = 2131230977;

    public static int home_activty_icon = 2131230978;

    public static int home_automatic_selection = 2131230979;

    public static int home_circle_connecting = 2131230980;

    public static int home_circle_select = 2131230981;

    public static int home_copy_icon = 2131230982;

    public static int home_custom_icon = 2131230983;

    public static int home_cz_bg = 2131230984;

    public static int home_fragment_link_success = 2131230985;

    public static int home_fragment_model_icon = 2131230986;

    public static int home_fragment_node_bg = 2131230987;

    public static int home_fragment_node_icon = 2131230988;

    public static int home_icon_user = 2131230989;

    public static int home_linea_bg = 2131230990;

    public static int home_link_bg = 2131230991;

    public static int home_loading_icon = 2131230992;

    public static int home_login_splash_bg = 2131230993;

    public static int home_marquee_bg = 2131230994;

    public static int home_mode_bg = 2131230995;

    public static int home_node_bg = 2131230996;

    public static int home_node_img_bg = 2131230997;

    public static int home_node_signal_icon = 2131230998;

    public static int home_node_signalend = 2131230999;

    public static int home_node_signaling = 2131231000;

    public static int home_node_wifi = 2131231001;

    public static int home_node_wifiend = 2131231002;

    public static int home_node_wifiing = 2131231003;

    public static int home_node_xinjiapo = 2131231004;

    public static int home_notice_icon = 2131231005;

    public static int home_notice_splash_bg = 2131231006;

    public static int home_pay_bg = 2131231007;

    public static int home_prevent_loss = 2131231008;

    public static int home_setting_cion = 2131231009;

    public static int home_share_icon = 2131231010;

    public static int home_time_bg = 2131231011;

    public static int home_to_right = 2131231012;

    public static int home_top_up_bg = 2131231013;

    public static int home_vip_icon = 2131231014;

    public static int homeact_linea_bg = 2131231015;

    public static int hongkong = 2131231016;

    public static int ic_application_language = 2131231017;

    public static int ic_back = 2131231019;

    public static int ic_back_re = 2131231020;

    public static int ic_back_write = 2131231021;

    public static int ic_c_activity = 2131231022;

    public static int ic_c_custom = 2131231023;

    public static int ic_c_messgae = 2131231024;

    public static int ic_c_pay = 2131231025;

    public static int ic_c_setting = 2131231026;

    public static int ic_check_white_48dp = 2131231033;

    public static int ic_checkbox_check = 2131231034;

    public static int ic_checkbox_nocheck = 2131231035;

    public static int ic_choose_none = 2131231036;

    public static int ic_clear_white_48dp = 2131231038;

    public static int ic_close_activity = 2131231040;

    public static int ic_closedialog = 2131231041;

    public static int ic_error_outline_white_48dp = 2131231042;

    public static int ic_exit = 2131231043;

    public static int ic_henan = 2131231044;

    public static int ic_home_activity = 2131231045;

    public static int ic_home_off = 2131231046;

    public static int ic_home_start = 2131231047;

    public static int ic_index_bg = 2131231048;

    public static int ic_info_outline_white_48dp = 2131231049;

    public static int ic_init = 2131231050;

    public static int ic_launcher_foreground = 2131231052;

    public static int ic_location = 2131231053;

    public static int ic_mode_back = 2131231057;

    public static int ic_mode_black = 2131231058;

    public static int ic_mode_write = 2131231059;

    public static int ic_radio_choose_line = 2131231064;

    public static int ic_refresh = 2131231065;

    public static int ic_s_account = 2131231066;

    public static int ic_s_arrow_right = 2131231067;

    public static int ic_s_back = 2131231068;

    public static int ic_s_band_email = 2131231069;

    public static int ic_s_band_phone = 2131231070;

    public static int ic_s_bank_card = 2131231071;

    public static int ic_s_copy = 2131231072;

    public static int ic_s_dianka = 2131231073;

    public static int ic_s_gif = 2131231074;

    public static int ic_s_global = 2131231075;

    public static int ic_s_gray_back = 2131231076;

    public static int ic_s_il = 2131231077;

    public static int ic_s_jdpay = 2131231078;

    public static int ic_s_kefu = 2131231079;

    public static int ic_s_location = 2131231080;

    public static int ic_s_menu = 2131231081;

    public static int ic_s_notice = 2131231082;

    public static int ic_s_notify_icon = 2131231083;

    public static int ic_s_proxy = 2131231084;

    public static int ic_s_question = 2131231085;

    public static int ic_s_select = 2131231086;

    public static int ic_s_setting = 2131231087;

    public static int ic_s_share = 2131231088;

    public static int ic_s_telegram = 2131231089;

    public static int ic_s_time = 2131231090;

    public static int ic_s_tixian = 2131231091;

    public static int ic_s_user = 2131231092;

    public static int ic_s_version = 2131231093;

    public static int ic_s_vip = 2131231094;

    public static int ic_s_yaoqing = 2131231095;

    public static int ic_setting_telegraph = 2131231097;

    public static int ic_sewy = 2131231098;

    public static int ic_share = 2131231099;

    public static int ic_sharing = 2131231100;

    public static int ic_sing = 2131231101;

    public static int ic_slinde_user = 2131231102;

    public static int ic_sub_application_proxy = 2131231103;

    public static int ic_upload_error_log = 2131231104;

    public static int ic_weixianzhong = 2131231105;

    public static int ic_wifi_generally = 2131231106;

    public static int ic_wifi_powerful = 2131231107;

    public static int ic_wifi_week = 2131231108;

    public static int ic_xianzhong = 2131231109;

    public static int ic_xianzhongjian = 2131231110;

    public static int ic_xibanya = 2131231111;

    public static int ic_yidali = 2131231112;

    public static int ic_yingmiao_nosee = 2131231113;

    public static int ic_yingmiao_see = 2131231114;

    public static int icon_pay = 2131231115;

    public static int img_click_effect = 2131231116;

    public static int index_bg = 2131231118;

    public static int item_click_effect = 2131231119;

    public static int japan = 2131231120;

    public static int language_bg = 2131231121;

    public static int loading = 2131231122;

    public static int loading_page = 2131231123;

    public static int login_btn_bg_selector = 2131231124;

    public static int login_et_bg_selector = 2131231125;

    public static int loginlayout_forget_text_color_selector = 2131231126;

    public static int loginlayout_register_text_color_selector = 2131231127;

    public static int loss_pre = 2131231128;

    public static int ly_pay_item_bg = 2131231129;

    public static int main_activity_tab_bg = 2131231141;

    public static int main_node_bg_spape = 2131231142;

    public static int main_recharge_bg_selector = 2131231143;

    public static int main_recharge_bg_spape = 2131231144;

    public static int menu_money = 2131231167;

    public static int menu_money_cur = 2131231168;

    public static int menu_speed = 2131231169;

    public static int menu_speed_cur = 2131231170;

    public static int menu_user = 2131231171;

    public static int menu_user_cur = 2131231172;

    public static int mine_frg_info_bg = 2131231173;

    public static int more = 2131231174;

    public static int node_choose = 2131231213;

    public static int node_choose_bg = 2131231214;

    public static int node_clrle = 2131231215;

    public static int node_list_item_bg_selector = 2131231216;

    public static int node_nochoose_bg = 2131231217;

    public static int notece_cancel_btn_bg_selector = 2131231218;

    public static int notice = 2131231219;

    public static int oc_activity = 2131231233;

    public static int oc_activity_add_group_bg = 2131231234;

    public static int oc_activity_item_bg = 2131231235;

    public static int oc_add_group = 2131231236;

    public static int oc_change_psw_bg = 2131231237;

    public static int oc_choose = 2131231238;

    public static int oc_choose_no_bg = 2131231239;

    public static int oc_dog_head = 2131231240;

    public static int oc_kf = 2131231241;

    public static int oc_language_bg = 2131231242;

    public static int oc_login_bg = 2131231243;

    public static int oc_login_hide = 2131231244;

    public static int oc_login_username_edit_bg = 2131231245;

    public static int oc_login_visible = 2131231246;

    public static int oc_main_binding_bg = 2131231247;

    public static int oc_ming_change_bg = 2131231248;

    public static int oc_my_account = 2131231249;

    public static int oc_no_choose = 2131231250;

    public static int oc_notice = 2131231251;

    public static int oc_pay_choose_bg = 2131231252;

    public static int oc_pay_item_bg = 2131231253;

    public static int oc_pdy = 2131231254;

    public static int oc_proxy_bg = 2131231255;

    public static int oc_proxy_choose_bg = 2131231256;

    public static int oc_proxy_switch_bg = 2131231257;

    public static int oc_recharge = 2131231258;

    public static int oc_setting = 2131231259;

    public static int oc_setting_bg = 2131231260;

    public static int oc_setting_lo_bg = 2131231261;

    public static int oc_share = 2131231262;

    public static int oc_singin = 2131231263;

    public static int oc_user_binding_bg = 2131231264;

    public static int oc_version_up_bg = 2131231265;

    public static int oc_xy = 2131231266;

    public static int pay_btn_bg_selector = 2131231267;

    public static int pay_click_bg_green_selector = 2131231272;

    public static int pay_click_bg_selector = 2131231273;

    public static int pay_dialog_bg = 2131231274;

    public static int pay_heands_bg = 2131231275;

    public static int pay_sure_click_effect = 2131231276;

    public static int pay_title_bg = 2131231277;

    public static int payment_options_bg = 2131231278;

    public static int po_seekbar = 2131231279;

    public static int po_seekbar1 = 2131231280;

    public static int press_effect = 2131231281;

    public static int press_effect_back = 2131231282;

    public static int price = 2131231283;

    public static int progressbar_bg = 2131231284;

    public static int quit = 2131231285;

    public static int recharge_amountper_text_bg_selector = 2131231286;

    public static int recharge_amountper_text_color_selector = 2131231287;

    public static int recharge_freedays_text_color_selector = 2131231288;

    public static int recharge_freedays_tv_bg_selector = 2131231289;

    public static int recharge_list_item_bg_selector = 2131231290;

    public static int recharge_user_info_bg = 2131231291;

    public static int register_login_bg = 2131231292;

    public static int registerlayout_login_text_color_selector = 2131231293;

    public static int reminder_bg = 2131231294;

    public static int right = 2131231295;

    public static int seekbar_background = 2131231296;

    public static int service = 2131231297;

    public static int setting = 2131231298;

    public static int setting_bg = 2131231299;

    public static int setting_bg_shape = 2131231300;

    public static int setting_bg_shape_selected = 2131231301;

    public static int setting_fire_line = 2131231302;

    public static int setting_head_bg = 2131231303;

    public static int setting_line_bg = 2131231304;

    public static int setting_model_bg = 2131231305;

    public static int setting_model_change_bg = 2131231306;

    public static int setting_model_change_choose_bg = 2131231307;

    public static int setting_notice_bg = 2131231308;

    public static int setting_pay_things = 2131231309;

    public static int setting_sing_in_bg = 2131231310;

    public static int settinga_bg_shape = 2131231311;

    public static int settingpage_click_effect = 2131231312;

    public static int settingpage_click_effect_item = 2131231313;

    public static int shadow = 2131231314;

    public static int shape_dotted_line = 2131231315;

    public static int shape_notice_background = 2131231316;

    public static int shape_round_white = 2131231317;

    public static int share = 2131231318;

    public static int share_bg_selector = 2131231319;

    public static int share_title_bg = 2131231320;

    public static int show_loading_bg = 2131231321;

    public static int slide = 2131231322;

    public static int smart = 2131231323;

    public static int spinner200px200px = 2131231324;

    public static int splash_background = 2131231325;

    public static int splash_bg = 2131231326;

    public static int straight = 2131231327;

    public static int suc = 2131231500;

    public static int switch_bg_off = 2131231501;

    public static int switch_bg_on = 2131231502;

    public static int switch_bg_selector = 2131231503;

    public static int switch_thumb_off = 2131231504;

    public static int switch_thumb_on = 2131231505;

    public static int switch_thumb_selector = 2131231506;

    public static int telegram = 2131231507;

    public static int thumb = 2131231509;

    public static int time = 2131231510;

    public static int toast_bg_fai = 2131231511;

    public static int toast_bg_suc = 2131231512;

    public static int toast_frame = 2131231513;

    public static int transparent_bg = 2131231516;

    public static int user = 2131231517;

    public static int user_img = 2131231518;

    public static int user_pwd = 2131231519;

    public static int user_q_a = 2131231520;

    public static int verification_view_bg = 2131231521;

    public static int version = 2131231522;

    public static int vip_click_bg = 2131231523;

    public static int vip_recharge = 2131231524;

    public static int vip_recharge_list_item_bg_selector = 2131231525;

    public static int visibility = 2131231526;

    public static int wechat = 2131231527;

    public static int wechat_check = 2131231528;

    public static int welcom_xingguang = 2131231529;

    public static int wrong = 2131231530;

    public static int wxpay = 2131231531;

    public static int wxpay_type_check_btn_bg_selector = 2131231532;

    public static int wxpay_type_check_ui_btn_bg_selector = 2131231533;

    public static int xg_activity = 2131231534;

    public static int xg_binding = 2131231535;

    public static int xg_clicle_bg = 2131231536;

    public static int xg_exit_icon = 2131231537;

    public static int xg_home_notice_icon = 2131231538;

    public static int xg_model_select = 2131231539;

    public static int xg_notice_title = 2131231540;

    public static int xg_pay_item_bg = 2131231541;

    public static int xg_recharge_membership = 2131231542;

    public static int xg_to_right = 2131231543;

    public static int xg_usertcenter_time_bg = 2131231544;

    public static int xingguang_activity_bg = 2131231545;

    public static int xingguang_login_bg = 2131231546;

    public static int xingguang_sing = 2131231547;

    public static int xingguang_welcom_register = 2131231548;
  }

  public static final class id {
    private id() {}

    public static int AIImg = 2131361792;

    public static int AppInfoCheckBox = 2131361794;

    public static int BLOCK = 2131361795;

    public static int BOTH = 2131361796;

    public static int BOTTOM = 2131361797;

    public static int BaseQuickAdapter_databinding_support = 2131361800;

    public static int BaseQuickAdapter_dragging_support = 2131361801;

    public static int BaseQuickAdapter_swiping_support = 2131361802;

    public static int BaseQuickAdapter_viewholder_support = 2131361803;

    public static int ClTime = 2131361805;

    public static int Home_banner = 2131361807;

    public static int IVClose = 2131361808;

    public static int IvAppInfoIcon = 2131361809;

    public static int KJPay = 2131361810;

    public static int LEFT = 2131361811;

    public static int LLAll = 2131361812;

    public static int LLChoose = 2131361813;

    public static int LLNoChoose = 2131361814;

    public static int LanguageTxt = 2131361815;

    public static int NONE = 2131361817;

    public static int NORMAL = 2131361818;

    public static int RIGHT = 2131361820;

    public static int RvLanguage = 2131361821;

    public static int SELECT = 2131361822;

    public static int SignInAccount = 2131361828;

    public static int TOP = 2131361829;

    public static int TRIANGLE = 2131361832;

    public static int TVAllApp = 2131361833;

    public static int TVAppInfoTxt = 2131361834;

    public static int TVChoose = 2131361835;

    public static int TVNoChoose = 2131361836;

    public static int UserIcon = 2131361837;

    public static int abRecharge = 2131361838;

    public static int act_dia_title = 2131361875;

    public static int aiBack = 2131361904;

    public static int aiGlobalMode = 2131361905;

    public static int aiIntelligentModeSelect = 2131361906;

    public static int aivClose = 2131361907;

    public static int aivExit = 2131361908;

    public static int appCompatImageView = 2131361923;

    public static int appCompatImageView2 = 2131361924;

    public static int avActivity = 2131361933;

    public static int avActivityBack = 2131361934;

    public static int avModelBack = 2131361935;

    public static int avModelIcon = 2131361936;

    public static int avNodeIcon = 2131361937;

    public static int avRechargeMembership = 2131361938;

    public static int avRechargeMembershipBack = 2131361939;

    public static int btn_band = 2131361969;

    public static int but_cancel = 2131361970;

    public static int but_register = 2131361971;

    public static int but_skip = 2131361972;

    public static int but_try = 2131361973;

    public static int cardIntelligentModeSelect = 2131361985;

    public static int cb_new_password_hide = 2131361994;

    public static int cb_new_password_hide_Agin = 2131361995;

    public static int cb_original_password_hide = 2131361996;

    public static int cb_password_check_hide = 2131361997;

    public static int cb_password_hide = 2131361998;

    public static int cb_password_hide_check = 2131361999;

    public static int cb_remember_password = 2131362000;

    public static int cb_user_agreement = 2131362001;

    public static int clAccessControlApplication = 2131362017;

    public static int clActivity = 2131362018;

    public static int clApplicationMode = 2131362019;

    public static int clBinding = 2131362020;

    public static int clBox = 2131362021;

    public static int clChangePsw = 2131362022;

    public static int clCustomService = 2131362023;

    public static int clDeleteUser = 2131362024;

    public static int clExit = 2131362025;

    public static int clGlobalMode = 2131362026;

    public static int clHomeBinding = 2131362027;

    public static int clImageBox = 2131362028;

    public static int clInitializationRepair = 2131362029;

    public static int clLanguageSwitching = 2131362030;

    public static int clLayout = 2131362031;

    public static int clLine = 2131362032;

    public static int clLink = 2131362033;

    public static int clLogin = 2131362034;

    public static int clMarquee = 2131362035;

    public static int clModel = 2131362036;

    public static int clNodes = 2131362037;

    public static int clNotice = 2131362038;

    public static int clPasswordCheck = 2131362039;

    public static int clPreventLoss = 2131362040;

    public static int clPrivacyPolicy = 2131362041;

    public static int clProxy = 2131362042;

    public static int clPswWord = 2131362043;

    public static int clRandomlySend = 2131362044;

    public static int clRechargeMembership = 2131362045;

    public static int clSMStv = 2131362046;

    public static int clServiceTerms = 2131362047;

    public static int clSetting = 2131362048;

    public static int clShare = 2131362049;

    public static int clSignIn = 2131362050;

    public static int clSms = 2131362051;

    public static int clSwitching = 2131362052;

    public static int clTXT = 2131362053;

    public static int clTitle = 2131362054;

    public static int clUserCenter = 2131362055;

    public static int clUserName = 2131362056;

    public static int clwe = 2131362063;

    public static int container = 2131362073;

    public static int csWebView = 2131362085;

    public static int cyn = 2131362092;

    public static int determine = 2131362119;

    public static int domain_item_checked = 2131362128;

    public static int domain_list_item_tv_address_name = 2131362129;

    public static int domain_selected_tv = 2131362130;

    public static int domian_list = 2131362131;

    public static int down_pb_ll = 2131362134;

    public static int drawer = 2131362143;

    public static int etPassword = 2131362162;

    public static int etUserAccount = 2131362163;

    public static int et_new_password = 2131362171;

    public static int et_new_passwordAgin = 2131362172;

    public static int et_original_password = 2131362173;

    public static int et_password = 2131362174;

    public static int et_password_check = 2131362175;

    public static int et_phone_number = 2131362176;

    public static int et_sms_code = 2131362180;

    public static int et_username = 2131362182;

    public static int fl_container = 2131362203;

    public static int guideline1 = 2131362228;

    public static int horizontal = 2131362239;

    public static int icActivityClose = 2131362242;

    public static int indication = 2131362253;

    public static int itemRv = 2131362261;

    public static int ivActivity = 2131362263;

    public static int ivActivityBack = 2131362264;

    public static int ivActivityImg = 2131362265;

    public static int ivBack = 2131362266;

    public static int ivCustomService = 2131362267;

    public static int ivCustomServiceBack = 2131362268;

    public static int ivNotice = 2131362269;

    public static int ivNoticeBack = 2131362270;

    public static int ivNoticeIcon = 2131362271;

    public static int ivPreventLoss = 2131362272;

    public static int ivPreventLossBack = 2131362273;

    public static int ivQPWechatPay = 2131362274;

    public static int ivQuickPayment = 2131362275;

    public static int ivSetting = 2131362276;

    public static int ivSettingBack = 2131362277;

    public static int ivShare = 2131362278;

    public static int ivShareBack = 2131362279;

    public static int ivSignIn = 2131362280;

    public static int ivSignInBack = 2131362281;

    public static int ivSinal = 2131362282;

    public static int ivWifi = 2131362283;

    public static int iv_accelerate = 2131362284;

    public static int iv_back = 2131362285;

    public static int iv_gif = 2131362286;

    public static int iv_login = 2131362287;

    public static int iv_logo = 2131362288;

    public static int iv_more = 2131362289;

    public static int iv_register = 2131362290;

    public static int iv_slider = 2131362291;

    public static int iv_webview_back = 2131362292;

    public static int line = 2131362302;

    public static int lineMarquee = 2131362305;

    public static int linearLayout = 2131362307;

    public static int linearLayout2 = 2131362308;

    public static int llAccessControlApplication = 2131362312;

    public static int llApplicationMode = 2131362313;

    public static int llBottom = 2131362314;

    public static int llGlobalMode = 2131362315;

    public static int llLink = 2131362316;

    public static int llLoading = 2131362317;

    public static int llNewPassword = 2131362318;

    public static int llNewPasswordAgen = 2131362319;

    public static int llOldPassword = 2131362320;

    public static int llPassword = 2131362321;

    public static int llPhoneNumber = 2131362322;

    public static int llQuickPayment = 2131362323;

    public static int llSmS = 2131362324;

    public static int llSmsCode = 2131362325;

    public static int llUserAccount = 2131362326;

    public static int llUserName = 2131362327;

    public static int llYZ = 2131362328;

    public static int ll_action = 2131362329;

    public static int ll_band_email = 2131362330;

    public static int ll_band_phone = 2131362331;

    public static int ll_slider = 2131362332;

    public static int loadingIcon = 2131362338;

    public static int loginTips = 2131362342;

    public static int main = 2131362346;

    public static int mode_bar = 2131362394;

    public static int mode_nonbar = 2131362395;

    public static int mrb_node_checked = 2131362404;

    public static int nf_logcat_status = 2131362444;

    public static int node_list_item_iv_country = 2131362449;

    public static int node_list_item_tv_node_name = 2131362450;

    public static int node_location = 2131362451;

    public static int node_user_traffic = 2131362452;

    public static int noticeTitle = 2131362456;

    public static int pb = 2131362492;

    public static int pb_down = 2131362493;

    public static int pb_web = 2131362494;

    public static int pg = 2131362497;

    public static int promptTV = 2131362513;

    public static int rg_pay_type = 2131362521;

    public static int rlMain = 2131362526;

    public static int rl_action_login = 2131362527;

    public static int rl_action_register = 2131362528;

    public static int rl_item_layout = 2131362529;

    public static int rl_node_list_item = 2131362530;

    public static int rl_pb = 2131362531;

    public static int rl_recharge_item = 2131362532;

    public static int rl_title_bar = 2131362533;

    public static int root_view = 2131362535;

    public static int rvPay = 2131362540;

    public static int rvRechargeList = 2131362541;

    public static int rv_expenses_record = 2131362542;

    public static int rv_node_list = 2131362543;

    public static int send_sms_tv = 2131362574;

    public static int shapeLoadingView = 2131362575;

    public static int swipeLayout = 2131362627;

    public static int tbApplicationMode = 2131362642;

    public static int textView = 2131362652;

    public static int textView2 = 2131362653;

    public static int textView3 = 2131362654;

    public static int toast_icon = 2131362683;

    public static int toast_root = 2131362684;

    public static int toast_text = 2131362685;

    public static int tvActivity = 2131362702;

    public static int tvActivityTimer = 2131362703;

    public static int tvActivityTitle = 2131362704;

    public static int tvAnd = 2131362705;

    public static int tvBinding = 2131362706;

    public static int tvChangePsw = 2131362707;

    public static int tvCountStr = 2131362708;

    public static int tvCustomService = 2131362709;

    public static int tvDayAverage = 2131362710;

    public static int tvDayTxt = 2131362711;

    public static int tvDelete = 2131362712;

    public static int tvDeleteLink = 2131362713;

    public static int tvDeleteStr = 2131362714;

    public static int tvDeleteUser = 2131362715;

    public static int tvDiscount = 2131362716;

    public static int tvEndtime = 2131362717;

    public static int tvEndtimeStr = 2131362718;

    public static int tvExit = 2131362719;

    public static int tvFirstEntry = 2131362720;

    public static int tvInitializationRepair = 2131362721;

    public static int tvIsVip = 2131362722;

    public static int tvLanguageSwitching = 2131362723;

    public static int tvLinkTxt = 2131362724;

    public static int tvLoading = 2131362725;

    public static int tvMarqueeTxt = 2131362726;

    public static int tvModel = 2131362727;

    public static int tvNotice = 2131362728;

    public static int tvPay = 2131362729;

    public static int tvPreventLoss = 2131362730;

    public static int tvPrivacyPolicy = 2131362731;

    public static int tvProA = 2131362732;

    public static int tvProj = 2131362733;

    public static int tvRandomlySend = 2131362734;

    public static int tvReceive = 2131362735;

    public static int tvRechargeMembership = 2131362736;

    public static int tvRechargeRecord = 2131362737;

    public static int tvRegister = 2131362738;

    public static int tvServiceTerms = 2131362739;

    public static int tvShare = 2131362740;

    public static int tvShowContent = 2131362741;

    public static int tvShowTips = 2131362742;

    public static int tvSure = 2131362743;

    public static int tvSwitching = 2131362744;

    public static int tvText = 2131362745;

    public static int tvTips = 2131362746;

    public static int tvUpTop = 2131362747;

    public static int tvVersion = 2131362748;

    public static int tvYHYy = 2131362749;

    public static int tvYY = 2131362750;

    public static int tvYszc = 2131362751;

    public static int tv_account = 2131362752;

    public static int tv_act_com = 2131362753;

    public static int tv_act_gift = 2131362754;

    public static int tv_act_info = 2131362755;

    public static int tv_act_title = 2131362756;

    public static int tv_act_tz = 2131362757;

    public static int tv_actually_paid = 2131362758;

    public static int tv_cancel = 2131362759;

    public static int tv_change = 2131362760;

    public static int tv_change_password = 2131362761;

    public static int tv_content = 2131362762;

    public static int tv_dialog_msg = 2131362763;

    public static int tv_down = 2131362764;

    public static int tv_empty = 2131362765;

    public static int tv_expire_date = 2131362766;

    public static int tv_expire_dateStr = 2131362767;

    public static int tv_forget_pwd = 2131362768;

    public static int tv_hongmeng_tip = 2131362769;

    public static int tv_kefu = 2131362770;

    public static int tv_login = 2131362771;

    public static int tv_more = 2131362772;

    public static int tv_new_password = 2131362773;

    public static int tv_new_password_error = 2131362774;

    public static int tv_notice_content = 2131362775;

    public static int tv_notice_url = 2131362776;

    public static int tv_order_num = 2131362777;

    public static int tv_order_time = 2131362778;

    public static int tv_order_title = 2131362779;

    public static int tv_original_password = 2131362780;

    public static int tv_original_password_error = 2131362781;

    public static int tv_password = 2131362782;

    public static int tv_password_check = 2131362783;

    public static int tv_password_error = 2131362784;

    public static int tv_pay_cancle = 2131362785;

    public static int tv_pay_finish = 2131362786;

    public static int tv_pay_type = 2131362787;

    public static int tv_ping_time = 2131362788;

    public static int tv_register = 2131362790;

    public static int tv_save = 2131362791;

    public static int tv_share_btn = 2131362792;

    public static int tv_share_conetent = 2131362793;

    public static int tv_share_title = 2131362794;

    public static int tv_share_url = 2131362795;

    public static int tv_sms = 2131362796;

    public static int tv_sms_code = 2131362797;

    public static int tv_sure = 2131362798;

    public static int tv_title = 2131362799;

    public static int tv_username = 2131362800;

    public static int tv_username_error = 2131362801;

    public static int tv_vip_validity_time = 2131362802;

    public static int tv_welcome_back = 2131362803;

    public static int vLineActivity = 2131362810;

    public static int vLineCustomService = 2131362811;

    public static int vLineNotice = 2131362812;

    public static int vLinePreventLoss = 2131362813;

    public static int vLineShare = 2131362814;

    public static int vLineSigIn = 2131362815;

    public static int vertical = 2131362816;

    public static int viewLIne = 2131362818;

    public static int viewLine = 2131362819;

    public static int webView = 2131362829;

    public static int wv_pb = 2131362846;
  }

  public static final class integer {
    private integer() {}

    public static int release_code = 2131427395;
  }

  public static final class layout {
    private layout() {}

    public static int act_dialog_layout = 2131558428;

    public static int activity_agreement_and_privacy = 2131558429;

    public static int activity_band_phone = 2131558430;

    public static int activity_base = 2131558431;

    public static int activity_base_nottitle = 2131558432;

    public static int activity_change_node = 2131558433;

    public static int activity_change_pwd = 2131558434;

    public static int activity_dialog_view_layout = 2131558435;

    public static int activity_expenses_record = 2131558436;

    public static int activity_forget_pwd = 2131558437;

    public static int activity_register = 2131558438;

    public static int activity_setting = 2131558439;

    public static int applicationmode_popwindow_item = 2131558440;

    public static int backup_payment_dialog = 2131558441;

    public static int bind_account_dialog_layout = 2131558442;

    public static int connection_mode_layout = 2131558446;

    public static int customer_service_webview_layout = 2131558448;

    public static int dialog_app_restart_choose = 2131558464;

    public static int dialog_app_version_layout = 2131558465;

    public static int dialog_band_choose = 2131558466;

    public static int dialog_domain_choose = 2131558467;

    public static int dialog_notice_layout = 2131558468;

    public static int dialog_shape_loading_view = 2131558469;

    public static int dialog_shape_loading_view1 = 2131558470;

    public static int dialog_sure_false = 2131558471;

    public static int domain_list_item_layout = 2131558472;

    public static int expenses_record_item_layout = 2131558473;

    public static int expired_recharge__layout = 2131558474;

    public static int first_entry_layout = 2131558475;

    public static int fragment_accelerate = 2131558476;

    public static int fragment_base = 2131558477;

    public static int get_activity_item_layout = 2131558478;

    public static int home_activity_dialog_view_layout = 2131558479;

    public static int install_application_item_layout = 2131558482;

    public static int language_item_layout = 2131558483;

    public static int language_switching_layout = 2131558484;

    public static int layout_activity_activity = 2131558485;

    public static int layout_activity_login = 2131558486;

    public static int layout_activity_losspre = 2131558487;

    public static int layout_activity_share = 2131558488;

    public static int layout_splash_activity = 2131558489;

    public static int member_recharge_layout = 2131558518;

    public static int new_main_activity = 2131558551;

    public static int node_list_item_layout = 2131558552;

    public static int pay_confirm_layout = 2131558559;

    public static int pay_model_item_item_layout = 2131558560;

    public static int pay_model_item_layout = 2131558561;

    public static int pay_sure_dialog_layout = 2131558562;

    public static int payconfirm1_dialog_layout = 2131558564;

    public static int splash_dialog_layout = 2131558568;

    public static int toast_layout = 2131558616;

    public static int user_logout_layout = 2131558617;

    public static int vip_recharge_list_item_layout = 2131558618;

    public static int web_normal_layout = 2131558620;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int action_login = 2131755008;

    public static int action_register = 2131755009;

    public static int chaofei_logo = 2131755010;

    public static int chaofei_logo_foreground = 2131755011;

    public static int chaofei_logo_round = 2131755012;

    public static int check_img = 2131755013;

    public static int check_img_select = 2131755014;

    public static int flag_japan = 2131755015;

    public static int home_bg = 2131755016;

    public static int home_rechre = 2131755017;

    public static int home_user_center = 2131755018;

    public static int ic_binding_email = 2131755019;

    public static int ic_binding_phone = 2131755020;

    public static int ic_customer_service = 2131755022;

    public static int ic_home_activity = 2131755023;

    public static int ic_home_notice = 2131755024;

    public static int ic_home_ym_select = 2131755025;

    public static int ic_launcher = 2131755026;

    public static int ic_launcher_round = 2131755027;

    public static int ic_linek = 2131755028;

    public static int ic_logo_182225 = 2131755029;

    public static int ic_logo_182225_foreground = 2131755030;

    public static int ic_logo_182225_round = 2131755031;

    public static int ic_logo_9583 = 2131755032;

    public static int ic_logo_9583_foreground = 2131755033;

    public static int ic_logo_9583_round = 2131755034;

    public static int ic_logo_9972 = 2131755035;

    public static int ic_logo_9972_foreground = 2131755036;

    public static int ic_logo_9972_round = 2131755037;

    public static int ic_setting_change_psw = 2131755038;

    public static int ic_setting_custom = 2131755039;

    public static int ic_setting_delete = 2131755040;

    public static int ic_setting_exit = 2131755041;

    public static int ic_setting_fds = 2131755042;

    public static int ic_setting_fwtk = 2131755043;

    public static int ic_setting_notice = 2131755044;

    public static int ic_setting_share = 2131755045;

    public static int ic_setting_top_up = 2131755046;

    public static int ic_setting_ym = 2131755047;

    public static int ic_setting_yszc = 2131755048;

    public static int ic_taizi_logo = 2131755049;

    public static int ic_taizi_logo_foreground = 2131755050;

    public static int ic_taizi_logo_round = 2131755051;

    public static int ic_upload_error_log = 2131755052;

    public static int ic_galdalio_logo_9972 = 2131755053;

    public static int ic_galdalio_logo_9972_foreground = 2131755054;

    public static int ic_galdalio_logo_9972_round = 2131755055;

    public static int img = 2131755056;

    public static int logo = 2131755057;

    public static int logo_connect_immediately = 2131755058;

    public static int logo_connect_immediately_foreground = 2131755059;

    public static int logo_connect_immediately_round = 2131755060;

    public static int mashanglian = 2131755061;

    public static int msl = 2131755062;

    public static int node_tips_top = 2131755063;

    public static int note_check_img = 2131755064;

    public static int note_check_img_select = 2131755065;

    public static int oc_home_off = 2131755066;

    public static int oc_home_staff = 2131755067;

    public static int oc_index_bg = 2131755068;

    public static int oc_rectangle_dog = 2131755069;

    public static int oc_start = 2131755070;

    public static int oneclickconnection = 2131755071;

    public static int oneclickconnection_foreground = 2131755072;

    public static int oneclickconnection_round = 2131755073;

    public static int splashbg = 2131755074;

    public static int user_img = 2131755075;

    public static int visible = 2131755076;

    public static int welcom_xingguang = 2131755077;

    public static int xg_home_start = 2131755078;

    public static int xg_home_startend = 2131755079;

    public static int xg_home_starting = 2131755080;

    public static int xg_notice_icon = 2131755081;

    public static int xingguang_nitice_bg = 2131755082;

    public static int xinguang = 2131755083;

    public static int xinguang_foreground = 2131755084;

    public static int xinguang_round = 2131755085;

    public static int yunti_logo = 2131755086;
  }

  public static final class string {
    private string() {}

    public static int AAEr = 2131886080;

    public static int AIRoute = 2131886081;

    public static int AbnormalPasswordModification = 2131886082;

    public static int AbnormalPointCard = 2131886083;

    public static int AbnormalQRCode = 2131886084;

    public static int AccelerateSuccess = 2131886085;

    public static int AccessControlApplication = 2131886086;

    public static int AccountExpired = 2131886087;

    public static int ActivateVIP = 2131886088;

    public static int ActivityContent = 2131886089;

    public static int ActivityContentStr = 2131886090;

    public static int ActivityInfo = 2131886091;

    public static int AgreeAgreement = 2131886092;

    public static int AgreeAgreement2 = 2131886093;

    public static int AgreeAgreementStr = 2131886094;

    public static int AlipayDataError = 2131886095;

    public static int AlipayNotInstalled = 2131886096;

    public static int AlreadyKnown = 2131886097;

    public static int And = 2131886098;

    public static int ApplicationMode = 2131886099;

    public static int AutomaticSelection = 2131886100;

    public static int BindAccount = 2131886101;

    public static int BindingMethod = 2131886102;

    public static int BingIngFail = 2131886103;

    public static int BingIngSuccess = 2131886104;

    public static int CYNy = 2131886105;

    public static int CZHY = 2131886106;

    public static int ChangeAccount = 2131886107;

    public static int ChangePswTips = 2131886108;

    public static int CheckFailed = 2131886109;

    public static int CheckLoginFailure = 2131886110;

    public static int ChooseBindingMethod = 2131886111;

    public static int ChoosePayment = 2131886112;

    public static int ClientDownload = 2131886113;

    public static int CloseConnection = 2131886114;

    public static int ConfigurePermissions = 2131886115;

    public static int ConnectImmediately = 2131886116;

    public static int ConnectingInProgress = 2131886117;

    public static int ConnectionMode = 2131886118;

    public static int Consistentdevice = 2131886119;

    public static int CopyToClipboard = 2131886120;

    public static int CurrentRoute = 2131886121;

    public static int DataError = 2131886122;

    public static int DataPayNumber = 2131886123;

    public static int DayVip = 2131886124;

    public static int DeviceBinding = 2131886125;

    public static int DeviceLanguage = 2131886126;

    public static int DirectConnection = 2131886127;

    public static int Disconnecting = 2131886128;

    public static int Discount = 2131886129;

    public static int FailedPaymentQRCode = 2131886130;

    public static int FailedRechargeList = 2131886131;

    public static int FailedSharedInformation = 2131886132;

    public static int FailedSharedInformationStr = 2131886133;

    public static int FixTimeout = 2131886134;

    public static int ForgetPhoneOrEmail = 2131886135;

    public static int ForgetSMSCode = 2131886136;

    public static int ForgetStips = 2131886137;

    public static int ForgetpswAgein = 2131886138;

    public static int FrontPage = 2131886139;

    public static int GORecharge = 2131886140;

    public static int GeneratingOrder = 2131886141;

    public static int GetRewards = 2131886142;

    public static int GetSmsFail = 2131886143;

    public static int GettingSharedInformation = 2131886144;

    public static int Gift = 2131886145;

    public static int GiveawayDay = 2131886146;

    public static int GlobalMode = 2131886147;

    public static int GlobalModeStr = 2131886148;

    public static int HYDq = 2131886149;

    public static int IncorrectPassword = 2131886150;

    public static int InitializationRepair = 2131886151;

    public static int InitializationRepairStr = 2131886152;

    public static int Initializing = 2131886153;

    public static int InputUserNewPswCheck = 2131886154;

    public static int InputUserPsw = 2131886155;

    public static int InputUserPswCheck = 2131886156;

    public static int InsufficientPoints = 2131886157;

    public static int IntelligentMode = 2131886158;

    public static int IntelligentModeSelect = 2131886159;

    public static int IntelligentStr = 2131886160;

    public static int IsCompletePayment = 2131886161;

    public static int JuMaoStrring = 2131886162;

    public static int JumpLink = 2131886163;

    public static int JumpTo = 2131886164;

    public static int LanguageChinese = 2131886165;

    public static int LanguageStr = 2131886166;

    public static int LanguageSwitching = 2131886167;

    public static int LanguageSwitchingStr = 2131886168;

    public static int LatestAnnouncement = 2131886169;

    public static int LeadMembers = 2131886170;

    public static int LineSwitching = 2131886171;

    public static int LoadingProgress = 2131886172;

    public static int LogOutStr = 2131886173;

    public static int LogUploadedFiler = 2131886174;

    public static int LogUploadedSuccessfully = 2131886175;

    public static int LoggingIn = 2131886176;

    public static int LoginException = 2131886177;

    public static int LoginFailed = 2131886178;

    public static int LoginOut = 2131886179;

    public static int LoginTips2 = 2131886180;

    public static int LoginWelcome = 2131886181;

    public static int MembershipExpiration = 2131886182;

    public static int MembershipValidityPeriod = 2131886183;

    public static int MessageCenter = 2131886184;

    public static int ModificationFailed = 2131886185;

    public static int ModifiedSuccessfully = 2131886186;

    public static int MoreWonderful = 2131886187;

    public static int MultiTerminal = 2131886188;

    public static int NewVersion = 2131886189;

    public static int NoErrorLogs = 2131886190;

    public static int NoPaymentReceipt = 2131886191;

    public static int NodeAcquisitionFailed = 2131886192;

    public static int NotReceivedYet = 2131886193;

    public static int NowModelStr = 2131886194;

    public static int NowNodes = 2131886195;

    public static int ObtainVerificationCode = 2131886196;

    public static int ObtainingVerificationCode = 2131886197;

    public static int OnlineCustomerService = 2131886198;

    public static int OpenConnection = 2131886199;

    public static int OrderDate = 2131886200;

    public static int OrderGenerationFailed = 2131886201;

    public static int OrderNumber = 2131886202;

    public static int PasswordChangedSuccessfully = 2131886203;

    public static int PasswordLength = 2131886204;

    public static int PasswordModificationFailed = 2131886205;

    public static int PasswordRetrievalFailed = 2131886206;

    public static int PasswordSame = 2131886207;

    public static int PayCardException = 2131886208;

    public static int PayError = 2131886209;

    public static int PayNow = 2131886210;

    public static int PaySuccessful = 2131886211;

    public static int PaymentCancellation = 2131886212;

    public static int PaymentCancelled = 2131886213;

    public static int PaymentCompleted = 2131886214;

    public static int PaymentIn = 2131886215;

    public static int PaymentMethods = 2131886216;

    public static int PaymentResultsStr = 2131886217;

    public static int Paytem = 2131886218;

    public static int PleaseChoosePackage = 2131886219;

    public static int PleaseEnter = 2131886220;

    public static int PointCardFailed = 2131886221;

    public static int PointCardSuccessful = 2131886222;

    public static int PopularApplications = 2131886223;

    public static int PopularApplicationsStr = 2131886224;

    public static int PreventLoss = 2131886225;

    public static int PreventLossTxt = 2131886226;

    public static int PrivacyOfPolicy = 2131886227;

    public static int PrivacyPolicy = 2131886228;

    public static int PrivacyPolicyEd = 2131886229;

    public static int QueryFailed = 2131886230;

    public static int QueryingPaymentResult = 2131886231;

    public static int QueryingPaymentResults = 2131886232;

    public static int ReadAgreement = 2131886233;

    public static int ReadAlready = 2131886234;

    public static int ReadPermissionsDenied = 2131886235;

    public static int Received = 2131886236;

    public static int RechargeDiscount = 2131886237;

    public static int RechargeMembership = 2131886238;

    public static int RecommendFriends = 2131886239;

    public static int RecommendedRoutes = 2131886240;

    public static int RegisterTipsShow = 2131886241;

    public static int RemainingPoints = 2131886242;

    public static int RenewMembership = 2131886243;

    public static int Renewal = 2131886244;

    public static int RenewalRecharge = 2131886245;

    public static int RepairCompletedInit = 2131886246;

    public static int RequestException = 2131886247;

    public static int RequestingPayment = 2131886248;

    public static int Resend = 2131886249;

    public static int RewardTime = 2131886250;

    public static int Rewards = 2131886251;

    public static int RoutingMode = 2131886252;

    public static int SaveFileError = 2131886253;

    public static int SaveToAlbum = 2131886254;

    public static int SelectAll = 2131886255;

    public static int SelectDuration = 2131886256;

    public static int SendVerificationCode = 2131886257;

    public static int SendingSMSFailed = 2131886258;

    public static int SendingSMSSuccessfully = 2131886259;

    public static int ServiceTerms = 2131886260;

    public static int ServiceTermsEd = 2131886261;

    public static int ShareLink = 2131886262;

    public static int ShareTxt = 2131886263;

    public static int ShareVPN = 2131886264;

    public static int SharingDuration = 2131886265;

    public static int SharingTime = 2131886266;

    public static int SignIn = 2131886267;

    public static int SingInGive = 2131886268;

    public static int Starting = 2131886269;

    public static int StopAccelerating = 2131886270;

    public static int StorageSuccessful = 2131886271;

    public static int SubApplicationProxy = 2131886272;

    public static int SubApplicationProxyStr = 2131886273;

    public static int SuccessfullyUpdatedUserInformation = 2131886274;

    public static int Switching = 2131886275;

    public static int SwitchingSource = 2131886276;

    public static int TelegramStr = 2131886277;

    public static int TemporaryAccount = 2131886278;

    public static int TemporaryUser = 2131886279;

    public static int TermsOfService = 2131886280;

    public static int TimeFormat = 2131886281;

    public static int TimeOver = 2131886282;

    public static int UnderRepair = 2131886283;

    public static int Update = 2131886284;

    public static int UploadErrorLog = 2131886285;

    public static int UploadingInProgress = 2131886286;

    public static int UserCenter = 2131886287;

    public static int VIPMember = 2131886288;

    public static int VerificationCodeSent = 2131886289;

    public static int VerificationCodeSentFail = 2131886290;

    public static int VerificationFailed = 2131886291;

    public static int VerificationSuccessful = 2131886292;

    public static int VerificationSuccessfulTime = 2131886293;

    public static int VerificationSuccessfulTimeError = 2131886294;

    public static int VerifiedOnce = 2131886295;

    public static int VersionStr = 2131886296;

    public static int VersionUp = 2131886297;

    public static int VersionUpdate = 2131886298;

    public static int WebPayment = 2131886299;

    public static int WelcomeBack = 2131886300;

    public static int WelcomeRegister = 2131886301;

    public static int XinGuang = 2131886302;

    public static int Xinjiapo = 2131886303;

    public static int YkStr = 2131886304;

    public static int Yuan = 2131886305;

    public static int accelerate = 2131886333;

    public static int account_status = 2131886334;

    public static int activity = 2131886335;

    public static int addTime = 2131886336;

    public static int aggregatePayment = 2131886337;

    public static int aggregatePaymentBase = 2131886338;

    public static int agree = 2131886339;

    public static int alipay = 2131886340;

    public static int allow_all_apps = 2131886341;

    public static int allow_selected_apps = 2131886342;

    public static int anqpro = 2131886344;

    public static int app_name = 2131886345;

    public static int app_name_backcn = 2131886346;

    public static int app_name_gz = 2131886347;

    public static int app_name_gz2 = 2131886348;

    public static int app_name_taizi = 2131886349;

    public static int app_name_yunti = 2131886350;

    public static int backup_recharge = 2131886352;

    public static int band_phone = 2131886353;

    public static int binding = 2131886355;

    public static int bindingAgi = 2131886356;

    public static int bindingEmail = 2131886357;

    public static int brvah_load_complete = 2131886364;

    public static int brvah_load_end = 2131886365;

    public static int brvah_load_failed = 2131886366;

    public static int brvah_loading = 2131886367;

    public static int can_tixian_amount = 2131886375;

    public static int cancel = 2131886376;

    public static int changeLocation = 2131886377;

    public static int change_node = 2131886378;

    public static int change_password = 2131886379;

    public static int checkPsw = 2131886383;

    public static int clash_logcat = 2131886384;

    public static int clickLine = 2131886389;

    public static int clickLineSuc = 2131886390;

    public static int close = 2131886391;

    public static int command = 2131886395;

    public static int commandCopySend = 2131886396;

    public static int common_problem = 2131886413;

    public static int compatible = 2131886416;

    public static int confirm = 2131886418;

    public static int confirm_the_changes = 2131886419;

    public static int copy = 2131886420;

    public static int copySend = 2131886421;

    public static int correctCode = 2131886423;

    public static int correctPhoneEmail = 2131886424;

    public static int correctPhoneNumber = 2131886425;

    public static int current_node = 2131886426;

    public static int current_version = 2131886427;

    public static int day = 2131886428;

    public static int deepSeekStr = 2131886429;

    public static int delayDefault = 2131886432;

    public static int delayMS = 2131886433;

    public static int delete = 2131886434;

    public static int deleteSter = 2131886435;

    public static int deleteStr = 2131886436;

    public static int deleteStrTips = 2131886437;

    public static int deleteUser = 2131886438;

    public static int deny_selected_apps = 2131886439;

    public static int determine = 2131886440;

    public static int dianka = 2131886442;

    public static int disagree = 2131886443;

    public static int domain_warn = 2131886444;

    public static int download = 2131886445;

    public static int downloadEmpty = 2131886446;

    public static int downloading = 2131886447;

    public static int edition = 2131886449;

    public static int email = 2131886450;

    public static int email_or_phone_register = 2131886451;

    public static int emptyDate = 2131886452;

    public static int enterConfirmation = 2131886453;

    public static int enterPhoneNumber = 2131886454;

    public static int everyDay = 2131886457;

    public static int exit = 2131886458;

    public static int exitTxt = 2131886459;

    public static int expenses_record = 2131886461;

    public static int expireDateStr = 2131886462;

    public static int expire_date = 2131886463;

    public static int external = 2131886465;

    public static int file = 2131886471;

    public static int firstEntry = 2131886472;

    public static int first_psw_note = 2131886473;

    public static int forget_pwd = 2131886474;

    public static int format_provider_type = 2131886475;

    public static int forward_success = 2131886478;

    public static int getActivityError = 2131886479;

    public static int getMember = 2131886480;

    public static int giveMyPermission = 2131886481;

    public static int hourVip = 2131886484;

    public static int http = 2131886485;

    public static int invalid_server = 2131886492;

    public static int jsmpri = 2131886494;

    public static int jumapStr = 2131886495;

    public static int kefu = 2131886496;

    public static int kfStr = 2131886497;

    public static int laPay = 2131886498;

    public static int linekEnd = 2131886499;

    public static int login = 2131886501;

    public static int loginPagTips = 2131886502;

    public static int loginTips = 2131886503;

    public static int loginTipsShow = 2131886504;

    public static int mine = 2131886543;

    public static int mobilePhone = 2131886544;

    public static int myAccount = 2131886607;

    public static int newNotice = 2131886609;

    public static int new_password = 2131886610;

    public static int new_password_check = 2131886611;

    public static int node_hongkong = 2131886612;

    public static int node_item_test = 2131886613;

    public static int notice = 2131886615;

    public static int nowBinding = 2131886616;

    public static int original_password = 2131886619;

    public static int password = 2131886620;

    public static int password_check = 2131886621;

    public static int pay = 2131886627;

    public static int payConfiretips = 2131886628;

    public static int payDelayStr = 2131886629;

    public static int payTips = 2131886630;

    public static int payTips2 = 2131886631;

    public static int paymentFound = 2131886632;

    public static int paymentResultsFailed = 2131886633;

    public static int phoneOrEmail = 2131886634;

    public static int phone_and_email = 2131886635;

    public static int phone_number = 2131886636;

    public static int please_input_new_password = 2131886637;

    public static int please_input_original_password = 2131886638;

    public static int please_input_password = 2131886639;

    public static int please_input_password_check = 2131886640;

    public static int please_input_password_double_err = 2131886641;

    public static int please_input_username = 2131886642;

    public static int please_select_the_payment_method = 2131886643;

    public static int please_select_the_server = 2131886644;

    public static int point_card = 2131886645;

    public static int point_card_balance = 2131886646;

    public static int price180 = 2131886647;

    public static int price30 = 2131886648;

    public static int price365 = 2131886649;

    public static int price90 = 2131886650;

    public static int profile_invalid_input = 2131886651;

    public static int proxy = 2131886659;

    public static int proxy_model = 2131886660;

    public static int qr_pay_note_wx = 2131886661;

    public static int qr_pay_note_zfb = 2131886662;

    public static int quickPayment = 2131886663;

    public static int quickPaymentMain = 2131886664;

    public static int reboot_required = 2131886667;

    public static int recharge = 2131886670;

    public static int recharge_record = 2131886671;

    public static int register = 2131886672;

    public static int registerInputStr = 2131886673;

    public static int release_name = 2131886674;

    public static int remember_password = 2131886675;

    public static int reminder = 2131886676;

    public static int restart = 2131886677;

    public static int retry = 2131886678;

    public static int rule = 2131886679;

    public static int selectRechargeAmount = 2131886685;

    public static int selectVIPRecharge = 2131886686;

    public static int select_node = 2131886687;

    public static int selected = 2131886688;

    public static int send_sms_code = 2131886689;

    public static int service_failed = 2131886690;

    public static int service_proxy = 2131886691;

    public static int service_transproxy = 2131886692;

    public static int service_vpn = 2131886693;

    public static int setting = 2131886694;

    public static int share = 2131886695;

    public static int sixVC = 2131886698;

    public static int skip = 2131886699;

    public static int slide_verification = 2131886700;

    public static int sms_code = 2131886701;

    public static int source_switch = 2131886702;

    public static int source_switch_str = 2131886703;

    public static int splashErrorTips = 2131886704;

    public static int sptips = 2131886705;

    public static int stop = 2131886707;

    public static int stopping = 2131886708;

    public static int submitIng = 2131887094;

    public static int sure_restart = 2131887095;

    public static int switchManually = 2131887096;

    public static int telegram = 2131887099;

    public static int timeOut = 2131887101;

    public static int tixian = 2131887102;

    public static int tixian_amount = 2131887103;

    public static int tooFast = 2131887104;

    public static int upUser = 2131887107;

    public static int url = 2131887110;

    public static int useUserAccount = 2131887111;

    public static int used_traffic = 2131887112;

    public static int username = 2131887113;

    public static int username_input_error = 2131887114;

    public static int username_input_error1 = 2131887115;

    public static int verification_success = 2131887116;

    public static int vertify_access = 2131887117;

    public static int vertify_failed = 2131887118;

    public static int vip_recharge = 2131887119;

    public static int vip_sigin = 2131887120;

    public static int vpn_error = 2131887121;

    public static int vpn_permission_denied = 2131887122;

    public static int weChatPayError = 2131887124;

    public static int wf = 2131887125;

    public static int wxpay = 2131887126;

    public static int yijianlian = 2131887127;

    public static int zfb_account = 2131887128;
  }

  public static final class style {
    private style() {}

    public static int BottomSheetDialog = 2131951907;

    public static int DialogTheme = 2131951911;

    public static int MySeekbarSytle = 2131951949;

    public static int MyTranslucentTheme = 2131951950;

    public static int SplashTheme = 2131952046;

    public static int Theme_Octopus = 2131952321;

    public static int activityAnim = 2131952825;

    public static int bottomSheetStyleWrapper = 2131952826;

    public static int footButton = 2131952827;

    public static int style_dialog = 2131952828;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] Captcha = new int[] {
      2130968719,
      2130969476,
      2130969510,
      2130969639,
      2130969735,
      2130969901
    };

    public static int Captcha_blockSize = 0;

    public static int Captcha_max_fail_count = 1;

    public static int Captcha_mode = 2;

    public static int Captcha_progressDrawable = 3;

    public static int Captcha_src = 4;

    public static int Captcha_thumbDrawable = 5;

    public static int[] GradientTextView = new int[] {
      2130968866,
      2130969052,
      2130969586,
      2130969739
    };

    public static int GradientTextView_colorArray = 0;

    public static int GradientTextView_endColor = 1;

    public static int GradientTextView_orientation = 2;

    public static int GradientTextView_startColor = 3;

    public static int[] MsgView = new int[] {
      2130969558,
      2130969559,
      2130969560,
      2130969561,
      2130969562,
      2130969563
    };

    public static int MsgView_mv_backgroundColor = 0;

    public static int MsgView_mv_cornerRadius = 1;

    public static int MsgView_mv_isRadiusHalfHeight = 2;

    public static int MsgView_mv_isWidthHeightEqual = 3;

    public static int MsgView_mv_strokeColor = 4;

    public static int MsgView_mv_strokeWidth = 5;

    public static int[] RxShapeLoadingView = new int[] {
      2130969382,
      2130969383
    };

    public static int RxShapeLoadingView_loadingText = 0;

    public static int RxShapeLoadingView_loadingTextAppearance = 1;

    public static int[] TTabLayout = new int[] {
      2130969019,
      2130969020,
      2130969021,
      2130969193,
      2130969194,
      2130969200,
      2130969201,
      2130969202,
      2130969221,
      2130969222,
      2130969223,
      2130969224,
      2130969225,
      2130969226,
      2130969227,
      2130969228,
      2130969229,
      2130969230,
      2130969231,
      2130969232,
      2130969233,
      2130969822,
      2130969823,
      2130969824,
      2130969830,
      2130969873,
      2130969891,
      2130969893,
      2130969943,
      2130969990,
      2130969991,
      2130969992
    };

    public static int TTabLayout_divider_color = 0;

    public static int TTabLayout_divider_padding = 1;

    public static int TTabLayout_divider_width = 2;

    public static int TTabLayout_iconHeight = 3;

    public static int TTabLayout_iconMargin = 4;

    public static int TTabLayout_iconVisible = 5;

    public static int TTabLayout_iconWidth = 6;

    public static int TTabLayout_icon_gravity = 7;

    public static int TTabLayout_indicator_anim_duration = 8;

    public static int TTabLayout_indicator_anim_enable = 9;

    public static int TTabLayout_indicator_bounce_enable = 10;

    public static int TTabLayout_indicator_color = 11;

    public static int TTabLayout_indicator_corner_radius = 12;

    public static int TTabLayout_indicator_gravity = 13;

    public static int TTabLayout_indicator_height = 14;

    public static int TTabLayout_indicator_margin_bottom = 15;

    public static int TTabLayout_indicator_margin_left = 16;

    public static int TTabLayout_indicator_margin_right = 17;

    public static int TTabLayout_indicator_margin_top = 18;

    public static int TTabLayout_indicator_style = 19;

    public static int TTabLayout_indicator_width = 20;

    public static int TTabLayout_tab_padding = 21;

    public static int TTabLayout_tab_space_equal = 22;

    public static int TTabLayout_tab_width = 23;

    public static int TTabLayout_textAllCaps = 24;

    public static int TTabLayout_textBold = 25;

    public static int TTabLayout_textSelectColor = 26;

    public static int TTabLayout_textUnSelectColor = 27;

    public static int TTabLayout_titlesize = 28;

    public static int TTabLayout_underline_color = 29;

    public static int TTabLayout_underline_gravity = 30;

    public static int TTabLayout_underline_height = 31;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 2132082688;

    public static int full_backup_content = 2132082689;

    public static int network_security_config = 2132082691;
  }
}
