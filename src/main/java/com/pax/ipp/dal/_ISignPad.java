/*
 * Contract for a sign pad: signStart returns a SignPadResp, and the other calls return int codes.
 */
package com.pax.ipp.dal;

import com.pax.ipp.service.aidl.dal.signpad.SignPadResp;

public interface _ISignPad {

    SignPadResp signStart(String info);

    int displayWord(int x, int y, byte ascSize, byte chnSize, byte eInverse, int timeOut);

    int cancel();

    int showIdleScreen();
}
