package co.jp.selvanex.slash;

/**
 * The app's build constants, as the Android Gradle plugin would generate them.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "co.jp.selvanex.slash";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
