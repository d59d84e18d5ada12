package com.valvorix.gatirdriver;

public final class R {
  private R() {
  }

  public static final class array {
    private array() {
    }

    public static int OrderType = 2130903040;
  }

  public static final class attr {
    private attr() {
    }

    public static int dividerColor = 2130968985;

    public static int fullscreenBackgroundColor = 2130969159;

    public static int fullscreenTextColor = 2130969160;

    public static int nt_title = 2130969524;

    public static int windowBackgroundColorSub = 2130969980;
  }

  public static final class color {
    private color() {
    }

    public static int active = 2131099675;

    public static int background = 2131099678;

    public static int black = 2131099683;

    public static int black_overlay = 2131099684;

    public static int blue = 2131099685;

    public static int buttontext = 2131099698;

    public static int danger = 2131099716;

    public static int darkGray = 2131099717;

    public static int gray = 2131099764;

    public static int green = 2131099765;

    public static int inactive = 2131099768;

    public static int light_blue_600 = 2131099769;

    public static int light_blue_900 = 2131099770;

    public static int light_blue_A200 = 2131099771;

    public static int light_blue_A400 = 2131099772;

    public static int orange = 2131100429;

    public static int pure_white = 2131100438;

    public static int purple_200 = 2131100439;

    public static int purple_500 = 2131100440;

    public static int purple_700 = 2131100441;

    public static int purple_transparent = 2131100442;

    public static int teal_200 = 2131100455;

    public static int teal_700 = 2131100456;

    public static int transparent = 2131100459;

    public static int white = 2131100487;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int charging_locations_list_peek_height = 2131165271;

    public static int list_item_spacing = 2131165344;

    public static int list_item_spacing_half = 2131165345;

    public static int small_margin = 2131165985;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int bg_charge_amount = 2131230842;

    public static int bg_charge_amount_selected = 2131230843;

    public static int bg_discount = 2131230844;

    public static int bg_discount_code = 2131230845;

    public static int bg_order_price = 2131230846;

    public static int border_shape_rounded = 2131230848;

    public static int bottomline_shape = 2131230849;

    public static int car = 2131230859;

    public static int cargo_s_marker = 2131230860;

    public static int destination = 2131230886;

    public static int ic_arrow_next = 2131230891;

    public static int ic_back = 2131230892;

    public static int ic_basket = 2131230893;

    public static int ic_call = 2131230894;

    public static int ic_check = 2131230901;

    public static int ic_clock = 2131230903;

    public static int ic_copy = 2131230909;

    public static int ic_discount = 2131230910;

    public static int ic_downward = 2131230911;

    public static int ic_exit = 2131230912;

    public static int ic_filter = 2131230913;

    public static int ic_history = 2131230914;

    public static int ic_home = 2131230915;

    public static int ic_launcher_background = 2131230917;

    public static int ic_launcher_foreground = 2131230918;

    public static int ic_location = 2131230919;

    public static int ic_message = 2131230927;

    public static int ic_no_data = 2131230932;

    public static int ic_notification = 2131230933;

    public static int ic_phone = 2131230934;

    public static int ic_power = 2131230935;

    public static int ic_route = 2131230936;

    public static int ic_search_24 = 2131230937;

    public static int ic_support = 2131230939;

    public static int ic_upward = 2131230940;

    public static int ic_user = 2131230941;

    public static int ic_user_location = 2131230942;

    public static int ic_wallet = 2131230943;

    public static int img = 2131230944;

    public static int login_auth_shape = 2131230946;

    public static int logo = 2131230947;

    public static int logo1 = 2131230948;

    public static int mabda = 2131230960;

    public static int magsad = 2131230961;

    public static int motorbike_marker = 2131230977;

    public static int origin = 2131231031;

    public static int outline_settings_24 = 2131231036;

    public static int search_et_shape = 2131231040;

    public static int selected_border_shape = 2131231041;

    public static int shape_gradient = 2131231042;

    public static int user = 2131231071;
  }

  public static final class font {
    private font() {
    }

    public static int bold = 2131296256;

    public static int normal = 2131296257;

