package androidx.coordinatorlayout;

public final class R {
  public static final class attr {
    public static final int coordinatorLayoutStyle = 0x7f030134;
    public static final int keylines = 0x7f030263;
    public static final int layout_anchor = 0x7f03026f;
    public static final int layout_anchorGravity = 0x7f030270;
    public static final int layout_behavior = 0x7f030271;
    public static final int layout_dodgeInsetEdges = 0x7f0302a2;
    public static final int layout_insetEdge = 0x7f0302ac;
    public static final int layout_keyline = 0x7f0302ad;
    public static final int statusBarBackground = 0x7f030426;
  }

  public static final class id {
    public static final int bottom = 0x7f080061;
    public static final int end = 0x7f0800bd;
    public static final int left = 0x7f080100;
    public static final int none = 0x7f08015b;
    public static final int right = 0x7f08017f;
    public static final int start = 0x7f0801da;
    public static final int top = 0x7f08020d;
  }

  public static final class style {
    public static final int Widget_Support_CoordinatorLayout = 0x7f0f0470;
  }

  public static final class styleable {
    public static final int[] CoordinatorLayout = { 0x7f030263, 0x7f030426 };
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    public static final int[] CoordinatorLayout_Layout = { 0x010100b3, 0x7f03026f, 0x7f030270, 0x7f030271, 0x7f0302a2, 0x7f0302ac, 0x7f0302ad };
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;
  }
}
