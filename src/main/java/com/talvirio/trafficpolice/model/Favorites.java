/*
 * Plain holder for one saved favourite: the user's number, a device code, a service number and
 * name, the time it was added and a sequence number. All of them are kept as strings that start
 * out null.
 */
package com.talvirio.trafficpolice.model;

public class Favorites {

    /**
     * 用户证件号码
     */
    private String userMobile = null;
    /**
     * 设备识别码
     */
    private String userImei = null;
    /**
     * 业务编号
     */
    private String fService = null;
    /**
     * 业务名称
     */
    private String fContent = null;
    /**
     * 增加时间
     */
    private String addTime = null;
    /**
     * 序号
     */
    private String msgNum = null;

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getFService() {
        return fService;
    }

    /**
     * The setter parameters drop the f prefix, so these fields are assigned without this.
     */
    public void setFService(String service) {
        fService = service;
    }

    public String getFContent() {
        return fContent;
    }

    public void setFContent(String content) {
        fContent = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
    }

}
