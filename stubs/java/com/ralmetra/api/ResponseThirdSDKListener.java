// Stand-in for the bank H5 SDK (outside service): the reply channel for third-party SDK calls
// made from the H5 page; no page runs here, so nothing ever calls it.
package com.ralmetra.api;

public interface ResponseThirdSDKListener {
}