    public static int regular = 2131296258;

    public static int regular_400 = 2131296259;
  }

  public static final class id {
    private id() {
    }

    public static int AddressTitle_layout = 2131361793;

    public static int Street_editText = 2131361805;

    public static int Street_layout = 2131361806;

    public static int accountItemMenu = 2131361843;

    public static int addressTitle = 2131361867;

    public static int addressTitle_editText = 2131361868;

    public static int address_item = 2131361869;

    public static int address_text = 2131361870;

    public static int address_text_layout = 2131361871;

    public static int alley_layout = 2131361878;

    public static int alley_user = 2131361879;

    public static int amountForCharge_et = 2131361881;

    public static int amountForCharge_layout = 2131361882;

    public static int amount_tv = 2131361883;

    public static int appBarLayout = 2131361890;

    public static int app_toolbar = 2131361891;

    public static int auth_tv = 2131361895;

    public static int backBtn = 2131361901;

    public static int block_user = 2131361907;

    public static int bottomAppBar = 2131361910;

    public static int bottom_navigation = 2131361913;

    public static int btn_acceptOrder = 2131361923;

    public static int btn_changeProfile = 2131361924;

    public static int btn_copy_code = 2131361925;

    public static int canceled_orders = 2131361935;

    public static int chargeAmounts = 2131361945;

    public static int chargeBottomSheet_dragHandle = 2131361946;

    public static int code_input = 2131361956;

    public static int code_input_layout = 2131361957;

    public static int completed_orders = 2131361959;

    public static int confirm_btn = 2131361962;

    public static int credit_tv = 2131361977;

    public static int deliverFullNameLayout = 2131361991;

    public static int deliverFullName_tv = 2131361992;

    public static int deliverPhoneLayout = 2131361993;

    public static int deliverPhone_tv = 2131361994;

    public static int deliveryBottomSheet = 2131361995;

    public static int delivery_section = 2131361996;

    public static int departmantLayout = 2131361998;

    public static int departmant_et = 2131361999;

    public static int department_editText = 2131362000;

    public static int department_layout = 2131362001;

    public static int descard_order_btn = 2131362003;

    public static int directionBtn = 2131362013;

    public static int discountItemMenu = 2131362019;

    public static int discountName = 2131362020;

    public static int discount_code = 2131362021;

    public static int discount_date_limit = 2131362022;

    public static int discount_limit = 2131362023;

    public static int email = 2131362043;

    public static int email_layout = 2131362044;

    public static int email_user = 2131362045;

    public static int emptyStateMessageTv = 2131362047;

    public static int emptyStateRootView = 2131362048;

    public static int endDestination = 2131362051;

    public static int enterOrExit_btn = 2131362055;

    public static int fab = 2131362060;

    public static int finalizeRequestSection = 2131362066;

    public static int findMe_btn = 2131362067;

    public static int floor_layout = 2131362077;

    public static int floor_tv = 2131362078;

    public static int floor_user = 2131362079;

    public static int fullnameLayout = 2131362084;

    public static int fullname_editText = 2131362085;

    public static int fullname_et = 2131362086;

    public static int fullname_layout = 2131362087;

    public static int homeFragment = 2131362104;

    public static int img_Vehicle = 2131362119;

    public static int inFlow_orders = 2131362121;

    public static int increasedAmount_tv = 2131362123;

    public static int iv_serviceCategory = 2131362132;

    public static int loadingView = 2131362149;

    public static int main = 2131362154;

    public static int main_navigation_xml = 2131362155;

    public static int map = 2131362156;

    public static int materialCardView = 2131362161;

    public static int mobile_number_input = 2131362188;

    public static int mobile_number_input_layout = 2131362189;

    public static int nationalCode_layout = 2131362222;

    public static int nationalCode_user = 2131362223;

    public static int nav_host_fragment = 2131362225;

    public static int newAddressBtn = 2131362238;

    public static int orderSum_tv = 2131362264;

    public static int order_date_tv = 2131362265;

    public static int order_status_tv = 2131362266;

    public static int order_vendor_image = 2131362267;

