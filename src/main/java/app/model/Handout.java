/*
 * Gson model for the handout flag; the boxed Boolean stays null when the JSON omits it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import core.model.BaseModel;

public class Handout extends BaseModel {
    @SerializedName("handout")
    public Boolean handout;

    public Boolean getHandout() {
        return this.handout;
    }
}
