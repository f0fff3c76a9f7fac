package com.zalvono.sylib.utilities;

/* Automatically generated file. DO NOT MODIFY */
public final class R {
	private R() {
	}

	public static final class color {
		public static final int avatarColor1 = 2131099714;
		public static final int avatarColor10 = 2131099715;
		public static final int avatarColor11 = 2131099716;
		public static final int avatarColor12 = 2131099717;
		public static final int avatarColor13 = 2131099718;
		public static final int avatarColor14 = 2131099719;
		public static final int avatarColor15 = 2131099720;
		public static final int avatarColor16 = 2131099721;
		public static final int avatarColor2 = 2131099722;
		public static final int avatarColor3 = 2131099723;
		public static final int avatarColor4 = 2131099724;
		public static final int avatarColor5 = 2131099725;
		public static final int avatarColor6 = 2131099726;
		public static final int avatarColor7 = 2131099727;
		public static final int avatarColor8 = 2131099728;
		public static final int avatarColor9 = 2131099729;
		public static final int avatarColorUnable = 2131099730;
		private color() {
		}
	}

	public static final class string {

		public static final int str_back = 2132017897;
		public static final int str_cancel = 2132017935;
		public static final int str_close = 2132017958;
		public static final int str_delete = 2132018038;
		public static final int str_no_items = 2132018291;

		public static final int str_open_setting = 2132018319;
		public static final int str_remove = 2132018412;
		public static final int str_ok = 2132018314;
		public static final int util_str_vivo_turn_on_notification = 2132018671;
		private string() {
		}
	}
}
