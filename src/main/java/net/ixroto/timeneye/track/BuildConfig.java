package net.ixroto.timeneye.track;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.ixroto.timeneye.track";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10012;
  public static final String VERSION_NAME = "12.1";
}
