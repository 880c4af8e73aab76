/*
 * Stand-in for the terminal's communication manager: a channel per type that keeps whether it is
 * enabled, the parameters and routes set, and a link per modem or UART parameters. A destination
 * that is not an IPv4 address records ERR_INVALID_ARGUMENT.
 */
package com.pax.ipp.service.standin;

import android.os.IInterface;

import com.pax.ipp.service.aidl.EExceptions;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommService extends _IDalCommManager.Stub {
    private static final String MODULE = "COMM";

    /** One channel of the terminal. */
    public static class Channel extends IChannel.Stub {
        private boolean enabled;

        /**
         * Returns null for every descriptor, unlike Android's Binder, which returns the attached
         * local interface when the descriptor matches its own.
         */
        @Override
        public IInterface queryLocalInterface(String descriptor) {
            return null;
        }

        @Override
        public void enable() {
            enabled = true;
        }

        @Override
        public void disable() {
            enabled = false;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }
    }

    /** A link opened for modem or UART parameters. */
    public static class Link extends IComm.Stub {
        public final Object param;

        Link(Object param) {
            this.param = param;
        }

        /**
         * Returns null for every descriptor, unlike Android's Binder, which returns the attached
         * local interface when the descriptor matches.
         */
        @Override
        public IInterface queryLocalInterface(String descriptor) {
            return null;
        }
    }

    private final NeptuneService service;
    private final Map<EChannelType, Channel> channels = new EnumMap<>(EChannelType.class);
    public final List<EUartPort> uartPorts = new ArrayList<>(Arrays.asList(EUartPort.values()));
    public final Map<String, ERoute> routes = new HashMap<>();
    public final List<Link> links = new ArrayList<>();
    public LanParam lanParam;
    public MobileParam mobileParam;
    public EWifiSleepPolicy wifiSleepPolicy;
    public boolean multiPath;
    public byte modemStatus;

    CommService(NeptuneService service) {
        this.service = service;
    }

    /**
     * Returns null for every descriptor, unlike Android's Binder, which returns the attached local
     * interface when the descriptor matches.
     */
    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    public Channel channel(EChannelType type) {
        return channels.computeIfAbsent(type, t -> new Channel());
    }

    @Override
    public IChannel getChannel(EChannelType channelType) {
        return channel(channelType);
    }

    @Override
    public void setLanParam(LanParam param) {
        lanParam = param;
    }

    @Override
    public void setMobileParam(MobileParam param) {
        mobileParam = param;
    }

    private Link link(Object param) {
        Link link = new Link(param);
        links.add(link);
        return link;
    }

    @Override
    public IComm getModemComm(ModemParam param) {
        return link(param);
    }

    @Override
    public IComm getUartComm(UartParam param) {
        return link(param);
    }

    /** Enables this channel alone, the others disabled; 0 when done. */
    @Override
    public int enableChannelExclusive(EChannelType channelType, int timeout) {
        for (EChannelType type : EChannelType.values()) {
            if (type == channelType) {
                channel(type).enable();
            } else {
                channel(type).disable();
            }
        }
        return 0;
    }

    @Override
    public List<EUartPort> getUartPortList() {
        return uartPorts;
    }

    @Override
    public boolean enableMultiPath() {
        multiPath = true;
        return true;
    }

    @Override
    public boolean setRoute(String dstIpAddress, ERoute route) {
        if (dstIpAddress == null || !dstIpAddress.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)")) {
            service.record(EExceptions.ERR_INVALID_ARGUMENT, MODULE, "setRoute " + dstIpAddress);
            return false;
        }
        routes.put(dstIpAddress, route);
        return true;
    }

    @Override
    public void setWifiSleepPolicy(EWifiSleepPolicy policy) {
        wifiSleepPolicy = policy;
    }

    @Override
    public byte getModemStatus() {
        return modemStatus;
    }
}
