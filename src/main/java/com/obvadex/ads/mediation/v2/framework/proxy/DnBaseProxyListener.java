/*
 * Shared base for the ad proxies. It holds the placement, the ad currently in use and the
 * reporter, and it turns platform callbacks into report events. Each platFormAd* call first stores
 * the ad through setPlatformAd, which sets platform. reportEvent then uses that value to choose
 * the single-ad or the aggregate report, so the store must come before the report. A
 * CountDownTimer started by startTimer sets timedOut and calls the subclass's onTimeout, while
 * cancelTimer stops the timer and clears the flag. Request-stage errors and successes are passed
 * on to adListener.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import android.os.CountDownTimer;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.mix.control.AdReporter;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.List;

public abstract class DnBaseProxyListener {
    public final DnPlaceAttribute placeAttribute;
    public final String placeId;
    /**
     * Bean for platform 1 and aggregate for platform 2; reportEvent reads only the one that
     * matches platform.
     */
    public DnAdSdkBean.DataBean dataBean;
    public DnAdSdkBean.Aggregate aggregate;
    public DnGroMoreBean groMoreBean;
    /**
     * One-shot flags that subclasses set after forwarding a callback, so a repeated callback
     * reaches the app listener only once.
     */
    public boolean shown = false;
    public boolean closed = false;
    public boolean exposed = false;
    public boolean dismissed = false;
    public final AdReporter reporter = new AdReporter();
    public String reportKey;
    /**
     * Volatile so that the write made in the timer's onFinish is seen by callbacks on other
     * threads.
     */
    public volatile boolean timedOut = false;
    /**
     * Default only; startTimer replaces it with the configured request timeout before creating the
     * timer.
     */
    public int timeoutMillis = 15000;
    public DnAdListener adListener;
    /**
     * 0 clears both beans, 1 selects the single-platform dataBean and 2 selects the aggregate; it
     * is set by setPlatformAd.
     */
    public int platform = 0;
    public CountDownTimer countDownTimer;

    public DnBaseProxyListener(DnPlaceAttribute placeAttribute, String placeId,DnAdListener adListener) {
        this.placeAttribute = placeAttribute;
        this.placeId = placeId;
        this.adListener = adListener;
    }


    /*
     * @param type  事件类型
     * **/
    public void reportEvent(DnEventType type) {
        DnLogUtils.dProxy("DnBaseProxy: adReport mPlatForm " + platform);
        // Platform 1 reports dataBean with the event as given. Platform 2 reports aggregate and
        // the current groMoreBean with request events renamed, so REQUEST becomes
        // REQUEST_MEDIATION. Any other value reports nothing.
        switch (platform) {
            case 1:
                reporter.reportAd(dataBean, type, placeAttribute, placeId);
                break;
            case 2:
                reporter.reportAggregate(aggregate, groMoreBean, mapMediationEvent(type), placeAttribute, placeId);
                break;
            default:
                break;
        }
    }
    /*
     * @param type  事件类型
     * **/
    public void reportMediationBean(DnEventType type,DnGroMoreBean groMoreBean) {
        DnLogUtils.dProxy("DnBaseProxy: adReport mPlatForm list : " + platform);
        // Reports against aggregate whatever platform is set, using the bean passed in rather than
        // the groMoreBean field.
        reporter.reportAggregate(aggregate, groMoreBean, mapMediationEvent(type), placeAttribute, placeId);
    }

    /**
     * 上报素材接收/点击事件
     */
    public void reportOpt(String adUrl, int optType) {
        // The first URL seen becomes the key for every later material report of this proxy; URLs
        // passed in later calls are ignored.
        if (reportKey == null) {
            reportKey = adUrl;
        }
        DnLogUtils.dProxy("DnBaseProxy: adReportOpt platForm " + platform + " material type: " + optType);
        // Only optType 1 means received; any other value, 0 included, is reported as a click.
        DnEventType type = optType == 1 ? DnEventType.MATERIAL_RECEIVED : DnEventType.MATERIAL_CLICKED;
        // Every platform other than 1, including 0, takes the aggregate path.
        if (platform == 1) {
            //单平台类型
            reporter.reportAdDetailed(dataBean, type, placeAttribute, placeId, reportKey);
        } else {
            reporter.reportAggregateDetailed(aggregate, groMoreBean, type, placeAttribute, placeId, reportKey);
        }
    }

    /**
     * 取消计时器
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing timedOut lets callbacks that check it forward again after this call.
        timedOut = false;
    }

    /**
     * 超时处理
     */
    public abstract void onTimeout();

    /**
     * 记录当前平台类型及对应的广告数据
     */
    public void setPlatformAd(Object obj, int platformType) {
        // platform is set even when obj has the wrong type; in that case the previous bean for
        // that platform stays in place.
        platform = platformType;
        switch (platformType) {
            case 0:
                // Type 0 clears both beans but leaves groMoreBean as it is.
                dataBean = null;
                aggregate = null;
                break;
            case 1:
                if (obj instanceof DnAdSdkBean.DataBean) {
                    dataBean = (DnAdSdkBean.DataBean) obj;
                }
                break;
            case 2:
                if (obj instanceof DnAdSdkBean.Aggregate) {
                    aggregate = (DnAdSdkBean.Aggregate) obj;
                }
                break;
            default:
                break;
        }
    }


    public void reportMediationList(DnEventType dnEventType, List<DnGroMoreBean> dnGroMoreBeans) {
        reporter.reportAggregateBatch(aggregate, dnGroMoreBeans, dnEventType, placeAttribute, placeId);
    }


    /**
     * 将请求相关事件转换为聚合对应的事件类型
     */
    public final DnEventType mapMediationEvent(DnEventType dnEventType){
        // Only the three request events are renamed; for example, IMPRESS passes through
        // unchanged.
        switch (dnEventType){
            case REQUEST:
                return DnEventType.REQUEST_MEDIATION;
            case REQUEST_SUCCESS:
                return DnEventType.REQUEST_MEDIATION_SUCCESS;
            case REQUEST_FAIL:
                return DnEventType.REQUEST_MEDIATION_FAIL;
            default:
                return dnEventType;
        }
    }

    public void startTimer() {
        // Read on each start, overriding the 15000 default.
        timeoutMillis = ObvaDexSdkConfig.getInstance().requestTimeout;
        // The one-second ticks do nothing; only onFinish matters.
        countDownTimer = new CountDownTimer(timeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The flag is set before onTimeout runs, so any callback that arrives afterwards
                // already sees the timeout.
                timedOut = true;
                onTimeout();
            }
        };
        countDownTimer.start();
    }

    public void reportError(int platFormId, int code, String error) {
        //只有在请求过程中的错误上报，在展示阶段不需要上报
        if (platFormId == 1) {
            if (adListener != null) {
                adListener.onError(code, error);
            }
        }
    }

    public void reportSuccess() {
        if (adListener != null) {
            adListener.onSuccess();
        }
    }

    /*
     * The DnProxyPostDataListener calls, shared by the proxies: the event is reported against the
     * ad's platform and bean, and request-stage errors and successes go to the helper.
     */
    public void platFormAdError(Object platformAdObject, int platformAdTypeId, int platFormId, int code, String errMsg) {
        // Storing the ad first makes the event below report against the failed ad; platFormId 1
        // counts as a request failure and any other value as a show failure.
        setPlatformAd(platformAdObject, platformAdTypeId);
        reportEvent(platFormId == 1 ? DnEventType.REQUEST_FAIL : DnEventType.SHOW_FAIL);
        reportError(platFormId, code, errMsg);
    }

    public void platFormAdStart(Object platformAdObject, int platformAdTypeId) {
        setPlatformAd(platformAdObject, platformAdTypeId);
        reportEvent(DnEventType.REQUEST);
    }

    public void platFormAdSuccess(Object platformAdObject, int platformAdTypeId) {
        // The timer is stopped before the success is reported, so onTimeout does not fire after
        // the ad has loaded.
        cancelTimer();
        setPlatformAd(platformAdObject, platformAdTypeId);
        reportEvent(DnEventType.REQUEST_SUCCESS);
        reportSuccess();
    }

    public void optDataReport(String adUrl, int optType) {
        reportOpt(adUrl, optType);
    }

    public void groMoreCurrentAd(DnGroMoreBean groMoreBean) {
        this.groMoreBean = groMoreBean;
    }

    public void groMoreDataSuccessReport(List<DnGroMoreBean> groList) {
        // Each bean is reported in its own call, and a null list reports nothing.
        if (groList != null) {
            for (DnGroMoreBean dnGroMoreBean : groList) {
                reportMediationBean(DnEventType.REQUEST_MEDIATION_SUCCESS, dnGroMoreBean);
            }
        }
    }

    public void groMoreDataFailReport(List<DnGroMoreBean> groFailList) {
        // The failed beans go in one batch call; null or empty lists are skipped.
        if (groFailList != null && groFailList.size() != 0) {
            reportMediationList(DnEventType.REQUEST_MEDIATION_FAIL, groFailList);
        }
    }

}
