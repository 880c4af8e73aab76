/*
 * Contract for a chip-card reader. Most methods address the card by a byte slot for init, detect,
 * command exchange and close, while a second group of sle4442 calls addresses it by an int card
 * id.
 */
package com.pax.ipp.dal;

import com.pax.ipp.dal.exceptions.IccDevException;
import com.pax.ipp.service.aidl.dal.picc.ApduRespInfo;
import com.pax.ipp.service.aidl.dal.picc.ApduSendInfo;

public interface _IIcc {

    byte[] init(byte slot) throws IccDevException;

    void close(byte icCard) throws IccDevException;

    void autoResp(byte icCard,boolean bOnOff) throws IccDevException;

    /**
     * Raw byte command exchange; isoCommandByApdu below is the structured form that takes
     * ApduSendInfo and returns ApduRespInfo.
     */
    byte[] isoCommand(byte icCard,byte[] cmd) throws IccDevException;

    boolean detect(byte slotType) throws IccDevException;

    void light(boolean bOnOff) throws IccDevException;

    ApduRespInfo isoCommandByApdu(byte icCard, ApduSendInfo apduSend) throws IccDevException;

    /**
     * The sle4442 calls take an int card id rather than the byte slot used by the methods above.
     */
    void sle4442Open(final int cardId) throws IccDevException;

    void sle4442Close(final int cardId) throws IccDevException;

    byte[] sle4442Reset(final int card) throws IccDevException;

    byte[] sle4442ReadMMem(final int card, final int offset, final int len) throws IccDevException;

    void sle4442WriteMMem(final int card, final int offset, final int len, final byte[] data) throws IccDevException;

    byte[] sle4442ReadProMMem(final int card) throws IccDevException;

    void sle4442WriteProMMem(final int card, final int offset, final int len, final byte[] data) throws IccDevException;

    void sle4442VerifySc(final int card, final byte[] errTries) throws IccDevException;

    void sle4442UpdateSc(final int card, final byte[] newPwd) throws IccDevException;
}
