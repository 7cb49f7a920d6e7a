package com.dorrotor.jppt.vehicle.model.result;

import java.io.Serializable;

/**
 * A unit a vehicle can be settled (attached) under. chosen is local list state only. Serializable
 * because it travels in Intents and events.
 */
public class SettleDownResult implements Serializable {

    public String name;
    public String uid;
    /**
     * Starts false and neither constructor sets it; only setChosen changes it.
     */
    public boolean chosen;

    /**
     * Leaves name and uid null and chosen false.
     */
    public SettleDownResult() {
    }

    public SettleDownResult(String name, String uid) {
        this.name = name;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
