package com.obvavo.retrofitwrapper;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static final int ubuntumemberslinodecom1 = 2131689472;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_webrequest_response_invalid = 2131427460;
    }

    public static final class id {
        private id() {
        }

        public static final int tv_dismiss_btn = 2131231452;
        public static final int tv_message = 2131231492;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_error_dialog = 2131165308;
    }

    public static final class anim {
        private anim() {
        }

        public static final int screen_enter_from_bottom = 2130772015;
        public static final int screen_exit_to_bottom = 2130772016;
    }

    public static final class style {
        private style() {
        }

        public static final int LoginProcessDialog = 2131820781;
    }
}
