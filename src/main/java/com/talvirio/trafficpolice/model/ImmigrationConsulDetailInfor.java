/*
 * Carries the details attached to one ImmigrationConsulDetail: copy and original counts, an id and
 * two linking ids, all as strings. When ImmigrationConsulDetail.parseInfo fills it, a missing key
 * gives an empty string, so the counts may be "" rather than a number.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

/**
 * 类型：出入境详情下的详情
 * 
 */
public class ImmigrationConsulDetailInfor implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Callers must parse copyNum and original to numbers before doing arithmetic on them.
     */
    private String copyNum;// 复印份数
    private String id;// 唯一编号
    private String matOrDocId;// 模板或单据标识 ID
    private String modeId;// 模块标识 ID
    private String original;// 原件份数

    public String getCopyNum() {
        return copyNum;
    }

    public void setCopyNum(String copyNum) {
        this.copyNum = copyNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatOrDocId() {
        return matOrDocId;
    }

    public void setMatOrDocId(String matOrDocId) {
        this.matOrDocId = matOrDocId;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

}
