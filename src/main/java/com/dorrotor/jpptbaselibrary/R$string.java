/*
 * Holds a flat table of named int constants in the one final class below, with no methods and no
 * state that changes at run time. Every field is a public static final int set from a literal,
 * which makes each a constant variable in Java: classes compiled against it copy the number into
 * their own code, so a changed value reaches them only when they are rebuilt too. The first run of
 * fields is in strictly rising numeric order. The short groups at the end take numbers left free
 * inside that run, so no two fields share a value.
 */
package com.dorrotor.jpptbaselibrary;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry nothing, since every member is static and is read
 * through the class name.
 */
public final class R$string {
  /**
   * This is the lowest value in the class. The 280 fields lie between 2131886080 and 2131886481, a
   * span of 402 numbers, so 122 numbers in that span belong to no field here. Cancel and cancel
   * (at the end) are separate fields because Java names are case-sensitive: Cancel holds
   * 2131886080 and cancel holds 2131886134.
   */
  public static final int Cancel = 2131886080;

  public static final int ChooseFromAlbum = 2131886081;

  public static final int Confirm = 2131886082;

  /**
   * Photograph is 2131886083 and the next field jumps to 2131886092. No field holds any of the
   * eight numbers from 2131886084 to 2131886091, so a field inserted here in sorted position would
   * draw from those.
   */
  public static final int Photograph = 2131886083;

  /**
   * From this line through appbar_scrolling_view_behavior, each value is one more than the one
   * before: 30 fields on the 30 numbers 2131886092 to 2131886121.
   */
  public static final int abc_action_bar_home_description = 2131886092;

  public static final int abc_action_bar_up_description = 2131886093;

  public static final int abc_action_menu_overflow_description = 2131886094;

  public static final int abc_action_mode_done = 2131886095;

  public static final int abc_activity_chooser_view_see_all = 2131886096;

  public static final int abc_activitychooserview_choose_application = 2131886097;

  public static final int abc_capital_off = 2131886098;

  public static final int abc_capital_on = 2131886099;

  public static final int abc_menu_alt_shortcut_label = 2131886100;

  public static final int abc_menu_ctrl_shortcut_label = 2131886101;

  public static final int abc_menu_delete_shortcut_label = 2131886102;

  public static final int abc_menu_enter_shortcut_label = 2131886103;

  public static final int abc_menu_function_shortcut_label = 2131886104;

  public static final int abc_menu_meta_shortcut_label = 2131886105;

  public static final int abc_menu_shift_shortcut_label = 2131886106;

  public static final int abc_menu_space_shortcut_label = 2131886107;

  public static final int abc_menu_sym_shortcut_label = 2131886108;

  public static final int abc_prepend_shortcut_label = 2131886109;

  public static final int abc_search_hint = 2131886110;

  public static final int abc_searchview_description_clear = 2131886111;

  public static final int abc_searchview_description_query = 2131886112;

  public static final int abc_searchview_description_search = 2131886113;

  public static final int abc_searchview_description_submit = 2131886114;

  public static final int abc_searchview_description_voice = 2131886115;

  public static final int abc_shareactionprovider_share_with = 2131886116;

  public static final int abc_shareactionprovider_share_with_application = 2131886117;

  public static final int abc_toolbar_collapse_description = 2131886118;

  public static final int androidx_camera_default_config_provider = 2131886119;

  public static final int app_name = 2131886120;

  public static final int appbar_scrolling_view_behavior = 2131886121;

  /**
   * The sorted run skips 2131886122 here. auction_vehicle in the tail holds that number, which is
   * why the tail does not clash with this run.
   */
  public static final int banner_adapter_null_error = 2131886123;

  public static final int banner_adapter_use_error = 2131886124;

  /**
   * The run jumps from 2131886124 to 2131886127. 2131886125 is held by bidding_source in the tail,
   * and 2131886126 by no field in this class.
   */
  public static final int bottom_sheet_behavior = 2131886127;

  public static final int brvah_app_name = 2131886128;

  public static final int brvah_load_end = 2131886129;

  public static final int brvah_load_failed = 2131886130;

