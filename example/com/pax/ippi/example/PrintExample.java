/*
 * Runs a receipt print end to end under Robolectric. connect registers a NeptuneService binder for
 * the service component, gets a NeptuneUser and idles the main looper. printReceipt then reaches
 * the printer through getService().getDal().getPrinter(). It queues two text lines and a bitmap,
 * starts the print and writes the results to standard output without asserting anything.
 */
package com.pax.ippi.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Looper;

import com.pax.gl.impl.GLProxy;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.printer.Pic;
import com.pax.ipp.service.standin.NeptuneService;
import com.pax.ippi.dal.interfaces.IPrinter;
import com.pax.ippi.impl.Neptune;
import com.pax.ippi.impl.NeptuneUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Prints a receipt as an app on the terminal would, against the service stand-in in stubs/.
 * Run it with: mvn -B test -Dtest=PrintExample
 */
@RunWith(RobolectricTestRunner.class)
public class PrintExample {

    /**
     * The host's part: the terminal's service answers the bind (here the stand-in), and the main
     * looper delivers the connection.
     */
    public static NeptuneUser connect(Application app, IBinder terminalService) {
        // This registration comes before NeptuneUser.getInstance, so any bind to this component
        // name made while getting the user is answered with terminalService.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.pax.ipp.service", "com.pax.ipp.service.NeptuneService"), terminalService);
        NeptuneUser user = NeptuneUser.getInstance(app);
        // Idling runs the queued main-looper work, which is where the connection is delivered, and
        // getService is only called after this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    @Test
    public void printReceipt() throws Exceptions {
        NeptuneService terminal = new NeptuneService();
        Neptune neptune = connect(RuntimeEnvironment.getApplication(), terminal).getService();

        IPrinter printer = neptune.getDal().getPrinter();
        printer.init();
        printer.printStr("COFFEE SHOP", "UTF-8");
        printer.printStr("Total: 12.50", "UTF-8");
        Pic logo = new Pic();
        // A blank 64 by 32 ARGB_8888 bitmap replaces the 1 by 1 bitmap that Pic's constructor
        // made.
        logo.setBitmap(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888));
        printer.printBitmap(logo);
        System.out.println("start: " + printer.start());
        System.out.println("status: " + printer.getStatus() + ", dot lines: " + printer.getDotLine());
        // Reads the paper field straight from the NeptuneService object rather than through
        // IPrinter.
        System.out.println("paper: " + terminal.dal.printer.paper);

        // The cast throws ClassCastException if getGl returns any other type.
        GLProxy.GL gl = (GLProxy.GL) neptune.getGl();
        System.out.println("GL: " + gl.getClass().getName() + " with " + gl.supportFiles);
    }
}
