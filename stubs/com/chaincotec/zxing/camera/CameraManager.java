// Stands in for com.chaincotec.zxing.camera.CameraManager (a vendor scanning module, not served). The
// camera is a device this build has no access to: this stand-in opens no camera.
package com.chaincotec.zxing.camera;

public class CameraManager {
}
