/*
 * Gives each named property a fixed int id, one public constant per name, with names in
 * alphabetical order and ids counting up from 0. Code that refers to a property by id uses these
 * constants rather than literal numbers.
 */
package com.dn.events;

public class BR {
   /**
    * _all takes 0 and the other ids run consecutively, 1 for apk_url up to 35 for zan, so adding a
    * name in the middle would shift every later value.
    */
   public static final int _all = 0;

   public static final int apk_url = 1;

   public static final int cacheValue = 2;

   public static final int channel = 3;

   public static final int clickProxy = 4;

   public static final int codeBean = 5;

   public static final int commodity = 6;

   public static final int data = 7;

   public static final int detailInfo = 8;

   public static final int eventListener = 9;

   public static final int force_upgrade = 10;

   public static final int goodsBean = 11;

   public static final int hasCoupon = 12;

   public static final int headImg = 13;

   public static final int inviteCode = 14;

   public static final int listener = 15;

   public static final int lotteryInfo = 16;

   public static final int mobile = 17;

   public static final int openId = 18;

   public static final int package_name = 19;

   public static final int period = 20;

   public static final int probability = 21;

   public static final int progress = 22;

   public static final int redPacketNumber = 23;

   public static final int remindConfig = 24;

   public static final int title = 25;

   public static final int totalPeople = 26;

   public static final int unboxingBean = 27;

   public static final int updataBean = 28;

   public static final int upgrade_info = 29;

   public static final int url = 30;

   public static final int userInfoBean = 31;

   public static final int userName = 32;

   public static final int version_code = 33;

   public static final int viewModel = 34;

   public static final int zan = 35;
}
