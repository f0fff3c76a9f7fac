package com.zalvono.sylibx.applog.ui;

public final class R {
	private R() {}

	public static final class attr {
		public static final int applogMainColor = 2130968646;
		public static final int applogToolbarBackground = 2130968647;
		public static final int applogToolbarNavigationButtonBackIcon = 2130968648;
		public static final int applogToolbarNavigationButtonCloseIcon = 2130968649;
		public static final int applogToolbarNavigationTint = 2130968650;
		public static final int applogToolbarTextSize = 2130968651;
		private attr() {}
	}

	public static final class color {
		public static final int applogColorAccent = 2131099713;
		private color() {}
	}

	public static final class dimen {
		public static final int applog_horizontal_padding = 2131165271;
		public static final int applog_item_mini_height = 2131165272;
		public static final int applog_setting_item_title_text_size = 2131165273;
		public static final int applog_setting_item_value_text_size = 2131165274;
		public static final int applog_setting_section_mini_height = 2131165275;
		public static final int applog_setting_section_text_size = 2131165276;
		public static final int applog_vertical_padding = 2131165277;
		private dimen() {}
	}

	public static final class drawable {
		public static final int applog_divider = 2131230840;
		public static final int applog_nav_back = 2131230841;
		public static final int applog_navi_close = 2131230842;
		public static final int applog_right_arrow = 2131230843;
		public static final int applog_text_btn_color = 2131230844;
		private drawable() {}
	}

	public static final class id {
		public static final int btn_share = 2131427620;
		public static final int btn_view_log = 2131427632;
		public static final int checkBox = 2131427670;
		public static final int divider_line = 2131427779;
		public static final int fragment_container = 2131427946;
		public static final int imageView = 2131428030;
		public static final int file_name = 2131427907;
		public static final int footer = 2131427944;
		public static final int item_title = 2131428092;
		public static final int item_value = 2131428094;
		public static final int layout_root = 2131428118;
		public static final int menu_deselect_all = 2131428197;
		public static final int menu_select_all = 2131428198;
		public static final int progressBar = 2131428369;
		public static final int progressContainer = 2131428371;
		public static final int progressText = 2131428372;
		public static final int recyclerView = 2131428425;
		public static final int section_name = 2131428489;
		public static final int switch_enable = 2131428653;
		public static final int textView = 2131428699;
		public static final int toolbar = 2131428731;
		public static final int toolbar_container = 2131428732;
		public static final int toolbar_title = 2131428734;
		private id() {}
	}

	public static final class layout {
		public static final int applog_activity_main = 2131624035;
		public static final int applog_fragment_loglist = 2131624036;
		public static final int applog_fragment_settings = 2131624037;
		public static final int applog_fragment_viewlog = 2131624038;
		public static final int applog_item_text_line = 2131624039;
		public static final int applog_layout_divider = 2131624040;
		public static final int applog_layout_toolbar = 2131624041;
		public static final int applog_logs_file_item = 2131624042;
		public static final int applog_setting_item_custom_item = 2131624043;
		public static final int applog_setting_item_logs = 2131624044;
		public static final int applog_setting_item_main_switch_option = 2131624045;
		public static final int applog_setting_item_section_header = 2131624046;
		public static final int applog_setting_item_section_item = 2131624047;
		private layout() {}
	}

	public static final class menu {
		public static final int applog_menu_log_list = 2131755028;
		private menu() {}
	}

	public static final class string {
		public static final int applog_deselect_all = 2132017199;
		public static final int applog_enable_log = 2132017200;
		public static final int applog_log_setting = 2132017201;
		public static final int applog_select_all = 2132017202;
		public static final int applog_str_address = 2132017203;
		public static final int applog_str_connection = 2132017204;
		public static final int applog_str_logs = 2132017205;
		public static final int applog_str_share = 2132017206;
		public static final int applog_str_type = 2132017207;
		public static final int applog_str_view = 2132017208;
		public static final int applog_view_logs = 2132017209;
		private string() {}
	}

	public static final class style {
		public static final int AppLog_Base_Theme = 2132082702;
		public static final int AppLogContentTextAppearance = 2132082703;
		public static final int AppLogDividerStyle = 2132082704;
		public static final int AppLogFooterStyle = 2132082705;
		public static final int AppLogItemTitleTextAppearance = 2132082706;
		public static final int AppLogItemValueTextAppearance = 2132082707;
		public static final int AppLogSectionTextStyle = 2132082708;
		public static final int AppLogTextButtonStyle = 2132082709;
		public static final int AppLogTheme = 2132082710;
		public static final int AppLogToolbarImageIconTintStyle = 2132082711;
		public static final int AppLogToolbarNavigationTintedStyle = 2132082712;
		public static final int AppLogToolbarStyle = 2132082713;
		public static final int AppLogToolbarTheme = 2132082714;
		public static final int AppLogToolbarTitleStyle = 2132082715;
		private style() {}
	}

	public static final class xml {

        public static final int applog_provider_paths = 2132213762;

		private xml() {}
	}
}
