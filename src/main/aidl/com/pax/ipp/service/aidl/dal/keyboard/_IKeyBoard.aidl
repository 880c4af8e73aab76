package com.pax.ipp.service.aidl.dal.keyboard;

interface _IKeyBoard {
    boolean isHit();
    void clear();
    EKeyCode getKey();
    void setMute(boolean isMute);
}
