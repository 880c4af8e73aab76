/*
 * Stand-in for the terminal's contact IC card reader and its SLE4442 memory card. A card is
 * inserted into a slot with its ATR; init gives the ATR, and a command is answered with its own
 * data field followed by 90 00. A slot with no card records ICC_ERR_PULLOUT_CARD, a card not yet
 * initialised ICC_ERR_NO_RESET. The SLE4442 card has 256 bytes of main memory, 32 of protection
 * memory and a 3-byte security code that must be verified before a write.
 */
package com.pax.ipp.service.standin;

import android.os.IInterface;

import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.dal.icc._IIcc;
import com.pax.ipp.service.aidl.dal.picc.ApduRespInfo;
import com.pax.ipp.service.aidl.dal.picc.ApduSendInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IccService extends _IIcc.Stub {
    private static final String MODULE = "ICC";
    private static final byte[] SLE4442_ATR = {(byte) 0xA2, 0x13, 0x10, (byte) 0x91};

    private final NeptuneService service;
    private final Map<Byte, byte[]> cards = new HashMap<>();
    private final Set<Byte> powered = new HashSet<>();
    public final Set<Byte> autoResp = new HashSet<>();
    public boolean light;

    public final byte[] mainMemory = new byte[256];
    public final byte[] protectionMemory = new byte[32];
    public byte[] securityCode = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
    private boolean sleOpened;
    private boolean sleVerified;

    IccService(NeptuneService service) {
        this.service = service;
        Arrays.fill(mainMemory, (byte) 0xFF);
    }

    /**
     * Returns null for every descriptor, unlike Android's Binder, which returns its attached local
     * interface when the descriptor matches its own; so asInterface on this object builds a proxy
     * around it instead of handing back this instance.
     */
    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    public void insert(byte slot, byte[] atr) {
        cards.put(slot, atr);
    }

    public void pullOut(byte slot) {
        cards.remove(slot);
        powered.remove(slot);
    }

    boolean hasCard(byte slot) {
        return cards.containsKey(slot);
    }

    /** The answer to a command APDU: its data field (Lc bytes after the header), then 90 00. */
    static byte[] answer(byte[] apdu) {
        int lc = apdu.length > 5 ? apdu[4] & 0xFF : 0;
        byte[] response = new byte[lc + 2];
        System.arraycopy(apdu, 5, response, 0, lc);
        response[lc] = (byte) 0x90;
        response[lc + 1] = 0x00;
        return response;
    }

    /** The same answer in the structured form: dataIn's first lc bytes, then 90 00. */
    static ApduRespInfo answer(ApduSendInfo send) {
        ApduRespInfo resp = new ApduRespInfo();
        System.arraycopy(send.getDataIn(), 0, resp.getDataOut(), 0, send.getLc());
        resp.setLenOut(send.getLc());
        resp.setSwA((byte) 0x90);
        resp.setSwB((byte) 0x00);
        return resp;
    }

    private boolean inserted(byte slot, String call) {
        if (!cards.containsKey(slot)) {
            service.record(EExceptions.ICC_ERR_PULLOUT_CARD, MODULE, call + " slot " + slot);
            return false;
        }
        return true;
    }

    private boolean ready(byte slot, String call) {
        if (!inserted(slot, call)) {
            return false;
        }
        if (!powered.contains(slot)) {
            service.record(EExceptions.ICC_ERR_NO_RESET, MODULE, call + " slot " + slot);
            return false;
        }
        return true;
    }

    @Override
    public byte[] init(byte slot) {
        if (!inserted(slot, "init")) {
            return null;
        }
        powered.add(slot);
        return cards.get(slot);
    }

    @Override
    public void close(byte slot) {
        powered.remove(slot);
    }

    @Override
    public void autoResp(byte slot, boolean autoResp) {
        if (autoResp) {
            this.autoResp.add(slot);
        } else {
            this.autoResp.remove(slot);
        }
    }

    @Override
    public byte[] isoCommand(byte slot, byte[] apduSend) {
        return ready(slot, "isoCommand") ? answer(apduSend) : null;
    }

    @Override
    public boolean detect(byte slot) {
        return cards.containsKey(slot);
    }

    @Override
    public void light(boolean isOn) {
        light = isOn;
    }

    @Override
    public ApduRespInfo isoCommandByApdu(byte accNo, ApduSendInfo apduSendInfo) {
        return ready(accNo, "isoCommandByApdu") ? answer(apduSendInfo) : null;
    }

    @Override
    public void sle4442Open(int iccMode) {
        sleOpened = true;
    }

    @Override
    public void sle4442Close(int iccMode) {
        sleOpened = false;
        sleVerified = false;
    }

    @Override
    public byte[] sle4442Reset(int iccMode) {
        return sleReady("sle4442Reset") ? SLE4442_ATR : null;
    }

    @Override
    public byte[] sle4442ReadMMem(int iccMode, int address, int count) {
        if (!sleReady("sle4442ReadMMem") || !inRange(mainMemory, address, count)) {
            return null;
        }
        return Arrays.copyOfRange(mainMemory, address, address + count);
    }

    @Override
    public void sle4442WriteMMem(int iccMode, int address, int count, byte[] data) {
        if (sleWritable("sle4442WriteMMem") && inRange(mainMemory, address, count)) {
            System.arraycopy(data, 0, mainMemory, address, count);
        }
    }

    @Override
    public byte[] sle4442ReadProMMem(int address) {
        if (!sleReady("sle4442ReadProMMem") || !inRange(protectionMemory, address, 0)) {
            return null;
        }
        return Arrays.copyOfRange(protectionMemory, address, protectionMemory.length);
    }

    @Override
    public void sle4442WriteProMMem(int iccMode, int address, int count, byte[] data) {
        if (sleWritable("sle4442WriteProMMem") && inRange(protectionMemory, address, count)) {
            System.arraycopy(data, 0, protectionMemory, address, count);
        }
    }

    @Override
    public void sle4442VerifySc(int iccMode, byte[] code) {
        if (!sleReady("sle4442VerifySc")) {
            return;
        }
        sleVerified = Arrays.equals(code, securityCode);
        if (!sleVerified) {
            service.record(EExceptions.SLE4442_VER_SC_ERR, MODULE, "sle4442VerifySc");
        }
    }

    @Override
    public void sle4442UpdateSc(int iccMode, byte[] code) {
        if (!sleReady("sle4442UpdateSc")) {
            return;
        }
        if (!sleVerified) {
            service.record(EExceptions.SLE4442_UP_SC_ERR, MODULE, "sle4442UpdateSc");
            return;
        }
        securityCode = code.clone();
    }

    private boolean sleReady(String call) {
        if (!sleOpened) {
            service.record(EExceptions.SLE4442_NOT_OPEN, MODULE, call);
        }
        return sleOpened;
    }

    private boolean sleWritable(String call) {
        if (!sleReady(call)) {
            return false;
        }
        if (!sleVerified) {
            service.record(EExceptions.SLE4442_VER_SC_ERR, MODULE, call);
        }
        return sleVerified;
    }

    private boolean inRange(byte[] memory, int address, int count) {
        if (address < 0 || count < 0 || address + count > memory.length) {
            service.record(EExceptions.SLE4442_SIZE_EXCEED, MODULE, "address " + address + " count " + count);
            return false;
        }
        return true;
    }
}
