package androidx.databinding;

/**
 * Generated root mapper that DataBindingUtil loads; hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obtarel.doorservice.DataBinderMapperImpl());
  }
}
