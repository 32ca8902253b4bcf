package com.evretor.curvedbottomnaviagtion;

public final class R {
  private R() {}

  public static final class attr {
    public static int cbn_background = 0x7f0400e0;

    public static int cbn_badgeBackgroundColor = 0x7f0400e1;

    public static int cbn_badgeFont = 0x7f0400e2;

    public static int cbn_badgeTextColor = 0x7f0400e3;

    public static int cbn_curve_radius = 0x7f0400e5;

    public static int cbn_fabColor = 0x7f0400e8;

    public static int cbn_hasAnimation = 0x7f0400ea;

    public static int cbn_height = 0x7f0400eb;

    public static int cbn_iconColor = 0x7f0400ec;

    public static int cbn_icon_size = 0x7f0400ed;

    public static int cbn_rippleColor = 0x7f0400ee;

    public static int cbn_selectedIconColor = 0x7f0400f0;

    public static int cbn_selected_icon_size = 0x7f0400f1;

    public static int cbn_shadowColor = 0x7f0400f2;

    public static int cbn_titleColor = 0x7f0400f3;

    public static int cbn_titleFont = 0x7f0400f4;

    public static int cbn_titleTextSize = 0x7f0400f5;

    private attr() {}
  }

  public static final class id {
    public static int badge_txt = 0x7f0a00aa;

    public static int fab_view = 0x7f0a016a;

    public static int fl = 0x7f0a0179;

    public static int icon_iv = 0x7f0a01b1;

    public static int title_txt = 0x7f0a0406;

    private id() {}
  }

  public static final class layout {
    public static int bottom_navigation_item = 0x7f0d0046;

    private layout() {}
  }

  public static final class styleable {
    public static int[] CurvedBottomNavigationView = {
      0x7f0400df, 0x7f0400e0, 0x7f0400e1, 0x7f0400e2,
      0x7f0400e3, 0x7f0400e4, 0x7f0400e5, 0x7f0400e6,
      0x7f0400e7, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea,
      0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee,
      0x7f0400ef, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2,
      0x7f0400f3, 0x7f0400f4, 0x7f0400f5, 0x7f0400f6
    };

    public static int CurvedBottomNavigationView_cbn_animDuration;

    public static int CurvedBottomNavigationView_cbn_background = 1;

    public static int CurvedBottomNavigationView_cbn_badgeBackgroundColor = 2;

    public static int CurvedBottomNavigationView_cbn_badgeFont = 3;

    public static int CurvedBottomNavigationView_cbn_badgeTextColor = 4;

    public static int CurvedBottomNavigationView_cbn_bg = 5;

    public static int CurvedBottomNavigationView_cbn_curve_radius = 6;

    public static int CurvedBottomNavigationView_cbn_elevation = 7;

    public static int CurvedBottomNavigationView_cbn_fabBg = 8;

    public static int CurvedBottomNavigationView_cbn_fabColor = 9;

    public static int CurvedBottomNavigationView_cbn_fabElevation = 10;

    public static int CurvedBottomNavigationView_cbn_hasAnimation = 11;

    public static int CurvedBottomNavigationView_cbn_height = 12;

    public static int CurvedBottomNavigationView_cbn_iconColor = 13;

    public static int CurvedBottomNavigationView_cbn_icon_size = 14;

    public static int CurvedBottomNavigationView_cbn_rippleColor = 15;

    public static int CurvedBottomNavigationView_cbn_selectedColor = 16;

    public static int CurvedBottomNavigationView_cbn_selectedIconColor = 17;

    public static int CurvedBottomNavigationView_cbn_selected_icon_size = 18;

    public static int CurvedBottomNavigationView_cbn_shadowColor = 19;

    public static int CurvedBottomNavigationView_cbn_titleColor = 20;

    public static int CurvedBottomNavigationView_cbn_titleFont = 21;

    public static int CurvedBottomNavigationView_cbn_titleTextSize = 22;

    public static int CurvedBottomNavigationView_cbn_unSelectedColor = 23;

    private styleable() {}
  }
}
