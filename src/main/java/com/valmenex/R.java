package com.valmenex;

public final class R {
    public static final class attr {
        private attr() {
        }

        public static int shimmer_auto_start = 2130969718;
        public static int shimmer_base_alpha = 2130969719;
        public static int shimmer_base_color = 2130969720;
        public static int shimmer_clip_to_children = 2130969721;
        public static int shimmer_colored = 2130969722;
        public static int shimmer_direction = 2130969723;
        public static int shimmer_dropoff = 2130969724;
        public static int shimmer_duration = 2130969725;
        public static int shimmer_fixed_height = 2130969726;
        public static int shimmer_fixed_width = 2130969727;

        public static int shimmer_height_ratio = 2130969728;
        public static int shimmer_highlight_alpha = 2130969729;
        public static int shimmer_highlight_color = 2130969730;
        public static int shimmer_intensity = 2130969731;
        public static int shimmer_repeat_count = 2130969732;
        public static int shimmer_repeat_delay = 2130969733;
        public static int shimmer_repeat_mode = 2130969734;
        public static int shimmer_shape = 2130969735;
        public static int shimmer_start_delay = 2130969736;

        public static int shimmer_tilt = 2130969737;
        public static int shimmer_width_ratio = 2130969738;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099732;
        public static int black_transparent = 2131099734;
        public static int border_grey = 2131099739;
        public static int colorPrimary = 2131099761;
        public static int colorPrimaryDark = 2131099762;
        public static int purple_200 = 2131100596;
        public static int shimmerColor = 2131100608;
        public static int teal_200 = 2131100619;
        public static int teal_700 = 2131100620;
        public static int white = 2131100628;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int applovin_banner_height = 2131165963;
        public static int design_bottom_navigation_height = 2131165997;
        public static int design_bottom_navigation_margin = 2131166002;
        public static int design_fab_image_size = 2131166010;

        public static int dim_0_5 = 2131166042;
        public static int dim_0_7 = 2131166043;
        public static int dim_1 = 2131166044;
        public static int dim_10 = 2131166045;
        public static int dim_100 = 2131166046;
        public static int dim_12 = 2131166048;
        public static int dim_120 = 2131166049;
        public static int dim_15 = 2131166053;
        public static int dim_150 = 2131166054;
        public static int dim_16 = 2131166055;
        public static int dim_170 = 2131166057;
        public static int dim_180 = 2131166059;
        public static int dim_1_5 = 2131166060;
        public static int dim_2 = 2131166061;
        public static int dim_20 = 2131166062;
        public static int dim_200 = 2131166063;
        public static int dim_24 = 2131166066;
        public static int dim_240 = 2131166067;
        public static int dim_25 = 2131166068;
        public static int dim_250 = 2131166069;
        public static int dim_3 = 2131166073;
        public static int dim_30 = 2131166074;
        public static int dim_300 = 2131166075;
        public static int dim_32 = 2131166076;
        public static int dim_34 = 2131166077;
        public static int dim_35 = 2131166078;
        public static int dim_40 = 2131166080;
        public static int dim_45 = 2131166081;
        public static int dim_5 = 2131166082;
        public static int dim_50 = 2131166083;
        public static int dim_54 = 2131166084;
        public static int dim_56 = 2131166086;
        public static int dim_6 = 2131166088;
        public static int dim_60 = 2131166089;
        public static int dim_65 = 2131166091;
        public static int dim_70 = 2131166093;
        public static int dim_8 = 2131166095;
        public static int dim_80 = 2131166096;
        public static int dim_90 = 2131166097;

        public static int header_height = 2131166103;

        public static int textSize_10 = 2131166771;
        public static int textSize_12 = 2131166772;
        public static int textSize_13 = 2131166773;
        public static int textSize_14 = 2131166774;
        public static int textSize_15 = 2131166775;
        public static int textSize_16 = 2131166776;
        public static int textSize_18 = 2131166778;
        public static int textSize_20 = 2131166779;
        public static int textSize_22 = 2131166780;
        public static int textSize_24 = 2131166781;
        public static int textSize_26 = 2131166782;
        public static int textSize_36 = 2131166783;
        public static int textSize_8 = 2131166785;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_btn = 2131231017;
        public static int bg_btn_points = 2131231018;
        public static int bg_round_rectangle_white = 2131231045;
        public static int buttontoggle = 2131231085;
        public static int playtime_ads_logo = 2131231502;
    }

