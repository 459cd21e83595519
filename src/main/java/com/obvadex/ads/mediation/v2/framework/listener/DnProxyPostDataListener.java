package com.obvadex.ads.mediation.v2.framework.listener;

import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;

import java.util.List;

/**
 * What an adapter tells its proxy besides the app callbacks. platformType: 1 a single network
 * (ad = DataBean), 2 GroMore (ad = Aggregate), 0 the base SDK. errorKind: 1 request stage, 2 show
 * stage.
 */
public interface DnProxyPostDataListener {

    void platFormAdError(Object ad, int platformType, int errorKind, int code, String msg);

    void platFormAdStart(Object ad, int platformType);

    void platFormAdSuccess(Object ad, int platformType);

    void optDataReport(String json, int optType);

    void groMoreCurrentAd(DnGroMoreBean groMoreBean);

    void groMoreDataSuccessReport(List<DnGroMoreBean> groList);

    void groMoreDataFailReport(List<DnGroMoreBean> groFailList);
}
