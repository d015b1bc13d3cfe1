/*
 * Receives the download percentage and a flag that marks the end of the body.
 */
package com.prinonix.supervr.model.remote.progress;

public interface ProgressListener {
    void update(int progress, boolean done);
}
