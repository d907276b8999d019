/*
 * Sends a one-byte zero payload as a command frame and does not wait for a reply. It resets the
 * manager, wraps the payload with the manager's key and stores the frame in sendBytes. It then
 * writes the frame over the classic link or the BLE link, chosen by isBle, and only logs the
 * outcome as sendCount.
 */
package garteto;

public final class CancelTransTask implements Runnable {

    public final SwipeContext controller;

    public CancelTransTask(SwipeContext context) {
        controller = context;
    }

    @Override
    public final void run() {
        BlueManager blueManager = controller.swipeController.blueManager;
        blueManager.reset();
        byte[] bArr = LogUtil.hexToBytes("00");
        // The new frame replaces whatever frame the manager's previous command left in sendBytes.
        blueManager.sendBytes = CryptoUtil.wrap('\u001d', '\b', blueManager.cryptoKey, bArr);
        byte[] sendBytes = blueManager.sendBytes;
        if (sendBytes != null) {
            StringUtil.logBytes(sendBytes, StringUtil.newBuilder("sendOrder_onlySend::endBytes::"), "BlueManager");
        } else {
            LogUtil.warn("BlueManager", "sendBytes is null...");
        }
        StringBuilder append = StringUtil.newBuilder("connectDevice == null:");
        ConnectDevice connectDevice = blueManager.connectDevice;
        // Starts at 1 because the BLE send returns an array, not a count, so BLE success logs 1.
        // The classic branch overwrites it with the number of bytes written.
        int sendCount = 1;
        LogUtil.warn("BlueManager", append.append(connectDevice == null).toString());
        if (!blueManager.isBle) {
            ConnectDevice connectDevice2 = blueManager.connectDevice;
            // connected is refreshed from link.ready just before the check, so the check sees the
            // link's current readiness.
            connectDevice2.connected = connectDevice2.link.ready;
            if (connectDevice2.connected && sendBytes != null) {
                StringUtil.logBytes(sendBytes, StringUtil.newBuilder("orderStr::"), "ConnectDevice");
                sendCount = connectDevice2.link.send(sendBytes, 30);
                LogUtil.info("ConnectDevice", "l::" + sendCount);
                // A partial write counts as failure: if 10 bytes of a 12-byte frame are written, 0
                // is logged.
                if (sendCount != sendBytes.length) {
                    sendCount = 0;
                }
            } else {
                sendCount = 0;
            }
        } else {
            BleDevice bleDevice = blueManager.bleDevice;
            if (sendBytes != null) {
                StringUtil.logBytes(sendBytes, StringUtil.newBuilder("orderStr::"), "BleDevice");
                // A BLE reply of one byte or fewer is treated as a failed send.
                if (bleDevice.link.send(sendBytes, 30).length <= 1) {
                    sendCount = 0;
                }
            } else {
                sendCount = 0;
            }
        }
        LogUtil.info("BlueManager", "cancleTrans_onlySend::sendCount::" + sendCount);
    }
}
