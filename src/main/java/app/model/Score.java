/*
 * Gson model pairing a rest_id string with a float score; a missing score leaves the primitive at
 * 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import core.model.BaseModel;

public class Score extends BaseModel {

    @SerializedName("rest_id")
    public String restId;
    @SerializedName("score")
    public float score;

    public String getRestId() {
        return restId;
    }

    public float getScore() {
        return score;
    }
}
