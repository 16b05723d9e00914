/*
 * Resolves the module's one data-binding layout. For that layout id it checks the root view's tag
 * and builds ActivityFragmentCommonContainerBinding, and getLayoutId maps the tag back to the
 * layout. Other layout ids, and any array of views, give null. collectDependencies adds the base
 * adapters' mapper.
 */
package com.bravora.commonutils;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravora.commonutils.databinding.ActivityFragmentCommonContainerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes (one layout here).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final String TAG_ACTIVITYFRAGMENTCOMMONCONTAINER = "layout/activity_fragment_common_container_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_fragment_common_container) {
      Object tag = view.getTag();
      // A root view of this layout needs its tag to be matched to a binding, so a missing tag
      // throws at once.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (TAG_ACTIVITYFRAGMENTCOMMONCONTAINER.equals(tag)) {
        return new ActivityFragmentCommonContainerBinding(component, view);
      }
      // A tag that is present but differs from the expected one is rejected with the received
      // value in the message.
      throw new IllegalArgumentException("The tag for activity_fragment_common_container is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag gives 0.
    return TAG_ACTIVITYFRAGMENTCOMMONCONTAINER.equals(tag) ? R.layout.activity_fragment_common_container : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name here; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
