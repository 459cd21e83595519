/*
 * Links the main module's layout resources to their data-binding classes, so a view inflated from
 * one of those layouts can be wrapped in the matching binding object. A static SparseIntArray
 * turns each resource id into a small local code, and getDataBinder switches on that code. The
 * view's tag must then equal "layout/<name>_0" before the matching binding is built. A reverse map
 * from tag string to resource id serves getLayoutId, and a second table turns numeric
 * binding-property ids back into their names. collectDependencies returns mappers from other
 * packages to be consulted alongside this one. All tables are filled once in static initializers,
 * and this class only reads them after that.
 */
package com.obvadex.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.databinding.AnAdditionalDialogLayoutBindingImpl;
import com.obvadex.main.databinding.DrawDialogLayoutBindingImpl;
import com.obvadex.main.databinding.FreeChargeAndWelfareDialogLayoutBindingImpl;
import com.obvadex.main.databinding.FreePanicDialogLayoutBindingImpl;
import com.obvadex.main.databinding.LuckyDoubleOneDialogLayoutBindingImpl;
import com.obvadex.main.databinding.MainActivityGuideBindingImpl;
import com.obvadex.main.databinding.MainActivityMainBindingImpl;
import com.obvadex.main.databinding.MainActivitySplashBindingImpl;
import com.obvadex.main.databinding.MainDialogHotStartBindingImpl;
import com.obvadex.main.databinding.MainDialogPeopleGuideBindingImpl;
import com.obvadex.main.databinding.MainEnterDialogLotteryBindingImpl;
import com.obvadex.main.databinding.MainExitDialogContinueLotteryBindingImpl;
import com.obvadex.main.databinding.MainExitDialogNotLotteryBindingImpl;
import com.obvadex.main.databinding.MainExitDialogOpenRedPacketBindingImpl;
import com.obvadex.main.databinding.MainExitDialogRedPacketAllOpenBindingImpl;
import com.obvadex.main.databinding.MainExitDialogRedPacketNotAllOpenBindingImpl;
import com.obvadex.main.databinding.MainExitDialogRemindBindingImpl;
import com.obvadex.main.databinding.MainExitDialogRemindExtBindingImpl;
import com.obvadex.main.databinding.MainExitDialogWinningOpenBindingImpl;
import com.obvadex.main.databinding.MainInterceptDialogLayoutBindingImpl;
import com.obvadex.main.databinding.MainMoreAwardDialogLayoutBindingImpl;
import com.obvadex.main.databinding.MainPopWindowProgressBarBindingImpl;
import com.obvadex.main.databinding.MainRpActivityBindingImpl;
import com.obvadex.main.databinding.MainRpDialogLayoutExBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every method works off the static tables, so any two instances behave
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 24 with no gaps. They start at 1 because SparseIntArray.get returns
   * 0 for a missing key, so 0 can mean "not a layout of this module".
   */
  private static final int LAYOUT_ANADDITIONALDIALOGLAYOUT = 1;

  private static final int LAYOUT_DRAWDIALOGLAYOUT = 2;

  private static final int LAYOUT_FREECHARGEANDWELFAREDIALOGLAYOUT = 3;

  private static final int LAYOUT_FREEPANICDIALOGLAYOUT = 4;

  private static final int LAYOUT_LUCKYDOUBLEONEDIALOGLAYOUT = 5;

  private static final int LAYOUT_MAINACTIVITYGUIDE = 6;

  private static final int LAYOUT_MAINACTIVITYMAIN = 7;

  private static final int LAYOUT_MAINACTIVITYSPLASH = 8;

  private static final int LAYOUT_MAINDIALOGHOTSTART = 9;

  private static final int LAYOUT_MAINDIALOGPEOPLEGUIDE = 10;

  private static final int LAYOUT_MAINENTERDIALOGLOTTERY = 11;

  private static final int LAYOUT_MAINEXITDIALOGCONTINUELOTTERY = 12;

  private static final int LAYOUT_MAINEXITDIALOGNOTLOTTERY = 13;

  private static final int LAYOUT_MAINEXITDIALOGOPENREDPACKET = 14;

  private static final int LAYOUT_MAINEXITDIALOGREDPACKETALLOPEN = 15;

  private static final int LAYOUT_MAINEXITDIALOGREDPACKETNOTALLOPEN = 16;

  private static final int LAYOUT_MAINEXITDIALOGREMIND = 17;

  private static final int LAYOUT_MAINEXITDIALOGREMINDEXT = 18;

  private static final int LAYOUT_MAINEXITDIALOGWINNINGOPEN = 19;

  private static final int LAYOUT_MAININTERCEPTDIALOGLAYOUT = 20;

  private static final int LAYOUT_MAINMOREAWARDDIALOGLAYOUT = 21;

  private static final int LAYOUT_MAINPOPWINDOWPROGRESSBAR = 22;

  private static final int LAYOUT_MAINRPACTIVITY = 23;

  /**
   * The highest code, 24, equals the number of entries put into each lookup table and the capacity
   * given to them.
   */
  private static final int LAYOUT_MAINRPDIALOGLAYOUTEX = 24;

  /**
   * Keyed by Android layout resource id and valued by the local code above. A capacity of 24 fits
   * every entry. Because the field is public and mutable, an entry written anywhere else would
   * change which layouts getDataBinder recognizes.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a resource id with the local code of the same name, and the switch in
    // getDataBinder relies on that pairing. Adding a layout therefore needs a new constant, a put
    // here, a case in the switch and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.an_additional_dialog_layout, LAYOUT_ANADDITIONALDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.draw_dialog_layout, LAYOUT_DRAWDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.free_charge_and_welfare_dialog_layout, LAYOUT_FREECHARGEANDWELFAREDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.free_panic_dialog_layout, LAYOUT_FREEPANICDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.lucky_double_one_dialog_layout, LAYOUT_LUCKYDOUBLEONEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_activity_guide, LAYOUT_MAINACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_activity_splash, LAYOUT_MAINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_dialog_hot_start, LAYOUT_MAINDIALOGHOTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_dialog_people_guide, LAYOUT_MAINDIALOGPEOPLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_enter_dialog_lottery, LAYOUT_MAINENTERDIALOGLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_exit_dialog_continue_lottery, LAYOUT_MAINEXITDIALOGCONTINUELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_exit_dialog_not_lottery, LAYOUT_MAINEXITDIALOGNOTLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_exit_dialog_open_red_packet, LAYOUT_MAINEXITDIALOGOPENREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_exit_dialog_red_packet_all_open, LAYOUT_MAINEXITDIALOGREDPACKETALLOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_exit_dialog_red_packet_not_all_open, LAYOUT_MAINEXITDIALOGREDPACKETNOTALLOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_exit_dialog_remind, LAYOUT_MAINEXITDIALOGREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_exit_dialog_remind_ext, LAYOUT_MAINEXITDIALOGREMINDEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_exit_dialog_winning_open, LAYOUT_MAINEXITDIALOGWINNINGOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_intercept_dialog_layout, LAYOUT_MAININTERCEPTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_more_award_dialog_layout, LAYOUT_MAINMOREAWARDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_pop_window_progress_bar, LAYOUT_MAINPOPWINDOWPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_rp_activity, LAYOUT_MAINRPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.main.R.layout.main_rp_dialog_layout_ex, LAYOUT_MAINRPDIALOGLAYOUTEX);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of this module's
   * layouts. For a known layout, the view's tag must exactly equal the expected tag string or the
   * method throws. A view inflated from a different layout is therefore never bound with the wrong
   * class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gets 0 from SparseIntArray. That fails the check below and leads to the final
    // null return; a layout id from another module, for example, falls through here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other modules'
      // layouts never need to carry one.
      final Object tag = view.getTag();
      // A missing tag on a known layout counts as an error rather than a miss, so the method
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code put into the lookup has a case, and each case either returns or throws.
      // Execution therefore reaches the final return only when localizedLayoutId is 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ANADDITIONALDIALOGLAYOUT: {
          // The string literal's equals is called with the tag as argument, so a tag of another
          // type, such as an Integer, fails the match and reaches the throw below. The trailing _0
          // must match the key stored in InnerLayoutIdLookup.
          if ("layout/an_additional_dialog_layout_0".equals(tag)) {
            return new AnAdditionalDialogLayoutBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag received. For example, a root
          // tagged layout/main_activity_main_0 passed with the draw_dialog_layout id fails at the
          // matching throw in its own case, in this form.
          throw new IllegalArgumentException("The tag for an_additional_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWDIALOGLAYOUT: {
          if ("layout/draw_dialog_layout_0".equals(tag)) {
            return new DrawDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for draw_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREECHARGEANDWELFAREDIALOGLAYOUT: {
          if ("layout/free_charge_and_welfare_dialog_layout_0".equals(tag)) {
            return new FreeChargeAndWelfareDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_charge_and_welfare_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEPANICDIALOGLAYOUT: {
          if ("layout/free_panic_dialog_layout_0".equals(tag)) {
            return new FreePanicDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_panic_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LUCKYDOUBLEONEDIALOGLAYOUT: {
          if ("layout/lucky_double_one_dialog_layout_0".equals(tag)) {
            return new LuckyDoubleOneDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lucky_double_one_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYGUIDE: {
          if ("layout/main_activity_guide_0".equals(tag)) {
            return new MainActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAIN: {
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSPLASH: {
          if ("layout/main_activity_splash_0".equals(tag)) {
            return new MainActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGHOTSTART: {
          if ("layout/main_dialog_hot_start_0".equals(tag)) {
            return new MainDialogHotStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_hot_start is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGPEOPLEGUIDE: {
          if ("layout/main_dialog_people_guide_0".equals(tag)) {
            return new MainDialogPeopleGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_people_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINENTERDIALOGLOTTERY: {
          if ("layout/main_enter_dialog_lottery_0".equals(tag)) {
            return new MainEnterDialogLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_enter_dialog_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINEXITDIALOGCONTINUELOTTERY: {
          if ("layout/main_exit_dialog_continue_lottery_0".equals(tag)) {
            return new MainExitDialogContinueLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_exit_dialog_continue_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINEXITDIALOGNOTLOTTERY: {
          if ("layout/main_exit_dialog_not_lottery_0".equals(tag)) {
            return new MainExitDialogNotLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_exit_dialog_not_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINEXITDIALOGOPENREDPACKET: {
          if ("layout/main_exit_dialog_open_red_packet_0".equals(tag)) {
            return new MainExitDialogOpenRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_exit_dialog_open_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINEXITDIALOGREDPACKETALLOPEN: {
          if ("layout/main_exit_dialog_red_packet_all_open_0".equals(tag)) {
            return new MainExitDialogRedPacketAllOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_exit_dialog_red_packet_all_open is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINEXITDIALOGREDPACKETNOTALLOPEN: {
          if ("layout/main_exit_dialog_red_packet_not_all_open_0".equals(tag)) {
            return new MainExitDialogRedPacketNotAllOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_exit_dialog_red_packet_not_all_open is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINEXITDIALOGREMIND: {
          if ("layout/main_exit_dialog_remind_0".equals(tag)) {
            return new MainExitDialogRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_exit_dialog_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINEXITDIALOGREMINDEXT: {
          if ("layout/main_exit_dialog_remind_ext_0".equals(tag)) {
            return new MainExitDialogRemindExtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_exit_dialog_remind_ext is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINEXITDIALOGWINNINGOPEN: {
          if ("layout/main_exit_dialog_winning_open_0".equals(tag)) {
            return new MainExitDialogWinningOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_exit_dialog_winning_open is invalid. Received: " + tag);
        }
        case  LAYOUT_MAININTERCEPTDIALOGLAYOUT: {
          if ("layout/main_intercept_dialog_layout_0".equals(tag)) {
            return new MainInterceptDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_intercept_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMOREAWARDDIALOGLAYOUT: {
          if ("layout/main_more_award_dialog_layout_0".equals(tag)) {
            return new MainMoreAwardDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_more_award_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPOPWINDOWPROGRESSBAR: {
          if ("layout/main_pop_window_progress_bar_0".equals(tag)) {
            return new MainPopWindowProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_pop_window_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINRPACTIVITY: {
          if ("layout/main_rp_activity_0".equals(tag)) {
            return new MainRpActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_rp_activity is invalid. Received: " + tag);
        }
        // Last case. A code added to the table beyond 24 without a case here would skip the switch
        // and return null.
        case  LAYOUT_MAINRPDIALOGLAYOUTEX: {
          if ("layout/main_rp_dialog_layout_ex_0".equals(tag)) {
            return new MainRpDialogLayoutExBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_rp_dialog_layout_ex is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP; null signals that this mapper
    // has no binding for the id.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. It returns null for a null or empty array
   * and, on every other path, also returns null. The only other outcome is the exception when a
   * known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], so an empty array cannot cause an out-of-bounds read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id. Returns 0 when the tag
   * is null or is not one of the 24 known tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup. HashMap would accept a null key, but none is stored, so the
    // result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw NullPointerException, hence the explicit null test. For
    // example, a tag of layout/unknown_0 yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-property id back into its name; for example, 9 gives lotteryInfo. Ids
   * outside 0 to 22 give null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other packages to be consulted alongside this one. A new instance of each
   * is built on every call, and the list order follows the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 equals the number of mappers added below, so the list does not grow while being
    // filled.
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

  /**
   * Property-id to name table read by convertBrIdToString. Ids run densely from 0 to 22, matching
   * the capacity of 23.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 holds the _all entry. The remaining names are in alphabetical order, each id one
      // above the previous, so a new name inserted mid-list would shift every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "channel");
      sKeys.put(3, "clickProxy");
      sKeys.put(4, "eventListener");
      sKeys.put(5, "force_upgrade");
      sKeys.put(6, "goodsBean");
      sKeys.put(7, "headImg");
      sKeys.put(8, "inviteCode");
      sKeys.put(9, "lotteryInfo");
      sKeys.put(10, "mobile");
      sKeys.put(11, "openId");
      sKeys.put(12, "package_name");
      sKeys.put(13, "probability");
      sKeys.put(14, "progress");
      sKeys.put(15, "redPacketNumber");
      sKeys.put(16, "remindConfig");
      sKeys.put(17, "title");
      sKeys.put(18, "totalPeople");
      sKeys.put(19, "updataBean");
      sKeys.put(20, "upgrade_info");
      sKeys.put(21, "userName");
      sKeys.put(22, "version_code");
    }
  }

  /**
   * Maps each tag string to its resource id, the reverse of what getDataBinder checks, and is used
   * here only by getLayoutId. Each key is the same literal that getDataBinder compares against, so
   * a tag renamed in one place must be renamed in the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 24 rounds up to a table of 32 buckets. With the default load factor
     * its threshold is 24 entries, which the puts below do not exceed, so no rehash happens during
     * initialization.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys follow the pattern layout/<resource name>_0, the same form getDataBinder expects on a
      // root view's tag.
      sKeys.put("layout/an_additional_dialog_layout_0", com.obvadex.main.R.layout.an_additional_dialog_layout);
      sKeys.put("layout/draw_dialog_layout_0", com.obvadex.main.R.layout.draw_dialog_layout);
      sKeys.put("layout/free_charge_and_welfare_dialog_layout_0", com.obvadex.main.R.layout.free_charge_and_welfare_dialog_layout);
      sKeys.put("layout/free_panic_dialog_layout_0", com.obvadex.main.R.layout.free_panic_dialog_layout);
      sKeys.put("layout/lucky_double_one_dialog_layout_0", com.obvadex.main.R.layout.lucky_double_one_dialog_layout);
      sKeys.put("layout/main_activity_guide_0", com.obvadex.main.R.layout.main_activity_guide);
      sKeys.put("layout/main_activity_main_0", com.obvadex.main.R.layout.main_activity_main);
      sKeys.put("layout/main_activity_splash_0", com.obvadex.main.R.layout.main_activity_splash);
      sKeys.put("layout/main_dialog_hot_start_0", com.obvadex.main.R.layout.main_dialog_hot_start);
      sKeys.put("layout/main_dialog_people_guide_0", com.obvadex.main.R.layout.main_dialog_people_guide);
      sKeys.put("layout/main_enter_dialog_lottery_0", com.obvadex.main.R.layout.main_enter_dialog_lottery);
      sKeys.put("layout/main_exit_dialog_continue_lottery_0", com.obvadex.main.R.layout.main_exit_dialog_continue_lottery);
      sKeys.put("layout/main_exit_dialog_not_lottery_0", com.obvadex.main.R.layout.main_exit_dialog_not_lottery);
      sKeys.put("layout/main_exit_dialog_open_red_packet_0", com.obvadex.main.R.layout.main_exit_dialog_open_red_packet);
      sKeys.put("layout/main_exit_dialog_red_packet_all_open_0", com.obvadex.main.R.layout.main_exit_dialog_red_packet_all_open);
      sKeys.put("layout/main_exit_dialog_red_packet_not_all_open_0", com.obvadex.main.R.layout.main_exit_dialog_red_packet_not_all_open);
      sKeys.put("layout/main_exit_dialog_remind_0", com.obvadex.main.R.layout.main_exit_dialog_remind);
      sKeys.put("layout/main_exit_dialog_remind_ext_0", com.obvadex.main.R.layout.main_exit_dialog_remind_ext);
      sKeys.put("layout/main_exit_dialog_winning_open_0", com.obvadex.main.R.layout.main_exit_dialog_winning_open);
      sKeys.put("layout/main_intercept_dialog_layout_0", com.obvadex.main.R.layout.main_intercept_dialog_layout);
      sKeys.put("layout/main_more_award_dialog_layout_0", com.obvadex.main.R.layout.main_more_award_dialog_layout);
      sKeys.put("layout/main_pop_window_progress_bar_0", com.obvadex.main.R.layout.main_pop_window_progress_bar);
      sKeys.put("layout/main_rp_activity_0", com.obvadex.main.R.layout.main_rp_activity);
      // Last of 24 entries. Each layout put into INTERNAL_LAYOUT_ID_LOOKUP has exactly one tag
      // here, so both tables must change together.
      sKeys.put("layout/main_rp_dialog_layout_ex_0", com.obvadex.main.R.layout.main_rp_dialog_layout_ex);
    }
  }
}
