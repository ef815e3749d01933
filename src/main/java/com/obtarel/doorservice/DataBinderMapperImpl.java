package com.obtarel.doorservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.doorservice.databinding.ItemMyBuinessOrderBindingImpl;
import com.obtarel.doorservice.databinding.ItemMyPushOrderBindingImpl;
import com.obtarel.doorservice.databinding.MyPaidTradeinItemBindingImpl;
import com.obtarel.doorservice.databinding.ShouyePushTradeinItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the four layouts of this module to their binding classes. Other layouts are handled by the
 * mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ITEMMYBUINESSORDER = 1;

  private static final int LAYOUT_ITEMMYPUSHORDER = 2;

  private static final int LAYOUT_MYPAIDTRADEINITEM = 3;

  private static final int LAYOUT_SHOUYEPUSHTRADEINITEM = 4;

  /**
   * Resource id to local index 1..4. For a missing key SparseIntArray.get returns 0, which the > 0
   * checks read as not one of these layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.doorservice.R.layout.item_my_buiness_order, LAYOUT_ITEMMYBUINESSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.doorservice.R.layout.item_my_push_order, LAYOUT_ITEMMYPUSHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.doorservice.R.layout.my_paid_tradein_item, LAYOUT_MYPAIDTRADEINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.doorservice.R.layout.shouye_push_tradein_item, LAYOUT_SHOUYEPUSHTRADEINITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag "layout/<name>_0". A null tag throws RuntimeException,
      // and any other tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMMYBUINESSORDER: {
          if ("layout/item_my_buiness_order_0".equals(tag)) {
            return new ItemMyBuinessOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_buiness_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPUSHORDER: {
          if ("layout/item_my_push_order_0".equals(tag)) {
            return new ItemMyPushOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_push_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPAIDTRADEINITEM: {
          if ("layout/my_paid_tradein_item_0".equals(tag)) {
            return new MyPaidTradeinItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_paid_tradein_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOUYEPUSHTRADEINITEM: {
          if ("layout/shouye_push_tradein_item_0".equals(tag)) {
            return new ShouyePushTradeinItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shouye_push_tradein_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null. For a known layout the first view must be tagged, but no
    // binding is built from a view array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag lookup above. A null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is known, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Handles bindings that belong to the data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/item_my_buiness_order_0", com.obtarel.doorservice.R.layout.item_my_buiness_order);
      sKeys.put("layout/item_my_push_order_0", com.obtarel.doorservice.R.layout.item_my_push_order);
      sKeys.put("layout/my_paid_tradein_item_0", com.obtarel.doorservice.R.layout.my_paid_tradein_item);
      sKeys.put("layout/shouye_push_tradein_item_0", com.obtarel.doorservice.R.layout.shouye_push_tradein_item);
    }
  }
}
