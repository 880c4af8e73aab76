package com.pax.ipp.service.aidl.dal.icc;

interface _IIcc {
    byte[] init(byte slot);
    void close(byte slot);
    void autoResp(byte slot, boolean autoResp);
    byte[] isoCommand(byte slot, in byte[] apduSend);
    boolean detect(byte slot);
    void light(boolean isOn);
    ApduRespInfo isoCommandByApdu(byte accNo, in ApduSendInfo apduSendInfo);
    void sle4442Open(int iccMode);
    void sle4442Close(int iccMode);
    byte[] sle4442Reset(int iccMode);
    byte[] sle4442ReadMMem(int iccMode, int address, int count);
    void sle4442WriteMMem(int iccMode, int address, int count, in byte[] data);
    byte[] sle4442ReadProMMem(int address);
    void sle4442WriteProMMem(int iccMode, int address, int count, in byte[] data);
    void sle4442VerifySc(int iccMode, in byte[] securityCode);
    void sle4442UpdateSc(int iccMode, in byte[] securityCode);
}
