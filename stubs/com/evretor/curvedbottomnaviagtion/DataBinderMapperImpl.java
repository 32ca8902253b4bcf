// Stand-in for the DataBinderMapperImpl that the data-binding compiler generates for the curved bottom
// navigation library (com.evretor.curvedbottomnaviagtion). The app's DataBinderMapperImpl collects it as a
// dependency; the library has no data-binding layouts, so this mapper knows none.
package com.evretor.curvedbottomnaviagtion;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR._all (id 0) is the library's only binding resource.
    return localId == BR._all ? "_all" : null;
  }
}
