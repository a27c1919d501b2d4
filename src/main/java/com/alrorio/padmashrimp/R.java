package com.alrorio.padmashrimp;

public final class R {

    public static final class color {
        public static final int active_color = 2131099675;
        public static final int background = 2131099678;
        public static final int black = 2131099683;
        public static final int border_background_color = 2131099684;
        public static final int bottom_menu_background = 2131099685;
        public static final int button_color = 2131099692;
        public static final int button_color_end = 2131099693;
        public static final int button_color_start = 2131099694;
        public static final int card_background_color = 2131099697;
        public static final int colorSplashScreen = 2131099703;
        public static final int deactive_color = 2131099715;
        public static final int filter_background_color = 2131099762;
        public static final int graph_alkalinity_start_color = 2131099765;
        public static final int graph_ammonia_start_color = 2131099766;
        public static final int graph_background_color = 2131099767;
        public static final int graph_do_start_color = 2131099768;
        public static final int graph_end_color = 2131099769;
        public static final int graph_hardness_start_color = 2131099770;
        public static final int graph_ph_end_color = 2131099771;
        public static final int graph_ph_start_color = 2131099772;
        public static final int graph_tds_start_color = 2131099773;
        public static final int graph_temp_start_color = 2131099774;
        public static final int gray = 2131099775;
        public static final int green_switch = 2131099776;
        public static final int hints_color = 2131099779;
        public static final int land_upbody = 2131099780;
        public static final int login_text_color = 2131099781;
        public static final int marker_color = 2131100100;
        public static final int navigation_item_selected_color = 2131100256;
        public static final int no_button_background_color = 2131100257;
        public static final int no_text_color = 2131100258;
        public static final int notification_color_Blue = 2131100260;
        public static final int notification_color_gray = 2131100261;
        public static final int notification_color_green = 2131100262;
        public static final int notification_color_lightBlue = 2131100263;
        public static final int notification_color_orange = 2131100264;
        public static final int notification_color_red = 2131100265;
        public static final int primary_color = 2131100269;
        public static final int profile_card_background_color = 2131100278;
        public static final int purple_200 = 2131100279;
        public static final int purple_500 = 2131100280;
        public static final int purple_700 = 2131100281;
        public static final int red_switch = 2131100283;
        public static final int refresh_blue = 2131100284;
        public static final int refresh_green = 2131100285;
        public static final int refresh_orange = 2131100286;
        public static final int refresh_purple = 2131100287;
        public static final int switch_background = 2131100294;
        public static final int teal_200 = 2131100301;
        public static final int teal_700 = 2131100302;
        public static final int white = 2131100309;
        public static final int yes_button_background_color = 2131100310;
        public static final int yes_text_color = 2131100311;

        private color() {
        }
    }

