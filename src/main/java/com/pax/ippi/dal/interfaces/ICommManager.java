/*
 * Declares communication setup: it hands out channels by type, takes LAN and mobile parameters,
 * builds IComm links for modem and UART from parameter objects, and adds routing, Wi-Fi sleep
 * policy and modem status calls. Every method can throw Exceptions.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.comm.EChannelType;
import com.pax.ipp.service.aidl.dal.comm.ERoute;
import com.pax.ipp.service.aidl.dal.comm.EUartPort;
import com.pax.ipp.service.aidl.dal.comm.EWifiSleepPolicy;
import com.pax.ipp.service.aidl.dal.comm.IChannel;
import com.pax.ipp.service.aidl.dal.comm.IComm;
import com.pax.ipp.service.aidl.dal.comm.LanParam;
import com.pax.ipp.service.aidl.dal.comm.MobileParam;
import com.pax.ipp.service.aidl.dal.comm.ModemParam;
import com.pax.ipp.service.aidl.dal.comm.UartParam;

import java.util.List;

public interface ICommManager {

	/**
	 * EChannelType here comes from dal.comm, not the emv.enums enum of the same name.
	 */
	IChannel getChannel(EChannelType channelType) throws Exceptions;

	/**
	 * Returns an int result, unlike the setters here, which return void or boolean.
	 */
	int enableChannelExclusive(EChannelType channelType, int timeout) throws Exceptions;

    void setLanParam(LanParam lanParam) throws Exceptions;

    void setMobileParam(MobileParam mobileParam) throws Exceptions;

    IComm getModemComm(ModemParam modemParam) throws Exceptions;

    IComm getUartComm(UartParam uartParam) throws Exceptions;

    List<EUartPort> getUartPortList() throws Exceptions;

	boolean enableMultiPath() throws Exceptions;

	boolean setRoute(String ip, ERoute route)throws Exceptions;

    void setWifiSleepPolicy(EWifiSleepPolicy wifiSleepPolicy) throws Exceptions;

    /**
     * The status comes back as a raw byte, with no enum to interpret it.
     */
    byte getModemStatus() throws Exceptions;
}
