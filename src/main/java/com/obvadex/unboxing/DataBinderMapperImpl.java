/*
 * Turns a layout id and its inflated root into the binding class for one of this module's three
 * data-bound layouts. getDataBinder narrows the framework layout id to a local 1..3 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's tag against the one tag that layout's binding
 * accepts; getLayoutId maps a tag back to a layout id. Unknown layouts get null or 0, which leaves
 * them to the mappers from collectDependencies.
 */
package com.obvadex.unboxing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.unboxing.databinding.UnboxingFragUnboxingBindingImpl;
import com.obvadex.unboxing.databinding.UnboxingItemPicBindingImpl;
import com.obvadex.unboxing.databinding.UnboxingItemUnboxingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the unboxing module's layouts to their bindings by layout id and root tag. Each layout
 * takes a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and an
 * InnerLayoutIdLookup entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_UNBOXINGFRAGUNBOXING = 1;

  private static final int LAYOUT_UNBOXINGITEMPIC = 2;

  private static final int LAYOUT_UNBOXINGITEMUNBOXING = 3;

  /**
   * SparseIntArray.get gives 0 for a missing key, so local ids start at 1 and 0 means the layout
   * is not this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unboxing_frag_unboxing, LAYOUT_UNBOXINGFRAGUNBOXING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unboxing_item_pic, LAYOUT_UNBOXINGITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unboxing_item_unboxing, LAYOUT_UNBOXINGITEMUNBOXING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. R.layout.unboxing_item_pic gives 2 and reaches the second case; a layout from another
    // module gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a binding, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UNBOXINGFRAGUNBOXING: {
          // Only the _0 variant is known; a known layout id with any other tag throws rather than
          // falling through to null.
          if ("layout/unboxing_frag_unboxing_0".equals(tag)) {
            return new UnboxingFragUnboxingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unboxing_frag_unboxing is invalid. Received: " + tag);
        }
        case  LAYOUT_UNBOXINGITEMPIC: {
          if ("layout/unboxing_item_pic_0".equals(tag)) {
            return new UnboxingItemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unboxing_item_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_UNBOXINGITEMUNBOXING: {
          if ("layout/unboxing_item_unboxing_0".equals(tag)) {
            return new UnboxingItemUnboxingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unboxing_item_unboxing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the three layouts is built from several roots, so a known layout id only gets its
    // tag checked and the result is still null.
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
    if (tag == null) {
      return 0;
    }
    // E.g. "layout/unboxing_item_pic_0" gives R.layout.unboxing_item_pic; a tag not in the map
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for ids outside 0..4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the libraries and modules this one depends on, ten in all.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.drouter.DataBinderMapperImpl());
    result.add(new com.dn.events.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.middle.DataBinderMapperImpl());
    result.add(new com.obvadex.network.DataBinderMapperImpl());
    result.add(new com.obvadex.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0, "_all", stands for every property at once.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "unboxingBean");
      sKeys.put(2, "url");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "zan");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tags getDataBinder accepts, so getLayoutId and getDataBinder agree on
     * which roots are valid.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/unboxing_frag_unboxing_0", R.layout.unboxing_frag_unboxing);
      sKeys.put("layout/unboxing_item_pic_0", R.layout.unboxing_item_pic);
      sKeys.put("layout/unboxing_item_unboxing_0", R.layout.unboxing_item_unboxing);
    }
  }
}
