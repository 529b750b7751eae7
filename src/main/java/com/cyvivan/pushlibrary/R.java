package com.cyvivan.pushlibrary;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int MoERatingBar_starColor = 0;
        public static final int[] MoERatingBar = {R.attr.starColor};

        private styleable() {
        }
    }

    public static final class style {
        public static final int MoEActionButton = 2131886312;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820663;
        public static final int invalid_number = 2131821055;
        public static final int moe_inbox_name = 2131821127;
        public static final int moe_notification_center_empty = 2131821128;
        public static final int notification_work_profile_content_description = 2131821206;

        private string() {
        }
    }

    public static final class layout {
        public static final int carousel_custom = 2131558445;
        public static final int notification_material_action_list_custom = 2131558607;
        public static final int notification_template_icon_group_custom = 2131558616;
        public static final int notification_template_material_base = 2131558618;
        public static final int notification_view_flipper = 2131558623;

        private layout() {
        }
    }

    public static final class integer {
        public static final int notification_type_multiple = 2131427350;
        public static final int notification_type_single = 2131427351;

        private integer() {
        }
    }

    public static final class id {
        public static final int action1 = 2131361804;
        public static final int action2 = 2131361805;
        public static final int action3 = 2131361806;
        public static final int actions = 2131361826;
        public static final int base_layout = 2131361858;
        public static final int big_picture = 2131361860;
        public static final int flip_picture1 = 2131362129;
        public static final int flip_picture2 = 2131362130;
        public static final int flip_picture3 = 2131362131;
        public static final int flipper_layout = 2131362132;
        public static final int icon = 2131362170;
        public static final int icon_group = 2131362171;
        public static final int line1 = 2131362266;
        public static final int line2 = 2131362267;
        public static final int line3 = 2131362268;
        public static final int next_btn = 2131362471;
        public static final int notification_main_column = 2131362478;
        public static final int prev_btn = 2131362647;
        public static final int profile_badge_line2 = 2131362651;
        public static final int profile_badge_line3 = 2131362652;
        public static final int right_icon = 2131362836;
        public static final int status_bar_latest_event_content = 2131362930;
        public static final int text = 2131362952;
        public static final int text2 = 2131362954;
        public static final int time = 2131363082;
        public static final int title = 2131363083;
        public static final int viewFlipper = 2131363215;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ic_arrow_left = 2131230915;
        public static final int ic_arrow_right = 2131230916;
        public static final int moe_close = 2131231001;
        public static final int title_bar_shadow = 2131231101;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int horizontal_margin = 2131165370;
        public static final int notification_badge_size = 2131165488;
        public static final int notification_large_icon_circle_padding = 2131165491;
        public static final int notification_large_icon_height = 2131165492;
        public static final int notification_large_icon_width = 2131165493;
        public static final int notification_subtext_size = 2131165500;
        public static final int notification_text_size = 2131165501;
        public static final int notification_title_text_size = 2131165502;
        public static final int notification_top_pad = 2131165503;
        public static final int notification_top_pad_large_text = 2131165504;
        public static final int notification_top_pad_large_text_narrow = 2131165505;
        public static final int notification_top_pad_narrow = 2131165506;
        public static final int vertical_margin = 2131165627;

        private dimen() {
        }
    }

    public static final class color {
        public static final int primary_text_default_material_light = 2131099863;
        public static final int secondary_text_default_material_light = 2131099873;

        private color() {
        }
    }

    public static final class bool {
        public static final int isLand = 2131034124;
        public static final int isTablet = 2131034125;

        private bool() {
        }
    }

    public static final class attr {
        public static final int starColor = 2130969130;

        private attr() {
        }
    }

    public static final class anim {
        public static final int fade_in = 2130771984;
        public static final int fade_out = 2130771985;
        public static final int flip_in = 2130771986;
        public static final int flip_out = 2130771987;
        public static final int slide_down_in = 2130771994;
        public static final int slide_down_out = 2130771995;
        public static final int slide_left_in = 2130771997;
        public static final int slide_left_out = 2130771998;
        public static final int slide_right_in = 2130772000;
        public static final int slide_right_out = 2130772001;
        public static final int slide_up_in = 2130772002;
        public static final int slide_up_out = 2130772003;

        private anim() {
        }
    }
}
