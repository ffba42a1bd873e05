// Replaces com.chaincotec.zxing.OnCaptureCallback (a vendor scanning module, not served).
package com.chaincotec.zxing;

/**
 * Receives the text of a code the camera scanned; true means the result was handled.
 */
public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
