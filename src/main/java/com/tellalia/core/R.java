package com.tellalia.core;

/**
 * 统一的资源索引中心文件
 */
public final class R {
    private R() {
    }

    public static final class anim {
        public static int common_anim_bottom_in = 2130772009;
        public static int common_anim_bottom_out = 2130772010;
        public static int common_anim_top_out = 2130772011;
        public static int in_dialog = 2130772020;
        public static int out_dialog = 2130772039;
        public static int popup_enter = 2130772040;
        public static int popup_exit = 2130772041;

        private anim() {
        }
    }

    public static final class attr {
        public static int cornerRadius = 2130903410;
        public static int cornerRadiusBottomLeft = 2130903411;
        public static int cornerRadiusBottomRight = 2130903412;
        public static int cornerRadiusTopLeft = 2130903413;
        public static int cornerRadiusTopRight = 2130903414;
        public static int rv_backgroundColor = 2130904125;
        public static int rv_backgroundEndColor = 2130904126;
        public static int rv_backgroundPressColor = 2130904127;
        public static int rv_backgroundStartColor = 2130904128;
        public static int rv_cornerRadius = 2130904129;
        public static int rv_cornerRadius_BL = 2130904130;
        public static int rv_cornerRadius_BR = 2130904131;
        public static int rv_cornerRadius_TL = 2130904132;
        public static int rv_cornerRadius_TR = 2130904133;
        public static int rv_isRadiusHalfHeight = 2130904134;
        public static int rv_isRippleEnable = 2130904135;
        public static int rv_isWidthHeightEqual = 2130904136;
        public static int rv_strokeColor = 2130904137;
        public static int rv_strokePressColor = 2130904138;
        public static int rv_strokeWidth = 2130904139;
        public static int rv_textPressColor = 2130904140;

        public static int text_font = 2130904440;

        private attr() {
        }
    }

    public static final class color {
        public static int black40 = 2131034150;
        public static int black_semitransparent = 2131034159;
        public static int color_000000 = 2131034176;
        public static int color_000000_10 = 2131034177;
        public static int color_000000_30 = 2131034178;
        public static int color_000000_5 = 2131034179;
        public static int color_000000_50 = 2131034180;
        public static int color_000000_60 = 2131034181;
        public static int color_007AFF = 2131034182;
        public static int color_007AFF_10 = 2131034183;
        public static int color_0979cf = 2131034184;
        public static int color_098d10 = 2131034185;
        public static int color_1c0835 = 2131034186;
        public static int color_333333 = 2131034187;
        public static int color_333333_50 = 2131034188;
        public static int color_4b9444 = 2131034189;
        public static int color_530598 = 2131034190;
        public static int color_60000000 = 2131034191;
        public static int color_63B91D = 2131034192;
        public static int color_63E9B0 = 2131034193;
        public static int color_63E9B0_50 = 2131034194;
        public static int color_6614ad = 2131034195;
        public static int color_666666 = 2131034196;
        public static int color_6900c5_90 = 2131034197;
        public static int color_832ecd_90 = 2131034198;
        public static int color_8e5905 = 2131034199;
        public static int color_917ffb = 2131034200;
        public static int color_9d0941 = 2131034201;
        public static int color_9d3df0_90 = 2131034202;
        public static int color_F36594 = 2131034203;
        public static int color_F36594_50 = 2131034204;
        public static int color_F4FFE3 = 2131034205;
        public static int color_F6F4F7 = 2131034206;
        public static int color_F9F9F9 = 2131034207;
        public static int color_a8a8a8 = 2131034208;
        public static int color_a8a8a8_50 = 2131034209;
        public static int color_a8a8a8_80 = 2131034210;
        public static int color_aba8a8 = 2131034211;
        public static int color_cd9cf8 = 2131034212;
        public static int color_d538c8 = 2131034213;
        public static int color_ea7414 = 2131034215;
        public static int color_eab16b = 2131034216;
        public static int color_ed931e = 2131034217;
        public static int color_ef5454 = 2131034218;
        public static int color_ef5454_50 = 2131034219;
        public static int color_f2f2f2 = 2131034220;
        public static int color_f2f2f2_10 = 2131034221;
        public static int color_f4e2b6_50 = 2131034222;
        public static int color_f5f5f5 = 2131034223;
        public static int color_f6f6f6_30 = 2131034224;
        public static int color_ff0000 = 2131034225;
        public static int color_ff0505 = 2131034226;
        public static int color_ffffff = 2131034227;
        public static int main_theme_color = 2131034715;
        public static int selector_collection_text_color = 2131035032;
        public static int selector_free_or_rank_tab_color = 2131035033;
        public static int selector_gender_select_boy = 2131035034;
        public static int selector_gender_select_girl = 2131035035;
        public static int selector_home_tab_select_color = 2131035036;
        public static int selector_phone_code_gain_color = 2131035037;
        public static int selector_pray_tab_text_color = 2131035038;

