package com.pax.ipp.service.aidl;

import com.pax.ipp.service.aidl.emv._IEmv;

/** The terminal service's entry point: the device layer, the EMV kernel, and the errors it records. */
interface INeptune {
    Exceptions getExceptions();
    _IDal getDal();
    _IEmv getEmv();
    void register(in UserInfo info);
    void unRegister(in UserInfo info);
}