  public static final int brvah_loading = 2131886131;

  /**
   * 2131886133 sits between call (2131886132) and cancel (2131886134), and both of those are
   * declared at the end. Neighbouring numbers are spread over two parts of the class, so a new
   * value must be checked against both parts, not just the sorted run.
   */
  public static final int camera_permission_required = 2131886133;

  /**
   * capacity_forecast in the tail holds 2131886135. That leaves 2131886136 to 2131886138 free
   * before this field's 2131886139.
   */
  public static final int character_counter_content_description = 2131886139;

  public static final int character_counter_overflowed_content_description = 2131886140;

  public static final int character_counter_pattern = 2131886141;

  public static final int chip_text = 2131886142;

  public static final int clear_text_end_icon_content_description = 2131886143;

  public static final int code = 2131886144;

  /**
   * completed at 2131886158 follows code at 2131886144, a gap of thirteen numbers (2131886145 to
   * 2131886157) with no field. The next number, 2131886159, belongs to concession in the tail, so
   * contract_review continues at 2131886160.
   */
  public static final int completed = 2131886158;

  public static final int contract_review = 2131886160;

  public static final int copy = 2131886161;

  public static final int crop_fail = 2131886162;

  public static final int delete = 2131886164;

  public static final int detect_face_in = 2131886165;

  public static final int detect_head_down = 2131886167;

  public static final int detect_head_left = 2131886168;

  public static final int detect_head_right = 2131886169;

  public static final int detect_head_up = 2131886170;

  public static final int detect_keep = 2131886171;

  public static final int detect_low_light = 2131886172;

  public static final int detect_no_face = 2131886173;

  public static final int detect_occ_face = 2131886174;

  public static final int detect_standard = 2131886175;

  public static final int detect_timeout = 2131886178;

  public static final int detect_zoom_in = 2131886179;

  public static final int detect_zoom_out = 2131886180;

  public static final int discovery = 2131886181;

  public static final int error_icon_content_description = 2131886183;

  public static final int etc_handle = 2131886185;

  /**
   * etc_handle holds 2131886185 and this field holds 2131886237. The 51 numbers from 2131886186 to
   * 2131886236 form the widest stretch in the class with no field.
   */
  public static final int exposed_dropdown_menu_content_description = 2131886237;

  public static final int fab_transformation_scrim_behavior = 2131886238;

  public static final int fab_transformation_sheet_behavior = 2131886239;

  /**
   * Between 2131886239 and this 2131886243, fare_detail in the tail holds 2131886241. 2131886240
   * and 2131886242 belong to no field.
   */
  public static final int get_verification_code = 2131886243;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886244;

  public static final int history = 2131886245;

  public static final int hlbase_address_selected = 2131886246;

  public static final int hlbase_choose_member_tip = 2131886247;

  public static final int hlbase_filter_code = 2131886248;

  public static final int hlbase_forget_password = 2131886249;

  public static final int hlbase_hint_please_choose = 2131886250;

  public static final int hlbase_hint_please_enter = 2131886251;

  public static final int hlbase_hint_please_enter_password = 2131886252;

  public static final int hlbase_hint_please_enter_phone = 2131886253;

  public static final int hlbase_hint_please_enter_provision = 2131886254;

  public static final int hlbase_hint_please_enter_username_and_phone = 2131886255;

  public static final int hlbase_hint_please_enter_verification_code = 2131886256;

  public static final int hlbase_image_index = 2131886257;

  public static final int hlbase_make_sure_password = 2131886258;

  public static final int hlbase_phone_number = 2131886259;

  public static final int hlbase_set_password = 2131886260;

  public static final int hlbase_signature_content = 2131886261;

  public static final int hlbase_signature_statement = 2131886262;

  public static final int hlbase_update_must_tip = 2131886263;

  /**
   * Continuing the hlbase run, 2131886264 is followed by 2131886266 on the next field. The skipped
   * 2131886265 is home_header_message in the tail.
   */
  public static final int dorrotor_footer = 2131886264;

  public static final int icon_content_description = 2131886266;