        private color() {
        }
    }

    public static final class dimen {
        public static int item_footer_height = 2131100204;
        public static int item_footer_txt_size = 2131100205;
        public static int loadmore_big_size = 2131100209;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int icon_arrow_up = 2131165384;
        public static int icon_camera_msg = 2131165389;
        public static int icon_photo = 2131165411;
        public static int seekbar_progress_custom = 2131165599;
        public static int seekbar_thumb = 2131165600;
        public static int selector_pop_menu_item_bg = 2131165614;
        public static int selector_pop_menu_item_text = 2131165615;
        public static int shape_spanner_bg = 2131165622;


        public static int window_mask_gradient = 2131165660;

        private drawable() {
        }
    }

    public static final class id {
        public static int bgMask = 2131296420;
        public static int bottomBtn = 2131296429;
        public static int bottom_container = 2131296432;
        public static int confirm_btn = 2131296505;
        public static int container = 2131296514;
        public static int contentTv = 2131296519;
        public static int content_view = 2131296523;
        public static int current_distance = 2131296542;
        public static int distance_container = 2131296577;
        public static int empty_retry_view = 2131296601;
        public static int empty_view = 2131296602;
        public static int error_retry_view = 2131296609;
        public static int error_view = 2131296610;
        public static int expanded_menu = 2131296615;
        public static int img = 2131296724;
        public static int leftBtn = 2131296785;
        public static int loading_view = 2131296808;
        public static int menu = 2131296889;
        public static int midSpace = 2131296895;
        public static int name = 2131296941;
        public static int no_network_retry_view = 2131296969;
        public static int no_network_view = 2131296970;
        public static int recycler_view = 2131297067;
        public static int reset_btn = 2131297077;
        public static int rightBtn = 2131297082;
        public static int seek_distance_bar = 2131297149;
        public static int select_camera = 2131297150;
        public static int select_photo = 2131297153;
        public static int status_hint_content = 2131297224;
        public static int titleTv = 2131297284;
        public static int title_container = 2131297289;
        public static int topBtn = 2131297300;
        public static int tv_dialog_content = 2131297334;
        public static int tv_dialog_content_container = 2131297335;
        public static int tv_dialog_title = 2131297336;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_alert_layout = 2131492948;
        public static int dialog_common_layout = 2131492949;
        public static int dialog_loading_layout = 2131492963;
        public static int dialog_meida_select_layout = 2131492964;
        public static int dialog_tips_layout = 2131492971;
        public static int item_pop_img_menu_layout = 2131493027;
        public static int item_pop_title_menu_layout = 2131493028;
        public static int pop_window_categories_filter_layout = 2131493140;

        private layout() {
        }
    }

    public static final class string {
        public static int ll_you_owner_island = 2131951703;

        private string() {
        }
    }

