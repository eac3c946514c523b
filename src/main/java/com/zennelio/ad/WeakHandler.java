/*
 * Main-thread Handler that forwards each message to an IHandler it holds only weakly, so queued
 * messages don't keep the receiver alive; a message that arrives after the receiver is collected
 * is dropped.
 */
package com.zennelio.ad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Hands each message to its IHandler while that lives, holding it weakly.
 */
public class WeakHandler extends Handler {
    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> mHandler;

    public WeakHandler(IHandler handler) {
        // Bound to the main looper whatever thread builds it, so handleMsg always runs on the UI
        // thread.
        super(Looper.getMainLooper());
        mHandler = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mHandler.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
