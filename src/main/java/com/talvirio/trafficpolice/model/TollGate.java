/*
 * Mutable holder for one toll station: its name and road code, whether each side has a gate, the
 * distance from each side to the next gate, a RoadNode and an Android View per side, and a link to
 * the next TollGate, so gates form a singly linked chain. Holding View references keeps those
 * views reachable for as long as the TollGate is.
 */
package com.talvirio.trafficpolice.model;

import android.view.View;

/**
 * <p/>
 * 收费站Model
 *
 */
public class TollGate {

    /**
     * 站名
     */
    private String stationName = null;
    /**
     * 左侧是否有收费站
     */
    private boolean hasLeftTollGate = false;
    /**
     * 右侧是否有收费站
     */
    private boolean hasRightTollGate = false;
    /**
     * 距离左侧下一个收费站的距离
     */
    private double leftNextDistance = 0;
    /**
     * 距离右侧下一个收费站的距离
     */
    private double rightNextDistance = 0;
    /**
     * 左侧RoadNode
     */
    private RoadNode leftRoadNode = null;
    /**
     * 右侧RoadNode
     */
    private RoadNode rightRoadNode = null;
    /**
     * 下一个收费站
     */
    private TollGate nextTollgate = null;
    /**
     * 左侧UI
     */
    private View leftRoadObjectView = null;
    /**
     * 右侧UI
     */
    private View rightRoadObjectView = null;
    /**
     * 高速收费站编号
     */
    private int roadCode = 0;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Defaults to false, so a gate whose setter was never called reports no left-side gate.
     */
    public boolean isHasLeftTollGate() {
        return hasLeftTollGate;
    }

    public void setHasLeftTollGate(boolean hasLeftTollGate) {
        this.hasLeftTollGate = hasLeftTollGate;
    }

    public boolean isHasRightTollGate() {
        return hasRightTollGate;
    }

    public void setHasRightTollGate(boolean hasRightTollGate) {
        this.hasRightTollGate = hasRightTollGate;
    }

    /**
     * Starts at 0, the same as a real zero distance, so check isHasLeftTollGate to tell an unset
     * distance from a set one.
     */
    public double getLeftNextDistance() {
        return leftNextDistance;
    }

    public void setLeftNextDistance(double leftNextDistance) {
        this.leftNextDistance = leftNextDistance;
    }

    public double getRightNextDistance() {
        return rightNextDistance;
    }

    public void setRightNextDistance(double rightNextDistance) {
        this.rightNextDistance = rightNextDistance;
    }

    public TollGate getNextTollgate() {
        return nextTollgate;
    }

    /**
     * Links this gate to the next; the chain ends at a gate whose nextTollgate is still null, its
     * default.
     */
    public void setNextTollgate(TollGate nextTollgate) {
        this.nextTollgate = nextTollgate;
    }

    public int getRoadCode() {
        return roadCode;
    }

    /**
     * An int defaulting to 0, whereas SpeedRoadSchemaModel keeps a field of the same name and
     * comment as a String, so moving values between them needs conversion.
     */
    public void setRoadCode(int roadCode) {
        this.roadCode = roadCode;
    }

    public RoadNode getLeftRoadNode() {
        return leftRoadNode;
    }

    public void setLeftRoadNode(RoadNode leftRoadNode) {
        this.leftRoadNode = leftRoadNode;
    }

    public RoadNode getRightRoadNode() {
        return rightRoadNode;
    }

    public void setRightRoadNode(RoadNode rightRoadNode) {
        this.rightRoadNode = rightRoadNode;
    }

    public View getLeftRoadObjectView() {
        return leftRoadObjectView;
    }

    /**
     * Stores the reference passed in, so later changes to that View show through the getter.
     */
    public void setLeftRoadObjectView(View leftRoadObjectView) {
        this.leftRoadObjectView = leftRoadObjectView;
    }

    public View getRightRoadObjectView() {
        return rightRoadObjectView;
    }

    public void setRightRoadObjectView(View rightRoadObjectView) {
        this.rightRoadObjectView = rightRoadObjectView;
    }



}
