package com.belriro.mobileapp;

public final class R {
    public static final class anim {
        public static final int in_animation = 0x7f040000;
        public static final int out_animation = 0x7f040001;
        public static final int slide_in_left = 0x7f040002;
        public static final int slide_in_right = 0x7f040003;
        public static final int slide_out_left = 0x7f040004;
        public static final int slide_out_right = 0x7f040005;
    }
    public static final class array {
        public static final int languageTitleList = 0x7f050000;
        public static final int menuTitleList = 0x7f050001;
        public static final int settingTitleList = 0x7f050002;
        public static final int shareTitleList = 0x7f050003;
    }
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int bottomImage = 0x7f010003;
        public static final int btnNormalImage = 0x7f010005;
        public static final int btnPressedImage = 0x7f010004;
        public static final int cameraBearing = 0x7f01000c;
        public static final int cameraTargetLat = 0x7f01000d;
        public static final int cameraTargetLng = 0x7f01000e;
        public static final int cameraTilt = 0x7f01000f;
        public static final int cameraZoom = 0x7f010010;
        public static final int confirm_logout = 0x7f01001a;
        public static final int done_button_background = 0x7f010024;
        public static final int done_button_text = 0x7f010022;
        public static final int extra_fields = 0x7f01001f;
        public static final int fetch_user_info = 0x7f01001b;
        public static final int frameImage = 0x7f010006;
        public static final int is_cropped = 0x7f01002a;
        public static final int login_text = 0x7f01001c;
        public static final int logout_text = 0x7f01001d;
        public static final int mapType = 0x7f01000b;
        public static final int maskImage = 0x7f010007;
        public static final int multi_select = 0x7f010019;
        public static final int radius_in_meters = 0x7f010025;
        public static final int results_limit = 0x7f010026;
        public static final int search_text = 0x7f010027;
        public static final int show_pictures = 0x7f01001e;
        public static final int show_search_box = 0x7f010028;
        public static final int show_title_bar = 0x7f010020;
        public static final int title_bar_background = 0x7f010023;
        public static final int title_text = 0x7f010021;
        public static final int uiCompass = 0x7f010011;
        public static final int uiRotateGestures = 0x7f010012;
        public static final int uiScrollGestures = 0x7f010013;
        public static final int uiTiltGestures = 0x7f010014;
        public static final int uiZoomControls = 0x7f010015;
        public static final int uiZoomGestures = 0x7f010016;
        public static final int useViewLifecycle = 0x7f010017;
        public static final int zOrderOnTop = 0x7f010018;
        public static final int scrollBarPanel = 0x7f010008;
        public static final int scrollBarPanelInAnimation = 0x7f010009;
        public static final int scrollBarPanelOutAnimation = 0x7f01000a;
        public static final int preset_size = 0x7f010029;
    }
    public static final class color {
        public static final int AliceBlue = 0x7f060000;
        public static final int AntiqueWhite = 0x7f060001;
        public static final int Aqua = 0x7f060002;
        public static final int Aquamarine = 0x7f060003;
        public static final int Azure = 0x7f060004;
        public static final int Beige = 0x7f060005;
        public static final int Bisque = 0x7f060006;
        public static final int Black = 0x7f060007;
        public static final int BlanchedAlmond = 0x7f060008;
        public static final int Blue = 0x7f060009;
        public static final int BlueViolet = 0x7f06000a;
        public static final int Brown = 0x7f06000b;
        public static final int BurlyWood = 0x7f06000c;
        public static final int CadetBlue = 0x7f06000d;
        public static final int Chartreuse = 0x7f06000e;
        public static final int Chocolate = 0x7f06000f;
        public static final int Coral = 0x7f060010;
        public static final int CornflowerBlue = 0x7f060011;
        public static final int Cornsilk = 0x7f060012;
        public static final int Crimson = 0x7f060013;
        public static final int Cyan = 0x7f060014;
        public static final int DarkBlue = 0x7f060015;
        public static final int DarkCyan = 0x7f060016;
        public static final int DarkGoldenrod = 0x7f060017;
        public static final int DarkGray = 0x7f060018;
        public static final int DarkGreen = 0x7f060019;
        public static final int DarkKhaki = 0x7f06001a;
        public static final int DarkMagenta = 0x7f06001b;
        public static final int DarkOliveGreen = 0x7f06001c;
        public static final int DarkOrange = 0x7f06001d;
        public static final int DarkOrchid = 0x7f06001e;
        public static final int DarkRed = 0x7f06001f;
        public static final int DarkSalmon = 0x7f060020;
        public static final int DarkSeaGreen = 0x7f060021;
        public static final int DarkSlateBlue = 0x7f060022;
        public static final int DarkSlateGray = 0x7f060023;
        public static final int DarkTurquoise = 0x7f060024;
        public static final int DarkViolet = 0x7f060025;
        public static final int DeepPink = 0x7f060026;
        public static final int DeepSkyBlue = 0x7f060027;
        public static final int DimGray = 0x7f060028;
        public static final int DodgerBlue = 0x7f060029;
        public static final int FireBrick = 0x7f06002a;
        public static final int FloralWhite = 0x7f06002b;
        public static final int ForestGreen = 0x7f06002c;
        public static final int Fuchsia = 0x7f06002d;
        public static final int Gainsboro = 0x7f06002e;
        public static final int GhostWhite = 0x7f06002f;
        public static final int Gold = 0x7f060030;
        public static final int Goldenrod = 0x7f060031;
        public static final int Gray = 0x7f060032;
        public static final int Green = 0x7f060033;
        public static final int GreenYellow = 0x7f060034;
        public static final int Honeydew = 0x7f060035;
        public static final int HotPink = 0x7f060036;
        public static final int IndianRed = 0x7f060037;
        public static final int Indigo = 0x7f060038;
        public static final int Ivory = 0x7f060039;
        public static final int Khaki = 0x7f06003a;
        public static final int Lavender = 0x7f06003b;
        public static final int LavenderBlush = 0x7f06003c;
        public static final int LawnGreen = 0x7f06003d;
        public static final int LemonChiffon = 0x7f06003e;
        public static final int LightBlue = 0x7f06003f;
        public static final int LightCoral = 0x7f060040;
        public static final int LightCyan = 0x7f060041;
        public static final int LightGoldenrodYellow = 0x7f060042;
        public static final int LightGreen = 0x7f060043;
        public static final int LightGrey = 0x7f060044;
        public static final int LightPink = 0x7f060045;
        public static final int LightSalmon = 0x7f060046;
        public static final int LightSeaGreen = 0x7f060047;
        public static final int LightSkyBlue = 0x7f060048;
        public static final int LightSlateGray = 0x7f060049;
        public static final int LightSteelBlue = 0x7f06004a;
        public static final int LightYellow = 0x7f06004b;
        public static final int Lime = 0x7f06004c;
        public static final int LimeGreen = 0x7f06004d;
        public static final int Linen = 0x7f06004e;
        public static final int Magenta = 0x7f06004f;
        public static final int Maroon = 0x7f060050;
        public static final int MediumAquamarine = 0x7f060051;
        public static final int MediumBlue = 0x7f060052;
        public static final int MediumOrchid = 0x7f060053;
        public static final int MediumPurple = 0x7f060054;
        public static final int MediumSeaGreen = 0x7f060055;
        public static final int MediumSlateBlue = 0x7f060056;
        public static final int MediumSpringGreen = 0x7f060057;
        public static final int MediumTurquoise = 0x7f060058;
        public static final int MediumVioletRed = 0x7f060059;
        public static final int MidnightBlue = 0x7f06005a;
        public static final int MintCream = 0x7f06005b;
        public static final int MistyRose = 0x7f06005c;
        public static final int Moccasin = 0x7f06005d;
        public static final int NavajoWhite = 0x7f06005e;
        public static final int Navy = 0x7f06005f;
        public static final int OldLace = 0x7f060060;
        public static final int Olive = 0x7f060061;
        public static final int OliveDrab = 0x7f060062;
        public static final int Orange = 0x7f060063;
        public static final int OrangeRed = 0x7f060064;
        public static final int Orchid = 0x7f060065;
        public static final int PaleGoldenrod = 0x7f060066;
        public static final int PaleGreen = 0x7f060067;
        public static final int PaleTurquoise = 0x7f060068;
        public static final int PaleVioletRed = 0x7f060069;
        public static final int PapayaWhip = 0x7f06006a;
        public static final int PeachPuff = 0x7f06006b;
        public static final int Peru = 0x7f06006c;
        public static final int Pink = 0x7f06006d;
        public static final int Plum = 0x7f06006e;
        public static final int PowderBlue = 0x7f06006f;
        public static final int Purple = 0x7f060070;
        public static final int Red = 0x7f060071;
        public static final int RosyBrown = 0x7f060072;
        public static final int RoyalBlue = 0x7f060073;
        public static final int SaddleBrown = 0x7f060074;
        public static final int Salmon = 0x7f060075;
        public static final int SandyBrown = 0x7f060076;
        public static final int SeaGreen = 0x7f060077;
        public static final int Seashell = 0x7f060078;
        public static final int Sienna = 0x7f060079;
        public static final int Silver = 0x7f06007a;
        public static final int SkyBlue = 0x7f06007b;
        public static final int SlateBlue = 0x7f06007c;
        public static final int SlateGray = 0x7f06007d;
        public static final int Snow = 0x7f06007e;
        public static final int SpringGreen = 0x7f06007f;
        public static final int SteelBlue = 0x7f060080;
        public static final int Tan = 0x7f060081;
        public static final int Teal = 0x7f060082;
        public static final int Thistle = 0x7f060083;
        public static final int Tomato = 0x7f060084;
        public static final int Transparent = 0x7f060085;
        public static final int TransparentWhite = 0x7f060086;
        public static final int Turquoise = 0x7f060087;
        public static final int Violet = 0x7f060088;
        public static final int Wheat = 0x7f060089;
        public static final int White = 0x7f06008a;
        public static final int WhiteSmoke = 0x7f06008b;
        public static final int Yellow = 0x7f06008c;
        public static final int YellowGreen = 0x7f06008d;
        public static final int com_facebook_blue = 0x7f06008e;
        public static final int com_facebook_loginview_text_color = 0x7f06008f;
        public static final int com_facebook_picker_search_bar_background = 0x7f060090;
        public static final int com_facebook_picker_search_bar_text = 0x7f060091;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f060092;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f060093;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f060094;
        public static final int com_sina_weibo_sdk_blue = 0x7f060095;
        public static final int com_sina_weibo_sdk_loginview_text_color = 0x7f060096;
        public static final int common_action_bar_splitter = 0x7f060097;
        public static final int common_signin_btn_dark_text_default = 0x7f060098;
        public static final int common_signin_btn_dark_text_disabled = 0x7f060099;
        public static final int common_signin_btn_dark_text_focused = 0x7f06009a;
        public static final int common_signin_btn_dark_text_pressed = 0x7f06009b;
        public static final int common_signin_btn_default_background = 0x7f06009c;
        public static final int common_signin_btn_light_text_default = 0x7f06009d;
        public static final int common_signin_btn_light_text_disabled = 0x7f06009e;
        public static final int common_signin_btn_light_text_focused = 0x7f06009f;
        public static final int common_signin_btn_light_text_pressed = 0x7f0600a0;
        public static final int null_e_coupon_gray = 0x7f0600a1;
        public static final int page_storelocation_bg = 0x7f0600a2;
        public static final int page_storelocation_list_txt = 0x7f0600a3;
        public static final int page_storelocation_message_bg = 0x7f0600a4;
        public static final int page_vip_card_integral_message = 0x7f0600a5;
        public static final int page_vip_card_integral_point_message = 0x7f0600a6;
        public static final int page_vip_card_membership_message = 0x7f0600a7;
        public static final int page_vip_card_scan_cancel = 0x7f0600a8;
        public static final int setting_language_color_gray = 0x7f0600a9;
        public static final int setting_title_color_pink = 0x7f0600aa;
        public static final int title_color_pink = 0x7f0600ab;
        public static final int view_home_banner_discount_pink = 0x7f0600ac;
        public static final int view_menu_gridview_list_cell_text_pink = 0x7f0600ad;
        public static final int view_promotion_detailed_content_gray = 0x7f0600ae;
        public static final int view_promotion_detailed_description_list_cell_message_gray = 0x7f0600af;
        public static final int view_promotion_detailed_discount_pink = 0x7f0600b0;
        public static final int view_promotion_detailed_expiredDate_pink = 0x7f0600b1;
        public static final int view_promotion_detailed_list_cell_bg = 0x7f0600b2;
        public static final int view_promotion_detailed_title_pink = 0x7f0600b3;
        public static final int zooning_default_bg = 0x7f0600b4;
        public static final int common_signin_btn_text_dark = 0x7f0600b5;
        public static final int common_signin_btn_text_light = 0x7f0600b6;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
        public static final int com_facebook_loginview_compound_drawable_padding = 0x7f080002;
        public static final int com_facebook_loginview_padding_bottom = 0x7f080003;
        public static final int com_facebook_loginview_padding_left = 0x7f080004;
        public static final int com_facebook_loginview_padding_right = 0x7f080005;
        public static final int com_facebook_loginview_padding_top = 0x7f080006;
        public static final int com_facebook_loginview_text_size = 0x7f080007;
        public static final int com_facebook_picker_place_image_size = 0x7f080008;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f080009;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f08000a;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f08000b;
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f08000c;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f08000d;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f08000e;
        public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding = 0x7f08000f;
        public static final int com_sina_weibo_sdk_loginview_padding = 0x7f080010;
        public static final int com_sina_weibo_sdk_loginview_padding_bottom = 0x7f080011;
        public static final int com_sina_weibo_sdk_loginview_padding_left = 0x7f080012;
        public static final int com_sina_weibo_sdk_loginview_padding_right = 0x7f080013;
        public static final int com_sina_weibo_sdk_loginview_padding_top = 0x7f080014;
        public static final int com_sina_weibo_sdk_loginview_text_size = 0x7f080015;
        public static final int home_banner_date_textSize = 0x7f080016;
        public static final int home_banner_discount_textSize = 0x7f080017;
        public static final int home_banner_name_textSize = 0x7f080018;
        public static final int home_menu_margin = 0x7f080019;
        public static final int page_vip_card_content_textSize = 0x7f08001a;
        public static final int title_textSize = 0x7f08001b;
        public static final int view_textSize = 0x7f08001c;
        public static final int com_facebook_picker_divider_width = 0x7f08001d;
    }
    public static final class drawable {
        public static final int com_facebook_button_blue = 0x7f020000;
        public static final int com_facebook_button_blue_focused = 0x7f020001;
        public static final int com_facebook_button_blue_normal = 0x7f020002;
        public static final int com_facebook_button_blue_pressed = 0x7f020003;
        public static final int com_facebook_button_check = 0x7f020004;
        public static final int com_facebook_button_check_off = 0x7f020005;
        public static final int com_facebook_button_check_on = 0x7f020006;
        public static final int com_facebook_button_grey_focused = 0x7f020007;
        public static final int com_facebook_button_grey_normal = 0x7f020008;
        public static final int com_facebook_button_grey_pressed = 0x7f020009;
        public static final int com_facebook_close = 0x7f02000a;
        public static final int com_facebook_inverse_icon = 0x7f02000b;
        public static final int com_facebook_list_divider = 0x7f02000c;
        public static final int com_facebook_list_section_header_background = 0x7f02000d;
        public static final int com_facebook_loginbutton_silver = 0x7f02000e;
        public static final int com_facebook_logo = 0x7f02000f;
        public static final int com_facebook_picker_item_background = 0x7f020010;
        public static final int com_facebook_picker_list_focused = 0x7f020011;
        public static final int com_facebook_picker_list_longpressed = 0x7f020012;
        public static final int com_facebook_picker_list_pressed = 0x7f020013;
        public static final int com_facebook_picker_list_selector = 0x7f020014;
        public static final int com_facebook_picker_list_selector_background_transition = 0x7f020015;
        public static final int com_facebook_picker_list_selector_disabled = 0x7f020016;
        public static final int com_facebook_picker_magnifier = 0x7f020017;
        public static final int com_facebook_picker_top_button = 0x7f020018;
        public static final int com_facebook_place_default_icon = 0x7f020019;
        public static final int com_facebook_profile_default_icon = 0x7f02001a;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f02001b;
        public static final int com_facebook_profile_picture_blank_square = 0x7f02001c;
        public static final int com_facebook_tooltip_black_background = 0x7f02001d;
        public static final int com_facebook_tooltip_black_bottomnub = 0x7f02001e;
        public static final int com_facebook_tooltip_black_topnub = 0x7f02001f;
        public static final int com_facebook_tooltip_black_xout = 0x7f020020;
        public static final int com_facebook_tooltip_blue_background = 0x7f020021;
        public static final int com_facebook_tooltip_blue_bottomnub = 0x7f020022;
        public static final int com_facebook_tooltip_blue_topnub = 0x7f020023;
        public static final int com_facebook_tooltip_blue_xout = 0x7f020024;
        public static final int com_facebook_top_background = 0x7f020025;
        public static final int com_facebook_top_button = 0x7f020026;
        public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020027;
        public static final int com_sina_weibo_sdk_button_blue = 0x7f020028;
        public static final int com_sina_weibo_sdk_button_grey = 0x7f020029;
        public static final int com_sina_weibo_sdk_login_button_with_account_text = 0x7f02002a;
        public static final int com_sina_weibo_sdk_login_button_with_frame_logo = 0x7f02002b;
        public static final int com_sina_weibo_sdk_login_button_with_original_logo = 0x7f02002c;
        public static final int common_signin_btn_icon_dark = 0x7f02002d;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f02002e;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02002f;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020030;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020031;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020032;
        public static final int common_signin_btn_icon_focus_light = 0x7f020033;
        public static final int common_signin_btn_icon_light = 0x7f020034;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020035;
        public static final int common_signin_btn_icon_normal_light = 0x7f020036;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f020037;
        public static final int common_signin_btn_icon_pressed_light = 0x7f020038;
        public static final int common_signin_btn_text_dark = 0x7f020039;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02003a;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02003b;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f02003c;
        public static final int common_signin_btn_text_disabled_light = 0x7f02003d;
        public static final int common_signin_btn_text_focus_dark = 0x7f02003e;
        public static final int common_signin_btn_text_focus_light = 0x7f02003f;
        public static final int common_signin_btn_text_light = 0x7f020040;
        public static final int common_signin_btn_text_normal_dark = 0x7f020041;
        public static final int common_signin_btn_text_normal_light = 0x7f020042;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020043;
        public static final int common_signin_btn_text_pressed_light = 0x7f020044;
        public static final int dummy_barcode = 0x7f020045;
        public static final int dummy_poster_banner = 0x7f020046;
        public static final int dummy_product_graphic = 0x7f020047;
        public static final int e_coupon_empty = 0x7f020048;
        public static final int general_arrow_white = 0x7f020049;
        public static final int general_banner_bg = 0x7f02004a;
        public static final int general_banner_bg_shadow = 0x7f02004b;
        public static final int general_banner_icon = 0x7f02004c;
        public static final int general_banner_no_image = 0x7f02004d;
        public static final int general_bg = 0x7f02004e;
        public static final int general_brand_bg = 0x7f02004f;
        public static final int general_btn_back = 0x7f020050;
        public static final int general_btn_home = 0x7f020051;
        public static final int general_btn_list = 0x7f020052;
        public static final int general_btn_map = 0x7f020053;
        public static final int general_btn_save = 0x7f020054;
        public static final int general_btn_share = 0x7f020055;
        public static final int general_btn_small_like = 0x7f020056;
        public static final int general_btn_small_share = 0x7f020057;
        public static final int general_btn_small_unlike = 0x7f020058;
        public static final int general_line_grey = 0x7f020059;
        public static final int general_line_white = 0x7f02005a;
        public static final int general_next = 0x7f02005b;
        public static final int general_no_image_poster = 0x7f02005c;
        public static final int general_no_image_product = 0x7f02005d;
        public static final int general_overlay = 0x7f02005e;
        public static final int general_ribbon_orange = 0x7f02005f;
        public static final int general_ribbon_pink = 0x7f020060;
        public static final int general_sub_banner_bg = 0x7f020061;
        public static final int general_view_bg = 0x7f020062;
        public static final int home_btn_e_coupon = 0x7f020063;
        public static final int home_btn_new_products = 0x7f020064;
        public static final int home_btn_promotion = 0x7f020065;
        public static final int home_btn_setting = 0x7f020066;
        public static final int home_btn_shop_online = 0x7f020067;
        public static final int home_btn_store_location = 0x7f020068;
        public static final int home_btn_vip = 0x7f020069;
        public static final int home_btn_whats_new = 0x7f02006a;
        public static final int home_btn_wish_list = 0x7f02006b;
        public static final int home_nevigation_bg = 0x7f02006c;
        public static final int home_overlay = 0x7f02006d;
        public static final int home_page_control_grey = 0x7f02006e;
        public static final int home_page_control_white = 0x7f02006f;
        public static final int ic_com_sina_weibo_sdk_button_blue_focused = 0x7f020070;
        public static final int ic_com_sina_weibo_sdk_button_blue_normal = 0x7f020071;
        public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 0x7f020072;
        public static final int ic_com_sina_weibo_sdk_button_grey_focused = 0x7f020073;
        public static final int ic_com_sina_weibo_sdk_button_grey_normal = 0x7f020074;
        public static final int ic_com_sina_weibo_sdk_button_grey_pressed = 0x7f020075;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 0x7f020076;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 0x7f020077;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 0x7f020078;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 0x7f020079;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 0x7f02007a;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 0x7f02007b;
        public static final int ic_com_sina_weibo_sdk_login_with_text = 0x7f02007c;
        public static final int ic_com_sina_weibo_sdk_logo = 0x7f02007d;
        public static final int ic_launcher = 0x7f02007e;
        public static final int ic_plusone_medium_off_client = 0x7f02007f;
        public static final int ic_plusone_small_off_client = 0x7f020080;
        public static final int ic_plusone_standard_off_client = 0x7f020081;
        public static final int ic_plusone_tall_off_client = 0x7f020082;
        public static final int ic_stat_gcm = 0x7f020083;
        public static final int indication_off = 0x7f020084;
        public static final int indication_on = 0x7f020085;
        public static final int newproduct_empty = 0x7f020086;
        public static final int promotion_empty = 0x7f020087;
        public static final int promotion_fb_icon = 0x7f020088;
        public static final int promotion_wechat_icon = 0x7f020089;
        public static final int promotion_weibo_icon = 0x7f02008a;
        public static final int setting_btn_switch = 0x7f02008b;
        public static final int setting_btn_switch_handle = 0x7f02008c;
        public static final int setting_frame = 0x7f02008d;
        public static final int setting_grey = 0x7f02008e;
        public static final int setting_icon_about_sasa = 0x7f02008f;
        public static final int setting_icon_language = 0x7f020090;
        public static final int setting_icon_notifications = 0x7f020091;
        public static final int setting_icon_t_and_c = 0x7f020092;
        public static final int setting_mask = 0x7f020093;
        public static final int setting_white = 0x7f020094;
        public static final int store_arrow_back = 0x7f020095;
        public static final int store_grey_line = 0x7f020096;
        public static final int store_locate_me = 0x7f020097;
        public static final int store_locator = 0x7f020098;
        public static final int store_shop_image = 0x7f020099;
        public static final int store_tab_grey = 0x7f02009a;
        public static final int timer_list_selector = 0x7f02009b;
        public static final int vip_barcode_icon = 0x7f02009c;
        public static final int vip_browser_back = 0x7f02009d;
        public static final int vip_browser_bg = 0x7f02009e;
        public static final int vip_browser_next = 0x7f02009f;
        public static final int vip_btn_bar = 0x7f0200a0;
        public static final int vip_btn_card_barcode = 0x7f0200a1;
        public static final int vip_btn_card_bg = 0x7f0200a2;
        public static final int vip_empty = 0x7f0200a3;
        public static final int vip_field_date = 0x7f0200a4;
        public static final int vip_field_point = 0x7f0200a5;
        public static final int vip_icon_calender = 0x7f0200a6;
        public static final int vip_sasa_card1 = 0x7f0200a7;
        public static final int vip_sasa_card2 = 0x7f0200a8;
        public static final int vip_sasa_card3 = 0x7f0200a9;
        public static final int vip_scan_overlay = 0x7f0200aa;
        public static final int vip_sub_banner_select = 0x7f0200ab;
        public static final int vip_sub_banner_select_empty = 0x7f0200ac;
        public static final int vip_vip_tab = 0x7f0200ad;
        public static final int whatnew_empty = 0x7f0200ae;
        public static final int wishlist_empty = 0x7f0200af;
        public static final int com_facebook_picker_default_separator_color = 0x7f0200b0;
    }
    public static final class id {
        public static final int PageNavigation_mContentLy = 0x7f07002e;
        public static final int TextView01 = 0x7f070080;
        public static final int com_facebook_body_frame = 0x7f070019;
        public static final int com_facebook_button_xout = 0x7f07001b;
        public static final int com_facebook_login_activity_progress_bar = 0x7f070009;
        public static final int com_facebook_picker_activity_circle = 0x7f070008;
        public static final int com_facebook_picker_checkbox = 0x7f07000b;
        public static final int com_facebook_picker_checkbox_stub = 0x7f07000f;
        public static final int com_facebook_picker_divider = 0x7f070013;
        public static final int com_facebook_picker_done_button = 0x7f070012;
        public static final int com_facebook_picker_image = 0x7f07000c;
        public static final int com_facebook_picker_list_section_header = 0x7f070010;
        public static final int com_facebook_picker_list_view = 0x7f070007;
        public static final int com_facebook_picker_profile_pic_stub = 0x7f07000d;
        public static final int com_facebook_picker_row_activity_circle = 0x7f07000a;
        public static final int com_facebook_picker_search_text = 0x7f070018;
        public static final int com_facebook_picker_title = 0x7f07000e;
        public static final int com_facebook_picker_title_bar = 0x7f070015;
        public static final int com_facebook_picker_title_bar_stub = 0x7f070014;
        public static final int com_facebook_picker_top_bar = 0x7f070011;
        public static final int com_facebook_search_bar_view = 0x7f070017;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f07001d;
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f07001c;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f07001a;
        public static final int com_facebook_usersettingsfragment_login_button = 0x7f070020;
        public static final int com_facebook_usersettingsfragment_logo_image = 0x7f07001e;
        public static final int com_facebook_usersettingsfragment_profile_name = 0x7f07001f;
        public static final int hybrid = 0x7f070004;
        public static final int large = 0x7f070006;
        public static final int none = 0x7f070000;
        public static final int normal = 0x7f070001;
        public static final int page_home_bannerRl = 0x7f070021;
        public static final int page_home_defaultImgV = 0x7f070024;
        public static final int page_home_linearlayout = 0x7f070023;
        public static final int page_home_mViewPager = 0x7f070022;
        public static final int page_home_menuGv = 0x7f070025;
        public static final int page_main = 0x7f070026;
        public static final int page_main_backImgV = 0x7f070029;
        public static final int page_main_homeImgV = 0x7f070028;
        public static final int page_main_iconImgV = 0x7f070027;
        public static final int page_main_locationListImgV = 0x7f07002b;
        public static final int page_main_locationMapImgV = 0x7f07002c;
        public static final int page_main_mFragmentRl = 0x7f07002d;
        public static final int page_main_shareImgV = 0x7f07002a;
        public static final int page_promotion_detailed_nullLl = 0x7f070038;
        public static final int page_promotion_detailed_nullLl_iconImgV = 0x7f070039;
        public static final int page_promotion_detailed_nullLl_messageTxt = 0x7f07003a;
        public static final int page_promotion_detailed_selectionLv = 0x7f070037;
        public static final int page_promotion_detailed_titleRl = 0x7f070035;
        public static final int page_promotion_detailed_titleTxt = 0x7f070036;
        public static final int page_promotion_nullLl = 0x7f070032;
        public static final int page_promotion_nullLl_iconImgV = 0x7f070033;
        public static final int page_promotion_nullLl_messageTxt = 0x7f070034;
        public static final int page_promotion_selectionLv = 0x7f070031;
        public static final int page_promotion_titleRl = 0x7f07002f;
        public static final int page_promotion_titleTxt = 0x7f070030;
        public static final int page_promotion_zooming_image_defaultImgV = 0x7f07003c;
        public static final int page_promotion_zooming_image_loadingPb = 0x7f07003d;
        public static final int page_promotion_zooming_image_saveImgV = 0x7f07003e;
        public static final int page_promotion_zooming_image_zoomingImgV = 0x7f07003b;
        public static final int page_setting_selectionLv = 0x7f070041;
        public static final int page_setting_titleRl = 0x7f07003f;
        public static final int page_setting_titleTxt = 0x7f070040;
        public static final int page_shoponline_backImgV = 0x7f070045;
        public static final int page_shoponline_btnLl = 0x7f070044;
        public static final int page_shoponline_mWebView = 0x7f070047;
        public static final int page_shoponline_nextImgV = 0x7f070046;
        public static final int page_shoponline_titleRl = 0x7f070042;
        public static final int page_shoponline_titleTxt = 0x7f070043;
        public static final int page_storelocation_addressTxt = 0x7f07004b;
        public static final int page_storelocation_holidayOpenContentTxt = 0x7f070052;
        public static final int page_storelocation_locateMeImgV = 0x7f070053;
        public static final int page_storelocation_mapRl = 0x7f070048;
        public static final int page_storelocation_maskRl = 0x7f070055;
        public static final int page_storelocation_nameTxt = 0x7f07004a;
        public static final int page_storelocation_openContentTxt = 0x7f070051;
        public static final int page_storelocation_openRl = 0x7f07004f;
        public static final int page_storelocation_openTxt = 0x7f070050;
        public static final int page_storelocation_serach_area_backImgV = 0x7f070057;
        public static final int page_storelocation_serach_area_messageTxt = 0x7f070058;
        public static final int page_storelocation_serach_area_selectionLv = 0x7f070059;
        public static final int page_storelocation_serach_area_titleRl = 0x7f070056;
        public static final int page_storelocation_serach_city_backImgV = 0x7f07005b;
        public static final int page_storelocation_serach_city_selectionLv = 0x7f07005c;
        public static final int page_storelocation_serach_city_titleRl = 0x7f07005a;
        public static final int page_storelocation_serach_front_backImgV = 0x7f07005e;
        public static final int page_storelocation_serach_front_messageTxt = 0x7f07005f;
        public static final int page_storelocation_serach_front_selectionLv = 0x7f070060;
        public static final int page_storelocation_serach_front_titleRl = 0x7f07005d;
        public static final int page_storelocation_shadowImgV = 0x7f070054;
        public static final int page_storelocation_telRl = 0x7f07004c;
        public static final int page_storelocation_telTitleTxt = 0x7f07004d;
        public static final int page_storelocation_telTxt = 0x7f07004e;
        public static final int page_storelocation_titleRl = 0x7f070049;
        public static final int page_tandc_contentTxt = 0x7f070063;
        public static final int page_tandc_titleRl = 0x7f070061;
        public static final int page_tandc_titleTxt = 0x7f070062;
        public static final int page_vip_accountTxt = 0x7f070066;
        public static final int page_vip_card_accountEDTxt = 0x7f070079;
        public static final int page_vip_card_accountExpiryDateContentTxt = 0x7f070078;
        public static final int page_vip_card_accountExpiryDateTxt = 0x7f070077;
        public static final int page_vip_card_accountLastUpdateTxt = 0x7f07007c;
        public static final int page_vip_card_accountNumTxt = 0x7f070076;
        public static final int page_vip_card_accountNumberContentTxt = 0x7f070075;
        public static final int page_vip_card_accountNumberTxt = 0x7f070074;
        public static final int page_vip_card_accountScanlastUpdateTxt = 0x7f07007e;
        public static final int page_vip_card_barCodeImgV = 0x7f07006b;
        public static final int page_vip_card_barCodeRl = 0x7f07006a;
        public static final int page_vip_card_bonusTxt = 0x7f07006d;
        public static final int page_vip_card_expiryDateTxt = 0x7f07006e;
        public static final int page_vip_card_integralTxt = 0x7f070073;
        public static final int page_vip_card_lastUpdateContentTxt = 0x7f07007b;
        public static final int page_vip_card_lastUpdateTxt = 0x7f07007a;
        public static final int page_vip_card_mScrollView = 0x7f070068;
        public static final int page_vip_card_message = 0x7f07006f;
        public static final int page_vip_card_messageRl = 0x7f07006c;
        public static final int page_vip_card_point = 0x7f070070;
        public static final int page_vip_card_pointContentTxt = 0x7f070072;
        public static final int page_vip_card_scanRl = 0x7f07007f;
        public static final int page_vip_card_scan_bodyLl = 0x7f070082;
        public static final int page_vip_card_scan_cancelTxt = 0x7f070083;
        public static final int page_vip_card_scan_iconImgV = 0x7f070084;
        public static final int page_vip_card_scanlastUpdateContentTxt = 0x7f07007d;
        public static final int page_vip_card_scanlastUpdateTxt = 0x7f070071;
        public static final int page_vip_card_titleImgV = 0x7f070069;
        public static final int page_vip_contentLayout = 0x7f070067;
        public static final int page_vip_pointsTxt = 0x7f070065;
        public static final int page_vip_promotionTxt = 0x7f070064;
        public static final int page_vip_promotion_nullLl = 0x7f070086;
        public static final int page_vip_promotion_nullLl_iconImgV = 0x7f070087;
        public static final int page_vip_promotion_nullLl_messageTxt = 0x7f070088;
        public static final int page_vip_promotion_selectionLv = 0x7f070085;
        public static final int picker_subtitle = 0x7f070016;
        public static final int satellite = 0x7f070002;
        public static final int small = 0x7f070005;
        public static final int terrain = 0x7f070003;
        public static final int textView1 = 0x7f070081;
        public static final int view_detailed_description_cell_barCodeImgV = 0x7f070094;
        public static final int view_detailed_description_cell_descriptionOrTCTxt = 0x7f070095;
        public static final int view_detailed_description_cell_descriptionOrTCWV = 0x7f070096;
        public static final int view_detailed_description_cell_messageRl = 0x7f07008f;
        public static final int view_detailed_description_cell_messageTxt = 0x7f070093;
        public static final int view_detailed_description_selection_list_cell_bannerImgV = 0x7f0700a5;
        public static final int view_detailed_description_selection_list_cell_bannerRl = 0x7f0700a4;
        public static final int view_detailed_description_selection_list_cell_dateTxt = 0x7f0700aa;
        public static final int view_detailed_description_selection_list_cell_discountTxt = 0x7f0700a9;
        public static final int view_detailed_description_selection_list_cell_introductionRl = 0x7f0700a6;
        public static final int view_detailed_description_selection_list_cell_nameTxt = 0x7f0700a7;
        public static final int view_detailed_description_selection_list_cell_promotionNameTxt = 0x7f0700a8;
        public static final int view_detailed_description_selection_list_cell_vipTabImgV = 0x7f0700ab;
        public static final int view_dialog_list_cell_iconImgV = 0x7f0700ac;
        public static final int view_dialog_list_cell_titleTxt = 0x7f0700ad;
        public static final int view_download_imageview_emptyImgV = 0x7f0700b0;
        public static final int view_download_imageview_imageView = 0x7f0700ae;
        public static final int view_download_imageview_loadingPb = 0x7f0700af;
        public static final int view_home_banner_contentRl = 0x7f0700b2;
        public static final int view_home_banner_discountTxt = 0x7f0700b5;
        public static final int view_home_banner_mDownloadImageView = 0x7f0700b1;
        public static final int view_home_banner_nameTxt = 0x7f0700b3;
        public static final int view_home_banner_promotionNameTxt = 0x7f0700b4;
        public static final int view_home_banner_vipTabImgV = 0x7f0700b6;
        public static final int view_menu_gridview_list_cell_iconImgV = 0x7f0700b7;
        public static final int view_menu_gridview_list_cell_iconTxt = 0x7f0700b8;
        public static final int view_promotion_detailed_description_cell_bannerContentTxt = 0x7f070092;
        public static final int view_promotion_detailed_description_cell_bannerImgV = 0x7f07008a;
        public static final int view_promotion_detailed_description_cell_bannerNameTxt = 0x7f070091;
        public static final int view_promotion_detailed_description_cell_bannerRl = 0x7f070089;
        public static final int view_promotion_detailed_description_cell_discountTxt = 0x7f070090;
        public static final int view_promotion_detailed_description_cell_viewImgV = 0x7f07008d;
        public static final int view_promotion_detailed_description_cell_viewRl = 0x7f07008b;
        public static final int view_promotion_detailed_description_cell_viewTxt = 0x7f07008c;
        public static final int view_promotion_detailed_description_cell_vipTabImgV = 0x7f07008e;
        public static final int view_promotion_detailed_description_list_cell_discountPriceTxt = 0x7f07009f;
        public static final int view_promotion_detailed_description_list_cell_discountTxt = 0x7f0700a0;
        public static final int view_promotion_detailed_description_list_cell_expiredDateTxt = 0x7f0700a2;
        public static final int view_promotion_detailed_description_list_cell_likeImgV = 0x7f07009a;
        public static final int view_promotion_detailed_description_list_cell_lineImgV = 0x7f0700a1;
        public static final int view_promotion_detailed_description_list_cell_mRelativeLayout = 0x7f070097;
        public static final int view_promotion_detailed_description_list_cell_originalPriceTxt = 0x7f07009e;
        public static final int view_promotion_detailed_description_list_cell_productNameTxt = 0x7f07009c;
        public static final int view_promotion_detailed_description_list_cell_productThumbnailImgV = 0x7f070099;
        public static final int view_promotion_detailed_description_list_cell_purchaseConditionTxt = 0x7f0700a3;
        public static final int view_promotion_detailed_description_list_cell_shareImgV = 0x7f07009b;
        public static final int view_promotion_detailed_description_list_cell_subTitleTxt = 0x7f07009d;
        public static final int view_promotion_detailed_description_list_cell_tipsTxt = 0x7f070098;
        public static final int view_sasa_dialog_selectionLv = 0x7f0700b9;
        public static final int view_serach_city_list_cell_titleTxt = 0x7f0700ba;
        public static final int view_setting_list_cell_iconImgV = 0x7f0700bb;
        public static final int view_setting_list_cell_languageTxt = 0x7f0700be;
        public static final int view_setting_list_cell_nextImgV = 0x7f0700bc;
        public static final int view_setting_list_cell_pushBtn = 0x7f0700bf;
        public static final int view_setting_list_cell_titleTxt = 0x7f0700bd;
        public static final int view_storelocation_serach_list_cell_holidayOpenContentTxt = 0x7f0700c6;
        public static final int view_storelocation_serach_list_cell_openContentTxt = 0x7f0700c5;
        public static final int view_storelocation_serach_list_cell_openRl = 0x7f0700c3;
        public static final int view_storelocation_serach_list_cell_openingHoursTxt = 0x7f0700c4;
        public static final int view_storelocation_serach_list_cell_shopImgV = 0x7f0700c0;
        public static final int view_storelocation_serach_list_cell_shopTitleTxt = 0x7f0700c1;
        public static final int view_storelocation_serach_list_cell_shopaddTxt = 0x7f0700c2;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f090000;
    }
    public static final class layout {
        public static final int com_facebook_friendpickerfragment = 0x7f030000;
        public static final int com_facebook_login_activity_layout = 0x7f030001;
        public static final int com_facebook_picker_activity_circle_row = 0x7f030002;
        public static final int com_facebook_picker_checkbox = 0x7f030003;
        public static final int com_facebook_picker_image = 0x7f030004;
        public static final int com_facebook_picker_list_row = 0x7f030005;
        public static final int com_facebook_picker_list_section_header = 0x7f030006;
        public static final int com_facebook_picker_search_box = 0x7f030007;
        public static final int com_facebook_picker_title_bar = 0x7f030008;
        public static final int com_facebook_picker_title_bar_stub = 0x7f030009;
        public static final int com_facebook_placepickerfragment = 0x7f03000a;
        public static final int com_facebook_placepickerfragment_list_row = 0x7f03000b;
        public static final int com_facebook_search_bar_layout = 0x7f03000c;
        public static final int com_facebook_tooltip_bubble = 0x7f03000d;
        public static final int com_facebook_usersettingsfragment = 0x7f03000e;
        public static final int main = 0x7f03000f;
        public static final int main2 = 0x7f030010;
        public static final int page_home = 0x7f030011;
        public static final int page_main = 0x7f030012;
        public static final int page_navigation = 0x7f030013;
        public static final int page_promotion = 0x7f030014;
        public static final int page_promotion_detailed = 0x7f030015;
        public static final int page_promotion_zooming_image = 0x7f030016;
        public static final int page_setting = 0x7f030017;
        public static final int page_shoponline = 0x7f030018;
        public static final int page_storelocation = 0x7f030019;
        public static final int page_storelocation_serach_area = 0x7f03001a;
        public static final int page_storelocation_serach_city = 0x7f03001b;
        public static final int page_storelocation_serach_front = 0x7f03001c;
        public static final int page_tandc = 0x7f03001d;
        public static final int page_vip = 0x7f03001e;
        public static final int page_vip_account = 0x7f03001f;
        public static final int page_vip_card = 0x7f030020;
        public static final int page_vip_card_scan = 0x7f030021;
        public static final int page_vip_promotion = 0x7f030022;
        public static final int view_detailed_description_cell = 0x7f030023;
        public static final int view_detailed_description_list_cell = 0x7f030024;
        public static final int view_detailed_description_selection_list_cell = 0x7f030025;
        public static final int view_dialog_list_cell = 0x7f030026;
        public static final int view_download_imageview = 0x7f030027;
        public static final int view_home_banner = 0x7f030028;
        public static final int view_menu_gridview_list_cell = 0x7f030029;
        public static final int view_perch_cell = 0x7f03002a;
        public static final int view_sasa_dialog = 0x7f03002b;
        public static final int view_serach_city_list_cell = 0x7f03002c;
        public static final int view_setting_list_cell = 0x7f03002d;
        public static final int view_storelocation_serach_list_cell = 0x7f03002e;
    }
    public static final class string {
        public static final int acailable_point = 0x7f0a0000;
        public static final int action_settings = 0x7f0a0001;
        public static final int app_name = 0x7f0a0002;
        public static final int auth_client_needs_enabling_title = 0x7f0a0003;
        public static final int auth_client_needs_installation_title = 0x7f0a0004;
        public static final int auth_client_needs_update_title = 0x7f0a0005;
        public static final int auth_client_play_services_err_notification_msg = 0x7f0a0006;
        public static final int auth_client_requested_by_msg = 0x7f0a0007;
        public static final int auth_client_using_bad_version_title = 0x7f0a0008;
        public static final int call_btn = 0x7f0a0009;
        public static final int cancel = 0x7f0a000a;
        public static final int change_vip_card = 0x7f0a000b;
        public static final int com_facebook_choose_friends = 0x7f0a000c;
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f0a000d;
        public static final int com_facebook_internet_permission_error_message = 0x7f0a000e;
        public static final int com_facebook_internet_permission_error_title = 0x7f0a000f;
        public static final int com_facebook_loading = 0x7f0a0010;
        public static final int com_facebook_loginview_cancel_action = 0x7f0a0011;
        public static final int com_facebook_loginview_log_in_button = 0x7f0a0012;
        public static final int com_facebook_loginview_log_out_action = 0x7f0a0013;
        public static final int com_facebook_loginview_log_out_button = 0x7f0a0014;
        public static final int com_facebook_loginview_logged_in_as = 0x7f0a0015;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0a0016;
        public static final int com_facebook_logo_content_description = 0x7f0a0017;
        public static final int com_facebook_nearby = 0x7f0a0018;
        public static final int com_facebook_picker_done_button_text = 0x7f0a0019;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f0a001a;
        public static final int com_facebook_placepicker_subtitle_format = 0x7f0a001b;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f0a001c;
        public static final int com_facebook_requesterror_password_changed = 0x7f0a001d;
        public static final int com_facebook_requesterror_permissions = 0x7f0a001e;
        public static final int com_facebook_requesterror_reconnect = 0x7f0a001f;
        public static final int com_facebook_requesterror_relogin = 0x7f0a0020;
        public static final int com_facebook_requesterror_web_login = 0x7f0a0021;
        public static final int com_facebook_tooltip_default = 0x7f0a0022;
        public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f0a0023;
        public static final int com_facebook_usersettingsfragment_logged_in = 0x7f0a0024;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f0a0025;
        public static final int com_sina_weibo_sdk_cancel_the_download = 0x7f0a0026;
        public static final int com_sina_weibo_sdk_login = 0x7f0a0027;
        public static final int com_sina_weibo_sdk_login_with_weibo_account = 0x7f0a0028;
        public static final int com_sina_weibo_sdk_logout = 0x7f0a0029;
        public static final int com_sina_weibo_sdk_share_cancel = 0x7f0a002a;
        public static final int com_sina_weibo_sdk_share_fail = 0x7f0a002b;
        public static final int com_sina_weibo_sdk_share_success = 0x7f0a002c;
        public static final int common_google_play_services_enable_button = 0x7f0a002d;
        public static final int common_google_play_services_enable_text = 0x7f0a002e;
        public static final int common_google_play_services_enable_title = 0x7f0a002f;
        public static final int common_google_play_services_install_button = 0x7f0a0030;
        public static final int common_google_play_services_install_text_phone = 0x7f0a0031;
        public static final int common_google_play_services_install_text_tablet = 0x7f0a0032;
        public static final int common_google_play_services_install_title = 0x7f0a0033;
        public static final int common_google_play_services_invalid_account_text = 0x7f0a0034;
        public static final int common_google_play_services_invalid_account_title = 0x7f0a0035;
        public static final int common_google_play_services_network_error_text = 0x7f0a0036;
        public static final int common_google_play_services_network_error_title = 0x7f0a0037;
        public static final int common_google_play_services_unknown_issue = 0x7f0a0038;
        public static final int common_google_play_services_unsupported_date_text = 0x7f0a0039;
        public static final int common_google_play_services_unsupported_text = 0x7f0a003a;
        public static final int common_google_play_services_unsupported_title = 0x7f0a003b;
        public static final int common_google_play_services_update_button = 0x7f0a003c;
        public static final int common_google_play_services_update_text = 0x7f0a003d;
        public static final int common_google_play_services_update_title = 0x7f0a003e;
        public static final int common_signin_button_text = 0x7f0a003f;
        public static final int common_signin_button_text_long = 0x7f0a0040;
        public static final int confirm = 0x7f0a0041;
        public static final int exit = 0x7f0a0042;
        public static final int exit_config_message = 0x7f0a0043;
        public static final int expired_date = 0x7f0a0044;
        public static final int facebook_key = 0x7f0a0045;
        public static final int hello = 0x7f0a0046;
        public static final int holiday_opening_hours = 0x7f0a0047;
        public static final int home_Setting = 0x7f0a0048;
        public static final int home_e_coupon = 0x7f0a0049;
        public static final int home_new_products = 0x7f0a004a;
        public static final int home_promotion = 0x7f0a004b;
        public static final int home_shop_online = 0x7f0a004c;
        public static final int home_store_location = 0x7f0a004d;
        public static final int home_vip = 0x7f0a004e;
        public static final int home_what_s_new = 0x7f0a004f;
        public static final int home_wish_list = 0x7f0a0050;
        public static final int location_ex_message = 0x7f0a0051;
        public static final int null_e_coupon_message = 0x7f0a0052;
        public static final int null_newProducts_message = 0x7f0a0053;
        public static final int null_promotion_message = 0x7f0a0054;
        public static final int null_vip_card_message = 0x7f0a0055;
        public static final int null_whats_new_message = 0x7f0a0056;
        public static final int null_wish_list_message = 0x7f0a0057;
        public static final int off_line_wrong_message = 0x7f0a0058;
        public static final int opening_hours = 0x7f0a0059;
        public static final int positioning = 0x7f0a005a;
        public static final int progress_dialog_loading = 0x7f0a005b;
        public static final int promotion_detailed_off = 0x7f0a005c;
        public static final int promotion_expires = 0x7f0a005d;
        public static final int promotion_item_detailed_off = 0x7f0a005e;
        public static final int promotion_off = 0x7f0a005f;
        public static final int promotion_price = 0x7f0a0060;
        public static final int promotion_view = 0x7f0a0061;
        public static final int remove_message = 0x7f0a0062;
        public static final int sasa_app_link = 0x7f0a0063;
        public static final int sasa_asynctask_network_breakdown = 0x7f0a0064;
        public static final int sasa_asynctask_server = 0x7f0a0065;
        public static final int sasa_file_downloaded_failure = 0x7f0a0066;
        public static final int sasa_file_downloaded_successfully = 0x7f0a0067;
        public static final int sasa_file_has_downloaded = 0x7f0a0068;
        public static final int sasa_link = 0x7f0a0069;
        public static final int sasa_save_btn = 0x7f0a006a;
        public static final int sasa_save_message = 0x7f0a006b;
        public static final int sasa_share_link_prod = 0x7f0a006c;
        public static final int sasa_share_link_promo = 0x7f0a006d;
        public static final int scannMsg = 0x7f0a006e;
        public static final int setting_about_sasa = 0x7f0a006f;
        public static final int setting_language = 0x7f0a0070;
        public static final int setting_language_sc = 0x7f0a0071;
        public static final int setting_language_tc = 0x7f0a0072;
        public static final int setting_push_notifications = 0x7f0a0073;
        public static final int setting_terms_and_conditions = 0x7f0a0074;
        public static final int share_facebook = 0x7f0a0075;
        public static final int share_message_ec_part1 = 0x7f0a0076;
        public static final int share_message_part1 = 0x7f0a0077;
        public static final int share_message_part2 = 0x7f0a0078;
        public static final int share_message_part3 = 0x7f0a0079;
        public static final int share_message_title = 0x7f0a007a;
        public static final int share_message_view_part1 = 0x7f0a007b;
        public static final int share_title = 0x7f0a007c;
        public static final int share_wechat = 0x7f0a007d;
        public static final int share_weibo = 0x7f0a007e;
        public static final int tel = 0x7f0a007f;
        public static final int vip_account = 0x7f0a0080;
        public static final int vip_account_ED = 0x7f0a0081;
        public static final int vip_account_integral = 0x7f0a0082;
        public static final int vip_account_last_update = 0x7f0a0083;
        public static final int vip_account_num = 0x7f0a0084;
        public static final int vip_account_scan_last_update = 0x7f0a0085;
        public static final int vip_card = 0x7f0a0086;
        public static final int vip_card_message = 0x7f0a0087;
        public static final int vip_card_minute = 0x7f0a0088;
        public static final int vip_card_prompt_message = 0x7f0a0089;
        public static final int vip_promotion = 0x7f0a008a;
        public static final int wechat_wrong_message = 0x7f0a008b;
        public static final int weibosdk_demo_cancel_download_weibo = 0x7f0a008c;
        public static final int weibosdk_demo_toast_share_canceled = 0x7f0a008d;
        public static final int weibosdk_demo_toast_share_failed = 0x7f0a008e;
        public static final int weibosdk_demo_toast_share_response_args_failed = 0x7f0a008f;
        public static final int weibosdk_demo_toast_share_response_args_success = 0x7f0a0090;
        public static final int weibosdk_demo_toast_share_success = 0x7f0a0091;
        public static final int workday_opening_hours = 0x7f0a0092;
        public static final int wrongVipCardMsg = 0x7f0a0093;
    }
    public static final class style {
        public static final int ActivityAlphaBackground = 0x7f0b0000;
        public static final int AppBaseTheme = 0x7f0b0001;
        public static final int AppTheme = 0x7f0b0002;
        public static final int SaSaDialogDialog = 0x7f0b0003;
        public static final int com_facebook_loginview_default_style = 0x7f0b0004;
        public static final int com_facebook_loginview_silver_style = 0x7f0b0005;
        public static final int com_sina_weibo_sdk_loginview_default_style = 0x7f0b0006;
        public static final int com_sina_weibo_sdk_loginview_silver_style = 0x7f0b0007;
        public static final int tooltip_bubble_text = 0x7f0b0008;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
         @see #AdsAttrs_adSize
         @see #AdsAttrs_adSizes
         @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#adSize}
      attribute's value can be found in the {@link #AdsAttrs} array.
         @attr name com.belriro.mobileapp:adSize
         */
        public static final int AdsAttrs_adSize = 0;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#adSizes}
      attribute's value can be found in the {@link #AdsAttrs} array.

         @attr name com.belriro.mobileapp:adSizes
         */
        public static final int AdsAttrs_adSizes = 1;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#adUnitId}
      attribute's value can be found in the {@link #AdsAttrs} array.

         @attr name com.belriro.mobileapp:adUnitId
         */
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] CLSwitchButton = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
        };
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#bottomImage}
      attribute's value can be found in the {@link #CLSwitchButton} array.
         @attr name com.belriro.mobileapp:bottomImage
         */
        public static final int CLSwitchButton_bottomImage = 0;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#btnNormalImage}
      attribute's value can be found in the {@link #CLSwitchButton} array.
         @attr name com.belriro.mobileapp:btnNormalImage
         */
        public static final int CLSwitchButton_btnNormalImage = 2;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#btnPressedImage}
      attribute's value can be found in the {@link #CLSwitchButton} array.
         @attr name com.belriro.mobileapp:btnPressedImage
         */
        public static final int CLSwitchButton_btnPressedImage = 1;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#frameImage}
      attribute's value can be found in the {@link #CLSwitchButton} array.
         @attr name com.belriro.mobileapp:frameImage
         */
        public static final int CLSwitchButton_frameImage = 3;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#maskImage}
      attribute's value can be found in the {@link #CLSwitchButton} array.

         @attr name com.belriro.mobileapp:maskImage
         */
        public static final int CLSwitchButton_maskImage = 4;
        public static final int[] ExtendedListView = {
            0x7f010008, 0x7f010009, 0x7f01000a
        };
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#scrollBarPanel}
      attribute's value can be found in the {@link #ExtendedListView} array.
         @attr name com.belriro.mobileapp:scrollBarPanel
         */
        public static final int ExtendedListView_scrollBarPanel = 0;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#scrollBarPanelInAnimation}
      attribute's value can be found in the {@link #ExtendedListView} array.
         @attr name com.belriro.mobileapp:scrollBarPanelInAnimation
         */
        public static final int ExtendedListView_scrollBarPanelInAnimation = 1;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#scrollBarPanelOutAnimation}
      attribute's value can be found in the {@link #ExtendedListView} array.
         @attr name com.belriro.mobileapp:scrollBarPanelOutAnimation
         */
        public static final int ExtendedListView_scrollBarPanelOutAnimation = 2;
        public static final int[] MapAttrs = {
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018
        };
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#cameraBearing}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_cameraBearing = 1;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#cameraTargetLat}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#cameraTargetLng}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#cameraTilt}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_cameraTilt = 4;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#cameraZoom}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_cameraZoom = 5;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#mapType}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.belriro.mobileapp:mapType
         */
        public static final int MapAttrs_mapType = 0;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#uiCompass}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_uiCompass = 6;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#uiRotateGestures}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#uiScrollGestures}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#uiTiltGestures}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#uiZoomControls}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#uiZoomGestures}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#useViewLifecycle}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#zOrderOnTop}
      attribute's value can be found in the {@link #MapAttrs} array.
      */
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010019
        };
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#multi_select}
      attribute's value can be found in the {@link #com_facebook_friend_picker_fragment} array.
         @attr name com.belriro.mobileapp:multi_select
         */
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int[] com_facebook_login_view = {
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d
        };
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#confirm_logout}
      attribute's value can be found in the {@link #com_facebook_login_view} array.
         @attr name com.belriro.mobileapp:confirm_logout
         */
        public static final int com_facebook_login_view_confirm_logout = 0;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#fetch_user_info}
      attribute's value can be found in the {@link #com_facebook_login_view} array.
         @attr name com.belriro.mobileapp:fetch_user_info
         */
        public static final int com_facebook_login_view_fetch_user_info = 1;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#login_text}
      attribute's value can be found in the {@link #com_facebook_login_view} array.
         @attr name com.belriro.mobileapp:login_text
         */
        public static final int com_facebook_login_view_login_text = 2;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#logout_text}
      attribute's value can be found in the {@link #com_facebook_login_view} array.
         @attr name com.belriro.mobileapp:logout_text
         */
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int[] com_facebook_picker_fragment = {
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024
        };
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#done_button_background}
      attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
         @attr name com.belriro.mobileapp:done_button_background
         */
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#done_button_text}
      attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
         @attr name com.belriro.mobileapp:done_button_text
         */
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#extra_fields}
      attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
         @attr name com.belriro.mobileapp:extra_fields
         */
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#show_pictures}
      attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
         @attr name com.belriro.mobileapp:show_pictures
         */
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#show_title_bar}
      attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
         @attr name com.belriro.mobileapp:show_title_bar
         */
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#title_bar_background}
      attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
         @attr name com.belriro.mobileapp:title_bar_background
         */
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#title_text}
      attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
         @attr name com.belriro.mobileapp:title_text
         */
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028
        };
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#radius_in_meters}
      attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
         @attr name com.belriro.mobileapp:radius_in_meters
         */
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#results_limit}
      attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
         @attr name com.belriro.mobileapp:results_limit
         */
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#search_text}
      attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
         @attr name com.belriro.mobileapp:search_text
         */
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#show_search_box}
      attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
         @attr name com.belriro.mobileapp:show_search_box
         */
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010029, 0x7f01002a
        };
        /**
          @attr name com.belriro.mobileapp:is_cropped
         */
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        /**
      <p>This symbol is the offset where the {@link com.belriro.mobileapp.R.attr#preset_size}
      attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
         @attr name com.belriro.mobileapp:preset_size
         */
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    }
}
