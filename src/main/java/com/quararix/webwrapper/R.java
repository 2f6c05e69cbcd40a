package com.quararix.webwrapper;

/** Application-specific resources. */
public final class R {
  private R() {}

  /** Color resources. */
  public static final class color {
    public static int black = 0x7f050021;
    public static int icon_background = 0x7f050060;
    public static int purple_200 = 0x7f0502f9;
    public static int purple_500 = 0x7f0502fa;
    public static int purple_700 = 0x7f0502fb;
    public static int teal_200 = 0x7f050308;
    public static int teal_700 = 0x7f050309;
    public static int white = 0x7f05030c;

    private color() {}
  }

  /** Drawable resources. */
  public static final class drawable {
    public static int ic_launcher_background = 0x7f070091;
    public static int ic_launcher_foreground = 0x7f070092;
    public static int icon_foreground = 0x7f07009b;

    private drawable() {}
  }

  /** Application-specific ID resources. */
  public static final class id {
    public static int webview = 0x7f0801eb;

    private id() {}
  }

  /** Application layouts. */
  public static final class layout {
    public static int activity_main = 0x7f0b001c;

    private layout() {}
  }

  /** Mipmap image resources. */
  public static final class mipmap {
    public static int icon = 0x7f0d0000;
    public static int icon_foreground = 0x7f0d0001;

    private mipmap() {}
  }

  /** String application resources. */
  public static final class string {
    public static int app_name = 0x7f0f001c;

    private string() {}
  }

  /** Theme resources. */
  public static final class style {
    public static int Theme_WebWrapper = 0x7f100274;

    private style() {}
  }

  /** XML resource files. */
  public static final class xml {
    public static int backup_rules = 0x7f120000;
    public static int data_extraction_rules = 0x7f120001;

    private xml() {}
  }
}
