/*
 * Callbacks for the watch record request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface WatchRecordView {
    void getWatchRecordSuccess(String result);

    void getWatchRecordFailed();

}
