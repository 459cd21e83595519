/*
 * Mutable holder for one network's slot, price and network id within a GroMore result. It travels
 * through DnProxyPostDataListener's GroMore reports, singly or as lists.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

/**
 * One network result inside a GroMore mediation. platFrom uses GroMore's network ids (1 CSJ,
 * 3 GDT, 7 KS).
 */
public class DnGroMoreBean {

    private String positionId;
    /**
     * The eCPM is kept as text exactly as received, so numeric comparisons must parse it first.
     */
    private String ecpm;
    private int platFrom;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public int getPlatFrom() {
        return platFrom;
    }

    public void setPlatFrom(int platFrom) {
        this.platFrom = platFrom;
    }

    @Override
    public String toString() {
        return "DnGroMoreBean{positionId='" + positionId + "', ecpm='" + ecpm + "', platFrom=" + platFrom + "}";
    }
}
