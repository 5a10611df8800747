package keyboard.neon.newboard;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int colorlist = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static final int inputView_bgColorFallback = 2130969244;
        public static final int isLoadingPlaceholderKeyboard = 2130969248;
        public static final int isPreviewKeyboard = 2130969253;
        public static final int isSmartbarKeyboard = 2130969254;
        public static final int keyboardRowViewStyle = 2130969290;
        public static final int keyboardViewStyle = 2130969291;
        public static final int panelSide = 2130969614;
        public static final int semiTransparentColor = 2130969739;
        public static final int tabsPosition = 2130969893;
        public static final int tabsShowMode = 2130969894;

        private attr() {
        }
    }

    public static final class color {
        public static final int black_trans = 2131099691;
        public static final int blue = 2131099693;
        public static final int c9 = 2131099715;
        public static final int cardViewBackgroundColor = 2131099716;
        public static final int clip_blue = 2131099721;
        public static final int colorAccentDark = 2131099730;
        public static final int colorError = 2131099732;
        public static final int colorFontsTabUnselected = 2131099733;
        public static final int colorPrimary = 2131099734;
        public static final int colorPrimaryDark = 2131099735;
        public static final int colorSuccess = 2131099737;
        public static final int colorWarning = 2131099738;
        public static final int copy_bg = 2131099755;
        public static final int darkGrayColor = 2131099757;
        public static final int default_keyboard_bg = 2131099760;
        public static final int dimoverlaybgcolor = 2131099807;
        public static final int dummyColor = 2131099810;
        public static final int i1 = 2131099826;
        public static final int i2 = 2131099827;
        public static final int ic_app_icon_background = 2131099828;
        public static final int ic_app_icon_beta_background = 2131099829;
        public static final int ic_app_icon_debug_background = 2131099830;
        public static final int ic_app_icon_release_background = 2131099831;
        public static final int ks_bg = 2131099834;
        public static final int light_gray = 2131099837;
        public static final int maintx_color = 2131100271;
        public static final int navigationBarColor = 2131100493;
        public static final int subtx2_color = 2131100545;
        public static final int subtx_color = 2131100546;
        public static final int text = 2131100562;
        public static final int textColorError = 2131100564;
        public static final int textColorSuccess = 2131100565;
        public static final int textColorWarning = 2131100566;
        public static final int themeButtonColor = 2131100567;
        public static final int themeColor = 2131100568;
        public static final int tintcolor = 2131100571;
        public static final int toolbarForegroundColor = 2131100572;
        public static final int transparent = 2131100577;
        public static final int txColor = 2131100580;
        public static final int txColor2 = 2131100581;
        public static final int viewline = 2131100582;
        public static final int vlineColor = 2131100587;
        public static final int white = 2131100588;
        public static final int windowBackground = 2131100589;

        private color() {
        }
    }

    public static final class dimen {
        public static final int clipboard_button_height = 2131165932;
        public static final int clipboard_button_width = 2131165933;
        public static final int clipboard_text_item_pin_margin = 2131165934;
        public static final int devtools_memory_overlay_textSize = 2131166007;
        public static final int emoji_key_height = 2131166018;
        public static final int emoji_key_textSize = 2131166019;
        public static final int emoji_key_width = 2131166020;
        public static final int fab_margin = 2131166021;
        public static final int gesture_distance_threshold_long = 2131166025;
        public static final int gesture_distance_threshold_normal = 2131166026;
        public static final int gesture_distance_threshold_short = 2131166027;
        public static final int gesture_distance_threshold_very_long = 2131166028;
        public static final int gesture_distance_threshold_very_short = 2131166029;
        public static final int inputView_baseHeight = 2131166037;
        public static final int key_borderRadius = 2131166041;
        public static final int key_height = 2131166042;
        public static final int key_marginH = 2131166043;
        public static final int key_marginV = 2131166044;
        public static final int key_numeric_textSize = 2131166045;
        public static final int key_popup_textSize = 2131166046;
        public static final int key_space_textSize = 2131166047;
        public static final int key_textHintSize = 2131166048;
        public static final int key_textSize = 2131166049;
        public static final int key_width = 2131166050;
        public static final int keyboard_preview_margin = 2131166051;
        public static final int keyboard_row_marginH = 2131166052;
        public static final int landscapeInputUi_actionButton_cornerRadius = 2131166053;
        public static final int landscapeInputUi_editText_borderWidth = 2131166054;
        public static final int landscapeInputUi_editText_cornerRadius = 2131166055;
        public static final int landscapeInputUi_editText_padding = 2131166056;
        public static final int landscapeInputUi_padding = 2131166057;
        public static final int mediaKeyboardView_baseHeight = 2131166477;
        public static final int media_bottom_button_height = 2131166478;
        public static final int media_bottom_button_width = 2131166479;
        public static final int media_tab_indicator_height = 2131166480;
        public static final int media_tab_paddingH = 2131166481;
        public static final int one_handed_button_height = 2131166694;
        public static final int one_handed_button_width = 2131166695;
        public static final int one_handed_width = 2131166696;
        public static final int popup_key_height = 2131166699;
        public static final int smartbar_baseHeight = 2131166705;
        public static final int smartbar_button_margin = 2131166706;
        public static final int smartbar_button_padding = 2131166707;
        public static final int smartbar_candidate_marginH = 2131166708;
        public static final int smartbar_candidate_textSize = 2131166709;
        public static final int smartbar_divider_width = 2131166710;
        public static final int smartbar_height = 2131166711;
        public static final int smartbar_radius = 2131166712;
        public static final int suggestion_chip_bg_padding_bottom = 2131166717;
        public static final int suggestion_chip_bg_padding_end = 2131166718;
        public static final int suggestion_chip_bg_padding_start = 2131166719;
        public static final int suggestion_chip_bg_padding_top = 2131166720;
        public static final int suggestion_chip_fg_subtitle_margin_bottom = 2131166721;
        public static final int suggestion_chip_fg_subtitle_margin_end = 2131166722;
        public static final int suggestion_chip_fg_subtitle_margin_start = 2131166723;
        public static final int suggestion_chip_fg_subtitle_margin_top = 2131166724;
        public static final int suggestion_chip_fg_title_margin_bottom = 2131166725;
        public static final int suggestion_chip_fg_title_margin_end = 2131166726;
        public static final int suggestion_chip_fg_title_margin_start = 2131166727;
        public static final int suggestion_chip_fg_title_margin_top = 2131166728;
        public static final int textKeyboardView_baseHeight = 2131166729;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_clipboard_oval = 2131230906;
        public static final int bg_clipboard_oval_selected = 2131230907;
        public static final int button_transparent_bg_on_press = 2131230921;
        public static final int chip_background = 2131230923;
        public static final int clipboard_bg = 2131230924;
        public static final int dialog_bg = 2131230960;
        public static final int edit_text_background = 2131230961;
        public static final int ic_about_us = 2131230981;
        public static final int ic_add_sticker = 2131230984;
        public static final int ic_apply_now = 2131230993;
        public static final int ic_arrival_close = 2131230995;
        public static final int ic_arrow_back = 2131230997;
        public static final int ic_arrow_right_alt = 2131231002;
        public static final int ic_assignment = 2131231003;
        public static final int ic_auto_capitalization = 2131231005;
        public static final int ic_auto_suggestion = 2131231006;
        public static final int ic_back = 2131231007;
        public static final int ic_backspace = 2131231009;
        public static final int ic_baseline_settings = 2131231028;
        public static final int ic_caps_normal = 2131231066;
        public static final int ic_clear_all = 2131231075;
        public static final int ic_clip_delete = 2131231077;
        public static final int ic_clip_pin = 2131231078;
        public static final int ic_clipboard = 2131231079;
        public static final int ic_contact_suggestion = 2131231086;
        public static final int ic_content_copy = 2131231088;
        public static final int ic_content_cut = 2131231089;
        public static final int ic_content_paste = 2131231090;
        public static final int ic_copy = 2131231091;
        public static final int ic_done = 2131231110;
        public static final int ic_double_space = 2131231113;
        public static final int ic_down = 2131231115;
        public static final int ic_emoji_events = 2131231135;
        public static final int ic_emoji_flags = 2131231136;
        public static final int ic_emoji_food_beverage = 2131231137;
        public static final int ic_emoji_list = 2131231138;
        public static final int ic_emoji_main = 2131231139;
        public static final int ic_emoji_nature = 2131231140;
        public static final int ic_emoji_objects = 2131231141;
        public static final int ic_emoji_people = 2131231142;
        public static final int ic_emoji_symbols = 2131231143;
        public static final int ic_emoji_transportation = 2131231144;
        public static final int ic_feedback = 2131231148;
        public static final int ic_gesture = 2131231157;
        public static final int ic_gif = 2131231158;
        public static final int ic_gif_download = 2131231159;
        public static final int ic_gifmain = 2131231160;
        public static final int ic_britenix = 2131231184;
        public static final int ic_key_popup = 2131231188;
        public static final int ic_keyboard_arrow_down = 2131231194;
        public static final int ic_keyboard_arrow_left = 2131231195;
        public static final int ic_keyboard_arrow_right = 2131231196;
        public static final int ic_keyboard_back = 2131231197;
        public static final int ic_keyboard_box_bg = 2131231199;
        public static final int ic_keyboard_capslock = 2131231200;
        public static final int ic_keyboard_char_width_switcher_full = 2131231201;
        public static final int ic_keyboard_char_width_switcher_half = 2131231202;
        public static final int ic_keyboard_kana_switcher_hira = 2131231204;
        public static final int ic_keyboard_kana_switcher_kata = 2131231205;
        public static final int ic_keyboard_return = 2131231206;
        public static final int ic_language = 2131231212;
        public static final int ic_left = 2131231215;
        public static final int ic_list_down = 2131231220;
        public static final int ic_list_up = 2131231221;
        public static final int ic_more_horiz = 2131231232;
        public static final int ic_new_arrival = 2131231241;
        public static final int ic_new_arrival_keyboard_bg = 2131231243;
        public static final int ic_new_tag = 2131231245;
        public static final int ic_newarrival_text = 2131231246;
        public static final int ic_next = 2131231247;
        public static final int ic_open_with = 2131231258;
        public static final int ic_paste = 2131231263;
        public static final int ic_previous = 2131231276;
        public static final int ic_privacypolicy = 2131231280;
        public static final int ic_radio_selection = 2131231288;
        public static final int ic_radio_unselect = 2131231289;
        public static final int ic_rate_us = 2131231291;
        public static final int ic_redo = 2131231292;
        public static final int ic_right = 2131231293;
        public static final int ic_search = 2131231301;
        public static final int ic_security = 2131231303;
        public static final int ic_select_all = 2131231305;
        public static final int ic_send = 2131231307;
        public static final int ic_sentiment_satisfied = 2131231310;
        public static final int ic_settings = 2131231315;
        public static final int ic_share = 2131231319;
        public static final int ic_smartphone = 2131231325;
        public static final int ic_smiley = 2131231326;
        public static final int ic_space_bar = 2131231331;
        public static final int ic_sticker = 2131231335;
        public static final int ic_text_art_icon = 2131231360;
        public static final int ic_theme_top = 2131231369;
        public static final int ic_toggle_off = 2131231374;
        public static final int ic_toggle_on = 2131231375;
        public static final int ic_undo = 2131231386;
        public static final int ic_up = 2131231392;
        public static final int ic_zoom_out_map = 2131231408;
        public static final int icon_delete = 2131231410;
        public static final int icon_more_line = 2131231413;
        public static final int image_no_data = 2131231421;
        public static final int img_ks_mic_unselect = 2131231432;
        public static final int img_ks_setting_unselect = 2131231433;
        public static final int ks_character_unselect = 2131231441;
        public static final int ks_createtheme_unselect = 2131231442;
        public static final int ks_keylayout_unselect = 2131231443;
        public static final int ks_more_unselect = 2131231444;
        public static final int ks_numberrow_unselect = 2131231445;
        public static final int ks_pin_select = 2131231446;
        public static final int ks_pin_unselect = 2131231447;
        public static final int ks_sound_unselect = 2131231448;
        public static final int ks_theme_unselect = 2131231449;
        public static final int ks_vibrate_unselect = 2131231450;
        public static final int loadmore_bg = 2131231452;
        public static final int media_tab_indicator = 2131231474;
        public static final int neonbg1 = 2131231515;
        public static final int popup_bg = 2131231532;
        public static final int preview_drawable = 2131231534;
        public static final int shape_oval = 2131231539;
        public static final int shape_rect_rounded = 2131231540;
        public static final int shape_rect_rounded_3 = 2131231541;
        public static final int triangle_bottom_right = 2131231552;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins_medium = 2131296256;
        public static final int poppins_regular = 2131296257;
        public static final int poppins_semibold = 2131296258;

        private font() {
        }
    }

    public static final class fraction {
        public static final int inputView_maxHeightFraction = 2131361792;
        public static final int inputView_minHeightFraction = 2131361793;

        private fraction() {
        }
    }

    public static final class id {
        public static final int BOTH = 2131427329;
        public static final int BOTTOM = 2131427330;
        public static final int ICONS = 2131427337;
        public static final int RlBritenixMain = 2131427340;
        public static final int RlTextArtMain = 2131427341;
        public static final int TEXT = 2131427347;
        public static final int TOP = 2131427348;
        public static final int action_end_area = 2131427400;
        public static final int action_start_area = 2131427407;
        public static final int back_button = 2131427445;
        public static final int back_to_keyboard_button = 2131427446;
        public static final int btnApply = 2131427471;
        public static final int btnClose = 2131427476;
        public static final int candidates = 2131427497;
        public static final int clear_clipboard_history = 2131427518;
        public static final int clipView = 2131427520;
        public static final int clip_input = 2131427522;
        public static final int clipboard = 2131427524;
        public static final int clipboard_bar = 2131427525;
        public static final int clipboard_cursor_row = 2131427526;
        public static final int clipboard_history_item_text = 2131427527;
        public static final int clipboard_history_items = 2131427528;
        public static final int clipboard_item = 2131427529;
        public static final int clipboard_pin = 2131427530;
        public static final int clipboard_text = 2131427531;
        public static final int deleteClipboardItem = 2131427577;
        public static final int downloadProgress = 2131427599;
        public static final int frameKaomojidata = 2131427653;
        public static final int frameTextArtdata = 2131427654;
        public static final int frame_gifdata = 2131427655;
        public static final int frame_spacelayout = 2131427656;
        public static final int frame_stickerdata = 2131427657;
        public static final int imgAddTextArt = 2131427698;
        public static final int imgAutoSuggestionOnOff = 2131427699;
        public static final int imgCapitalizationOnOff = 2131427708;
        public static final int imgCapsContactBack = 2131427709;
        public static final int imgCharacterOnOff = 2131427710;
        public static final int imgCopy = 2131427714;
        public static final int imgCopy_LS = 2131427715;
        public static final int imgDoubleSpaceOnOff = 2131427720;
        public static final int imgGIF = 2131427725;
        public static final int imgGestureOnOff = 2131427726;
        public static final int imgBritenix = 2131427732;
        public static final int imgKeyboardThemes = 2131427733;
        public static final int imgKeyboardThumb = 2131427734;
        public static final int imgKsAboutUs = 2131427735;
        public static final int imgKsAutoSuggestion = 2131427736;
        public static final int imgKsCapitalization = 2131427737;
        public static final int imgKsCharacter = 2131427738;
        public static final int imgKsContactSuggestion = 2131427739;
        public static final int imgKsCreateTheme = 2131427740;
        public static final int imgKsDoubleSpace = 2131427741;
        public static final int imgKsFeedback = 2131427742;
        public static final int imgKsGesture = 2131427743;
        public static final int imgKsKeyLayout = 2131427744;
        public static final int imgKsKeyPopup = 2131427745;
        public static final int imgKsLanguage = 2131427746;
        public static final int imgKsMore = 2131427747;
        public static final int imgKsNumberRow = 2131427748;
        public static final int imgKsPrivacy = 2131427749;
        public static final int imgKsRateUs = 2131427750;
        public static final int imgKsShareApp = 2131427751;
        public static final int imgKsSound = 2131427752;
        public static final int imgKsTheme = 2131427753;
        public static final int imgKsVibrate = 2131427754;
        public static final int imgMainClipboard = 2131427758;
        public static final int imgMainEmoji = 2131427759;
        public static final int imgNoBritenixFound = 2131427761;
        public static final int imgNoStickerFound = 2131427762;
        public static final int imgNotextArtFound = 2131427763;
        public static final int imgNumOnOff = 2131427764;
        public static final int imgPaste = 2131427765;
        public static final int imgPaste_LS = 2131427766;
        public static final int imgPinDeleteSelectAll = 2131427767;
        public static final int imgPopupOnOff = 2131427769;
        public static final int imgSelectAll = 2131427775;
        public static final int imgSelectAll_LS = 2131427776;
        public static final int imgSelection = 2131427777;
        public static final int imgSoundOnOff = 2131427780;
        public static final int imgSpaceCircle = 2131427781;
        public static final int imgSpaceCircle_LS = 2131427782;
        public static final int imgSticker = 2131427783;
        public static final int imgSubEmoji = 2131427788;
        public static final int imgTextArt = 2131427790;
        public static final int imgVibrateOnOff = 2131427794;
        public static final int img_add_sticker = 2131427798;
        public static final int img_clipboard_gone = 2131427805;
        public static final int img_clipboard_visible = 2131427806;
        public static final int img_dim_overlay_settings = 2131427813;
        public static final int img_emoji = 2131427821;
        public static final int img_emoji_gif = 2131427822;
        public static final int img_erase = 2131427823;
        public static final int img_erase_LS = 2131427824;
        public static final int img_setting = 2131427837;
        public static final int imgdownload = 2131427848;
        public static final int imgplaceholder = 2131427849;
        public static final int inline_suggestions = 2131427854;
        public static final int inline_suggestions_strip = 2131427855;
        public static final int inputViewBgLayout = 2131427856;
        public static final int input_view = 2131427857;
        public static final int input_window_view = 2131427858;
        public static final int keyboardBgAnim = 2131427881;
        public static final int keyboardSetting = 2131427882;
        public static final int ks_backarrow = 2131427885;
        public static final int ks_backarrow_LS = 2131427886;
        public static final int ks_downarrow = 2131427887;
        public static final int ks_downarrow_LS = 2131427888;
        public static final int ks_leftarrow = 2131427889;
        public static final int ks_leftarrowLS = 2131427890;
        public static final int ks_nextarrow = 2131427891;
        public static final int ks_nextarrow_LS = 2131427892;
        public static final int ks_rightarrow = 2131427893;
        public static final int ks_rightarrowLS = 2131427894;
        public static final int ks_uparrow = 2131427895;
        public static final int ks_uparrow_LS = 2131427896;
        public static final int lastSettingRow = 2131427900;
        public static final int lin_maiinnnn = 2131427911;
        public static final int lyCapsContact = 2131427942;
        public static final int lyClipboardGone = 2131427943;
        public static final int lyClipboardVisible = 2131427944;
        public static final int lyClipviewLandscape = 2131427945;
        public static final int lyClipviewPortrait = 2131427946;
        public static final int lyKsAboutUs = 2131427956;
        public static final int lyKsAutoSuggestion = 2131427957;
        public static final int lyKsCapitalization = 2131427958;
        public static final int lyKsCharacter = 2131427959;
        public static final int lyKsContactSuggestion = 2131427960;
        public static final int lyKsCreateTheme = 2131427961;
        public static final int lyKsDoubleSpace = 2131427962;
        public static final int lyKsFeedback = 2131427963;
        public static final int lyKsGesture = 2131427964;
        public static final int lyKsKeyLayout = 2131427965;
        public static final int lyKsKeyPopup = 2131427966;
        public static final int lyKsLanguage = 2131427967;
        public static final int lyKsMore = 2131427968;
        public static final int lyKsNumberRow = 2131427969;
        public static final int lyKsPrivacy = 2131427970;
        public static final int lyKsRateUs = 2131427971;
        public static final int lyKsShareApp = 2131427972;
        public static final int lyKsSound = 2131427973;
        public static final int lyKsTheme = 2131427974;
        public static final int lyKsVibrate = 2131427975;
        public static final int lyLeftRightPortrait = 2131427976;
        public static final int lyNoArtData = 2131427981;
        public static final int lyNoData = 2131427983;
        public static final int lyNoBritenixData = 2131427984;
        public static final int lyPinDeleteBar = 2131427989;
        public static final int lyStickerBottom = 2131427998;
        public static final int ly_clipboardData = 2131428013;
        public static final int ly_cursorFromEnd = 2131428014;
        public static final int ly_cursorFromEndLS = 2131428015;
        public static final int ly_cursorFromStart = 2131428016;
        public static final int ly_cursorFromStartLS = 2131428017;
        public static final int ly_recy = 2131428039;
        public static final int ly_space_copy = 2131428041;
        public static final int ly_space_copy_LS = 2131428042;
        public static final int ly_space_deletebackwards = 2131428043;
        public static final int ly_space_deletebackwards_LS = 2131428044;
        public static final int ly_space_paste = 2131428045;
        public static final int ly_space_paste_LS = 2131428046;
        public static final int ly_space_selectall = 2131428047;
        public static final int ly_space_selectall_LS = 2131428048;
        public static final int ly_space_selectbtn = 2131428049;
        public static final int ly_space_selectbtn_LS = 2131428050;
        public static final int lytxartCategory = 2131428053;
        public static final int main_area = 2131428060;
        public static final int main_keyboard_view = 2131428062;
        public static final int main_view_flipper = 2131428066;
        public static final int media = 2131428093;
        public static final int mediaActionBar = 2131428094;
        public static final int media_input = 2131428096;
        public static final int media_input_backspace_button = 2131428097;
        public static final int media_input_emoji_tabs = 2131428098;
        public static final int media_input_switch_to_text_input_button = 2131428099;
        public static final int media_input_tabs = 2131428100;
        public static final int media_input_view_flipper = 2131428101;
        public static final int micKbBtn = 2131428104;
        public static final int newKeyboardArrivalView = 2131428158;
        public static final int newframe = 2131428159;
        public static final int number_row = 2131428173;
        public static final int one_handed_ctrl_panel_end = 2131428182;
        public static final int one_handed_ctrl_panel_start = 2131428183;
        public static final int optionsTopBar = 2131428198;
        public static final int paste_clip_item = 2131428214;
        public static final int paste_clip_item_icon = 2131428215;
        public static final int paste_clip_item_space = 2131428216;
        public static final int paste_clip_item_text = 2131428217;
        public static final int pinDeleteBack = 2131428223;
        public static final int pin_clip_item = 2131428224;
        public static final int pin_clip_item_icon = 2131428225;
        public static final int pin_clip_item_text = 2131428226;
        public static final int pinclipboardItem = 2131428227;
        public static final int private_mode_button = 2131428233;
        public static final int quick_action_one_handed_toggle = 2131428240;
        public static final int quick_action_open_settings = 2131428241;
        public static final int quick_action_redo = 2131428242;
        public static final int quick_action_switch_to_editing_context = 2131428243;
        public static final int quick_action_switch_to_media_context = 2131428244;
        public static final int quick_action_toggle = 2131428245;
        public static final int quick_action_undo = 2131428246;
        public static final int quick_actions = 2131428247;
        public static final int recyBritenixData = 2131428265;
        public static final int recyTextArtData = 2131428270;
        public static final int recyTextArtcategory = 2131428271;
        public static final int recycler_gif_category = 2131428281;
        public static final int recycler_giflisting = 2131428282;
        public static final int recycler_giflisting_sticker = 2131428283;
        public static final int recycler_sticker = 2131428285;
        public static final int recycler_sticker_category = 2131428286;
        public static final int rel_mainPanel = 2131428295;
        public static final int remove_from_history = 2131428300;
        public static final int remove_from_history_icon = 2131428301;
        public static final int remove_from_history_text = 2131428302;
        public static final int settingKbBtn = 2131428364;
        public static final int smartbar = 2131428385;
        public static final int suggested_contactname = 2131428421;
        public static final int text = 2131428446;
        public static final int text_capitalization = 2131428454;
        public static final int text_contact = 2131428456;
        public static final int text_input = 2131428457;
        public static final int text_stickercat = 2131428462;
        public static final int txClipAll = 2131428524;
        public static final int txDoneDelete = 2131428529;
        public static final int txInsideArtName = 2131428535;
        public static final int txBritenixLoadMore = 2131428538;
        public static final int txBritenixName = 2131428539;
        public static final int txKsAboutUs = 2131428540;
        public static final int txKsAutoSuggestion = 2131428541;
        public static final int txKsCapitalization = 2131428542;
        public static final int txKsCharacter = 2131428543;
        public static final int txKsContactSuggestion = 2131428544;
        public static final int txKsCreateTheme = 2131428545;
        public static final int txKsDoubleSpace = 2131428546;
        public static final int txKsFeedback = 2131428547;
        public static final int txKsGesture = 2131428548;
        public static final int txKsKeyLayout = 2131428549;
        public static final int txKsLanguage = 2131428550;
        public static final int txKsMore = 2131428551;
        public static final int txKsNumberRow = 2131428552;
        public static final int txKsPopup = 2131428553;
        public static final int txKsPrivacy = 2131428554;
        public static final int txKsRateUs = 2131428555;
        public static final int txKsShareApp = 2131428556;
        public static final int txKsSound = 2131428557;
        public static final int txKsTheme = 2131428558;
        public static final int txKsVibrate = 2131428559;
        public static final int txSelectedNo = 2131428568;
        public static final int tx_clipboardGone = 2131428584;
        public static final int tx_clipboardVisible = 2131428585;
        public static final int tx_delete = 2131428590;
        public static final int tx_delete_LS = 2131428591;
        public static final int tx_selectall = 2131428608;
        public static final int tx_selectall_LS = 2131428609;
        public static final int tx_spaceCopy = 2131428611;
        public static final int tx_spaceCopy_LS = 2131428612;
        public static final int tx_spacePaste = 2131428613;
        public static final int tx_spacePaste_LS = 2131428614;
        public static final int veww1 = 2131428640;
        public static final int viewline = 2131428651;
        public static final int vline1 = 2131428655;
        public static final int vline2 = 2131428656;
        public static final int vline2_LS = 2131428657;
        public static final int vline3 = 2131428658;
        public static final int vline3_LS = 2131428659;
        public static final int vline4 = 2131428660;
        public static final int vline4_LS = 2131428661;
        public static final int vline5 = 2131428662;
        public static final int vline5LS = 2131428663;
        public static final int vline6 = 2131428664;
        public static final int vline6_LS = 2131428665;
        public static final int vline7 = 2131428666;
        public static final int vline7_LS = 2131428667;

        private id() {
        }
    }

    public static final class integer {
        public static final int gesture_velocity_threshold_fast = 2131492872;
        public static final int gesture_velocity_threshold_normal = 2131492873;
        public static final int gesture_velocity_threshold_slow = 2131492874;
        public static final int gesture_velocity_threshold_very_fast = 2131492875;
        public static final int gesture_velocity_threshold_very_slow = 2131492876;

        private integer() {
        }
    }

    public static final class layout {
        public static final int clipboard_item_text_cell = 2131623980;
        public static final int clipboard_popup_layout = 2131623981;
        public static final int clipboard_view_layout = 2131623982;
        public static final int florisboard = 2131624028;
        public static final int giphy_inside_itemlist = 2131624033;
        public static final int kaomojiitem_cell = 2131624040;
        public static final int media_input_layout = 2131624086;
        public static final int media_view_emoji_tabs = 2131624087;
        public static final int search_contactitem_cell = 2131624174;
        public static final int smartbar = 2131624183;
        public static final int stickerstore_category_cell = 2131624192;
        public static final int stickerstore_inside_itemcell = 2131624194;
        public static final int text_inputview_layout = 2131624198;
        public static final int textart_insidedata_cell = 2131624204;

        private layout() {
        }
    }

    public static final class raw {
        public static final int audio0 = 2131820544;
        public static final int audio1 = 2131820545;
        public static final int audio10 = 2131820546;
        public static final int audio11 = 2131820547;
        public static final int audio12 = 2131820548;
        public static final int audio13 = 2131820549;
        public static final int audio14 = 2131820550;
        public static final int audio15 = 2131820551;
        public static final int audio16 = 2131820552;
        public static final int audio17 = 2131820553;
        public static final int audio18 = 2131820554;
        public static final int audio19 = 2131820555;
        public static final int audio2 = 2131820556;
        public static final int audio20 = 2131820557;
        public static final int audio21 = 2131820558;
        public static final int audio22 = 2131820559;
        public static final int audio23 = 2131820560;
        public static final int audio3 = 2131820561;
        public static final int audio4 = 2131820562;
        public static final int audio5 = 2131820563;
        public static final int audio6 = 2131820564;
        public static final int audio7 = 2131820565;
        public static final int audio8 = 2131820566;
        public static final int audio9 = 2131820567;

        private raw() {
        }
    }

    public static final class string {
        public static final int _0 = 2131886093;
        public static final int about_us = 2131886143;
        public static final int all = 2131886159;
        public static final int app_name = 2131886165;
        public static final int auto_capitalization = 2131886172;
        public static final int auto_suggestion = 2131886173;
        public static final int character = 2131886200;
        public static final int clip__back_to_text_input = 2131886207;
        public static final int clip__cant_paste = 2131886208;
        public static final int clip__clear_history = 2131886209;
        public static final int clip__context_header = 2131886210;
        public static final int clip__delete_item = 2131886211;
        public static final int clip__paste_item = 2131886212;
        public static final int clip__pin_item = 2131886213;
        public static final int clip__unpin_item = 2131886214;
        public static final int clipboard = 2131886215;
        public static final int contacts = 2131886245;
        public static final int copy = 2131886246;
        public static final int create_theme = 2131886255;
        public static final int cut = 2131886259;
        public static final int delete = 2131886267;
        public static final int double_space = 2131886273;
        public static final int emoji__category__activities = 2131886295;
        public static final int emoji__category__animals_nature = 2131886296;
        public static final int emoji__category__flags = 2131886297;
        public static final int emoji__category__food_drink = 2131886298;
        public static final int emoji__category__objects = 2131886299;
        public static final int emoji__category__people_body = 2131886300;
        public static final int emoji__category__smileys_emotion = 2131886301;
        public static final int emoji__category__symbols = 2131886302;
        public static final int emoji__category__travel_places = 2131886303;
        public static final int feedback = 2131886329;
        public static final int feedbackMainText = 2131886330;
        public static final int feedbackSubText = 2131886331;
        public static final int feedback_mail = 2131886332;
        public static final int fgtrrttyhyuy = 2131886333;
        public static final int gesture_typing = 2131886341;
        public static final int key__phone_pause = 2131886376;
        public static final int key__phone_wait = 2131886377;
        public static final int key__view_characters = 2131886378;
        public static final int key__view_half_space = 2131886379;
        public static final int key__view_keshida = 2131886380;
        public static final int key__view_numeric = 2131886381;
        public static final int key__view_phone = 2131886382;
        public static final int key__view_phone2 = 2131886383;
        public static final int key__view_symbols = 2131886384;
        public static final int key__view_symbols2 = 2131886385;
        public static final int key_layout = 2131886390;
        public static final int key_popup = 2131886391;
        public static final int language = 2131886409;
        public static final int load_more = 2131886422;
        public static final int media__tab__britenix = 2131886468;
        public static final int more = 2131886474;
        public static final int number_row = 2131886559;
        public static final int one_handed__close_btn_content_description = 2131886572;
        public static final int one_handed__move_start_btn_content_description = 2131886573;
        public static final int paste = 2131886582;
        public static final int privacy_policy = 2131886611;
        public static final int private_mode_dialog__title = 2131886614;
        public static final int rateApp = 2131886623;
        public static final int rate_us = 2131886625;
        public static final int select = 2131886650;
        public static final int select_all = 2131886651;
        public static final int select_all_ = 2131886652;
        public static final int shareApp = 2131886665;
        public static final int shareAppText = 2131886666;
        public static final int share_app = 2131886667;
        public static final int smartbar__quick_action__exit_editing = 2131886679;
        public static final int smartbar__quick_action__one_handed_mode = 2131886680;
        public static final int smartbar__quick_action__open_settings = 2131886681;
        public static final int smartbar__quick_action__private_mode = 2131886682;
        public static final int smartbar__quick_action__redo = 2131886683;
        public static final int smartbar__quick_action__switch_to_editing_context = 2131886684;
        public static final int smartbar__quick_action__switch_to_media_context = 2131886685;
        public static final int smartbar__quick_action__undo = 2131886686;
        public static final int smartbar__quick_action_toggle__alt = 2131886687;
        public static final int sound = 2131886695;
        public static final int space = 2131886697;
        public static final int take_my_heart = 2131886708;
        public static final int theme = 2131886715;
        public static final int vibrate = 2131886743;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialogWhiteTheme = 2131951621;
        public static final int DialogStyle = 2131951912;
        public static final int KeyboardThemeBase = 2131951913;
        public static final int KeyboardThemeBase_Day = 2131951914;
        public static final int KeyboardThemeBase_Night = 2131951915;
        public static final int PickerEditText = 2131951936;
        public static final int SmartbarContainer = 2131952062;
        public static final int SmartbarQuickAction = 2131952063;
        public static final int SmartbarQuickAction_PrivateModeButton = 2131952064;
        public static final int SmartbarQuickAction_Toggle = 2131952065;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] EmojiKeyboardView = new int[]{2130969893, 2130969894};
        public static final int EmojiKeyboardView_tabsPosition = 0;
        public static final int EmojiKeyboardView_tabsShowMode = 1;
        public static final int[] KeyboardThemeBase = new int[]{2130969244, 2130969290, 2130969291, 2130969739};
        public static final int KeyboardThemeBase_inputView_bgColorFallback = 0;
        public static final int KeyboardThemeBase_keyboardRowViewStyle = 1;
        public static final int KeyboardThemeBase_keyboardViewStyle = 2;
        public static final int KeyboardThemeBase_semiTransparentColor = 3;
        public static final int[] OneHandedPanel = new int[]{2130969614};
        public static final int OneHandedPanel_panelSide = 0;
        public static final int[] TextKeyboardView = new int[]{2130969248, 2130969253, 2130969254};
        public static final int TextKeyboardView_isLoadingPlaceholderKeyboard = 0;
        public static final int TextKeyboardView_isPreviewKeyboard = 1;
        public static final int TextKeyboardView_isSmartbarKeyboard = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132082689;

        private xml() {
        }
    }
}
