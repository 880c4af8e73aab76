/*
 * Stand-in for one of the terminal's PIN pads (PED), with no cryptography: keys are kept by type
 * and index as written, and what a real pad would encipher is derived plainly from the input, by
 * XOR with the key (so a decryption undoes an encryption). PIN entry takes the keys fed in with
 * press(), reports each to the listener, and ends at ENTER (for a PIN, at an ENTER after one of the
 * lengths the call allows); CANCEL gives PED_ERR_INPUT_CANCEL and running out of keys
 * PED_ERR_INPUT_TIMEOUT. A key index never written records PED_ERR_NO_KEY. Each argument is read
 * as the service's own declaration, com.pax.ipp.dal._IPed, names it.
 */
package com.pax.ipp.service.standin;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.dal.keyboard.EKeyCode;
import com.pax.ipp.service.aidl.dal.ped.DUKPTResult;
import com.pax.ipp.service.aidl.dal.ped.ECheckMode;
import com.pax.ipp.service.aidl.dal.ped.ECryptOperate;
import com.pax.ipp.service.aidl.dal.ped.ECryptOpt;
import com.pax.ipp.service.aidl.dal.ped.EDUKPTDesMode;
import com.pax.ipp.service.aidl.dal.ped.EDUKPTMacMode;
import com.pax.ipp.service.aidl.dal.ped.EDUKPTPinMode;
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
import com.pax.ipp.service.aidl.dal.ped._IPed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

/**
 * The terminal's PED runs real DES, SM2, SM4 and RSA cryptography inside the pad, while this stub
 * only XORs data with keys and records errors here.
 */
public class PedService extends _IPed.Stub {
    private static final String MODULE = "PED";
    private static final byte[] CARD_OK = {(byte) 0x90, 0x00};

    private final NeptuneService service;
    private final EPedType type;
    private final Map<String, byte[]> keys = new HashMap<>();
    private final Map<Byte, RSAKeyInfo> rsaKeys = new HashMap<>();
    private final Map<Byte, byte[]> sm2Keys = new HashMap<>();
    private final Map<Byte, byte[]> ksns = new HashMap<>();
    private final Deque<EKeyCode> pressed = new ArrayDeque<>();
    private IPedInputPinListener listener;
    private EFuncKeyMode clearMode = EFuncKeyMode.CLEAR_ALL;
    /** The pad's screen, a line per showStr; the input box's message while it is shown. */
    public final List<String> screen = new ArrayList<>();
    public String inputBox;
    public String amount;
    public int tpkIntervalMs;
    public int takIntervalMs;
    public int exMode;

    PedService(NeptuneService service, EPedType type) {
        this.service = service;
        this.type = type;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        service.answer();
        return super.onTransact(code, data, reply, flags);
    }

    /** Keys pressed on the pad, taken in order by the next entries. */
    public void press(EKeyCode... codes) {
        Collections.addAll(pressed, codes);
    }

    private byte[] key(Object keyType, byte index, String call) {
        byte[] key = keys.get(keyType + ":" + index);
        if (key == null) {
            service.record(EExceptions.PED_ERR_NO_KEY, MODULE, call + " " + keyType + " " + index);
        }
        return key;
    }

    /** The plain stand-in for a cipher: data XOR the key, repeated. */
    static byte[] xor(byte[] data, byte[] key) {
        byte[] out = data.clone();
        for (int i = 0; i < out.length && key.length > 0; i++) {
            out[i] ^= key[i % key.length];
        }
        return out;
    }

    /** The data folded by XOR into one block of the given size. */
    private static byte[] fold(byte[] data, int size) {
        byte[] block = new byte[size];
        for (int i = 0; i < data.length; i++) {
            block[i % size] ^= data[i];
        }
        return block;
    }

    private static byte[] kcv(byte[] key) {
        return Arrays.copyOf(xor(new byte[8], key), 4);
    }

    private void store(EPedKeyType srcType, byte srcIndex, String dst, byte[] value, ECheckMode checkMode,
                       byte[] checkBuf, String call) {
        if (srcIndex != 0 && key(srcType, srcIndex, call) == null) {
            return;
        }
        if (checkMode == ECheckMode.KCV_ENCRYPT_0 && !Arrays.equals(kcv(value), checkBuf)) {
            service.record(EExceptions.PED_ERR_KCV_CHECK_FAIL, MODULE, call + " " + dst);
            return;
        }
        keys.put(dst, value);
    }

    @Override
    public void writeKey(EPedKeyType keyType, byte keyIndex, EPedKeyType maskKeyType, byte maskKeyIndex,
                         byte[] keyData, ECheckMode checkMode, byte[] checkData) {
        store(maskKeyType, maskKeyIndex, keyType + ":" + keyIndex, keyData, checkMode, checkData, "writeKey");
    }

