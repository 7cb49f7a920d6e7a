// Stand-in for okdownload (unserved library): why a download could not resume. This stand-in
// never resumes (each run starts from byte 0), so retry(...) is never called with one.
package com.liulishuo.okdownload.core.cause;

public enum ResumeFailedCause {
    INFO_DIRTY,
    FILE_NOT_EXIST,
    RESPONSE_ETAG_CHANGED
}
