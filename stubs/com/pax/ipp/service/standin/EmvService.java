/*
 * Stand-in for the terminal's EMV kernel, which is part of the terminal and is not rebuilt: a plain
 * kernel with no card dialogue. It keeps the configuration, TLV values, CAPK and AID lists and the
 * listeners. A transaction needs an AID and an amount of up to 12 digits (tag 9F02 then holds it in
 * BCD, 9C the transaction type). When the CVM list (tag 8E) asks for an offline PIN (CVM code 01
 * plain, 04 enciphered with the first CAPK) it asks the device listener and keeps what the app filled
 * in under tag 99. An amount up to the floor limit (tag 9F1B) is approved offline (TC), above it the
 * card goes online (ARQC) and emvComplete applies the host's answer; emvProcess, having no host,
 * declines what would go online. Contactless: up to the floor limit OFFLINE_APPROVED, above it
 * ONLINE_APPROVED once the issuer's data comes back through contactlessComplete. Each completed
 * transaction adds a TRANS log record: 9F02, 9C and the result's ordinal. The EC balance is tag
 * 9F79 in BCD.
 */
package com.pax.ipp.service.standin;

import android.os.IInterface;
import android.os.RemoteException;

import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.dal.ped.RSAPinKey;
import com.pax.ipp.service.aidl.emv.IEmvDeviceListener;
import com.pax.ipp.service.aidl.emv.IEmvListener;
import com.pax.ipp.service.aidl.emv._IEmv;
import com.pax.ipp.service.aidl.emv.entity.AidParam;
import com.pax.ipp.service.aidl.emv.entity.Capk;
import com.pax.ipp.service.aidl.emv.entity.Config;
import com.pax.ipp.service.aidl.emv.entity.InputParam;
import com.pax.ipp.service.aidl.emv.enums.EACType;
import com.pax.ipp.service.aidl.emv.enums.EChannelType;
import com.pax.ipp.service.aidl.emv.enums.ELogType;
import com.pax.ipp.service.aidl.emv.enums.EOnlineResult;
import com.pax.ipp.service.aidl.emv.enums.ETransResult;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmvService extends _IEmv.Stub {
    private static final String MODULE = "EMV";
    private static final int TAG_CVM_LIST = 0x8E;
    private static final int TAG_PIN = 0x99;
    private static final int TAG_TRANS_TYPE = 0x9C;
    private static final int TAG_AMOUNT = 0x9F02;
    private static final int TAG_FLOOR_LIMIT = 0x9F1B;
    private static final int TAG_EC_BALANCE = 0x9F79;
    private static final int TAG_ISSUER_AUTH = 0x91;
    private static final int TAG_ISSUER_SCRIPT = 0x72;

    private final NeptuneService service;
    private final Map<Integer, byte[]> tlv = new HashMap<>();
    private final Map<EChannelType, List<byte[]>> logs = new EnumMap<>(EChannelType.class);
    private Config config = new Config();
    public List<Capk> capks = new ArrayList<>();
    public List<AidParam> aids = new ArrayList<>();
    public IEmvListener listener;
    private IEmvDeviceListener deviceListener;
    /** The channel of the transaction under way; null when none is. */
    private EChannelType pending;

    EmvService(NeptuneService service) {
        this.service = service;
    }

    /**
     * Gives null for every descriptor, unlike Android's Binder, which returns the attached
     * interface when the descriptor matches, so asInterface on this binder yields a proxy.
     */
    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    private void error(EExceptions error, String call) {
        service.record(error, MODULE, call);
    }

    @Override
    public int emvInit() {
        tlv.clear();
        pending = null;
        return EExceptions.EMV_OK.getErrCodeFromBasement();
    }

    @Override
    public void setConfig(Config emvCfg) {
        config = emvCfg;
    }

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public byte[] getTlv(int tag) {
        byte[] value = tlv.get(tag);
        if (value == null) {
            error(EExceptions.EMV_ERR_NO_DATA, "getTlv " + Integer.toHexString(tag));
        }
        return value;
    }

    @Override
    public void setTlv(int tag, byte[] value) {
        tlv.put(tag, value);
    }

    @Override
    public byte[] getDataCommand(int cmd) {
        return getTlv(cmd);
    }

    @Override
    public void setListener(IEmvListener listener) {
        this.listener = listener;
    }

    @Override
    public void setCapkList(List<Capk> capkList) {
        capks = capkList;
    }

    @Override
    public void setAidParamList(List<AidParam> aidParamList) {
        aids = aidParamList;
    }

    @Override
    public void setDeviceListener(IEmvDeviceListener listener) {
        deviceListener = listener == null ? null : IEmvDeviceListener.Stub.asInterface(new Remote(listener.asBinder()));
    }

    private long value(int tag) {
        byte[] value = tlv.get(tag);
        return value == null ? 0 : new BigInteger(1, value).longValue();
    }

    private boolean start(InputParam param, EChannelType channel, String call) {
        String amount = param.getAmount();
        if (aids.isEmpty()) {
            error(EExceptions.EMV_ERR_NO_APP, call);
            return false;
        }
        if (amount == null || !amount.matches("\\d{1,12}")) {
            error(EExceptions.EMV_ERR_AMOUNT_FORMAT, call + " " + amount);
            return false;
        }
        tlv.put(TAG_AMOUNT, bcd(amount));
        tlv.put(TAG_TRANS_TYPE, new byte[]{param.getTransType()});
        pending = channel;
        return true;
    }

    /** Twelve digits, packed two to a byte. */
    private static byte[] bcd(String digits) {
        byte[] packed = new BigInteger("1" + String.format("%12s", digits).replace(' ', '0'), 16).toByteArray();
        byte[] out = new byte[6];
        System.arraycopy(packed, packed.length - 6, out, 0, 6);
        return out;
    }

    private static long fromBcd(byte[] packed) {
        return Long.parseLong(new BigInteger(1, packed).toString(16));
    }

    private boolean withinFloorLimit() {
        return fromBcd(tlv.get(TAG_AMOUNT)) <= value(TAG_FLOOR_LIMIT);
    }

    private ETransResult finish(ETransResult result) {
        byte[] record = new byte[8];
        System.arraycopy(tlv.get(TAG_AMOUNT), 0, record, 0, 6);
        record[6] = tlv.get(TAG_TRANS_TYPE)[0];
        record[7] = (byte) result.ordinal();
        logs.computeIfAbsent(pending, c -> new ArrayList<>()).add(record);
        pending = null;
        return result;
    }

    @Override
    public void emvBegin(InputParam emvParam) {
        start(emvParam, EChannelType.ICC, "emvBegin");
    }

    /** Asks the device listener for the PIN the CVM list wants; false with an error recorded. */
    private boolean verifyPin() throws RemoteException {
        byte[] cvmList = tlv.get(TAG_CVM_LIST);
        // Only the first CV rule's method code is read, and its condition byte is ignored, unlike
        // an EMV kernel, which works through the rules in order.
        int cvm = cvmList == null || cvmList.length < 10 ? 0 : cvmList[8] & 0x3F;
        if (cvm != 0x01 && cvm != 0x04) {
            return true;
        }
        if (deviceListener == null) {
            error(EExceptions.EMV_ERR_LISTENER_IS_NULL, "emvContinue");
            return false;
        }
        byte[] pin = new byte[8];
        int result;
        if (cvm == 0x01) {
            result = deviceListener.onVerifyPlainPin(3, pin);
        } else {
            // This key comes from the first CA key, whereas an EMV kernel enciphers the PIN with
            // the card's own PIN or ICC public key.
            RSAPinKey key = new RSAPinKey();
            if (!capks.isEmpty()) {
                key.setModulus(capks.get(0).getModul());
                key.setExponent(capks.get(0).getExponent());
            }
            byte[] random = new byte[8];
            new SecureRandom().nextBytes(random);
            key.setIccRandom(random);
            result = deviceListener.onVerifyCipherPin(key, 3, pin);
        }
        if (result != 0) {
            error(EExceptions.EMV_ERR_USER_CANCEL, "emvContinue");
            return false;
        }
        tlv.put(TAG_PIN, pin);
        return true;
    }

    @Override
    public EACType emvContinue() throws RemoteException {
        if (pending != EChannelType.ICC) {
            error(EExceptions.EMV_ERR_NO_DATA, "emvContinue");
            return null;
        }
        if (!verifyPin()) {
            pending = null;
            return null;
        }
        if (withinFloorLimit()) {
            finish(ETransResult.OFFLINE_APPROVED);
            return EACType.TC;
        }
        return EACType.ARQC;
    }

    @Override
    public ETransResult emvComplete(EOnlineResult onlineResult) {
        if (pending != EChannelType.ICC) {
            error(EExceptions.EMV_ERR_NO_DATA, "emvComplete");
            return null;
        }
        if (onlineResult == EOnlineResult.APPROVE) {
            return finish(ETransResult.ONLINE_APPROVED);
        }
        return finish(onlineResult == EOnlineResult.DENIAL ? ETransResult.ONLINE_DENIED : ETransResult.OFFLINE_DENIED);
    }

    @Override
    public ETransResult emvProcess(InputParam emvParam) throws RemoteException {
        if (!start(emvParam, EChannelType.ICC, "emvProcess")) {
            return null;
        }
        EACType ac = emvContinue();
        if (ac == null) {
            return null;
        }
        return ac == EACType.TC ? ETransResult.OFFLINE_APPROVED : emvComplete(EOnlineResult.FAILED);
    }

    @Override
    public void contactlessPreProc(InputParam emvParam) {
        start(emvParam, EChannelType.PICC, "contactlessPreProc");
    }

    @Override
    public ETransResult contactlessBegin() {
        if (pending != EChannelType.PICC) {
            error(EExceptions.EMV_ERR_NO_DATA, "contactlessBegin");
            return null;
        }
        return withinFloorLimit() ? finish(ETransResult.OFFLINE_APPROVED) : ETransResult.ONLINE_APPROVED;
    }

    @Override
    public void contactlessComplete(byte[] authData, byte[] script) {
        if (pending != EChannelType.PICC) {
            error(EExceptions.EMV_ERR_NO_DATA, "contactlessComplete");
            return;
        }
        tlv.put(TAG_ISSUER_AUTH, authData);
        tlv.put(TAG_ISSUER_SCRIPT, script);
        finish(ETransResult.ONLINE_APPROVED);
    }

    @Override
    public List readAllLogRecord(EChannelType channelType, ELogType type) {
        List<byte[]> records = type == ELogType.TRANS ? logs.get(channelType) : null;
        if (records == null) {
            error(EExceptions.EMV_ERR_NO_TRANS_LOG, "readAllLogRecord " + channelType + " " + type);
            return null;
        }
        return records;
    }

    @Override
    public long readEcBalance(EChannelType channelType) {
        byte[] balance = getTlv(TAG_EC_BALANCE);
        return balance == null ? 0 : fromBcd(balance);
    }
}