    @Override
    public void writeTIK(byte groupIndex, byte srcKeyIndex, byte[] keyValue, byte[] ksn, ECheckMode checkMode,
                         byte[] checkBuf) {
        store(EPedKeyType.TLK, srcKeyIndex, EPedKeyType.TIK + ":" + groupIndex, keyValue, checkMode, checkBuf, "writeTIK");
        if (keys.containsKey(EPedKeyType.TIK + ":" + groupIndex)) {
            ksns.put(groupIndex, ksn.clone());
        }
    }

    @Override
    public void writeKeyVar(EPedKeyType type, byte srcKeyIndex, byte destKeyIndex, byte[] xorData,
                            ECheckMode checkMode, byte[] checkBuf) {
        byte[] src = key(type, srcKeyIndex, "writeKeyVar");
        if (src != null) {
            store(type, (byte) 0, type + ":" + destKeyIndex, xor(src, xorData), checkMode, checkBuf, "writeKeyVar");
        }
    }

    @Override
    public byte[] getKCV(EPedKeyType type, byte keyIndex, byte checkMode, byte[] checkBuf) {
        // The checkMode and checkBuf arguments are not read here. The value is the key XOR eight
        // zero bytes, cut to four bytes, so it is simply the key's first four bytes: a key 11 22
        // 33 44 55 gives 11 22 33 44. On a terminal, the KCV is a real encryption of zeros under
        // the key.
        byte[] key = key(type, keyIndex, "getKCV");
        return key == null ? null : kcv(key);
    }

    @Override
    public byte[] calcDes(byte keyIndex, byte[] datain, EPedDesMode mode) {
        // The mode is not read here; encrypting and decrypting give the same result. The
        // terminal's PED runs DES on the data as the mode selects.
        byte[] key = key(EPedKeyType.TDK, keyIndex, "calcDes");
        return key == null ? null : xor(datain, key);
    }

    @Override
    public byte[] getMac(byte keyIndex, byte[] dataIn, EPedMacMode mode) {
        byte[] key = key(EPedKeyType.TAK, keyIndex, "getMac");
        return key == null ? null : xor(fold(dataIn, 8), key);
    }

    @Override
    public byte[] getMacSM(byte keyIdx, byte[] iv, byte[] dataIn, byte mode) {
        byte[] key = key(EPedKeyType.TAK, keyIdx, "getMacSM");
        return key == null ? null : xor(xor(fold(dataIn, 16), iv), key);
    }

    @Override
    public String getVersion() {
        return "standin-" + type;
    }

    @Override
    public boolean erase() {
        keys.clear();
        rsaKeys.clear();
        sm2Keys.clear();
        ksns.clear();
        return true;
    }

    @Override
    public void setIntervalTime(int tpkIntervalTimeMs, int takIntervalTimeMs) {
        tpkIntervalMs = tpkIntervalTimeMs;
        takIntervalMs = takIntervalTimeMs;
    }

    @Override
    public void setFunctionKey(EFuncKeyMode mode) {
        clearMode = mode;
    }

    @Override
    public void writeRSAKey(byte rsaKeyIndex, RSAKeyInfo info) {
        rsaKeys.put(rsaKeyIndex, info);
    }

    @Override
    public RSARecoverInfo RSARecover(byte rsaKeyIndex, byte[] dataIn) {
        RSAKeyInfo key = rsaKeys.get(rsaKeyIndex);
        if (key == null) {
            service.record(EExceptions.PED_ERR_NO_KEY, MODULE, "RSARecover " + rsaKeyIndex);
            return null;
        }
        RSARecoverInfo info = new RSARecoverInfo();
        // The data is XORed with the modulus, and the exponent is passed back as keyInfo. Real RSA
        // recovery computes the data raised to the exponent, modulo the modulus.
        info.setData(xor(dataIn, key.getModulus()));
        info.setKeyInfo(key.getExponent());
        return info;
    }

    private DUKPTResult dukpt(byte groupIndex, byte[] data, String call) {
        byte[] key = key(EPedKeyType.TIK, groupIndex, call);
        if (key == null || data == null) {
            return null;
        }
        DUKPTResult result = new DUKPTResult();
        result.setResult(xor(xor(data, key), ksns.get(groupIndex)));
        result.setKsn(ksns.get(groupIndex));
        return result;
    }

    @Override
    public DUKPTResult calcDUKPTDes(byte groupIdx, byte keyVersion, byte[] indata, byte[] ksn, EDUKPTDesMode desMode) {
        return dukpt(groupIdx, indata, "calcDUKPTDes");
    }

