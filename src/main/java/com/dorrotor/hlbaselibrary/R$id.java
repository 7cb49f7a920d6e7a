/*
 * Declares 696 public static final int view identifiers in one final class, with no methods and no
 * mutable state. Each field is a constant variable set from a literal, so Java copies its value
 * into every class that reads it, and a changed value reaches those classes only when they are
 * recompiled. The values rise strictly in declaration order, and no two are equal. The names are
 * ordered by character code, so upper-case names come first and names differing only in case or
 * underscores hold separate values. The ids are sparse: 696 names spread over the 1291 values from
 * 2131361793 to 2131363083.
 */
package com.dorrotor.hlbaselibrary;

/**
 * Being final, the class cannot be subclassed. All of its members are static, so an instance would
 * carry nothing and the fields are read through the class name.
 */
public final class R$id {
    /**
     * This is the lowest value in the class. Every later field is larger, which keeps the set free
     * of duplicates. That matters because constant variables may serve as switch case labels, and
     * two equal labels in one switch would not compile.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * These four BaseQuickAdapter_ ids are consecutive, 2131361795 through 2131361798. That
     * adjacency holds only for this group and is not a rule other code may lean on.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361795;
    public static final int BaseQuickAdapter_dragging_support = 2131361796;
    public static final int BaseQuickAdapter_swiping_support = 2131361797;
    public static final int BaseQuickAdapter_viewholder_support = 2131361798;
    /**
     * TOP_END jumps from 2131361798 to 2131361805, so the values have gaps. Code must never find
     * one id by adding to or subtracting from another; refer to each field by name.
     */
    public static final int TOP_END = 2131361805;
    public static final int TOP_START = 2131361806;
    public static final int aboutCompanyHistory = 2131361837;
    public static final int aboutDevice = 2131361838;
    public static final int aboutPartner = 2131361839;
    public static final int accessibility_action_clickable_span = 2131361840;
    /**
     * The 32 custom action ids follow the string order of their names, not the numeric order of
     * their suffixes: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 to 9. A loop computing
     * accessibility_custom_action_0 plus n gets the wrong id for most n.
     */
    public static final int accessibility_custom_action_0 = 2131361841;
    public static final int accessibility_custom_action_1 = 2131361842;
    public static final int accessibility_custom_action_10 = 2131361843;
    public static final int accessibility_custom_action_11 = 2131361844;
    public static final int accessibility_custom_action_12 = 2131361845;
    public static final int accessibility_custom_action_13 = 2131361846;
    public static final int accessibility_custom_action_14 = 2131361847;
    public static final int accessibility_custom_action_15 = 2131361848;
    public static final int accessibility_custom_action_16 = 2131361849;
    public static final int accessibility_custom_action_17 = 2131361850;
    public static final int accessibility_custom_action_18 = 2131361851;
    public static final int accessibility_custom_action_19 = 2131361852;
    /**
     * Worked example of the string ordering: suffix 2 holds 2131361853, which is 12 above suffix 0
     * (2131361841), not 2. The ten names with suffixes 10 to 19 sort between 1 and 2 and take the
     * values in between.
     */
    public static final int accessibility_custom_action_2 = 2131361853;
    public static final int accessibility_custom_action_20 = 2131361854;
    public static final int accessibility_custom_action_21 = 2131361855;
    public static final int accessibility_custom_action_22 = 2131361856;
    public static final int accessibility_custom_action_23 = 2131361857;
    public static final int accessibility_custom_action_24 = 2131361858;
    public static final int accessibility_custom_action_25 = 2131361859;
    public static final int accessibility_custom_action_26 = 2131361860;
    public static final int accessibility_custom_action_27 = 2131361861;
    public static final int accessibility_custom_action_28 = 2131361862;
    public static final int accessibility_custom_action_29 = 2131361863;
    /**
     * Suffix 3 lands at 2131361864, after the 20s block. Suffixes 30 and 31 follow at 2131361865
     * and 2131361866.
     */
    public static final int accessibility_custom_action_3 = 2131361864;
    public static final int accessibility_custom_action_30 = 2131361865;
    public static final int accessibility_custom_action_31 = 2131361866;
    /**
     * Suffixes 4 through 9 take the last six values of the group, 2131361867 to 2131361872. The
     * group's ids are distinct from one another, but mapping an action index to an id needs an
     * explicit table or a name lookup, not arithmetic.
     */
    public static final int accessibility_custom_action_4 = 2131361867;
    public static final int accessibility_custom_action_5 = 2131361868;
    public static final int accessibility_custom_action_6 = 2131361869;
    public static final int accessibility_custom_action_7 = 2131361870;
    public static final int accessibility_custom_action_8 = 2131361871;
    public static final int accessibility_custom_action_9 = 2131361872;
    public static final int action_bar = 2131361874;
    public static final int action_bar_activity_content = 2131361875;
    public static final int action_bar_container = 2131361876;
    public static final int action_bar_root = 2131361877;
    public static final int action_bar_spinner = 2131361878;
    public static final int action_bar_subtitle = 2131361879;
    public static final int action_bar_title = 2131361880;
    public static final int action_container = 2131361881;
    public static final int action_context_bar = 2131361882;
    public static final int action_divider = 2131361883;
    public static final int action_image = 2131361884;
    public static final int action_menu_divider = 2131361885;
    public static final int action_menu_presenter = 2131361886;
    public static final int action_mode_bar = 2131361887;
    public static final int action_mode_bar_stub = 2131361888;
    public static final int action_mode_close_button = 2131361889;
    public static final int action_text = 2131361890;
    public static final int actions = 2131361893;
    public static final int activity_chooser_view_content = 2131361894;
    public static final int add = 2131361898;
    public static final int addressCity = 2131361899;
    public static final int addressCounty = 2131361900;
    public static final int addressProvince = 2131361901;
    public static final int addressSelectCover = 2131361902;
    public static final int addressUp = 2131361903;
    public static final int addressUpClear = 2131361904;
    public static final int addressUpTitle = 2131361905;
    public static final int album_button = 2131361906;
    public static final int alertTitle = 2131361907;
    public static final int applyForWithdrawal = 2131361913;
    public static final int async = 2131361914;
    public static final int auto = 2131361915;
    public static final int back = 2131361916;
    public static final int backUpLevel = 2131361917;
    public static final int blocking = 2131361925;
    public static final int bottom = 2131361926;
    /**
     * bottomLine (2131361927) and bottom_line (2131361929) differ only by case and underscore, yet
     * they are separate ids. Looking a view up with the wrong one finds a different view or none.
     */
    public static final int bottomLine = 2131361927;
    public static final int bottom_line = 2131361929;
    public static final int btMain = 2131361931;
    /**
     * btnCancel (2131361937) and btn_cancel (2131361942) are distinct values. The same goes for
     * cancel_button, fl_cancel, picture_tv_cancel, tvCancel and tv_cancel further down, so each
     * cancel control must be matched by its own field.
     */
    public static final int btnCancel = 2131361937;
    public static final int btnCheck = 2131361938;
    public static final int btnOk = 2131361939;
    public static final int btnSubmit = 2131361940;
    public static final int btn_cancel = 2131361942;
    public static final int btn_commit = 2131361943;
    public static final int btn_keys = 2131361945;
    public static final int buttonPanel = 2131361947;
    /**
     * cameraView (2131361948) and camera_view (2131361950) are two separate ids despite the
     * near-identical names. Code that handles both must test for each one.
     */
    public static final int cameraView = 2131361948;
    public static final int camera_view = 2131361950;
    public static final int cancelActivity = 2131361951;
    public static final int cancel_button = 2131361953;
    public static final int capture_layout = 2131361954;
    public static final int cargoTitleBar = 2131361959;
    public static final int cbDefault = 2131361960;
    public static final int cb_original = 2131361961;
    public static final int cellphone = 2131361964;
    public static final int center = 2131361965;
    public static final int changePassword = 2131361969;
    public static final int changePasswordNewPasswordET = 2131361970;
    public static final int changePasswordNewPasswordRepeatET = 2131361971;
    public static final int changePasswordOldPasswordET = 2131361972;
    public static final int changePayPassword = 2131361973;
    public static final int check = 2131361974;
    public static final int checkUpdate = 2131361977;
    public static final int checkbox = 2131361978;
    public static final int checked = 2131361979;
    public static final int chip = 2131361980;
    public static final int chip_group = 2131361981;
    public static final int chronometer = 2131361982;
    public static final int clear_text = 2131361986;
    public static final int close = 2131361989;
    public static final int confirm_button = 2131362008;
    public static final int confirm_result_container = 2131362009;
    public static final int container = 2131362010;
    public static final int content = 2131362011;
    public static final int contentPanel = 2131362012;
    public static final int content_container = 2131362013;
    public static final int controls_shadow = 2131362014;
    public static final int controls_wrapper = 2131362015;
    public static final int coordinator = 2131362016;
    public static final int crop_container = 2131362018;
    public static final int crop_mask_view = 2131362019;
    public static final int crop_view = 2131362020;
    public static final int crop_view_container = 2131362021;
    public static final int custom = 2131362023;
    public static final int customPanel = 2131362024;
    public static final int cut = 2131362025;
    public static final int cvAccountBank = 2131362026;
    public static final int cvAccountBankCard = 2131362027;
    public static final int cvAccountBranch = 2131362028;
    public static final int cvAccountCertificate = 2131362029;
    public static final int cvAccountIDCard = 2131362030;
    public static final int cvAccountName = 2131362031;
    public static final int cvAccountNumber = 2131362032;
    public static final int cvActualAddress = 2131362033;
    public static final int cvActualDetailAddress = 2131362034;
    /**
     * The cv ids are not contiguous: cvAddress is 2131362035 and cvBirthday is 2131362042.
     * Iterating over this group must use an explicit list of the fields.
     */
    public static final int cvAddress = 2131362035;
    public static final int cvBirthday = 2131362042;
    public static final int cvCapital = 2131362043;
    public static final int cvCompanyAddress = 2131362050;
    public static final int cvCompanyDetailAddress = 2131362051;
    public static final int cvCompanyName = 2131362052;
    public static final int cvCompanyType = 2131362053;
    public static final int cvContact = 2131362054;
    public static final int cvContactPhone = 2131362055;
    public static final int cvCreditCode = 2131362056;
    public static final int cvDetailAddress = 2131362058;
    public static final int cvDraweeName = 2131362059;
    public static final int cvDrivingModels = 2131362060;
    public static final int cvEstablishTime = 2131362063;
    public static final int cvGender = 2131362065;
    public static final int cvIDCard = 2131362066;
    public static final int cvIssuingAuthority = 2131362069;
    public static final int cvLegalPerson = 2131362070;
    public static final int cvName = 2131362077;
    public static final int cvNation = 2131362078;
    public static final int cvNumber = 2131362080;
    public static final int cvPhone = 2131362085;
    public static final int cvQualificationNumber = 2131362088;
    public static final int cvRange = 2131362089;
    public static final int date_picker_actions = 2131362118;
    public static final int day = 2131362119;
    public static final int decimal = 2131362120;
    public static final int decor_content_parent = 2131362121;
    public static final int default_activity_button = 2131362122;
    public static final int design_bottom_sheet = 2131362123;
    public static final int design_menu_item_action_area = 2131362124;
    public static final int design_menu_item_action_area_stub = 2131362125;
    public static final int design_menu_item_text = 2131362126;
    public static final int design_navigation_view = 2131362127;
    /**
     * The fourteen detect_ ids, 2131362128 to 2131362141, share their suffixes, in the same order,
     * with the fourteen liveness_ ids below. Each detect_ value sits exactly 279 below its
     * liveness_ partner, for example detect_close 2131362129 against liveness_close 2131362408.
     * Mixing the two prefixes therefore selects a different view, not the same one.
     */
    public static final int detect_bottom_tips = 2131362128;
    public static final int detect_close = 2131362129;
    public static final int detect_face_round = 2131362130;
    public static final int detect_result_image_layout = 2131362131;
    public static final int detect_root_layout = 2131362132;
    public static final int detect_sound = 2131362133;
    public static final int detect_success_image = 2131362134;
    public static final int detect_surface_layout = 2131362135;
    public static final int detect_surface_overlay = 2131362136;
    public static final int detect_surface_overlay_image = 2131362137;
    public static final int detect_surface_overlay_layout = 2131362138;
    public static final int detect_surface_view = 2131362139;
    public static final int detect_tips = 2131362140;
    public static final int detect_top_tips = 2131362141;
    public static final int dialog_button = 2131362142;
    public static final int dialog_list_text = 2131362143;
    public static final int display_image_view = 2131362147;
    public static final int divider = 2131362148;
    public static final int dragBar = 2131362151;
    public static final int dropdown_menu = 2131362152;
    public static final int edCode = 2131362156;
    public static final int edMakeSurePassword = 2131362157;
    public static final int edPassWord = 2131362158;
    public static final int edPhone = 2131362159;
    /**
     * editText (2131362160) and edit_query (2131362161) are adjacent but unrelated by name order
     * alone. The underscore sorts after upper-case letters, which places edit_query after
     * editText.
     */
    public static final int editText = 2131362160;
    public static final int edit_query = 2131362161;
    public static final int end = 2131362162;
    public static final int etSearch = 2131362173;
    public static final int ev_id_viewpager = 2131362174;
    public static final int expand_activities_button = 2131362223;
    public static final int expanded_menu = 2131362224;
    public static final int fade = 2131362225;
    public static final int fill = 2131362226;
    public static final int filled = 2131362232;
    public static final int filter_chip = 2131362233;
    public static final int first_image = 2131362234;
    public static final int fixed = 2131362240;
    public static final int flCentreViewContainer = 2131362243;
    public static final int fl_cancel = 2131362246;
    public static final int folder_list = 2131362248;
    public static final int forever = 2131362249;
    public static final int forgetPayPassword = 2131362250;
    public static final int front = 2131362253;
    public static final int ghost_view = 2131362258;
    public static final int ghost_view_holder = 2131362259;
    public static final int glide_custom_view_target_tag = 2131362260;
    public static final int gone = 2131362261;
    public static final int group_divider = 2131362265;
    public static final int hint = 2131362268;
    /**
     * The hlBaseLogin ids run without gaps from 2131362269 to 2131362283. hlBaseTabVP (2131362284)
     * comes next, and hlbaseEmptyIVState (2131362285) follows because the lower-case b sorts after
     * the upper-case B. Java names are case-sensitive, so hlBase and hlbase prefixes never refer
     * to the same field.
     */
    public static final int hlBaseLoginBTSubmit = 2131362269;
    public static final int hlBaseLoginETCode = 2131362270;
    public static final int hlBaseLoginETPassword = 2131362271;
    public static final int hlBaseLoginETPhone = 2131362272;
    public static final int hlBaseLoginETUserName = 2131362273;
    public static final int hlBaseLoginIVSwitchPassword = 2131362274;
    public static final int hlBaseLoginIvBanner = 2131362275;
    public static final int hlBaseLoginIvIcon = 2131362276;
    public static final int hlBaseLoginLLPhone = 2131362277;
    public static final int hlBaseLoginLLUserName = 2131362278;
    public static final int hlBaseLoginTVContactService = 2131362279;
    public static final int hlBaseLoginTVForgetPassword = 2131362280;
    public static final int hlBaseLoginTVGetCode = 2131362281;
    public static final int hlBaseLoginTVGoRegister = 2131362282;
    public static final int hlBaseLoginTVSwitch = 2131362283;
    public static final int hlBaseTabVP = 2131362284;
    public static final int hlbaseEmptyIVState = 2131362285;
    public static final int hlbaseEmptyLLParent = 2131362286;
    public static final int hlbaseEmptyTVState = 2131362287;
    public static final int home = 2131362288;
    public static final int hour = 2131362291;
    public static final int ib_delete = 2131362292;
    public static final int icon = 2131362293;
    public static final int icon_group = 2131362297;
    public static final int id_recycler = 2131362298;
    public static final int image = 2131362300;
    public static final int image_flash = 2131362301;
    public static final int image_index = 2131362302;
    public static final int image_path = 2131362303;
    public static final int image_preview = 2131362304;
    public static final int image_switch = 2131362305;
    public static final int image_view_crop = 2131362306;
    public static final int image_view_logo = 2131362307;
    public static final int image_view_state_aspect_ratio = 2131362308;
    public static final int image_view_state_rotate = 2131362309;
    public static final int image_view_state_scale = 2131362310;
    public static final int img = 2131362311;
    public static final int imgDelete = 2131362312;
    /**
     * img_pass1 to img_pass6 sit on consecutive values, 2131362316 to 2131362321, and their
     * single-digit suffixes sort in numeric order. Adding an index to img_pass1 happens to work
     * for these six only. The custom action group above shows that numbered names can interleave
     * once suffixes reach two digits.
     */
    public static final int img_pass1 = 2131362316;
    public static final int img_pass2 = 2131362317;
    public static final int img_pass3 = 2131362318;
    public static final int img_pass4 = 2131362319;
    public static final int img_pass5 = 2131362320;
    public static final int img_pass6 = 2131362321;
    public static final int immersion_fits_layout_overlap = 2131362322;
    public static final int immersion_navigation_bar_view = 2131362323;
    public static final int immersion_status_bar_view = 2131362324;
    public static final int indicator = 2131362325;
    public static final int info = 2131362326;
    /**
     * input (2131362328) and input_ (2131362329) are distinct ids whose names differ only by a
     * trailing underscore. Choosing the wrong one silently addresses another view.
     */
    public static final int input = 2131362328;
    public static final int input_ = 2131362329;
    public static final int inside = 2131362330;
    public static final int invisible = 2131362331;
    public static final int italic = 2131362332;
    public static final int item_touch_helper_previous_elevation = 2131362343;
    public static final int ivAd = 2131362344;
    public static final int ivArrow = 2131362345;
    public static final int ivBack = 2131362347;
    public static final int ivBankCard = 2131362348;
    public static final int ivChoose = 2131362350;
    public static final int ivClose = 2131362351;
    public static final int ivEdit = 2131362353;
    public static final int ivFold = 2131362355;
    public static final int ivIcon = 2131362356;
    public static final int ivImage = 2131362357;
    public static final int ivLeftImage = 2131362358;
    public static final int ivLeftRightText = 2131362359;
    public static final int ivMember = 2131362362;
    public static final int ivMore = 2131362363;
    public static final int ivPicture = 2131362367;
    /**
     * ivPlay (2131362368) and iv_play (2131362382) are separate ids, as are ivImage and image, and
     * ivIcon and icon. Matching a clicked view against the wrong spelling never succeeds.
     */
    public static final int ivPlay = 2131362368;
    public static final int ivRefresh = 2131362369;
    public static final int iv_dot = 2131362378;
    public static final int iv_photo = 2131362381;
    public static final int iv_play = 2131362382;
    public static final int iv_video = 2131362383;
    public static final int keyboard_view = 2131362386;
    public static final int label = 2131362387;
    public static final int labeled = 2131362388;
    public static final int largeLabel = 2131362389;
    public static final int layout_aspect_ratio = 2131362390;
    public static final int layout_rotate_wheel = 2131362393;
    public static final int layout_scale_wheel = 2131362394;
    public static final int left = 2131362397;
    public static final int left_back = 2131362399;
    public static final int light_button = 2131362400;
    public static final int line = 2131362401;
    public static final int line1 = 2131362402;
    public static final int line3 = 2131362403;
    public static final int list = 2131362404;
    public static final int listMode = 2131362405;
    public static final int list_item = 2131362406;
    /**
     * Each liveness_ id equals its detect_ counterpart plus 279, for example liveness_tips
     * 2131362419 against detect_tips 2131362140. That offset is a coincidence of the name ordering
     * and must not be used to translate between the two.
     */
    public static final int liveness_bottom_tips = 2131362407;
    public static final int liveness_close = 2131362408;
    public static final int liveness_face_round = 2131362409;
    public static final int liveness_result_image_layout = 2131362410;
    public static final int liveness_root_layout = 2131362411;
    public static final int liveness_sound = 2131362412;
    public static final int liveness_success_image = 2131362413;
    public static final int liveness_surface_layout = 2131362414;
    public static final int liveness_surface_overlay = 2131362415;
    public static final int liveness_surface_overlay_image = 2131362416;
    public static final int liveness_surface_overlay_layout = 2131362417;
    public static final int liveness_surface_view = 2131362418;
    public static final int liveness_tips = 2131362419;
    public static final int liveness_top_tips = 2131362420;
    public static final int llBankCard = 2131362422;
    public static final int llBusinessLicense = 2131362423;
    public static final int llBusinessLicenseInfo = 2131362424;
    public static final int llCode = 2131362427;
    public static final int llDriver = 2131362431;
    public static final int llExamplePictures = 2131362433;
    public static final int llIDCardFront = 2131362436;
    public static final int llIDCardInfo = 2131362437;
    public static final int llIDCardNegative = 2131362438;
    public static final int llMoney = 2131362441;
    public static final int llParent = 2131362450;
    public static final int llPhoto = 2131362451;
    public static final int llPicture = 2131362452;
    public static final int llPointContainer = 2131362453;
    public static final int llQualification = 2131362455;
    public static final int llSign = 2131362458;
    public static final int llToolbar = 2131362463;
    public static final int ll_keyboard = 2131362466;
    public static final int load_more_load_end_view = 2131362467;
    public static final int load_more_load_fail_view = 2131362468;
    public static final int load_more_loading_view = 2131362469;
    public static final int loading = 2131362470;
    public static final int loading_progress = 2131362472;
    public static final int loading_text = 2131362473;
    public static final int longImg = 2131362475;
    public static final int mainTabLayout = 2131362476;
    public static final int map = 2131362477;
    public static final int masked = 2131362478;
    public static final int menu_crop = 2131362481;
    public static final int menu_loader = 2131362482;
    public static final int message = 2131362483;
    public static final int min = 2131362485;
    public static final int mini = 2131362487;
    public static final int mixed = 2131362488;
    public static final int month = 2131362490;
    public static final int month_grid = 2131362491;
    public static final int month_navigation_bar = 2131362492;
    public static final int month_navigation_fragment_toggle = 2131362493;
    public static final int month_navigation_next = 2131362494;
    public static final int month_navigation_previous = 2131362495;
    public static final int month_title = 2131362496;
    public static final int moreImage = 2131362497;
    public static final int mtrl_calendar_day_selector_frame = 2131362498;
    public static final int mtrl_calendar_days_of_week = 2131362499;
    public static final int mtrl_calendar_frame = 2131362500;
    public static final int mtrl_calendar_main_pane = 2131362501;
    public static final int mtrl_calendar_months = 2131362502;
    public static final int mtrl_calendar_selection_frame = 2131362503;
    public static final int mtrl_calendar_text_input_frame = 2131362504;
    public static final int mtrl_calendar_year_selector_frame = 2131362505;
    public static final int mtrl_card_checked_layer_id = 2131362506;
    public static final int mtrl_child_content_container = 2131362507;
    public static final int mtrl_internal_children_alpha_tag = 2131362508;
    public static final int mtrl_picker_fullscreen = 2131362509;
    public static final int mtrl_picker_header = 2131362510;
    public static final int mtrl_picker_header_selection_text = 2131362511;
    public static final int mtrl_picker_header_title_and_selection = 2131362512;
    public static final int mtrl_picker_header_toggle = 2131362513;
    public static final int mtrl_picker_text_input_date = 2131362514;
    public static final int mtrl_picker_text_input_range_end = 2131362515;
    public static final int mtrl_picker_text_input_range_start = 2131362516;
    public static final int mtrl_picker_title_text = 2131362517;
    public static final int multiply = 2131362518;
    public static final int musicSeekBar = 2131362519;
    public static final int navigation_header_container = 2131362521;
    public static final int next_step = 2131362523;
    public static final int none = 2131362525;
    public static final int normal = 2131362526;
    public static final int notification_background = 2131362527;
    public static final int notification_main_column = 2131362528;
    public static final int notification_main_column_container = 2131362529;
    public static final int number = 2131362530;
    public static final int off = 2131362534;
    public static final int on = 2131362535;
    /**
     * options1 to options3 are consecutive, 2131362537 to 2131362539. optionspicker follows
     * immediately at 2131362540, so no free value remains after options3 in this run.
     */
    public static final int options1 = 2131362537;
    public static final int options2 = 2131362538;
    public static final int options3 = 2131362539;
    public static final int optionspicker = 2131362540;
    public static final int outline = 2131362542;
    public static final int outmost_container = 2131362543;
    public static final int outside = 2131362544;
    public static final int overlay_view = 2131362545;
    public static final int packed = 2131362547;
    public static final int parallax = 2131362549;
    public static final int parent = 2131362550;
    public static final int parentPanel = 2131362551;
    public static final int parent_matrix = 2131362552;
    public static final int password_toggle = 2131362553;
    public static final int payView = 2131362554;
    public static final int percent = 2131362558;
    public static final int picker_data = 2131362561;
    public static final int pictureLeftBack = 2131362562;
    public static final int picture_id_preview = 2131362563;
    public static final int picture_recycler = 2131362564;
    public static final int picture_right = 2131362565;
    public static final int picture_send = 2131362566;
    public static final int picture_title = 2131362567;
    public static final int picture_tvMediaNum = 2131362568;
    public static final int picture_tv_cancel = 2131362569;
    public static final int picture_tv_ok = 2131362570;
    public static final int picture_tv_photo = 2131362571;
    public static final int picture_tv_video = 2131362572;
    public static final int pin = 2131362573;
    public static final int preview = 2131362578;
    public static final int preview_image = 2131362579;
    public static final int preview_pager = 2131362581;
    public static final int progress = 2131362582;
    public static final int progress_circular = 2131362586;
    public static final int progress_horizontal = 2131362587;
    public static final int radio = 2131362607;
    /**
     * recyclerView, recyclerViewDown and recyclerViewUp are consecutive, 2131362608 to 2131362610.
     * Down sorts before Up by character code, not by any layout meaning. Other recycler ids such
     * as rvRecyclerView, id_recycler and picture_recycler hold unrelated values.
     */
    public static final int recyclerView = 2131362608;
    public static final int recyclerViewDown = 2131362609;
    public static final int recyclerViewUp = 2131362610;
    public static final int refresh = 2131362615;
    public static final int registerContract = 2131362617;
    public static final int registerLogin = 2131362618;
    public static final int right = 2131362620;
    public static final int right_icon = 2131362622;
    public static final int right_side = 2131362623;
    public static final int rlAlbum = 2131362624;
    public static final int rlFold = 2131362625;
    public static final int rlSeekBar = 2131362628;
    public static final int rlTitle = 2131362629;
    public static final int rl_bottom = 2131362631;
    public static final int rootView = 2131362633;
    public static final int rootViewBg = 2131362634;
    public static final int rotate_button = 2131362635;
    public static final int rotate_scroll_wheel = 2131362636;
    public static final int rounded = 2131362637;
    public static final int rvBankCard = 2131362638;
    public static final int rvBillingInfo = 2131362639;
    public static final int rvContent = 2131362645;
    public static final int rvDriver = 2131362647;
    public static final int rvIdCard = 2131362649;
    public static final int rvLlBusinessLicense = 2131362651;
    public static final int rvMember = 2131362653;
    public static final int rvRecyclerView = 2131362655;
    public static final int rvTitleBarRoot = 2131362662;
    public static final int rvWarrant = 2131362664;
    public static final int rv_gallery = 2131362665;
    public static final int rv_key = 2131362666;
    public static final int rv_topbar = 2131362667;
    public static final int save_non_transition_alpha = 2131362668;
    public static final int save_overlay_view = 2131362669;
    public static final int scale = 2131362670;
    public static final int scale_scroll_wheel = 2131362671;
    public static final int screen = 2131362673;
    public static final int scrollIndicatorDown = 2131362675;
    public static final int scrollIndicatorUp = 2131362676;
    public static final int scrollView = 2131362677;
    public static final int scrollable = 2131362678;
    public static final int search_badge = 2131362679;
    public static final int search_bar = 2131362680;
    public static final int search_button = 2131362681;
    public static final int search_close_btn = 2131362682;
    public static final int search_edit_frame = 2131362683;
    public static final int search_go_btn = 2131362684;
    public static final int search_mag_icon = 2131362685;
    public static final int search_plate = 2131362686;
    public static final int search_src_text = 2131362687;
    public static final int search_voice_btn = 2131362688;
    public static final int second = 2131362689;
    public static final int select_bar_layout = 2131362691;
    public static final int select_dialog_listview = 2131362692;
    public static final int selected = 2131362693;
    public static final int separator = 2131362694;
    public static final int shadow = 2131362696;
    public static final int shortcut = 2131362697;
    public static final int signatureView = 2131362701;
    public static final int slide = 2131362703;
    public static final int smallLabel = 2131362704;
    public static final int snackbar_action = 2131362707;
    public static final int snackbar_text = 2131362708;
    public static final int solo = 2131362713;
    public static final int spacer = 2131362719;
    public static final int split_action_bar = 2131362722;
    public static final int spread = 2131362723;
    public static final int spread_inside = 2131362724;
    public static final int src_atop = 2131362725;
    public static final int src_in = 2131362726;
    public static final int src_over = 2131362727;
    public static final int start = 2131362729;
    public static final int state_aspect_ratio = 2131362734;
    public static final int state_rotate = 2131362735;
    public static final int state_scale = 2131362736;
    public static final int stretch = 2131362738;
    public static final int submenuarrow = 2131362739;
    public static final int submit_area = 2131362742;
    public static final int suffix = 2131362743;
    public static final int swipeCaptchaView = 2131362747;
    public static final int tabLayout = 2131362749;
    public static final int tabMode = 2131362750;
    public static final int tab_icon = 2131362751;
    public static final int tab_text = 2131362752;
    public static final int tag_accessibility_actions = 2131362753;
    public static final int tag_accessibility_clickable_spans = 2131362754;
    public static final int tag_accessibility_heading = 2131362755;
    public static final int tag_accessibility_pane_title = 2131362756;
    public static final int tag_screen_reader_focusable = 2131362757;
    public static final int tag_transition_group = 2131362758;
    public static final int tag_unhandled_key_event_manager = 2131362759;
    public static final int tag_unhandled_key_listeners = 2131362760;
    public static final int take_photo_button = 2131362761;
    public static final int take_picture_container = 2131362762;
    public static final int telephone = 2131362763;
    public static final int test_checkbox_android_button_tint = 2131362764;
    public static final int test_checkbox_app_button_tint = 2131362765;
    public static final int text = 2131362766;
    public static final int text2 = 2131362767;
    public static final int textSpacerNoButtons = 2131362769;
    public static final int textSpacerNoTitle = 2131362770;
    /**
     * textView10 (2131362773) and textView12 (2131362774) are adjacent values. Any numbering in
     * these names therefore carries no arithmetic meaning.
     */
    public static final int textView10 = 2131362773;
    public static final int textView12 = 2131362774;
    public static final int text_input_end_icon = 2131362775;
    public static final int text_input_start_icon = 2131362776;
    public static final int text_view_crop = 2131362777;
    public static final int text_view_rotate = 2131362778;
    public static final int text_view_scale = 2131362779;
    public static final int textinput_counter = 2131362780;
    public static final int textinput_error = 2131362781;
    public static final int textinput_helper_text = 2131362782;
    public static final int time = 2131362785;
    public static final int timepicker = 2131362787;
    public static final int tips = 2131362791;
    /**
     * title (2131362792), tvTitle (2131362973), tv_title (3020 in the last four digits) and
     * toolbar_title (2131362798) are four distinct ids. Each needs its own lookup.
     */
    public static final int title = 2131362792;
    public static final int titleBar = 2131362793;
    public static final int titleDividerNoCustom = 2131362794;
    public static final int titleViewBg = 2131362795;
    public static final int title_template = 2131362796;
    public static final int toolbar = 2131362797;
    public static final int toolbar_title = 2131362798;
    public static final int top = 2131362799;
    public static final int topPanel = 2131362800;
    public static final int top_line = 2131362801;
    public static final int touch_outside = 2131362804;
    public static final int transition_current_scene = 2131362806;
    public static final int transition_layout_save = 2131362807;
    public static final int transition_position = 2131362808;
    public static final int transition_scene_layoutid_cache = 2131362809;
    public static final int transition_transform = 2131362810;
    public static final int truckPlate = 2131362816;
    public static final int tvAdd = 2131362818;
    public static final int tvAddress = 2131362820;
    public static final int tvAgree = 2131362821;
    public static final int tvAndroidVersion = 2131362822;
    public static final int tvAppVersion = 2131362823;
    public static final int tvBankCardName = 2131362828;
    public static final int tvBankCardNumber = 2131362829;
    public static final int tvBranch = 2131362831;
    public static final int tvCamera = 2131362834;
    public static final int tvCancel = 2131362835;
    public static final int tvCardNumber = 2131362842;
    public static final int tvCenterText = 2131362846;
    public static final int tvCheck = 2131362849;
    public static final int tvChoose = 2131362853;
    public static final int tvClear = 2131362854;
    public static final int tvCode = 2131362855;
    public static final int tvCompanyEndTime = 2131362857;
    public static final int tvCompanyStartTime = 2131362858;
    /**
     * tvContent (2131362860) and tv_content (2131362998) are different ids, and content
     * (2131362011) is a third. Code reading text from one of them does not see the others.
     */
    public static final int tvContent = 2131362860;
    public static final int tvCountDown = 2131362862;
    public static final int tvCurrentUserInfo = 2131362866;
    public static final int tvDeclaration = 2131362869;
    public static final int tvDescription = 2131362871;
    public static final int tvDetailAddress = 2131362873;
    public static final int tvDevice = 2131362874;
    public static final int tvDeviceIdentification = 2131362875;
    public static final int tvDeviceModel = 2131362876;
    public static final int tvDocumentEndTime = 2131362877;
    public static final int tvDocumentStartTime = 2131362878;
    public static final int tvExampleTip = 2131362885;
    public static final int tvExampleTitle = 2131362886;
    public static final int tvFinish = 2131362887;
    public static final int tvIDCard = 2131362893;
    public static final int tvInfo = 2131362894;
    public static final int tvLoginTitle = 2131362902;
    public static final int tvLong = 2131362903;
    public static final int tvMediaNum = 2131362905;
    public static final int tvMoney = 2131362907;
    public static final int tvName = 2131362914;
    public static final int tvNetworkErrorLog = 2131362915;
    public static final int tvNotUpdating = 2131362917;
    public static final int tvOnlineCustomers = 2131362918;
    public static final int tvOpen = 2131362919;
    public static final int tvOperate = 2131362920;
    public static final int tvOrderNumber = 2131362922;
    public static final int tvOrderTotal = 2131362923;
    public static final int tvPayNum = 2131362924;
    public static final int tvPercent = 2131362925;
    public static final int tvPhone = 2131362927;
    public static final int tvPhoneService = 2131362928;
    public static final int tvPhoto = 2131362929;
    public static final int tvPolicy = 2131362932;
    public static final int tvProtocol = 2131362933;
    public static final int tvQualificationEndTime = 2131362934;
    public static final int tvQualificationStartTime = 2131362935;
    public static final int tvRename = 2131362943;
    public static final int tvRight = 2131362947;
    public static final int tvSave = 2131362949;
    public static final int tvSize = 2131362959;
    public static final int tvSubmit = 2131362965;
    public static final int tvTime = 2131362970;
    public static final int tvTip = 2131362972;
    public static final int tvTitle = 2131362973;
    public static final int tvType = 2131362978;
    public static final int tvUpdate = 2131362983;
    public static final int tvUpdateContent = 2131362984;
    public static final int tvVersion = 2131362986;
    public static final int tv_PlayPause = 2131362990;
    public static final int tv_Quit = 2131362991;
    public static final int tv_Stop = 2131362992;
    public static final int tv_call = 2131362993;
    public static final int tv_cancel = 2131362994;
    public static final int tv_companyname = 2131362996;
    public static final int tv_confirm = 2131362997;
    public static final int tv_content = 2131362998;
    public static final int tv_duration = 2131363000;
    public static final int tv_empty = 2131363001;
    public static final int tv_folder_name = 2131363002;
    public static final int tv_gif = 2131363003;
    public static final int tv_isGif = 2131363004;
    public static final int tv_long_chart = 2131363005;
    public static final int tv_musicStatus = 2131363006;
    public static final int tv_musicTime = 2131363007;
    public static final int tv_musicTotal = 2131363008;
    public static final int tv_ok = 2131363009;
    /**
     * tv_pass1 to tv_pass6 run without gaps from 2131363010 to 2131363015. Each is 694 above the
     * img_pass id with the same digit. Pairing the two groups by position works for these six
     * values, but only as long as both runs stay contiguous.
     */
    public static final int tv_pass1 = 2131363010;
    public static final int tv_pass2 = 2131363011;
    public static final int tv_pass3 = 2131363012;
    public static final int tv_pass4 = 2131363013;
    public static final int tv_pass5 = 2131363014;
    public static final int tv_pass6 = 2131363015;
    public static final int tv_prompt = 2131363016;
    public static final int tv_selected = 2131363017;
    public static final int tv_sign = 2131363018;
    public static final int tv_sure = 2131363019;
    public static final int tv_title = 2131363020;
    public static final int txMakeSure = 2131363022;
    public static final int ucrop = 2131363025;
    public static final int ucrop_frame = 2131363026;
    public static final int ucrop_photobox = 2131363027;
    public static final int unchecked = 2131363042;
    public static final int uniform = 2131363043;
    public static final int unlabeled = 2131363045;
    public static final int up = 2131363046;
    public static final int video = 2131363051;
    public static final int video_line = 2131363053;
    public static final int video_play_preview = 2131363054;
    public static final int video_view = 2131363055;
    public static final int viewBorder = 2131363057;
    /**
     * viewPager (2131363060) and viewpager (2131363066) differ only in case and are separate ids.
     * ev_id_viewpager (2131362174) and hlBaseTabVP are further distinct pager ids.
     */
    public static final int viewPager = 2131363060;
    public static final int view_count_tag = 2131363061;
    public static final int view_index_tag = 2131363062;
    public static final int view_offset_helper = 2131363063;
    public static final int view_overlay = 2131363064;
    public static final int view_tag = 2131363065;
    public static final int viewpager = 2131363066;
    public static final int virtualKeyboardView = 2131363067;
    public static final int visible = 2131363068;
    public static final int wb = 2131363071;
    /**
     * wrap (2131363076) and wrap_content (2131363077) are adjacent but separate constants. Passing
     * one where the other is expected yields a different value.
     */
    public static final int wrap = 2131363076;
    public static final int wrap_content = 2131363077;
    public static final int wrapper_controls = 2131363078;
    public static final int wrapper_reset_rotate = 2131363079;
    public static final int wrapper_rotate_by_angle = 2131363080;
    public static final int wrapper_states = 2131363081;
    /**
     * year holds the highest value, 2131363083, which is 1290 above BOTTOM_END. Every value in the
     * class fits in a positive int, below Integer.MAX_VALUE, so differences between any two fields
     * cannot overflow.
     */
    public static final int year = 2131363083;
}
