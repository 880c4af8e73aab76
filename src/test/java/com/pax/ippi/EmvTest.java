/*
 * Runs the EMV kernel through the app-side IEmv and checks the outcome against the kernel's own
 * state in kernel. setUp opens each test, and its floor limit, written to tag 9F1B, decides
 * between offline and online results. The tests cover configuration and TLV storage, contact
 * transactions with PIN callbacks, contactless flows, transaction logs and balance, and errors
 * mapped to Exceptions.
 */
package com.pax.ippi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.ped.RSAPinKey;
import com.pax.ipp.service.aidl.emv.IEmvDeviceListener;
import com.pax.ipp.service.aidl.emv.IEmvListener;
import com.pax.ipp.service.aidl.emv.entity.AidParam;
import com.pax.ipp.service.aidl.emv.entity.Capk;
import com.pax.ipp.service.aidl.emv.entity.Config;
import com.pax.ipp.service.aidl.emv.entity.InputParam;
import com.pax.ipp.service.aidl.emv.enums.EACType;
import com.pax.ipp.service.aidl.emv.enums.EChannelType;
import com.pax.ipp.service.aidl.emv.enums.ELogType;
import com.pax.ipp.service.aidl.emv.enums.EOnlineResult;
import com.pax.ipp.service.aidl.emv.enums.ETransResult;
import com.pax.ipp.service.standin.EmvService;
import com.pax.ippi.emv.interfaces.IEmv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmvTest {
    /**
     * The PIN block that the plain-PIN callback copies into sResp and later expects back in tag
     * 99.
     */
    private static final byte[] PIN = {0x24, 0x12, 0x34, -1, -1, -1, -1, -1};
    private final IEmv emv = Terminal.neptune().getEmv();
    private final EmvService kernel = Terminal.SERVICE.emv;

    /** The kernel initialised with one AID and one CAPK, and a floor limit. */
    private void setUp(int floorLimit) throws Exceptions {
        assertEquals(0, emv.emvInit());
        AidParam aid = new AidParam();
        aid.setAid(new byte[]{(byte) 0xA0, 0, 0, 0, 0x03, 0x10, 0x10});
        emv.setAidParamList(Arrays.asList(aid));
        Capk capk = new Capk();
        capk.setRid(new byte[]{(byte) 0xA0, 0, 0, 0, 0x03});
        capk.setModul(new byte[]{0x0B, 0x0C, 0x0D});
        capk.setExponent(new byte[]{0x03});
        emv.setCapkList(Arrays.asList(capk));
        // The limit goes into the last two bytes, high byte first, so 10000 gives 0x27 and 0x10.
        // Only limits from 0 to 65535 fit.
        emv.setTlv(0x9F1B, new byte[]{0, 0, (byte) (floorLimit >> 8), (byte) floorLimit});
    }

    private static InputParam input(String amount) {
        InputParam param = new InputParam();
        param.setAmount(amount);
        param.setTransType((byte) 0x00);
        return param;
    }

    private static byte[] cvmList(int cvm) {
        // Ten bytes with the single CVM code at index 8 and 0x00 after it; the callers write it to
        // tag 8E.
        return new byte[]{0, 0, 0, 0, 0, 0, 0, 0, (byte) cvm, 0x00};
    }

    @Test
    public void setUpKeepsConfigTlvAndTheListsAsSent() throws Exceptions {
        setUp(0);
        Config config = new Config();
        config.setTerminalId("12345678");
        config.setCurrencyCode("0156");
        emv.setConfig(config);
        assertEquals("12345678", emv.getConfig().getTerminalId());
        assertEquals("0156", emv.getConfig().getCurrencyCode());
        emv.setTlv(0x9F1A, new byte[]{0x01, 0x56});
        assertArrayEquals(new byte[]{0x01, 0x56}, emv.getTlv(0x9F1A));
        // getDataCommand returns the same bytes as getTlv for a tag set through setTlv.
        assertArrayEquals(new byte[]{0x01, 0x56}, emv.getDataCommand(0x9F1A));
        assertArrayEquals(new byte[]{(byte) 0xA0, 0, 0, 0, 0x03, 0x10, 0x10}, kernel.aids.get(0).getAid());
        assertArrayEquals(new byte[]{0x0B, 0x0C, 0x0D}, kernel.capks.get(0).getModul());
        assertArrayEquals(new byte[]{(byte) 0xA0, 0, 0, 0, 0x03}, kernel.capks.get(0).getRid());
        emv.setListener(new IEmvListener.Stub() {
        });
        assertNotNull(kernel.listener);
        // A tag that was never set gives EMV_ERR_NO_DATA rather than null.
        Exceptions e = assertThrows(Exceptions.class, () -> emv.getTlv(0x5F20));
        assertEquals(EExceptions.EMV_ERR_NO_DATA, e.getErrCode());
    }

    @Test
    public void contactTransactionAsksTheDeviceListenerForThePin() throws Exceptions {
        setUp(0);
        List<RSAPinKey> keys = new ArrayList<>();
        emv.setDeviceListener(new IEmvDeviceListener.Stub() {
            @Override
            public int onVerifyPlainPin(int leftTimes, byte[] sResp) {
                System.arraycopy(PIN, 0, sResp, 0, PIN.length);
                return 0;
            }

            @Override
            public int onVerifyCipherPin(RSAPinKey pinKey, int leftTimes, byte[] sResp) {
                keys.add(pinKey);
                sResp[0] = 0x44;
                return 0;
            }
        });
        // With CVM code 0x04 and floor limit 0, the kernel calls onVerifyCipherPin with the CAPK's
        // modulus and an 8-byte ICC random, stores the callback's reply in tag 99, and asks for
        // ARQC.
        emv.setTlv(0x8E, cvmList(0x04));
        emv.emvBegin(input("2500"));
        assertEquals(EACType.ARQC, emv.emvContinue());
        assertArrayEquals(new byte[]{0x0B, 0x0C, 0x0D}, keys.get(0).getModulus());
        assertEquals(8, keys.get(0).getIccRandom().length);
        assertEquals(0x44, emv.getTlv(0x99)[0]);
        assertEquals(ETransResult.ONLINE_APPROVED, emv.emvComplete(EOnlineResult.APPROVE));

        setUp(10000);
        // Code 0x01 goes through onVerifyPlainPin instead, so tag 99 holds PIN. 2500 is under the
        // 10000 limit and ends offline with TC, while 20000 is over it and asks for ARQC.
        emv.setTlv(0x8E, cvmList(0x01));
        emv.emvBegin(input("2500"));
        assertEquals(EACType.TC, emv.emvContinue());
        assertArrayEquals(PIN, emv.getTlv(0x99));
        emv.emvBegin(input("20000"));
        assertEquals(EACType.ARQC, emv.emvContinue());
        // The issuer's denial passed to emvComplete becomes ONLINE_DENIED.
        assertEquals(ETransResult.ONLINE_DENIED, emv.emvComplete(EOnlineResult.DENIAL));

        emv.setDeviceListener(new IEmvDeviceListener.Stub() {
            @Override
            public int onVerifyPlainPin(int leftTimes, byte[] sResp) {
                return -1;
            }

            @Override
            public int onVerifyCipherPin(RSAPinKey pinKey, int leftTimes, byte[] sResp) {
                return -1;
            }
        });
        emv.emvBegin(input("2500"));
        // A callback that returns -1 ends the transaction with EMV_ERR_USER_CANCEL.
        Exceptions e = assertThrows(Exceptions.class, emv::emvContinue);
        assertEquals(EExceptions.EMV_ERR_USER_CANCEL, e.getErrCode());
    }

    @Test
    public void contactlessTransactionIsApprovedOfflineOrCompletedWithTheIssuersData() throws Exceptions {
        setUp(500);
        emv.contactlessPreProc(input("100"));
        // With floor limit 500, 100 is approved offline and 900 takes the online path.
        assertEquals(ETransResult.OFFLINE_APPROVED, emv.contactlessBegin());
        emv.contactlessPreProc(input("900"));
        assertEquals(ETransResult.ONLINE_APPROVED, emv.contactlessBegin());
        emv.contactlessComplete(new byte[]{0x11, 0x22, 0x30, 0x30}, new byte[]{0x72, 0x00});
        // contactlessComplete stores its first array as tag 91.
        assertArrayEquals(new byte[]{0x11, 0x22, 0x30, 0x30}, emv.getTlv(0x91));
        // After contactlessComplete, another begin without a new contactlessPreProc gives
        // EMV_ERR_NO_DATA.
        Exceptions e = assertThrows(Exceptions.class, emv::contactlessBegin);
        assertEquals(EExceptions.EMV_ERR_NO_DATA, e.getErrCode());
    }

    @Test
    public void logsRecordEachCompletedTransactionAndTheBalanceIsRead() throws Exceptions {
        setUp(1000);
        emv.setTlv(0x8E, cvmList(0x1F));
        // With limit 1000, 999 is approved offline and 1001 is denied offline.
        assertEquals(ETransResult.OFFLINE_APPROVED, emv.emvProcess(input("999")));
        assertEquals(ETransResult.OFFLINE_DENIED, emv.emvProcess(input("1001")));
        List<byte[]> logs = emv.readAllLogRecord(EChannelType.ICC, ELogType.TRANS);
        // Each record holds the amount as six BCD bytes, so 999 gives 00 00 00 00 09 99, followed
        // by a 0 and the result's ordinal. Only the two newest records are checked, so records
        // from earlier transactions in Terminal.SERVICE don't matter.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0x09, (byte) 0x99, 0, (byte) ETransResult.OFFLINE_APPROVED.ordinal()},
                logs.get(logs.size() - 2));
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0x10, 0x01, 0, (byte) ETransResult.OFFLINE_DENIED.ordinal()},
                logs.get(logs.size() - 1));
        Exceptions e = assertThrows(Exceptions.class, () -> emv.readAllLogRecord(EChannelType.ICC, ELogType.LOAD));
        // No load transactions were made, so the LOAD log gives EMV_ERR_NO_TRANS_LOG.
        assertEquals(EExceptions.EMV_ERR_NO_TRANS_LOG, e.getErrCode());

        emv.setTlv(0x9F79, new byte[]{0, 0, 0, 0x01, 0x23, 0x45});
        // Tag 9F79 is read as BCD, so 00 00 00 01 23 45 gives 12345.
        assertEquals(12345L, emv.readEcBalance(EChannelType.PICC));
    }

    @Test
    public void anEmvErrorComesBackAsExceptions() throws Exceptions {
        setUp(0);
        // A decimal point in the amount gives EMV_ERR_AMOUNT_FORMAT, with module EMV and the
        // constant's own message.
        Exceptions e = assertThrows(Exceptions.class, () -> emv.emvBegin(input("12.50")));
        assertEquals(EExceptions.EMV_ERR_AMOUNT_FORMAT, e.getErrCode());
        assertEquals("EMV", e.getModule());
        assertEquals(EExceptions.EMV_ERR_AMOUNT_FORMAT.getErrMsg(), e.getErrMsg());
        emv.setAidParamList(new ArrayList<>());
        // With the AID list emptied, no application can be chosen, and emvProcess gives
        // EMV_ERR_NO_APP.
        e = assertThrows(Exceptions.class, () -> emv.emvProcess(input("100")));
        assertEquals(EExceptions.EMV_ERR_NO_APP, e.getErrCode());
    }
}
