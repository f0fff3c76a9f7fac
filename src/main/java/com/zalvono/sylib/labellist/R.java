package com.zalvono.sylib.labellist;

/* Automatically generated file. DO NOT MODIFY */
public final class R {
	private R() {
	}

	/** Attribute used to style a LabelListView. **/
	public static final class attr {
		public static final int divider_horizontal = 2130969027;
		public static final int divider_vertical = 2130969028;
		public static final int label_layout = 2130969348;
		public static final int single_line = 2130969863;
		private attr() {
		}
	}

	public static final class drawable {
		public static final int label_background = 2131231365;
		private drawable() {
		}
	}

	public static final class id {
		public static final int tv_label = 2131428797;
		private id() {
		}
	}

	public static final class integer {
		public static final int label_ellipsize = 2131492886;
		private integer() {
		}
	}

	public static final class layout {
		public static final int label_narrow = 2131624221;
		private layout() {
		}
	}

	public static final class string {

        public static final int app_name = 2132017197;

		private string() {
		}
	}

	public static final class styleable {

        public static final int[] LabelListView = {
            2130969027, 2130969028, 2130969348,
            2130969863
        };

        public static final int LabelListView_divider_horizontal = 0;

        public static final int LabelListView_divider_vertical = 1;

        public static final int LabelListView_label_layout = 2;

        public static final int LabelListView_single_line = 3;

		private styleable() {
		}
	}
}
