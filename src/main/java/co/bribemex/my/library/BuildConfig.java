package co.bribemex.my.library;

/**
 * Automatic generated class - Don't modify this class
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "co.bribemex.my.library";

  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BASE_URL = "http://203.0.113.1:8084/";
  public static final String LIBRARY_PACKAGE_NAME = "co.bribemex.my.library";
}