    public static int ordersFragment = 2131362268;

    public static int orders_btn = 2131362269;

    public static int password_user = 2131362280;

    public static int password_user_layout = 2131362281;

    public static int pay_btn = 2131362284;

    public static int payable_charge = 2131362285;

    public static int phone = 2131362288;

    public static int phoneNumber_layout = 2131362289;

    public static int phoneNumber_user = 2131362290;

    public static int placeholder = 2131362292;

    public static int plaqueLayout = 2131362293;

    public static int plaque_et = 2131362294;

    public static int pluque_layout = 2131362295;

    public static int pluque_tv = 2131362296;

    public static int pluque_user = 2131362297;

    public static int profileFragment = 2131362303;

    public static int proviences_btn = 2131362306;

    public static int report_user = 2131362311;

    public static int requestPriceTv = 2131362312;

    public static int request_datetime = 2131362313;

    public static int request_state_icon = 2131362314;

    public static int request_state_txt = 2131362315;

    public static int rvDiscounts = 2131362327;

    public static int rv_address = 2131362328;

    public static int rv_orders = 2131362329;

    public static int rv_ordersForAccept = 2131362330;

    public static int rv_transactions = 2131362331;

    public static int send_code_button = 2131362356;

    public static int serviceDiscription = 2131362357;

    public static int serviceInfo = 2131362358;

    public static int serviceMagsad = 2131362359;

    public static int serviceName_order = 2131362360;

    public static int servicePrice = 2131362361;

    public static int startDestination = 2131362394;

    public static int submitDelivery_btn = 2131362406;

    public static int submitUserAddress_btn = 2131362407;

    public static int submitUserInfo_btn = 2131362408;

    public static int textdeccription = 2131362438;

    public static int texttitle = 2131362445;

    public static int titleImage = 2131362449;

    public static int title_Vehicle = 2131362450;

    public static int toggleGroup_orders = 2131362454;

    public static int toolbar = 2131362455;

    public static int toolbarTitleTv = 2131362456;

    public static int toolbarView = 2131362457;

    public static int topAppbar = 2131362460;

    public static int totalAmountAfterCharge = 2131362464;

    public static int transactionType_order = 2131362466;

    public static int transaction_amount_text = 2131362467;

    public static int transaction_description = 2131362468;

    public static int userAddressLayout = 2131362488;

    public static int userAddress_et = 2131362489;

    public static int userImage = 2131362490;

    public static int userName_editText = 2131362491;

    public static int userName_layout = 2131362492;

    public static int userProfile_img = 2131362493;

    public static int username = 2131362494;

    public static int verify_code_button = 2131362495;

    public static int vhiecleTypeIcon = 2131362497;

    public static int vhiecleTypeName = 2131362498;

    public static int walletFragment = 2131362508;

    public static int walletItemMenu = 2131362509;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_account = 2131558428;

    public static int activity_address = 2131558429;

    public static int activity_auth = 2131558430;

    public static int activity_awaiting_delivery = 2131558431;

    public static int activity_discount = 2131558432;

    public static int activity_main = 2131558433;

    public static int activity_map = 2131558434;

    public static int activity_new_address = 2131558435;

    public static int activity_survey = 2131558436;

    public static int activity_transactions = 2131558437;

    public static int fragment_banner = 2131558459;

    public static int fragment_delivery_dialog = 2131558460;

    public static int fragment_home = 2131558461;

    public static int fragment_orders = 2131558462;

    public static int fragment_orders_map = 2131558463;

    public static int fragment_profile = 2131558464;

    public static int fragment_support = 2131558465;

    public static int fragment_wallet = 2131558466;

    public static int item_address = 2131558469;

    public static int item_charge_amount = 2131558470;

    public static int item_discount = 2131558471;

    public static int item_order = 2131558472;

    public static int item_order_dirver = 2131558473;

    public static int item_service = 2131558474;

    public static int item_transaction = 2131558475;

    public static int vehicle_item = 2131558546;

    public static int view_default_empty_state = 2131558547;

    public static int view_loading = 2131558548;

