/*
 * Two int-returning PIN-verification callbacks, the second also receiving an RSAPinKey.
 */
package com.pax.ipp.emv;

import com.pax.ipp.service.aidl.dal.ped.RSAPinKey;

public interface _IEmvDeviceListener {
    int onVerifyPlainPin(int retryTimes, byte[] random);

    int onVerifyCipherPin(RSAPinKey pinKey, int retryTimes, byte[] random);
}
