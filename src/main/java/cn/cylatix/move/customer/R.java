package cn.cylatix.move.customer;

public final class R {
  private R() {}

  public static final class anim {
    public static final int share_dialog_enter = 2130772046;

    public static final int share_dialog_exit = 2130772047;

    private anim() {}
  }

  public static final class attr {
    public static final int barColor = 2130903198;

    public static final int bgColor = 2130903221;

    public static final int bgCusColor = 2130903222;

    public static final int btnBgColor = 2130903246;

    public static final int childLayoutCenter = 2130903299;

    public static final int civ_border_color = 2130903328;

    public static final int civ_border_overlay = 2130903329;

    public static final int civ_border_width = 2130903330;

    public static final int civ_circle_background_color = 2130903331;

    public static final int civ_fill_color = 2130903332;

    public static final int commonBtnBold = 2130903403;

    public static final int commonBtnEnabled = 2130903404;

    public static final int commonBtnText = 2130903405;

    public static final int commonBtnTextColor = 2130903406;

    public static final int commonBtnTextSize = 2130903407;

    public static final int cornerRadius = 2130903442;

    public static final int fillViewportH = 2130903577;

    public static final int fillViewportV = 2130903578;

    public static final int fontPath = 2130903616;

    public static final int hintText = 2130903659;

    public static final int imgSrc = 2130903716;

    public static final int ios = 2130903726;

    public static final int isClose = 2130903727;

    public static final int isMust = 2130903732;

    public static final int isNext = 2130903733;

    public static final int isTitleHint = 2130903734;

    public static final int itemIcon = 2130903740;

    public static final int itemText = 2130903760;

    public static final int itemTextSize = 2130903765;

    public static final int itemTitle = 2130903766;

    public static final int leftBottomText = 2130903962;

    public static final int leftBottomTextColor = 2130903963;

    public static final int leftBottomTextSize = 2130903964;

    public static final int leftIcon = 2130903965;

    public static final int leftIconSize = 2130903966;

    public static final int leftIconVisible = 2130903967;

    public static final int leftItemIcon = 2130903968;

    public static final int leftSwipe = 2130903969;

    public static final int leftTopText = 2130903970;

    public static final int leftTopTextColor = 2130903971;

    public static final int leftTopTextSize = 2130903972;

    public static final int leftTopTextStyle = 2130903973;

    public static final int lineColor = 2130903978;

    public static final int linePaddingLeft = 2130903980;

    public static final int linePaddingRight = 2130903981;

    public static final int maxHeight = 2130904076;

    public static final int outBorderColor = 2130904196;

    public static final int penColor = 2130904217;

    public static final int radius = 2130904247;

    public static final int rightBottomText = 2130904265;

    public static final int rightBottomTextColor = 2130904266;

    public static final int rightBottomTextSize = 2130904267;

    public static final int rightIcon = 2130904268;

    public static final int rightIconSize = 2130904269;

    public static final int rightIconVisible = 2130904270;

    public static final int rightItemIcon = 2130904271;

    public static final int rightTopText = 2130904272;

    public static final int rightTopTextColor = 2130904273;

    public static final int rightTopTextSize = 2130904274;

    public static final int scrollOrientation = 2130904288;

    public static final int shadowColor = 2130904299;

    public static final int shadowCusColor = 2130904300;

    public static final int shadowCusDx = 2130904301;

    public static final int shadowCusDy = 2130904302;

    public static final int shadowCusRadius = 2130904303;

    public static final int shadowRadius = 2130904304;

    public static final int showBorder = 2130904321;

    public static final int showOutBorder = 2130904325;

    public static final int sizeLevel = 2130904342;

    public static final int swipeEnable = 2130904462;

    public static final int textContentColor = 2130904547;

    public static final int textWordColor = 2130904564;

    public static final int title = 2130904592;

    public static final int titleBackgroundColor = 2130904593;

    private attr() {}
  }

  public static final class color {
    public static final int activity_order_finish_sign_bg = 2131034139;

    public static final int black = 2131034151;

    public static final int black_half = 2131034152;

    public static final int black_title = 2131034154;

    public static final int blue_tab = 2131034155;

    public static final int blue_text = 2131034156;

    public static final int btn_bg = 2131034163;

    public static final int btn_bg_200 = 2131034164;

    public static final int btn_bg_8 = 2131034165;

    public static final int btn_floor = 2131034166;

    public static final int colorAccent = 2131034182;

    public static final int colorBlack = 2131034183;

    public static final int colorDialog = 2131034184;

    public static final int colorHomeLine = 2131034185;

    public static final int colorLine = 2131034186;

    public static final int colorMoney = 2131034187;

    public static final int colorPrimary = 2131034188;

    public static final int colorPrimaryDark = 2131034189;

    public static final int colorTheme = 2131034190;

    public static final int colorTransparent = 2131034191;

    public static final int colorWhite = 2131034192;

    public static final int color_17191C = 2131034193;

    public static final int color_2F3133 = 2131034194;

    public static final int color_606876 = 2131034195;

    public static final int color_666666 = 2131034196;

    public static final int color_90939A = 2131034197;

    public static final int color_E5E5E5 = 2131034199;

    public static final int color_F8F8F8 = 2131034200;

    public static final int color_background = 2131034201;

    public static final int color_black_hint = 2131034202;

    public static final int color_black_offset = 2131034203;

    public static final int color_black_offset_end = 2131034204;

    public static final int color_e7e8e9 = 2131034206;

    public static final int color_f9a109 = 2131034207;

    public static final int color_f9f9f9 = 2131034208;

    public static final int color_font_first = 2131034209;

    public static final int color_font_first_normal = 2131034210;

    public static final int color_font_hint = 2131034211;

    public static final int color_font_second = 2131034212;

    public static final int color_font_theme_color = 2131034213;

    public static final int color_font_third = 2131034214;

    public static final int color_font_tip = 2131034215;

    public static final int color_font_tip_color = 2131034216;

    public static final int color_form_line = 2131034217;

    public static final int color_green_navigator = 2131034218;

    public static final int color_line = 2131034219;

    public static final int color_line2 = 2131034220;

    public static final int color_line3 = 2131034221;

    public static final int color_line_bg = 2131034222;

    public static final int color_red = 2131034223;

    public static final int color_red_hint = 2131034224;

    public static final int color_white = 2131034225;

    public static final int color_word = 2131034226;

    public static final int color_word_en = 2131034227;

    public static final int dialog_photo_and_draw = 2131034280;

    public static final int first_bg = 2131034292;

    public static final int first_text = 2131034293;

    public static final int fragment_main_search = 2131034296;

    public static final int gray_bg = 2131034297;

    public static final int gray_line = 2131034298;

    public static final int gray_tab = 2131034299;

    public static final int gray_text = 2131034300;

    public static final int login_text_hint = 2131034356;

    public static final int login_text_protocol = 2131034357;

    public static final int navpage = 2131034878;

    public static final int page_color = 2131034894;

    public static final int road_line = 2131034908;

    public static final int set_password_gray = 2131034913;

    public static final int set_password_red = 2131034914;

    public static final int shipment_detail_line = 2131034915;

    public static final int sign_bg = 2131034916;

    public static final int sign_blue = 2131034917;

    public static final int sign_border_gray = 2131034918;

    public static final int sign_pen_black = 2131034919;

    public static final int sign_pen_blue = 2131034920;

    public static final int sign_pen_green = 2131034921;

    public static final int sign_pen_red = 2131034922;

    public static final int sign_pen_yellow = 2131034923;

    public static final int sign_seal_red = 2131034924;

    public static final int sign_toolbar_bg = 2131034925;

    public static final int tabbar_shade = 2131034932;

    public static final int transparent = 2131034947;

    public static final int wallet_line = 2131035029;

    public static final int wallet_text = 2131035030;

    public static final int white = 2131035034;

    public static final int white_half_translate = 2131035035;

    private color() {}
  }

  public static final class drawable {
    public static final int address_item_bg = 2131165313;

    public static final int address_parse_view_bg = 2131165314;

    public static final int batch_order_corner_mark_bg = 2131165320;

    public static final int bg_32810e_r_big = 2131165432;

    public static final int bg_372b43_big_radio = 2131165433;

    public static final int bg_body_balance_sel = 2131165434;

    public static final int bg_body_destroy = 2131165435;

    public static final int bg_body_fee9e7_r8 = 2131165436;

    public static final int bg_body_gray_r8 = 2131165437;

    public static final int bg_body_gray_r_50 = 2131165438;

    public static final int bg_body_green_r4 = 2131165439;

    public static final int bg_body_grey_r10_top_right = 2131165440;

    public static final int bg_body_grey_r18 = 2131165441;

    public static final int bg_body_grey_r20_left = 2131165442;

    public static final int bg_body_grey_r4 = 2131165443;

    public static final int bg_body_grey_r4_gray = 2131165444;

    public static final int bg_body_grey_r4_line = 2131165445;

    public static final int bg_body_grey_r8 = 2131165446;

    public static final int bg_body_grey_r800 = 2131165447;

    public static final int bg_body_grey_r8_all = 2131165448;

    public static final int bg_body_help_buy_top = 2131165449;

    public static final int bg_body_help_tag_sel = 2131165450;

    public static final int bg_body_help_tag_un_sel = 2131165451;

    public static final int bg_body_main_r800 = 2131165452;

    public static final int bg_body_r_white_s_gray_r50 = 2131165453;

    public static final int bg_body_red_r_12 = 2131165454;

    public static final int bg_body_red_r_50 = 2131165455;

    public static final int bg_body_s_white_r16 = 2131165456;

    public static final int bg_body_theme_r_50 = 2131165457;

    public static final int bg_body_white_big = 2131165458;

    public static final int bg_body_white_r16 = 2131165459;

    public static final int bg_body_white_r4 = 2131165460;

    public static final int bg_body_white_r50 = 2131165461;

    public static final int bg_body_white_r6 = 2131165462;

    public static final int bg_body_white_r8 = 2131165463;

    public static final int bg_body_white_top_r16 = 2131165464;

    public static final int bg_btn_aee235 = 2131165465;

    public static final int bg_coupon_dialog = 2131165466;

    public static final int bg_custom_dialog = 2131165467;

    public static final int bg_f6_s_d4 = 2131165469;

    public static final int bg_fff7eb_r8 = 2131165470;

    public static final int bg_main_bottom = 2131165471;

    public static final int bg_need_attrs_sel = 2131165472;

    public static final int bg_one_key = 2131165473;

    public static final int bg_set_meal = 2131165476;

    public static final int bg_solid_white_line_grey_r4 = 2131165477;

    public static final int bg_solid_white_line_grey_r8 = 2131165478;

    public static final int bg_theme_gradient = 2131165479;

    public static final int bg_theme_r8 = 2131165480;

    public static final int bg_transprent = 2131165481;

    public static final int bg_use_coupon_gradient = 2131165484;

    public static final int bg_use_coupon_select = 2131165485;

    public static final int bg_white_shadow = 2131165486;

    public static final int blur_line = 2131165487;

    public static final int btn_bg_gray_edge_solid_transparent_c16 = 2131165492;

    public static final int btn_bg_gray_edge_solid_transparent_c4 = 2131165493;

    public static final int btn_bg_gray_line_white_bg_r4 = 2131165494;

    public static final int btn_bg_gray_line_white_bg_r8 = 2131165495;

    public static final int btn_bg_gray_line_white_big_r = 2131165496;

    public static final int btn_bg_gree_edge_solid_transparent_c4 = 2131165497;

    public static final int btn_disabled_grey_big_r = 2131165502;

    public static final int btn_disabled_grey_r4 = 2131165503;

    public static final int cake_order_corner_flag_bg = 2131165513;

    public static final int camera_order_main_view_bg = 2131165514;

    public static final int camera_order_question_info_bg = 2131165515;

    public static final int circle_gray = 2131165520;

    public static final int circle_gray_solid_transparent = 2131165521;

    public static final int circle_white = 2131165522;

    public static final int common_adapter_common_corner_bg_white = 2131165524;

    public static final int common_btn_view_selector = 2131165525;

    public static final int common_btn_view_selector_disabled = 2131165526;

    public static final int common_dialog_bg_16 = 2131165527;

    public static final int common_dialog_bg_new = 2131165528;

    public static final int common_dialog_bg_new_a = 2131165529;

    public static final int common_dialog_left_btn_bg = 2131165530;

    public static final int common_dialog_right_btn_bg = 2131165531;

    public static final int common_new_btn_view_selector_disabled = 2131165551;

    public static final int common_new_btn_view_selector_enabled = 2131165552;

    public static final int common_pattern_dialog_single_btn_bg = 2131165553;

    public static final int corner_4_selected_green = 2131165554;

    public static final int corner_4_white = 2131165555;

