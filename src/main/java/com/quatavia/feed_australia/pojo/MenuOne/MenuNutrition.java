/*
 * Gson fills twelve String fields, a per-child and a per-100 g value for each of six nutrients.
 * Being strings, they are shown as sent and no arithmetic is done here. No field has an initial
 * value, so a key the server leaves out stays null.
 */
package com.quatavia.feed_australia.pojo.MenuOne;

import com.google.gson.annotations.SerializedName;

/**
 * The nutrition of a day's menu, per child and per 100 g, as the server formats it.
 */
public class MenuNutrition {

    @SerializedName("energy_per_child")
    private String energyPerChild;

    @SerializedName("energy_100g")
    private String energy100g;

    @SerializedName("protein_per_child")
    private String proteinPerChild;

    @SerializedName("protein_100g")
    private String protein100g;

    /**
     * The two fat keys differ beyond their suffix (fat_total_per_child but fat_100g). Each
     * SerializedName must match the server key exactly, or the field stays null.
     */
    @SerializedName("fat_total_per_child")
    private String fatTotalPerChild;

    @SerializedName("fat_100g")
    private String fat100g;

    /**
     * The carbohydrate pair differs the same way: carbohydrate_total_per_child against
     * carbohydrate_100g.
     */
    @SerializedName("carbohydrate_total_per_child")
    private String carbohydrateTotalPerChild;

    @SerializedName("carbohydrate_100g")
    private String carbohydrate100g;

    @SerializedName("carbohydrate_sugar_per_child")
    private String carbohydrateSugarPerChild;

    @SerializedName("carbohydrate_sugar_100g")
    private String carbohydrateSugar100g;

    @SerializedName("sodium_per_child")
    private String sodiumPerChild;

    @SerializedName("sodium_100g")
    private String sodium100g;

    public String getEnergyPerChild() {
        return energyPerChild;
    }

    public String getEnergy100g() {
        return energy100g;
    }

    public String getProteinPerChild() {
        return proteinPerChild;
    }

    public String getProtein100g() {
        return protein100g;
    }

    public String getFatTotalPerChild() {
        return fatTotalPerChild;
    }

    public String getFat100g() {
        return fat100g;
    }

    public String getCarbohydrateTotalPerChild() {
        return carbohydrateTotalPerChild;
    }

    public String getCarbohydrate100g() {
        return carbohydrate100g;
    }

    public String getCarbohydrateSugarPerChild() {
        return carbohydrateSugarPerChild;
    }

    public String getCarbohydrateSugar100g() {
        return carbohydrateSugar100g;
    }

    public String getSodiumPerChild() {
        return sodiumPerChild;
    }

    public String getSodium100g() {
        return sodium100g;
    }
}
