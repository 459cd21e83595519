/*
 * Connects this module's six layout resources to their binding classes for the data-binding
 * library. getDataBinder turns an R.layout id into a local constant from 1 to 6 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names that same layout, and
 * builds the matching binding. getLayoutId goes the other way, from a tag string back to an
 * R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into
 * names through InnerBrLookup. collectDependencies returns the mappers of the other modules this
 * one is combined with.
 */
package com.example.module_integral;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_integral.databinding.BenefitUpgradeLayoutBindingImpl;
import com.example.module_integral.databinding.DialogExitRadPackLayoutBindingImpl;
import com.example.module_integral.databinding.IntegralScheduleDialogLayoutBindingImpl;
import com.example.module_integral.databinding.IntegralWelfareLayoutBindingImpl;
import com.example.module_integral.databinding.IntegralWelfareNotTaskLayoutBindingImpl;
import com.example.module_integral.databinding.MainRpDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
   * for a layout that does not belong to this module.
   */
  private static final int LAYOUT_BENEFITUPGRADELAYOUT = 1;

  private static final int LAYOUT_DIALOGEXITRADPACKLAYOUT = 2;

  private static final int LAYOUT_INTEGRALSCHEDULEDIALOGLAYOUT = 3;

  private static final int LAYOUT_INTEGRALWELFARELAYOUT = 4;

  private static final int LAYOUT_INTEGRALWELFARENOTTASKLAYOUT = 5;

  private static final int LAYOUT_MAINRPDIALOGLAYOUT = 6;

  /**
   * Keys are R.layout ids and values are the local constants above, with one entry for each of the
   * six layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefit_upgrade_layout, LAYOUT_BENEFITUPGRADELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_rad_pack_layout, LAYOUT_DIALOGEXITRADPACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_schedule_dialog_layout, LAYOUT_INTEGRALSCHEDULEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_welfare_layout, LAYOUT_INTEGRALWELFARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_welfare_not_task_layout, LAYOUT_INTEGRALWELFARENOTTASKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_rp_dialog_layout, LAYOUT_MAINRPDIALOGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.main_rp_dialog_layout gives 6 and its case builds
    // MainRpDialogLayoutBindingImpl; any id not in the table gives 0 and goes straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other modules never
      // reach the tag check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BENEFITUPGRADELAYOUT: {
          // The tag must be exactly "layout/<name>_0", the same string InnerLayoutIdLookup uses as
          // its key. A view with a different tag throws instead of returning null, so a layout id
          // paired with the wrong view fails loudly.
          if ("layout/benefit_upgrade_layout_0".equals(tag)) {
            return new BenefitUpgradeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for benefit_upgrade_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITRADPACKLAYOUT: {
          if ("layout/dialog_exit_rad_pack_layout_0".equals(tag)) {
            return new DialogExitRadPackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_rad_pack_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALSCHEDULEDIALOGLAYOUT: {
          if ("layout/integral_schedule_dialog_layout_0".equals(tag)) {
            return new IntegralScheduleDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_schedule_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALWELFARELAYOUT: {
          if ("layout/integral_welfare_layout_0".equals(tag)) {
            return new IntegralWelfareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_welfare_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALWELFARENOTTASKLAYOUT: {
          if ("layout/integral_welfare_not_task_layout_0".equals(tag)) {
            return new IntegralWelfareNotTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_welfare_not_task_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINRPDIALOGLAYOUT: {
          if ("layout/main_rp_dialog_layout_0".equals(tag)) {
            return new MainRpDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_rp_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null here means this mapper has no binding for the given id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The switch has no cases, so a known id with a tagged
      // view still ends at null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/integral_welfare_layout_0" gives R.layout.integral_welfare_layout; an
    // unknown tag gets null from the map and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 26, since SparseArray.get has no default value here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 equals the number of mappers added below, and each call builds new
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.drouter.DataBinderMapperImpl());
    result.add(new com.dn.events.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.doing.spike.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.middle.DataBinderMapperImpl());
    result.add(new com.obvadex.network.DataBinderMapperImpl());
    result.add(new com.obvadex.utilslibrary.DataBinderMapperImpl());
    result.add(new com.alvovik.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 27 names with ids 0 to 26 and no gaps: "_all" is 0 and the rest follow in alphabetical
   * order. These ids are this module's own numbering, so "channel" is 2 here.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "channel");
      sKeys.put(3, "clickProxy");
      sKeys.put(4, "codeBean");
      sKeys.put(5, "commodity");
      sKeys.put(6, "data");
      sKeys.put(7, "eventListener");
      sKeys.put(8, "force_upgrade");
      sKeys.put(9, "goodsBean");
      sKeys.put(10, "headImg");
      sKeys.put(11, "inviteCode");
      sKeys.put(12, "lotteryInfo");
      sKeys.put(13, "mobile");
      sKeys.put(14, "openId");
      sKeys.put(15, "package_name");
      sKeys.put(16, "period");
      sKeys.put(17, "probability");
      sKeys.put(18, "progress");
      sKeys.put(19, "redPacketNumber");
      sKeys.put(20, "remindConfig");
      sKeys.put(21, "title");
      sKeys.put(22, "totalPeople");
      sKeys.put(23, "updataBean");
      sKeys.put(24, "upgrade_info");
      sKeys.put(25, "userName");
      sKeys.put(26, "version_code");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Its keys must match the strings
   * checked in getDataBinder, or getLayoutId and getDataBinder will disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/benefit_upgrade_layout_0", com.example.module_integral.R.layout.benefit_upgrade_layout);
      sKeys.put("layout/dialog_exit_rad_pack_layout_0", com.example.module_integral.R.layout.dialog_exit_rad_pack_layout);
      sKeys.put("layout/integral_schedule_dialog_layout_0", com.example.module_integral.R.layout.integral_schedule_dialog_layout);
      sKeys.put("layout/integral_welfare_layout_0", com.example.module_integral.R.layout.integral_welfare_layout);
      sKeys.put("layout/integral_welfare_not_task_layout_0", com.example.module_integral.R.layout.integral_welfare_not_task_layout);
      sKeys.put("layout/main_rp_dialog_layout_0", com.example.module_integral.R.layout.main_rp_dialog_layout);
    }
  }
}
