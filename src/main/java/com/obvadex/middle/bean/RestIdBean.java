package com.obvadex.middle.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a double-red-packet claim: the red packet's rest id and the id of the packet before it.
 */
public class RestIdBean {
    @SerializedName("rest_id")
    private final String restId;
    @SerializedName("pre_id")
    private final String preId;

    public RestIdBean(String restId, String preId) {
        this.restId = restId;
        this.preId = preId;
    }
}