    public static final class style {
        public static int DropDownAnimation = 2132017456;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] RoundCornerImageView = {R.attr.cornerRadius, R.attr.cornerRadiusBottomLeft, R.attr.cornerRadiusBottomRight, R.attr.cornerRadiusTopLeft, R.attr.cornerRadiusTopRight};
        public static int RoundCornerImageView_cornerRadius = 0;
        public static int RoundCornerImageView_cornerRadiusBottomLeft = 1;
        public static int RoundCornerImageView_cornerRadiusBottomRight = 2;
        public static int RoundCornerImageView_cornerRadiusTopLeft = 3;
        public static int RoundCornerImageView_cornerRadiusTopRight = 4;




        public static int[] RoundFrameLayout = {
                R.attr.rv_backgroundColor, R.attr.rv_backgroundPressColor, R.attr.rv_cornerRadius, R.attr.rv_cornerRadius_BL,
                R.attr.rv_cornerRadius_BR, R.attr.rv_cornerRadius_TL, R.attr.rv_cornerRadius_TR, R.attr.rv_isRadiusHalfHeight,
                R.attr.rv_isRippleEnable, R.attr.rv_isWidthHeightEqual, R.attr.rv_strokeColor, R.attr.rv_strokePressColor,
                R.attr.rv_strokeWidth
        };
        public static int RoundFrameLayout_rv_backgroundColor = 0;
        public static int RoundFrameLayout_rv_backgroundPressColor = 1;
        public static int RoundFrameLayout_rv_cornerRadius = 2;
        public static int RoundFrameLayout_rv_cornerRadius_BL = 3;
        public static int RoundFrameLayout_rv_cornerRadius_BR = 4;
        public static int RoundFrameLayout_rv_cornerRadius_TL = 5;
        public static int RoundFrameLayout_rv_cornerRadius_TR = 6;
        public static int RoundFrameLayout_rv_isRadiusHalfHeight = 7;
        public static int RoundFrameLayout_rv_isRippleEnable = 8;
        public static int RoundFrameLayout_rv_isWidthHeightEqual = 9;
        public static int RoundFrameLayout_rv_strokeColor = 10;
        public static int RoundFrameLayout_rv_strokePressColor = 11;
        public static int RoundFrameLayout_rv_strokeWidth = 12;


        public static int[] RoundImageView = {
                R.attr.rv_backgroundColor,
                R.attr.rv_cornerRadius, R.attr.rv_cornerRadius_BL, R.attr.rv_cornerRadius_BR, R.attr.rv_cornerRadius_TL,
                R.attr.rv_cornerRadius_TR, R.attr.rv_strokeColor,  R.attr.rv_strokeWidth
        };
        public static int RoundImageView_rv_backgroundColor = 0;
        public static int RoundImageView_rv_cornerRadius = 1;
        public static int RoundImageView_rv_cornerRadius_BL = 2;
        public static int RoundImageView_rv_cornerRadius_BR = 3;
        public static int RoundImageView_rv_cornerRadius_TL = 4;
        public static int RoundImageView_rv_cornerRadius_TR = 5;
        public static int RoundImageView_rv_strokeColor = 6;
        public static int RoundImageView_rv_strokeWidth = 7;


        public static int[] RoundLinearLayout = {
                R.attr.rv_backgroundColor, R.attr.rv_backgroundPressColor, R.attr.rv_cornerRadius, R.attr.rv_cornerRadius_BL,
                R.attr.rv_cornerRadius_BR, R.attr.rv_cornerRadius_TL, R.attr.rv_cornerRadius_TR, R.attr.rv_isRadiusHalfHeight,
                R.attr.rv_isRippleEnable, R.attr.rv_isWidthHeightEqual, R.attr.rv_strokeColor, R.attr.rv_strokePressColor,
                R.attr.rv_strokeWidth
        };
        public static int RoundLinearLayout_rv_backgroundColor = 0;
        public static int RoundLinearLayout_rv_backgroundPressColor = 1;
        public static int RoundLinearLayout_rv_cornerRadius = 2;
        public static int RoundLinearLayout_rv_cornerRadius_BL = 3;
        public static int RoundLinearLayout_rv_cornerRadius_BR = 4;
        public static int RoundLinearLayout_rv_cornerRadius_TL = 5;
        public static int RoundLinearLayout_rv_cornerRadius_TR = 6;
        public static int RoundLinearLayout_rv_isRadiusHalfHeight = 7;
        public static int RoundLinearLayout_rv_isRippleEnable = 8;
        public static int RoundLinearLayout_rv_isWidthHeightEqual = 9;
        public static int RoundLinearLayout_rv_strokeColor = 10;
        public static int RoundLinearLayout_rv_strokePressColor = 11;
        public static int RoundLinearLayout_rv_strokeWidth = 12;