    public static final int coupon_adapter_enabled_left_bg = 2131165556;

    public static final int coupon_adapter_enabled_left_bg_disabled = 2131165557;

    public static final int coupon_adapter_enabled_right_bg = 2131165558;

    public static final int coupon_adapter_enabled_right_bg_disabled = 2131165559;

    public static final int coupon_new_user_bg = 2131165560;

    public static final int cursor_color = 2131165561;

    public static final int def_address_mark_btn_bg = 2131165562;

    public static final int dialog_loading_anim = 2131165568;

    public static final int down_more_bg = 2131165569;

    public static final int driver_flag_title_bg = 2131165581;

    public static final int driver_map_flag_bg = 2131165582;

    public static final int flower_order_corner_flag_bg = 2131165584;

    public static final int forbidden_slidbtn_bg = 2131165586;

    public static final int func_spec_item_selected_bg = 2131165587;

    public static final int green_btn_c8 = 2131165592;

    public static final int green_btn_r50 = 2131165593;

    public static final int help_buy_order_corner_mark_bg = 2131165595;

    public static final int help_buy_order_tyoe_bg_left_un_selected = 2131165596;

    public static final int help_buy_order_tyoe_bg_right_un_selected = 2131165597;

    public static final int huoyun_order_corner_flag_bg = 2131165598;

    public static final int ic_launcher_background = 2131165604;

    public static final int image_corner_bg = 2131165624;

    public static final int jpush_notification_icon = 2131165656;

    public static final int label_tag_selected_bg = 2131165869;

    public static final int list_item_bg = 2131165870;

    public static final int list_item_bg_white = 2131165871;

    public static final int loading1 = 2131165874;

    public static final int loading2 = 2131165875;

    public static final int loading3 = 2131165876;

    public static final int loading4 = 2131165877;

    public static final int loading5 = 2131165878;

    public static final int loading6 = 2131165879;

    public static final int loading7 = 2131165880;

    public static final int loading8 = 2131165881;

    public static final int main_tab_bg = 2131165894;

    public static final int one_thump = 2131165981;

    public static final int one_track = 2131165982;

    public static final int order_action_btn_bg = 2131165983;

    public static final int order_detail_item_shadow_bg = 2131165984;

    public static final int order_pay_type_by_merchant_bg = 2131165985;

    public static final int order_pay_type_by_user_bg = 2131165986;

    public static final int order_time_consuming_tip_view_bg = 2131165987;

    public static final int oval_bg = 2131166080;

    public static final int pet_order_corner_flag_bg = 2131166082;

    public static final int po_seekbar = 2131166083;

    public static final int qmui_btn_background = 2131166089;

    public static final int qmui_btn_background_white = 2131166090;

    public static final int qmui_btn_text_color = 2131166091;

    public static final int qmui_btn_text_color_black = 2131166092;

    public static final int round_corner_bg_4 = 2131166093;

    public static final int round_corner_bg_line_0 = 2131166094;

    public static final int round_corner_bg_line_22 = 2131166095;

    public static final int round_corner_bg_line_2_5 = 2131166096;

    public static final int round_corner_bg_line_4 = 2131166097;

    public static final int round_corner_bg_line_8 = 2131166098;

    public static final int round_corner_bg_line_800 = 2131166099;

    public static final int round_corner_bg_line_800_0_5 = 2131166100;

    public static final int selector_box = 2131166102;

    public static final int selector_floor_bg = 2131166104;

    public static final int selector_icon_pay = 2131166105;

    public static final int selector_thumb = 2131166106;

    public static final int shape_white_oval = 2131166117;

    public static final int short_world_bg = 2131166118;

    public static final int splash_background = 2131166145;

    public static final int tab_selected_bg = 2131166146;

    public static final int tab_un_selected_bg = 2131166147;

    public static final int third_platform_auto_order_entrance_bg = 2131166178;

    public static final int thumb = 2131166179;

    public static final int thumb_press = 2131166180;

    public static final int toast_background = 2131166182;

    public static final int top_corner_c16 = 2131166185;

    public static final int top_corner_c8 = 2131166186;

    public static final int top_corner_white_c8 = 2131166187;

    public static final int top_edge_corner_bg_white = 2131166188;

    public static final int track_toal = 2131166189;

    public static final int two_track = 2131166342;

    public static final int ui_bg_body_d4d9e2_s_r16 = 2131166343;

    public static final int ui_bg_body_e1ff9b_r16 = 2131166344;

    public static final int ui_bg_body_fafbf9_r16 = 2131166345;

    public static final int ui_bg_body_gray_r12 = 2131166346;

    public static final int ui_bg_body_rechange_sel = 2131166347;

    public static final int ui_bg_body_tip_free_sel = 2131166348;

    public static final int ui_bg_gray_f6f7f9 = 2131166349;

    public static final int ui_bg_gray_f6f7f9_r16 = 2131166350;

    public static final int ui_bg_huoyun_tip = 2131166351;

    public static final int vehicle_item_selected_bg = 2131166352;

    public static final int white_bg_c8 = 2131166356;

    private drawable() {}
  }

  public static final class id {
    public static final int accountClearBtn = 2131230782;

    public static final int addAddressCheckImageView = 2131230827;

    public static final int addressCameraPhotoView = 2131230828;

    public static final int addressEditImageView = 2131230829;

    public static final int addressFromArrowImageView = 2131230830;

    public static final int addressFromTitleTextView = 2131230831;

    public static final int addressInView = 2131230832;

    public static final int addressItemIconImageView = 2131230833;

    public static final int addressItemViewFrom = 2131230834;

    public static final int addressItemViewTo = 2131230835;

    public static final int addressParseTopView = 2131230836;

    public static final int addressParseView = 2131230837;

    public static final int addressSendArrowImageView = 2131230838;

    public static final int addressSendIconTitle = 2131230839;

    public static final int addressText = 2131230840;

    public static final int addressTextView = 2131230841;

    public static final int addressTitle = 2131230842;

    public static final int addressTitleTextView = 2131230843;

    public static final int addressToArrowImageView = 2131230844;

    public static final int addressToTitleTextView = 2131230845;

    public static final int addressTop = 2131230846;

    public static final int address_receipt_icon_title = 2131230847;

    public static final int address_send_icon_title = 2131230848;

    public static final int agreementItemView = 2131230851;

    public static final int aliPayCheckboxImageView = 2131230853;

    public static final int aliPayItemLineView = 2131230854;

    public static final int aliPayItemView = 2131230855;

    public static final int allTextView = 2131230859;

    public static final int amountSymbolTextView = 2131230861;

    public static final int amountTextView = 2131230862;

    public static final int animatedTextView = 2131230865;

    public static final int animatedView = 2131230866;

    public static final int areaTextView = 2131230871;

    public static final int arrearMoneyPayBtn = 2131230872;

    public static final int arrowImageView = 2131230873;

    public static final int autoLinefeedLayout = 2131230880;

    public static final int autoOrderOpenerView = 2131230881;

    public static final int autoOrderView = 2131230882;

    public static final int balanceAmountTextView = 2131230884;

    public static final int balanceItemView = 2131230885;

    public static final int balanceNotEnoughHintTextView = 2131230886;

    public static final int balancePayCheckBoxImageView = 2131230887;

    public static final int balancePayItemView = 2131230888;

    public static final int balanceText = 2131230889;

    public static final int bannerAdView = 2131230893;

    public static final int baseEmptyView = 2131230897;

    public static final int batchOrderEnterView = 2131230899;

    public static final int bgImageView = 2131231038;

    public static final int bgItemView = 2131231039;

    public static final int bgView = 2131231040;

    public static final int bg_wallet = 2131231042;

    public static final int billingRuleItemView = 2131231043;

    public static final int billingRuleView = 2131231044;

    public static final int blackListItemView = 2131231045;

    public static final int blackWorkBtn = 2131231046;

    public static final int both = 2131231049;

    public static final int bottomSheet = 2131231051;

    public static final int bottomView = 2131231053;

    public static final int bottomViewDel = 2131231054;

    public static final int branchNumClearImageView = 2131231059;

    public static final int branchNumEditText = 2131231060;

    public static final int btnCloseImageView = 2131231061;

    public static final int btnIconImageView = 2131231062;

    public static final int btnItemView = 2131231063;

    public static final int btnTextView = 2131231064;

    public static final int btn_update_cancel = 2131231090;

    public static final int btn_update_sure = 2131231091;

    public static final int businessTypeTextView = 2131231093;

    public static final int buyTimeItemView = 2131231097;

    public static final int buyTipFeeItemView = 2131231098;

    public static final int cakeLayerFuncSpecItemView = 2131231106;

    public static final int cakeParamsView = 2131231107;

    public static final int cakePictureView = 2131231108;

    public static final int cakeSizeFuncSpecItemView = 2131231109;

    public static final int calendarItemView = 2131231110;

    public static final int cameraOderInfoView = 2131231112;

    public static final int cameraOrderEnterView = 2131231113;

    public static final int cameraOrderImageView = 2131231114;

    public static final int cameraOrderMainItemView = 2131231115;

    public static final int canUseTimeForDay = 2131231116;

    public static final int cancelBlack = 2131231117;

    public static final int cancelBtn = 2131231118;

    public static final int cancelImageView = 2131231119;

    public static final int cancelOrderBtn = 2131231120;

    public static final int cancelOrderTextView = 2131231121;

    public static final int cancelTextView = 2131231122;

    public static final int carFourCornerImageView = 2131231126;

    public static final int carFourImageView = 2131231127;

    public static final int carFourItemView = 2131231128;

    public static final int carFourTextView = 2131231129;

    public static final int carTwoCornerImageView = 2131231130;

    public static final int carTwoImageView = 2131231131;

    public static final int carTwoItemView = 2131231132;

    public static final int carTwoTextView = 2131231133;

    public static final int cardView = 2131231134;

    public static final int categoryNameTextView = 2131231136;

    public static final int centerPointView = 2131231142;

    public static final int checkboxImageView = 2131231151;

    public static final int chongTextView = 2131231153;

    public static final int cityChooseView = 2131231156;

    public static final int cityTextView = 2131231157;

    public static final int clearBtn = 2131231159;

    public static final int clearImageView = 2131231160;

    public static final int closeBtn = 2131231166;

    public static final int closePriceDetailDialogImageView = 2131231167;

    public static final int code1TextView = 2131231170;

    public static final int code2TextView = 2131231171;

    public static final int code3TextView = 2131231172;

    public static final int code4TextView = 2131231173;

    public static final int codeEditText = 2131231174;

    public static final int commonBtnView = 2131231176;

    public static final int commonBtnViewDel = 2131231177;

    public static final int commonBtnViewForPayBtn = 2131231178;

    public static final int commonNewBtnTextView = 2131231179;

    public static final int commonNewBtnView = 2131231180;

    public static final int commonNewSwitch = 2131231181;

    public static final int commonOrderCodeView = 2131231182;

    public static final int commonPullRefreshView = 2131231183;

    public static final int commonSwitchBtn = 2131231184;

    public static final int commonTitleView = 2131231185;

    public static final int completeOrderArrearPanel = 2131231196;

    public static final int completeOrderArrearPanelDetailTextView = 2131231197;

    public static final int confirmBtn = 2131231199;

    public static final int cons_total = 2131231202;

    public static final int consumptionReturnTextView = 2131231204;

    public static final int consumptionTextView = 2131231205;

    public static final int contactNumTextView = 2131231206;

    public static final int contentEditText = 2131231209;

    public static final int contentLayoutView = 2131231210;

    public static final int contentTextView = 2131231212;

    public static final int convenientOrderAdapterItemView = 2131231220;

    public static final int convenientOrderEnterMainItemView = 2131231221;

    public static final int convenientOrderNumChooseView = 2131231222;

    public static final int copyBtn = 2131231224;

    public static final int copyBtnTextView = 2131231225;

    public static final int copyOrderBtn = 2131231226;

    public static final int countTextView = 2131231228;

    public static final int counterTextView = 2131231231;

    public static final int couponAdapterContentView = 2131231233;

    public static final int couponDescribeTextView = 2131231234;

    public static final int couponInfoItemView = 2131231235;

    public static final int couponItemView = 2131231236;

    public static final int couponMoneyTextView = 2131231237;

    public static final int couponPeriodTextView = 2131231238;

    public static final int couponStatusImageView = 2131231239;

    public static final int couponTextView = 2131231240;

    public static final int couponTitleTextView = 2131231241;

    public static final int couponTypeTextView = 2131231242;

    public static final int couponView = 2131231243;

    public static final int curs1View = 2131231247;

    public static final int curs2View = 2131231248;

    public static final int curs3View = 2131231249;

    public static final int curs4View = 2131231250;

    public static final int customerAmountTextView = 2131231253;

    public static final int customiseItemView = 2131231254;

