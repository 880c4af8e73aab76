package com.pax.ipp.service.aidl.dal.signpad;

interface _ISignPad {
    SignPadResp signStart(String signDataOkLabel);
    int displayWord(int startPointX, int startPointY, byte wordStringID, byte wordSign, byte cEnter, int timeout);
    int cancel();
    int showIdleScreen();
}
