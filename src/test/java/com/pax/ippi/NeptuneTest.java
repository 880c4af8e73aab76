/*
 * Checks the app-facing connection and some devices against the service that Terminal exposes as
 * SERVICE. It covers registering and unregistering, the printer's buffered output and dot count,
 * and the GL object. It also checks how an error the service records, or a dead service, comes
 * back to the caller as Exceptions.
 */
package com.pax.ippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;

import com.pax.gl.impl.GLProxy;
import com.pax.ipp.service.aidl.ApiLevel;
import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.UserInfo;
import com.pax.ipp.service.aidl.dal.ped.ECheckMode;
import com.pax.ipp.service.aidl.dal.ped.EPedKeyType;
import com.pax.ipp.service.aidl.dal.ped.EPedType;
import com.pax.ipp.service.aidl.dal.printer.EFontTypeAscii;
import com.pax.ipp.service.aidl.dal.printer.EFontTypeExtCode;
import com.pax.ipp.service.aidl.dal.printer.Pic;
import com.pax.ippi.dal.interfaces.IDal;
import com.pax.ippi.dal.interfaces.IPed;
import com.pax.ippi.dal.interfaces.IPrinter;
import com.pax.ippi.dal.interfaces.ISignPad;
import com.pax.ippi.impl.NeptuneUser;
import com.pax.utils.SupportFile;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NeptuneTest {

    @Test
    public void connectingRegistersTheAppAndUnRegisterReachesTheService() {
        // Terminal.neptune() makes the connection, which registers the app under its package name.
        Terminal.neptune();
        Application app = RuntimeEnvironment.getApplication();
        UserInfo info = Terminal.SERVICE.users.get(app.getPackageName());
        assertNotNull(info);
        assertEquals(ApiLevel.getLevel(), info.getApiLevel());
        assertEquals(ApiLevel.getVer(), info.getApiVersion());

        NeptuneUser user = NeptuneUser.getInstance(app);
        // unRegister removes the app's entry; register binds again, and onServiceConnected
        // registers the app anew.
        user.unRegister();
        assertFalse(Terminal.SERVICE.users.containsKey(app.getPackageName()));
        user.register();
        assertNotNull(Terminal.neptune());
        assertTrue(Terminal.SERVICE.users.containsKey(app.getPackageName()));
    }

    @Test
    public void printingSendsTheLinesInOrderAndStartGivesTheStatus() throws Exceptions {
        IPrinter printer = Terminal.neptune().getDal().getPrinter();
        printer.init();
        printer.fontSet(EFontTypeAscii.FONT_8_16, EFontTypeExtCode.FONT_16_16);
        printer.spaceSet((byte) 0, (byte) 4);
        // The newline splits this into two printed lines.
        printer.printStr("first\nsecond", "UTF-8");
        printer.step(10);
        Pic pic = new Pic();
        pic.setBitmap(Bitmap.createBitmap(8, 30, Bitmap.Config.ARGB_8888));
        printer.printBitmap(pic);
        printer.printStr("third", "GBK");
        // The paper size is taken first, so lines left by other tests are skipped.
        int before = Terminal.SERVICE.dal.printer.paper.size();

        // Nothing reaches paper before start, which returns 0 and prints the text and the bitmap
        // in the order given.
        assertEquals(0, printer.start());
        assertEquals(Arrays.asList("first", "second", "[bitmap 8x30]", "third"),
                Terminal.SERVICE.dal.printer.paper.subList(before, before + 4));
        assertEquals(0, printer.getStatus());
        // Three 16-dot text lines with 4 dots of spacing each give 60, the step adds 10 and the
        // 30-pixel-high bitmap adds 30, for 100.
        assertEquals(3 * (16 + 4) + 10 + 30, printer.getDotLine());
    }

    @Test
    public void glIsTheOneGlProxyMadeWithTheSupportFilesLoaded() {
        // getGl returns the GLProxy.GL built with SupportFile's list of support files.
        GLProxy.GL gl = (GLProxy.GL) Terminal.neptune().getGl();
        assertEquals(SupportFile.glSupportFileList, gl.supportFiles);
    }

    @Test
    public void aRecordedErrorComesBackOnceAsExceptions() throws Exceptions {
        IPrinter printer = Terminal.neptune().getDal().getPrinter();
        try {
            // An unknown charset is reported as PRINTER_ERR_LACK_OF_FONT.
            printer.printStr("text", "NO-SUCH-CHARSET");
            fail("no Exceptions");
        } catch (Exceptions e) {
            assertEquals(EExceptions.PRINTER_ERR_LACK_OF_FONT, e.getErrCode());
            assertEquals("PRINTER", e.getModule());
            assertEquals(EExceptions.PRINTER_ERR_LACK_OF_FONT.getErrMsg(), e.getErrMsg());
        }
        // The error is reported once, and the next call succeeds.
        assertEquals(0, printer.getStatus());
    }

    @Test
    public void anErrorRecordedForAQueryIsThrownByThatQueryNotTheNextCall() throws Exceptions {
        IDal dal = Terminal.neptune().getDal();
        // record ties an error to one module and method, so only the matching call throws it and
        // the later getStatus is unaffected.
        Terminal.SERVICE.record(EExceptions.DEVICES_ERR_CONNECT, "SYS", "isNavigationBarVisible");
        Exceptions e = assertThrows(Exceptions.class, () -> dal.getSys().isNavigationBarVisible());
        assertEquals(EExceptions.DEVICES_ERR_CONNECT, e.getErrCode());
        Terminal.SERVICE.record(EExceptions.PED_ERR_COMM, "PED", "getSN");
        e = assertThrows(Exceptions.class, () -> dal.getPed(EPedType.INTERNAL).getSN());
        assertEquals(EExceptions.PED_ERR_COMM, e.getErrCode());
        assertEquals(0, dal.getPrinter().getStatus());
    }

    @Test
    public void callsToAServiceThatHasDiedThrowAConnectError() {
        IDal dal = Terminal.neptune().getDal();
        IPed ped = dal.getPed(EPedType.INTERNAL);
        IPrinter printer = dal.getPrinter();
        ISignPad signPad = dal.getSignPad();
        // While the service is marked dead, the ped, printer and sign pad calls each give
        // DEVICES_ERR_CONNECT. The finally block restores the flag so that later tests see a live
        // service.
        Terminal.SERVICE.dead = true;
        try {
            for (ThrowingRunnable call : new ThrowingRunnable[]{
                    () -> ped.writeKey(EPedKeyType.TMK, (byte) 1, EPedKeyType.TLK, (byte) 0, new byte[8], ECheckMode.KCV_NONE, null),
                    printer::init,
                    () -> signPad.displayWord(0, 0, (byte) 1, (byte) 0, (byte) 0, 1000)}) {
                assertEquals(EExceptions.DEVICES_ERR_CONNECT, assertThrows(Exceptions.class, call).getErrCode());
            }
        } finally {
            Terminal.SERVICE.dead = false;
        }
    }
}
