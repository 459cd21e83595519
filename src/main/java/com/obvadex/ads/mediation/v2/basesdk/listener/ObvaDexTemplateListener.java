/*
 * Delivers a template load's outcome: the list of loaded templates on success, or an error code
 * and message.
 */
package com.obvadex.ads.mediation.v2.basesdk.listener;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexTemplate;

import java.util.List;

/**
 * Result of ObvadexTemplateHelpter.loadTemplate.
 */
public interface ObvaDexTemplateListener {

    void onLoadSuccess(List<ObvaDexTemplate> list);

    void onLoadFail(int code, String msg);
}
