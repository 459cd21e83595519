/*
 * Builds ad event reports as JSON maps and posts them either to a single-report endpoint or to a
 * batch endpoint through HttpClient. Single-ad events come from a DataBean, and aggregate events
 * come from an Aggregate plus zero or more DnGroMoreBean entries. Each report starts from a common
 * request body and adds user, aggregate and union_info sections, then the event type, time and
 * position id. When a single report fails, its body is stored without the device section in a
 * DiskCache keyed by position id, and the id is listed in a ";"-separated index under
 * "ad_position_report". flushPendingReports reads those bodies back, groups each position's bodies
 * into one batch and sends it; a successful replay deletes that position's bodies and its index
 * entry.
 */
package com.obvadex.ads.mediation.v2.mix.control;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnEventType;
import com.obvadex.ads.mediation.v2.framework.proxy.DnPlaceAttribute;
import com.obvadex.ads.mediation.v2.mix.cache.DiskCache;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import app.sdk.init.JsonConfig;
import app.sdk.init.RequestParams;
import app.sdk.init.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdReporter {

  /**
   * Created lazily from the SDK config's context by flushPendingReports, storeReport or
   * removePosition. It holds stored report bodies under their position id and the id index under
   * "ad_position_report".
   */
  private DiskCache cache;


  /**
   * Posts the map as JSON to the single-report endpoint, and a success reply is ignored. On error,
   * the same map is stored for replay after any device entry is removed from it, so the caller
   * must not reuse the map once it is passed here.
   */
  private void sendReport(final Map<String, Object> params) {
    String bodyContent = new JSONObject(params).toString();
    String url = "https://api.example/twirp/mediation.report.Report/report";

    HttpClient.getInstance().postJson(url, bodyContent, new DnHttpCallBack<String>() {
      @Override
      public void onSuccess(String result) {

      }

      @Override
      public void onError(DnErrorInfo dnErrorInfo) {
        // The builder methods put position_id as a String, so this cast holds for their maps; the
        // id becomes the cache key for the stored body.
        String positionId = (String) params.get("position_id");
        if (params != null) {
          //缓存的数据不需device
          params.remove("device");
          // The map is serialised again after the removal so the stored body has no device
          // section; flushPendingReports adds fresh device params when it replays.
          String bodyContent = new JSONObject(params).toString();
          storeReport(bodyContent, positionId);
        }

      }


    });

  }

  /**
   * Returns null for empty input. The split always uses the literal "*--*"; separator is only
   * tested for emptiness. Example: "a*--*b*--*" gives ["a", "b"], because an empty tail is not
   * added.
   */
  private List<String> splitReports(String reports, String separator) {
    if (TextUtils.isEmpty(reports)) {
      return null;
    }
    List<String> list = new ArrayList<>();
    // With an empty separator, the whole input comes back as a single entry with no splitting.
    if (TextUtils.isEmpty(separator)) {
      list.add(reports);
      return list;
    }
    int start;
    String last = "";
    // Each pass moves the text before the first marker into the list and keeps the rest, so
    // consecutive markers give empty entries. For example, "a*--**--*b" first yields "a" and
    // leaves "*--*b", then yields "" and leaves "b", giving ["a", "", "b"].
    while (reports.contains("*--*")) {
      start = reports.indexOf("*--*");
      last = reports.substring(0, start);
      reports = reports.substring(start + "*--*".length());
      list.add(last);
    }
    if (reports.length() > 0) {
      list.add(reports);
    }
    return list;
  }


  /**
   * Same as reportAdDetailed with no extra info, so no extra_info section is sent.
   */
  public void reportAd(DnAdSdkBean.DataBean dataBean,
      DnEventType dnEventType,
      DnPlaceAttribute placeAttribute,
      String dnAdPositionId
  ) {
    reportAdDetailed(dataBean, dnEventType, placeAttribute, dnAdPositionId, null);
  }

  /**
   * Builds and sends the report on the calling thread; unlike reportAggregateDetailed, it does not
   * go through TaskExecutor. name() is called on placeAttribute and dnEventType, so both must be
   * non-null. A null dataBean only logs and returns.
   */
  public void reportAdDetailed(DnAdSdkBean.DataBean dataBean,
      DnEventType dnEventType,
      DnPlaceAttribute placeAttribute,
      String dnAdPositionId,
      String adExtraInfo
  ) {
    if (dataBean == null) {
      DnLogUtils.dProxy("DnReportUtils adReport: DataBean is empty");
      return;
    }

    Context context = ObvaDexSdkConfig.getInstance().context;
    LinkedHashMap<String, Object> params = RequestParams.buildRequestBody(context);

    params.put("user", RequestParams.buildUserParams(context));
    // The aggregate section here carries only the fixed mediation type and the DataBean's request
    // id; aggregate reports build theirs with buildAggregateMap instead.
    LinkedHashMap<String, String> aggregate = new LinkedHashMap<>();
    aggregate.put("mediation_type", "OBVADEX");
    aggregate.put("reqid", dataBean.reqId);
    params.put("aggregate", aggregate);

    Map<String, Object> union_info = buildUnionMap(
        dataBean.platform,
        dataBean.unionAppId,
        dataBean.unionPositionId,
        dataBean.price,
        dataBean.obvaDexPrice,
        dataBean.layerId,
        placeAttribute.name(),
        dataBean.interstitialVersion
    );
    params.put("union_info", union_info);

    if (!TextUtils.isEmpty(adExtraInfo)) {
      params.put("extra_info", buildExtraInfo(context, adExtraInfo));
    }

    params.put("transparent", dataBean.transparent);
    params.put("event_type", dnEventType.name());
    // event_time is sent here as a string of epoch milliseconds, while reportAggregateBatch puts a
    // long into each batch item.
    params.put("event_time", String.valueOf(System.currentTimeMillis()));
    params.put("position_id", dnAdPositionId);
    sendReport(params);

  }


  /**
   * Same as reportAggregateDetailed without extra info.
   */
  public void reportAggregate(DnAdSdkBean.Aggregate aggregateBean,
      DnGroMoreBean groMoreBean,
      DnEventType dnEventType,
      DnPlaceAttribute placeAttribute,
      String dnAdPositionId) {
    reportAggregateDetailed(aggregateBean, groMoreBean, dnEventType, placeAttribute, dnAdPositionId,
        null);
  }

  /**
   * Only the null check runs on the caller's thread. Building and sending happen later in a
   * TaskExecutor task, which reads the arguments at that time, so they should not be changed after
   * the call.
   */
  public void reportAggregateDetailed(DnAdSdkBean.Aggregate aggregateBean,
      DnGroMoreBean groMoreBean,
      DnEventType dnEventType,
      DnPlaceAttribute placeAttribute,
      String dnAdPositionId,
      String adExtraInfo) {
    if (aggregateBean == null) {
      DnLogUtils.dProxy("DnReportUtils adReport：Aggregate is empty");
      return;
    }
    TaskExecutor.getInstance().execute(() -> buildAggregateReport(aggregateBean, groMoreBean, placeAttribute,
        adExtraInfo, dnEventType, dnAdPositionId));

  }

  /**
   * Uses the same body layout as reportAdDetailed, but aggregate comes from the Aggregate bean and
   * union_info from the DnGroMoreBean. The DnGroMoreBean may be null, in which case platform is
   * "UNKNOWN_PLATFORM", price is 0 and the union position id is empty.
   */
  private void buildAggregateReport(DnAdSdkBean.Aggregate aggregateBean, DnGroMoreBean groMoreBean,
      DnPlaceAttribute placeAttribute, String adExtraInfo, DnEventType dnEventType,
      String dnAdPositionId) {
    Context context = ObvaDexSdkConfig.getInstance().context;
    LinkedHashMap<String, Object> params = RequestParams.buildRequestBody(context);
    params.put("user", RequestParams.buildUserParams(context));
    Map<String, String> aggregate = buildAggregateMap(aggregateBean);
    params.put("aggregate", aggregate);
    Map<String, Object> union_info = buildGroMoreUnionMap(groMoreBean, aggregateBean.layerId,
        placeAttribute.name());
    params.put("union_info", union_info);
    if (!TextUtils.isEmpty(adExtraInfo)) {
      params.put("extra_info", buildExtraInfo(context, adExtraInfo));
    }
    params.put("transparent", aggregateBean.transparent);
    params.put("event_type", dnEventType.name());
    params.put("event_time", String.valueOf(System.currentTimeMillis()));
    params.put("position_id", dnAdPositionId);

    sendReport(params);
  }


  /**
   * Sends one request with one batch item per DnGroMoreBean; each item has its own aggregate copy,
   * union_info, event type and time. Shared fields such as transparent and position_id sit at the
   * top level. groMoreBeans must be non-null, and an empty list sends an empty batches array. Runs
   * on the caller's thread.
   */
  public void reportAggregateBatch(DnAdSdkBean.Aggregate aggregateBean,
      List<DnGroMoreBean> groMoreBeans,
      DnEventType dnEventType,
      DnPlaceAttribute placeAttribute,
      String dnAdPositionId) {
    if (aggregateBean == null) {
      DnLogUtils.dProxy("DnReportUtils adReport：Aggregate is empty");
      return;
    }
    Context context = ObvaDexSdkConfig.getInstance().context;
    LinkedHashMap<String, Object> params = RequestParams.buildRequestBody(context);
    params.put("user", RequestParams.buildUserParams(context));
    List<Map<String, Object>> batches = new ArrayList<>();
    for (DnGroMoreBean groMoreBean : groMoreBeans) {
      Map<String, Object> item = new LinkedHashMap<>();
      Map<String, String> aggregate = buildAggregateMap(aggregateBean);
      item.put("aggregate", aggregate);
      Map<String, Object> union_info = buildGroMoreUnionMap(groMoreBean, aggregateBean.layerId,
          placeAttribute.name());
      item.put("union_info", union_info);
      item.put("event_type", dnEventType.name());
      item.put("event_time", System.currentTimeMillis());
      batches.add(item);
    }
    params.put("batches", batches);
    params.put("transparent", aggregateBean.transparent);
    params.put("position_id", dnAdPositionId);

    // A live batch leaves the reports cached under this position_id for flushPendingReports.
    sendBatchReport(params, false);

  }

  /**
   * Builds a LinkedHashMap, so the JSON fields keep this insertion order.
   */
  private Map<String, Object> buildUnionMap(
      String platform,
      String unionAppId,
      String unionPositionId,
      int price,
      int obvaDexPrice,
      String layerId,
      String placeAttribute,
      String interstitialVersion
  ) {
    Map<String, Object> itemBody = new LinkedHashMap<>();
    itemBody.put("platform", platform);
    itemBody.put("union_app_id", unionAppId);
    itemBody.put("union_position_id", unionPositionId);
    itemBody.put("price", price);
    itemBody.put("obvadex_price", obvaDexPrice);
    itemBody.put("layer_id", layerId);
    itemBody.put("place_attribute", placeAttribute);
    itemBody.put("interstitial_version", interstitialVersion);
    return itemBody;
  }

  /**
   * The platform code is mapped through platformName. The ECPM string is parsed as a double and
   * then truncated toward zero, so "12.9" gives 12 and "-3.7" gives -3. An ECPM that cannot be
   * parsed is logged and leaves price at 0. The union app id and the second price are sent as ""
   * and 0, and the interstitial version is a fixed value.
   */
  private Map<String, Object> buildGroMoreUnionMap(DnGroMoreBean groMoreBean, String layerId,
      String placeAttribute) {
    String platform;
    int price = 0;
    String unionPositionId;
    platform =
        groMoreBean == null ? "UNKNOWN_PLATFORM" : platformName(groMoreBean.getPlatFrom());
    try {
      if (groMoreBean != null && !TextUtils.isEmpty(groMoreBean.getEcpm())) {
        price = (int) Double.parseDouble(groMoreBean.getEcpm());
      }
    } catch (Exception e) {
      DnLogUtils.dProxy(" GroMoreUnionMap Ecpm NumberFormatException");
    }
    unionPositionId = groMoreBean == null ? "" : groMoreBean.getPositionId();

    return buildUnionMap(
        platform,
        "",
        unionPositionId,
        price,
        0,
        layerId,
        placeAttribute,
        "PLACE_ATTRIBUTE_INTERSTITIAL_UNKNOWN"
    );

  }

  /**
   * Copies the four aggregate identifiers as given, including nulls; the callers have already
   * checked that aggregateBean is non-null.
   */
  private Map<String, String> buildAggregateMap(DnAdSdkBean.Aggregate aggregateBean) {
    LinkedHashMap<String, String> aggregate = new LinkedHashMap<>();
    aggregate.put("mediation_type", aggregateBean.mediationType);
    aggregate.put("gromore_app_id", aggregateBean.groMoreAppId);
    aggregate.put("gromore_position_id", aggregateBean.groMorePositionId);
    aggregate.put("reqid", aggregateBean.reqId);
    return aggregate;
  }

  /**
   * Missing click coordinates default to 0 and are narrowed to float, and view_click_z_ms is
   * always 0.0. Package name, ad type and material id are added only when metaId is non-empty, and
   * raw_data copies the whole input only when metaData is present as well. Example:
   * {"metaId":"m1","isApk":true} gives ad_type ADTYPE_DOWNLOADABLE, material_id m1 and a
   * package_name entry holding null.
   */
  private Map<String, Object> buildExtraInfo(Context context, String adExtraInfo) {
    Map<String, Object> extra_info = new LinkedHashMap<>();
    if (adExtraInfo != null) {
      JsonConfig infoJson = new JsonConfig(adExtraInfo);
      extra_info.put("view_click_x", infoJson.optDoubleOrZero("view_click_x").floatValue());
      extra_info.put("view_click_y", infoJson.optDoubleOrZero("view_click_y").floatValue());

      extra_info.put("view_click_z_ms", 0.0F);
      extra_info.put("screen_click_x", infoJson.optDoubleOrZero("screen_click_x").floatValue());
      extra_info.put("screen_click_y", infoJson.optDoubleOrZero("screen_click_y").floatValue());
      // screen_z_ms comes from the sTime field read as an int.
      extra_info.put("screen_z_ms", infoJson.optIntOrZero("sTime"));
      if (!TextUtils.isEmpty(infoJson.optStringOrNull("metaId"))) {
        if (infoJson.optStringOrNull("metaData") != null) {
          extra_info.put("raw_data", adExtraInfo);
        }
        extra_info.put("package_name", infoJson.optStringOrNull("pkgName"));
        extra_info.put("ad_type",
            infoJson.optBoolean("isApk", false) ? "ADTYPE_DOWNLOADABLE" : "ADTYPE_UNKNOWN");
        extra_info.put("material_id", infoJson.optStringOrNull("metaId"));
      }
    }
    return extra_info;
  }


  /**
   * Walks every id in the ";"-separated index and skips empty pieces, so an index of "p1;;p2"
   * visits p1 and p2. The sends are asynchronous, and only a success reply removes a position, so
   * a position whose replay fails stays cached for the next flush.
   */
  public void flushPendingReports() {
    Context context = ObvaDexSdkConfig.getInstance().context;
    if (cache == null) {
      cache = new DiskCache(context);
    }
    String positionsKey = "ad_position_report";
    String positionIds = cache.getString(positionsKey);
    if (TextUtils.isEmpty(positionIds)) {
      return;
    }
    String[] positionIdArr = positionIds.split(";");
    if (positionIdArr.length <= 0) {
      return;
    }
    for (String positionId : positionIdArr) {
      if (TextUtils.isEmpty(positionId)) {
        continue;
      }

      String positionReportList = cache.getString(positionId);
      if(!TextUtils.isEmpty(positionReportList)){
        List<String> splitReports = splitReports(positionReportList, "*--*");
        if(splitReports != null){
          // The first stored body is the template for the top-level fields. Its per-event fields
          // are stripped, and a fresh device section is added because stored bodies carry none.
          JsonConfig json = new JsonConfig(splitReports.get(0));
          json.removeObject("aggregate");
          json.removeObject("union_info");
          json.removeObject("event_type");
          json.removeObject("event_time");
          json.put("device", RequestParams.buildDeviceParams(context));

          List<Map<String, Object>> batches = new ArrayList<>();
          for (String report : splitReports) {
            JsonConfig reportJson = new JsonConfig(report);
            Map<String, Object> item = new LinkedHashMap<>();
            // toMap() is called on whatever removeObject returns, so every stored body must
            // contain aggregate and union_info objects.
            item.put("aggregate", reportJson.removeObject("aggregate").toMap());
            item.put("union_info", reportJson.removeObject("union_info").toMap());
            item.put("event_type", reportJson.optStringOrNull("event_type"));
            // event_time is read back as a string, the form that single reports stored it in.
            item.put("event_time", reportJson.optStringOrNull("event_time"));
            batches.add(item);
          }
          LinkedHashMap<String, Object> params = new LinkedHashMap<>(json.toMap());
          params.put("batches", batches);

          // true makes a success reply call removePosition with the position_id taken from the
          // template body.
          sendBatchReport(params, true);
        }
      }
    }
  }

  /**
   * Posts to the batch endpoint and ignores errors, so nothing is cached from this path. replayed
   * decides whether a success reply clears the position's cached data.
   */
  private void sendBatchReport(final Map<String, Object> params, final boolean replayed) {
    String bodyContent = new JSONObject(params).toString();
    String url = "https://api.example/twirp/mediation.report.Report/batchReport";

    HttpClient.getInstance().postJson(url, bodyContent, new DnHttpCallBack<String>() {
      @Override
      public void onSuccess(String result) {

        // A replayed batch's success removes the position's cached reports and its index entry.
        if (replayed) {
          removePosition((String) params.get("position_id"));
        }
      }

      @Override
      public void onError(DnErrorInfo dnErrorInfo) {
      }
    });
  }

  /**
   * 缓存上报数据
   */
  private synchronized void storeReport(String bodyContent, String positionId) {
    // The cache is created lazily, as in flushPendingReports and removePosition.
    if (cache == null) {
      cache = new DiskCache(ObvaDexSdkConfig.getInstance().context);
    }

    if (TextUtils.isEmpty(bodyContent)) {
      return;
    }

    // All bodies for one position build up in one string separated by "*--*", which splitReports
    // later cuts apart. This method and removePosition are both synchronized on the instance, so
    // an append here cannot interleave with a removal's read and rewrite of the index.
    cache.append(positionId, bodyContent, "*--*");

    String positionsKey = "ad_position_report";
    String positions = cache.getString(positionsKey);
    // The id is appended only when the index is empty or does not already list it, so repeated
    // failures for one position leave a single index entry.
    if (TextUtils.isEmpty(positions) || !Arrays.asList(positions.split(";")).contains(positionId)) {
      cache.append(positionsKey, positionId, ";");
    }
  }


  /**
   * Deletes the position's reports, then the id from the index.
   * Example: "a;b" minus "a" becomes "b".
   */
  private synchronized void removePosition(String positionId) {
    if (cache == null) {
      cache = new DiskCache(ObvaDexSdkConfig.getInstance().context);
    }

    String positionsKey = "ad_position_report";
    String positions = cache.getString(positionsKey);
    // The bodies are deleted even when the index is empty or does not list the id.
    cache.remove(positionId);
    if (!TextUtils.isEmpty(positions)) {
      List<String> ids = new ArrayList<>(Arrays.asList(positions.split(";")));
      // The index is rewritten only when the id was found, and ArrayList.remove drops only its
      // first occurrence.
      if (ids.remove(positionId)) {
        cache.put(positionsKey, TextUtils.join(";", ids));
      }
    }
  }

  /**
   * Codes other than 1, 3 and 7 give "UNKNOWN_PLATFORM".
   */
  private String platformName(int platFrom) {

    String platform;
    switch (platFrom) {
      case 1:
        platform = "CHUANSHANJIA";
        break;
      case 7:
        platform = "KUAISHOU";
        break;

      case 3:
        platform = "YOULIANGHUI";
        break;
      default:
        platform = "UNKNOWN_PLATFORM";
    }
    return platform;
  }
}
