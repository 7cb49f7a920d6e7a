/*
 * Groups the quote entries of one bidding round with the round's status strings and its end, given
 * both as a long and as text.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.util.List;

/**
 * 票货竞价
 */
public class BidInfo {
    /**
     * getDtos returns this same list reference and stays null if it was never set.
     */
    public List<BidDetailInfo> dtos;
    public String roundStatus;
    public String roundStatus_;
    public long endDate;
    public String endTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Only the exact string "1" counts as in-round; a null status or any other value, including "
     * 1", returns false without throwing.
     */
    public boolean isInRound() {
        return roundStatus != null && roundStatus.equals("1");
    }

    public List<BidDetailInfo> getDtos() {
        return dtos;
    }

    public void setDtos(List<BidDetailInfo> dtos) {
        this.dtos = dtos;
    }

    public String getRoundStatus() {
        return roundStatus;
    }

    public void setRoundStatus(String roundStatus) {
        this.roundStatus = roundStatus;
    }

    public String getRoundStatus_() {
        return roundStatus_;
    }

    public void setRoundStatus_(String roundStatus_) {
        this.roundStatus_ = roundStatus_;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
