/*
 * Holds one placement's parsed control reply. data lists the single-network entries, and aggregate
 * carries a mediation layer such as GroMore, with its own app, slot and a floor entry shaped like
 * a DataBean. All fields are plain and public, so a parser or caller can fill them directly
 * without setters.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

import java.util.List;

/**
 * A placement's control reply: the mediation header and the waterfall entries in server order.
 */
public class DnAdSdkBean {

    public List<DataBean> data;
    public Aggregate aggregate;

    /**
     * One waterfall entry: a network and its slot.
     */
    public static class DataBean {
        public String platform;
        public String unionAppId;
        public String unionPositionId;
        /**
         * price and obvaDexPrice are two separate integers, and nothing in this class relates them
         * to each other.
         */
        public int price;
        public int obvaDexPrice;
        public String layerId;
        public String downloadTip;
        public int refreshInterval;
        public String placeAttribute;
        public String interstitialVersion;
        public String transparent;
        public String reqId;

        /**
         * Sets ten of the twelve fields; transparent and reqId stay null until something assigns
         * them after construction.
         */
        public DataBean(String platform, String unionAppId, String unionPositionId, int price,
                int obvaDexPrice, String layerId, String downloadTip, int refreshInterval,
                String placeAttribute, String interstitialVersion) {
            this.platform = platform;
            this.unionAppId = unionAppId;
            this.unionPositionId = unionPositionId;
            this.price = price;
            this.obvaDexPrice = obvaDexPrice;
            this.layerId = layerId;
            this.downloadTip = downloadTip;
            this.refreshInterval = refreshInterval;
            this.placeAttribute = placeAttribute;
            this.interstitialVersion = interstitialVersion;
        }
    }

    /**
     * The mediation header: its type and, for GroMore, the GroMore app, slot and floor.
     */
    public static class Aggregate {
        public String mediationType;
        public String groMoreAppId;
        public String groMorePositionId;
        public String reqId;
        public String groMoreDownloadTip;
        public String layerId;
        public String transparent;
        /**
         * A single network entry in the same shape as DataBean, without interstitialVersion,
         * transparent and reqId; it is null unless the reply or caller fills it.
         */
        public GroMoreFloor groMoreFloor;

        public static class GroMoreFloor {
            public String platform;
            public String unionAppId;
            public String unionPositionId;
            public String layerId;
            public String downloadTip;
            public String placeAttribute;
            public int price;
            public int obvaDexPrice;
            public int refreshInterval;
        }
    }
}