    public static final class drawable {
        public static final int active_button_bg = 2131230852;
        public static final int alkalinity_data_color = 2131230853;
        public static final int ammonia_data_color = 2131230854;
        public static final int background_search = 2131230857;
        public static final int bottom_navigation_background = 2131230858;
        public static final int button_bg_toggle = 2131230867;
        public static final int cloudy = 2131230869;
        public static final int color_cursor = 2131230870;
        public static final int color_cursor_black = 2131230871;
        public static final int complain_background_not_taken = 2131230891;
        public static final int complain_background_solve = 2131230892;
        public static final int complain_background_submitted = 2131230893;
        public static final int complain_background_taken = 2131230894;
        public static final int custom_toast = 2131230895;
        public static final int customer = 2131230896;
        public static final int date_edit_text_background = 2131230897;
        public static final int datewise_background = 2131230898;
        public static final int deactive_button_bg = 2131230899;
        public static final int device_image = 2131230905;
        public static final int device_image_2 = 2131230906;
        public static final int dialog_background = 2131230907;
        public static final int disoxygen_data_color = 2131230908;
        public static final int dma_logo = 2131230909;
        public static final int do_data_color = 2131230910;
        public static final int edit_text_background = 2131230911;
        public static final int expand_background = 2131230912;
        public static final int forget_password_alert_dialog_background = 2131231162;
        public static final int fullscreen_bg = 2131231163;
        public static final int graph_background = 2131231166;
        public static final int graph_background_color = 2131231167;
        public static final int graph_fill_ammonia_color = 2131231168;
        public static final int graph_fill_do_color = 2131231169;
        public static final int graph_fill_ph_color = 2131231170;
        public static final int graph_fill_tds_color = 2131231171;
        public static final int graph_fill_temp_color = 2131231172;
        public static final int graph_marker_view_background = 2131231173;
        public static final int hardness_data_color = 2131231174;
        public static final int ic_add = 2131231175;
        public static final int ic_alkalinity = 2131231176;
        public static final int ic_ammonia = 2131231177;
        public static final int ic_arrow_down = 2131231178;
        public static final int ic_arrow_left = 2131231179;
        public static final int ic_arrow_right = 2131231180;
        public static final int ic_arrow_up = 2131231181;
        public static final int ic_calender_icon = 2131231183;
        public static final int ic_camera = 2131231184;
        public static final int ic_clear = 2131231185;
        public static final int ic_clock = 2131231187;
        public static final int ic_close_icon = 2131231189;
        public static final int ic_cloudy = 2131231190;
        public static final int ic_danger = 2131231191;
        public static final int ic_device = 2131231192;
        public static final int ic_do = 2131231193;
        public static final int ic_edit = 2131231194;
        public static final int ic_expand = 2131231195;
        public static final int ic_fullscreen = 2131231196;
        public static final int ic_fullscreen_exit = 2131231197;
        public static final int ic_hardness = 2131231198;
        public static final int ic_haze = 2131231199;
        public static final int ic_header_bg = 2131231200;
        public static final int ic_home = 2131231201;
        public static final int ic_humidity = 2131231202;
        public static final int ic_launcher_background = 2131231204;
        public static final int ic_launcher_foreground = 2131231205;
        public static final int ic_location = 2131231206;
        public static final int ic_lock = 2131231207;
        public static final int ic_more = 2131231211;
        public static final int ic_notification = 2131231216;
        public static final int ic_offline = 2131231217;
        public static final int ic_onlione = 2131231218;
        public static final int ic_ph = 2131231219;
        public static final int ic_problem = 2131231222;
        public static final int ic_profile = 2131231223;
        public static final int ic_rainy = 2131231224;
        public static final int ic_refresh = 2131231225;
        public static final int ic_search = 2131231226;
        public static final int ic_spark_farm = 2131231227;
        public static final int ic_sunny = 2131231228;
        public static final int ic_tds = 2131231229;
        public static final int ic_temp = 2131231230;
        public static final int ic_temperature = 2131231231;
        public static final int ic_turbidity = 2131231232;
        public static final int ic_update_profile = 2131231233;
        public static final int ic_upload = 2131231234;
        public static final int ic_windly = 2131231235;
        public static final int login_button_background = 2131231236;
        public static final int morefish_device = 2131231255;
        public static final int no_button_background = 2131231267;
        public static final int patchyrain = 2131231280;
        public static final int ph_data_color = 2131231281;
        public static final int rainy = 2131231282;
        public static final int spark_farm = 2131231283;
        public static final int sunny = 2131231284;
        public static final int tds_data_color = 2131231285;
        public static final int temp_data_color = 2131231286;
        public static final int thumb = 2131231289;
        public static final int track = 2131231292;
        public static final int windy = 2131231293;
        public static final int year_background = 2131231294;
        public static final int yes_button_background = 2131231295;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int activity_login = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_notification_history = 2131558430;
        public static final int activity_registration = 2131558431;
        public static final int activity_splash_screen = 2131558432;
        public static final int custom_marker_view = 2131558434;
        public static final int custom_toast = 2131558435;
        public static final int custom_toolbar = 2131558436;
        public static final int fragment_add_support_ticket = 2131558454;
        public static final int fragment_camera = 2131558455;
        public static final int fragment_home = 2131558456;
        public static final int fragment_more = 2131558457;
        public static final int fragment_notification = 2131558458;
        public static final int fragment_pond_details = 2131558459;
        public static final int fragment_profile = 2131558460;
        public static final int fragment_submit_data = 2131558461;
        public static final int fragment_support_ticket_list = 2131558462;
        public static final int layout_about = 2131558463;
        public static final int layout_about_device = 2131558464;
        public static final int layout_camera_item = 2131558465;
        public static final int layout_change_password = 2131558466;
        public static final int layout_color_spinner = 2131558468;
        public static final int layout_complain_item = 2131558469;
        public static final int layout_faq = 2131558470;
        public static final int layout_forget_password = 2131558471;
        public static final int layout_graph_for_alkalinity = 2131558473;
        public static final int layout_graph_for_all = 2131558474;
        public static final int layout_graph_for_ammonia = 2131558475;
        public static final int layout_graph_for_do = 2131558476;
        public static final int layout_graph_for_hardness = 2131558477;
        public static final int layout_graph_for_ph = 2131558478;
        public static final int layout_graph_for_tds = 2131558479;
        public static final int layout_graph_for_temp = 2131558480;
        public static final int layout_logout_alert_dialog = 2131558482;
        public static final int layout_no_internet_alert_dialog = 2131558483;
        public static final int layout_notification_item = 2131558484;
        public static final int layout_otp_verification = 2131558485;
        public static final int layout_pond_item = 2131558487;
        public static final int layout_pond_wise_camera_view_item = 2131558488;
        public static final int layout_reset_password = 2131558490;
        public static final int layout_server_problem_alert_dialog = 2131558491;
        public static final int layout_spinner_dropdown = 2131558492;
        public static final int layout_support = 2131558493;
        public static final int layout_update_profile = 2131558494;
        public static final int simple_list_item = 2131558562;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class menu {
        public static final int bottom_navigation_items = 2131623936;

        private menu() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int loading = 2131886121;
        public static final int notification_sound = 2131886122;

        private raw() {
        }
    }

