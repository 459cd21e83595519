/*
 * Holds the per-request ad state that the format adapters read, filled from server config by one
 * of two initializers. initDnData takes a single-platform DnAdSdkBean.DataBean, and
 * initGroMoreData takes an aggregate DnAdSdkBean.Aggregate. Both copy ids, size, timeout and
 * orientation from the ObvaDexAD, default a zero refresh interval, orientation or timeout, and map
 * the platform string to a numeric mAdType. The fields are public and mutable, the status flags
 * start false and are set by subclasses, and the platFormAd* methods forward platform events to an
 * optional DnProxyPostDataListener.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

public abstract class BaseDataAd {
    public int mAdHeight;
    public int mAdWidth;
    public Activity mActivity;
    public ObvaDexAD mObvaDexAd;
    public String mAppId;
    public String mPositionId;
    public String mCodeId;
    public String mDownLoadTip;
    public DnAdSdkBean.DataBean mDataBean;
    public boolean mIsHaveDisMiss;
    public DnAdSdkBean.Aggregate mAggregate;
    public int mRequestAdTimeOut;
    public int mAdType;
    public DnAdSdkBean.Aggregate.GroMoreFloor mGroMoreFloor;
    public int mOrientation;
    public String mCurrentUnionPositionId = "";
    public int mRefreshInterval;
    public int mCurrentPlatFormId;
    public String mBaseAppId;
    public String mBasePositionId;
    public String mReqid;
    public boolean mLoadAdSuccess = false;
    /**
     * Set by an adapter on its first load error; DnCsjTemplate reads it together with mIsHaveShow
     * to class later errors.
     */
    public boolean mIsHaveError = false;
    public boolean mIsHaveShow = false;
    public int mAdcount;
    public String mCurrentEcpm = "0";
    public String mPlatForm = "";


    /**
     * config must be a DnAdSdkBean.DataBean, or the cast throws ClassCastException. obvaDexAd must
     * be non-null.
     */
    public void initDnData(Activity activity, ObvaDexAD obvaDexAd, Object config) {
        mDataBean = (DnAdSdkBean.DataBean) config;
        mObvaDexAd = obvaDexAd;
        mActivity = activity;
        mCodeId = mObvaDexAd.getPositionId();
        mAppId = mDataBean.unionAppId;
        mPositionId = mDataBean.unionPositionId;
        mRefreshInterval = mDataBean.refreshInterval;
        mDownLoadTip = mDataBean.downloadTip;
        mReqid = mDataBean.reqId;
        // Concatenation turns a null platform into the string "null", so the switch below cannot
        // throw and falls to default.
        mPlatForm = mDataBean.platform + "";
        // A zero refresh interval, including an unset one, becomes 30.
        if (mRefreshInterval == 0) {
            mRefreshInterval = 30;
        }
        mRequestAdTimeOut = mObvaDexAd.getTimeOut();
        // A zero timeout falls back to the global default from ObvaDexSdkConfig.
        if (mRequestAdTimeOut == 0) {
            mRequestAdTimeOut = ObvaDexSdkConfig.getInstance().defaultTimeOut;
        }

        // An unknown platform leaves mAdType unchanged, which is 0 on a fresh instance; for
        // example, OPT_CHUANSHANJIA gives 12.
        switch (mPlatForm) {
            case "OPT_KUAISHOU":
                mAdType = 17;
                break;

            case "OPT_CHUANSHANJIA":
                mAdType = 12;
                break;

            case "OPT_YOULIANGHUI":
                mAdType = 11;
                break;
            default:
                break;
        }
        // The cast drops any fractional part of the reported express size.
        mAdWidth = (int) mObvaDexAd.getExpressViewWidth();
        mAdHeight = (int) mObvaDexAd.getExpressViewHeight();
        mOrientation = mObvaDexAd.getOrientation();
        mAdcount = mObvaDexAd.getAdCount();
        // Orientation 0 is treated as 1.
        if (mOrientation == 0) {
            mOrientation = 1;
        }
        DnLogUtils.dPrint("DnSdk platForm is:" + mPlatForm);
        DnLogUtils.dPrint("DnSdk optAdType is:" + mAdType);
        DnLogUtils.dPrint("DnSdk Width: " + mAdWidth + "，Height: " + mAdHeight);
        DnLogUtils.dPrint("DnSdk mAppId is: " + mAppId);
        DnLogUtils.dPrint("DnSdk positionId is: " + mPositionId);
        DnLogUtils.dPrint("DnSdk mAdcount is: " + mAdcount);
    }

    /**
     * config must be a DnAdSdkBean.Aggregate, or the cast throws. Here mAppId and mPositionId come
     * from the aggregate itself, while the floor's union ids go to mBaseAppId and mBasePositionId.
     */
    public void initGroMoreData(Activity activity, ObvaDexAD obvaDexAd, Object config) {
        mAggregate = (DnAdSdkBean.Aggregate) config;
        mObvaDexAd = obvaDexAd;
        mActivity = activity;
        mCodeId = mObvaDexAd.getPositionId();
        mAppId = mAggregate.groMoreAppId;
        mPositionId = mAggregate.groMorePositionId;
        mDownLoadTip = mAggregate.groMoreDownloadTip;
        mGroMoreFloor = mAggregate.groMoreFloor;
        mAdWidth = (int) mObvaDexAd.getExpressViewWidth();
        mAdHeight = (int) mObvaDexAd.getExpressViewHeight();
        mRequestAdTimeOut = mObvaDexAd.getTimeOut();
        mReqid = mAggregate.reqId;
        // Without a floor, mRefreshInterval keeps its prior value (0 on a fresh instance, then
        // defaulted to 30), and mPlatForm keeps its prior value ("" on a fresh instance), so
        // mAdType is not set.
        if (mGroMoreFloor != null) {
            mRefreshInterval = mGroMoreFloor.refreshInterval;
            mBaseAppId = mGroMoreFloor.unionAppId;
            mBasePositionId = mGroMoreFloor.unionPositionId;
            // As in initDnData, a floor without a platform gives "null", so the switch below
            // takes default.
            mPlatForm = mGroMoreFloor.platform + "";
        }
        if (mRefreshInterval == 0) {
            mRefreshInterval = 30;
        }
        mOrientation = mObvaDexAd.getOrientation();
        if (mOrientation == 0) {
            mOrientation = 1;
        }
        if (mRequestAdTimeOut == 0) {
            mRequestAdTimeOut = ObvaDexSdkConfig.getInstance().defaultTimeOut;
        }

        // These names lack the OPT_ prefix and map to different codes than initDnData:
        // CHUANSHANJIA gives 1, KUAISHOU 3 and YOULIANGHUI 2.
        switch (mPlatForm) {
            case "CHUANSHANJIA":
                mAdType = 1;
                break;

            case "KUAISHOU":
                mAdType = 3;
                break;

            case "YOULIANGHUI":
                mAdType = 2;
                break;

            default:
                break;
        }
        DnLogUtils.dPrint("DnSdk  downLoadTip value :" + mDownLoadTip);
        DnLogUtils.dPrint("DnSdk  width:" + mAdWidth + ",Height:" + mAdHeight);
        DnLogUtils.dPrint("DnSdk  optAdType vaules is:" + mAdType);
        DnLogUtils.dPrint("DnSdk  mAppId vaules is:" + mAppId);
        DnLogUtils.dPrint("DnSdk  mPositionId vaules is:" + mPositionId);
    }

    /*
     * Platform events for the adapter's proxy, which may be null; the format base classes'
     * helpers forward the app callbacks the same way.
     */
    public void platFormAdStart(DnProxyPostDataListener proxyListener, Object data, int adType) {
        if (proxyListener != null) {
            proxyListener.platFormAdStart(data, adType);
        }
    }

    public void platFormAdSuccess(DnProxyPostDataListener proxyListener, Object data, int adType) {
        if (proxyListener != null) {
            proxyListener.platFormAdSuccess(data, adType);
        }
    }

    /**
     * In DnCsjTemplate, errorKind 1 marks an init or first load failure, and 2 marks a later
     * failure or a render failure.
     */
    public void platFormAdError(DnProxyPostDataListener proxyListener, Object data, int adType, int errorKind, int code, String msg) {
        if (proxyListener != null) {
            proxyListener.platFormAdError(data, adType, errorKind, code, msg);
        }
    }
}