    public static int view_splash_screen_slider = 2131558549;

    public static int view_toolbar = 2131558550;
  }

  public static final class menu {
    private menu() {
    }

    public static int chat_menu = 2131689472;

    public static int main_menu = 2131689473;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_background = 2131755009;

    public static int ic_launcher_foreground = 2131755010;

    public static int ic_launcher_round = 2131755011;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int main_navigation = 2131820544;
  }

  public static final class string {
    private string() {
    }

    public static int Awaiting = 2131951616;

    public static int Doing = 2131951617;

    public static int Done = 2131951618;

    public static int Rejected = 2131951619;

    public static int accept = 2131951649;

    public static int app_name = 2131951651;

    public static int cart = 2131951679;

    public static int cartEmptyStateLoginRequired = 2131951680;

    public static int code = 2131951687;

    public static int confirm_start_point = 2131951707;

    public static int copy = 2131951708;

    public static int errortitle = 2131951717;

    public static int exception_message_handler = 2131951718;

    public static int hello_blank_fragment = 2131951739;

    public static int home = 2131951742;

    public static int login_page = 2131951747;

    public static int mapbox_access_token = 2131951766;

    public static int mobile_number = 2131951792;

    public static int notifications = 2131951860;

    public static int orders = 2131951864;

    public static int phone_number_validation_message = 2131951896;

    public static int phonenumber_not_in_range = 2131951897;

    public static int profile = 2131951898;

    public static int select_provience = 2131951908;

    public static int send_code = 2131951910;

    public static int understand = 2131951932;

    public static int verfify_code_sended = 2131951934;

    public static int verifyCodeRequired = 2131951935;

    public static int verify_code = 2131951936;

    public static int wallet = 2131951937;
  }

  public static final class style {
    private style() {
    }

    public static int AlertDialogCustom = 2132017154;

    public static int AppTheme = 2132017164;

    public static int Avatar = 2132017165;

    public static int Base_Theme_GatirDriver = 2132017244;

    public static int CustomBottomSheet = 2132017446;

    public static int CustomBottomSheetDialog = 2132017447;

    public static int CustomShapeAppearanceBottomSheetDialog = 2132017448;

    public static int MyTextAppearanceLarge = 2132017472;

    public static int MyTextAppearanceMedium = 2132017473;

    public static int MyTextAppearanceSmall = 2132017474;

    public static int ProfileLinks = 2132017489;

    public static int ShippingTextInputEditTextStyle = 2132017569;

    public static int ShippingTextInputLayoutStyle = 2132017570;

    public static int TextAppearance_MyTheme_Body1 = 2132017688;

    public static int TextAppearance_MyTheme_Body2 = 2132017689;

    public static int TextAppearance_MyTheme_Button = 2132017690;

    public static int TextAppearance_MyTheme_Caption = 2132017691;

    public static int TextAppearance_MyTheme_Headline1 = 2132017692;

    public static int TextAppearance_MyTheme_Headline2 = 2132017693;

    public static int TextAppearance_MyTheme_Headline3 = 2132017694;

    public static int TextAppearance_MyTheme_Headline4 = 2132017695;

    public static int TextAppearance_MyTheme_Headline5 = 2132017696;

    public static int TextAppearance_MyTheme_Headline6 = 2132017697;

    public static int TextAppearance_MyTheme_Overline = 2132017698;

    public static int TextAppearance_MyTheme_Subtitle1 = 2132017699;

    public static int TextAppearance_MyTheme_Subtitle2 = 2132017700;

    public static int Theme_Gatir = 2132017732;

    public static int Widget_Theme_EasyTop_ActionBar_Fullscreen = 2132018308;

    public static int Widget_Theme_EasyTop_ButtonBar_Fullscreen = 2132018309;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] AppToolbar = new int[] { 2130969524 };

    public static int AppToolbar_nt_title = 0;

    public static int[] FullscreenAttrs = new int[] { 2130969159, 2130969160 };

    public static int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static int FullscreenAttrs_fullscreenTextColor = 1;
  }

  public static final class xml {
    private xml() {
    }

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;
  }
}