  public static final int indicator_color_error = 2131886268;

  public static final int indicator_null_error = 2131886269;

  public static final int input_hint_common = 2131886272;

  public static final int jpptbase_go_certification = 2131886277;

  public static final int liveness_eye = 2131886285;

  public static final int liveness_eye_left = 2131886286;

  public static final int liveness_eye_right = 2131886287;

  public static final int liveness_good = 2131886288;

  public static final int liveness_head_down = 2131886289;

  public static final int liveness_head_left = 2131886290;

  public static final int liveness_head_left_right = 2131886291;

  public static final int liveness_head_right = 2131886292;

  public static final int liveness_head_up = 2131886293;

  public static final int liveness_mouth = 2131886294;

  public static final int loading_psw = 2131886295;

  public static final int login = 2131886296;

  public static final int mine = 2131886298;

  /**
   * From here through my_waybill, the 35 fields hold the 35 consecutive numbers 2131886302 to
   * 2131886336. modify in the tail takes 2131886301 just below them.
   */
  public static final int mtrl_badge_numberless_content_description = 2131886302;

  public static final int mtrl_chip_close_icon_content_description = 2131886303;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131886304;

  public static final int mtrl_picker_a11y_next_month = 2131886305;

  public static final int mtrl_picker_a11y_prev_month = 2131886306;

  public static final int mtrl_picker_announce_current_selection = 2131886307;

  public static final int mtrl_picker_cancel = 2131886308;

  public static final int mtrl_picker_confirm = 2131886309;

  public static final int mtrl_picker_date_header_selected = 2131886310;

  public static final int mtrl_picker_date_header_title = 2131886311;

  public static final int mtrl_picker_date_header_unselected = 2131886312;

  public static final int mtrl_picker_day_of_week_column_header = 2131886313;

  public static final int mtrl_picker_invalid_format = 2131886314;

  public static final int mtrl_picker_invalid_format_example = 2131886315;

  public static final int mtrl_picker_invalid_format_use = 2131886316;

  public static final int mtrl_picker_invalid_range = 2131886317;

  public static final int mtrl_picker_navigate_to_year_description = 2131886318;

  public static final int mtrl_picker_out_of_range = 2131886319;

  public static final int mtrl_picker_range_header_only_end_selected = 2131886320;

  public static final int mtrl_picker_range_header_only_start_selected = 2131886321;

  public static final int mtrl_picker_range_header_selected = 2131886322;

  public static final int mtrl_picker_range_header_title = 2131886323;

  public static final int mtrl_picker_range_header_unselected = 2131886324;

  public static final int mtrl_picker_save = 2131886325;

  public static final int mtrl_picker_text_input_date_hint = 2131886326;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886327;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886328;

  public static final int mtrl_picker_text_input_day_abbr = 2131886329;

  public static final int mtrl_picker_text_input_month_abbr = 2131886330;

  public static final int mtrl_picker_text_input_year_abbr = 2131886331;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886332;

  public static final int mtrl_picker_toggle_to_day_selection = 2131886333;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886334;

  public static final int mtrl_picker_toggle_to_year_selection = 2131886335;

  public static final int my_waybill = 2131886336;

  /**
   * After my_waybill at 2131886336, the numbers 2131886337 and 2131886338 have no field. Likewise
   * 2131886340 and 2131886341 are free before ok at 2131886342.
   */
  public static final int networkErrorToast = 2131886339;

  public static final int ok = 2131886342;

  /**
   * From here through please_adjust_the_light_and_take_a_photo_of_the_license_home_page, the 89
   * fields hold the 89 consecutive numbers 2131886344 to 2131886432. This is the longest unbroken
   * stretch in the sorted run.
   */
  public static final int password_toggle_content_description = 2131886344;

  public static final int path_password_eye = 2131886345;

  public static final int path_password_eye_mask_strike_through = 2131886346;

  public static final int path_password_eye_mask_visible = 2131886347;

  public static final int path_password_strike_through = 2131886348;

  public static final int permission_name_activity_recognition = 2131886349;

  public static final int permission_name_calendar = 2131886350;

