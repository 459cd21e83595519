/*
 * Loads one template feed ad from the ad SDK's NativeExpressAD and hands its rendered view to the
 * caller. loadAndShowTemplateAd reports the start, sets the SDK up if needed and fills in default
 * sizes. It then builds the NativeExpressAD with a listener, applies video options and requests an
 * ad. When ads arrive, the first view is rendered at once, or for video it is preloaded and
 * rendered once its video is cached. Only a successful render reports success and delivers the
 * view through templateListener.onAdLoad. Errors from loading, rendering and video playback all go
 * to platFormAdError, and all except a first load error also go to tempError.
 */
package com.obvadex.ads.mediation.v2.gdt.template;

import android.app.Activity;
import android.view.View;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;
import com.obvadex.ads.mediation.v2.gdt.utils.DnGDTInitUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 类说明: 广点通 信息流模板广告
 */
public class DnGdtTemplate extends DnBaseTemplateAd
{
    /**
     * templateListener may be null. onRenderSuccess checks it before calling onAdLoad, while the
     * other events pass it unchanged to the inherited helpers.
     */
    @Override
    public void loadAndShowTemplateAd(Activity context, ObvaDexAD obvaDexAd, Object extra, DnTemplateProxyListener templateListener)
    {
        initDnData(context, obvaDexAd, extra);
        platFormAdStart(templateListener, mDataBean, 1);

        if (!ObvaDexSdkConfig.getInstance().gdtInitialized)
        {
            DnGDTInitUtils.initGDT(context,mAppId);
        }

        // A size of 0 counts as unset: height becomes -2 and width -1 before the ADSize is built.
        // For example, width 0 and height 300 is sent as ADSize(-1, 300). Non-zero values pass
        // through unchanged.
        if (0 == mAdHeight)
        {
            mAdHeight = -2;
        }
        if (0 == mAdWidth)
        {
            mAdWidth = -1;
        }
        ADSize size = new ADSize(mAdWidth, mAdHeight);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, size, mPositionId, new NativeExpressAD.NativeExpressADListener()
        {
            @Override
            public void onNoAD(AdError adError)
            {
                int errorCode = 0;
                String err = "";
                // With no AdError the code stays 0 and the message stays empty. Otherwise the
                // SDK's message is used as it is.
                if (adError != null)
                {
                    errorCode = adError.getErrorCode();
                    err = adError.getErrorMsg();
                }
                DnLogUtils.dPrint("YLH FeedTemplate NoAD: " + err);
                // A first error, while nothing has been exposed or clicked, is reported only
                // through platFormAdError with 1. Once mIsHaveError or mIsHaveShow is set, errors
                // are reported with 2 and also passed to tempError.
                if (!mIsHaveError && !mIsHaveShow)
                {
                    mIsHaveError = true;
                    platFormAdError(templateListener, mDataBean, 1, 1, errorCode, err);
                }
                else
                {
                    platFormAdError(templateListener, mDataBean, 1, 2, errorCode, err);
                    tempError(errorCode, err, templateListener);
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView)
            {
                DnLogUtils.dPrint("YLH FeedTemplate renderSuccess");
                // Success is reported at render time, not at load time, and the rendered view is
                // delivered as a one-element list.
                platFormAdSuccess(templateListener, mDataBean, 1);

                List<View> viewList = new ArrayList<>();
                viewList.add(nativeExpressADView);
                if (templateListener != null)
                {
                    templateListener.onAdLoad(viewList);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView)
            {
                DnLogUtils.dPrint("YLH FeedTemplate renderFail");
                // A render failure uses the framework's RENDERFAIL code with a fixed message. It
                // always takes the later-error path, 2 plus tempError, whatever the flags hold.
                platFormAdError(templateListener, mDataBean, 1, 2, DnCMInfo.AdErrorCode.RENDERFAIL, "信息流模板广告渲染错误！");
                tempError(DnCMInfo.AdErrorCode.RENDERFAIL, "信息流模板广告渲染错误！", templateListener);
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView)
            {
                DnLogUtils.dPrint("YLH FeedTemplate exposure event");
                // Setting mIsHaveShow here, and also on click, makes any later onNoAD take the
                // second branch.
                mIsHaveShow = true;
                tempExposure(templateListener);
                // After the exposure is reported, a DnUnionBean with this request's ids and
                // platform type "1" goes to tempStatus with 10.
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setCurrentPostionId(mPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("1");
                tempStatus(templateListener,dnUnionBean,10);
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView)
            {
                DnLogUtils.dPrint("YLH FeedTemplate click event");
                mIsHaveShow = true;
                tempClick(templateListener);
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView)
            {
                DnLogUtils.dPrint("YLH FeedTemplate close event");
                tempClose(templateListener);
            }

            // Leave-application and overlay events are only logged and reach no listener.
            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView)
            {
                DnLogUtils.dPrint("YLH FeedTemplate onADLeftApplication event");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView)
            {
                DnLogUtils.dPrint("YLH FeedTemplate onADOpenOverlay event");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView)
            {
                DnLogUtils.dPrint("YLH FeedTemplate onADCloseOverlay event");
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list)
            {
                DnLogUtils.dPrint("YLH FeedTemplate load success");
                // Only the first returned view is used, which matches the single ad requested by
                // loadAD(1).
                final NativeExpressADView temVideoView = list.get(0);
                // Pattern type 2 is the case the code logs as video. For it, rendering waits for
                // onVideoCached instead of starting at once.
                if (temVideoView.getBoundData().getAdPatternType() == 2)
                {
                    DnLogUtils.dPrint("YLH FeedTemplate adtype is video");
                    // Apart from onVideoError and onVideoCached, these media callbacks only log.
                    temVideoView.setMediaListener(new NativeExpressMediaListener()
                    {
                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView)
                        {
                            DnLogUtils.dPrint("YLH FeedTemplate  onVideoInit：");
                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView)
                        {
                            DnLogUtils.dPrint("YLH FeedTemplate  onVideoLoading");
                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long duration)
                        {
                            DnLogUtils.dPrint("YLH FeedTemplate  onVideoReady：");
                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView)
                        {
                            DnLogUtils.dPrint("YLH FeedTemplate  onVideoStart：");
                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView)
                        {
                            DnLogUtils.dPrint("YLH FeedTemplate  onVideoPause");
                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView)
                        {
                            DnLogUtils.dPrint("YLH FeedTemplate  onVideoComplete");
                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError)
                        {
                            // Video errors ignore the flags and always go to platFormAdError with
                            // 2 and to tempError, even after the ad has been shown.
                            DnLogUtils.dPrint("YLH FeedTemplate  onVideoError：" + adError.getErrorMsg() + " :code " + adError.getErrorCode());
                            platFormAdError(templateListener, mDataBean, 1, 2, adError.getErrorCode(), adError.getErrorMsg());
                            tempError(adError.getErrorCode(), adError.getErrorMsg(), templateListener);
                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView)
                        {
                            DnLogUtils.dPrint("YLH FeedTemplate  onVideoPageOpen");
                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView)
                        {
                            DnLogUtils.dPrint("YLH FeedTemplate  onVideoPageClose");
                        }

                        @Override
                        public void onVideoCached(NativeExpressADView videoView)
                        {
                            DnLogUtils.dPrint("YLH FeedTemplate video cacheSuccess");
                            if (videoView != null)
                            {
                                // Rendering here leads to onRenderSuccess or onRenderFail on the
                                // outer listener, so a video ad is delivered only after its video
                                // is cached.
                                videoView.render();
                            }
                        }
                    });
                    // Starts the video preload; its onVideoCached callback then triggers render.
                    temVideoView.preloadVideo();
                }
                else
                {
                    DnLogUtils.dPrint("YLH FeedTemplate adType is image or txt");
                    // Non-video ads render at once, which leads to onRenderSuccess or
                    // onRenderFail.
                    temVideoView.render();
                }
            }
        });

        // The video options are set after the listener is attached and before loadAD is called.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());

        nativeExpressAD.setVideoPlayPolicy(1);
        // Requests one ad; the results come back on the listener above.
        nativeExpressAD.loadAD(1);
    }

}
