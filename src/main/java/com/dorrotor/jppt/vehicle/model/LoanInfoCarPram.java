/*
 * Holds one loan car parameter as an id, a label and a display text, all plain strings given to
 * the constructor and changeable through setters; nothing is checked, so any of them may be null.
 */
package com.dorrotor.jppt.vehicle.model;

public class LoanInfoCarPram {
    public String paramId;

    public String paramLabel;

    public String paramText;

    /**
     * Arguments come in the order id, label, text.
     */
    public LoanInfoCarPram(String paramId, String paramLabel, String paramText) {
        this.paramId = paramId;
        this.paramLabel = paramLabel;
        this.paramText = paramText;
    }

    public String getParamId() {
        return paramId;
    }

    public String getParamLabel() {
        return paramLabel;
    }

    public String getParamText() {
        return paramText;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public void setParamLabel(String paramLabel) {
        this.paramLabel = paramLabel;
    }

    public void setParamText(String paramText) {
        this.paramText = paramText;
    }
}
