/*
 * Carries a record of twenty-three independent String fields, most of them paired as a code field
 * and a matching ...Name field (plateType and plateTypeName, carType and carTypeName, and so on),
 * plus carNum, mobile and date, which have no partner. Each field is set and read only through its
 * own setter and getter, which store and return the reference unchanged with no validation, so any
 * field may be null or empty. No method links a code to its name, so whoever fills the object must
 * keep each pair consistent. The class is Serializable, and toString prints every field.
 */
package com.talvirio.trafficpolice.examined.entity;

import java.io.Serializable;

/**
 * Plain mutable bean with only the implicit no-argument constructor, so a new instance has every
 * field null until its setters run.
 */
public class ExaminedInfo implements Serializable {

    /**
     * Declared explicitly as 1L, so Java serialization compares this constant instead of a hash
     * computed from the class members; adding or removing fields keeps older streams readable,
     * while changing a field's type would not.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 号牌号码
     */
    private String carNum;
    /**
     * 号牌种类
     */
    private String plateType;
    /**
     * 号牌种类名称
     */
    private String plateTypeName;
    /**
     * 初次登记日期
     */
    private String engine;
    /**
     * 车辆品牌
     */
    private String engineName;
    /**
     * 初次登记日期
     */
    private String sfzmhm;
    /**
     * 车型号
     */
    private String sfzmhmName;
    /**
     * 年审类型
     */
    private String ydnslsh;
    /**
     * 年审类型名称
     */
    private String ydnslshName;
    /**
     * 燃料种类
     */
    private String fuelType;
    /**
     * 燃料种类名称
     */
    private String fuelTypeName;
    /**
     * 车辆类型
     */
    private String carType;
    /**
     * 车辆类型名称
     */
    private String carTypeName;
    /**
     * 发动机号
     */
    private String drive;
    /**
     * 发动机号名称
     */
    private String driveName;
    /**
     * 手机号码(欲申请接收提醒的手机号)
     */
    private String mobile;
    /**
     * 上年审验日期
     */
    private String date;
    /**
     * 申请点代号(检测单位)
     */
    private String sjdxh;
    /**
     * 申请点代号名称
     */
    private String sjdxhName;
    /**
     * 终端代号(站点代码)
     */
    private String zddh;
    /**
     * 终端代号名称
     */
    private String zddhName;
    /**
     * 使用性质
     */
    private String carNature;

    /**
     * 使用性质名称
     */
    private String carNatureName;

    /**
     * The ...Name accessors are grouped here ahead of the code accessors; each setter overwrites
     * its field unconditionally, so setting a name never updates or checks the code it belongs to,
     * and the same holds in reverse for the code setters below.
     */
    public String getPlateTypeName() {
        return plateTypeName;
    }

    public void setPlateTypeName(String plateTypeName) {
        this.plateTypeName = plateTypeName;
    }

    public String getEngineName() {
        return engineName;
    }

    public void setEngineName(String engineName) {
        this.engineName = engineName;
    }

    public String getSfzmhmName() {
        return sfzmhmName;
    }

    public void setSfzmhmName(String sfzmhmName) {
        this.sfzmhmName = sfzmhmName;
    }

    public String getYdnslshName() {
        return ydnslshName;
    }

    public void setYdnslshName(String ydnslshName) {
        this.ydnslshName = ydnslshName;
    }

    public String getFuelTypeName() {
        return fuelTypeName;
    }

    public void setFuelTypeName(String fuelTypeName) {
        this.fuelTypeName = fuelTypeName;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getDriveName() {
        return driveName;
    }

    public void setDriveName(String driveName) {
        this.driveName = driveName;
    }

    public String getSjdxhName() {
        return sjdxhName;
    }

    public void setSjdxhName(String sjdxhName) {
        this.sjdxhName = sjdxhName;
    }

    public String getZddhName() {
        return zddhName;
    }

    public void setZddhName(String zddhName) {
        this.zddhName = zddhName;
    }

    public String getCarNatureName() {
        return carNatureName;
    }

    public void setCarNatureName(String carNatureName) {
        this.carNatureName = carNatureName;
    }



    /**
     * Accessors for the code fields and for carNum, mobile and date; the setters accept null,
     * which toString later prints as the text null.
     */
    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getPlateType() {
        return plateType;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getSfzmhm() {
        return sfzmhm;
    }

    public void setSfzmhm(String sfzmhm) {
        this.sfzmhm = sfzmhm;
    }

    public String getYdnslsh() {
        return ydnslsh;
    }

    public void setYdnslsh(String ydnslsh) {
        this.ydnslsh = ydnslsh;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getDrive() {
        return drive;
    }

    public void setDrive(String drive) {
        this.drive = drive;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSjdxh() {
        return sjdxh;
    }

    public void setSjdxh(String sjdxh) {
        this.sjdxh = sjdxh;
    }

    public String getZddh() {
        return zddh;
    }

    public void setZddh(String zddh) {
        this.zddh = zddh;
    }

    public String getCarNature() {
        return carNature;
    }

    public void setCarNature(String carNature) {
        this.carNature = carNature;
    }

    @Override
    public String toString() {
        // Concatenates all twenty-three fields in declaration order, and string concatenation
        // turns a null field into the word null; with only carNum set to X, the result begins
        // ExaminedInfo [carNum=X, plateType=null, plateTypeName=null. Both halves of each
        // code/name pair are printed, so a mismatched pair shows up in the output.
        return "ExaminedInfo [carNum=" + carNum + ", plateType=" + plateType + ", plateTypeName=" + plateTypeName
                + ", engine=" + engine + ", engineName=" + engineName + ", sfzmhm=" + sfzmhm
                + ", sfzmhmName=" + sfzmhmName + ", ydnslsh=" + ydnslsh
                + ", ydnslshName=" + ydnslshName + ", fuelType=" + fuelType
                + ", fuelTypeName=" + fuelTypeName + ", carType=" + carType + ", carTypeName="
                + carTypeName + ", drive=" + drive + ", driveName=" + driveName
                + ", mobile=" + mobile + ", date=" + date + ", sjdxh=" + sjdxh
                + ", sjdxhName=" + sjdxhName + ", zddh=" + zddh + ", zddhName="
                + zddhName +  ", carNature=" + carNature + ", carNatureName="
                + carNatureName + "]";
    }


}