    public static final class string {
        public static final int about = 2131951643;
        public static final int aboutDevice = 2131951644;
        public static final int all = 2131951645;
        public static final int all_bangladesh_service = 2131951646;
        public static final int all_bangladesh_service_ans = 2131951647;
        public static final int ammonia = 2131951648;
        public static final int app_name = 2131951650;
        public static final int call = 2131951654;
        public static final int change = 2131951655;
        public static final int change_password = 2131951656;
        public static final int complain_not_found = 2131951681;
        public static final int confirmNewPassword = 2131951682;
        public static final int confirmPassword = 2131951683;
        public static final int contact = 2131951684;
        public static final int contact_ans = 2131951685;
        public static final int continues = 2131951686;
        public static final int copyRights = 2131951687;
        public static final int currentPassword = 2131951688;
        public static final int customer_help = 2131951689;
        public static final int dO = 2131951690;
        public static final int dark = 2131951691;
        public static final int dashboard = 2131951692;
        public static final int dashboard_ans = 2131951693;
        public static final int day = 2131951694;
        public static final int default_web_client_id = 2131951695;
        public static final int developed = 2131951696;
        public static final int developed_by = 2131951697;
        public static final int device_details = 2131951698;
        public static final int email = 2131951700;
        public static final int email_address = 2131951701;
        public static final int email_optional = 2131951702;
        public static final int email_subject = 2131951703;
        public static final int error_no_email = 2131951705;
        public static final int exit = 2131951706;
        public static final int factory = 2131951710;
        public static final int factory_ans = 2131951711;
        public static final int faq = 2131951712;
        public static final int firstName = 2131951714;
        public static final int fiveYear = 2131951715;
        public static final int footer_text = 2131951716;
        public static final int gcm_defaultSenderId = 2131951717;
        public static final int google_api_key = 2131951718;
        public static final int google_app_id = 2131951719;
        public static final int google_crash_reporting_api_key = 2131951720;
        public static final int google_storage_bucket = 2131951721;
        public static final int hello_blank_fragment = 2131951722;
        public static final int iPhoneApps = 2131951724;
        public static final int iPhoneApps_ans = 2131951725;
        public static final int internationally_service = 2131951729;
        public static final int internationally_service_ans = 2131951730;
        public static final int lastName = 2131951733;
        public static final int light = 2131951734;
        public static final int log_in = 2131951735;
        public static final int log_out = 2131951736;
        public static final int login_info = 2131951737;
        public static final int logout_message = 2131951738;
        public static final int name = 2131951810;
        public static final int newPassword = 2131951813;
        public static final int no = 2131951814;
        public static final int no_internet_message = 2131951815;
        public static final int notification = 2131951817;
        public static final int notification_ = 2131951818;
        public static final int notification_history = 2131951819;
        public static final int notification_not_found = 2131951820;
        public static final int number = 2131951821;
        public static final int office_location = 2131951822;
        public static final int office_location_ans = 2131951823;
        public static final int offline = 2131951824;
        public static final int oneMonth = 2131951825;
        public static final int oneYear = 2131951826;
        public static final int online = 2131951827;
        public static final int otp_text = 2131951828;
        public static final int otp_verification = 2131951829;
        public static final int password = 2131951830;
        public static final int passwordHints = 2131951831;
        public static final int ph = 2131951837;
        public static final int phone = 2131951838;
        public static final int phoneNumber = 2131951839;
        public static final int pond_not_found = 2131951840;
        public static final int pre_order = 2131951841;
        public static final int pre_order_ans = 2131951842;
        public static final int price = 2131951843;
        public static final int price_ans = 2131951844;
        public static final int profile = 2131951845;
        public static final int project_id = 2131951846;
        public static final int register = 2131951847;
        public static final int register_info = 2131951848;
        public static final int resend = 2131951849;
        public static final int reset_password = 2131951850;
        public static final int retry = 2131951851;
        public static final int sample = 2131951852;
        public static final int sample_ans = 2131951853;
        public static final int server_alert = 2131951857;
        public static final int sixMonth = 2131951858;
        public static final int slogan = 2131951859;
        public static final int support = 2131951861;
        public static final int support_text = 2131951862;
        public static final int tds = 2131951863;
        public static final int temperature = 2131951864;
        public static final int termsAndCondition = 2131951865;
        public static final int text_email = 2131951866;
        public static final int tramsAndConditions = 2131951867;
        public static final int update = 2131951868;
        public static final int update_profile = 2131951869;
        public static final int userPhone = 2131951870;
        public static final int user_not_found = 2131951871;
        public static final int website = 2131951872;
        public static final int website_ans = 2131951873;
        public static final int week = 2131951874;
        public static final int why_choose_us = 2131951875;
        public static final int why_choose_us_ans = 2131951876;
        public static final int wrong_mail_pass = 2131951877;
        public static final int yes = 2131951878;

