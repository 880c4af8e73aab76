/*
 * Callback that receives each key event as an EKeyCode; _IPed.setInputPinListener registers it.
 */
package com.pax.ipp.dal;

import com.pax.ipp.service.aidl.dal.keyboard.EKeyCode;

public interface _IPedInputPinListener {

    void onKeyEvent(EKeyCode eKeyCode);
}
