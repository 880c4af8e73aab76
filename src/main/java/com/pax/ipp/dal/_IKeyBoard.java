/*
 * Contract for polling key presses with isHit and reading them as EKeyCode values.
 */
package com.pax.ipp.dal;

import com.pax.ipp.service.aidl.dal.keyboard.EKeyCode;

public interface _IKeyBoard {
    boolean isHit();

    void clear();

    EKeyCode getKey();

    void setMute(boolean bOnOff);
}