    public static final int customizeBtn = 2131231255;

    public static final int dataBtn = 2131231260;

    public static final int dataCountView = 2131231261;

    public static final int datePeriodView = 2131231262;

    public static final int dateWheelView = 2131231263;

    public static final int dayOfMonthTextView = 2131231265;

    public static final int dayWheelView = 2131231266;

    public static final int defaultAddressCheckView = 2131231273;

    public static final int defaultAddressFlagTextView = 2131231274;

    public static final int deliverServiceTextView = 2131231277;

    public static final int describeBtn = 2131231281;

    public static final int describeItemView = 2131231282;

    public static final int describeTextView = 2131231283;

    public static final int destroyAccountItemView = 2131231289;

    public static final int destroyBtn = 2131231290;

    public static final int detailAddressClearImageView = 2131231291;

    public static final int detailAddressEditText = 2131231292;

    public static final int detailAddressTextView = 2131231293;

    public static final int detailItemView = 2131231294;

    public static final int detailTextView = 2131231295;

    public static final int dialogTitleTextView = 2131231297;

    public static final int discountContentTextView = 2131231305;

    public static final int discountLimitItemView = 2131231306;

    public static final int discountLimitTextView = 2131231307;

    public static final int discountLimitUnitTextView = 2131231308;

    public static final int discountSignalTextView = 2131231309;

    public static final int discountTypeTitleTextView = 2131231310;

    public static final int discountTypeUnitTextView = 2131231311;

    public static final int distributionScenarioItemView = 2131231315;

    public static final int distributionScenarioTextView = 2131231316;

    public static final int dividerLine2View = 2131231317;

    public static final int dividerLineView = 2131231318;

    public static final int dividerView = 2131231319;

    public static final int downArrowImageView = 2131231326;

    public static final int downTimerTextView = 2131231327;

    public static final int downXImageView = 2131231328;

    public static final int dr = 2131231336;

    public static final int drawerItemBgView = 2131231353;

    public static final int drawerLayout = 2131231354;

    public static final int driverMarkerDownArrowImageView = 2131231355;

    public static final int driverMarkerTitleTextView = 2131231356;

    public static final int editText = 2131231362;

    public static final int emptyIconImageView = 2131231366;

    public static final int emptyItemView = 2131231367;

    public static final int emptyItemView2 = 2131231368;

    public static final int emptyNameAndPhoneTextView = 2131231369;

    public static final int emptyTextView = 2131231370;

    public static final int endDateTextView = 2131231373;

    public static final int errorHintTextView = 2131231379;

    public static final int estimatedFeeTextView = 2131231380;

    public static final int estimatedPriceItemView = 2131231381;

    public static final int et_search = 2131231382;

    public static final int fastOrderEntranceView = 2131231387;

    public static final int fiveBtn = 2131231397;

    public static final int flowerBasketFuncSpecItemsView = 2131231429;

    public static final int flowerBasketParamsView = 2131231430;

    public static final int flowerFuncSpecItemsView = 2131231431;

    public static final int flowerNeedsAttrsView = 2131231432;

    public static final int flowerParamsView = 2131231433;

    public static final int flowerPictureView = 2131231434;

    public static final int footerTextView = 2131231435;

    public static final int footerView = 2131231436;

    public static final int forceOpenSwitchView = 2131231437;

    public static final int forgetPasswordTextView = 2131231439;

    public static final int formAddressItemView = 2131231440;

    public static final int forthBtn = 2131231441;

    public static final int fromAddressArrowImageView = 2131231444;

    public static final int fromAddressBookBtn = 2131231445;

    public static final int fromAddressDetailTextView = 2131231446;

    public static final int fromAddressItemView = 2131231447;

    public static final int fromAddressTextView = 2131231448;

    public static final int fromAddressViewForShow = 2131231449;

    public static final int fromNameAndPhoneView = 2131231450;

    public static final int getVerifyCodeBtn = 2131231453;

    public static final int giftAmountTextView = 2131231456;

    public static final int giftItemView = 2131231457;

    public static final int giftStartTextView = 2131231458;

    public static final int giftUnitTextView = 2131231459;

    public static final int goodsDetailItemView = 2131231462;

    public static final int goodsDetailTextView = 2131231463;

    public static final int goodsInfoItemView = 2131231464;

    public static final int goodsInfoTextView = 2131231465;

    public static final int goodsInfoView = 2131231466;

    public static final int gotoAddOrder = 2131231467;

    public static final int gouGouImageView = 2131231468;

    public static final int grayLineView = 2131231471;

    public static final int gridView = 2131231473;

    public static final int hasInvitedItemView = 2131231482;

    public static final int hasNotInvitedItemView = 2131231483;

    public static final int headImageView = 2131231484;

    public static final int helpBuyConfirmAddressView = 2131231486;

    public static final int helpBuyFeeTextView = 2131231487;

    public static final int helpBuyOrderConfirmContentView = 2131231488;

    public static final int helpBuyOrderConfirmCouponItemView = 2131231489;

    public static final int helpBuyOrderConfirmEstimatedPriceItemView = 2131231490;

    public static final int helpBuyOrderConfirmNoteView = 2131231491;

    public static final int helpBuyOrderConfirmParamsView = 2131231492;

    public static final int helpBuyOrderConfirmPriceView = 2131231493;

    public static final int helpBuyOrderConfirmSpecialDeliveryItemView = 2131231494;

    public static final int helpBuyOrderConfirmTimeItemView = 2131231495;

    public static final int helpBuyOrderConfirmTipFeeItemView = 2131231496;

    public static final int helpBuyOrderTypeTitleView = 2131231497;

    public static final int helpBuyTextView = 2131231498;

    public static final int historyOrderForCameraSubItemView = 2131231500;

    public static final int horizontal = 2131231504;

    public static final int hourWheelView = 2131231506;

    public static final int hours = 2131231507;

    public static final int huoWuPictureView = 2131231508;

    public static final int huoYunParamsView = 2131231509;

    public static final int iconImageView = 2131231513;

    public static final int iconIvImageView = 2131231514;

    public static final int image1ItemView = 2131231521;

    public static final int image1TitleTextView = 2131231522;

    public static final int image2ItemView = 2131231523;

    public static final int image2TitleTextView = 2131231524;

    public static final int image3ItemView = 2131231525;

    public static final int image3TitleTextView = 2131231526;

    public static final int imageCountTextView = 2131231527;

    public static final int imageFrom = 2131231528;

    public static final int imageIn = 2131231529;

    public static final int imageItemRecyclerView = 2131231530;

    public static final int imageItemView = 2131231531;

    public static final int imageNameTextView = 2131231532;

    public static final int imagePickerPermissionApplyTipView = 2131231533;

    public static final int imageTo = 2131231534;

    public static final int imageView = 2131231535;

    public static final int imageView1 = 2131231536;

    public static final int imageView2 = 2131231537;

    public static final int imageView21 = 2131231538;

    public static final int imageView28 = 2131231539;

    public static final int imageView3 = 2131231540;

    public static final int imageView5 = 2131231541;

    public static final int img_loading = 2131231548;

    public static final int img_marker = 2131231549;

    public static final int inputContainerView = 2131231559;

    public static final int inviteCodeEditText = 2131231562;

    public static final int inviteCodeTextView = 2131231563;

    public static final int ipcItemView = 2131231565;

    public static final int ipcValueTextView = 2131231566;

    public static final int ipcWebTextView = 2131231567;

    public static final int isSetPasswordTextView = 2131231568;

    public static final int item1DeleteImageView = 2131231570;

    public static final int item1ImageView = 2131231571;

    public static final int item2DeleteImageView = 2131231572;

    public static final int item2ImageView = 2131231573;

    public static final int item3DeleteImageView = 2131231574;

    public static final int item3ImageView = 2131231575;

    public static final int itemExpandListView = 2131231576;

    public static final int itemImageView = 2131231577;

    public static final int itemNameTextView = 2131231578;

    public static final int itemParentView = 2131231579;

    public static final int itemSeekBar = 2131231580;

    public static final int itemTextView = 2131231581;

    public static final int itemView = 2131231582;

    public static final int iv = 2131231588;

    public static final int ivAddr = 2131231589;

    public static final int ivArrowRight = 2131231590;

    public static final int ivBalanceArrow = 2131231591;

    public static final int ivClose = 2131231592;

    public static final int ivFree = 2131231593;

    public static final int ivGoodsInfo = 2131231594;

    public static final int ivOrderArrow = 2131231595;

    public static final int ivOrderCoupon = 2131231596;

    public static final int ivOrderStatus = 2131231597;

    public static final int ivOrderTime = 2131231598;

    public static final int ivSel = 2131231599;

    public static final int ivTime = 2131231600;

    public static final int ivTopBg = 2131231601;

    public static final int ivVehicle = 2131231603;

    public static final int ivWxExpand = 2131231604;

    public static final int ivZs = 2131231605;

    public static final int iv_balance = 2131231611;

    public static final int iv_boy = 2131231617;

    public static final int iv_clear = 2131231623;

    public static final int iv_close = 2131231624;

    public static final int iv_girl = 2131231631;

    public static final int iv_left = 2131231646;

    public static final int iv_no_data = 2131231652;

    public static final int iv_order_code = 2131231654;

    public static final int iv_right = 2131231661;

    public static final int iv_update_logo = 2131231680;

    public static final int keyBroadView = 2131231729;

    public static final int keyWorldEditText = 2131231730;

    public static final int kouKuanTextView = 2131231731;

    public static final int kouKuangTextView = 2131231732;

    public static final int labelTitleTextView = 2131232347;

    public static final int layoutBalance = 2131232351;

    public static final int layoutSetting = 2131232352;

    public static final int leftBalanceTextView = 2131232354;

    public static final int leftBtn = 2131232357;

    public static final int leftBtnItemView = 2131232358;

    public static final int leftBtnTextView = 2131232359;

    public static final int leftDrawerBtn = 2131232362;

    public static final int leftDrawerItemView1 = 2131232363;

    public static final int leftDrawerItemView2 = 2131232364;

    public static final int leftDrawerItemView3 = 2131232365;

    public static final int leftDrawerItemView4 = 2131232366;

    public static final int leftDrawerItemView5 = 2131232367;

    public static final int leftDrawerItemView6 = 2131232368;

    public static final int leftDrawerItemView7 = 2131232369;

    public static final int leftDrawerItemView8 = 2131232370;

    public static final int leftDrawerItemView9 = 2131232371;

    public static final int leftDrawerItemViewOrder1 = 2131232372;

    public static final int leftDrawerItemViewOrder2 = 2131232373;

    public static final int leftDrawerItemViewOrder3 = 2131232374;

    public static final int leftDrawerView = 2131232375;

    public static final int leftItemView = 2131232376;

    public static final int leftSpaceView = 2131232377;

    public static final int line1View = 2131232386;

    public static final int line2View = 2131232387;

    public static final int line3View = 2131232389;

    public static final int line4View = 2131232390;

    public static final int lineService = 2131232391;

    public static final int lineView = 2131232392;

    public static final int line_ali = 2131232393;

    public static final int line_wx = 2131232394;

    public static final int linearLayout = 2131232396;

    public static final int listView = 2131232399;

    public static final int llAmount = 2131232402;

    public static final int llCanUseTimeForDay = 2131232403;

    public static final int llEmpty = 2131232404;

    public static final int llLeft = 2131232405;

    public static final int llPhone = 2131232406;

    public static final int llPrice = 2131232407;

    public static final int llRefresh = 2131232408;

    public static final int llRight = 2131232409;

    public static final int llSearch = 2131232410;

    public static final int llSearchResult = 2131232411;

    public static final int llSubAccountTip = 2131232412;

    public static final int llTake = 2131232413;

    public static final int llTip = 2131232414;

    public static final int llUseTimeAndPayType = 2131232415;

    public static final int ll_change_pwd = 2131232423;

    public static final int ll_change_ver = 2131232424;

    public static final int ll_use_tip = 2131232443;

    public static final int lll = 2131232448;

    public static final int loadingItemsTextView = 2131232453;

    public static final int locImageView = 2131232456;

    public static final int locationItemView = 2131232457;

    public static final int locationPermissionTipContainerView = 2131232458;

    public static final int locationPermissionTipView = 2131232459;

    public static final int locationTextView = 2131232460;

    public static final int loginBtnView = 2131232461;

    public static final int loginItemView = 2131232462;

    public static final int loginModeTextView = 2131232463;

    public static final int loginPasswordView = 2131232464;

    public static final int loginPhoneView = 2131232465;

    public static final int logoutBtn = 2131232466;

    public static final int mainCityTextView = 2131232473;

    public static final int mainPageMapView = 2131232474;

    public static final int mainPageOrderPreparePanelView = 2131232475;

