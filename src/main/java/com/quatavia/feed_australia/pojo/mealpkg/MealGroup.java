package com.quatavia.feed_australia.pojo.mealpkg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A food group (meat, dairy, cereal, fruit, vegetables, ...). The same shape comes both in the
 * group list and inside each meal or menu, where is_active tells whether the meal belongs to the
 * group and servings how many serves of it are given.
 */
public class MealGroup implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @SerializedName("is_active")
    private boolean active;

    @SerializedName("servings")
    private String servings;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public boolean isActive() {
        return active;
    }

    public String getServings() {
        return servings;
    }
}
