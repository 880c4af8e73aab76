package com.pax.ipp.service.aidl.dal.comm;

interface _IDalCommManager {
    IChannel getChannel(in com.pax.ipp.service.aidl.dal.comm.EChannelType channelType);
    void setLanParam(in LanParam param);
    void setMobileParam(in MobileParam param);
    IComm getModemComm(in ModemParam param);
    IComm getUartComm(in UartParam param);
    int enableChannelExclusive(in com.pax.ipp.service.aidl.dal.comm.EChannelType channelType, int timeout);
    List<EUartPort> getUartPortList();
    boolean enableMultiPath();
    boolean setRoute(String dstIpAddress, in ERoute route);
    void setWifiSleepPolicy(in EWifiSleepPolicy policy);
    byte getModemStatus();
}
