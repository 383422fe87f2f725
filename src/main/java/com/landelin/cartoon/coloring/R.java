package com.landelin.cartoon.coloring;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int tap_palette = 0x7f010032;
  }

  public static final class attr {
    private attr() {}

    public static final int bv_badgeBackColor = 0x7f0300c5;

    public static final int bv_badgeDisableBackColor = 0x7f0300c6;

    public static final int bv_badgeFontFamily = 0x7f0300c7;

    public static final int bv_badgeForwardColor = 0x7f0300c8;

    public static final int bv_badgeGravity = 0x7f0300c9;

    public static final int bv_badgeHeight = 0x7f0300ca;

    public static final int bv_badgeShape = 0x7f0300cb;

    public static final int bv_badgeTextColor = 0x7f0300cc;

    public static final int bv_badgeTextSize = 0x7f0300cd;

    public static final int bv_badgeWidth = 0x7f0300ce;

    public static final int bv_horizontalSpace = 0x7f0300cf;

    public static final int bv_iconDrawable = 0x7f0300d0;

    public static final int bv_verticalSpace = 0x7f0300d1;

    public static final int cdv_hourString = 0x7f0300e5;

    public static final int cdv_minuteString = 0x7f0300e6;

    public static final int cdv_saveState = 0x7f0300e7;

    public static final int cdv_secondString = 0x7f0300e8;

    public static final int cdv_startDuration = 0x7f0300e9;

    public static final int cdv_timerFontFamily = 0x7f0300ea;

    public static final int cdv_timerTextColor = 0x7f0300eb;

    public static final int cv_badgeLimitValue = 0x7f0301b3;

    public static final int cv_badgeStartingValue = 0x7f0301b4;

    public static final int cv_consumeIcon = 0x7f0301b5;

    public static final int cv_consumeType = 0x7f0301b6;

    public static final int cv_enableClickAnimation = 0x7f0301b7;

    public static final int cv_enableTimer = 0x7f0301b8;

    public static final int cv_mainColor = 0x7f0301b9;

    public static final int cv_rewardedRechargeValue = 0x7f0301ba;

    public static final int cv_timerRechargeValue = 0x7f0301bb;

    public static final int cv_timerStartDuration = 0x7f0301bc;

    public static final int lockPointerInBounds = 0x7f030349;

    public static final int piv_backCircleColor = 0x7f030416;

    public static final int piv_backCirclePadding = 0x7f030417;

    public static final int piv_drawCircle = 0x7f030418;

    public static final int piv_drawNumber = 0x7f030419;

    public static final int piv_forwardCircleColor = 0x7f03041a;

    public static final int piv_forwardCirclePadding = 0x7f03041b;

    public static final int piv_numberColor = 0x7f03041c;

    /**
     * TRANSLATION
     */
    public static final int piv_numberTranslationXLeft = 0x7f03041d;

    public static final int piv_numberTranslationXRight = 0x7f03041e;

    public static final int piv_numberTranslationYBottom = 0x7f03041f;

    public static final int piv_numberTranslationYTop = 0x7f030420;

    public static final int piv_numbersSize = 0x7f030421;

    public static final int piv_numbersText = 0x7f030422;

    public static final int pointerDrawable = 0x7f030429;

    public static final int pv_backColor = 0x7f030446;

    public static final int pv_currentProgressValue = 0x7f030447;

    public static final int pv_drawPercents = 0x7f030448;

    public static final int pv_maxValue = 0x7f030449;

    public static final int pv_percentFontFamily = 0x7f03044a;

    public static final int pv_percentTextColor = 0x7f03044b;

    public static final int pv_percentTextSize = 0x7f03044c;

    public static final int pv_progressColor = 0x7f03044d;

    public static final int pv_progressShape = 0x7f03044e;

    public static final int pv_progressShapePadding = 0x7f03044f;

    public static final int pv_progressShapePaddingBottom = 0x7f030450;

    public static final int pv_progressShapePaddingLeft = 0x7f030451;

    public static final int pv_progressShapePaddingRight = 0x7f030452;

    public static final int pv_progressShapePaddingTop = 0x7f030453;

    public static final int pv_rectCornerRoundX = 0x7f030454;

    public static final int pv_rectCornerRoundY = 0x7f030455;

    public static final int pv_reverseProgress = 0x7f030456;

    public static final int pv_startAngle = 0x7f030457;

    public static final int pv_wheelWidth = 0x7f030458;

    public static final int radius = 0x7f030460;

    public static final int sp_animationClick = 0x7f0304c1;

    public static final int sp_checkerVisible = 0x7f0304c2;

    public static final int sp_coloringChecker = 0x7f0304c3;

    public static final int sp_firstColorSelectedOnStart = 0x7f0304c4;

    public static final int sp_focusNextItem = 0x7f0304c5;

    public static final int sp_progressWheel = 0x7f0304c6;
  }

  public static final class color {
    private color() {}

    public static final int action_color = 0x7f05001b;

    public static final int badgeForwardColor = 0x7f050022;

    public static final int badge_background_un_active = 0x7f050023;

    public static final int badge_default_color = 0x7f050024;

    public static final int badge_main_color = 0x7f050025;

    public static final int black = 0x7f050026;

    /**
     * Button
     */
    public static final int buttonColor = 0x7f050031;

    /**
     * Base
     */
    public static final int colorPrimary = 0x7f05003a;

    public static final int color_black = 0x7f05003b;

    public static final int color_white = 0x7f05003c;

    public static final int coloring_bg = 0x7f05003d;

    public static final int coloring_pal_bg = 0x7f05003e;

    public static final int coloring_progress_bar_background = 0x7f05003f;

    public static final int coloring_progress_bar_border = 0x7f050040;

    public static final int coloring_progress_bar_progress_default = 0x7f050041;

    public static final int consent_button = 0x7f05004d;

    public static final int consent_button_second = 0x7f05004e;

    public static final int consent_button_second_text = 0x7f05004f;

    public static final int consent_button_text = 0x7f050050;

    public static final int consent_color_bg = 0x7f050051;

    public static final int consent_text = 0x7f050052;

    public static final int consent_text_second = 0x7f050053;

    public static final int consent_title_text = 0x7f050054;

    public static final int consume_hint_disable_forward = 0x7f050055;

    public static final int contentBodyColor = 0x7f050056;

    public static final int contentTextColor = 0x7f050057;

    public static final int dialog_default_back = 0x7f05007e;

    public static final int dialog_default_txt_cancel = 0x7f05007f;

    public static final int dialog_default_txt_main = 0x7f050080;

    public static final int dialog_default_txt_ok = 0x7f050081;

    public static final int dialog_rewarded_cancel_back = 0x7f050082;

    public static final int dialog_rewarded_cancel_txt_main = 0x7f050083;

    public static final int dialog_rewarded_cancel_txt_ok = 0x7f050084;

    public static final int dialog_rewarded_not_ready_back = 0x7f050085;

    public static final int dialog_rewarded_not_ready_txt_main = 0x7f050086;

    public static final int dialog_rewarded_not_ready_txt_ok = 0x7f050087;

    public static final int dot_color = 0x7f05008c;

    public static final int hint_number_color = 0x7f050093;

    public static final int ic_launcher_background = 0x7f050094;

    public static final int imageBorderColor = 0x7f050095;

    public static final int langColor = 0x7f050096;

    public static final int load = 0x7f050097;

    public static final int miniTitle = 0x7f0502ef;

    public static final int percent_progress_wheel_back = 0x7f050329;

    public static final int percent_progress_wheel_forward = 0x7f05032a;

    public static final int percent_progress_wheel_text = 0x7f05032b;

    public static final int progress_wheel_back_color = 0x7f050335;

    public static final int promo_info_text = 0x7f050336;

    public static final int selection_link_text = 0x7f05033d;

    public static final int toast_custom_back = 0x7f050344;

    public static final int toast_custom_text = 0x7f050345;

    public static final int white = 0x7f050348;
  }

  public static final class dimen {
    private dimen() {}

    public static final int ads_layout_height = 0x7f0602e5;

    public static final int badge_ad_height = 0x7f0602e7;

    public static final int button_margin = 0x7f0602ea;

    public static final int button_padding = 0x7f0602eb;

    public static final int coloring_palette_item_width = 0x7f0602f0;

    public static final int coloring_progress_bar_border_width = 0x7f0602f1;

    public static final int coloring_progress_bar_height = 0x7f0602f2;

    public static final int coloring_progress_bar_progress_margin = 0x7f0602f3;

    public static final int coloring_progress_bar_width = 0x7f0602f4;

    public static final int consume_icon_padding = 0x7f0602fc;

    public static final int consume_palette_forward_circle_padding = 0x7f0602fd;

    public static final int consume_timer_text_size = 0x7f0602fe;

    public static final int counter_back_size = 0x7f0602ff;

    public static final int counter_size = 0x7f060300;

    public static final int counter_txt_size = 0x7f060301;

    public static final int custom_tab_size = 0x7f060302;

    public static final int dialog_cancel_padding = 0x7f060334;

    public static final int dialog_cancel_size = 0x7f060335;

    public static final int headerTextSize = 0x7f06033b;

    public static final int hint_layout_margin = 0x7f060341;

    public static final int hint_window_height = 0x7f060344;

    public static final int hint_window_padding = 0x7f060345;

    public static final int hint_window_txt_size = 0x7f060346;

    public static final int hint_window_width = 0x7f060347;

    public static final int menu_button_width = 0x7f0604f4;

    public static final int page_recomended_text_padding = 0x7f0605ca;

    public static final int page_selection_btn_size = 0x7f0605cb;

    public static final int pal_height = 0x7f0605cc;

    public static final int pal_margin_bottom = 0x7f0605cd;

    public static final int palette_back_circle_padding = 0x7f0605ce;

    public static final int palette_dialog_horizontal_margin = 0x7f0605cf;

    public static final int palette_dialog_vertical_margin = 0x7f0605d0;

    public static final int palette_forward_circle_padding = 0x7f0605d1;

    public static final int palette_gradient_padding = 0x7f0605d2;

    public static final int palette_numbers_size = 0x7f0605d3;

    public static final int palette_wheel_padding = 0x7f0605d4;

    public static final int palette_wheel_width = 0x7f0605d5;

    public static final int percent_progress_wheel_size = 0x7f0605d6;

    public static final int percent_progress_wheel_text_size = 0x7f0605d7;

    public static final int percent_progress_wheel_width = 0x7f0605d8;

    public static final int rate_dialog_txt_size = 0x7f0605e0;

    public static final int selection_image_margin = 0x7f0605e1;

    public static final int selection_image_margin_bottom = 0x7f0605e2;

    public static final int selection_image_margin_left = 0x7f0605e3;

    public static final int selection_image_margin_right = 0x7f0605e4;

    public static final int start_bottom_text_size = 0x7f0605e5;

    public static final int toast_custom_text_size = 0x7f0605e6;

    public static final int we_recommend_text_size = 0x7f0605ef;

    public static final int zoom_button_margin = 0x7f0605f0;
  }

  public static final class drawable {
    private drawable() {}

    public static final int arrow_left = 0x7f07007c;

    public static final int arrow_right = 0x7f07007d;

    public static final int back_selected = 0x7f070080;

    public static final int back_unselected = 0x7f070081;

    public static final int background_consume_timer = 0x7f070082;

    public static final int background_dialog = 0x7f070083;

    public static final int background_selection = 0x7f070084;

    public static final int background_splash_screen = 0x7f070085;

    public static final int background_toast_custom = 0x7f070086;

    public static final int baseline_arrow_back_24 = 0x7f070087;

    public static final int baseline_home_24 = 0x7f070088;

    public static final int baseline_settings_24 = 0x7f070089;

    public static final int btn_back = 0x7f07008a;

    public static final int btn_back_end_game = 0x7f07008b;

    public static final int btn_hint = 0x7f070090;

    public static final int btn_home_pressed = 0x7f070091;

    public static final int btn_home_selector = 0x7f070092;

    public static final int btn_home_unpressed = 0x7f070093;

    public static final int btn_music_main_off = 0x7f070094;

    public static final int btn_music_main_on = 0x7f070095;

    public static final int btn_music_main_selector = 0x7f070096;

    public static final int btn_music_off = 0x7f070097;

    public static final int btn_music_on = 0x7f070098;

    public static final int btn_music_selector = 0x7f070099;

    public static final int btn_rate_main_pressed = 0x7f07009e;

    public static final int btn_rate_main_selector = 0x7f07009f;

    public static final int btn_rate_main_unpressed = 0x7f0700a0;

    public static final int btn_rate_share_main_pressed_mask = 0x7f0700a1;

    public static final int btn_restart_pressed = 0x7f0700a2;

    public static final int btn_restart_selector = 0x7f0700a3;

    public static final int btn_restart_unpressed = 0x7f0700a4;

    public static final int btn_save_image_pressed = 0x7f0700a5;

    public static final int btn_save_image_selector = 0x7f0700a6;

    public static final int btn_save_image_unpressed = 0x7f0700a7;

    public static final int btn_share_main_pressed = 0x7f0700a8;

    public static final int btn_share_main_selector = 0x7f0700a9;

    public static final int btn_share_main_unpressed = 0x7f0700aa;

    public static final int btn_share_pressed = 0x7f0700ab;

    public static final int btn_share_selector = 0x7f0700ac;

    public static final int btn_share_unpressed = 0x7f0700ad;

    public static final int btn_zoom = 0x7f0700ae;

    public static final int button_click = 0x7f0700af;

    public static final int card_border_ad = 0x7f0700b0;

    public static final int card_border_default = 0x7f0700b1;

    public static final int circle_progress = 0x7f0700b2;

    public static final int color_button_checker = 0x7f0700b3;

    public static final int consent_button = 0x7f0700c7;

    public static final int consent_condition = 0x7f0700c8;

    public static final int consent_dot = 0x7f0700c9;

    public static final int consent_header = 0x7f0700ca;

    public static final int consent_header_tablet = 0x7f0700cb;

    public static final int consent_logo = 0x7f0700cc;

    public static final int consent_word = 0x7f0700cd;

    public static final int english = 0x7f0700d3;

    public static final int forward_consume_hint_disable = 0x7f0700d4;

    public static final int forward_selected = 0x7f0700d5;

    public static final int forward_unselected = 0x7f0700d6;

    public static final int french = 0x7f0700d7;

    public static final int german = 0x7f0700d8;

    public static final int hindi = 0x7f0700db;

    public static final int ic_badge_ad = 0x7f0700de;

    public static final int ic_dark_mode = 0x7f0700e7;

    public static final int ic_dialog_cancel = 0x7f0700e8;

    public static final int ic_edit_password = 0x7f0700e9;

    public static final int ic_edit_profile = 0x7f0700ea;

    public static final int ic_languages = 0x7f0700ec;

    public static final int ic_launcher_background = 0x7f0700ed;

    public static final int ic_launcher_foreground = 0x7f0700ee;

    public static final int ic_logout = 0x7f0700ef;

    public static final int ic_more = 0x7f0700f3;

    public static final int ic_notifications = 0x7f0700f8;

    public static final int ic_select = 0x7f0700fb;

    public static final int ic_selection_check_mark = 0x7f0700fc;

    public static final int ic_volume_background = 0x7f0700fd;

    public static final int insurance = 0x7f0700ff;

    public static final int item_coloring_progress = 0x7f070100;

    public static final int itly = 0x7f070101;

    public static final int lang_button = 0x7f070102;

    public static final int lang_button_press = 0x7f070103;

    public static final int logo = 0x7f070104;

    public static final int myrect = 0x7f07013f;

    public static final int newthumb = 0x7f070141;

    public static final int newtrack = 0x7f070142;

    public static final int portuges = 0x7f070152;

    public static final int privacy_policy_icon = 0x7f070154;

    public static final int progress_item = 0x7f070155;

    public static final int selection_fragment_progress_back = 0x7f070156;

    public static final int share = 0x7f070157;

    public static final int sound = 0x7f070158;

    public static final int spanish = 0x7f070159;

    public static final int star = 0x7f07015a;

    public static final int star_0 = 0x7f07015b;

    public static final int star_1 = 0x7f07015c;

    public static final int star_2 = 0x7f07015d;

    public static final int star_3 = 0x7f07015e;

    public static final int star_4 = 0x7f07015f;

    public static final int star_5 = 0x7f070160;

    public static final int tab_indicator_default = 0x7f070161;

    public static final int tab_indicator_selected = 0x7f070162;

    public static final int tabs_dot_selector = 0x7f070163;

    public static final int terms_of_use_icon = 0x7f070164;

    public static final int user_dp = 0x7f070168;

    public static final int volume = 0x7f070169;
  }

  public static final class font {
    private font() {}

    public static final int nunito_black = 0x7f080000;

    public static final int nunito_bold = 0x7f080001;

    public static final int nunito_extra_bold = 0x7f080002;

    public static final int nunito_medium = 0x7f080003;

    public static final int nunito_regular = 0x7f080004;

    public static final int nunito_semi_bold = 0x7f080005;

    public static final int quicksand_bold = 0x7f080006;
  }

  public static final class id {
    private id() {}

    public static final int BOMB = 0x7f090001;

    public static final int HINT = 0x7f090006;

    public static final int MAGIC_WAND = 0x7f090007;

    public static final int RelativeLayout1 = 0x7f09000a;

    public static final int above_relative = 0x7f090012;

    public static final int activity_coloring = 0x7f09004b;

    public static final int activity_selection = 0x7f09004c;

    public static final int adView = 0x7f09004d;

    public static final int ad_advertiser = 0x7f09004e;

    public static final int ad_app_icon = 0x7f09004f;

    public static final int ad_body = 0x7f090050;

    public static final int ad_call_to_action = 0x7f090051;

    public static final int ad_headline = 0x7f090052;

    public static final int ad_media = 0x7f090053;

    public static final int ad_price = 0x7f090054;

    public static final int ad_stars = 0x7f090055;

    public static final int ad_store = 0x7f090056;

    public static final int additionalSpace = 0x7f090058;

    public static final int ads = 0x7f09005b;

    public static final int ageText = 0x7f09005c;

    public static final int backPaletteView = 0x7f09006f;

    public static final int background = 0x7f090070;

    public static final int background_splash_screen = 0x7f090071;

    public static final int badgeView = 0x7f090072;

    public static final int badgeViewRewarded = 0x7f090073;

    public static final int badge_ad = 0x7f090074;

    public static final int badge_ad_0 = 0x7f090075;

    public static final int badge_ad_1 = 0x7f090076;

    public static final int badge_ad_2 = 0x7f090077;

    public static final int badge_ad_3 = 0x7f090078;

    public static final int btn_back = 0x7f09008a;

    public static final int btn_clean = 0x7f09008b;

    public static final int btn_consume_hint = 0x7f09008c;

    public static final int btn_home = 0x7f09008d;

    public static final int btn_music = 0x7f09008e;

    public static final int btn_nav = 0x7f09008f;

    public static final int btn_save = 0x7f090090;

    public static final int btn_share = 0x7f090091;

    public static final int btn_zoom = 0x7f090092;

    public static final int cancelButton = 0x7f090096;

    public static final int cancelRewardText = 0x7f090097;

    public static final int card = 0x7f090099;

    public static final int card_view_0 = 0x7f09009a;

    public static final int card_view_1 = 0x7f09009b;

    public static final int card_view_2 = 0x7f09009c;

    public static final int card_view_3 = 0x7f09009d;

    public static final int closeIcon = 0x7f0900b5;

    public static final int colorPaletteChecker = 0x7f0900b8;

    public static final int colorPaletteImage = 0x7f0900b9;

    public static final int coloring_progress_bar = 0x7f0900ba;

    public static final int coloring_progress_layout = 0x7f0900bb;

    public static final int coloring_view = 0x7f0900bc;

    public static final int confirmButton = 0x7f0900c0;

    public static final int confirmButtonLayout = 0x7f0900c1;

    public static final int consumeTimer = 0x7f0900c4;

    public static final int done = 0x7f0900e8;

    public static final int dotIconView = 0x7f0900e9;

    public static final int dotIconView2 = 0x7f0900ea;

    public static final int dotIconView3 = 0x7f0900eb;

    public static final int englishCard = 0x7f090103;

    public static final int englishCheck = 0x7f090104;

    public static final int fl_adplaceholder = 0x7f090116;

    public static final int frame_layout = 0x7f09011d;

    public static final int frenchCard = 0x7f09011e;

    public static final int frenchCheck = 0x7f09011f;

    public static final int germanCard = 0x7f090122;

    public static final int germanCheck = 0x7f090123;

    public static final int headerView = 0x7f090132;

    public static final int header_layout = 0x7f090133;

    public static final int hindiCard = 0x7f090137;

    public static final int hindiCheck = 0x7f090138;

    public static final int home_menu = 0x7f09013b;

    public static final int iconConsume = 0x7f09013f;

    public static final int iconDisableForward = 0x7f090140;

    public static final int icon_layout = 0x7f090144;

    public static final int imageView = 0x7f09014b;

    public static final int imageView3 = 0x7f09014c;

    public static final int image_container = 0x7f09014d;

    public static final int image_view_0 = 0x7f09014e;

    public static final int image_view_1 = 0x7f09014f;

    public static final int image_view_2 = 0x7f090150;

    public static final int image_view_3 = 0x7f090151;

    public static final int imgBack = 0x7f090152;

    public static final int imgLogo = 0x7f090153;

    public static final int in_view = 0x7f090155;

    public static final int italianCard = 0x7f09015b;

    public static final int italianCheck = 0x7f09015c;

    public static final int language = 0x7f090162;

    public static final int lastLayout = 0x7f090163;

    public static final int loading_back = 0x7f090174;

    public static final int loading_progress = 0x7f090175;

    public static final int main = 0x7f09017a;

    public static final int mainText = 0x7f09017b;

    public static final int main_container = 0x7f09017c;

    public static final int main_layout = 0x7f09017d;

    public static final int normalLayout = 0x7f0901c9;

    public static final int okButton = 0x7f0901d3;

    public static final int page_next = 0x7f0901ed;

    public static final int page_prev = 0x7f0901ee;

    public static final int pager = 0x7f0901ef;

    public static final int portaguesCheck = 0x7f0901fb;

    public static final int privacy = 0x7f090202;

    public static final int privacyButton = 0x7f090203;

    public static final int privacy_policy_link = 0x7f090204;

    public static final int progressWheel = 0x7f090205;

    public static final int progress_back = 0x7f090206;

    public static final int progress_back_0 = 0x7f090207;

    public static final int progress_back_1 = 0x7f090208;

    public static final int progress_back_2 = 0x7f090209;

    public static final int progress_back_3 = 0x7f09020a;

    public static final int progress_wheel = 0x7f09020d;

    public static final int progress_wheel_0 = 0x7f09020e;

    public static final int progress_wheel_1 = 0x7f09020f;

    public static final int progress_wheel_2 = 0x7f090210;

    public static final int progress_wheel_3 = 0x7f090211;

    public static final int promoTxt = 0x7f090212;

    public static final int purtaguesCard = 0x7f090213;

    public static final int rate_us = 0x7f090215;

    public static final int readAndAcceptText = 0x7f090217;

    public static final int readAndAcceptText2 = 0x7f090218;

    public static final int rlLet = 0x7f09022b;

    public static final int rl_adview = 0x7f09022c;

    public static final int rootLayout = 0x7f09022d;

    public static final int row = 0x7f090230;

    public static final int row2 = 0x7f090231;

    public static final int row3 = 0x7f090232;

    public static final int selection_palette = 0x7f09024e;

    public static final int setting_link = 0x7f090250;

    public static final int settings_menu = 0x7f090251;

    public static final int share = 0x7f090252;

    public static final int soundModeSwitch = 0x7f090262;

    public static final int spanishCard = 0x7f090268;

    public static final int spanishCheck = 0x7f090269;

    public static final int tab_dots = 0x7f090284;

    public static final int termsButton = 0x7f090293;

    public static final int toastText = 0x7f0902ab;

    public static final int tools_container = 0x7f0902ad;

    public static final int tools_layout = 0x7f0902ae;

    public static final int txtAds = 0x7f0902bd;

    public static final int up_game_view = 0x7f0902c2;

    public static final int updateText = 0x7f0902c3;

    public static final int updateTextBlock = 0x7f0902c4;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_coloring = 0x7f0c001c;

    public static final int activity_first_time_language = 0x7f0c001d;

    public static final int activity_language = 0x7f0c001e;

    public static final int activity_main = 0x7f0c001f;

    public static final int activity_main_menu = 0x7f0c0020;

    public static final int activity_selection = 0x7f0c0021;

    public static final int activity_splash_screen = 0x7f0c0022;

    public static final int ad_unified = 0x7f0c0023;

    public static final int admob_banner = 0x7f0c0024;

    public static final int coloring_palette_item = 0x7f0c0028;

    public static final int coloring_progress_bar = 0x7f0c0029;

    public static final int common_native_view = 0x7f0c002a;

    public static final int consume_layout = 0x7f0c002b;

    public static final int custom_tab = 0x7f0c002d;

    public static final int dialog_adult_consent = 0x7f0c003d;

    public static final int dialog_default = 0x7f0c003e;

    public static final int dialog_rewarded_cancel = 0x7f0c003f;

    public static final int dialog_rewarded_not_ready = 0x7f0c0040;

    public static final int fragment_home = 0x7f0c0043;

    public static final int fragment_settings = 0x7f0c0044;

    public static final int list_item = 0x7f0c0048;

    public static final int selection_fragment = 0x7f0c0099;

    public static final int selection_fragment_last = 0x7f0c009a;

    public static final int toast_custom_layout = 0x7f0c009c;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;
  }

  public static final class raw {
    private raw() {}

    public static final int click = 0x7f110000;

    public static final int colorwin = 0x7f110001;

    public static final int music = 0x7f110004;

    public static final int tweet = 0x7f110005;

    public static final int win = 0x7f110006;
  }

  public static final class string {
    private string() {}

    public static final int ad_app_id = 0x7f12001b;

    public static final int ad_pub_id = 0x7f12001c;

    public static final int admob_native = 0x7f12001d;

    public static final int adult_consent_16 = 0x7f12001e;

    public static final int adult_consent_read_and_accept = 0x7f12001f;

    public static final int adult_consent_update = 0x7f120020;

    public static final int advertisement = 0x7f120021;

    public static final int app_name = 0x7f120023;

    public static final int banner_ad_unit_id = 0x7f120025;

    public static final int cancel_rewarded_dialog_text_hint = 0x7f120033;

    public static final int cancel_rewarded_dialog_text_picture_open = 0x7f120034;

    public static final int cancel_rewarded_dialog_yes = 0x7f120035;

    public static final int cdv_hour = 0x7f120036;

    public static final int cdv_min = 0x7f120037;

    public static final int cdv_sec = 0x7f120038;

    public static final int confirm = 0x7f12004f;

    public static final int consent_pref_key = 0x7f120050;

    public static final int consent_timestamp_pref_key = 0x7f120051;

    public static final int hello_blank_fragment = 0x7f12005f;

    public static final int hint_added_toast = 0x7f120061;

    public static final int hint_choose_color = 0x7f120062;

    public static final int hint_find_color = 0x7f120063;

    public static final int hint_prefs_key = 0x7f120064;

    public static final int interstitial_ad_unit_id = 0x7f120066;

    public static final int language = 0x7f120068;

    public static final int mail_body = 0x7f120086;

    public static final int mail_email = 0x7f120087;

    public static final int mail_subject = 0x7f120088;

    public static final int market_url_details_prefix = 0x7f120089;

    public static final int permission_message = 0x7f1200f6;

    public static final int permission_title = 0x7f1200fa;

    public static final int piu_piu_apps = 0x7f1200fb;

    public static final int preferences_helper = 0x7f1200fd;

    public static final int privacy_policy = 0x7f1200fe;

    public static final int privacy_policy_link = 0x7f1200ff;

    public static final int rate_dialog_cancel = 0x7f120100;

    public static final int rate_dialog_message = 0x7f120101;

    public static final int rate_dialog_no = 0x7f120102;

    public static final int rate_dialog_ok = 0x7f120103;

    public static final int rate_dialog_title = 0x7f120104;

    public static final int rate_like = 0x7f120105;

    public static final int rate_like_no = 0x7f120106;

    public static final int rate_like_yes = 0x7f120107;

    public static final int rate_mail = 0x7f120108;

    public static final int rate_mail_no = 0x7f120109;

    public static final int rate_mail_yes = 0x7f12010a;

    public static final int rate_market = 0x7f12010b;

    public static final int rate_market_no = 0x7f12010c;

    public static final int rate_market_yes = 0x7f12010d;

    public static final int reset_done_message = 0x7f12010e;

    public static final int reset_message = 0x7f12010f;

    public static final int reset_no = 0x7f120110;

    public static final int reset_yes = 0x7f120111;

    public static final int rewarded_ad_unit_id = 0x7f120112;

    public static final int rewarded_dialog_no = 0x7f120113;

    public static final int rewarded_dialog_yes = 0x7f120114;

    public static final int saveFolderName = 0x7f12011c;

    public static final int save_image_error = 0x7f12011d;

    public static final int save_image_snackbar = 0x7f12011e;

    public static final int setting = 0x7f120123;

    public static final int share_body = 0x7f120124;

    public static final int share_comment = 0x7f120125;

    public static final int share_subject = 0x7f120126;

    public static final int share_via = 0x7f120127;

    public static final int terms_docs_timestamp_url_link = 0x7f12012c;

    public static final int terms_of_use_link = 0x7f12012d;

    public static final int wait_reward_video = 0x7f120130;

    public static final int we_recommend = 0x7f120132;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_AdAttribution = 0x7f13000b;

    public static final int Base_Theme_BibleColoringBookbyNumber = 0x7f13005a;

    public static final int CardProgress = 0x7f130122;

    public static final int MyCardViewStyle = 0x7f13013d;

    public static final int TabPagerStyle = 0x7f1301ba;

    public static final int Theme_BibleColoringBookbyNumber = 0x7f130249;

    public static final int settingsText = 0x7f130490;

    public static final int viewParent = 0x7f130491;

    public static final int viewParent_headerText = 0x7f130492;

    public static final int viewParent_headerText_settingsMiniTitle = 0x7f130493;

    public static final int viewParent_headerText_settingsTextIcon = 0x7f130494;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int filepaths = 0x7f150002;

    public static final int timestamp = 0x7f150005;
  }
}