  public static final int permission_name_call_log = 2131886351;

  public static final int permission_name_camera = 2131886352;

  public static final int permission_name_contacts = 2131886353;

  public static final int permission_name_location = 2131886354;

  public static final int permission_name_microphone = 2131886355;

  public static final int permission_name_phone = 2131886356;

  public static final int permission_name_sensors = 2131886357;

  public static final int permission_name_sms = 2131886358;

  public static final int permission_name_storage = 2131886359;

  public static final int permission_requesting = 2131886360;

  public static final int phone = 2131886361;

  public static final int pickerview_cancel = 2131886362;

  public static final int pickerview_day = 2131886363;

  public static final int pickerview_hours = 2131886364;

  public static final int pickerview_minutes = 2131886365;

  public static final int pickerview_month = 2131886366;

  public static final int pickerview_seconds = 2131886367;

  public static final int pickerview_submit = 2131886368;

  public static final int pickerview_year = 2131886369;

  public static final int picture_all_audio = 2131886370;

  public static final int picture_audio = 2131886371;

  public static final int picture_audio_empty = 2131886372;

  public static final int picture_audio_error = 2131886373;

  public static final int picture_camera = 2131886374;

  public static final int picture_camera_roll = 2131886375;

  public static final int picture_camera_roll_num = 2131886376;

  public static final int picture_cancel = 2131886377;

  public static final int picture_choose_limit_seconds = 2131886378;

  public static final int picture_choose_max_seconds = 2131886379;

  public static final int picture_choose_min_seconds = 2131886380;

  public static final int picture_completed = 2131886381;

  public static final int picture_confirm = 2131886382;

  public static final int picture_data_exception = 2131886383;

  public static final int picture_data_null = 2131886384;

  public static final int picture_done = 2131886385;

  public static final int picture_done_front_num = 2131886386;

  public static final int picture_empty = 2131886387;

  public static final int picture_empty_audio_title = 2131886388;

  public static final int picture_empty_title = 2131886389;

  public static final int picture_error = 2131886390;

  public static final int picture_gif_tag = 2131886391;

  public static final int picture_go_setting = 2131886392;

  public static final int picture_jurisdiction = 2131886393;

  public static final int picture_know = 2131886394;

  public static final int picture_long_chart = 2131886395;

  public static final int picture_message_audio_max_num = 2131886396;

  public static final int picture_message_max_num = 2131886397;

  public static final int picture_message_video_max_num = 2131886398;

  public static final int picture_min_img_num = 2131886399;

  public static final int picture_min_video_num = 2131886400;

  public static final int picture_not_crop_data = 2131886401;

  public static final int picture_original_image = 2131886402;

  public static final int picture_pause_audio = 2131886403;

  public static final int picture_photo_camera = 2131886404;

  public static final int picture_photo_pictures = 2131886405;

  public static final int picture_photo_recording = 2131886406;

  public static final int picture_photograph = 2131886407;

  public static final int picture_play_audio = 2131886408;

  public static final int picture_please = 2131886409;

  public static final int picture_please_select = 2131886410;

  public static final int picture_preview = 2131886411;

  public static final int picture_preview_image_num = 2131886412;

  public static final int picture_preview_num = 2131886413;

  public static final int picture_prompt = 2131886414;

  public static final int picture_prompt_content = 2131886415;

  public static final int picture_quit_audio = 2131886416;

  public static final int picture_record_video = 2131886417;

  public static final int picture_recording_time_is_short = 2131886418;

  public static final int picture_rule = 2131886419;

  public static final int picture_save_error = 2131886420;

  public static final int picture_save_success = 2131886421;

  public static final int picture_select = 2131886422;

  public static final int picture_send = 2131886423;

  public static final int picture_send_num = 2131886424;

  public static final int picture_stop_audio = 2131886425;

  public static final int picture_take_picture = 2131886426;

  public static final int picture_tape = 2131886427;

  public static final int picture_video_error = 2131886428;

  public static final int picture_video_toast = 2131886429;

  public static final int picture_warning = 2131886430;

  public static final int platform_source = 2131886431;

