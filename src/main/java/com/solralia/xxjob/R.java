package com.solralia.xxjob;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int bj=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int icon=0x7f020002;
    }
    public static final class id {
        public static final int action_settings=0x7f080003;
        public static final int bgimg=0x7f080000;
        public static final int progressBar1=0x7f080002;
        public static final int webView1=0x7f080001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_update=0x7f030001;
        public static final int activity_web=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f070000;
        public static final int tt=0x7f070001;
        public static final int update=0x7f070002;
        public static final int web=0x7f070003;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int title_activity_update=0x7f050005;
        public static final int title_activity_web=0x7f050002;
        public static final int ver_url=0x7f050003;
        public static final int web_root=0x7f050004;
    }
    public static final class style {
        /** 
        Base application theme, dependent on API level. This theme is replaced
        by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
    
            Theme customizations available in newer API levels can go in
            res/values-vXX/styles.xml, while customizations related to
            backward-compatibility can go here. Base this theme on the platform
            theme when possible. 
         */
        public static final int AppBaseTheme=0x7f060000;
        /** Application theme.
        All customizations that are NOT specific to a particular API-level can go here. 
         */
        public static final int AppTheme=0x7f060001;
    }
}
