package com.pax.ipp.service.aidl.emv;

import com.pax.ipp.service.aidl.emv.entity.AidParam;
import com.pax.ipp.service.aidl.emv.entity.Capk;
import com.pax.ipp.service.aidl.emv.entity.Config;
import com.pax.ipp.service.aidl.emv.entity.InputParam;
import com.pax.ipp.service.aidl.emv.enums.EACType;
import com.pax.ipp.service.aidl.emv.enums.ELogType;
import com.pax.ipp.service.aidl.emv.enums.EOnlineResult;
import com.pax.ipp.service.aidl.emv.enums.ETransResult;

interface _IEmv {
    int emvInit();
    void setConfig(in Config emvCfg);
    Config getConfig();
    byte[] getTlv(int tag);
    void setTlv(int tag, in byte[] value);
    void emvBegin(in InputParam emvParam);
    EACType emvContinue();
    ETransResult emvComplete(in EOnlineResult onlineResult);
    void contactlessPreProc(in InputParam emvParam);
    ETransResult contactlessBegin();
    void contactlessComplete(in byte[] authData, in byte[] script);
    /** A list of byte[] records. */
    List readAllLogRecord(in com.pax.ipp.service.aidl.emv.enums.EChannelType channelType, in ELogType type);
    long readEcBalance(in com.pax.ipp.service.aidl.emv.enums.EChannelType channelType);
    ETransResult emvProcess(in InputParam emvParam);
    void setListener(IEmvListener listener);
    void setCapkList(in List<Capk> capkList);
    void setAidParamList(in List<AidParam> aidParamList);
    byte[] getDataCommand(int cmd);
    void setDeviceListener(IEmvDeviceListener listener);
}
