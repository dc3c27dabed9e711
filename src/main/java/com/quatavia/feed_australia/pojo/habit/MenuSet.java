package com.quatavia.feed_australia.pojo.habit;

import com.google.gson.annotations.SerializedName;

/**
 * A menu set of the selected service; its id is sent as menu_set_id.
 */
public class MenuSet {

    @SerializedName("id")
    private Integer id;

    public Integer getId() {
        return id;
    }
}
