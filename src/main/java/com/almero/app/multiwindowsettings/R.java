package com.almero.app.multiwindowsettings;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int multi_windows_tutorial_01=0x7f020001;
        public static final int multi_windows_tutorial_02=0x7f020002;
        public static final int multi_windows_tutorial_03=0x7f020003;
        public static final int multi_windows_tutorial_04=0x7f020004;
        public static final int multi_windows_tutorial_05=0x7f020005;
        public static final int multi_windows_tutorial_06=0x7f020006;
    }
    public static final class id {
        public static final int action_settings=0x7f090000;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int Multi_window_features_Cate=0x7f050007;
        public static final int Multitasking_Title=0x7f050003;
        public static final int Open_files_in_a_new_window_Summary=0x7f05000b;
        public static final int Open_files_in_a_new_window_Title=0x7f05000a;
        public static final int Tip_Title=0x7f05000c;
        public static final int Use_Multi_sindow_features_Summary=0x7f050009;
        public static final int Use_Multi_sindow_features_Title=0x7f050008;
        public static final int Use_mini_Windows_panel_Summary=0x7f050006;
        public static final int Use_mini_Windows_panel_Title=0x7f050005;
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
        public static final int mini_Windows_Cate=0x7f050004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class array {
        public static final int Tip_msg=0x7f060001;
        public static final int Tip_titles=0x7f060000;
    }
    public static final class xml {
        public static final int multiwindowsettings=0x7f030000;
    }
}
