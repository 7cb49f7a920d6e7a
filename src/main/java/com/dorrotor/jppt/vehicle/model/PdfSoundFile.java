/*
 * Pairs a raw sound resource id with a delay value; both ints are stored as given, with no unit or
 * range enforced.
 */
package com.dorrotor.jppt.vehicle.model;

public class PdfSoundFile {
    /**
     * 音效文件id
     */
    public int rawId;
    /**
     * 延迟时间
     */
    public int delayTime;

    public PdfSoundFile(int rawId, int delayTime) {
        this.rawId = rawId;
        this.delayTime = delayTime;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public int getRawId() {
        return rawId;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }
}
