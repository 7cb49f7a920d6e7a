/*
 * Paging request for one member: the constructor fills the inherited page and pageSize fields and
 * adds memberId, all stored without checks.
 */
package com.dorrotor.jpptbaselibrary.model.request;

import com.dorrotor.hlbaselibrary.model.request.BasePageRequest;

public class ContractListPageRequest extends BasePageRequest {

    public String memberId;

    public ContractListPageRequest(int page, int pageSize, String memberId) {
        this.page = page;
        this.pageSize = pageSize;
        this.memberId = memberId;
    }
}
