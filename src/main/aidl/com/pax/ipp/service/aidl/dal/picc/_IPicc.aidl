package com.pax.ipp.service.aidl.dal.picc;

interface _IPicc {
    void open();
    PiccPara readParam();
    void setParam(in PiccPara para);
    PiccCardInfo detect(in EDetectMode mode);
    byte[] isoCommand(byte cid, in byte[] send);
    void remove(in EPiccRemoveMode mode, byte cid);
    void close();
    void m1Auth(in EM1KeyType type, byte blkNo, in byte[] pwd, in byte[] serialNo);
    byte[] m1Read(byte blkNo);
    void m1Write(byte blkNo, in byte[] blkValue);
    void m1Operate(in EM1OperateType type, byte blkNo, in byte[] blkValue, byte updateBlkNo);
    void initFelica(byte rate, byte pol);
    void setLed(byte led);
    ApduRespInfo isoCommandByApdu(byte slot, in ApduSendInfo apduSendInfo);
}
