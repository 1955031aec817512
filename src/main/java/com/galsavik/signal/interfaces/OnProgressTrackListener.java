/*
 * Callback pair reporting an int position during progress and then completion.
 */
package com.galsavik.signal.interfaces;

public interface OnProgressTrackListener {
    void onProgressUpdate(int position);

    void onProgressFinish();
}
