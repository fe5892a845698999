/*
 * Stand-in for the Unity engine's player view, which can't be had here: a plain view that keeps
 * a list of what the activity forwards to it. UnitySendMessage logs what the game would receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** What the activity forwarded, in order, e.g. "pause" or "windowFocusChanged true". */
    public final List<String> received = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }

    /**
     * Here quit only records the call, while Unity's quit shuts the player's engine down.
     */
    public void quit() {
        received.add("quit");
    }

    public void pause() {
        received.add("pause");
    }

    public void resume() {
        received.add("resume");
    }

    public void lowMemory() {
        received.add("lowMemory");
    }

    public void configurationChanged(Configuration configuration) {
        received.add("configurationChanged");
    }

    public void windowFocusChanged(boolean hasFocus) {
        received.add("windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(KeyEvent event) {
        received.add("key " + event.getKeyCode());
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        received.add("motion " + event.getActionMasked());
        return true;
    }
}
