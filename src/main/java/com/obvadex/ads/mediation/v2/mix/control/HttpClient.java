/*
 * Holds one process-wide HttpClient around a lazily built InfinitiesHttp client and offers a
 * single JSON POST call that passes library callbacks on to a DnHttpCallBack.
 */
package com.obvadex.ads.mediation.v2.mix.control;

import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.network.InfinitiesHttp;
import com.obvadex.ads.mediation.v2.network.Response;
import com.obvadex.ads.mediation.v2.network.error.InfinitiesError;
import com.obvadex.ads.mediation.v2.network.toolbox.Request;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.concurrent.TimeUnit;

public class HttpClient {

  private InfinitiesHttp client;

  /**
   * The client is built on first use with 10-second connect and read timeouts, four network
   * threads, one retry and no caching. The log flag is read from the SDK config only at that
   * moment, so later debugMode changes do not reach it.
   */
  private InfinitiesHttp getHttp() {
    if (client == null) {
      client = new InfinitiesHttp.Builder()
          .connectTimeout(10L, TimeUnit.SECONDS)
          .readTimeout(10L, TimeUnit.SECONDS)
          .setNetWorkThreadPoolSize(4)
          //设置日志替换字段
          .logReplace("device", "sdk", "sdk")
          //设置日志Debug开关
          .openLog(ObvaDexSdkConfig.getInstance().debugMode == 1)
          //设置请求失败后的重试次数
          .setRetryTimes(1)
          .useCache(false)
          .build();

    }
    return client;
  }

  public static HttpClient getInstance() {
    return SingletonHolder.INSTANCE;
  }

  private HttpClient() {
  }

  /**
   * The holder class is loaded on the first getInstance call, and that is when the single instance
   * is created.
   */
  public static final class SingletonHolder {

    public static final HttpClient INSTANCE = new HttpClient();
  }


  public void postJson(final String url, final String json, final DnHttpCallBack<String> callBack) {

    Request.Builder builder = new Request.Builder(Request.POST, url)
        .runMainUiThread(false)
        .addBody(json);
    // Encryption is decided per request from the current config.
    if (ObvaDexSdkConfig.getInstance().encrypt) {
      builder.addInterceptor(new EncryptInterceptor());
    }
    Request request = builder.build();

    request.setCallBack(new Response.Listener<String>() {
      @Override
      public void onSuccess(String response) {
        if (callBack != null) {
          callBack.onSuccess(response);
        }
      }

      // Every library error becomes a DnErrorInfo with code 0 and the error's message; a null
      // callBack is simply skipped.
      @Override
      public void onError(InfinitiesError error) {
        if (callBack != null) {
          callBack.onError(new DnErrorInfo(0, error.getMessage()));
        }
      }
    });

    getHttp().execute(request);
  }

}
