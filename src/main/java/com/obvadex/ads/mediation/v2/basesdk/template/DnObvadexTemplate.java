/*
 * Loads a template ad from the SDK's own engine, renders the first returned template and hands the
 * rendered view to the mediation listener. The request carries the express view width and height
 * from the ObvaDexAD, cast to int. Platform success is reported only after rendering succeeds, not
 * when the templates arrive. A load failure and a render failure are each reported as both a
 * platform error and a template error. Exposure, click and close events on the rendered template
 * go through base-class report methods.
 */
package com.obvadex.ads.mediation.v2.basesdk.template;

import android.app.Activity;
import android.view.View;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexTemplate;
import com.obvadex.ads.mediation.v2.basesdk.helper.ObvadexTemplateHelpter;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexTemplateListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 自有引擎模板广告
 **/
public class DnObvadexTemplate extends DnBaseTemplateAd {

    /**
     * Requests a template sized by the express view size of the ObvaDexAD. The listener receives
     * the rendered view, not the raw template.
     */
    @Override
    public void loadAndShowTemplateAd(final Activity activity, final ObvaDexAD obvaDexAD, Object extra, final DnTemplateProxyListener templateListener) {
        // The int casts drop any fractional part; for example, a width of 360.7 becomes 360.
        int width = (int) obvaDexAD.getExpressViewWidth();
        int height = (int) obvaDexAD.getExpressViewHeight();
        //设置总的广告展示位置的宽高
        platFormAdStart(templateListener, null, 0);
        // Unlike the splash request, this request carries only a size and no view.
        ObvaDexAdRequest obvadexAdRequest =new ObvaDexAdRequest.Builder()
                .setExpressViewWidth(width)
                .setExpressViewHeight(height)
                .build();
        // The helper is a local variable and is kept in no field, so nothing here can reach it
        // after loadTemplate is called.
        ObvadexTemplateHelpter obvadexTemplateHelpter = new ObvadexTemplateHelpter(activity, obvadexAdRequest, new ObvaDexTemplateListener() {
            @Override
            public void onLoadSuccess(List<ObvaDexTemplate> list) {
                // 获取第一条模板
                ObvaDexTemplate obvadexTemplate = list.get(0);
                // Only the first template in the list is used. If that entry is null, nothing more
                // is reported for this request.
                if (obvadexTemplate != null) {
                    // 回调模板交互
                    obvadexTemplate.setTemplateListener(new ObvaDexTemplate.TemplateInteractionListener() {
                        @Override
                        public void onRenderSuccess(View view, int realWidth) {
                            DnLogUtils.dPrint("DNSDK Template onRenderSuccess");
                            // Success is reported at render time. The listener's onAdLoad then
                            // receives a one-element list that holds just the rendered view.
                            platFormAdSuccess(templateListener, null, 0);
                            List<View> dnAdWrapList =new ArrayList<>();
                            dnAdWrapList.add(view);
                            if(templateListener!=null){
                                templateListener.onAdLoad(dnAdWrapList);
                            }
                        }

                        @Override
                        public void onAdExposure() {
                            DnLogUtils.dPrint("DNSDK Template onAdExposure");
                            tempExposure(templateListener);
                            // On exposure, packs the code, app, position and request ids with
                            // platform type "1" and reports them as status 10.
                            DnUnionBean dnUnionBean = new DnUnionBean();
                            dnUnionBean.setPositionId(mCodeId);
                            dnUnionBean.setAppId(mAppId);
                            dnUnionBean.setCurrentPostionId(mPositionId);
                            dnUnionBean.setReqId(mReqid);
                            dnUnionBean.setPlatFormType("1");
                            tempStatus(templateListener, dnUnionBean, 10);
                        }

                        @Override
                        public void onAdClick() {
                            DnLogUtils.dPrint("DNSDK Template onAdClick");
                            tempClick(templateListener);
                        }

                        @Override
                        public void onRenderFail(int code, String errorMsg) {
                            DnLogUtils.dPrint("DNSDK Template onRenderFail");
                            // A render failure reports the platform error first and the template
                            // error second, with the same code and message.
                            platFormAdError(templateListener, null, 0, 1, code, errorMsg);
                            tempError(code, errorMsg, templateListener);
                        }

                        @Override
                        public void onAdClose() {
                            DnLogUtils.dPrint("DNSDK Template onAdClose");
                            tempClose(templateListener);
                        }
                    });

                    // Rendering starts only after the interaction listener is attached, and its
                    // outcome arrives through onRenderSuccess or onRenderFail.
                    obvadexTemplate.render();
                }
            }

            @Override
            public void onLoadFail(int code, String errorMsg) {
                DnLogUtils.dPrint("DNSDK Template load fail\uff1a" + errorMsg);
                // A load failure is reported the same way as a render failure, as a platform error
                // followed by a template error.
                platFormAdError(templateListener, null, 0, 1, code, errorMsg);
                tempError(code, errorMsg, templateListener);
            }
        });
        // Starts the request. Results come back through onLoadSuccess or onLoadFail above.
        obvadexTemplateHelpter.loadTemplate();
    }

}