    public static final int mainPagePanelView = 2131232476;

    public static final int mainPageTitleView = 2131232477;

    public static final int mapCourierLocationFreshBtnView = 2131232478;

    public static final int mapDemoView = 2131232479;

    public static final int mapDingImageVIew = 2131232480;

    public static final int mapFromMarkerImageView = 2131232481;

    public static final int mapLocationDingView = 2131232482;

    public static final int mapLocationFreshBtnView = 2131232483;

    public static final int mapToMarkerImageView = 2131232484;

    public static final int mapView = 2131232485;

    public static final int mapViewSearch = 2131232486;

    public static final int maxNumTextView = 2131232514;

    public static final int merchantCategoryDetailItemView = 2131232516;

    public static final int minuteWheelView = 2131232521;

    public static final int mobilePhoneTextView = 2131232523;

    public static final int moneySignalTextView = 2131232524;

    public static final int moneySymbolTextView = 2131232525;

    public static final int moneyTextView = 2131232526;

    public static final int moneyTitleTextView = 2131232527;

    public static final int monthOfYearTextView = 2131232529;

    public static final int monthWheelView = 2131232530;

    public static final int moveImage = 2131232538;

    public static final int msgTextView = 2131232540;

    public static final int nameAndPhoneInfoView = 2131232566;

    public static final int nameAndPhoneTextView = 2131232567;

    public static final int nameAndPhoneView = 2131232568;

    public static final int nameClearImageView = 2131232569;

    public static final int nameEditText = 2131232570;

    public static final int nameTextView = 2131232571;

    public static final int nearAddressItemView = 2131232602;

    public static final int nearAddressTextView = 2131232603;

    public static final int needsAttrsView = 2131232604;

    public static final int newUrlEditText = 2131232608;

    public static final int nickNameLineEditText = 2131232609;

    public static final int noCouponTipTextView = 2131232610;

    public static final int none = 2131232613;

    public static final int notLoadingItemsTextView = 2131232616;

    public static final int numEditText = 2131232622;

    public static final int onGoingOrdersCountTextView = 2131232628;

    public static final int oneBtn = 2131232630;

    public static final int openAlbumTextView = 2131232631;

    public static final int orderAddressItemView = 2131232632;

    public static final int orderConfirmAddressView = 2131232633;

    public static final int orderConfirmContentPanelView = 2131232634;

    public static final int orderDetailImageItemsView = 2131232635;

    public static final int orderDetailOrderNoItemView = 2131232636;

    public static final int orderDetailPanelView = 2131232637;

    public static final int orderDetailPayInfoItemView = 2131232638;

    public static final int orderDetailPriceDetailBtnView = 2131232639;

    public static final int orderDetailShareView = 2131232640;

    public static final int orderDetailSpecialDeliveryItemView = 2131232641;

    public static final int orderEmptyView = 2131232642;

    public static final int orderListBtn = 2131232643;

    public static final int orderNoCopyBtnView = 2131232644;

    public static final int orderNoTextView = 2131232645;

    public static final int orderNoteParamView = 2131232646;

    public static final int orderNoteTextView = 2131232647;

    public static final int orderNoteView = 2131232648;

    public static final int orderParamsItemPanelView = 2131232649;

    public static final int orderPayItemView = 2131232650;

    public static final int orderPayTypeTipView = 2131232651;

    public static final int orderPickupCommonNewSwitch = 2131232652;

    public static final int orderPickupMethodItemView = 2131232653;

    public static final int orderPrepareAddressView = 2131232654;

    public static final int orderPriceView = 2131232655;

    public static final int orderPriceViewForDialog = 2131232656;

    public static final int orderSignMethodItemView = 2131232657;

    public static final int orderSpecialDeliveryItemView = 2131232658;

    public static final int orderStatusTextView = 2131232659;

    public static final int orderTimeConsumingTipView = 2131232660;

    public static final int orderTimeTextView = 2131232661;

    public static final int orderTypeCornerMarkView = 2131232662;

    public static final int orderTypeTextView = 2131232663;

    public static final int otherServiceItemView = 2131232668;

    public static final int pEditText = 2131232672;

    public static final int pageIndexTextView = 2131232674;

    public static final int parentNewSwitchView = 2131232677;

    public static final int passwordClearBtn = 2131232681;

    public static final int passwordLineEditText = 2131232682;

    public static final int pasteBtn = 2131232684;

    public static final int payBtn = 2131232687;

    public static final int payDownTimerTextView = 2131232688;

    public static final int payDownTimerView = 2131232689;

    public static final int paySuccessItemView = 2131232690;

    public static final int payTimerItemView = 2131232691;

    public static final int payTimerTextView = 2131232692;

    public static final int payTypeTextView = 2131232693;

    public static final int payTypeView = 2131232694;

    public static final int paymentPayMethodView = 2131232695;

    public static final int paymentTimerTextView = 2131232696;

    public static final int paymentTimerView = 2131232697;

    public static final int paymentTypeItem3TitleTextView = 2131232698;

    public static final int personItemView = 2131232705;

    public static final int personalInfoView = 2131232706;

    public static final int petCategoryItemView = 2131232707;

    public static final int petLabelItemView = 2131232708;

    public static final int petNameTextView = 2131232709;

    public static final int petParamsView = 2131232710;

    public static final int petPictureView = 2131232711;

    public static final int petSomatotypeItemView = 2131232712;

    public static final int petWeightItemView = 2131232713;

    public static final int phoneClearImageView = 2131232714;

    public static final int phoneEditText = 2131232715;

    public static final int phoneIconImageView = 2131232716;

    public static final int phoneItemView = 2131232717;

    public static final int phoneNoTextView = 2131232718;

    public static final int phoneNumTextView = 2131232719;

    public static final int phoneTextView = 2131232720;

    public static final int phoneTipTextView = 2131232721;

    public static final int photo = 2131232722;

    public static final int photoImageView = 2131232723;

    public static final int photoSwitch = 2131232724;

    public static final int photoView = 2131232725;

    public static final int planNameTextView = 2131232727;

    public static final int plateNoTextView = 2131232728;

    public static final int plateSourceTextView = 2131232729;

    public static final int pointDistanceTextView = 2131232730;

    public static final int prePayFeeItemView = 2131232734;

    public static final int prePayFeeTextView = 2131232735;

    public static final int prePayMoneyTextView = 2131232736;

    public static final int priceDetailItemView = 2131232738;

    public static final int priceTextView = 2131232739;

    public static final int privacyItemView = 2131232740;

    public static final int privateItemTextView = 2131232742;

    public static final int promptTextView = 2131232748;

    public static final int promptView = 2131232749;

    public static final int qrCodeImageView = 2131232752;

    public static final int questionWhyImageView = 2131232753;

    public static final int readAddressTextView = 2131232762;

    public static final int receiveAddressImageView = 2131232763;

    public static final int receiveAddressPhotoImageView = 2131232764;

    public static final int rechargeBtnTextView = 2131232765;

    public static final int rechargeTextView = 2131232766;

    public static final int recognizeBtn = 2131232767;

    public static final int recommendBtn = 2131232768;

    public static final int recyclerView = 2131232770;

    public static final int refundItemView = 2131232771;

    public static final int refundParentView = 2131232772;

    public static final int refundTextView = 2131232773;

    public static final int refundTextViewTip = 2131232774;

    public static final int regularItemView = 2131232775;

    public static final int regularItemViewParent = 2131232776;

    public static final int regularOpenView = 2131232777;

    public static final int relocateImageView = 2131232778;

    public static final int remarkItemView = 2131232779;

    public static final int remarkTextView = 2131232780;

    public static final int remarksTextView = 2131232781;

    public static final int removerBlackListBtn = 2131232782;

    public static final int returnBtn = 2131232786;

    public static final int returnBtnImageView = 2131232787;

    public static final int returnBtnImageView2 = 2131232788;

    public static final int rightArrowImageView = 2131232796;

    public static final int rightBtn = 2131232799;

    public static final int rightBtnImageView = 2131232800;

    public static final int rightBtnTextView = 2131232801;

    public static final int rightItemView = 2131232804;

    public static final int rightSpaceView = 2131232805;

    public static final int rlBg = 2131232812;

    public static final int rlBoy = 2131232813;

    public static final int rlCameraTip = 2131232814;

    public static final int rlCancelOrder = 2131232815;

    public static final int rlGirl = 2131232816;

    public static final int rlMap = 2131232817;

    public static final int rlTab = 2131232819;

    public static final int rlTop = 2131232820;

    public static final int roleDescribeTextView = 2131232842;

    public static final int sameCityOrderDetailBtnGroupView = 2131232851;

    public static final int sameCityOrderMapView = 2131232852;

    public static final int sameCityOrderTitleView = 2131232853;

    public static final int sameCityPlaceOrderContentContainerPanelView = 2131232854;

    public static final int sameCityPlaceOrderDetailAddressView = 2131232855;

    public static final int sameCityPlaceOrderDetailContentView = 2131232856;

    public static final int sameCityPlaceOrderDetailCreatePhotoView = 2131232857;

    public static final int sameCityPlaceOrderDetailMapView = 2131232858;

    public static final int sameCityPlaceOrderDetailMerchantInfoView = 2131232859;

    public static final int sameCityPlaceOrderDetailPanelView = 2131232860;

    public static final int sameCityPlaceOrderDetailPickUpPhotoView = 2131232861;

    public static final int sameCityPlaceOrderDetailSignPhotoView = 2131232862;

    public static final int sameCityPlaceOrderDetailStatusView = 2131232863;

    public static final int sameCityUnNormalOrderMapView = 2131232864;

    public static final int saveAddressItemView = 2131232866;

    public static final int saveItemTextView = 2131232867;

    public static final int scrollView2 = 2131232877;

    public static final int searchEditText = 2131232882;

    public static final int searchMapView = 2131232883;

    public static final int searchTextView = 2131232884;

    public static final int secondsTextView = 2131232909;

    public static final int seeDesc = 2131232910;

    public static final int seeMoreDetailTextView = 2131232911;

    public static final int seeOrderTime = 2131232912;

    public static final int seePriceDetailTextView = 2131232913;

    public static final int seekBar = 2131232914;

    public static final int selfCustomizeView = 2131232920;

    public static final int sendOrderTextView = 2131232923;

    public static final int server1TextView = 2131232925;

    public static final int server2TextView = 2131232926;

    public static final int server3TextView = 2131232927;

    public static final int server4TextView = 2131232928;

    public static final int serverSwitchPView = 2131232929;

    public static final int setCommonBtn = 2131232930;

    public static final int setDefaultAddressTextView = 2131232931;

    public static final int setDefaultAddressView = 2131232932;

    public static final int setTopAddressTextView = 2131232934;

    public static final int setTopAddressView = 2131232935;

    public static final int settingItemIconImageView = 2131232936;

    public static final int settingItemTitleTextView = 2131232937;

    public static final int shadowLayout = 2131232938;

    public static final int shareBtnTextView = 2131232939;

    public static final int shortWords1TextView = 2131232942;

    public static final int shortWords2TextView = 2131232943;

    public static final int shortWords3TextView = 2131232944;

    public static final int signOrderItemView = 2131233017;

    public static final int singleBtn = 2131233019;

    public static final int smartRefreshLayout = 2131233025;

    public static final int sourceOrderNoTextView = 2131233031;

    public static final int sourceOrderPlatformTextView = 2131233032;

    public static final int sourceOrderText = 2131233033;

    public static final int sourceOrderTextFlag = 2131233034;

    public static final int sourceTextView = 2131233035;

    public static final int spaceDivideView = 2131233037;

    public static final int spaceItemView = 2131233038;

    public static final int specTitleTextView = 2131233040;

    public static final int specialDeliveryAmountTextView = 2131233041;

    public static final int specialDeliveryFeeItemView = 2131233042;

    public static final int specialDeliveryFeeTextView = 2131233043;

    public static final int specialDeliveryIconImageView = 2131233044;

    public static final int specialDeliveryItemView = 2131233045;

    public static final int specialDeliveryLabelTextView = 2131233046;

    public static final int specialFeeMoneyItemView = 2131233047;

    public static final int specialFeeTextView = 2131233048;

    public static final int specifiedAddressItemView = 2131233050;

    public static final int specifiedAddressTextView = 2131233051;

    public static final int splashAdView = 2131233054;

    public static final int srl_classics_arrow = 2131233080;

    public static final int srl_classics_center = 2131233081;

    public static final int srl_classics_progress = 2131233082;

    public static final int srl_classics_title = 2131233083;

    public static final int srl_classics_update = 2131233084;

    public static final int startDateTextView = 2131233088;

    public static final int statusBar = 2131233095;

    public static final int statusBar1 = 2131233096;

    public static final int statusBarHeightView = 2131233097;

    public static final int statusBarView = 2131233098;

