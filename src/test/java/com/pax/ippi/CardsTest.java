/*
 * Drives the device layer's card readers end to end under Robolectric. Through terminal, the test
 * puts cards on the service side: swipes, inserted contact cards and presented contactless cards.
 * It then checks what the app-side interfaces from dal report. It covers the magnetic reader,
 * contact and SLE4442 memory cards, contactless and Mifare cards, and polling across reader types,
 * including the error codes that come back as Exceptions.
 */
package com.pax.ippi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.cardreaderhelper.EOperationType;
import com.pax.ipp.service.aidl.dal.cardreaderhelper.EReaderType;
import com.pax.ipp.service.aidl.dal.cardreaderhelper.PollingResult;
import com.pax.ipp.service.aidl.dal.mag.TrackData;
import com.pax.ipp.service.aidl.dal.picc.ApduRespInfo;
import com.pax.ipp.service.aidl.dal.picc.ApduSendInfo;
import com.pax.ipp.service.aidl.dal.picc.EDetectMode;
import com.pax.ipp.service.aidl.dal.picc.EM1KeyType;
import com.pax.ipp.service.aidl.dal.picc.EM1OperateType;
import com.pax.ipp.service.aidl.dal.picc.EPiccRemoveMode;
import com.pax.ipp.service.aidl.dal.picc.EPiccType;
import com.pax.ipp.service.aidl.dal.picc.PiccCardInfo;
import com.pax.ipp.service.aidl.dal.picc.PiccPara;
import com.pax.ipp.service.standin.DalService;
import com.pax.ippi.dal.interfaces.ICardReaderHelper;
import com.pax.ippi.dal.interfaces.IDal;
import com.pax.ippi.dal.interfaces.IIcc;
import com.pax.ippi.dal.interfaces.IMag;
import com.pax.ippi.dal.interfaces.IPicc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /**
     * Six 0xFF bytes, the Mifare key that m1Auth accepts in the block test.
     */
    private static final byte[] FF6 = {-1, -1, -1, -1, -1, -1};
    private final IDal dal = Terminal.neptune().getDal();
    /**
     * terminal changes the card state the service sees, while dal is what the app calls.
     */
    private final DalService terminal = Terminal.SERVICE.dal;

    @Test
    public void magneticStripeGivesTheSwipedTracksOnce() throws Exceptions {
        IMag mag = dal.getMag();
        mag.open();
        terminal.mag.swipe("B4761739001010119^VISA^2212", "4761739001010119=2212", "");
        assertTrue(mag.isSwiped());
        TrackData tracks = mag.read();
        assertEquals("B4761739001010119^VISA^2212", tracks.getTrack1());
        assertEquals("4761739001010119=2212", tracks.getTrack2());
        // Reading uses up the swipe: isSwiped turns false, and another read gives an empty track
        // 2.
        assertFalse(mag.isSwiped());
        assertEquals("", mag.read().getTrack2());
        mag.close();
    }

    @Test
    public void contactCardAnswersCommandsAndReportsMissingOrUnpoweredCards() throws Exceptions {
        IIcc icc = dal.getIcc();
        byte[] atr = {0x3B, 0x65, 0x00, 0x00, 0x20};
        // Puts a card with this ATR in slot 0, and init on that slot returns the same bytes.
        terminal.icc.insert((byte) 0, atr);
        assertTrue(icc.detect((byte) 0));
        assertArrayEquals(atr, icc.init((byte) 0));
        icc.autoResp((byte) 0, true);
        // The SELECT of 3F00 is answered with its data followed by status 90 00.
        assertArrayEquals(new byte[]{0x3F, 0x00, (byte) 0x90, 0x00},
                icc.isoCommand((byte) 0, new byte[]{0x00, (byte) 0xA4, 0x00, 0x00, 0x02, 0x3F, 0x00}));

        ApduSendInfo send = new ApduSendInfo();
        send.setCommand(new byte[]{0x00, (byte) 0xB2, 0x01, 0x0C});
        send.getDataIn()[0] = 0x11;
        send.getDataIn()[1] = 0x22;
        send.setLc(2);
        send.setLe(256);
        // With Lc 2 and Le 256, the reply carries the two data bytes 11 22, zeroes after them, and
        // status 90 00.
        ApduRespInfo resp = icc.isoCommandByApdu((byte) 0, send);
        assertEquals(2, resp.getLenOut());
        assertArrayEquals(new byte[]{0x11, 0x22, 0x00}, Arrays.copyOf(resp.getDataOut(), 3));
        assertEquals((byte) 0x90, resp.getSwA());
        assertEquals(0x00, resp.getSwB());

        icc.close((byte) 0);
        // After close, the card in slot 0 must be reset again, so commands give ICC_ERR_NO_RESET.
        // Slot 1 was never given a card, so init there gives ICC_ERR_PULLOUT_CARD.
        Exceptions e = assertThrows(Exceptions.class, () -> icc.isoCommand((byte) 0, new byte[]{0, (byte) 0xB0, 0, 0}));
        assertEquals(EExceptions.ICC_ERR_NO_RESET, e.getErrCode());
        e = assertThrows(Exceptions.class, () -> icc.init((byte) 1));
        assertEquals(EExceptions.ICC_ERR_PULLOUT_CARD, e.getErrCode());
        assertEquals("ICC", e.getModule());
        assertFalse(icc.detect((byte) 1));
    }

    @Test
    public void sle4442NeedsItsSecurityCodeToWrite() throws Exceptions {
        IIcc icc = dal.getIcc();
        icc.sle4442Open(0);
        assertArrayEquals(new byte[]{(byte) 0xA2, 0x13, 0x10, (byte) 0x91}, icc.sle4442Reset(0));
        // Writing before the security code is verified fails, and so does verifying a wrong
        // three-byte code.
        Exceptions e = assertThrows(Exceptions.class, () -> icc.sle4442WriteMMem(0, 32, 2, new byte[]{1, 2}));
        assertEquals(EExceptions.SLE4442_VER_SC_ERR, e.getErrCode());
        e = assertThrows(Exceptions.class, () -> icc.sle4442VerifySc(0, new byte[]{1, 2, 3}));
        assertEquals(EExceptions.SLE4442_VER_SC_ERR, e.getErrCode());

        // The code that passes here is three 0xFF bytes. After updateSc it becomes 4 5 6, and that
        // still holds after close and open.
        icc.sle4442VerifySc(0, new byte[]{-1, -1, -1});
        icc.sle4442WriteMMem(0, 32, 2, new byte[]{1, 2});
        // Reading four bytes from 31 gives the unwritten 0xFF at 31 and 34, around the 1 and 2
        // written at 32.
        assertArrayEquals(new byte[]{-1, 1, 2, -1}, icc.sle4442ReadMMem(0, 31, 4));
        icc.sle4442WriteProMMem(0, 30, 2, new byte[]{7, 8});
        assertArrayEquals(new byte[]{7, 8}, icc.sle4442ReadProMMem(30));
        icc.sle4442UpdateSc(0, new byte[]{4, 5, 6});
        icc.sle4442Close(0);
        icc.sle4442Open(0);
        icc.sle4442VerifySc(0, new byte[]{4, 5, 6});
        // 250 + 10 = 260 runs past the 256-byte main memory.
        e = assertThrows(Exceptions.class, () -> icc.sle4442ReadMMem(0, 250, 10));
        assertEquals(EExceptions.SLE4442_SIZE_EXCEED, e.getErrCode());
        icc.sle4442Close(0);
    }

    @Test
    public void contactlessCardIsDetectedCommandedAndRemoved() throws Exceptions {
        byte[] serial = {0x04, 0x1A, 0x2B, 0x3C};
        terminal.picc(EPiccType.INTERNAL).present(serial);
        IPicc picc = dal.getPicc(EPiccType.INTERNAL);
        picc.open();
        PiccCardInfo info = picc.detect(EDetectMode.ONLY_A);
        // ONLY_A detection reports type 'A' and the serial the card was presented with.
        assertEquals('A', info.getCardType());
        assertArrayEquals(serial, info.getSerialInfo());
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, picc.isoCommand((byte) 0, new byte[]{0, (byte) 0x84, 0, 0, 8}));

        // readParam's getters give back the byte arrays set here as text, including non-ASCII
        // text, while the reserved bytes stay bytes.
        PiccPara para = new PiccPara();
        para.setDrvVer("P1.0".getBytes());
        para.setDrvDate("2026年12月".getBytes());
        para.setWait_retry_limit_val(3);
        para.setReserved(new byte[]{5, 6});
        picc.setParam(para);
        PiccPara back = picc.readParam();
        assertEquals("P1.0", back.getDrvVer());
        assertEquals("2026年12月", back.getDrvDate());
        assertEquals(3, back.getWait_retry_limit_val());
        assertArrayEquals(new byte[]{5, 6}, back.getReserved());
        picc.setLed((byte) 0x0F);
        picc.initFelica((byte) 1, (byte) 0);
        // The LED mask set through picc shows up on the service side as led.
        assertEquals(0x0F, terminal.picc(EPiccType.INTERNAL).led);

        // After removal, detect finds no card; after close it fails earlier, because the reader is
        // not open.
        picc.remove(EPiccRemoveMode.REMOVE, (byte) 0);
        Exceptions e = assertThrows(Exceptions.class, () -> picc.detect(EDetectMode.ONLY_A));
        assertEquals(EExceptions.PICC_ERR_NOT_SEARCH_CARD, e.getErrCode());
        picc.close();
        e = assertThrows(Exceptions.class, () -> picc.detect(EDetectMode.ONLY_A));
        assertEquals(EExceptions.PICC_ERR_NOT_OPEN, e.getErrCode());
    }

    @Test
    public void mifareBlocksAreReadWrittenAndOperatedOnAfterAuthentication() throws Exceptions {
        byte[] serial = {0x11, 0x22, 0x33, 0x44};
        terminal.picc(EPiccType.EXTERNAL).present(serial);
        IPicc picc = dal.getPicc(EPiccType.EXTERNAL);
        picc.open();
        // Reading a block before any m1Auth fails with PICC_ERR_FAN_VERIFY, and authenticating
        // with a key other than FF6 fails with PICC_ERR_M1_VERIFY.
        Exceptions e = assertThrows(Exceptions.class, () -> picc.m1Read((byte) 5));
        assertEquals(EExceptions.PICC_ERR_FAN_VERIFY, e.getErrCode());
        e = assertThrows(Exceptions.class, () -> picc.m1Auth(EM1KeyType.TYPE_A, (byte) 4, new byte[6], serial));
        assertEquals(EExceptions.PICC_ERR_M1_VERIFY, e.getErrCode());

        picc.m1Auth(EM1KeyType.TYPE_A, (byte) 4, FF6, serial);
        picc.m1Write((byte) 5, new byte[]{100, 0, 0, 0});
        // Increment reads 100 from block 5, adds 25 and stores 125 in block 6; the decrement then
        // turns 125 into 120 in place.
        picc.m1Operate(EM1OperateType.INCREMENT, (byte) 5, new byte[]{25, 0, 0, 0}, (byte) 6);
        assertEquals(125, picc.m1Read((byte) 6)[0]);
        picc.m1Operate(EM1OperateType.DECREMENT, (byte) 6, new byte[]{5, 0, 0, 0}, (byte) 6);
        assertEquals(120, picc.m1Read((byte) 6)[0]);
        // A block read gives 16 bytes.
        assertEquals(16, picc.m1Read((byte) 5).length);
        picc.close();
    }

    @Test
    public void piccCallsGoToTheReaderTypeTheyWereGotFor() throws Exceptions {
        terminal.picc(EPiccType.INTERNAL).present(new byte[]{1, 2, 3, 4});
        // Only the internal reader has a card, so each handle's detect result shows which reader
        // it reached.
        terminal.picc(EPiccType.EXTERNAL).present(null);
        IPicc external = dal.getPicc(EPiccType.EXTERNAL);
        external.open();
        IPicc internal = dal.getPicc(EPiccType.INTERNAL);
        internal.open();
        Exceptions e = assertThrows(Exceptions.class, () -> external.detect(EDetectMode.ISO14443_AB));
        assertEquals(EExceptions.PICC_ERR_NOT_SEARCH_CARD, e.getErrCode());
        assertArrayEquals(new byte[]{1, 2, 3, 4}, internal.detect(EDetectMode.ISO14443_AB).getSerialInfo());
    }

    @Test
    public void pollingAnswersTheCardOfTheReaderAskedFor() throws Exceptions {
        ICardReaderHelper helper = dal.getCardReaderHelper();
        // Clears every reader first, so only the swipe can answer the first poll.
        terminal.icc.pullOut((byte) 0);
        terminal.picc(EPiccType.INTERNAL).present(null);
        terminal.picc(EPiccType.EXTERNAL).present(null);
        terminal.mag.swipe("", "6225880112345678=2512", "");
        PollingResult mag = helper.polling(EReaderType.MAG_ICC_PICC, 1000);
        assertEquals(EOperationType.OK, mag.getOperationType());
        assertEquals(EReaderType.MAG, mag.getReaderType());
        assertEquals("6225880112345678=2512", mag.getTrack2());
        // The first poll used up the swipe, so the next one runs out its timeout and reports
        // TIMEOUT.
        assertEquals(EOperationType.TIMEOUT, helper.polling(EReaderType.MAG_ICC_PICC, 1000).getOperationType());

        terminal.picc(EPiccType.EXTERNAL).present(new byte[]{9, 8, 7});
        // PICC does not see the card on the external reader, but PICCEXTERNAL does.
        assertEquals(EOperationType.TIMEOUT, helper.polling(EReaderType.PICC, 1000).getOperationType());
        PollingResult picc = helper.polling(EReaderType.PICCEXTERNAL, 1000);
        assertEquals(EReaderType.PICCEXTERNAL, picc.getReaderType());
        assertArrayEquals(new byte[]{9, 8, 7}, picc.getSerialInfo());

        helper.setIsPause(true);
        assertEquals(EOperationType.PAUSE, helper.polling(EReaderType.PICCEXTERNAL, 1000).getOperationType());
        helper.setIsPause(false);
        // stopPolling cancels only the next poll, and the one after it finds the external card
        // again.
        helper.stopPolling();
        assertEquals(EOperationType.CANCEL, helper.polling(EReaderType.PICCEXTERNAL, 1000).getOperationType());
        assertEquals(EOperationType.OK, helper.polling(EReaderType.PICCEXTERNAL, 1000).getOperationType());
    }
}