    @Override
    public DUKPTResult getDUPKTMac(byte groupIndex, byte[] dataIn, EDUKPTMacMode mode) {
        return dukpt(groupIndex, fold(dataIn, 8), "getDUPKTMac");
    }

    @Override
    public DUKPTResult getDUKPTPin(byte groupIndex, String panBlock, byte[] pinLenRange, EDUKPTPinMode mode,
                                   int timeoutMs) {
        if (key(EPedKeyType.TIK, groupIndex, "getDUKPTPin") == null) {
            return null;
        }
        String pin = enter("getDUKPTPin", pinLenRange);
        return pin == null ? null : dukpt(groupIndex, pinField(pin, panBlock, 8), "getDUKPTPin");
    }

    @Override
    public byte[] getDUKPTKsn(byte groupIndex) {
        return key(EPedKeyType.TIK, groupIndex, "getDUKPTKsn") == null ? null : ksns.get(groupIndex);
    }

    @Override
    public void incDUKPTKsn(byte groupIndex) {
        byte[] ksn = getDUKPTKsn(groupIndex);
        if (ksn != null) {
            byte[] next = ksn.clone();
            for (int i = next.length - 1; i >= 0 && ++next[i] == 0; i--) {
                // carried into the byte before
            }
            ksns.put(groupIndex, next);
        }
    }

    /**
     * Takes pressed keys up to an ENTER after one of the lengths listed (any length without a list),
     * reporting each to the listener; the digits, or null with an error recorded on CANCEL or when
     * the keys run out.
     */
    private String enter(String call, byte[] lengths) {
        StringBuilder pin = new StringBuilder();
        while (true) {
            EKeyCode code = pressed.poll();
            if (code == null) {
                service.record(EExceptions.PED_ERR_INPUT_TIMEOUT, MODULE, call);
                return null;
            }
            if (listener != null) {
                try {
                    listener.onKeyEvent(code);
                } catch (RemoteException e) {
                    pressed.clear();
                }
            }
            if (code == EKeyCode.KEY_ENTER) {
                if (lengths == null || IntStream.range(0, lengths.length).anyMatch(i -> lengths[i] == pin.length())) {
                    return pin.toString();
                }
            } else if (code == EKeyCode.KEY_CANCEL) {
                service.record(EExceptions.PED_ERR_INPUT_CANCEL, MODULE, call);
                return null;
            } else if (code == EKeyCode.KEY_CLEAR) {
                pin.setLength(clearMode == EFuncKeyMode.CLEAR_LAST ? Math.max(0, pin.length() - 1) : 0);
            } else {
                pin.append(code.ordinal() - EKeyCode.KEY_0.ordinal());
            }
        }
    }

    /** The hex digits right-aligned in a block of the given size, zeros before them. */
    private static byte[] hexBlock(String hex, int size) {
        String digits = "0".repeat(size * 2) + hex;
        byte[] block = new BigInteger("01" + digits.substring(digits.length() - size * 2), 16).toByteArray();
        return Arrays.copyOfRange(block, 1, block.length);
    }

    /** An ISO 9564 format 0 style PIN field (length, digits, F padding) XOR the PAN block's digits. */
    private static byte[] pinField(String pin, String panBlock, int size) {
        StringBuilder field = new StringBuilder(String.format("%02X", pin.length())).append(pin);
        while (field.length() < size * 2) {
            field.append('F');
        }
        return xor(hexBlock(field.toString(), size), hexBlock(panBlock == null ? "" : panBlock, size));
    }

    private byte[] pinBlock(byte keyIndex, String panBlock, byte[] pinLenRange, int size, String call) {
        byte[] key = key(EPedKeyType.TPK, keyIndex, call);
        String pin = key == null ? null : enter(call, pinLenRange);
        return pin == null ? null : xor(pinField(pin, panBlock, size), key);
    }

    @Override
    public byte[] getPinBlock(byte keyIndex, String panBlock, byte[] pinLenRange, EPinBlockMode mode, int timeoutMs) {
        return pinBlock(keyIndex, panBlock, pinLenRange, 8, "getPinBlock");
    }

    @Override
    public byte[] getPinBlockSM4(byte keyIndex, String panBlock, byte[] pinLenRange, EPinBlockMode pinBlockMode,
                                 int timeoutMs) {
        return pinBlock(keyIndex, panBlock, pinLenRange, 16, "getPinBlockSM4");
    }

    /** The PIN goes to the card in the slot, which answers 90 00. */
    private byte[] verifyPin(byte slot, String call) {
        if (!service.dal.icc.hasCard(slot)) {
            service.record(EExceptions.PED_ERR_NO_ICC, MODULE, call + " slot " + slot);
            return null;
        }
        return enter(call, null) == null ? null : CARD_OK;
    }

