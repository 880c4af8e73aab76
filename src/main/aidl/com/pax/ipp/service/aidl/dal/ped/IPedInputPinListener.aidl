package com.pax.ipp.service.aidl.dal.ped;

import com.pax.ipp.service.aidl.dal.keyboard.EKeyCode;

/** Binder form of com.pax.ipp.dal._IPedInputPinListener: each key pressed during PIN entry. */
interface IPedInputPinListener {
    void onKeyEvent(in EKeyCode keyCode);
}
