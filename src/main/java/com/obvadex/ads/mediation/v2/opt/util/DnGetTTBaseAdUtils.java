/*
 * Reads ad objects by reflection to pull out a List<TTBaseAd> held in a field named "n".
 * getTTBaseAdList reads field "a" of the given object and casts it to the class chosen by the type
 * code. It finds that object's superclass named com.bytedance.msdk.core.corelogic.d through
 * DnReflectUtils and hands both to getList, which scans that class's declared fields. Failures are
 * printed and yield null rather than an exception.
 */
package com.obvadex.ads.mediation.v2.opt.util;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.a;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.b;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.c;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.d;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.e_2;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.f_2;

import com.bytedance.msdk.base.TTBaseAd;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;

import java.lang.reflect.Field;
import java.util.List;

public class DnGetTTBaseAdUtils {

    /**
     * Scans only fields declared directly on targetClass, not inherited ones, and makes each one
     * accessible along the way. It returns the value of the field named attributeName, or null if
     * targetClass is null, no field matches or reading fails. The generic cast is unchecked, so a
     * List holding other element types passes here unnoticed.
     */
    public static List<TTBaseAd> getList(Object instance, Class targetClass, String attributeName) {
        List<TTBaseAd> mTTBidAdList = null;
        if (targetClass != null) {
            try {
                // A SecurityException from getDeclaredFields, or a failed cast of a non-List
                // value, lands in the outer Throwable catch and leaves the result null.
                Field[] fields = targetClass.getDeclaredFields();
                for (Field f : fields) {
                    f.setAccessible(true);
                    // The loop does not stop at a match, but declared field names are unique
                    // within one class, so at most one field matches.
                    if (f.getName().equals(attributeName)) {

                        try {
                            mTTBidAdList = (List<TTBaseAd>) f.get(instance);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return mTTBidAdList;
    }

    /**
     * Type codes 1, 2, 3, 4, 5, 8 and 9 are handled, with 4 and 5 sharing one branch; any other
     * code returns null without touching targetObj. For example, type 2 reads targetObj.a as e_2,
     * then reads n through its superclass found by name.
     */
    public static List<TTBaseAd> getTTBaseAdList(Object targetObj, int type) {
        List<TTBaseAd> mTTBaseAdList = null;
        /**
         * a-插屏
         * b-BANNER
         * c-全屏
         * d-原生
         * e_2-激励
         * f_2-开屏
         */
        try {
            // targetObj must be the wrapper class matching type; with a mismatch its inner ad
            // fails the cast (a ClassCastException, caught below) or is missing, and null results.
            if (type == 1) {
                // 开屏
                f_2 mTTSplashBaseAd = (f_2) DnReflectUtils.getFieldValue(targetObj, "a");
                // If mFatherClass comes back null, getList returns null without scanning.
                Class mFatherClass = DnReflectUtils.getFatherClass(mTTSplashBaseAd, "com.bytedance.msdk.core.corelogic.d");
                mTTBaseAdList = getList(mTTSplashBaseAd, mFatherClass, "n");

            } else if (type == 2) {
                // 激励
                e_2 mTTRewardBaseAd = (e_2) DnReflectUtils.getFieldValue(targetObj, "a");
                Class mFatherClass = DnReflectUtils.getFatherClass(mTTRewardBaseAd, "com.bytedance.msdk.core.corelogic.d");
                mTTBaseAdList = getList(mTTRewardBaseAd, mFatherClass, "n");

            } else if (type == 3) {
                // 全屏
                c mTTFullScreenBaseAd = (c) DnReflectUtils.getFieldValue(targetObj, "a");
                Class mFatherClass = DnReflectUtils.getFatherClass(mTTFullScreenBaseAd, "com.bytedance.msdk.core.corelogic.d");
                mTTBaseAdList = getList(mTTFullScreenBaseAd, mFatherClass, "n");

            } else if (type == 4 || type == 5) {
                // 原生
                d mTTNativeAd = (d) DnReflectUtils.getFieldValue(targetObj, "a");
                Class mFatherClass = DnReflectUtils.getFatherClass(mTTNativeAd, "com.bytedance.msdk.core.corelogic.d");
                mTTBaseAdList = getList(mTTNativeAd, mFatherClass, "n");

            } else if (type == 8) {
                b mBannerAd = (b) DnReflectUtils.getFieldValue(targetObj, "a");
                Class mFatherClass = DnReflectUtils.getFatherClass(mBannerAd, "com.bytedance.msdk.core.corelogic.d");
                mTTBaseAdList = getList(mBannerAd, mFatherClass, "n");

            } else if (type == 9) {
                a mInteractionAdClient = (a) DnReflectUtils.getFieldValue(targetObj, "a");
                Class mFatherClass = DnReflectUtils.getFatherClass(mInteractionAdClient, "com.bytedance.msdk.core.corelogic.d");
                mTTBaseAdList = getList(mInteractionAdClient, mFatherClass, "n");
            }
        } catch (Throwable e) {
            // Any Throwable from the reflection helpers or the casts ends here, so the method
            // returns null instead of throwing.
            e.printStackTrace();
        }
        return mTTBaseAdList;
    }
}
