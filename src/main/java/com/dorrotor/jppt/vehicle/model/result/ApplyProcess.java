/*
 * Holds one application record with its applyId, applyName and applyDateTime, plus flowList, a
 * list of FlowListBean steps. Each step carries its own date, name, memo and a numeric result
 * alongside a separate text. Nothing here links a step back to its parent or sorts the steps, so
 * list order is whatever the setter received.
 */
package com.dorrotor.jppt.vehicle.model.result;

import java.util.List;

public class ApplyProcess {
    public long applyDateTime;
    public long applyId;
    public String applyName;
    /**
     * Stays null until setFlowList is called, and getFlowList then returns null as well.
     */
    public List<FlowListBean> flowList;

    public long getApplyDateTime() {
        return applyDateTime;
    }

    public long getApplyId() {
        return applyId;
    }

    public String getApplyName() {
        return applyName;
    }

    public List<FlowListBean> getFlowList() {
        return flowList;
    }

    public void setApplyDateTime(long applyDateTime) {
        this.applyDateTime = applyDateTime;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setFlowList(List<FlowListBean> flowList) {
        this.flowList = flowList;
    }

    /**
     * Instances share no state with the enclosing ApplyProcess; one step object can sit in several
     * lists at once.
     */
    public static class FlowListBean {
        public long flowDate;
        public String flowName;
        public String memo;
        /**
         * result and resultText are set independently, so nothing guarantees that the text matches
         * the number; result reads 0 until set.
         */
        public int result;
        public String resultText;

        public long getFlowDate() {
            return flowDate;
        }

        public String getFlowName() {
            return flowName;
        }

        public String getMemo() {
            return memo;
        }

        public int getResult() {
            return result;
        }

        public String getResultText() {
            return resultText;
        }

        public void setFlowDate(long flowDate) {
            this.flowDate = flowDate;
        }

        public void setFlowName(String flowName) {
            this.flowName = flowName;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }
    }
}
