/*
 * Serializable pair of a vehicle type and its toll amount, both kept as strings, filled from
 * feeList items by ModelPlan.paser.
 */
package com.talvirio.android.hightway.model;

import java.io.Serializable;

public class Fee implements Serializable{
    private String carType;
    private String fee;
    public String getCarType() {
        return carType;
    }
    public void setCarType(String carType) {
        this.carType = carType;
    }
    public String getFee() {
        return fee;
    }
    public void setFee(String fee) {
        this.fee = fee;
    }
    
}
