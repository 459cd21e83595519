/*
 * Holds the identifiers and the bid value for one ad request as plain strings behind getters and
 * setters, with no validation, so every field except currentEcpm stays null until set; being
 * Serializable, it can pass through Java serialization with its fields as they stand.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

import java.io.Serializable;

public class DnUnionBean implements Serializable {

    private String reqId;
    private String appId;
    private String positionId;
    private String groMorePostionId;
    private String currentPostionId;
    private String platFormType;
    /**
     * Starts as the text "0" instead of null, so getCurrentEcpm returns "0" before any setter
     * call; it is a string, so numeric use needs parsing by the caller.
     */
    private String currentEcpm = "0";

    public String getAppId() {
        return appId;
    }

    public String getCurrentEcpm() {
        return currentEcpm;
    }

    public String getCurrentPostionId() {
        return currentPostionId;
    }

    public String getGroMorePostionId() {
        return groMorePostionId;
    }

    public String getPlatFormType() {
        return platFormType;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getReqId() {
        return reqId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCurrentEcpm(String currentEcpm) {
        this.currentEcpm = currentEcpm;
    }

    public void setCurrentPostionId(String currentPostionId) {
        this.currentPostionId = currentPostionId;
    }

    public void setGroMorePostionId(String groMorePostionId) {
        this.groMorePostionId = groMorePostionId;
    }

    public void setPlatFormType(String platFormType) {
        this.platFormType = platFormType;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    @Override
    public String toString() {
        // Concatenation prints unset fields as null, still inside quotes, and only currentEcpm is
        // unquoted; with just reqId set to r1 the result starts DnUnionBean{reqId='r1',
        // appId='null' and ends currentEcpm=0}.
        return "DnUnionBean{" + "reqId='" + reqId + '\'' + ", appId='" + appId + '\''
                + ", positionId='"
                + positionId + '\'' + ", groMorePostionId='" + groMorePostionId + '\''
                + ", currentPostionId='"
                + currentPostionId + '\'' + ", platFormType='" + platFormType + '\''
                + ", currentEcpm=" + currentEcpm + '}';
    }
}