    @Override
    public byte[] verifyPlainPin(byte slot, String expPinLen, byte mode, int timeoutMs) {
        return verifyPin(slot, "verifyPlainPin");
    }

    @Override
    public byte[] verifyCipherPin(byte slot, String expPinLen, RSAPinKey rsaPinKey, byte mode, int timeout) {
        return verifyPin(slot, "verifyCipherPin");
    }

    @Override
    public void setExMode(int exMode) {
        this.exMode = exMode;
    }

    @Override
    public void clearScreen() {
        screen.clear();
    }

    @Override
    public String inputStr(byte mode, byte min, byte max, int timeoutMs) {
        return enter("inputStr", null);
    }

    @Override
    public void showStr(byte x, byte y, String str) {
        screen.add(str);
    }

    @Override
    public void setInputPinListener(IPedInputPinListener listener) {
        this.listener = listener;
    }

    @Override
    public String getSN() {
        return "SN-" + type;
    }

    @Override
    public void showInputBox(boolean flag, String msg) {
        inputBox = flag ? msg : null;
    }

    @Override
    public void writeSM2CipherKey(EPedKeyType srcKeyType, byte srcKeyIdx, EPedKeyType dstKeyType, byte dstKeyIdx,
                                  byte[] keyValue) {
        store(srcKeyType, srcKeyIdx, dstKeyType + ":" + dstKeyIdx, keyValue, ECheckMode.KCV_NONE, null, "writeSM2CipherKey");
    }

    @Override
    public void writeSM2Key(byte keyIdx, EPedKeyType type, byte[] keyValue) {
        sm2Keys.put(keyIdx, keyValue);
    }

    private byte[] sm2Key(byte index, String call) {
        byte[] key = sm2Keys.get(index);
        if (key == null) {
            service.record(EExceptions.PED_ERR_NO_KEY, MODULE, call + " SM2 " + index);
        }
        return key;
    }

    /** The signature is the data XOR the key at keyIndex, so that verify can check it with that key. */
    @Override
    public byte[] SM2Sign(byte keyIndex, byte signKeyIndex, byte[] plainData, byte[] userId) {
        byte[] pub = sm2Key(keyIndex, "SM2Sign");
        return pub == null || sm2Key(signKeyIndex, "SM2Sign") == null ? null : xor(plainData, pub);
    }

    @Override
    public void SM2Verify(byte keyIndex, byte[] plainData, byte[] signedData, byte[] userId) {
        byte[] pub = sm2Key(keyIndex, "SM2Verify");
        if (pub != null && !Arrays.equals(xor(plainData, pub), signedData)) {
            service.record(EExceptions.PED_ERR_CHECK_KEY_FAIL, MODULE, "SM2Verify");
        }
    }

    @Override
    public SM2KeyPair genSM2KeyPair(int keyLenBit) {
        // The public key here is the private key repeated twice: for 256 bits, a 32-byte private
        // key gives a 64-byte public key made of that key two times. A real SM2 public key is a
        // point on the curve computed from the private key.
        SM2KeyPair pair = new SM2KeyPair();
        byte[] pvt = new byte[keyLenBit / 8];
        new SecureRandom().nextBytes(pvt);
        pair.setPvtKey(pvt);
        pair.setPubKey(xor(new byte[keyLenBit / 4], pvt));
        return pair;
    }

    @Override
    public byte[] SM2Recover(byte keyIdx, byte[] cipherInfo, ECryptOperate operation) {
        byte[] key = sm2Key(keyIdx, "SM2Recover");
        return key == null ? null : xor(cipherInfo, key);
    }

    /** SHA-256 stands in for SM3: a 32-byte digest of the data. */
    @Override
    public byte[] SM3(byte[] dataIn, byte mode) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(dataIn);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] SM4(byte keyIdx, byte[] iv, byte[] dataIn, ECryptOperate operation, ECryptOpt option) {
        byte[] key = key(EPedKeyType.TDK, keyIdx, "SM4");
        if (key == null) {
            return null;
        }
        // The operation argument is not read, so encryption and decryption are one XOR. In CBC the
        // IV is XORed across the whole data once, where real SM4 chains block by block.
        return option == ECryptOpt.CBC ? xor(xor(dataIn, key), iv) : xor(dataIn, key);
    }

    @Override
    public void cancelInput() {
        pressed.clear();
        pressed.add(EKeyCode.KEY_CANCEL);
    }

    @Override
    public void setAmount(String amount) {
        this.amount = amount;
    }
}
