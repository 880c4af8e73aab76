/*
 * Checks the system, scanner and communication wrappers from the shared IDal against the
 * service-side state in Terminal.SERVICE.dal. Each test either seeds service fields and reads them
 * back through a wrapper, or calls a wrapper and inspects what the service recorded. Recorded
 * items include beep modes, granted permissions, scanner fetches and opened links. Because the
 * service is static and shared by every test, counters are compared as deltas, and recorded lists
 * are read only at their newest entry or cleared first.
 */
package com.pax.ippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.comm.EChannelType;
import com.pax.ipp.service.aidl.dal.comm.ERoute;
import com.pax.ipp.service.aidl.dal.comm.EUartPort;
import com.pax.ipp.service.aidl.dal.comm.EWifiSleepPolicy;
import com.pax.ipp.service.aidl.dal.comm.IChannel;
import com.pax.ipp.service.aidl.dal.comm.LanParam;
import com.pax.ipp.service.aidl.dal.comm.MobileParam;
import com.pax.ipp.service.aidl.dal.comm.ModemParam;
import com.pax.ipp.service.aidl.dal.comm.UartParam;
import com.pax.ipp.service.aidl.dal.scanner.EScannerType;
import com.pax.ipp.service.aidl.dal.scanner.IScanListener;
import com.pax.ipp.service.aidl.dal.sys.EBeepMode;
import com.pax.ipp.service.aidl.dal.sys.ENavigationKey;
import com.pax.ipp.service.aidl.dal.sys.ETermInfoKey;
import com.pax.ipp.service.aidl.dal.sys.ETouchMode;
import com.pax.ipp.service.standin.CommService;
import com.pax.ipp.service.standin.DalService;
import com.pax.ippi.dal.interfaces.ICommManager;
import com.pax.ippi.dal.interfaces.IDal;
import com.pax.ippi.dal.interfaces.IScanner;
import com.pax.ippi.dal.interfaces.ISys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SystemTest {
    /**
     * This is the same shared service PinPadTest uses, so values may already have been changed by
     * other tests.
     */
    private final IDal dal = Terminal.neptune().getDal();
    private final DalService terminal = Terminal.SERVICE.dal;

    @Test
    public void systemSettingsAndInformationAreKeptAndGivenBack() throws Exceptions {
        ISys sys = dal.getSys();
        // Beeps accumulate across tests, so only the newest entry is compared.
        assertTrue(sys.beep(EBeepMode.FREQUENCE_LEVEL_3, 100));
        assertEquals(EBeepMode.FREQUENCE_LEVEL_3, terminal.sys.beeps.get(terminal.sys.beeps.size() - 1));
        // Info put on the service side must come back unchanged in the map the wrapper returns.
        terminal.sys.termInfo.put(ETermInfoKey.SN, "82004711");
        Map<ETermInfoKey, String> info = sys.getTermInfo();
        assertEquals(terminal.sys.termInfo, info);
        assertEquals("82004711", info.get(ETermInfoKey.SN));
        assertEquals(16, sys.getRandom(16).length);
        assertEquals("standin-1", sys.getDevInterfaceVer());

        // The grant is made for the app's own package name, so PED is reported as granted, while
        // PRINTER, never granted, is not.
        terminal.sys.grant(RuntimeEnvironment.getApplication().getPackageName(), "com.pax.permission.PED");
        assertTrue(sys.checkPermission("com.pax.permission.PED"));
        assertFalse(sys.checkPermission("com.pax.permission.PRINTER"));

        sys.showNavigationBar(false);
        sys.enableNavigationBar(false);
        sys.showStatusBar(false);
        sys.enableStatusBar(false);
        sys.enablePowerKey(false);
        // Disabling HOME leaves BACK enabled, so navigation keys are switched one at a time.
        // resetStatusBar then sets both visibility and enabling back to true.
        sys.enableNavigationKey(ENavigationKey.HOME, false);
        assertFalse(sys.isNavigationBarVisible());
        assertFalse(sys.isNavigationBarEnabled());
        assertFalse(sys.isStatusBarVisible());
        assertFalse(sys.isPowerKeyEnabled());
        assertFalse(sys.isNavigationKeyEnabled(ENavigationKey.HOME));
        assertTrue(sys.isNavigationKeyEnabled(ENavigationKey.BACK));
        sys.resetStatusBar();
        assertTrue(sys.isStatusBarVisible());
        assertTrue(sys.isStatusBarEnabled());

        sys.setSettingsNeedPassword(true);
        sys.switchTouchMode(ETouchMode.PEN);
        // The date string is kept exactly as given.
        sys.setDate("20261213103000");
        assertEquals("20261213103000", sys.getDate());
        assertTrue(terminal.sys.settingsNeedPassword);
        assertEquals(ETouchMode.PEN, terminal.sys.touchMode);
        // Reboots are counted as a delta because other tests may reboot too; shutdowns only need
        // to have happened at least once.
        int reboots = terminal.sys.reboots;
        sys.reboot();
        sys.shutdown();
        assertEquals(reboots + 1, terminal.sys.reboots);
        assertTrue(terminal.sys.shutdowns > 0);
    }

    /**
     * Listener that records scanner callbacks as strings in call order, using "finish" and
     * "cancel" for the two end events, so a whole scan can be compared as one list.
     */
    private static class Heard extends IScanListener.Stub {
        final List<String> events = new ArrayList<>();

        @Override
        public void onRead(String content) {
            events.add(content);
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }
    }

    @Test
    public void scanningReportsEachCodeThenFinishesOrIsCancelled() throws Exceptions, RemoteException {
        IScanner scanner = dal.getScanner(EScannerType.FRONT);
        assertTrue(scanner.open());
        Heard heard = new Heard();
        // Codes queued before start are delivered during start, in order, followed by finish.
        terminal.scanner(EScannerType.FRONT).scan("6901234567892", "QR:PAY-42");
        scanner.start(heard);
        assertEquals(Arrays.asList("6901234567892", "QR:PAY-42", "finish"), heard.events);

        // A listener started with nothing queued hears only from close, which reports cancel.
        Heard waiting = new Heard();
        scanner.start(waiting);
        scanner.close();
        assertEquals(Arrays.asList("cancel"), waiting.events);
    }

    @Test
    public void scannerTypesShareHandlesInPairsAndExternalIsFetchedEachTime() throws Exceptions, RemoteException {
        // FRONT and REAR are fetched first so that the baseline count already includes them,
        // whatever ran earlier.
        dal.getScanner(EScannerType.FRONT);
        dal.getScanner(EScannerType.REAR);
        int asked = terminal.scannersAsked.size();
        // LEFT reads what FRONT was given and RIGHT reads what REAR was given, and neither adds an
        // entry to scannersAsked.
        IScanner left = dal.getScanner(EScannerType.LEFT);
        Heard heard = new Heard();
        terminal.scanner(EScannerType.FRONT).scan("front");
        left.start(heard);
        assertEquals(Arrays.asList("front", "finish"), heard.events);
        Heard right = new Heard();
        terminal.scanner(EScannerType.REAR).scan("rear");
        dal.getScanner(EScannerType.RIGHT).start(right);
        assertEquals(Arrays.asList("rear", "finish"), right.events);
        assertEquals(asked, terminal.scannersAsked.size());
        Heard leftAgain = new Heard();
        terminal.scanner(EScannerType.FRONT).scan("front again");
        // The LEFT wrapper still works for a second scan.
        left.start(leftAgain);
        assertEquals(Arrays.asList("front again", "finish"), leftAgain.events);

        // EXTERNAL is fetched from the service on every call, so two calls add two entries.
        dal.getScanner(EScannerType.EXTERNAL);
        dal.getScanner(EScannerType.EXTERNAL);
        assertEquals(asked + 2, terminal.scannersAsked.size());
    }

    @Test
    public void channelsParametersAndRoutesReachTheService() throws Exceptions {
        ICommManager comm = dal.getCommManager();
        // The channel methods throw RemoteException, which this test does not declare, so it is
        // rethrown as AssertionError.
        IChannel lan = comm.getChannel(EChannelType.LAN);
        try {
            lan.enable();
            assertTrue(lan.isEnabled());
            // Exclusive enabling returns 0, turns LAN off and leaves WIFI enabled.
            assertEquals(0, comm.enableChannelExclusive(EChannelType.WIFI, 3000));
            assertFalse(lan.isEnabled());
            assertTrue(comm.getChannel(EChannelType.WIFI).isEnabled());
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }

        // Fields set on the parameter objects, including DHCP off and the secondary DNS, must
        // reach the service unchanged.
        LanParam lanParam = new LanParam();
        lanParam.setDhcp(false);
        lanParam.setLocalIp("127.0.0.2");
        lanParam.setDns2("127.0.0.53");
        comm.setLanParam(lanParam);
        assertFalse(terminal.comm.lanParam.isDhcp());
        assertEquals("127.0.0.2", terminal.comm.lanParam.getLocalIp());
        assertEquals("127.0.0.53", terminal.comm.lanParam.getDns2());
        MobileParam mobile = new MobileParam();
        mobile.setApn("cmnet");
        mobile.setPassword("secret");
        comm.setMobileParam(mobile);
        assertEquals("cmnet", terminal.comm.mobileParam.getApn());
        assertEquals("secret", terminal.comm.mobileParam.getPassword());

        ModemParam modem = new ModemParam();
        modem.setTelNo1("95555");
        modem.setRedialTimes(3);
        modem.setDialBlocking(false);
        // Opening a modem link records it in the service's links. last picks the newest, whose
        // param must carry the number, the redial count and non-blocking dial.
        assertNotNull(comm.getModemComm(modem));
        ModemParam sent = (ModemParam) last(terminal.comm).param;
        assertEquals("95555", sent.getTelNo1());
        assertEquals(3, sent.getRedialTimes());
        assertFalse(sent.isDialBlocking());
        UartParam uart = new UartParam();
        uart.setPort(EUartPort.PINPAD);
        uart.setAttr("115200,8,n,1");
        assertNotNull(comm.getUartComm(uart));
        UartParam uartSent = (UartParam) last(terminal.comm).param;
        assertEquals(EUartPort.PINPAD, uartSent.getPort());
        assertEquals("115200,8,n,1", uartSent.getAttr());

        // The port list is replaced on the service side, so the wrapper's result can be compared
        // exactly, order included.
        terminal.comm.uartPorts.clear();
        terminal.comm.uartPorts.addAll(Arrays.asList(EUartPort.COM1, EUartPort.USBCCID));
        assertEquals(Arrays.asList(EUartPort.COM1, EUartPort.USBCCID), comm.getUartPortList());
        assertTrue(comm.enableMultiPath());
        // The route is stored per address, and the same enum constant comes back.
        assertTrue(comm.setRoute("127.0.0.1", ERoute.WIFI));
        assertSame(ERoute.WIFI, terminal.comm.routes.get("127.0.0.1"));
        comm.setWifiSleepPolicy(EWifiSleepPolicy.NEVER);
        assertEquals(EWifiSleepPolicy.NEVER, terminal.comm.wifiSleepPolicy);
        // A status set on the service side is returned as it is.
        terminal.comm.modemStatus = 0x0A;
        assertEquals(0x0A, comm.getModemStatus());

        // An address that cannot be parsed fails with ERR_INVALID_ARGUMENT from module COMM, and
        // multipath can still be enabled afterwards.
        Exceptions e = assertThrows(Exceptions.class, () -> comm.setRoute("not-an-address", ERoute.MOBILE));
        assertEquals(EExceptions.ERR_INVALID_ARGUMENT, e.getErrCode());
        assertEquals("COMM", e.getModule());
        assertTrue(comm.enableMultiPath());
    }

    /**
     * Returns the newest link the service recorded; it needs at least one link in the list.
     */
    private static CommService.Link last(CommService comm) {
        return comm.links.get(comm.links.size() - 1);
    }
}
