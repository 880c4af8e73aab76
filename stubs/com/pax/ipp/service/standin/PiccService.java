/*
 * Stand-in for one of the terminal's contactless readers (internal or external). A card is
 * presented with its serial number; commands are answered like the contact reader's. A Mifare card
 * has 64 blocks of 16 bytes and the key FF FF FF FF FF FF on every sector; a value block holds its
 * value in its first four bytes, little-endian. No card records PICC_ERR_NOT_SEARCH_CARD, a reader
 * not opened PICC_ERR_NOT_OPEN.
 */
package com.pax.ipp.service.standin;

import android.os.IInterface;

import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.dal.picc.ApduRespInfo;
import com.pax.ipp.service.aidl.dal.picc.ApduSendInfo;
import com.pax.ipp.service.aidl.dal.picc.EDetectMode;
import com.pax.ipp.service.aidl.dal.picc.EM1KeyType;
import com.pax.ipp.service.aidl.dal.picc.EM1OperateType;
import com.pax.ipp.service.aidl.dal.picc.EPiccRemoveMode;
import com.pax.ipp.service.aidl.dal.picc.PiccCardInfo;
import com.pax.ipp.service.aidl.dal.picc.PiccPara;
import com.pax.ipp.service.aidl.dal.picc._IPicc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class PiccService extends _IPicc.Stub {
    private static final String MODULE = "PICC";
    private static final byte[] M1_KEY = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};

    private final NeptuneService service;
    private boolean opened;
    private byte[] serial;
    private byte[][] blocks;
    private int authSector = -1;
    public PiccPara param = new PiccPara();
    public byte led;
    public byte felicaRate;
    public byte felicaPol;

    PiccService(NeptuneService service) {
        this.service = service;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    /** A card brought into the field, its blocks blank; null takes the card away. */
    public void present(byte[] serialNo) {
        serial = serialNo;
        blocks = new byte[64][16];
        authSector = -1;
    }

    byte[] serial() {
        return serial;
    }

    private boolean card(String call) {
        if (!opened) {
            service.record(EExceptions.PICC_ERR_NOT_OPEN, MODULE, call);
            return false;
        }
        if (serial == null) {
            service.record(EExceptions.PICC_ERR_NOT_SEARCH_CARD, MODULE, call);
            return false;
        }
        return true;
    }

    @Override
    public void open() {
        opened = true;
    }

    @Override
    public PiccPara readParam() {
        return param;
    }

    @Override
    public void setParam(PiccPara para) {
        param = para;
    }

    @Override
    public PiccCardInfo detect(EDetectMode mode) {
        if (!card("detect")) {
            return null;
        }
        PiccCardInfo info = new PiccCardInfo();
        info.setCardType(mode.getDetectMode());
        info.setSerialInfo(serial);
        return info;
    }

    @Override
    public byte[] isoCommand(byte cid, byte[] send) {
        return card("isoCommand") ? IccService.answer(send) : null;
    }

    @Override
    public void remove(EPiccRemoveMode mode, byte cid) {
        if (card("remove")) {
            serial = null;
        }
    }

    @Override
    public void close() {
        opened = false;
    }

    @Override
    public void m1Auth(EM1KeyType type, byte blkNo, byte[] pwd, byte[] serialNo) {
        // The key type is not read here, so key A and key B are accepted alike.
        if (!card("m1Auth")) {
            return;
        }
        if (!Arrays.equals(pwd, M1_KEY) || !Arrays.equals(serialNo, serial)) {
            authSector = -1;
            service.record(EExceptions.PICC_ERR_M1_VERIFY, MODULE, "m1Auth block " + blkNo);
            return;
        }
        authSector = blkNo / 4;
    }

    private boolean authenticated(byte blkNo, String call) {
        if (!card(call)) {
            return false;
        }
        if (blkNo / 4 != authSector) {
            service.record(EExceptions.PICC_ERR_FAN_VERIFY, MODULE, call + " block " + blkNo);
            return false;
        }
        return true;
    }

    @Override
    public byte[] m1Read(byte blkNo) {
        return authenticated(blkNo, "m1Read") ? blocks[blkNo].clone() : null;
    }

    @Override
    public void m1Write(byte blkNo, byte[] blkValue) {
        if (authenticated(blkNo, "m1Write")) {
            blocks[blkNo] = Arrays.copyOf(blkValue, 16);
        }
    }

    @Override
    public void m1Operate(EM1OperateType type, byte blkNo, byte[] blkValue, byte updateBlkNo) {
        if (!authenticated(blkNo, "m1Operate") || !authenticated(updateBlkNo, "m1Operate")) {
            return;
        }
        // Any block is read as a value here: only its first four bytes, little-endian. For
        // example, 0A 00 00 00 incremented by 05 00 00 00 becomes 0F 00 00 00, written to
        // updateBlkNo. A Mifare Classic value block also holds the value inverted and repeated,
        // plus its address, and the card refuses a block that is not in that form.
        int value = ByteBuffer.wrap(blocks[blkNo]).order(ByteOrder.LITTLE_ENDIAN).getInt();
        int amount = ByteBuffer.wrap(blkValue).order(ByteOrder.LITTLE_ENDIAN).getInt();
        if (type == EM1OperateType.INCREMENT) {
            value += amount;
        } else if (type == EM1OperateType.DECREMENT) {
            value -= amount;
        }
        byte[] result = blocks[blkNo].clone();
        ByteBuffer.wrap(result).order(ByteOrder.LITTLE_ENDIAN).putInt(value);
        blocks[updateBlkNo] = result;
    }

    @Override
    public void initFelica(byte rate, byte pol) {
        felicaRate = rate;
        felicaPol = pol;
    }

    @Override
    public void setLed(byte led) {
        this.led = led;
    }

    @Override
    public ApduRespInfo isoCommandByApdu(byte slot, ApduSendInfo apduSendInfo) {
        return card("isoCommandByApdu") ? IccService.answer(apduSendInfo) : null;
    }
}
