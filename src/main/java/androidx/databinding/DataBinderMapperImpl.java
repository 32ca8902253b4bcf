/*
 * Adds the app's own generated mapper in the constructor, so every layout lookup made through this
 * entry mapper reaches it.
 */
package androidx.databinding;

/**
 * The entry mapper that the data-binding compiler generates for an app; DataBindingUtil creates it
 * by this name and it hands each layout to the app's own mapper, whose dependencies it collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norralor.colorful.phone.call.screen.themes.DataBinderMapperImpl());
  }
}