        public static int[] RoundRelativeLayout = {
                R.attr.rv_backgroundColor, R.attr.rv_backgroundPressColor, R.attr.rv_cornerRadius, R.attr.rv_cornerRadius_BL,
                R.attr.rv_cornerRadius_BR, R.attr.rv_cornerRadius_TL, R.attr.rv_cornerRadius_TR, R.attr.rv_isRadiusHalfHeight,
                R.attr.rv_isRippleEnable, R.attr.rv_isWidthHeightEqual, R.attr.rv_strokeColor, R.attr.rv_strokePressColor,
                R.attr.rv_strokeWidth
        };
        public static int RoundRelativeLayout_rv_backgroundColor = 0;
        public static int RoundRelativeLayout_rv_backgroundPressColor = 1;
        public static int RoundRelativeLayout_rv_cornerRadius = 2;
        public static int RoundRelativeLayout_rv_cornerRadius_BL = 3;
        public static int RoundRelativeLayout_rv_cornerRadius_BR = 4;
        public static int RoundRelativeLayout_rv_cornerRadius_TL = 5;
        public static int RoundRelativeLayout_rv_cornerRadius_TR = 6;
        public static int RoundRelativeLayout_rv_isRadiusHalfHeight = 7;
        public static int RoundRelativeLayout_rv_isRippleEnable = 8;
        public static int RoundRelativeLayout_rv_isWidthHeightEqual = 9;
        public static int RoundRelativeLayout_rv_strokeColor = 10;
        public static int RoundRelativeLayout_rv_strokePressColor = 11;
        public static int RoundRelativeLayout_rv_strokeWidth = 12;




        public static int[] RoundTextView = {
                R.attr.rv_backgroundColor, R.attr.rv_backgroundEndColor, R.attr.rv_backgroundPressColor, R.attr.rv_backgroundStartColor,
                R.attr.rv_cornerRadius, R.attr.rv_cornerRadius_BL, R.attr.rv_cornerRadius_BR, R.attr.rv_cornerRadius_TL,
                R.attr.rv_cornerRadius_TR, R.attr.rv_isRadiusHalfHeight, R.attr.rv_isRippleEnable, R.attr.rv_isWidthHeightEqual,
                R.attr.rv_strokeColor, R.attr.rv_strokePressColor, R.attr.rv_strokeWidth, R.attr.rv_textPressColor
        };
        public static int RoundTextView_rv_backgroundColor = 0;
        public static int RoundTextView_rv_backgroundEndColor = 1;
        public static int RoundTextView_rv_backgroundPressColor = 2;
        public static int RoundTextView_rv_backgroundStartColor = 3;
        public static int RoundTextView_rv_cornerRadius = 4;
        public static int RoundTextView_rv_cornerRadius_BL = 5;
        public static int RoundTextView_rv_cornerRadius_BR = 6;
        public static int RoundTextView_rv_cornerRadius_TL = 7;
        public static int RoundTextView_rv_cornerRadius_TR = 8;
        public static int RoundTextView_rv_isRadiusHalfHeight = 9;
        public static int RoundTextView_rv_isRippleEnable = 10;
        public static int RoundTextView_rv_isWidthHeightEqual = 11;
        public static int RoundTextView_rv_strokeColor = 12;
        public static int RoundTextView_rv_strokePressColor = 13;
        public static int RoundTextView_rv_strokeWidth = 14;
        public static int RoundTextView_rv_textPressColor = 15;




        private styleable() {
        }
    }
}
