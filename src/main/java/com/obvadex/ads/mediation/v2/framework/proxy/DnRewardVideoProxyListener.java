/*
 * Proxy for reward video ads. Each ad callback is reported through the base reporter and then
 * forwarded to the app's rewardListener when one is set. Show and close are reported on every call
 * but forwarded only once, using the shown and closed flags. This class does not start the timer
 * itself and its onTimeout does nothing, so timedOut never gates these callbacks. The platFormAd*
 * and mediation-report overrides add a log line and then run the same steps as the base versions.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

import java.util.List;

public class DnRewardVideoProxyListener extends DnBaseProxyListener implements ObvaDexAdNative.RewardVideoADListener, DnProxyPostDataListener {
	/**
	 * May be null; every forward checks it first.
	 */
	public final ObvaDexAdNative.RewardVideoADListener rewardListener;

	public DnRewardVideoProxyListener(ObvaDexAdNative.RewardVideoADListener rewardListener, String placeId,DnAdListener adListener) {
		super(DnPlaceAttribute.PLACE_ATTRIBUTE_REWARDED_VIDEO, placeId,adListener);
		this.rewardListener = rewardListener;
	}

	/**
	 * Left empty, so a timer started elsewhere would only set timedOut, which these callbacks
	 * never read.
	 */
	@Override
	public void onTimeout() {
	}

	@Override
	public void onAdLoad() {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdLoad");
		if (rewardListener != null) {
			rewardListener.onAdLoad();
		}
	}

	@Override
	public void onVideoCached() {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdLoad");
		if (rewardListener != null) {
			rewardListener.onVideoCached();
		}
	}

	@Override
	public void onAdShow() {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdShow");
		// Both events are reported on every call, including repeats that the shown flag keeps from
		// the listener.
		reportEvent(DnEventType.IMPRESS);
		reportEvent(DnEventType.VIDEO_START);
		if (rewardListener != null && !shown) {
			rewardListener.onAdShow();
		}
		shown = true;
	}

	@Override
	public void onAdVideoClick() {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdVideoClick");
		// A click is reported here as VIDEO_TICK, not as CLICK.
		reportEvent(DnEventType.VIDEO_TICK);
		if (rewardListener != null) {
			rewardListener.onAdVideoClick();
		}
	}

	@Override
	public void onVideoComplete() {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: onVideoComplete");
		reportEvent(DnEventType.VIDEO_END);
		if (rewardListener != null) {
			rewardListener.onVideoComplete();
		}
	}

	@Override
	public void onRewardVerify(boolean rewardVerify) {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: onRewardVerify");
		// Reported whatever rewardVerify is; the flag itself goes only to the listener.
		reportEvent(DnEventType.VIDEO_CONDUCT);
		if (rewardListener != null) {
			rewardListener.onRewardVerify(rewardVerify);
		}
	}

	@Override
	public void onAdClose() {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdClose");
		// CLOSE is reported on each call, but only the first call reaches the listener.
		reportEvent(DnEventType.CLOSE);
		if (rewardListener != null && !closed) {
			rewardListener.onAdClose();
		}
		closed = true;
	}

	@Override
	public void onAdError(int code, String message) {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdError code: " + code + " message: " + message);
		// Forwarded without reporting any event.
		if (rewardListener != null) {
			rewardListener.onAdError(code, message);
		}
	}

	@Override
	public void onAdStatus(int type, Object object) {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdStatus: " + type);
		if (rewardListener != null) {
			rewardListener.onAdStatus(type, object);
		}
	}

	@Override
	public void platFormAdError(Object platformAdObject, int platformAdTypeId, int platFormId, int code, String errMsg) {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: platFormAdError");
		setPlatformAd(platformAdObject, platformAdTypeId);
		reportEvent(platFormId == 1 ? DnEventType.REQUEST_FAIL : DnEventType.SHOW_FAIL);
		reportError(platFormId, code, errMsg);
	}

	@Override
	public void platFormAdStart(Object platformAdObject, int platformAdTypeId) {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: platFormAdStart");
		setPlatformAd(platformAdObject, platformAdTypeId);
		reportEvent(DnEventType.REQUEST);
	}

	@Override
	public void platFormAdSuccess(Object platformAdObject, int platformAdTypeId) {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: platFormAdSuccess");
		// Safe to call when no timer was started, since cancelTimer checks for null and then
		// resets timedOut.
		cancelTimer();
		setPlatformAd(platformAdObject, platformAdTypeId);
		reportEvent(DnEventType.REQUEST_SUCCESS);
		reportSuccess();
	}

	@Override
	public void optDataReport(String adUrl, int optType) {
		DnLogUtils.dProxy("DnRewardVideoProxyListener: optDataReport : " + optType);
		reportOpt(adUrl, optType);
	}

	@Override
	public void groMoreCurrentAd(DnGroMoreBean groMoreBean) {
		this.groMoreBean = groMoreBean;
	}

	@Override
	public void groMoreDataSuccessReport(List<DnGroMoreBean> groList) {
		// Null or empty lists report nothing; otherwise each bean gets its own aggregate report.
		if (groList != null && groList.size() != 0) {
			for (DnGroMoreBean dnGroMoreBean : groList) {
				reportMediationBean(DnEventType.REQUEST_MEDIATION_SUCCESS, dnGroMoreBean);
			}
		}
	}

	@Override
	public void groMoreDataFailReport(List<DnGroMoreBean> groFailList) {
		if (groFailList != null && groFailList.size() != 0) {
			reportMediationList(DnEventType.REQUEST_MEDIATION_FAIL, groFailList);
		}
	}
}
