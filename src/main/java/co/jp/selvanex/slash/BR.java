package co.jp.selvanex.slash;

/**
 * The app's data-binding ids, as the Android Gradle plugin would generate them (the same two as
 * the app's DataBinderMapperImpl lists in InnerBrLookup).
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
