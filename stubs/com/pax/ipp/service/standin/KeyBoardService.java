/*
 * Stand-in for the terminal's keyboard: keys pressed are fed in with press() and read in order.
 */
package com.pax.ipp.service.standin;

import android.os.IInterface;

import com.pax.ipp.service.aidl.dal.keyboard.EKeyCode;
import com.pax.ipp.service.aidl.dal.keyboard._IKeyBoard;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

public class KeyBoardService extends _IKeyBoard.Stub {
    private final Deque<EKeyCode> pressed = new ArrayDeque<>();
    public boolean mute;

    /**
     * Gives null for every descriptor, unlike Android's Binder.
     */
    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    public void press(EKeyCode... codes) {
        Collections.addAll(pressed, codes);
    }

    @Override
    public boolean isHit() {
        return !pressed.isEmpty();
    }

    @Override
    public void clear() {
        pressed.clear();
    }

    /** The next key pressed; null when there is none. */
    @Override
    public EKeyCode getKey() {
        return pressed.poll();
    }

    @Override
    public void setMute(boolean isMute) {
        mute = isMute;
    }
}
