/*
 * Holds nine String fields as a Serializable bean; each has a getter and setter that store and
 * return the value unchanged, so every field may be null until it is set.
 */
package com.talvirio.trafficpolice.examined.entity;

import java.io.Serializable;

public class ServiceTime implements Serializable {
    /**
     * Fixed at 1L, so serialization compatibility is decided by this constant rather than by a
     * hash computed from the class members.
     */
    private static final long serialVersionUID = 1L;
    private String xh;
    private String kssj;
    private String jssj;
    private String kyys;
    private String sfkyy;
    private String sjd;
    private String yyrq;
    private String zddh;
    /**
     * kyysmc sits beside kyys in the same code-plus-mc pattern that SubstationInfo uses for sykys
     * and sykysmc; nothing here keeps the two in step.
     */
    private String kyysmc;

    public String getKyysmc() {
        return kyysmc;
    }

    public void setKyysmc(String kyysmc) {
        this.kyysmc = kyysmc;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getKyys() {
        return kyys;
    }

    public void setKyys(String kyys) {
        this.kyys = kyys;
    }

    public String getSfkyy() {
        return sfkyy;
    }

    public void setSfkyy(String sfkyy) {
        this.sfkyy = sfkyy;
    }

    public String getSjd() {
        return sjd;
    }

    public void setSjd(String sjd) {
        this.sjd = sjd;
    }

    public String getYyrq() {
        return yyrq;
    }

    public void setYyrq(String yyrq) {
        this.yyrq = yyrq;
    }

    public String getZddh() {
        return zddh;
    }

    public void setZddh(String zddh) {
        this.zddh = zddh;
    }

}
