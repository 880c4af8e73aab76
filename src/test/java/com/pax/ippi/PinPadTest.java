/*
 * Exercises the PIN pad, keyboard and signature pad wrappers that the shared IDal hands out,
 * checking each call against the service-side objects reached through Terminal.SERVICE.dal. Each
 * test first pushes input into the service side, such as key presses, a card or a picture. It then
 * calls the wrapper and compares both the return values and the state the service recorded. The
 * service is one static object for the whole run, so keys and queued input outlive a single test.
 * Tests that need a known key store therefore erase it first, and internalWithKeys is the common
 * setup for the INTERNAL PED.
 */
package com.pax.ippi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.keyboard.EKeyCode;
import com.pax.ipp.service.aidl.dal.ped.DUKPTResult;
import com.pax.ipp.service.aidl.dal.ped.ECheckMode;
import com.pax.ipp.service.aidl.dal.ped.ECryptOperate;
import com.pax.ipp.service.aidl.dal.ped.ECryptOpt;
import com.pax.ipp.service.aidl.dal.ped.EDUKPTDesMode;
import com.pax.ipp.service.aidl.dal.ped.EDUKPTMacMode;
import com.pax.ipp.service.aidl.dal.ped.EFuncKeyMode;
import com.pax.ipp.service.aidl.dal.ped.EPedDesMode;
import com.pax.ipp.service.aidl.dal.ped.EPedKeyType;
import com.pax.ipp.service.aidl.dal.ped.EPedMacMode;
import com.pax.ipp.service.aidl.dal.ped.EPedType;
import com.pax.ipp.service.aidl.dal.ped.EPinBlockMode;
import com.pax.ipp.service.aidl.dal.ped.IPedInputPinListener;
import com.pax.ipp.service.aidl.dal.ped.RSAKeyInfo;
import com.pax.ipp.service.aidl.dal.ped.RSAPinKey;
import com.pax.ipp.service.aidl.dal.ped.RSARecoverInfo;
import com.pax.ipp.service.aidl.dal.ped.SM2KeyPair;
import com.pax.ipp.service.aidl.dal.signpad.SignPadResp;
import com.pax.ipp.service.standin.DalService;
import com.pax.ipp.service.standin.PedService;
import com.pax.ippi.dal.interfaces.IDal;
import com.pax.ippi.dal.interfaces.IKeyBoard;
import com.pax.ippi.dal.interfaces.IPed;
import com.pax.ippi.dal.interfaces.ISignPad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PinPadTest {
    /**
     * Key bytes written into the PED. The KCV the service reports is the key's first four bytes,
     * so tests can predict check values straight from these arrays.
     */
    private static final byte[] TMK = {1, 2, 3, 4, 5, 6, 7, 8};
    private static final byte[] TDK = {0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70, (byte) 0x80};
    /**
     * Both fields reach the same static service, so state written in one test is seen by the next;
     * that is why the setups erase before writing.
     */
    private final IDal dal = Terminal.neptune().getDal();
    private final DalService terminal = Terminal.SERVICE.dal;

    /**
     * Builds a known key tree on the INTERNAL PED. It erases first, so leftovers from other tests
     * can neither satisfy nor clash with a write. It then writes the TMK in slot 1 under TLK slot
     * 0, and TDK slot 2, TAK slot 3 and TPK slot 4 under that TMK. The TMK must come first,
     * because a write under a missing parent slot fails with PED_ERR_NO_KEY. TPK slot 4 holds the
     * TMK bytes, which the PIN block test relies on.
     */
    private IPed internalWithKeys() throws Exceptions {
        IPed ped = dal.getPed(EPedType.INTERNAL);
        ped.erase();
        ped.writeKey(EPedKeyType.TMK, (byte) 1, EPedKeyType.TLK, (byte) 0, TMK, ECheckMode.KCV_NONE, null);
        // KCV_ENCRYPT_0 makes the write compare the given check value with the key's own. The
        // first four TDK bytes pass, while four zero bytes fail below with PED_ERR_KCV_CHECK_FAIL.
        ped.writeKey(EPedKeyType.TDK, (byte) 2, EPedKeyType.TMK, (byte) 1, TDK, ECheckMode.KCV_ENCRYPT_0,
                Arrays.copyOf(TDK, 4));
        ped.writeKey(EPedKeyType.TAK, (byte) 3, EPedKeyType.TMK, (byte) 1, TDK, ECheckMode.KCV_NONE, null);
        ped.writeKey(EPedKeyType.TPK, (byte) 4, EPedKeyType.TMK, (byte) 1, TMK, ECheckMode.KCV_NONE, null);
        return ped;
    }

    @Test
    public void keysAreWrittenCheckedAndUsedForCryptography() throws Exceptions {
        IPed ped = internalWithKeys();
        assertArrayEquals(Arrays.copyOf(TDK, 4), ped.getKCV(EPedKeyType.TDK, (byte) 2, (byte) 0, null));
        byte[] data = "12345678".getBytes();
        // The round trip proves that encryption changed the bytes and that decryption with the
        // same slot reverses it; SM4 in ECB with a zero IV is checked the same way on the next
        // line.
        byte[] cipher = ped.calcDes((byte) 2, data, EPedDesMode.ENCRYPT);
        assertFalse(Arrays.equals(data, cipher));
        assertArrayEquals(data, ped.calcDes((byte) 2, cipher, EPedDesMode.DECRYPT));
        assertArrayEquals(data, ped.SM4((byte) 2, new byte[8], ped.SM4((byte) 2, new byte[8], data,
                ECryptOperate.ENCRYPT, ECryptOpt.ECB), ECryptOperate.DECRYPT, ECryptOpt.ECB));
        // Expected output lengths are an 8-byte MAC from 10 input bytes, a 16-byte SM MAC and a
        // 32-byte SM3 digest.
        assertEquals(8, ped.getMac((byte) 3, "ABCDEFGHIJ".getBytes(), EPedMacMode.MODE_00).length);
        assertEquals(16, ped.getMacSM((byte) 3, new byte[16], data, (byte) 0).length);
        assertEquals(32, ped.SM3(data, (byte) 0).length);

        // The variant {-1} is applied to TDK slot 2 and the result stored in slot 5. Since the KCV
        // is the key's leading bytes, its first byte must be 0x10 XOR 0xFF = 0xEF, the complement
        // of TDK[0].
        ped.writeKeyVar(EPedKeyType.TDK, (byte) 2, (byte) 5, new byte[]{-1}, ECheckMode.KCV_NONE, null);
        assertEquals((byte) ~TDK[0], ped.getKCV(EPedKeyType.TDK, (byte) 5, (byte) 0, null)[0]);
        Exceptions e = assertThrows(Exceptions.class, () -> ped.writeKey(EPedKeyType.TDK, (byte) 6,
                EPedKeyType.TMK, (byte) 1, TDK, ECheckMode.KCV_ENCRYPT_0, new byte[4]));
        assertEquals(EExceptions.PED_ERR_KCV_CHECK_FAIL, e.getErrCode());
        // Parent slot 9 under TMK was never written, so the write fails with PED_ERR_NO_KEY and
        // stores nothing.
        e = assertThrows(Exceptions.class, () -> ped.writeKey(EPedKeyType.TDK, (byte) 6,
                EPedKeyType.TMK, (byte) 9, TDK, ECheckMode.KCV_NONE, null));
        assertEquals(EExceptions.PED_ERR_NO_KEY, e.getErrCode());
        // After erase, slot 2 can no longer encrypt, and the error also names its module as "PED".
        assertTrue(ped.erase());
        e = assertThrows(Exceptions.class, () -> ped.calcDes((byte) 2, data, EPedDesMode.ENCRYPT));
        assertEquals(EExceptions.PED_ERR_NO_KEY, e.getErrCode());
        assertEquals("PED", e.getModule());
    }

    @Test
    public void getMacOnAMissingKeyGivesExceptionsNotANullPointer() throws Exceptions {
        IPed ped = dal.getPed(EPedType.INTERNAL);
        ped.erase();
        Exceptions e = assertThrows(Exceptions.class, () -> ped.getMac((byte) 7, new byte[8], EPedMacMode.MODE_01));
        assertEquals(EExceptions.PED_ERR_NO_KEY, e.getErrCode());
    }

    @Test
    public void dukptRsaAndSm2ResultsCrossTheBinderIntact() throws Exceptions {
        // DUKPT, RSA and SM2 results come back as parcelable objects, and each step checks that a
        // field arrived intact.
        IPed ped = dal.getPed(EPedType.EXTERNAL_TYPEB);
        // The last KSN byte is 0xFF, so incrementing carries into the byte before it, giving ...01
        // 00, which is the value held in next.
        byte[] ksn = {0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xFF};
        ped.writeTIK((byte) 1, (byte) 0, TDK, ksn, ECheckMode.KCV_NONE, null);
        assertArrayEquals(ksn, ped.getDUKPTKsn((byte) 1));
        ped.incDUKPTKsn((byte) 1);
        byte[] next = {0, 0, 0, 0, 0, 0, 0, 0, 1, 0};
        byte[] data = "DUKPT data block".getBytes();
        // The DES result carries the KSN it used, which must equal next. Decrypting with the same
        // key and KSN restores the data.
        DUKPTResult des = ped.calcDUKPTDes((byte) 1, (byte) 0, data, next, EDUKPTDesMode.ECB_ENCRYPT);
        assertArrayEquals(next, des.getKsn());
        assertFalse(Arrays.equals(data, des.getResult()));
        assertArrayEquals(data, ped.calcDUKPTDes((byte) 1, (byte) 0, des.getResult(), next,
                EDUKPTDesMode.ECB_DECRYPT).getResult());
        // The MAC result also carries the current KSN.
        assertArrayEquals(next, ped.getDUPKTMac((byte) 1, new byte[16], EDUKPTMacMode.MODE_00).getKsn());

        // Only bits, modulus and exponent are set. The expected recovery is each input byte XOR
        // the modulus byte at the same index: 0xF0^0x0F = 0xFF (-1) and 0x01^0x0F = 0x0E. The key
        // info returned is the exponent.
        RSAKeyInfo rsa = new RSAKeyInfo();
        rsa.setBits(1024);
        rsa.setModulus(new byte[]{0x0F, 0x0F});
        rsa.setExponent(new byte[]{1, 0, 1});
        ped.writeRSAKey((byte) 1, rsa);
        RSARecoverInfo recovered = ped.RSARecover((byte) 1, new byte[]{(byte) 0xF0, 0x01});
        assertArrayEquals(new byte[]{-1, 0x0E}, recovered.getData());
        assertArrayEquals(new byte[]{1, 0, 1}, recovered.getKeyInfo());

        // A 256-bit pair gives a 64-byte public key and a 32-byte private key. Slot 1 takes the
        // public key and slot 2 the private one; signing names both slots, while verifying needs
        // only the public slot.
        SM2KeyPair pair = ped.genSM2KeyPair((short) 256);
        assertEquals(64, pair.getPubKey().length);
        assertEquals(32, pair.getPvtKey().length);
        ped.writeSM2Key((byte) 1, EPedKeyType.TMK, pair.getPubKey());
        ped.writeSM2Key((byte) 2, EPedKeyType.TMK, pair.getPvtKey());
        byte[] hash = ped.SM3("message".getBytes(), (byte) 0);
        byte[] sign = ped.SM2Sign((byte) 1, (byte) 2, hash, "uid".getBytes());
        // Verification returns silently for the signed hash. The same signature over a different
        // hash throws PED_ERR_CHECK_KEY_FAIL.
        ped.SM2Verify((byte) 1, hash, sign, "uid".getBytes());
        byte[] other = ped.SM3("other".getBytes(), (byte) 0);
        Exceptions e = assertThrows(Exceptions.class, () -> ped.SM2Verify((byte) 1, other, sign, "uid".getBytes()));
        assertEquals(EExceptions.PED_ERR_CHECK_KEY_FAIL, e.getErrCode());
        // Encrypting and then decrypting with the public-key slot must give back the hash.
        assertArrayEquals(hash, ped.SM2Recover((byte) 1,
                ped.SM2Recover((byte) 1, hash, ECryptOperate.ENCRYPT), ECryptOperate.DECRYPT));
    }

    @Test
    public void pinEntryReportsEachKeyAndHonoursLengthsClearCancelAndTheCard() throws Exceptions {
        // Keys must exist before PIN entry, since the block is encrypted with TPK slot 4. pad is
        // the service side for INTERNAL, the type this wrapper was got for, so its presses reach
        // this entry.
        IPed ped = internalWithKeys();
        PedService pad = terminal.ped(EPedType.INTERNAL);
        List<EKeyCode> heard = new ArrayList<>();
        // Records every key event the service reports, in order.
        ped.setInputPinListener(new IPedInputPinListener.Stub() {
            @Override
            public void onKeyEvent(EKeyCode keyCode) {
                heard.add(keyCode);
            }
        });
        // CLEAR_LAST makes CLEAR drop only the last digit. Pressing 1,2,3 and then CLEAR leaves
        // "12", and 4 makes "124". The first ENTER is refused because 3 digits is not among the
        // allowed lengths 4 and 6. Then 5 makes "1245", and the second ENTER accepts it.
        ped.setFunctionKey(EFuncKeyMode.CLEAR_LAST);
        pad.press(EKeyCode.KEY_1, EKeyCode.KEY_2, EKeyCode.KEY_3, EKeyCode.KEY_CLEAR, EKeyCode.KEY_4, EKeyCode.KEY_ENTER,
                EKeyCode.KEY_5, EKeyCode.KEY_ENTER);
        // The expected block starts as 0, length 4, digits 1245 and F padding. It is XORed with a
        // PAN block of four zero nibbles plus the last twelve digits of the PAN string. It is then
        // XORed with the TMK bytes held in TPK slot 4, the encryption the service is expected to
        // apply.
        byte[] block = ped.getPinBlock((byte) 4, "0000123456789012", new byte[]{4, 6}, EPinBlockMode.ISO9564_0, 30000);
        byte[] expected = {0x04, 0x12, 0x45, -1, -1, -1, -1, -1};
        byte[] panBlock = {0, 0, 0x12, 0x34, 0x56, 0x78, (byte) 0x90, 0x12};
        for (int i = 0; i < 8; i++) {
            expected[i] ^= panBlock[i] ^ TMK[i];
        }
        assertArrayEquals(expected, block);
        // All eight presses are reported, including the CLEAR and the refused ENTER.
        assertEquals(Arrays.asList(EKeyCode.KEY_1, EKeyCode.KEY_2, EKeyCode.KEY_3, EKeyCode.KEY_CLEAR,
                EKeyCode.KEY_4, EKeyCode.KEY_ENTER, EKeyCode.KEY_5, EKeyCode.KEY_ENTER), heard);

        // The cancel is consumed by the next entry, which fails with PED_ERR_INPUT_CANCEL. The
        // call after that has no presses queued and times out instead, showing the cancel does not
        // persist.
        ped.cancelInput();
        Exceptions e = assertThrows(Exceptions.class, () -> ped.getPinBlockSM4((byte) 4, "0", new byte[]{4},
                EPinBlockMode.ISO9564_0, 30000));
        assertEquals(EExceptions.PED_ERR_INPUT_CANCEL, e.getErrCode());
        e = assertThrows(Exceptions.class, () -> ped.getPinBlock((byte) 4, "0", new byte[]{4},
                EPinBlockMode.ISO9564_0, 30000));
        assertEquals(EExceptions.PED_ERR_INPUT_TIMEOUT, e.getErrCode());

        // With a card inserted in slot 0, both PIN verifications return status 90 00, while slot 5
        // has no card and fails with PED_ERR_NO_ICC.
        terminal.icc.insert((byte) 0, new byte[]{0x3B});
        pad.press(EKeyCode.KEY_9, EKeyCode.KEY_ENTER, EKeyCode.KEY_8, EKeyCode.KEY_ENTER);
        assertArrayEquals(new byte[]{(byte) 0x90, 0}, ped.verifyPlainPin((byte) 0, "4", (byte) 0, 30000));
        RSAPinKey pinKey = new RSAPinKey();
        // Only the modulus is set on the RSA PIN key, and that is enough for the cipher PIN path
        // to return 90 00.
        pinKey.setModulus(new byte[]{1});
        assertArrayEquals(new byte[]{(byte) 0x90, 0}, ped.verifyCipherPin((byte) 0, "4", pinKey, (byte) 0, 30000));
        e = assertThrows(Exceptions.class, () -> ped.verifyPlainPin((byte) 5, "4", (byte) 0, 30000));
        assertEquals(EExceptions.PED_ERR_NO_ICC, e.getErrCode());
    }

    @Test
    public void padScreenAndInputKeepWhatIsSet() throws Exceptions {
        // Each display and input setter on the EXTERNAL_TYPEC wrapper must land in the matching
        // field of its service side.
        IPed ped = dal.getPed(EPedType.EXTERNAL_TYPEC);
        PedService pad = terminal.ped(EPedType.EXTERNAL_TYPEC);
        ped.clearScreen();
        ped.showStr((byte) 0, (byte) 1, "AMOUNT");
        ped.showInputBox(true, "ENTER PIN");
        ped.setAmount("12.50");
        ped.setIntervalTime(1000, 2000);
        ped.setExMode(1);
        // clearScreen ran first, so the screen list holds only the string shown after it.
        assertEquals(Arrays.asList("AMOUNT"), pad.screen);
        assertEquals("ENTER PIN", pad.inputBox);
        assertEquals("12.50", pad.amount);
        // Of the two setIntervalTime arguments, the second is the one kept as the TAK interval.
        assertEquals(2000, pad.takIntervalMs);
        assertEquals(1, pad.exMode);
        pad.press(EKeyCode.KEY_4, EKeyCode.KEY_2, EKeyCode.KEY_ENTER);
        // Digits typed before ENTER come back as the string, and the serial and version are built
        // from the PED type name.
        assertEquals("42", ped.inputStr((byte) 0, (byte) 1, (byte) 6, 30000));
        assertEquals("SN-EXTERNAL_TYPEC", ped.getSN());
        assertEquals("standin-EXTERNAL_TYPEC", ped.getVersion());
    }

    @Test
    public void pedCallsGoToTheTypeTheyWereGotFor() throws Exceptions {
        IPed typeA = dal.getPed(EPedType.EXTERNAL_TYPEA);
        typeA.erase();
        IPed internal = internalWithKeys();
        Exceptions e = assertThrows(Exceptions.class, () -> typeA.getKCV(EPedKeyType.TDK, (byte) 2, (byte) 0, null));
        assertEquals(EExceptions.PED_ERR_NO_KEY, e.getErrCode());
        assertArrayEquals(Arrays.copyOf(TDK, 4), internal.getKCV(EPedKeyType.TDK, (byte) 2, (byte) 0, null));
    }

    @Test
    public void keyboardGivesThePressedKeysInOrder() throws Exceptions {
        // Presses queue on the service side. getKey takes them in order and returns null once the
        // queue is empty, and clear discards presses not yet read.
        IKeyBoard keyBoard = dal.getKeyBoard();
        keyBoard.clear();
        assertFalse(keyBoard.isHit());
        terminal.keyBoard.press(EKeyCode.KEY_7, EKeyCode.KEY_ENTER);
        assertTrue(keyBoard.isHit());
        assertEquals(EKeyCode.KEY_7, keyBoard.getKey());
        assertEquals(EKeyCode.KEY_ENTER, keyBoard.getKey());
        assertNull(keyBoard.getKey());
        terminal.keyBoard.press(EKeyCode.KEY_1);
        keyBoard.clear();
        assertFalse(keyBoard.isHit());
        keyBoard.setMute(true);
        // The mute setting shows up in the service side's mute field.
        assertTrue(terminal.keyBoard.mute);
    }

    @Test
    public void signaturePadGivesItsSerialAndTheSignature() throws Exceptions {
        // The picture is queued before signStart, which returns the pad serial bytes together with
        // that picture.
        ISignPad signPad = dal.getSignPad();
        byte[] picture = {0x42, 0x4D, 1, 2, 3};
        terminal.signPad.sign(picture);
        SignPadResp resp = signPad.signStart("OK");
        assertArrayEquals("SIGNPAD-01".getBytes(), resp.getNum());
        assertArrayEquals(picture, resp.getSignBmp());
        // Display, cancel and idle screen return 0. Once the picture has been taken and cancel
        // called, a new signStart gives a zero-length bitmap rather than null.
        assertEquals(0, signPad.displayWord(10, 20, (byte) 3, (byte) 0, (byte) 1, 5000));
        assertEquals(0, signPad.cancel());
        assertEquals(0, signPad.signStart("OK").getSignBmp().length);
        assertEquals(0, signPad.showIdleScreen());
        assertTrue(terminal.signPad.idle);
    }
}
