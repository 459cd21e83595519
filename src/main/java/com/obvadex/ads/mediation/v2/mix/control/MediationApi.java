/*
 * Talks to the mediation control service. initSdk and initSdkOnce post the init request and apply
 * the returned config, and requestAd posts an ad request for a position and turns the JSON reply
 * into a DnAdSdkBean. The reply's aggregate section and its floor become an Aggregate. Each
 * union_info entry becomes a DataBean that takes the reply's transparent value and request id, and
 * entries whose platform SDK class is missing are dropped. Successes, failure codes and network
 * errors are all posted to the SDK's main handler before they reach the caller's callback.
 */
package com.obvadex.ads.mediation.v2.mix.control;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean.Aggregate;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean.Aggregate.GroMoreFloor;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean.DataBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnPlaceAttribute;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import app.sdk.init.ConfigParser;
import app.sdk.init.JsonConfig;
import app.sdk.init.PrefsStore;
import app.sdk.init.RequestParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class MediationApi {

  public static DnAdSdkBean.Aggregate.GroMoreFloor parseGroMoreFloor(
      GroMoreFloor groMoreFloor,
      JsonConfig json) {
    return fillGroMoreFloor(groMoreFloor, json);
  }

  /**
   * On success, initSuccess is set and ConfigParser applies the result before the callback runs,
   * so the config is already in place inside the callback. On error, initSuccess is cleared, the
   * message is logged and the error is passed on. callBack may be null.
   */
  public static void initSdk(Context context, DnHttpCallBack<String> callBack) {
    LinkedHashMap<String, Object> params = RequestParams.buildRequestBody(context);
    String bodyContent = new JSONObject(params).toString();
    String url = "https://api.example/twirp/mediation.ad.Control/init";
    HttpClient.getInstance().postJson(url, bodyContent, new DnHttpCallBack<String>() {
      @Override
      public void onSuccess(String result) {
        ObvaDexSdkConfig.getInstance().initSuccess = true;
        ConfigParser.applyConfig(context,result, true);
        if (callBack != null) {
          callBack.onSuccess(result);
        }
      }

      @Override
      public void onError(DnErrorInfo dnErrorInfo) {
        String errorMsg = dnErrorInfo != null ? dnErrorInfo.getMessage() : null;
        ObvaDexSdkConfig.getInstance().initSuccess = false;
        DnLogUtils.dPrint("SDK init fail：" + errorMsg);
        if (callBack != null) {
          callBack.onError(dnErrorInfo);
        }
      }
    });
  }


  public static DnAdSdkBean.DataBean parseDataBean(JsonConfig json) {

    return buildDataBean(json);
  }

  public static boolean isPlatformAvailable(String platform) {
    return isPlatformClassPresent(platform);
  }

  public static void postToMainThread(Runnable runnable) {
    postOnHandler(runnable);
  }


  /**
   * Maps known platform names to a class from that platform's SDK and checks for it by reflection;
   * the three OPT_ names all check one class of this SDK. platform must be non-null, because a
   * switch on a null string throws; requestAd checks this before calling.
   */
  private static boolean isPlatformClassPresent(String platform) {
    String className = null;
    switch (platform) {
      case "KUAISHOU":
        className = "com.kwad.sdk.api.KsAdSDK";
        break;
      case "CHUANSHANJIA":
        className = "com.bytedance.sdk.openadsdk.TTAdSdk";
        break;
      case "YOULIANGHUI":
        className = "com.qq.e.comm.managers.GDTAdSdk";
        break;
      case "OPT_KUAISHOU":
      case "OPT_CHUANSHANJIA":
      case "OPT_YOULIANGHUI":
        className = "com.obvadex.ads.mediation.v2.opt.banner.DnOptBanner";
        break;
    }
    // Platforms without a known SDK class are always treated as available
    return TextUtils.isEmpty(className) || DnReflectUtils.classIsExist(className);
  }


  /**
   * When a user id is known, from the config or from the stored DN_USER_ID preference, the
   * callback gets an immediate empty success and init still runs with no callback. Otherwise the
   * callback waits for the real init result. synchronized covers only this check, not the
   * asynchronous request.
   */
  public static synchronized void initSdkOnce(Context context,
      DnHttpCallBack<String> initCallBack) {
    String userId = ObvaDexSdkConfig.getInstance().userId;
    if (TextUtils.isEmpty(userId)) {
      userId = (String) PrefsStore.get(context, "DN_USER_ID", "");
    }
    if (!TextUtils.isEmpty(userId)) {
      if (initCallBack != null) {
        initCallBack.onSuccess("");
      }
      initSdk(context,null);
    } else {
      initSdk(context,initCallBack);
    }
  }


  /**
   * Fills the given floor in place and returns it; a null json leaves all of its fields untouched.
   */
  private static GroMoreFloor fillGroMoreFloor(
      GroMoreFloor groMoreFloor,
      JsonConfig json) {
    if (json != null) {
      groMoreFloor.platform = json.optStringOrNull("platform");
      groMoreFloor.unionAppId = json.optStringOrNull("union_app_id");
      groMoreFloor.unionPositionId = json.optStringOrNull("union_position_id");
      groMoreFloor.price = json.optIntOrZero("price");
      groMoreFloor.obvaDexPrice = json.optIntOrZero("obvadex_price");
      groMoreFloor.layerId = json.optStringOrNull("layer_id");
      groMoreFloor.downloadTip = json.optStringOrNull("download_tip");
      groMoreFloor.refreshInterval = json.optIntOrZero("refreshInterval");
      groMoreFloor.placeAttribute = json.optStringOrNull("place_attribute");
    }
    return groMoreFloor;
  }

  /**
   * callBack must be non-null, because the deliver methods call it without a check. position_type
   * is sent only when placeType is given.
   */
  public static void requestAd(Context context,String positionId, DnPlaceAttribute placeType,
      DnHttpCallBack<DnAdSdkBean> callBack) {
    LinkedHashMap<String, Object> params = RequestParams.buildRequestBody(context);
    params.put("user", RequestParams.buildUserParams(context));
    params.put("position_id", positionId);
    if (placeType != null) {
      params.put("position_type", placeType.name());
    }
    String bodyContent = new JSONObject(params).toString();
    String url = "https://api.example/twirp/mediation.ad.Control/control";

    HttpClient.getInstance()
        .postJson(url, bodyContent, new DnHttpCallBack<String>() {

          @Override
          public void onSuccess(String result) {
            DnAdSdkBean dnAdSdkBean = new DnAdSdkBean();
            JsonConfig json = new JsonConfig(result);
            // A missing code defaults to 1, so only a reply with code 0 counts as success.
            int code = json.optInt("code", 1);
            if (code == 0) {
              JsonConfig aggregateJson = json.getObject("aggregate");
              String transparent = json.optStringOrNull("transparent");
              Aggregate aggregate = new Aggregate();
              aggregate.transparent = transparent;
              // A GroMoreFloor is always attached, even when the reply has no aggregate section,
              // and the aggregate's layerId is copied from that floor.
              GroMoreFloor groMoreFloor = new GroMoreFloor();
              if (aggregateJson != null) {
                aggregate.mediationType = aggregateJson.optStringOrNull("mediation_type");
                aggregate.groMoreAppId = aggregateJson.optStringOrNull("gromore_app_id");
                aggregate.groMorePositionId = aggregateJson.optStringOrNull("gromore_position_id");
                aggregate.reqId = aggregateJson.optStringOrNull("reqid");
                aggregate.groMoreDownloadTip = aggregateJson
                    .optStringOrNull("gromore_download_tip");
                JsonConfig gromoreFloorJson = aggregateJson.getObject("gromore_floor");
                MediationApi.parseGroMoreFloor(groMoreFloor, gromoreFloorJson);

              }
              aggregate.groMoreFloor = groMoreFloor;
              aggregate.layerId = groMoreFloor.layerId;
              dnAdSdkBean.aggregate = aggregate;

              JsonConfig.JsonArrayWrapper dataArray = json.getArray("union_info");
              List<DataBean> dataBeans = new ArrayList<>();
              if (dataArray != null) {
                for (int i = 0, length = dataArray.length(); i < length; i++) {
                  JsonConfig dataBeanJson = dataArray.getObject(i);
                  if (dataBeanJson != null) {
                    DataBean dataBean = MediationApi.parseDataBean(dataBeanJson);
                    // Each DataBean takes the top-level transparent value and the aggregate's
                    // reqid, and AdReporter sends both back with its events.
                    dataBean.transparent = transparent;
                    if (dnAdSdkBean.aggregate != null) {
                      dataBean.reqId = dnAdSdkBean.aggregate.reqId;
                    }
                    // Entries without a platform, or whose SDK class is not on the classpath, are
                    // dropped; the others keep the server's order.
                    if (dataBean.platform != null && isPlatformAvailable(dataBean.platform)) {
                      dataBeans.add(dataBean);
                    }
                  }
                }
              }
              dnAdSdkBean.data = dataBeans;
              // Parsing runs inside the HTTP callback, and only the delivery is posted to the
              // SDK's main handler.
              MediationApi.postToMainThread(() -> deliverSuccess(callBack,dnAdSdkBean));
            } else {
              DnLogUtils.dProxy(" getAd onError positionId " + positionId);
              // A failure code becomes a DnErrorInfo carrying the reply's code, 0 when absent, and
              // its message.
              MediationApi.postToMainThread(() -> deliverFailure(callBack,json));
            }

          }

          @Override
          public void onError(DnErrorInfo dnErrorInfo) {

            MediationApi.postToMainThread(() -> deliverError(callBack,dnErrorInfo));
          }

          private void deliverSuccess(DnHttpCallBack<DnAdSdkBean> callBack, DnAdSdkBean dnAdSdkBean) {
            callBack.onSuccess(dnAdSdkBean);
          }

          private void deliverFailure(DnHttpCallBack<DnAdSdkBean> callBack, JsonConfig json) {
            callBack.onError(new DnErrorInfo(json.optIntOrZero("code"),json.optStringOrNull("message")));
          }

          private void deliverError(DnHttpCallBack<DnAdSdkBean> callBack, DnErrorInfo dnErrorInfo) {
            callBack.onError(dnErrorInfo);
          }
        });
  }

  private static DataBean buildDataBean(JsonConfig json) {

    return new DataBean(
        json.optStringOrNull("platform"),
        json.optStringOrNull("union_app_id"),
        json.optStringOrNull("union_position_id"),
        json.optIntOrZero("price"),
        json.optIntOrZero("obvadex_price"),
        json.optStringOrNull("layer_id"),
        json.optStringOrNull("download_tip"),
        json.optIntOrZero("refresh_interval"),
        json.optStringOrNull("place_attribute"),
        json.optStringOrNull("interstitial_version")
    );
  }


  /**
   * The runnable is queued on the handler held by the SDK config, so that handler must be set
   * before any request completes.
   */
  private static void postOnHandler(Runnable runnable) {
    ObvaDexSdkConfig.getInstance().mainHandler.post(runnable);
  }


}
