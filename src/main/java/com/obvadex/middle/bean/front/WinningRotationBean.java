/*
 * Response model that Gson fills by reflection from a JSON object whose "list" array holds entries
 * with name, message and avatar strings. It has only getters, so its values come only from
 * deserialization.
 */
package com.obvadex.middle.bean.front;

import com.obvadex.common.contract.BaseCustomViewModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinningRotationBean extends BaseCustomViewModel {
    /**
     * The field stays null when the "list" key is absent.
     */
    @SerializedName("list")
    private List<WinningItem> list;

    public List<WinningItem> getList() {
        return list;
    }

    public static class WinningItem {
        @SerializedName("name")
        public String name;
        @SerializedName("message")
        public String message;
        @SerializedName("avatar")
        public String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }
    }
}