    public static final int statusTextView = 2131233099;

    public static final int statusTipTextView = 2131233100;

    public static final int storeNameItemView = 2131233103;

    public static final int storeNameTextView = 2131233104;

    public static final int subAccountTipTextView = 2131233106;

    public static final int subTitleTextView = 2131233107;

    public static final int subfixAddressTextView = 2131233108;

    public static final int submit = 2131233110;

    public static final int submitBtnImageView = 2131233111;

    public static final int sureBtn = 2131233114;

    public static final int sureBtnTextView = 2131233115;

    public static final int sureToPayBtnView = 2131233116;

    public static final int surplusCountTextView = 2131233118;

    public static final int surplusTitleTextView = 2131233119;

    public static final int swipeRefreshLayout = 2131233121;

    public static final int switchBtnBgView = 2131233123;

    public static final int switchBtnView = 2131233124;

    public static final int switchCircleView1 = 2131233125;

    public static final int switchCircleView2 = 2131233126;

    public static final int switchRealBtn = 2131233127;

    public static final int tabLayout = 2131233128;

    public static final int tabTextView = 2131233130;

    public static final int takePhotoTextView = 2131233144;

    public static final int textStatus1 = 2131233158;

    public static final int textView1 = 2131233160;

    public static final int textView134 = 2131233161;

    public static final int textView2 = 2131233162;

    public static final int textView28 = 2131233163;

    public static final int textView29 = 2131233164;

    public static final int textView52 = 2131233165;

    public static final int threeBtn = 2131233179;

    public static final int timeChooseView = 2131233181;

    public static final int timeCreateOrder = 2131233182;

    public static final int timeItemView = 2131233183;

    public static final int timeStampView = 2131233184;

    public static final int timeTextView = 2131233185;

    public static final int timeTitleTextView = 2131233186;

    public static final int timestampTextView = 2131233187;

    public static final int tipFeeItemView = 2131233188;

    public static final int tipFeeTextView = 2131233189;

    public static final int tipFeeView = 2131233190;

    public static final int tipMessageTextView = 2131233191;

    public static final int tipsTextView = 2131233192;

    public static final int titleBackView = 2131233194;

    public static final int titleBackgroundView = 2131233195;

    public static final int titleDesView = 2131233196;

    public static final int titleHeaderView = 2131233198;

    public static final int titleStatusBarView = 2131233199;

    public static final int titleTextView = 2131233200;

    public static final int titleView = 2131233201;

    public static final int toAddressArrowImageView = 2131233204;

    public static final int toAddressBookBtn = 2131233205;

    public static final int toAddressDetailTextView = 2131233206;

    public static final int toAddressItemView = 2131233207;

    public static final int toAddressNameAndPhoneView = 2131233208;

    public static final int toAddressTextView = 2131233209;

    public static final int toAddressViewForShow = 2131233210;

    public static final int toolbar = 2131233212;

    public static final int toolsItemsView = 2131233213;

    public static final int topAddressCheckView = 2131233215;

    public static final int topEmptyView = 2131233216;

    public static final int topParentItemView = 2131233218;

    public static final int topPriceTextView = 2131233219;

    public static final int totalCountTextView = 2131233220;

    public static final int totalMoneyTextView = 2131233221;

    public static final int totalPayFeeTextView = 2131233222;

    public static final int totalPriceTextView = 2131233223;

    public static final int tradeAmountTextView = 2131233225;

    public static final int tuiFeiItemView = 2131233255;

    public static final int tuiFeiLineView = 2131233256;

    public static final int tuiFeiMoneyTextView = 2131233257;

    public static final int tuiHuiTextView = 2131233258;

    public static final int tuiKuanTextView = 2131233259;

    public static final int tvAmountTip = 2131233260;

    public static final int tvBalanceAmount = 2131233261;

    public static final int tvBoy = 2131233262;

    public static final int tvCancel = 2131233263;

    public static final int tvClose = 2131233264;

    public static final int tvContent = 2131233265;

    public static final int tvDg = 2131233266;

    public static final int tvFromDesc = 2131233267;

    public static final int tvGirl = 2131233268;

    public static final int tvHl = 2131233269;

    public static final int tvIsNeed = 2131233270;

    public static final int tvMore = 2131233271;

    public static final int tvOrderTitle = 2131233272;

    public static final int tvPickType = 2131233273;

    public static final int tvPs = 2131233274;

    public static final int tvRemarkTitle = 2131233275;

    public static final int tvRest = 2131233276;

    public static final int tvSearch = 2131233278;

    public static final int tvSeeOrder = 2131233279;

    public static final int tvStartDelete = 2131233280;

    public static final int tvTextNum = 2131233281;

    public static final int tvTitle = 2131233282;

    public static final int tvToDesc = 2131233283;

    public static final int tvTypeTip = 2131233284;

    public static final int tvUseStatus = 2131233285;

    public static final int tvXh = 2131233286;

    public static final int tv_coupon_name = 2131233317;

    public static final int tv_free = 2131233333;

    public static final int tv_left_bottom = 2131233345;

    public static final int tv_left_top = 2131233346;

    public static final int tv_map_num = 2131233350;

    public static final int tv_message = 2131233351;

    public static final int tv_msg = 2131233352;

    public static final int tv_right_bottom = 2131233382;

    public static final int tv_right_top = 2131233383;

    public static final int tv_tip = 2131233405;

    public static final int tv_title = 2131233406;

    public static final int tv_update_content = 2131233409;

    public static final int tv_update_title = 2131233410;

    public static final int twoBtn = 2131233416;

    public static final int typeIconImageView = 2131233417;

    public static final int typeItemView = 2131233418;

    public static final int unClickableView = 2131233419;

    public static final int unLoggedItemView = 2131233420;

    public static final int unNormalOrderConfirmContentContainerPanelView = 2131233421;

    public static final int unNormalOrderConfirmContentView = 2131233422;

    public static final int unitFlagTextView = 2131233425;

    public static final int unitTextView = 2131233426;

    public static final int updatePasswordItemView = 2131233429;

    public static final int updatePhoneNoBtn = 2131233430;

    public static final int uploadImageBtn = 2131233431;

    public static final int userAgreementItemView = 2131233434;

    public static final int userAgreementServiceItemView = 2131233435;

    public static final int userAgreementTextView = 2131233436;

    public static final int userHeadImageItemView = 2131233437;

    public static final int userHeadImageView = 2131233438;

    public static final int userImage = 2131233439;

    public static final int userNickNameSimpleItemView = 2131233440;

    public static final int userPhoneSimpleItemView = 2131233441;

    public static final int userPhoneTextView = 2131233442;

    public static final int userSexSimpleItemView = 2131233443;

    public static final int user_identifyImageView = 2131233444;

    public static final int user_identifyTextView = 2131233445;

    public static final int valueTextView = 2131233456;

    public static final int vehicleDescribeTextView = 2131233457;

    public static final int vehicleImageView = 2131233458;

    public static final int vehicleInfoItemView = 2131233459;

    public static final int vehicleInfoView = 2131233460;

    public static final int vehicleModeNameTextView = 2131233461;

    public static final int vehicleTextView = 2131233462;

    public static final int verificationCodeInputView = 2131233463;

    public static final int verifyCodeLineEditText = 2131233464;

    public static final int versionTextView = 2131233465;

    public static final int vertical = 2131233466;

    public static final int view1 = 2131233469;

    public static final int view2 = 2131233470;

    public static final int viewContainer = 2131233471;

    public static final int viewFromLine = 2131233472;

    public static final int viewLine = 2131233473;

    public static final int viewMask = 2131233474;

    public static final int viewPager = 2131233475;

    public static final int viewToLine = 2131233476;

    public static final int view_line = 2131233477;

    public static final int view_zw1 = 2131233487;

    public static final int view_zw2 = 2131233488;

    public static final int view_zw3 = 2131233489;

    public static final int view_zw4 = 2131233490;

    public static final int view_zw5 = 2131233491;

    public static final int voiceItemView = 2131233495;

    public static final int voiceSwitch = 2131233496;

    public static final int webSocketDataTextView = 2131233499;

    public static final int webView = 2131233500;

    public static final int wechatPayCheckBoxImageView = 2131233502;

    public static final int wechatPayItemLineView = 2131233503;

    public static final int wechatPayItemView = 2131233504;

    public static final int weiFuItemView = 2131233505;

    public static final int weiFuMoneyTextView = 2131233506;

    public static final int weightTextView = 2131233507;

    public static final int wxPayItemView = 2131233521;

    public static final int xTabLayout = 2131233522;

    public static final int yearWheelView = 2131233531;

    public static final int yiFuMoneyTextView = 2131233532;

    public static final int yingFuMoneyTextView = 2131233533;

    public static final int zhiFuMoneyItemView = 2131233534;

    public static final int zpPhoneEditText = 2131233535;

    private id() {}
  }

  public static final class layout {
    public static final int a = 2131427328;

    public static final int activity_account_exception = 2131427357;

    public static final int activity_add_black = 2131427359;

    public static final int activity_address_book_a = 2131427360;

    public static final int activity_address_edit = 2131427361;

    public static final int activity_balance_detail = 2131427362;

    public static final int activity_balance_list_a = 2131427363;

    public static final int activity_black_list = 2131427366;

    public static final int activity_calendar = 2131427367;

    public static final int activity_change_name_a = 2131427368;

    public static final int activity_change_phone = 2131427369;

    public static final int activity_change_sex = 2131427370;

    public static final int activity_contact_businesses_manager = 2131427372;

    public static final int activity_destroy_account = 2131427373;

    public static final int activity_distribution_scenario_setting = 2131427374;

    public static final int activity_first_loading = 2131427376;

    public static final int activity_help_buy = 2131427377;

    public static final int activity_help_buy_order_confirm = 2131427378;

    public static final int activity_image_pre_view = 2131427380;

    public static final int activity_image_select_for_include = 2131427382;

    public static final int activity_invitation_code = 2131427384;

    public static final int activity_ipc_des = 2131427385;

    public static final int activity_location_permission_request = 2131427386;

    public static final int activity_login_new = 2131427387;

    public static final int activity_main = 2131427388;

    public static final int activity_map_demo = 2131427390;

    public static final int activity_map_search_address = 2131427391;

    public static final int activity_my_coupon = 2131427392;

    public static final int activity_my_wallet_a = 2131427393;

    public static final int activity_order_confirm = 2131427394;

    public static final int activity_order_list = 2131427395;

    public static final int activity_orders_search = 2131427396;

    public static final int activity_payment = 2131427397;

    public static final int activity_personal_info = 2131427398;

    public static final int activity_recharge = 2131427400;

    public static final int activity_recharge_failed_a = 2131427401;

    public static final int activity_same_city_place_order_detail = 2131427404;

    public static final int activity_select_city_a = 2131427405;

    public static final int activity_set_password = 2131427406;

    public static final int activity_settings = 2131427407;

    public static final int activity_third_platform_auto_order = 2131427410;

    public static final int activity_third_platform_auto_order_setting = 2131427411;

    public static final int activity_un_normal_order_confirm = 2131427412;

    public static final int activity_verifiycation_code = 2131427413;

    public static final int activity_verify_code_transition = 2131427414;

    public static final int activity_web_view = 2131427415;

    public static final int activity_xweb_view = 2131427416;

    public static final int add_black_list_dialog = 2131427420;

    public static final int address_book_item_adapter = 2131427421;

    public static final int address_book_item_view = 2131427422;

    public static final int address_camera_photo_view = 2131427423;

    public static final int address_from_map_marker_view = 2131427424;

    public static final int address_item_view = 2131427425;

    public static final int address_name_and_phone_view = 2131427426;

    public static final int address_parse_result_dialog = 2131427427;

    public static final int address_parse_view = 2131427428;

    public static final int address_receipt_icon = 2131427429;

    public static final int address_send_icon = 2131427430;

    public static final int address_to_map_marker_view = 2131427431;

    public static final int address_view_for_show = 2131427432;

    public static final int agreement_item_view = 2131427433;

    public static final int ali_pay_item_view = 2131427434;

    public static final int balance_item_detail_adapter = 2131427436;

    public static final int balance_pay_item_view = 2131427437;

    public static final int base_empty_view = 2131427442;

    public static final int base_footer_view = 2131427443;

    public static final int billing_rule_item_view = 2131427460;

    public static final int black_list_adapter = 2131427461;

    public static final int business_type_select_dialog = 2131427463;

    public static final int cake_flower_paper_view = 2131427464;

    public static final int cake_flower_sub_paper_view = 2131427465;

    public static final int cake_func_spec_items_view = 2131427466;

    public static final int cake_func_spec_items_view_adapter = 2131427467;

    public static final int cake_params_view = 2131427468;

    public static final int calendar_item_view = 2131427469;

