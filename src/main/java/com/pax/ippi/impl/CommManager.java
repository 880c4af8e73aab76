/*
 * Gives callers channels, modem and UART links, and network settings (LAN, mobile, routes, Wi-Fi
 * sleep, multipath) by forwarding each request to the remote communication manager. The remote
 * manager is fetched from the DAL binder once and stored in a static field shared by the single
 * instance. Every method therefore depends on getInstance having been called with a working DAL
 * first.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.gl.AppLog;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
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
import com.pax.ipp.service.aidl.dal.comm._IDalCommManager;
import com.pax.ippi.dal.interfaces.ICommManager;
import com.pax.utils.log;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the remote communication manager. Each method makes the remote call, logs any
 * RemoteException, then calls checkExceptions, so the caller gets either a service-reported
 * Exceptions, DEVICES_ERR_CONNECT when the service cannot be reached, or the default value.
 */
class CommManager implements ICommManager {

    private static class holder {
        public static final CommManager instance = new CommManager();
    }

    /**
     * Stays null if the fetch in getInstance fails; getInstance tries again on each call until it
     * succeeds.
     */
    private static _IDalCommManager dalCommManager = null;

    /**
     * The passed DAL is used only while dalCommManager is null, so later calls with a different
     * DAL still return the manager bound to the first one that worked.
     */
    public static CommManager getInstance(_IDal dal) {

        if (dalCommManager == null) {
            try {
                dalCommManager = dal.getDalCommManager();
            } catch (RemoteException e) {
                log.e(e);
            }

        }
        return holder.instance;
    }

    private CommManager() {


    }

    @Override
    public IChannel getChannel(EChannelType channelType) throws Exceptions {
        // Stays null if the binder call fails and no error is recorded, so callers must check for
        // null.
        IChannel channel = null;
        try {
            channel = dalCommManager.getChannel(channelType);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return channel;
    }

    @Override
    public void setLanParam(LanParam param) throws Exceptions {
        try {
            dalCommManager.setLanParam(param);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

    }

    @Override
    public void setMobileParam(MobileParam param) throws Exceptions {
        try {
            dalCommManager.setMobileParam(param);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

    }

    @Override
    public IComm getModemComm(ModemParam param) throws Exceptions {
        IComm comm = null;
        try {
            comm = dalCommManager.getModemComm(param);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return comm;
    }

    @Override
    public IComm getUartComm(UartParam param) throws Exceptions {
        IComm comm = null;
        try {
            // param must be non-null because its attribute and port are logged before the remote
            // call.
            log.d(AppLog.ELogModule.IPPI, this, param.getAttr() + " " + param.getPort());

            comm = dalCommManager.getUartComm(param);
            // Logs the returned link, printing "null" when the service gave none.
            log.d(AppLog.ELogModule.IPPI, this, comm + "");
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return comm;
    }

    @Override
    public int enableChannelExclusive(EChannelType channelType, int timeout) throws Exceptions {
        // -1 is returned when the binder call fails and no error is recorded.
        int nret = -1;
        try {
            nret = dalCommManager.enableChannelExclusive(channelType, timeout);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return nret;
    }

    @Override
    public List<EUartPort> getUartPortList() throws Exceptions {
        // An empty list, not null, is returned when the binder call fails and no error is
        // recorded.
        List<EUartPort> result = new ArrayList<>();

        try {
            result = dalCommManager.getUartPortList();
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();

        return result;
    }

    @Override
    public boolean enableMultiPath() throws Exceptions {
        // false doubles as the failure value, so a failed binder call reads the same as the
        // service returning false.
        boolean result = false;

        try {
            result = dalCommManager.enableMultiPath();
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();

        return result;
    }

    @Override
    public boolean setRoute(String dstIpAddress, ERoute route) throws Exceptions {
        boolean result = false;

        try {
            result = dalCommManager.setRoute(dstIpAddress, route);
        } catch (RemoteException e) {
            // Here the failure goes to the standard error stream instead of the package log;
            // checkExceptions still runs afterwards.
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();

        return result;
    }

    @Override
    public void setWifiSleepPolicy(EWifiSleepPolicy policy) throws Exceptions {
        try {
            dalCommManager.setWifiSleepPolicy(policy);
        } catch (RemoteException e) {
            log.e(e);
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public byte getModemStatus() throws Exceptions {
        // 0 is returned when the binder call fails and no error is recorded, so it cannot be told
        // apart from a status of 0 reported by the service.
        byte result = 0;

        try {
            result = dalCommManager.getModemStatus();
        } catch (RemoteException e) {
            log.e(e);
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();

        return result;
    }
}
