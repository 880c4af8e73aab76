/*
 * Contract for communication setup. It looks up channels by type, sets LAN and mobile parameters,
 * builds IComm links from modem and UART parameters, and sets routing and the Wi-Fi sleep policy.
 */
package com.pax.ipp.dal;

import com.pax.gl.comm.IComm;
import com.pax.ipp.service.aidl.dal.comm.EChannelType;
import com.pax.ipp.service.aidl.dal.comm.ERoute;
import com.pax.ipp.service.aidl.dal.comm.EUartPort;
import com.pax.ipp.service.aidl.dal.comm.EWifiSleepPolicy;
import com.pax.ipp.service.aidl.dal.comm.LanParam;
import com.pax.ipp.service.aidl.dal.comm.MobileParam;
import com.pax.ipp.service.aidl.dal.comm.ModemParam;
import com.pax.ipp.service.aidl.dal.comm.UartParam;

import java.util.List;

public interface _IDalCommManager {
    _IChannel getChannel(EChannelType channelType);

    /**
     * Returns an int instead of declaring an exception, unlike _IChannel.enable, which declares
     * ChannelException, so the caller must check the returned value.
     */
    int enableChannelExclusive(EChannelType channelType, int timeoutMSec);

    void setLanParam(LanParam param);

    void setMobileParam(MobileParam param);

    IComm getModemComm(ModemParam param);

    IComm getUartComm(UartParam param);

    List<EUartPort> getUartPortList();

    boolean enableMultiPath();

    boolean setRoute(String destinationIp, ERoute route);

    void setWifiSleepPolicy(EWifiSleepPolicy policy);

    byte getModemStatus();
}