    public static final int calendar_item_view_adapter = 2131427470;

    public static final int calendar_view_recycle_adapter = 2131427471;

    public static final int camera_order_main_view = 2131427472;

    public static final int camera_photo_order_tip_view = 2131427473;

    public static final int cancel_order_dialog = 2131427474;

    public static final int common_footer_view = 2131427475;

    public static final int common_new_btn_view = 2131427476;

    public static final int common_new_switch = 2131427477;

    public static final int common_order_code_view = 2131427478;

    public static final int common_pattern_dialog = 2131427479;

    public static final int common_pattern_single_btn_dialog = 2131427480;

    public static final int common_pull_refresh_view = 2131427481;

    public static final int common_pull_refresh_view_b = 2131427482;

    public static final int common_switch_btn = 2131427483;

    public static final int common_title_pattern_dialog = 2131427484;

    public static final int common_title_view = 2131427485;

    public static final int complete_order_arrear_panel = 2131427487;

    public static final int contact_businesses_manager_adapter = 2131427488;

    public static final int convenient_order_adapter_item_view = 2131427489;

    public static final int convenient_order_enter_view = 2131427490;

    public static final int convenient_order_num_choose_view = 2131427491;

    public static final int convient_order_num_input_dialog = 2131427492;

    public static final int coupon_adapter_content_view = 2131427493;

    public static final int coupon_dialog = 2131427494;

    public static final int coupon_dialog_adapter = 2131427495;

    public static final int coupon_item_view = 2131427496;

    public static final int cupon_content_view = 2131427498;

    public static final int custom_sex = 2131427500;

    public static final int custom_tab_view = 2131427501;

    public static final int date_period_view = 2131427502;

    public static final int date_wheel_view = 2131427503;

    public static final int date_wheelview_dialog = 2131427504;

    public static final int dialog_progress = 2131427523;

    public static final int dialog_push_finish = 2131427524;

    public static final int distribution_scenario_adapter = 2131427526;

    public static final int distribution_tools_choose_dialog = 2131427527;

    public static final int driver_map_marker_view = 2131427532;

    public static final int estimated_price_dialog = 2131427534;

    public static final int fast_order_entrance_view = 2131427535;

    public static final int flower_basket_params_view = 2131427536;

    public static final int flower_params_view = 2131427537;

    public static final int from_address_item_view = 2131427538;

    public static final int goods_info_item_view = 2131427541;

    public static final int goods_info_select_adapter = 2131427542;

    public static final int goods_info_select_dialog = 2131427543;

    public static final int help_buy_confirm_address_view = 2131427544;

    public static final int help_buy_order_confirm_content_view = 2131427545;

    public static final int help_buy_order_confirm_coupon_item_view = 2131427546;

    public static final int help_buy_order_confirm_estimated_price_item_view = 2131427547;

    public static final int help_buy_order_confirm_note_view = 2131427548;

    public static final int help_buy_order_confirm_params_view = 2131427549;

    public static final int help_buy_order_confirm_price_view = 2131427550;

    public static final int help_buy_order_confirm_special_delivery_item_view = 2131427551;

    public static final int help_buy_order_confirm_time_item_view = 2131427552;

    public static final int help_buy_order_confirm_tip_fee_item_view = 2131427553;

    public static final int help_buy_order_price_detail_dialog = 2131427554;

    public static final int help_buy_order_type_title_view = 2131427555;

    public static final int historical_order_same_city_adapter = 2131427556;

    public static final int history_order_for_camera_sub_item_view = 2131427557;

    public static final int huo_yun_paper_view = 2131427558;

    public static final int huo_yun_params_view = 2131427559;

    public static final int image_pre_view = 2131427561;

    public static final int item_address_map = 2131427562;

    public static final int item_balance_list = 2131427563;

    public static final int item_three_public_img_16 = 2131427564;

    public static final int item_tip_fre = 2131427565;

    public static final int kuai_song_sub_paper_view = 2131427752;

    public static final int kuai_yun_paper_view = 2131427753;

    public static final int label_items_view = 2131427754;

    public static final int label_items_view_adapter = 2131427755;

    public static final int lack_balance_dialog = 2131427756;

    public static final int layout_common_item = 2131427758;

    public static final int layout_empty = 2131427761;

    public static final int left_drawer_item_view = 2131427768;

    public static final int left_drawer_view = 2131427769;

    public static final int location_permission_tip_view = 2131427772;

    public static final int login_password_view = 2131427773;

    public static final int login_phone_view = 2131427774;

    public static final int main_page_map_view = 2131427780;

    public static final int main_page_order_prepare_panel_view = 2131427781;

    public static final int main_page_panel_new_view = 2131427782;

    public static final int main_page_panel_view = 2131427783;

    public static final int main_page_title_view = 2131427784;

    public static final int map_courier_location_fresh_btn_view = 2131427785;

    public static final int map_demo_view = 2131427786;

    public static final int map_location_ding_view = 2131427787;

    public static final int map_location_fresh_btn_view = 2131427788;

    public static final int merchant_category_adapter = 2131427803;

    public static final int merchant_category_detail_item_view = 2131427804;

    public static final int merchant_category_item_view = 2131427805;

    public static final int my_coupon_adapter = 2131427839;

    public static final int name_and_phone_view = 2131427840;

    public static final int needs_attrs_view = 2131427841;

    public static final int needs_attrs_view_adapter = 2131427842;

    public static final int order_confirm_address_view = 2131427872;

    public static final int order_confirm_content_panel_view = 2131427873;

    public static final int order_detail_image_items_view = 2131427874;

    public static final int order_detail_order_no_item_view = 2131427875;

    public static final int order_detail_panel_view = 2131427876;

    public static final int order_detail_pay_info_item_view = 2131427877;

    public static final int order_detail_photo_adapter = 2131427878;

    public static final int order_detail_share_view = 2131427879;

    public static final int order_detail_single_function_btn_view = 2131427880;

    public static final int order_detail_special_delivery_item_view = 2131427881;

    public static final int order_detail_sub_info_item_view = 2131427882;

    public static final int order_detail_sub_item_adapter = 2131427883;

    public static final int order_item_picture_view = 2131427884;

    public static final int order_list_item_view = 2131427885;

    public static final int order_note_param_view = 2131427886;

    public static final int order_params_item_panel_view = 2131427887;

    public static final int order_pay_item_view = 2131427888;

    public static final int order_pay_type_tip_view = 2131427889;

    public static final int order_prepare_address_new_view = 2131427890;

    public static final int order_prepare_address_view = 2131427891;

    public static final int order_prepare_category_title_view = 2131427892;

    public static final int order_price_view = 2131427893;

    public static final int order_remark_input_dialog = 2131427894;

    public static final int order_special_delivery_item_view = 2131427895;

    public static final int order_time_consuming_tip_view = 2131427896;

    public static final int order_timeline_trace_adapter = 2131427897;

    public static final int order_timeline_trace_dialog = 2131427898;

    public static final int order_type_corner_mark_view = 2131427899;

    public static final int pay_down_timer_view = 2131427966;

    public static final int payment_pay_method_view = 2131427967;

    public static final int payment_timer_view = 2131427968;

    public static final int pet_func_spec_item_adapter = 2131427969;

    public static final int pet_func_spec_item_view = 2131427970;

    public static final int pet_paper_view = 2131427971;

    public static final int pet_params_view = 2131427972;

    public static final int price_detail_dialog = 2131427973;

    public static final int price_detail_dialog_adapter = 2131427974;

    public static final int prompt_view = 2131427975;

    public static final int recharge_amount_adapter = 2131427977;

    public static final int refund_detail_dialog = 2131427978;

    public static final int refund_item_view = 2131427979;

    public static final int same_city_order_detail_btn_group_view = 2131427984;

    public static final int same_city_order_map_view = 2131427985;

    public static final int same_city_order_title_view = 2131427986;

    public static final int same_city_place_order_content_container_panel_view = 2131427987;

    public static final int same_city_place_order_detail_address_view = 2131427988;

    public static final int same_city_place_order_detail_content_view = 2131427989;

    public static final int same_city_place_order_detail_merchant_info_view = 2131427990;

    public static final int same_city_place_order_detail_panel_view = 2131427991;

    public static final int same_city_place_order_detail_sign_photo_view = 2131427992;

    public static final int same_city_place_order_detail_status_view = 2131427993;

    public static final int same_city_place_order_price_detail_dialog = 2131427994;

    public static final int same_city_place_order_price_detail_dialog_adapter = 2131427995;

    public static final int search_map_view = 2131427996;

    public static final int server_list_dialog = 2131428006;

    public static final int server_switch_view = 2131428007;

    public static final int setting_item_view = 2131428008;

    public static final int srl_classics_header = 2131428028;

    public static final int status_bar_view = 2131428029;

    public static final int sub_account_un_payed_dialog = 2131428030;

    public static final int third_platform_auto_order_item_adapter = 2131428039;

    public static final int third_platform_auto_order_timestamp_setting_dialog = 2131428040;

    public static final int third_platform_auto_order_timestamp_setting_dialog_adapter = 2131428041;

    public static final int third_platform_auto_order_view = 2131428042;

    public static final int third_platform_order_operate_dialog = 2131428043;

    public static final int time_choose_dialog = 2131428044;

    public static final int time_choose_start_end = 2131428045;

    public static final int time_item_view = 2131428046;

    public static final int tip_fee_item_view = 2131428047;

    public static final int tip_input_dialog = 2131428048;

    public static final int tip_select_dialog = 2131428049;

    public static final int toast_custom = 2131428051;

    public static final int total_price_detail_dialog = 2131428052;

    public static final int un_normal_order_confirm_content_container_panel_view = 2131428059;

    public static final int un_normal_order_confirm_content_view = 2131428060;

    public static final int un_payed_dialog = 2131428061;

    public static final int user_agreement_notify_dialog = 2131428062;

    public static final int vehicle_info_item_view = 2131428063;

    public static final int vehicle_type_choose_dialog = 2131428064;

    public static final int vehicle_type_choose_dialog_adapter = 2131428065;

    public static final int vehicle_type_describe_dialog = 2131428066;

    public static final int vehicle_type_describe_new_view = 2131428067;

    public static final int vehicle_type_describe_view = 2131428068;

    public static final int vehicle_type_describe_view_for_dialog = 2131428069;

    public static final int verification_code_input_view = 2131428070;

    public static final int view_dialog_coupon = 2131428071;

    public static final int view_update_dialog_plentiful = 2131428072;

    public static final int websocket_data_show_adapter = 2131428074;

    public static final int websocket_data_show_view = 2131428075;

    public static final int wechat_pay_item_view = 2131428076;

    public static final int wx_pay_entry = 2131428078;

    private layout() {}
  }

  public static final class mipmap {
    public static final int account_exception = 2131558400;

    public static final int address_buy = 2131558404;

    public static final int address_del_icon = 2131558405;

    public static final int address_destination = 2131558406;

    public static final int address_edit_icon = 2131558407;

    public static final int address_entrance_flag = 2131558408;

    public static final int address_icon_in_left_drawer = 2131558409;

    public static final int address_item_store = 2131558410;

    public static final int address_selected_flag_icon = 2131558411;

    public static final int address_title_bg = 2131558412;

    public static final int address_top = 2131558413;

    public static final int arrow_right_abc = 2131558414;

    public static final int auto_order_btn_bg = 2131558415;

    public static final int auto_order_icon = 2131558416;

    public static final int bg_wallet = 2131558431;

    public static final int blacklist_icon = 2131558432;

    public static final int buy_pre_money = 2131558433;

    public static final int buy_time = 2131558434;

    public static final int buy_tip_fee = 2131558435;

    public static final int camera_order_add_img = 2131558436;

    public static final int camera_order_btn_bg = 2131558437;

    public static final int camera_order_btn_icon = 2131558438;

    public static final int camera_order_question_bg_icon = 2131558439;

    public static final int camera_oreder_quersion = 2131558440;

    public static final int car_four_n = 2131558441;

    public static final int car_four_s = 2131558442;

    public static final int car_two_n = 2131558443;

    public static final int car_two_s = 2131558444;

    public static final int contact_businesses_manager_person = 2131558446;

    public static final int contact_businesses_manager_woord = 2131558447;

    public static final int contact_bussinesses_manager_title_bg = 2131558448;

    public static final int convenient_order_icon = 2131558449;

    public static final int corner_flag = 2131558450;

    public static final int def_car = 2131558451;

    public static final int def_contact_head_icon = 2131558452;

    public static final int def_delivery_man_icon = 2131558453;

    public static final int def_help_buy_type_icon = 2131558454;

    public static final int def_loading_image_rectang = 2131558455;

    public static final int default_head_image_icon = 2131558456;

    public static final int destory_account_icon = 2131558457;

