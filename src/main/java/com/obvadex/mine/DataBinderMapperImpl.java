/*
 * Connects the mine module's layouts to their binding classes for the data binding library. A
 * caller's layoutId is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A
 * switch on that number then checks the root view's tag and builds the matching binding.
 * getLayoutId runs the other way, from tag string to layout id through InnerLayoutIdLookup, and
 * convertBrIdToString names numeric variable ids through InnerBrLookup. All tables are static and
 * filled once when their class loads, and collectDependencies lists eleven further mappers
 * alongside this one.
 */
package com.obvadex.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.R;
import com.obvadex.mine.databinding.MineActivityAboutBindingImpl;
import com.obvadex.mine.databinding.MineActivityBackDoorBindingImpl;
import com.obvadex.mine.databinding.MineActivityParticipateRecordBindingImpl;
import com.obvadex.mine.databinding.MineActivitySettingBindingImpl;
import com.obvadex.mine.databinding.MineActivityUserCancellationBindingImpl;
import com.obvadex.mine.databinding.MineActivityWinningCodeBindingImpl;
import com.obvadex.mine.databinding.MineActivityWinningRecordBindingImpl;
import com.obvadex.mine.databinding.MineActivityWithdrawalCenterBindingImpl;
import com.obvadex.mine.databinding.MineActivityWithdrawalRecordBindingImpl;
import com.obvadex.mine.databinding.MineCongratulationsDialogLayoutBindingImpl;
import com.obvadex.mine.databinding.MineFragmentBindingImpl;
import com.obvadex.mine.databinding.MineFragmentWinningCodeBindingImpl;
import com.obvadex.mine.databinding.MineInvitationCodeBindingImpl;
import com.obvadex.mine.databinding.MineRewardHistoryActivityBindingImpl;
import com.obvadex.mine.databinding.MineSettingFragmentBindingImpl;
import com.obvadex.mine.databinding.MineUserCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every instance reads the same static tables, so all instances give the
 * same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this mapper does not know. Each constant must stay distinct
   * and positive.
   */
  private static final int LAYOUT_MINEACTIVITYABOUT = 1;

  private static final int LAYOUT_MINEACTIVITYBACKDOOR = 2;

  private static final int LAYOUT_MINEACTIVITYPARTICIPATERECORD = 3;

  private static final int LAYOUT_MINEACTIVITYSETTING = 4;

  private static final int LAYOUT_MINEACTIVITYUSERCANCELLATION = 5;

  private static final int LAYOUT_MINEACTIVITYWINNINGCODE = 6;

  private static final int LAYOUT_MINEACTIVITYWINNINGRECORD = 7;

  private static final int LAYOUT_MINEACTIVITYWITHDRAWALCENTER = 8;

  private static final int LAYOUT_MINEACTIVITYWITHDRAWALRECORD = 9;

  private static final int LAYOUT_MINECONGRATULATIONSDIALOGLAYOUT = 10;

  private static final int LAYOUT_MINEFRAGMENT = 11;

  private static final int LAYOUT_MINEFRAGMENTWINNINGCODE = 12;

  private static final int LAYOUT_MINEINVITATIONCODE = 13;

  private static final int LAYOUT_MINEREWARDHISTORYACTIVITY = 14;

  private static final int LAYOUT_MINESETTINGFRAGMENT = 15;

  private static final int LAYOUT_MINEUSERCENTER = 16;

  /**
   * Sized for the sixteen entries put below. It is keyed by the layoutId values callers pass and
   * valued by the local numbers above. It is public and writable, so any later put changes
   * dispatch for every caller.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout needs both an entry here and a case in getDataBinder's switch. A case without an
    // entry is never reached, because its id yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_about, LAYOUT_MINEACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_back_door, LAYOUT_MINEACTIVITYBACKDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_participate_record, LAYOUT_MINEACTIVITYPARTICIPATERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_user_cancellation, LAYOUT_MINEACTIVITYUSERCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_winning_code, LAYOUT_MINEACTIVITYWINNINGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_winning_record, LAYOUT_MINEACTIVITYWINNINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_withdrawal_center, LAYOUT_MINEACTIVITYWITHDRAWALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_withdrawal_record, LAYOUT_MINEACTIVITYWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_congratulations_dialog_layout, LAYOUT_MINECONGRATULATIONSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_winning_code, LAYOUT_MINEFRAGMENTWINNINGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_invitation_code, LAYOUT_MINEINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_reward_history_activity, LAYOUT_MINEREWARDHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_setting_fragment, LAYOUT_MINESETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_user_center, LAYOUT_MINEUSERCENTER);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, the mine_fragment layout
   * id maps to 11, so the LAYOUT_MINEFRAGMENT case runs. If the view's tag equals
   * "layout/mine_fragment_0", a MineFragmentBindingImpl is returned; any other tag throws
   * IllegalArgumentException naming the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0, which skips the switch and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view came from the expected layout. A missing tag
      // throws instead of returning null, so the fault surfaces at binding time.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACTIVITYABOUT: {
          // Calling equals on the literal rather than on the tag means a tag that is not a String
          // simply fails the match and reaches the throw below, without a cast error.
          if ("layout/mine_activity_about_0".equals(tag)) {
            return new MineActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYBACKDOOR: {
          if ("layout/mine_activity_back_door_0".equals(tag)) {
            return new MineActivityBackDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_back_door is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPARTICIPATERECORD: {
          if ("layout/mine_activity_participate_record_0".equals(tag)) {
            return new MineActivityParticipateRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_participate_record is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTING: {
          if ("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYUSERCANCELLATION: {
          if ("layout/mine_activity_user_cancellation_0".equals(tag)) {
            return new MineActivityUserCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_user_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYWINNINGCODE: {
          if ("layout/mine_activity_winning_code_0".equals(tag)) {
            return new MineActivityWinningCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_winning_code is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYWINNINGRECORD: {
          if ("layout/mine_activity_winning_record_0".equals(tag)) {
            return new MineActivityWinningRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_winning_record is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYWITHDRAWALCENTER: {
          if ("layout/mine_activity_withdrawal_center_0".equals(tag)) {
            return new MineActivityWithdrawalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_withdrawal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYWITHDRAWALRECORD: {
          if ("layout/mine_activity_withdrawal_record_0".equals(tag)) {
            return new MineActivityWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_withdrawal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECONGRATULATIONSDIALOGLAYOUT: {
          if ("layout/mine_congratulations_dialog_layout_0".equals(tag)) {
            return new MineCongratulationsDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_congratulations_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTWINNINGCODE: {
          if ("layout/mine_fragment_winning_code_0".equals(tag)) {
            return new MineFragmentWinningCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_winning_code is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEINVITATIONCODE: {
          if ("layout/mine_invitation_code_0".equals(tag)) {
            return new MineInvitationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_invitation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEREWARDHISTORYACTIVITY: {
          if ("layout/mine_reward_history_activity_0".equals(tag)) {
            return new MineRewardHistoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_reward_history_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESETTINGFRAGMENT: {
          if ("layout/mine_setting_fragment_0".equals(tag)) {
            return new MineSettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEUSERCENTER: {
          if ("layout/mine_user_center_0".equals(tag)) {
            return new MineUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_user_center is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Each of the sixteen known ids
    // has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. A null or empty array returns null before any
   * lookup, so views[0] below is always present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag throws for any known id even though
      // the switch has nothing to match.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so a known id whose first view is tagged still
      // ends at the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag, so callers get one not-found value for
    // both cases.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/mine_setting_fragment_0" returns the mine_setting_fragment layout id,
    // while "layout/mine_setting_fragment_1" is absent and yields 0. The null check keeps the
    // unboxing from throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not put, which is anything outside 0 to 18. Callers
    // therefore receive null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the mappers added below. Each call builds fresh instances, so the
    // list is not shared between callers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.drouter.DataBinderMapperImpl());
    result.add(new com.dn.events.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.middle.DataBinderMapperImpl());
    result.add(new com.obvadex.network.DataBinderMapperImpl());
    result.add(new com.obvadex.share.DataBinderMapperImpl());
    result.add(new com.obvadex.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps numeric variable ids to their names. The ids run without gaps from 0, which is "_all", to
   * 18.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 19 covers ids 0 through 18 exactly.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "cacheValue");
      sKeys.put(3, "channel");
      sKeys.put(4, "clickProxy");
      sKeys.put(5, "eventListener");
      sKeys.put(6, "force_upgrade");
      sKeys.put(7, "headImg");
      sKeys.put(8, "inviteCode");
      sKeys.put(9, "listener");
      sKeys.put(10, "mobile");
      sKeys.put(11, "openId");
      sKeys.put(12, "package_name");
      sKeys.put(13, "progress");
      sKeys.put(14, "updataBean");
      sKeys.put(15, "upgrade_info");
      sKeys.put(16, "userInfoBean");
      sKeys.put(17, "userName");
      sKeys.put(18, "version_code");
    }
  }

  /**
   * Inverts the tag checks in getDataBinder. Each key is the exact tag string that a case compares
   * against, and each value is a layoutId that INTERNAL_LAYOUT_ID_LOOKUP also holds. This table,
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch must cover the same sixteen layouts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Keys end in _0 to match the literals in getDataBinder. Changing one side without the other
      // makes getLayoutId return an id whose binding then rejects the same tag.
      sKeys.put("layout/mine_activity_about_0", R.layout.mine_activity_about);
      sKeys.put("layout/mine_activity_back_door_0", R.layout.mine_activity_back_door);
      sKeys.put("layout/mine_activity_participate_record_0", R.layout.mine_activity_participate_record);
      sKeys.put("layout/mine_activity_setting_0", R.layout.mine_activity_setting);
      sKeys.put("layout/mine_activity_user_cancellation_0", R.layout.mine_activity_user_cancellation);
      sKeys.put("layout/mine_activity_winning_code_0", R.layout.mine_activity_winning_code);
      sKeys.put("layout/mine_activity_winning_record_0", R.layout.mine_activity_winning_record);
      sKeys.put("layout/mine_activity_withdrawal_center_0", R.layout.mine_activity_withdrawal_center);
      sKeys.put("layout/mine_activity_withdrawal_record_0", R.layout.mine_activity_withdrawal_record);
      sKeys.put("layout/mine_congratulations_dialog_layout_0", R.layout.mine_congratulations_dialog_layout);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/mine_fragment_winning_code_0", R.layout.mine_fragment_winning_code);
      sKeys.put("layout/mine_invitation_code_0", R.layout.mine_invitation_code);
      sKeys.put("layout/mine_reward_history_activity_0", R.layout.mine_reward_history_activity);
      sKeys.put("layout/mine_setting_fragment_0", R.layout.mine_setting_fragment);
      sKeys.put("layout/mine_user_center_0", R.layout.mine_user_center);
    }
  }
}
