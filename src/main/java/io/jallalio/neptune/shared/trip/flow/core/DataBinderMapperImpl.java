/*
 * Maps the drag handle layout to its binding class for the trip flow's shared module.
 * getDataBinder accepts only that layout id, requires the root view's tag to name it, and throws
 * on a missing or different tag; getLayoutId maps that one tag back. The base adapters mapper is
 * its sole dependency.
 */
package io.jallalio.neptune.shared.trip.flow.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.draghandle.DragHandleLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the trip flow's shared module (the trip sheet modules'
 * mappers name it among their dependencies): the drag handle that their layouts include.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DRAGHANDLELAYOUT = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(io.jallalio.neptune.R.layout.drag_handle_layout, LAYOUT_DRAGHANDLELAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Absent keys read back as 0 from SparseIntArray, which never equals 1, so other layout ids
    // skip to the null return.
    if (layoutIds.get(layoutId) == LAYOUT_DRAGHANDLELAYOUT) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/drag_handle_layout_0".equals(tag)) {
        return new DragHandleLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for drag_handle_layout is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this returns null for every id.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The drag handle reads no variables.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag, including null, gives 0.
    return "layout/drag_handle_layout_0".equals(tag) ? io.jallalio.neptune.R.layout.drag_handle_layout : 0;
  }
}