    public static final int dialog_close_btn_img = 2131558458;

    public static final int disabled_gou_bg = 2131558459;

    public static final int down_more_arrow = 2131558461;

    public static final int driver_map_flag_bg_green = 2131558462;

    public static final int driver_map_flag_bg_green_no_limit = 2131558463;

    public static final int driver_map_flag_bg_red = 2131558464;

    public static final int driver_map_flag_bg_red_no_limit = 2131558465;

    public static final int driver_map_flag_down_arrow_green = 2131558466;

    public static final int driver_map_flag_down_arrow_red = 2131558467;

    public static final int edit_invitation = 2131558468;

    public static final int empty_black_list_icon = 2131558469;

    public static final int empty_icon_address = 2131558470;

    public static final int green_loc_down_arrow = 2131558471;

    public static final int gxd_btn_cancel_order = 2131558472;

    public static final int gxd_btn_contact_service = 2131558473;

    public static final int gxd_btn_copy_order = 2131558474;

    public static final int gxd_btn_mack_call = 2131558475;

    public static final int gxd_copy_order = 2131558476;

    public static final int gxd_coupon_a = 2131558477;

    public static final int gxd_coupon_expired = 2131558478;

    public static final int gxd_coupon_icon = 2131558479;

    public static final int gxd_coupon_lose_efficacy = 2131558480;

    public static final int gxd_coupon_s = 2131558481;

    public static final int gxd_coupon_tobe_effectivie = 2131558482;

    public static final int gxd_coupon_used = 2131558483;

    public static final int gxd_empty_coupon_icon = 2131558484;

    public static final int gxd_icon_costomer = 2131558485;

    public static final int gxd_icon_costomer_round = 2131558486;

    public static final int gxd_item_address = 2131558487;

    public static final int gxd_item_detail_address = 2131558488;

    public static final int gxd_item_phone = 2131558489;

    public static final int gxd_item_user = 2131558490;

    public static final int gxd_nav_back_icon = 2131558491;

    public static final int gxd_oval_a = 2131558492;

    public static final int gxd_oval_b = 2131558493;

    public static final int gxd_page_close = 2131558494;

    public static final int gxd_right_arrow_icon = 2131558495;

    public static final int gxd_select_goods = 2131558496;

    public static final int gxd_select_time = 2131558497;

    public static final int gxd_share_a = 2131558498;

    public static final int gxd_share_b = 2131558499;

    public static final int gxd_tip_fee = 2131558500;

    public static final int gxd_to_be_merchant = 2131558501;

    public static final int help_buy_title = 2131558502;

    public static final int help_category_bg = 2131558503;

    public static final int ic_expand_pay = 2131558508;

    public static final int ic_launcher = 2131558510;

    public static final int ic_launcher_round = 2131558511;

    public static final int ic_order_code = 2131558513;

    public static final int ic_user_service_url = 2131558517;

    public static final int icon_account_exception_tip = 2131558519;

    public static final int icon_address_book = 2131558520;

    public static final int icon_address_map = 2131558521;

    public static final int icon_address_map_arriver = 2131558522;

    public static final int icon_address_map_vector = 2131558523;

    public static final int icon_address_receipt = 2131558524;

    public static final int icon_address_sanjiao = 2131558525;

    public static final int icon_address_send = 2131558526;

    public static final int icon_default_user_head = 2131558528;

    public static final int icon_driver = 2131558529;

    public static final int icon_empty_money = 2131558530;

    public static final int icon_empty_ongoing = 2131558531;

    public static final int icon_end = 2131558532;

    public static final int icon_expand_arrow_down = 2131558533;

    public static final int icon_failure = 2131558534;

    public static final int icon_global_icon_filter_open = 2131558535;

    public static final int icon_global_icon_list_back = 2131558536;

    public static final int icon_globalicon_filter_open = 2131558537;

    public static final int icon_go_one_key = 2131558538;

    public static final int icon_go_take_photo = 2131558539;

    public static final int icon_gxd_small = 2131558540;

    public static final int icon_help_tag_sel = 2131558541;

    public static final int icon_income = 2131558544;

    public static final int icon_index_bg = 2131558545;

    public static final int icon_index_goods = 2131558546;

    public static final int icon_index_goods1 = 2131558547;

    public static final int icon_index_logo = 2131558548;

    public static final int icon_index_mine = 2131558549;

    public static final int icon_index_rules = 2131558550;

    public static final int icon_index_rules1 = 2131558551;

    public static final int icon_index_search = 2131558552;

    public static final int icon_index_time = 2131558553;

    public static final int icon_index_time1 = 2131558554;

    public static final int icon_index_tip = 2131558555;

    public static final int icon_index_tip1 = 2131558556;

    public static final int icon_index_tip_mine = 2131558557;

    public static final int icon_kong_img = 2131558558;

    public static final int icon_lable_move = 2131558559;

    public static final int icon_list_close = 2131558560;

    public static final int icon_list_search = 2131558561;

    public static final int icon_login_logo = 2131558562;

    public static final int icon_map_positioning = 2131558563;

    public static final int icon_map_refresh = 2131558564;

    public static final int icon_map_refresh_none = 2131558565;

    public static final int icon_menu_promotion_center = 2131558566;

    public static final int icon_mine_account = 2131558567;

    public static final int icon_mine_balance = 2131558568;

    public static final int icon_mine_contact_businesses_manager = 2131558569;

    public static final int icon_mine_hehuo = 2131558570;

    public static final int icon_mine_invite = 2131558571;

    public static final int icon_mine_order = 2131558572;

    public static final int icon_mine_order_code = 2131558573;

    public static final int icon_mine_server = 2131558574;

    public static final int icon_money = 2131558575;

    public static final int icon_next = 2131558576;

    public static final int icon_order_time_shaixuan = 2131558577;

    public static final int icon_orderdetails_call = 2131558578;

    public static final int icon_page_close = 2131558579;

    public static final int icon_password = 2131558580;

    public static final int icon_phone = 2131558581;

    public static final int icon_photo_default = 2131558582;

    public static final int icon_photodefault = 2131558583;

    public static final int icon_public_order = 2131558584;

    public static final int icon_radio_default = 2131558585;

    public static final int icon_radio_select = 2131558586;

    public static final int icon_seal_payment = 2131558588;

    public static final int icon_setting = 2131558589;

    public static final int icon_setting_qd1 = 2131558590;

    public static final int icon_setting_qd2 = 2131558591;

    public static final int icon_smart_loading = 2131558592;

    public static final int icon_smart_reshresh_jt = 2131558593;

    public static final int icon_spending = 2131558594;

    public static final int icon_start = 2131558595;

    public static final int icon_successful = 2131558596;

    public static final int icon_tab_triangle = 2131558597;

    public static final int icon_take_mine = 2131558598;

    public static final int icon_take_phone = 2131558599;

    public static final int icon_tit_green_bg = 2131558600;

    public static final int identify_merchant = 2131558601;

    public static final int identify_user = 2131558602;

    public static final int image_delete = 2131558603;

    public static final int invitation_bg = 2131558604;

    public static final int item_sort = 2131558605;

    public static final int locaction_refresh_new_bg = 2131558609;

    public static final int location_fresh_pre_icon = 2131558610;

    public static final int location_fresh_suffix_icon = 2131558611;

    public static final int location_refresh_new_icon = 2131558612;

    public static final int login_password = 2131558613;

    public static final int login_sms = 2131558614;

    public static final int main_item_default_address = 2131558617;

    public static final int main_tab_center = 2131558618;

    public static final int main_tab_end = 2131558619;

    public static final int main_tab_start = 2131558620;

    public static final int map_icon_help_buy_from = 2131558621;

    public static final int map_icon_map_from = 2131558622;

    public static final int map_icon_map_to = 2131558623;

    public static final int map_location_fresh = 2131558624;

    public static final int mini_share = 2131558625;

    public static final int no_ok_circle_a = 2131558626;

    public static final int ok_circle_a = 2131558629;

    public static final int order_list_item_line = 2131558630;

    public static final int order_marder_edit_icon = 2131558631;

    public static final int paste_icon = 2131558654;

    public static final int pay_method_alipay = 2131558656;

    public static final int private_agrreement_icon = 2131558659;

    public static final int qr = 2131558660;

    public static final int question_a = 2131558661;

    public static final int question_why = 2131558662;

    public static final int return_icon_circle_white_bg = 2131558663;

    public static final int right_arrow_new = 2131558666;

    public static final int right_arrows = 2131558667;

    public static final int right_arrows_white = 2131558668;

    public static final int send_veriyfy_code_tip_icon = 2131558669;

    public static final int setting_ipc = 2131558670;

    public static final int setting_order_pickup_image = 2131558671;

    public static final int setting_voice = 2131558672;

    public static final int settting_distribution_scenario = 2131558673;

    public static final int special_delivery = 2131558674;

    public static final int special_delivery_icon = 2131558675;

    public static final int store_icon = 2131558676;

    public static final int submit = 2131558677;

    public static final int third_platform_order_exception_tip = 2131558679;

    public static final int ui_bg_rechange_top = 2131558680;

    public static final int ui_bg_wallet = 2131558681;

    public static final int ui_ic_one_key_order = 2131558682;

    public static final int ui_ic_take_photo_order = 2131558683;

    public static final int ui_icon__order_time = 2131558684;

    public static final int ui_icon_address_clear = 2131558685;

    public static final int ui_icon_address_details = 2131558686;

    public static final int ui_icon_arrow_right_black = 2131558687;

    public static final int ui_icon_arrow_right_gray = 2131558688;

    public static final int ui_icon_arrow_right_gray2 = 2131558689;

    public static final int ui_icon_arrow_right_gray_small = 2131558690;

    public static final int ui_icon_billing_rule = 2131558691;

    public static final int ui_icon_black_select = 2131558692;

    public static final int ui_icon_change_phone = 2131558693;

    public static final int ui_icon_copy = 2131558694;

    public static final int ui_icon_copy_phone = 2131558695;

    public static final int ui_icon_coupon = 2131558696;

    public static final int ui_icon_goods_info = 2131558697;

    public static final int ui_icon_input_clear = 2131558698;

    public static final int ui_icon_location = 2131558699;

    public static final int ui_icon_lspsy = 2131558700;

    public static final int ui_icon_main_order = 2131558701;

    public static final int ui_icon_main_user = 2131558702;

    public static final int ui_icon_mobile = 2131558703;

    public static final int ui_icon_navigation = 2131558704;

    public static final int ui_icon_order_cancle = 2131558705;

    public static final int ui_icon_order_completed = 2131558706;

    public static final int ui_icon_order_delivery = 2131558707;

    public static final int ui_icon_order_status_cancel = 2131558708;

    public static final int ui_icon_order_status_completed = 2131558709;

    public static final int ui_icon_order_status_delivery = 2131558710;

    public static final int ui_icon_order_status_pay = 2131558711;

    public static final int ui_icon_order_status_pick = 2131558712;

    public static final int ui_icon_order_status_wait_take = 2131558713;

    public static final int ui_icon_person = 2131558714;

    public static final int ui_icon_pick = 2131558715;

    public static final int ui_icon_public_select = 2131558716;

    public static final int ui_icon_public_un_select = 2131558717;

    public static final int ui_icon_received = 2131558718;

    public static final int ui_icon_red_tip = 2131558719;

    public static final int ui_icon_round_sel = 2131558720;

    public static final int ui_icon_round_un_sel = 2131558721;

    public static final int ui_icon_sanjiao_chaoshi = 2131558722;

    public static final int ui_icon_search = 2131558723;

    public static final int ui_icon_tip_free = 2131558724;

    public static final int ui_icon_user_center_wallet = 2131558725;

    public static final int ui_icon_vehicle = 2131558726;

    public static final int ui_icon_ygfy = 2131558727;

    public static final int ui_icon_zrzs = 2131558728;

    public static final int ui_icon_zs_select = 2131558729;

    public static final int ui_icon_zs_un_select = 2131558730;

    public static final int ui_item_bm = 2131558731;

    public static final int ui_item_bs = 2131558732;

    public static final int ui_item_cw = 2131558733;

    public static final int ui_item_dg = 2131558734;

    public static final int ui_item_hl = 2131558735;

    public static final int ui_item_hy = 2131558736;

    public static final int ui_item_pzfd = 2131558737;

    public static final int ui_item_xdm = 2131558738;

    public static final int ui_item_xh = 2131558739;

    public static final int ui_item_yjhd = 2131558740;

    public static final int ui_item_zrzs = 2131558741;

    public static final int ui_loading_bg = 2131558742;

    public static final int ui_loading_bottom = 2131558743;

    public static final int ui_login_bottom = 2131558744;

    public static final int ui_login_password_change = 2131558745;

    public static final int ui_login_to_pwd = 2131558746;

