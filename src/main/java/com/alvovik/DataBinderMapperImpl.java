/*
 * Resolves data-binding classes for three lottery layouts. getDataBinder turns a global layout id
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, which has
 * the form "layout/<name>_0", and creates the matching BindingImpl. getLayoutId maps such a tag
 * back to the layout id, and convertBrIdToString names variable ids. collectDependencies lists the
 * mappers of the libraries this module builds on, so a merged mapper can resolve their layouts
 * too.
 */
package com.alvovik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvovik.databinding.ExhibitCodeDialogLayoutBindingImpl;
import com.alvovik.databinding.LotteryMainLayoutBindingImpl;
import com.alvovik.databinding.ProgressBarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the lottery module's layouts to their bindings by layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_EXHIBITCODEDIALOGLAYOUT = 1;

  private static final int LAYOUT_LOTTERYMAINLAYOUT = 2;

  private static final int LAYOUT_PROGRESSBARLAYOUT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.exhibit_code_dialog_layout, LAYOUT_EXHIBITCODEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.lottery_main_layout, LAYOUT_LOTTERYMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.progress_bar_layout, LAYOUT_PROGRESSBARLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from elsewhere gives 0 and falls through to return null, meaning this mapper has
    // no binding for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EXHIBITCODEDIALOGLAYOUT: {
          // Each layout here has only the _0 variant, so any other tag value throws.
          if ("layout/exhibit_code_dialog_layout_0".equals(tag)) {
            return new ExhibitCodeDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exhibit_code_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOTTERYMAINLAYOUT: {
          if ("layout/lottery_main_layout_0".equals(tag)) {
            return new LotteryMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lottery_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBARLAYOUT: {
          if ("layout/progress_bar_layout_0".equals(tag)) {
            return new ProgressBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_bar_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id, including this module's. For a known id, the only other
    // effect is to throw when the first view has no tag.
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
    // Returns 0 for a null or unknown tag. For example, "layout/lottery_main_layout_0" gives
    // R$layout.lottery_main_layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id other than 0 and 1. Id 0 is data binding's "_all", standing for every
    // variable, and id 1 is codeBean.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below.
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
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "codeBean");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: it maps each tag string to its layout id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/exhibit_code_dialog_layout_0", R$layout.exhibit_code_dialog_layout);
      sKeys.put("layout/lottery_main_layout_0", R$layout.lottery_main_layout);
      sKeys.put("layout/progress_bar_layout_0", R$layout.progress_bar_layout);
    }
  }
}
