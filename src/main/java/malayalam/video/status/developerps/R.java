package malayalam.video.status.developerps;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int bouncetouch = 0x7f01000c;
        public static final int fade_in = 0x7f01001d;
        public static final int pulse = 0x7f01002e;
        public static final int slide_out_down = 0x7f01002f;
        public static final int slide_up_dialog = 0x7f010030;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int colorAccent = 0x7f050032;
        public static final int colorLightBlack = 0x7f050033;
        public static final int colorPrimary = 0x7f050034;
        public static final int colorPrimaryGreen = 0x7f050035;
        public static final int colorText = 0x7f050036;
        public static final int colorToolbar = 0x7f050037;
        public static final int colorTransparentSilver = 0x7f050038;
        public static final int colorYellow = 0x7f050039;
        public static final int purple_200 = 0x7f05030d;
        public static final int purple_500 = 0x7f05030e;
        public static final int purple_700 = 0x7f05030f;
        public static final int savedSelectedItemColor = 0x7f050312;
        public static final int teal_200 = 0x7f05031d;
        public static final int teal_700 = 0x7f05031e;
        public static final int white = 0x7f050321;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _100sdp = 0x7f060000;
        public static final int _105sdp = 0x7f060006;
        public static final int _10sdp = 0x7f06000b;
        public static final int _110sdp = 0x7f06000d;
        public static final int _120sdp = 0x7f060019;
        public static final int _12sdp = 0x7f060023;
        public static final int _13sdp = 0x7f06002f;
        public static final int _14sdp = 0x7f06003b;
        public static final int _150sdp = 0x7f06003d;
        public static final int _15sdp = 0x7f060047;
        public static final int _16sdp = 0x7f060053;
        public static final int _180sdp = 0x7f060061;
        public static final int _1sdp = 0x7f060079;
        public static final int _20sdp = 0x7f060085;
        public static final int _22sdp = 0x7f06009d;
        public static final int _2sdp = 0x7f0600f3;
        public static final int _30sdp = 0x7f0600ff;
        public static final int _33sdp = 0x7f060123;
        public static final int _3sdp = 0x7f06016d;
        public static final int _40sdp = 0x7f060179;
        public static final int _4sdp = 0x7f0601e7;
        public static final int _50sdp = 0x7f0601f3;
        public static final int _51sdp = 0x7f0601ff;
        public static final int _55sdp = 0x7f06022f;
        public static final int _5sdp = 0x7f060261;
        public static final int _60sdp = 0x7f060264;
        public static final int _70sdp = 0x7f06027a;
        public static final int _80sdp = 0x7f060290;
        public static final int _8sdp = 0x7f0602a4;
        public static final int _minus10sdp = 0x7f0602bc;
        public static final int _minus15sdp = 0x7f0602c1;
        public static final int _minus3sdp = 0x7f0602dc;
        public static final int _minus5sdp = 0x7f0602f2;
        public static final int actionbar_50 = 0x7f060349;
        public static final int cardview_compat_inset_shadow = 0x7f06034d;
        public static final int cardview_default_elevation = 0x7f06034e;
        public static final int cardview_default_radius = 0x7f06034f;
        public static final int color_grid_circle_size = 0x7f060351;
        public static final int color_grid_extra_padding = 0x7f060352;
        public static final int color_grid_item_size = 0x7f060353;
        public static final int confetti_default_elevation = 0x7f06035b;
        public static final int default_confetti_size = 0x7f06035d;
        public static final int default_explosion_radius = 0x7f06035e;
        public static final int default_velocity_fast = 0x7f06035f;
        public static final int default_velocity_fast1 = 0x7f060360;
        public static final int default_velocity_normal = 0x7f060361;
        public static final int default_velocity_normal1 = 0x7f060362;
        public static final int default_velocity_slow = 0x7f060363;
        public static final int default_velocity_slow1 = 0x7f060364;
        public static final int dp70 = 0x7f060397;
        public static final int fastscroll_default_thickness = 0x7f06039a;
        public static final int fastscroll_margin = 0x7f06039b;
        public static final int fastscroll_minimum_range = 0x7f06039c;
        public static final int gnt_ad_indicator_height = 0x7f06039d;
        public static final int gnt_ad_indicator_text_size = 0x7f06039e;
        public static final int gnt_ad_indicator_top_margin = 0x7f06039f;
        public static final int gnt_ad_indicator_width = 0x7f0603a0;
        public static final int gnt_default_margin = 0x7f0603a1;
        public static final int gnt_no_margin = 0x7f0603a2;
        public static final int height_50dp = 0x7f0603a3;
        public static final int height_60dp = 0x7f0603a4;
        public static final int ic_dimen = 0x7f0603ac;
        public static final int padding_3dp = 0x7f060627;
        public static final int padding_left_10dp = 0x7f060628;
        public static final int padding_left_5dp = 0x7f060629;
        public static final int s10dp = 0x7f06062a;
        public static final int s200dp = 0x7f06062b;
        public static final int s20dp = 0x7f06062c;
        public static final int s24dp = 0x7f06062d;
        public static final int s3dp = 0x7f06062e;
        public static final int s50dp = 0x7f06062f;
        public static final int s5dp = 0x7f060630;
        public static final int subtitle_corner_radius = 0x7f060631;
        public static final int subtitle_outline_width = 0x7f060632;
        public static final int subtitle_shadow_offset = 0x7f060633;
        public static final int subtitle_shadow_radius = 0x7f060634;
        public static final int textsize = 0x7f060635;
        public static final int thumbnail_size = 0x7f060636;
        public static final int tooltip_corner_radius = 0x7f060637;
        public static final int tooltip_horizontal_padding = 0x7f060638;
        public static final int tooltip_margin = 0x7f060639;
        public static final int tooltip_precise_anchor_extra_offset = 0x7f06063a;
        public static final int tooltip_precise_anchor_threshold = 0x7f06063b;
        public static final int tooltip_vertical_padding = 0x7f06063c;
        public static final int tooltip_y_offset_non_touch = 0x7f06063d;
        public static final int tooltip_y_offset_touch = 0x7f06063e;
        public static final int txt_normal = 0x7f06063f;
        public static final int viewpagetwidthtemp = 0x7f060640;
        public static final int viewpagetwidthtemp_minus = 0x7f060641;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ads_bg = 0x7f07007a;
        public static final int application_icon = 0x7f07007b;
        public static final int bannerbg = 0x7f07007e;
        public static final int bg_dialog = 0x7f07007f;
        public static final int blackshadow = 0x7f070080;
        public static final int circle = 0x7f070089;
        public static final int game_zop1 = 0x7f0700be;
        public static final int game_zop2 = 0x7f0700bf;
        public static final int game_zop3 = 0x7f0700c0;
        public static final int game_zop4 = 0x7f0700c1;
        public static final int game_zop5 = 0x7f0700c2;
        public static final int gradient_dialog_btn = 0x7f0700c5;
        public static final int ic_arrow_downward_black_24dp = 0x7f0700c7;
        public static final int ic_back_arrow = 0x7f0700c8;
        public static final int ic_delete_white_24dp = 0x7f0700cb;
        public static final int ic_down_arrow = 0x7f0700cc;
        public static final int ic_download = 0x7f0700cd;
        public static final int ic_facebook = 0x7f0700ce;
        public static final int ic_instagram = 0x7f0700cf;
        public static final int ic_launcher_background = 0x7f0700d1;
        public static final int ic_launcher_foreground = 0x7f0700d2;
        public static final int ic_like = 0x7f0700d3;
        public static final int ic_pause_new = 0x7f0700db;
        public static final int ic_play = 0x7f0700dc;
        public static final int ic_play_new = 0x7f0700dd;
        public static final int ic_share_white_24dp = 0x7f0700df;
        public static final int ic_sharevideo = 0x7f0700e0;
        public static final int ic_unlike = 0x7f0700e1;
        public static final int ic_whatsapp = 0x7f0700e2;
        public static final int icon_fab = 0x7f0700e3;
        public static final int icon_home = 0x7f0700e4;
        public static final int icon_popular = 0x7f0700e5;
        public static final int icon_trend = 0x7f0700e6;
        public static final int menu_download = 0x7f0700fc;
        public static final int menu_home = 0x7f0700fd;
        public static final int menu_more = 0x7f0700fe;
        public static final int menu_policy = 0x7f0700ff;
        public static final int menu_rate = 0x7f070100;
        public static final int menu_share = 0x7f070101;
        public static final int menu_video = 0x7f070102;
        public static final int menu_wallpaper = 0x7f070103;
        public static final int play_arrow = 0x7f070136;
        public static final int popular = 0x7f070137;
        public static final int progress_bg = 0x7f070138;
        public static final int rect = 0x7f070139;
        public static final int rect_ads = 0x7f07013a;
        public static final int rounded_category_bg = 0x7f07013b;
        public static final int see_all_bg = 0x7f07013c;
        public static final int snowflake = 0x7f07013d;
        public static final int theme = 0x7f07013f;

        private drawable() {
        }
    }

    public static final class font {
        public static final int fontsub = 0x7f080000;

        private font() {
        }
    }

    public static final class id {
        public static final int Llbottom = 0x7f090005;
        public static final int ad_advertiser = 0x7f090048;
        public static final int ad_app_icon = 0x7f090049;
        public static final int ad_body = 0x7f09004a;
        public static final int ad_call_to_action = 0x7f09004b;
        public static final int ad_choices_container = 0x7f09004c;
        public static final int ad_headline = 0x7f09004d;
        public static final int ad_media = 0x7f09004e;
        public static final int ad_notification_view = 0x7f09004f;
        public static final int ad_price = 0x7f090050;
        public static final int ad_stars = 0x7f090051;
        public static final int ad_store = 0x7f090052;
        public static final int ad_unit = 0x7f090053;
        public static final int avi = 0x7f090067;
        public static final int btnHart = 0x7f090078;
        public static final int btnSetWall = 0x7f090079;
        public static final int btnShare = 0x7f09007a;
        public static final int btn_home = 0x7f09007b;
        public static final int btn_likevideo = 0x7f09007c;
        public static final int card_view = 0x7f090082;
        public static final int card_view_category_status = 0x7f090083;
        public static final int cv_video_list = 0x7f0900a8;
        public static final int delete = 0x7f0900af;
        public static final int download = 0x7f0900bf;
        public static final int drawer_layoutD = 0x7f0900c8;
        public static final int exo_pause = 0x7f0900e3;
        public static final int exo_play = 0x7f0900e4;
        public static final int exo_player_video_detail = 0x7f0900e5;
        public static final int flContent = 0x7f0900ff;
        public static final int ib_back = 0x7f090119;
        public static final int ib_close = 0x7f09011a;
        public static final int ib_delete = 0x7f09011b;
        public static final int ib_share = 0x7f09011c;
        public static final int image = 0x7f090123;
        public static final int imageRelative = 0x7f090124;
        public static final int img = 0x7f090125;
        public static final int imgBack = 0x7f090126;
        public static final int imgData = 0x7f090127;
        public static final int imgGift = 0x7f090128;
        public static final int imgMainBG = 0x7f090129;
        public static final int img_Download = 0x7f09012a;
        public static final int img_Facebook = 0x7f09012b;
        public static final int img_Instagram = 0x7f09012c;
        public static final int img_Share = 0x7f09012d;
        public static final int img_Whatsapp = 0x7f09012e;
        public static final int img_like = 0x7f09012f;
        public static final int img_play = 0x7f090130;
        public static final int img_thumb = 0x7f090131;
        public static final int imgback = 0x7f090132;
        public static final int imground = 0x7f090133;
        public static final int install = 0x7f090138;
        public static final int item_delete = 0x7f09013c;
        public static final int item_repost = 0x7f09013d;
        public static final int item_save_image = 0x7f09013e;
        public static final int ivBackNewHot = 0x7f090140;
        public static final int ivNew = 0x7f090141;
        public static final int iv_pause_video = 0x7f090142;
        public static final int iv_play_video = 0x7f090143;
        public static final int layout_aspect_view = 0x7f090148;
        public static final int layout_video_name = 0x7f090149;
        public static final int lin_second = 0x7f09014e;
        public static final int linearBtm = 0x7f090152;
        public static final int llAds = 0x7f090155;
        public static final int llAdvertise = 0x7f090156;
        public static final int llApp = 0x7f090157;
        public static final int llBanner = 0x7f090158;
        public static final int llFB = 0x7f090159;
        public static final int llGmail = 0x7f09015a;
        public static final int llHomeDraw = 0x7f09015b;
        public static final int llInsta = 0x7f09015c;
        public static final int llMoreApp = 0x7f09015d;
        public static final int llMyCreation = 0x7f09015e;
        public static final int llMyWallpaper = 0x7f09015f;
        public static final int llNewVideoStatus = 0x7f090160;
        public static final int llOther = 0x7f090161;
        public static final int llPolicy = 0x7f090162;
        public static final int llRate = 0x7f090163;
        public static final int llShare = 0x7f090164;
        public static final int llShortVideo = 0x7f090165;
        public static final int llTital = 0x7f090166;
        public static final int llTwitter = 0x7f090167;
        public static final int llVideoStatus = 0x7f090168;
        public static final int llWallpaper = 0x7f090169;
        public static final int llWhatsapp = 0x7f09016a;
        public static final int loading = 0x7f09016b;
        public static final int menuAd = 0x7f090187;
        public static final int menuMore = 0x7f090188;
        public static final int menuPolicy = 0x7f090189;
        public static final int menuRate = 0x7f09018a;
        public static final int menuShare = 0x7f09018b;
        public static final int native_ad_body = 0x7f0901ae;
        public static final int native_ad_call_to_action = 0x7f0901af;
        public static final int native_ad_icon = 0x7f0901b0;
        public static final int native_ad_icon_image = 0x7f0901b1;
        public static final int native_ad_media = 0x7f0901b2;
        public static final int native_ad_social_context = 0x7f0901b3;
        public static final int native_ad_sponsored_label = 0x7f0901b4;
        public static final int native_ad_text = 0x7f0901b5;
        public static final int native_ad_title = 0x7f0901b6;
        public static final int native_call_to_action = 0x7f0901b7;
        public static final int native_container = 0x7f0901b8;
        public static final int nav_viewD = 0x7f0901b9;
        public static final int popular = 0x7f0901ed;
        public static final int progress = 0x7f0901f1;
        public static final int progressBar = 0x7f0901f2;
        public static final int progressBar_exoplayer = 0x7f0901f3;
        public static final int recycler = 0x7f0901f9;
        public static final int recyclerView = 0x7f0901fa;
        public static final int relativeLayout = 0x7f0901fb;
        public static final int relative_layout_item_imge = 0x7f0901fc;
        public static final int rlMain = 0x7f090203;
        public static final int rl_custom_layout = 0x7f090204;
        public static final int root_view = 0x7f090205;
        public static final int rvMoreApp = 0x7f090208;
        public static final int rvNewVideoStatus = 0x7f090209;
        public static final int rvShortVideo = 0x7f09020a;
        public static final int rvVideoList = 0x7f09020b;
        public static final int rvVideoStatus = 0x7f09020c;
        public static final int rvWallpaper = 0x7f09020d;
        public static final int status_bar = 0x7f090247;
        public static final int superad_choices_container = 0x7f09024d;
        public static final int supernative_ad_call_to_action = 0x7f09024e;
        public static final int supernative_ad_social_context = 0x7f09024f;
        public static final int supernative_ad_sponsored_label = 0x7f090250;
        public static final int supernative_ad_title = 0x7f090251;
        public static final int supernative_icon_view = 0x7f090252;
        public static final int theme = 0x7f090274;
        public static final int toolTitle = 0x7f09027a;
        public static final int toolbar = 0x7f09027b;
        public static final int toolbarD = 0x7f09027c;
        public static final int trend = 0x7f090287;
        public static final int tvAds = 0x7f090289;
        public static final int tvAppName = 0x7f09028a;
        public static final int tvCancel = 0x7f09028b;
        public static final int tvCategory = 0x7f09028c;
        public static final int tvDownload = 0x7f09028d;
        public static final int tvFB = 0x7f09028e;
        public static final int tvGmail = 0x7f09028f;
        public static final int tvInsta = 0x7f090290;
        public static final int tvNoData = 0x7f090291;
        public static final int tvOther = 0x7f090292;
        public static final int tvSeeAllNewVideoStatus = 0x7f090293;
        public static final int tvSeeAllShortVideo = 0x7f090294;
        public static final int tvSeeAllVideoStatus = 0x7f090295;
        public static final int tvSeeAllWallpaper = 0x7f090296;
        public static final int tvShare = 0x7f090297;
        public static final int tvTitle = 0x7f090298;
        public static final int tvTwitter = 0x7f090299;
        public static final int tvVersion = 0x7f09029a;
        public static final int tvVideoName = 0x7f09029b;
        public static final int tvWallPaper = 0x7f09029c;
        public static final int tvWhatsapp = 0x7f09029d;
        public static final int tvtheme = 0x7f09029e;
        public static final int txtCancel = 0x7f09029f;
        public static final int txtExit = 0x7f0902a0;
        public static final int txtRate = 0x7f0902a1;
        public static final int videoThumb = 0x7f0902a8;
        public static final int video_view = 0x7f0902a9;
        public static final int view = 0x7f0902aa;
        public static final int view_main = 0x7f0902ab;
        public static final int viewpager = 0x7f0902b2;

        private id() {
        }
    }

    public static final class layout {
        public static final int actionbar = 0x7f0c001c;
        public static final int activity_drawer = 0x7f0c001d;
        public static final int activity_play_my_video = 0x7f0c001e;
        public static final int activity_short_video = 0x7f0c001f;
        public static final int activity_shot_video_player = 0x7f0c0020;
        public static final int activity_splash = 0x7f0c0021;
        public static final int activity_video_status = 0x7f0c0022;
        public static final int activity_wallpaper_list = 0x7f0c0023;
        public static final int ad_layout = 0x7f0c0024;
        public static final int cell_image_list = 0x7f0c0028;
        public static final int custom_controls_download = 0x7f0c0029;
        public static final int custom_share_dialog = 0x7f0c002b;
        public static final int fragment_download = 0x7f0c0042;
        public static final int fragment_downloaded_wallpaper = 0x7f0c0043;
        public static final int fragment_home = 0x7f0c0044;
        public static final int google_native_layout = 0x7f0c0045;
        public static final int item_view_pager = 0x7f0c0046;
        public static final int magic_dialog_exit = 0x7f0c004c;
        public static final int native_ad_layout_1 = 0x7f0c007b;
        public static final int native_advance = 0x7f0c007c;
        public static final int packnative_banner_ad_layout = 0x7f0c008c;
        public static final int popup_photo_full = 0x7f0c008d;
        public static final int progress = 0x7f0c008e;
        public static final int progressdialog = 0x7f0c008f;
        public static final int raw_gamezop_list = 0x7f0c0090;
        public static final int raw_moreapp_list = 0x7f0c0091;
        public static final int raw_short_video_list = 0x7f0c0092;
        public static final int raw_tik_list = 0x7f0c0093;
        public static final int raw_video_status_list = 0x7f0c0094;
        public static final int raw_vs_list = 0x7f0c0095;
        public static final int raw_wallpaper_list = 0x7f0c0096;
        public static final int row_layout_video_list = 0x7f0c0097;
        public static final int show_wallpaper = 0x7f0c009d;
        public static final int show_wallpaper_cell = 0x7f0c009e;

        private layout() {
        }
    }

    public static final class menu {
        public static final int image_slider_menu = 0x7f0e0000;
        public static final int item_selected_contextual_menu = 0x7f0e0001;
        public static final int menuad = 0x7f0e0002;
        public static final int sharemenu = 0x7f0e0003;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_bf = 0x7f0f0000;
        public static final int ic_cancel_download = 0x7f0f0001;
        public static final int ic_close_black_24dp = 0x7f0f0002;
        public static final int ic_delete = 0x7f0f0003;
        public static final int ic_download = 0x7f0f0004;
        public static final int ic_downloaded = 0x7f0f0005;
        public static final int ic_gmail = 0x7f0f0006;
        public static final int ic_google_plus = 0x7f0f0007;
        public static final int ic_insta = 0x7f0f0008;
        public static final int ic_launcher = 0x7f0f0009;
        public static final int ic_launcher_round = 0x7f0f000a;
        public static final int ic_menu = 0x7f0f000b;
        public static final int ic_more = 0x7f0f000c;
        public static final int ic_other = 0x7f0f000d;
        public static final int ic_play = 0x7f0f000e;
        public static final int ic_rate = 0x7f0f000f;
        public static final int ic_set_wall = 0x7f0f0010;
        public static final int ic_setting = 0x7f0f0011;
        public static final int ic_share = 0x7f0f0012;
        public static final int ic_share1 = 0x7f0f0013;
        public static final int ic_twitter = 0x7f0f0014;
        public static final int ic_video_download = 0x7f0f0015;
        public static final int ic_whats_app = 0x7f0f0016;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int ads = 0x7f12001b;
        public static final int advertise = 0x7f12001c;
        public static final int app_id = 0x7f12001e;
        public static final int app_name = 0x7f12001f;
        public static final int appdetail = 0x7f120021;
        public static final int appupdate = 0x7f120022;
        public static final int default_web_client_id = 0x7f120040;
        public static final int delete = 0x7f120041;
        public static final int dialog_action_cancel = 0x7f120042;
        public static final int dialog_action_ok = 0x7f120043;
        public static final int dialog_error_title = 0x7f120044;
        public static final int disclaimer = 0x7f120045;
        public static final int do_you_want_to_delete_this_video = 0x7f120046;
        public static final int firebase_database_url = 0x7f12006f;
        public static final int game_zop = 0x7f120070;
        public static final int gcm_defaultSenderId = 0x7f120071;
        public static final int google_api_key = 0x7f120072;
        public static final int google_app_id = 0x7f120073;
        public static final int google_crash_reporting_api_key = 0x7f120074;
        public static final int google_storage_bucket = 0x7f120075;
        public static final int more_app = 0x7f12009f;
        public static final int msg_alert_delete_item_confirm = 0x7f1200a0;
        public static final int navigation_drawer_close = 0x7f1200e2;
        public static final int navigation_drawer_open = 0x7f1200e3;
        public static final int new_video_status = 0x7f1200e4;
        public static final int no_images_recent = 0x7f1200e5;
        public static final int no_images_saved = 0x7f1200e6;
        public static final int project_id = 0x7f1200f6;
        public static final int rateus = 0x7f1200f7;
        public static final int repost = 0x7f1200f8;
        public static final int save = 0x7f120100;
        public static final int short_video = 0x7f120105;
        public static final int status_saver = 0x7f120109;
        public static final int title_delete_confirm_dialog = 0x7f12010a;
        public static final int video_status = 0x7f12010b;
        public static final int wallpaper = 0x7f12010c;

        private string() {
        }
    }

    public static final class style {
        public static final int AdsTextViewStyle = 0x7f130003;
        public static final int AppTheme = 0x7f13000f;
        public static final int AppTheme_AdAttribution = 0x7f130010;
        public static final int AppTheme_AppBarOverlay = 0x7f130011;
        public static final int AppTheme_NoActionBar = 0x7f130012;
        public static final int CustomActionBar = 0x7f13012a;
        public static final int DialogAnimation = 0x7f13012b;
        public static final int ListItemTextViewStyle = 0x7f130134;
        public static final int SeeAllTextViewStyle = 0x7f130168;
        public static final int Theme_Share_CustomDialog = 0x7f13028b;
        public static final int Theme_TeluguVideoStatus = 0x7f13028c;
        public static final int TitleTextViewStyle = 0x7f1302ff;
        public static final int ViewStyle = 0x7f130300;

        private style() {
        }
    }

    public static final class xml {
        public static final int filepaths = 0x7f150000;

        private xml() {
        }
    }
}
