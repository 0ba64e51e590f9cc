package co.bribemex.my.library;

/**
 * DataBinding required this class.
 * GENERATED CLASS - Don't modify this class
 */
public class BR {
  /**
   * Zero is the data binding id meaning every bindable property changed.
   */
  public static final int _all = 0;

  public static final  int viewModel = 1;
}