        private string() {
        }
    }

    public static final class array {
        public static final int Spinner_Items = 2130903040;

        private array() {
        }
    }

    public static final class font {
        public static final int milonga_regular = 2131296256;
        public static final int proxima_nova = 2131296257;

        private font() {
        }
    }

    public static final class style {
        public static final int Theme_PadmaShrimp = 2132017763;
        public static final int my_dialog_theme = 2132018214;

        private style() {
        }
    }

    public static final class id {
        public static final int TittleDay = 2131361867;
        public static final int TittleYesterday = 2131361868;
        public static final int action_bar_spinner = 2131361919;
        public static final int alkalinity = 2131361939;
        public static final int ammonia = 2131361943;
        public static final int animationView = 2131361946;
        public static final int arrow = 2131361950;
        public static final int arrowCategoryOfSource = 2131361951;
        public static final int bottomNavView = 2131361966;
        public static final int btnAdd = 2131361971;
        public static final int btnAll = 2131361972;
        public static final int btnCall = 2131361973;
        public static final int btnCallAdmin = 2131361974;
        public static final int btnChange = 2131361975;
        public static final int btnComplainSubmit = 2131361976;
        public static final int btnContinue = 2131361977;
        public static final int btnDark = 2131361978;
        public static final int btnDay = 2131361979;
        public static final int btnEmail = 2131361980;
        public static final int btnLight = 2131361981;
        public static final int btnLoginIn = 2131361982;
        public static final int btnLogout = 2131361983;
        public static final int btnNo = 2131361984;
        public static final int btnOffline = 2131361985;
        public static final int btnOneMonth = 2131361986;
        public static final int btnOneYear = 2131361987;
        public static final int btnOnline = 2131361988;
        public static final int btnRealTimeUpdate = 2131361989;
        public static final int btnRegister = 2131361990;
        public static final int btnRetry = 2131361991;
        public static final int btnShowCamera = 2131361992;
        public static final int btnSixMonth = 2131361993;
        public static final int btnUpdate = 2131361994;
        public static final int btnWeek = 2131361995;
        public static final int btnYes = 2131361996;
        public static final int cardViewAbout = 2131362004;
        public static final int cardViewAboutDevice = 2131362005;
        public static final int cardViewChangePassword = 2131362006;
        public static final int cardViewExit = 2131362007;
        public static final int cardViewFAQ = 2131362008;
        public static final int cardViewInputData = 2131362009;
        public static final int cardViewNotificationHistory = 2131362010;
        public static final int cardViewSupport = 2131362012;
        public static final int cardViewSupportToken = 2131362013;
        public static final int cardViewTermsAndConditions = 2131362014;
        public static final int cardViewUpdateProfile = 2131362015;
        public static final int categoryOfComplainSpinner = 2131362017;
        public static final int complainLayout = 2131362041;
        public static final int complainRecycler = 2131362042;
        public static final int complain_swipe = 2131362043;
        public static final int constraintLayoutProblemIcon = 2131362047;
        public static final int countryCode = 2131362056;
        public static final int custom_toast_container = 2131362061;
        public static final int customeLayout = 2131362062;
        public static final int dO = 2131362064;
        public static final int dateLayoutEnd = 2131362066;
        public static final int dateLayoutStart = 2131362067;
        public static final int datePickerLayout = 2131362068;
        public static final int dateTime = 2131362069;
        public static final int date_time_layout = 2131362071;
        public static final int deviceNameSpinner = 2131362083;
        public static final int disOxygen = 2131362087;
        public static final int edtComplainDes = 2131362112;
        public static final int edtComplainTittle = 2131362113;
        public static final int edtConfirmNewPassword = 2131362114;
        public static final int edtConfirmPassword = 2131362115;
        public static final int edtCurrentPassword = 2131362116;
        public static final int edtDO = 2131362117;
        public static final int edtDateEnd = 2131362118;
        public static final int edtDateStart = 2131362119;
        public static final int edtFUserEmail = 2131362120;
        public static final int edtNH3 = 2131362121;
        public static final int edtNewPassword = 2131362122;
        public static final int edtNumberFive = 2131362123;
        public static final int edtNumberFour = 2131362124;
        public static final int edtNumberOne = 2131362125;
        public static final int edtNumberSix = 2131362126;
        public static final int edtNumberThree = 2131362127;
        public static final int edtNumberTwo = 2131362128;
        public static final int edtPassword = 2131362129;
        public static final int edtPh = 2131362130;
        public static final int edtSearch = 2131362131;
        public static final int edtTDS = 2131362132;
        public static final int edtTemp = 2131362133;
        public static final int edtUserEmail = 2131362134;
        public static final int edtUserFirstName = 2131362135;
        public static final int edtUserLastName = 2131362136;
        public static final int edtUserPhone = 2131362137;
        public static final int endView = 2131362141;
        public static final int hardness = 2131362179;
        public static final int headerLayout = 2131362181;
        public static final int imgArrow = 2131362197;
        public static final int imgArrowDown = 2131362198;
        public static final int imgBack = 2131362199;
        public static final int imgBackAbout = 2131362200;
        public static final int imgBackComplain = 2131362201;
        public static final int imgBackFaq = 2131362202;
        public static final int imgBackMore = 2131362203;
        public static final int imgBackSupport = 2131362204;
        public static final int imgComplain = 2131362205;
        public static final int imgConditionImage = 2131362206;
        public static final int imgDmaLogo = 2131362207;
        public static final int imgDot = 2131362208;
        public static final int imgEdit = 2131362209;
        public static final int imgFish = 2131362210;
        public static final int imgFrontCancel = 2131362211;
        public static final int imgLocation = 2131362212;
        public static final int imgLockLogo = 2131362213;
        public static final int imgLogo = 2131362214;
        public static final int imgProfile = 2131362215;
        public static final int imgProfileLogo = 2131362216;
        public static final int imgRightArrow = 2131362217;
        public static final int imgRightArrowAbout = 2131362218;
        public static final int imgRightArrowAboutDevice = 2131362219;
        public static final int imgRightArrowFAQ = 2131362220;
        public static final int imgRightArrowInputData = 2131362221;
        public static final int imgRightArrowNotification = 2131362222;
        public static final int imgRightArrowSupport = 2131362223;
        public static final int imgRightArrowSupportToken = 2131362224;
        public static final int imgRightArrowTrams = 2131362225;
        public static final int imgRightOneArrow = 2131362226;
        public static final int inputDataFragment = 2131362232;
        public static final int layout = 2131362244;
        public static final int layoutAdmin = 2131362245;
        public static final int layoutCategoryOfSourceAdd = 2131362246;
        public static final int layoutDark = 2131362247;
        public static final int layoutDateTime = 2131362248;
        public static final int layoutDay = 2131362249;
        public static final int layoutLandTextId = 2131362250;
        public static final int layoutPond = 2131362251;
        public static final int layoutProfile = 2131362252;
        public static final int layoutSearch = 2131362253;
        public static final int layoutSubItem = 2131362254;
        public static final int layoutToday = 2131362255;
        public static final int layoutToolbar = 2131362256;
        public static final int layoutTop = 2131362257;
        public static final int layoutUpdate = 2131362258;
        public static final int layoutYesterday = 2131362259;
        public static final int line_chart_alkalinity = 2131362266;
        public static final int line_chart_all = 2131362267;
        public static final int line_chart_ammonia = 2131362268;
        public static final int line_chart_do = 2131362269;
        public static final int line_chart_hardness = 2131362270;
        public static final int line_chart_ph = 2131362271;
        public static final int line_chart_tds = 2131362272;
        public static final int line_chart_temp = 2131362273;
        public static final int linearLayoutCompat = 2131362275;
        public static final int maxHumidity = 2131362304;
        public static final int maxTemp = 2131362305;
        public static final int minHumidity = 2131362309;
        public static final int minTemp = 2131362310;
        public static final int myContainer = 2131362343;
        public static final int navHostFragment = 2131362344;
        public static final int nav_graph = 2131362346;
        public static final int navigation_camera = 2131362354;
        public static final int navigation_home = 2131362356;
        public static final int navigation_more = 2131362357;
        public static final int navigation_notification = 2131362358;
        public static final int navigation_profile = 2131362359;
        public static final int notificationTittle = 2131362368;
        public static final int notification_swipe = 2131362372;
        public static final int ph = 2131362390;
        public static final int profileImage = 2131362395;
        public static final int recyclerChildView = 2131362401;
        public static final int recyclerDatewiseNotification = 2131362402;
        public static final int recyclerGraphForAlkalinity = 2131362403;
        public static final int recyclerGraphForAll = 2131362404;
        public static final int recyclerGraphForAmmonia = 2131362405;
        public static final int recyclerGraphForDo = 2131362406;
        public static final int recyclerGraphForHardness = 2131362407;
        public static final int recyclerGraphForPh = 2131362408;
        public static final int recyclerGraphForTds = 2131362409;
        public static final int recyclerGraphForTemp = 2131362410;
        public static final int recyclerNotification = 2131362411;
        public static final int recyclerNotificationHistory = 2131362412;
        public static final int recyclerPond = 2131362413;
        public static final int recyclerTodayNotification = 2131362414;
        public static final int recyclerYesterdayNotification = 2131362415;
        public static final int roundedImageView = 2131362428;
        public static final int scrollAble = 2131362436;
        public static final int spinnerLayout = 2131362472;
        public static final int spinnerOxygen = 2131362473;
        public static final int status = 2131362490;
        public static final int statusLayout = 2131362491;
        public static final int statusTag = 2131362492;
        public static final int submitBtn = 2131362497;
        public static final int swipeRefreshLayout = 2131362500;
        public static final int switchButton = 2131362501;
        public static final int tds = 2131362516;
        public static final int temp = 2131362517;
        public static final int temp_ph_layout = 2131362518;
        public static final int toast_message = 2131362548;
        public static final int toolbarText = 2131362550;
        public static final int txtAbout = 2131362562;
        public static final int txtAboutDevice = 2131362563;
        public static final int txtAlkalinity = 2131362564;
        public static final int txtAmmonia = 2131362565;
        public static final int txtCameraItem = 2131362566;
        public static final int txtChangePasswordUpdate = 2131362567;
        public static final int txtCopyRight = 2131362568;
        public static final int txtCopyRights = 2131362569;
        public static final int txtCurrentDateTimeId = 2131362570;
        public static final int txtDate = 2131362571;
        public static final int txtDateTime = 2131362572;
        public static final int txtDes = 2131362573;
        public static final int txtDisOxygen = 2131362574;
        public static final int txtDo = 2131362575;
        public static final int txtExit = 2131362576;
        public static final int txtFAQ = 2131362577;
        public static final int txtForgetPassword = 2131362578;
        public static final int txtHardness = 2131362579;
        public static final int txtHumidity = 2131362580;
        public static final int txtHumidityLayer = 2131362581;
        public static final int txtInputData = 2131362582;
        public static final int txtLocation = 2131362583;
        public static final int txtLogin = 2131362584;
        public static final int txtMessage = 2131362585;
        public static final int txtNIDFront = 2131362586;
        public static final int txtNoDataFound = 2131362587;
        public static final int txtNotification = 2131362588;
        public static final int txtPH = 2131362589;
        public static final int txtPondDeviceId = 2131362590;
        public static final int txtPondId = 2131362591;
        public static final int txtPondName = 2131362592;
        public static final int txtProfileUpdate = 2131362593;
        public static final int txtRegister = 2131362594;
        public static final int txtResendOTP = 2131362595;
        public static final int txtSlogan = 2131362596;
        public static final int txtStatus = 2131362597;
        public static final int txtSupport = 2131362598;
        public static final int txtSupportToken = 2131362599;
        public static final int txtTds = 2131362600;
        public static final int txtTempLayer = 2131362601;
        public static final int txtTemperature = 2131362602;
        public static final int txtTermsAndConditions = 2131362603;
        public static final int txtText = 2131362604;
        public static final int txtTime = 2131362605;
        public static final int txtTimer = 2131362606;
        public static final int txtTitle = 2131362607;
        public static final int txtTittle = 2131362608;
        public static final int txtUsePhone = 2131362609;
        public static final int txtUserName = 2131362610;
        public static final int txtValue = 2131362611;
        public static final int txtVersion = 2131362612;
        public static final int txtWeatherStatus = 2131362613;
        public static final int txtWeatherTemp = 2131362614;
        public static final int welcome = 2131362628;

        private id() {
        }
    }

    private R() {
    }
}