    public static final class id {
        private id() {
        }

        public static int bottom_to_top = 2131362006;
        public static int btnCancel = 2131362019;
        public static int btnOk = 2131362036;
        public static int btncancel = 2131362049;
        public static int btnok = 2131362050;
        public static int card = 2131362059;
        public static int constraintLayout = 2131362112;
        public static int dialogLayout = 2131362146;
        public static int imageView = 2131362285;
        public static int ivLottieView = 2131362352;
        public static int iv_applicationIcon = 2131362379;
        public static int layoutNoInternet = 2131362475;
        public static int layout_close_dialog = 2131362534;
        public static int lblPoint = 2131362552;
        public static int left_to_right = 2131362570;
        public static int linear = 2131362575;
        public static int point = 2131362917;
        public static int points = 2131362919;
        public static int probrMain = 2131362934;
        public static int radial = 2131362944;
        public static int restart = 2131362971;
        public static int reverse = 2131362972;
        public static int right_to_left = 2131362983;
        public static int shimmer_layout = 2131363059;
        public static int top_to_bottom = 2131363171;
        public static int tv1 = 2131363184;
        public static int tvBack = 2131363196;
        public static int tvDesc = 2131363209;
        public static int tvMessage = 2131363232;
        public static int tvPoint = 2131363247;
        public static int tvTitle = 2131363288;
        public static int tv_applicationName = 2131363310;
        public static int user_icon = 2131363399;
        public static int user_name = 2131363400;
        public static int user_status = 2131363401;
        public static int webloader = 2131363431;
        public static int webviewPage = 2131363432;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_valmenex_offerwall = 2131558450;
        public static int dialog_valmenex_notify_ = 2131558537;
        public static int dialog_valmenex_progressbar = 2131558538;
        public static int dialog_valmenex_terms = 2131558539;
        public static int item_valmenex_shimmer_row = 2131558599;
        public static int layout_playtime_ads_notification_offers = 2131558623;
        public static int layout_valmenex_loadingbar = 2131558624;
        public static int layout_valmenex_permission = 2131558625;
    }

    public static final class raw {
        private raw() {
        }

        public static int no_internet = 2131886096;
        public static int vpn_detected = 2131886111;
    }

    public static final class string {
        private string() {
        }

        public static int sdk_app_name = 2131952090;
    }

    public static final class style {
        private style() {
        }

        public static int PlaytimeActivityTheme = 2132017538;
        public static int Progressbar_Green = 2132017539;

    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] ShimmerFrameLayout = {
                2130969718, 2130969719, 2130969720, 2130969721,
                2130969722, 2130969723, 2130969724, 2130969725,
                2130969726, 2130969727, 2130969728, 2130969729,
                2130969730, 2130969731, 2130969732, 2130969733,
                2130969734, 2130969735, 2130969736, 2130969737,
                2130969738
        };
        public static int ShimmerFrameLayout_shimmer_auto_start = 0;
        public static int ShimmerFrameLayout_shimmer_base_alpha = 1;
        public static int ShimmerFrameLayout_shimmer_base_color = 2;
        public static int ShimmerFrameLayout_shimmer_clip_to_children = 3;
        public static int ShimmerFrameLayout_shimmer_colored = 4;
        public static int ShimmerFrameLayout_shimmer_direction = 5;
        public static int ShimmerFrameLayout_shimmer_dropoff = 6;
        public static int ShimmerFrameLayout_shimmer_duration = 7;
        public static int ShimmerFrameLayout_shimmer_fixed_height = 8;
        public static int ShimmerFrameLayout_shimmer_fixed_width = 9;
        public static int ShimmerFrameLayout_shimmer_height_ratio = 10;
        public static int ShimmerFrameLayout_shimmer_highlight_alpha = 11;
        public static int ShimmerFrameLayout_shimmer_highlight_color = 12;
        public static int ShimmerFrameLayout_shimmer_intensity = 13;
        public static int ShimmerFrameLayout_shimmer_repeat_count = 14;
        public static int ShimmerFrameLayout_shimmer_repeat_delay = 15;
        public static int ShimmerFrameLayout_shimmer_repeat_mode = 16;
        public static int ShimmerFrameLayout_shimmer_shape = 17;
        public static int ShimmerFrameLayout_shimmer_start_delay = 18;
        public static int ShimmerFrameLayout_shimmer_tilt = 19;
        public static int ShimmerFrameLayout_shimmer_width_ratio = 20;
    }
}