    public static final int ui_pwd_close = 2131558747;

    public static final int ui_pwd_open = 2131558748;

    public static final int ui_theme_arrow_right = 2131558749;

    public static final int ui_theme_arrow_right_a = 2131558750;

    public static final int update_bg = 2131558753;

    public static final int upload_image_flag = 2131558754;

    public static final int user_agreement_icon = 2131558755;

    public static final int user_gou_selected = 2131558756;

    public static final int user_gou_unselected = 2131558757;

    public static final int vehicel_choose_param = 2131558758;

    public static final int warning_icon = 2131558759;

    public static final int warning_small = 2131558760;

    public static final int yingying_line = 2131558761;

    private mipmap() {}
  }

  public static final class raw {
    public static final int canced = 2131689472;

    public static final int finished = 2131689473;

    public static final int order_received = 2131689476;

    public static final int picked_up = 2131689477;

    public static final int redistribution = 2131689478;

    public static final int timeout_ing = 2131689480;

    private raw() {}
  }

  public static final class string {
    public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131755040;

    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131755041;

    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131755042;

    public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131755043;

    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131755044;

    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131755045;

    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131755046;

    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131755047;

    public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131755048;

    public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131755049;

    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131755050;

    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131755051;

    public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131755052;

    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131755053;

    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131755054;

    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131755055;

    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131755056;

    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131755057;

    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131755058;

    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131755059;

    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131755060;

    public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131755061;

    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131755062;

    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131755063;

    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131755064;

    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131755065;

    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131755066;

    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131755067;

    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131755068;

    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131755069;

    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131755070;

    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131755071;

    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131755072;

    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131755073;

    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131755074;

    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131755075;

    public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131755076;

    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131755077;

    public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131755078;

    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131755079;

    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131755080;

    public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131755081;

    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131755082;

    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131755083;

    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131755084;

    public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131755085;

    public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131755086;

    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131755087;

    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131755088;

    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131755089;

    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131755090;

    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131755091;

    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131755092;

    public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131755093;

    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131755094;

    public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131755095;

    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131755096;

    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131755097;

    public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131755098;

    public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131755099;

    public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131755100;

    public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131755101;

    public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131755102;

    public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131755103;

    public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131755104;

    public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131755105;

    public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131755106;

    public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131755107;

    public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131755108;

    public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131755109;

    public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131755110;

    public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131755111;

    public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131755112;

    public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131755113;

    public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131755114;

    public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131755115;

    public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131755116;

    public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131755117;

    public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131755118;

    public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131755119;

    public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131755120;

    public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131755121;

    public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131755122;

    public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131755123;

    public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131755124;

    public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131755125;

    public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131755126;

    public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131755127;

    public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131755128;

    public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131755129;

    public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131755130;

    public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131755131;

    public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131755132;

    public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131755133;

    public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131755134;

    public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131755135;

    public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131755136;

    public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131755137;

    public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131755138;

    public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131755139;

    public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131755140;

    public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131755141;

    public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131755142;

    public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131755143;

    public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131755144;

    public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131755145;

    public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131755146;

    public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131755147;

    public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131755148;

    public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131755149;

    public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131755150;

    public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131755151;

    public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131755152;

    public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131755153;

    public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131755154;

    public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131755155;

    public static final int appName = 2131755159;

    public static final int batchOrderDescribeTitle = 2131755164;

    public static final int billing_rules = 2131755167;

    public static final int cameraOrderDescribeTitle = 2131755179;

    public static final int can_not_be_empty = 2131755180;

    public static final int digits = 2131755218;

    public static final int digits_char_only = 2131755219;

    public static final int digits_money = 2131755220;

    public static final int httpLimits = 2131755276;

    public static final int image_picker_permission_apply_tip_content = 2131755285;

    public static final int image_picker_permission_apply_tip_title = 2131755286;

    public static final int image_picker_permissions_denied_hint_for_album = 2131755287;

    public static final int image_picker_permissions_denied_hint_for_camera = 2131755288;

    public static final int location_permission_apply_tip_content = 2131755350;

    public static final int login_agreement = 2131755354;

    public static final int login_agreement_btn = 2131755355;

    public static final int login_agreement_btn2 = 2131755356;

    public static final int login_change = 2131755357;

    public static final int login_change_phone_num = 2131755358;

    public static final int login_change_phone_num_code = 2131755359;

    public static final int login_change_phone_num_get_code = 2131755360;

    public static final int login_change_phone_num_get_code_tip = 2131755361;

    public static final int login_input_code_input = 2131755362;

    public static final int login_input_phone_num = 2131755363;

    public static final int login_password_num = 2131755364;

    public static final int login_send_code = 2131755365;

    public static final int main_person_mine_cancel = 2131755377;

    public static final int main_person_mine_confirm = 2131755378;

    public static final int main_person_mine_photo = 2131755379;

    public static final int main_person_mine_sex_boy = 2131755380;

    public static final int main_person_mine_sex_girl = 2131755381;

    public static final int main_person_mine_take_picture = 2131755382;

    public static final int ordering = 2131755505;

    public static final int orders_Cancelled = 2131755506;

    public static final int orders_completed = 2131755507;

    public static final int personal_data_head = 2131755519;

    public static final int personal_data_logout = 2131755520;

    public static final int personal_data_name = 2131755521;

    public static final int personal_data_phone = 2131755522;

    public static final int personal_data_set = 2131755523;

    public static final int personal_data_set_name = 2131755524;

    public static final int personal_data_sex = 2131755525;

    public static final int please_enter_the_correct = 2131755528;

    public static final int tip = 2131755636;

    private string() {}
  }

  public static final class style {
    public static final int ActivityTransparent = 2131820544;

    public static final int AppTheme = 2131820556;

    public static final int AppThemeEn = 2131820557;

    public static final int CaptureTheme = 2131820837;

    public static final int ChinaStyle = 2131820841;

    public static final int CyDialog = 2131820844;

    public static final int DialogTheme = 2131820850;

    public static final int EnglishStyle = 2131820862;

    public static final int MySeekBarStyle = 2131820888;

    public static final int MyTranslucentTheme = 2131820889;

    public static final int NavPage = 2131820890;

    public static final int SplashTheme = 2131820989;

    public static final int TTextCustom = 2131820991;

    public static final int Theme_Gxd_v_adapt = 2131821153;

    public static final int custom_dialog2 = 2131821730;

    public static final int inputDialog = 2131821734;

    public static final int label_dialog = 2131821740;

    public static final int line = 2131821741;

    public static final int line2 = 2131821742;

    public static final int line3 = 2131821743;

    public static final int myTransparent = 2131821744;

    public static final int seekBarStyle = 2131821746;

    public static final int share_style = 2131821747;

    public static final int tabLayoutStyle = 2131821755;

    public static final int tabLayoutTextStyle = 2131821756;

    private style() {}
  }

  public static final class styleable {
    public static final int CircleImageView_civ_border_color = 0;

    public static final int CircleImageView_civ_border_overlay = 1;

    public static final int CircleImageView_civ_border_width = 2;

    public static final int CircleImageView_civ_circle_background_color = 3;

    public static final int CircleImageView_civ_fill_color = 4;

    public static final int CircleView_outBorderColor = 0;

    public static final int CircleView_penColor = 1;

    public static final int CircleView_showBorder = 2;

    public static final int CircleView_showOutBorder = 3;

    public static final int CircleView_sizeLevel = 4;

    public static final int CommonNewBtnView_commonBtnBold = 0;

    public static final int CommonNewBtnView_commonBtnEnabled = 1;

    public static final int CommonNewBtnView_commonBtnText = 2;

    public static final int CommonNewBtnView_commonBtnTextColor = 3;

    public static final int CommonNewBtnView_commonBtnTextSize = 4;

    public static final int CommonNewBtnView_hintText = 5;

    public static final int CommonNewBtnView_itemText = 6;

    public static final int CommonNewBtnView_itemTextSize = 7;

    public static final int CommonNewBtnView_leftItemIcon = 8;

    public static final int CommonNewBtnView_rightItemIcon = 9;

    public static final int CommonTitleView_title = 0;

    public static final int CommonTitleView_titleBackgroundColor = 1;

    public static final int CustomFontTextView_fontPath = 0;

    public static final int HVScrollView_childLayoutCenter = 0;

    public static final int HVScrollView_fillViewportH = 1;

    public static final int HVScrollView_fillViewportV = 2;

    public static final int HVScrollView_scrollOrientation = 3;

    public static final int LineEditText_isClose = 0;

    public static final int LineEditText_isMust = 1;

    public static final int LineEditText_isNext = 2;

    public static final int LineEditText_isTitleHint = 3;

    public static final int LineEditText_lineColor = 4;

    public static final int LineEditText_linePaddingLeft = 5;

    public static final int LineEditText_linePaddingRight = 6;

    public static final int MaxHeightRecyclerView_maxHeight = 0;

    public static final int SettingItemView_itemIcon = 0;

    public static final int SettingItemView_itemTitle = 1;

    public static final int ShadowBackgroundTextView_bgCusColor = 0;

    public static final int ShadowBackgroundTextView_cornerRadius = 1;

    public static final int ShadowBackgroundTextView_shadowCusColor = 2;

    public static final int ShadowBackgroundTextView_shadowCusDx = 3;

    public static final int ShadowBackgroundTextView_shadowCusDy = 4;

    public static final int ShadowBackgroundTextView_shadowCusRadius = 5;

    public static final int StatusBarView_barColor = 0;

    public static final int SwipeMenuLayout_ios = 0;

    public static final int SwipeMenuLayout_leftSwipe = 1;

    public static final int SwipeMenuLayout_swipeEnable = 2;

    public static final int common_item_leftBottomText = 0;

    public static final int common_item_leftBottomTextColor = 1;

    public static final int common_item_leftBottomTextSize = 2;

    public static final int common_item_leftIcon = 3;

    public static final int common_item_leftIconSize = 4;

    public static final int common_item_leftIconVisible = 5;

    public static final int common_item_leftTopText = 6;

    public static final int common_item_leftTopTextColor = 7;

    public static final int common_item_leftTopTextSize = 8;

    public static final int common_item_leftTopTextStyle = 9;

    public static final int common_item_rightBottomText = 10;

    public static final int common_item_rightBottomTextColor = 11;

    public static final int common_item_rightBottomTextSize = 12;

    public static final int common_item_rightIcon = 13;

    public static final int common_item_rightIconSize = 14;

    public static final int common_item_rightIconVisible = 15;

    public static final int common_item_rightTopText = 16;

    public static final int common_item_rightTopTextColor = 17;

    public static final int common_item_rightTopTextSize = 18;

    public static final int shadow_view_bgColor = 0;

    public static final int shadow_view_radius = 1;

    public static final int shadow_view_shadowColor = 2;

    public static final int shadow_view_shadowRadius = 3;

    public static final int[] CircleImageView = new int[] {
      2130903328, 2130903329, 2130903330, 2130903331, 2130903332
    };

    public static final int[] CircleView = new int[] {
      2130904196, 2130904217, 2130904321, 2130904325, 2130904342
    };

    public static final int[] CommonNewBtnView = new int[] {
      2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903659,
      2130903760, 2130903765, 2130903968, 2130904271
    };

    public static final int[] CommonTitleView = new int[] {
      2130904592, 2130904593
    };

    public static final int[] CustomFontTextView = new int[] {
      2130903616
    };

    public static final int[] HVScrollView = new int[] {
      2130903299, 2130903577, 2130903578, 2130904288
    };

    public static final int[] LineEditText = new int[] {
      2130903727, 2130903732, 2130903733, 2130903734, 2130903978, 2130903980,
      2130903981
    };

    public static final int[] MaxHeightRecyclerView = new int[] {
      2130904076
    };

    public static final int[] SettingItemView = new int[] {
      2130903740, 2130903766
    };

    public static final int[] ShadowBackgroundTextView = new int[] {
      2130903222, 2130903442, 2130904300, 2130904301, 2130904302, 2130904303
    };

    public static final int[] StatusBarView = new int[] {
      2130903198
    };

    public static final int[] SwipeMenuLayout = new int[] {
      2130903726, 2130903969, 2130904462
    };

    public static final int[] common_item = new int[] {
      2130903962, 2130903963, 2130903964, 2130903965, 2130903966, 2130903967,
      2130903970, 2130903971, 2130903972, 2130903973, 2130904265, 2130904266,
      2130904267, 2130904268, 2130904269, 2130904270, 2130904272, 2130904273,
      2130904274
    };

    public static final int[] shadow_view = new int[] {
      2130903221, 2130904247, 2130904299, 2130904304
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2131951616;

    public static final int data_extraction_rules = 2131951620;

    public static final int file_paths = 2131951621;

    public static final int network_security_config = 2131951625;

    private xml() {}
  }
}
