/*
 * Connects four dialog layouts in this module to their binding classes, and lists the mappers of
 * other modules to consult as well. Three static tables are built when the class loads: resource
 * ID to local code, tag string to resource ID, and integer ID to property name. getDataBinder
 * turns the resource ID into a local code and checks the root view's tag before it constructs a
 * binding. getLayoutId does the reverse, from tag to resource ID. Layouts this module does not
 * know give null or 0.
 */
package com.obvadex.middle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.middle.databinding.FrontActivityRuleDialogBindingImpl;
import com.obvadex.middle.databinding.GoodLuckDoubleDialogLayoutBindingImpl;
import com.obvadex.middle.databinding.MiddleIntegralRuleDialogBindingImpl;
import com.obvadex.middle.databinding.MiddleJumpThirdAppDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these four.
   */
  private static final int LAYOUT_FRONTACTIVITYRULEDIALOG = 1;

  private static final int LAYOUT_GOODLUCKDOUBLEDIALOGLAYOUT = 2;

  private static final int LAYOUT_MIDDLEINTEGRALRULEDIALOG = 3;

  private static final int LAYOUT_MIDDLEJUMPTHIRDAPPDIALOG = 4;

  /**
   * Keys are R.layout resource IDs and values are the local codes above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.middle.R.layout.front_activity_rule_dialog, LAYOUT_FRONTACTIVITYRULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.middle.R.layout.good_luck_double_dialog_layout, LAYOUT_GOODLUCKDOUBLEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.middle.R.layout.middle_integral_rule_dialog, LAYOUT_MIDDLEINTEGRALRULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.middle.R.layout.middle_jump_third_app_dialog, LAYOUT_MIDDLEJUMPTHIRDAPPDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, skips the block and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag of a known layout must be present; a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRONTACTIVITYRULEDIALOG: {
          // For example, layoutId front_activity_rule_dialog with tag
          // "layout/front_activity_rule_dialog_0" builds the binding, while any other tag throws
          // IllegalArgumentException.
          if ("layout/front_activity_rule_dialog_0".equals(tag)) {
            return new FrontActivityRuleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for front_activity_rule_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODLUCKDOUBLEDIALOGLAYOUT: {
          if ("layout/good_luck_double_dialog_layout_0".equals(tag)) {
            return new GoodLuckDoubleDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_luck_double_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MIDDLEINTEGRALRULEDIALOG: {
          if ("layout/middle_integral_rule_dialog_0".equals(tag)) {
            return new MiddleIntegralRuleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for middle_integral_rule_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MIDDLEJUMPTHIRDAPPDIALOG: {
          if ("layout/middle_jump_third_app_dialog_0".equals(tag)) {
            return new MiddleJumpThirdAppDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for middle_jump_third_app_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is inspected: a missing tag on a known layout throws, and every other path
    // returns null.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, so the null check must come before unboxing to
    // int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for IDs outside 0 to 15, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below, and each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.drouter.DataBinderMapperImpl());
    result.add(new com.dn.events.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.network.DataBinderMapperImpl());
    result.add(new com.obvadex.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * The index is the integer ID and the value is the property name; the IDs run from 0 to 15
     * with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "channel");
      sKeys.put(3, "clickProxy");
      sKeys.put(4, "eventListener");
      sKeys.put(5, "force_upgrade");
      sKeys.put(6, "headImg");
      sKeys.put(7, "inviteCode");
      sKeys.put(8, "mobile");
      sKeys.put(9, "openId");
      sKeys.put(10, "package_name");
      sKeys.put(11, "progress");
      sKeys.put(12, "updataBean");
      sKeys.put(13, "upgrade_info");
      sKeys.put(14, "userName");
      sKeys.put(15, "version_code");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * These keys must match the tag strings compared in getDataBinder; otherwise getLayoutId and
     * getDataBinder disagree on the same layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/front_activity_rule_dialog_0", com.obvadex.middle.R.layout.front_activity_rule_dialog);
      sKeys.put("layout/good_luck_double_dialog_layout_0", com.obvadex.middle.R.layout.good_luck_double_dialog_layout);
      sKeys.put("layout/middle_integral_rule_dialog_0", com.obvadex.middle.R.layout.middle_integral_rule_dialog);
      sKeys.put("layout/middle_jump_third_app_dialog_0", com.obvadex.middle.R.layout.middle_jump_third_app_dialog);
    }
  }
}
