package com.flyco.dialog;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int popup_base = 2131558560;
        public static final int popup_bubble = 2131558561;

        private layout() {
        }
    }

    public static final class id {
        public static final int ll_content = 2131362273;
        public static final int triangle_view = 2131362592;

        private id() {
        }
    }
}
