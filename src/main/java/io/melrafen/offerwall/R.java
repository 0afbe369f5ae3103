package io.melrafen.offerwall;

public final class R {
    public static final class array {
        private array() {}
    
        public static int com_google_android_gms_fonts_certs = 0x7f030004;
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030005;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030006;
        public static int preloaded_fonts = 0x7f030007;
    }
    public static final class color {
        private color() {}
    
        public static int background_color = 0x7f06004c;
        public static int black = 0x7f060054;
        public static int blue = 0x7f060059;
        public static int extra_light_red = 0x7f0600b2;
        public static int font_gray = 0x7f0600c8;
        public static int light_text_color = 0x7f0600da;
        public static int white = 0x7f0603d4;
    }
    public static final class drawable {
        private drawable() {}
    
        public static int adjumpofferwall = 0x7f08009b;
        public static int background_rounded_corners = 0x7f080121;
        public static int background_small_rounded_corners = 0x7f080122;
        public static int ic_close = 0x7f0801d7;
        public static int ic_exit = 0x7f0801e5;
        public static int ic_permissions = 0x7f080209;
    }
    public static final class font {
        private font() {}
    
        public static int dm_sans = 0x7f090000;
        public static int dm_sans_black = 0x7f090001;
        public static int dm_sans_bold = 0x7f090002;
        public static int dm_sans_extrabold = 0x7f090003;
        public static int dm_sans_light = 0x7f090004;
        public static int dm_sans_medium = 0x7f090005;
        public static int dm_sans_semibold = 0x7f090006;
    }
    public static final class id {
        private id() {}
    
        public static int melrafenWebView = 0x7f0a005b;
        public static int appCompatImageView = 0x7f0a0099;
        public static int appLogoShimmer = 0x7f0a009a;
        public static int btnAllowPermissions = 0x7f0a00e2;
        public static int btnClose = 0x7f0a00e6;
        public static int btnNegative = 0x7f0a00f1;
        public static int btnPositive = 0x7f0a00f6;
        public static int btnView = 0x7f0a00fc;
        public static int exitDialogCard = 0x7f0a0196;
        public static int ivApplicationLogo = 0x7f0a020c;
        public static int ivOfferImage = 0x7f0a0238;
        public static int llDetailsAmountCoins = 0x7f0a0316;
        public static int llDifficulty = 0x7f0a0317;
        public static int main = 0x7f0a0338;
        public static int shimmer = 0x7f0a04f0;
        public static int shimmerMainLayout = 0x7f0a04f1;
        public static int shimmerSortList = 0x7f0a04f2;
        public static int topBar = 0x7f0a0561;
        public static int tvApplicationName = 0x7f0a057a;
        public static int tvTermsAndConditionsMessage = 0x7f0a05d2;
    }
    public static final class layout {
        private layout() {}
    
        public static int activity_ad_jump_main = 0x7f0d001c;
        public static int adjumploading = 0x7f0d0051;
        public static int content_rv_loading = 0x7f0d0075;
        public static int dialog_exit = 0x7f0d0088;
        public static int dialog_usage_access = 0x7f0d008c;
    }
    public static final class string {
        private string() {}
    
        public static int accountid = 0x7f130049;
        public static int activate_now = 0x7f13004a;
        public static int activate_your_nrewards = 0x7f13004b;
        public static int allow_permission = 0x7f13008e;
        public static int allow_usage_access_for_app_name_in_nsettings = 0x7f13008f;
        public static int and = 0x7f130090;
        public static int appId = 0x7f130092;
        public static int are_you_sure_you_want_to_exit_melrafen = 0x7f1300ba;
        public static int gaid = 0x7f130129;
        public static int privacy_policy = 0x7f1301cd;
        public static int terms_of_use = 0x7f1301e8;
        public static int usage_access_msg = 0x7f1301f2;
        public static int userid = 0x7f1301f3;
        public static int you_ll_miss_out_on_nrewards = 0x7f1301f5;
    }
    public static final class style {
        private style() {}
    
        public static int Base_Theme_melrafen = 0x7f1400a1;
        public static int FullScreenTheme = 0x7f14015c;
        public static int RoundedCornersImageView = 0x7f140186;
        public static int ShapeAppearanceOverlay_App_CornerSize15Percent = 0x7f1401c3;
        public static int Theme_Melrafen = 0x7f140257;
        public static int Theme_Melrafen_AppBarOverlay = 0x7f140258;
        public static int Theme_Melrafen_NoActionBar = 0x7f140259;
        public static int Theme_Melrafen_PopupOverlay = 0x7f14025a;
    }
    public static final class xml {
        private xml() {}
    
        public static int network_security_config = 0x7f160002;
    }
}