  public static final int please_adjust_the_light_and_take_a_photo_of_the_license_home_page = 2131886432;

  /**
   * 2131886433 is skipped between the previous field and this one because price_delisting in the
   * tail holds it.
   */
  public static final int receipt_invoice_tip = 2131886434;

  public static final int register = 2131886435;

  public static final int reset_password = 2131886437;

  public static final int running_route = 2131886440;

  public static final int save = 2131886441;

  public static final int search_menu_title = 2131886442;

  public static final int select_hint_common = 2131886443;

  public static final int sign_contract = 2131886445;

  /**
   * skip_sec at 2131886447 is boxed in by two tail fields, simple_date_form at 2131886446 and
   * source_announcement at 2131886448. Renumbering any of the three has to account for the other
   * two.
   */
  public static final int skip_sec = 2131886447;

  public static final int source_detail_cancel = 2131886449;

  public static final int source_detail_valid = 2131886450;

  /**
   * After this field at 2131886451, the four numbers 2131886452 to 2131886455 have no field before
   * to_be_delivered at 2131886456.
   */
  public static final int status_bar_notification_info_overflow = 2131886451;

  public static final int to_be_delivered = 2131886456;

  public static final int to_be_served = 2131886457;

  public static final int touch_to_focus = 2131886458;

  public static final int transportType = 2131886459;

  public static final int transport_password = 2131886460;

  /**
   * truck_loan in the tail holds 2131886461, 2131886462 belongs to no field, and this field
   * continues at 2131886463.
   */
  public static final int ucrop_crop = 2131886463;

  public static final int ucrop_error_input_data_is_absent = 2131886464;

  public static final int ucrop_gif_tag = 2131886465;

  public static final int ucrop_label_edit_photo = 2131886466;

  public static final int ucrop_label_original = 2131886467;

  public static final int ucrop_menu_crop = 2131886468;

  public static final int ucrop_mutate_exception_hint = 2131886469;

  public static final int ucrop_rotate = 2131886470;

  public static final int ucrop_scale = 2131886471;

  /**
   * This is the highest value in the class, 2131886481. It lies 15597166 below Integer.MAX_VALUE
   * (2147483647), so every value here is a positive int. 2131886480 has no field, and upload in
   * the tail holds 2131886479.
   */
  public static final int web_signing = 2131886481;

  /**
   * Fields from here to the end do not follow the sorted order above. Each takes a number left
   * free in that run: for example, bidding_source at 2131886125 falls between
   * banner_adapter_use_error (2131886124) and bottom_sheet_behavior (2131886127). Being constant
   * variables, two fields with the same number could not both label cases in one switch statement,
   * so keeping the values distinct matters wherever they are switched on.
   */
  public static final int bidding_source = 2131886125;
  public static final int matching_source = 2131886297;
  public static final int source_announcement = 2131886448;
  public static final int home_header_message = 2131886265;

  /**
   * These four fill single free numbers in the run: concession falls between completed and
   * contract_review, auction_vehicle between appbar_scrolling_view_behavior and
   * banner_adapter_null_error, truck_loan between transport_password and ucrop_crop, and
   * capacity_forecast just after camera_permission_required.
   */
  public static final int concession = 2131886159;
  public static final int auction_vehicle = 2131886122;
  public static final int truck_loan = 2131886461;
  public static final int capacity_forecast = 2131886135;

  /**
   * cancel (2131886134) is a separate field from Cancel (2131886080) and must not be swapped for
   * it by case alone. call at 2131886132, modify at 2131886301 and upload at 2131886479 each sit
   * in a free number of the sorted run.
   */
  public static final int cancel = 2131886134;
  public static final int call = 2131886132;
  public static final int modify = 2131886301;
  public static final int upload = 2131886479;

  /**
   * fare_detail, simple_date_form and price_delisting fill 2131886241, 2131886446 and 2131886433.
   * Each neighbouring number is either taken by a sorted field or left free.
   */
  public static final int fare_detail = 2131886241;
  public static final int simple_date_form = 2131886446;
  public static final int price_delisting = 2131886433;
}
