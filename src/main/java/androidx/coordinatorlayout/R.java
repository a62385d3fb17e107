package androidx.coordinatorlayout;

public final class R {
    private R() {}

    public static final class attr {
        public static int coordinatorLayoutStyle = 0x7f04013d;
        public static int keylines = 0x7f040255;
        public static int layout_anchor = 0x7f040261;
        public static int layout_anchorGravity = 0x7f040262;
        public static int layout_behavior = 0x7f040263;
        public static int layout_dodgeInsetEdges = 0x7f040290;
        public static int layout_insetEdge = 0x7f040299;
        public static int layout_keyline = 0x7f04029a;
        public static int statusBarBackground = 0x7f0403dc;
        private attr() {}
    }

    public static final class id {
        public static int bottom = 0x7f09006a;
        public static int end = 0x7f0900b2;
        public static int left = 0x7f0900f3;
        public static int none = 0x7f090142;
        public static int right = 0x7f090172;
        public static int start = 0x7f0901af;
        public static int top = 0x7f0901dd;
        private id() {}
    }

    public static final class style {
        public static int Widget_Support_CoordinatorLayout = 0x7f120485;
        private style() {}
    }

    public static final class styleable {
        public static int[] CoordinatorLayout = new int[] {
            0x7f040255,
            0x7f0403dc
        };
        public static int[] CoordinatorLayout_Layout = new int[] {
            0x010100b3,
            0x7f040261,
            0x7f040262,
            0x7f040263,
            0x7f040290,
            0x7f040299,
            0x7f04029a
        };
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        private styleable() {}
    }
}
