/*
 * Schedules permission tips on the main thread and dismisses them. showTip closes any current tip,
 * stores the text and posts a message. The handler then starts the tip page and keeps its finish
 * action, which dismissTip runs.
 */
package com.syvetor.basis.permission.standard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PermissionTipController {
    private final int showMessageCode = 0x01;
    private String pendingTip;
    private Runnable dismissAction = null;

    private Handler handler;

    public PermissionTipController() {
        handler = new DelayedTipHandler(Looper.getMainLooper());
    }

    public void showTip(String message) {
        // Closing the previous tip first keeps one tip on screen at a time.
        dismissTip();
        pendingTip = message;

        Message msg = handler.obtainMessage(showMessageCode);
        // Even with zero delay, the start waits for a later turn of the main looper, so a
        // dismissTip before then removes the message and no page opens.
        handler.sendMessageDelayed(msg, 0);
    }

    public void dismissTip() {
        handler.removeMessages(showMessageCode);

        if (dismissAction != null) {
            dismissAction.run();
        }
    }


    private class DelayedTipHandler extends Handler {
        DelayedTipHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case showMessageCode:
                    // pendingTip holds the text from the most recent showTip.
                    dismissAction = GZPermissionTipActivity.start(pendingTip);
                    break;
            }
        }
    }
}
