/*
 * Contract for a card reader with open and close, PiccPara read and write, card detection that
 * returns PiccCardInfo, and command exchange. It also covers m1 block authentication, read, write
 * and operate calls, Felica setup, a Felica timeout and LED control.
 */
package com.pax.ipp.dal;

import com.pax.ipp.dal.exceptions.PiccDevException;
import com.pax.ipp.service.aidl.dal.picc.ApduRespInfo;
import com.pax.ipp.service.aidl.dal.picc.ApduSendInfo;
import com.pax.ipp.service.aidl.dal.picc.EDetectMode;
import com.pax.ipp.service.aidl.dal.picc.EM1KeyType;
import com.pax.ipp.service.aidl.dal.picc.EM1OperateType;
import com.pax.ipp.service.aidl.dal.picc.EPiccRemoveMode;
import com.pax.ipp.service.aidl.dal.picc.PiccCardInfo;
import com.pax.ipp.service.aidl.dal.picc.PiccPara;

public interface _IPicc {

    void open() throws PiccDevException;

    PiccPara readParam() throws PiccDevException;

    void setParam(PiccPara piccPara) throws PiccDevException;

    void setFelicaTimeOut(long piccPara) throws PiccDevException;

    PiccCardInfo detect(EDetectMode detectMode) throws PiccDevException;

    /**
     * Raw byte command exchange; isoCommandByApdu is the structured form that takes ApduSendInfo
     * and returns ApduRespInfo.
     */
    byte[] isoCommand(byte piccType, byte[] pszCmd) throws PiccDevException;

    void remove(EPiccRemoveMode removeMode, byte milliSec) throws PiccDevException;

    void close() throws PiccDevException;

    /**
     * Takes the key, its EM1KeyType and the card serial number for one block number; m1Read,
     * m1Write and m1Operate also address data by block number.
     */
    void m1Auth(EM1KeyType keyType, byte blockNo, byte[] key, byte[] serialNo) throws PiccDevException;

    byte[] m1Read(byte blockNo) throws PiccDevException;

    void m1Write(byte blockNo, byte[] data) throws PiccDevException;

    void m1Operate(EM1OperateType opType, byte blockNo, byte[] data, byte destBlockNo) throws PiccDevException;

    void initFelica(byte freq, byte slotNum) throws PiccDevException;

    void setLed(byte ledCtrl) throws PiccDevException;

    ApduRespInfo isoCommandByApdu(byte piccType, ApduSendInfo apduSend) throws PiccDevException;
}
