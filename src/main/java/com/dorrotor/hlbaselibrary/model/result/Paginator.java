package com.dorrotor.hlbaselibrary.model.result;

import java.io.Serializable;

/**
 * Paging block of a list reply. nextPage is the page to request next; totalCount counts all
 * records, not only this page.
 */
public class Paginator implements Serializable {

    /**
     * These are primitive ints, so a missing value reads as 0, never null.
     */
    public int nextPage;
    public int totalCount;

    public int getNextPage() {
        return nextPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
