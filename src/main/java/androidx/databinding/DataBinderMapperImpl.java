package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by name; the Android Gradle plugin would generate it.
 * It joins the app's mapper, which brings in those of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.jp.selvanex.slash.DataBinderMapperImpl());
  }
}
