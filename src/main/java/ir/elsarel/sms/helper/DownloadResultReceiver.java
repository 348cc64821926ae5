package ir.elsarel.sms.helper;

import android.os.Bundle;

/**
 * Holds the callback a screen implements to take results handed back to it (MessageActivity).
 */
public class DownloadResultReceiver {

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
