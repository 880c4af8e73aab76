/*
 * Contract for an EMV engine. It covers init and Config handling, tag-indexed TLV reads and
 * writes, and a contact flow whose steps return EACType and ETransResult. It also has a
 * contactless flow, log and balance reads, a one-call emvProcess, and setters for CAPK and AID
 * lists and the two listener types.
 */
package com.pax.ipp.emv;

import com.pax.ipp.emv.exceptions.EmvException;
import com.pax.ipp.service.aidl.emv.entity.AidParam;
import com.pax.ipp.service.aidl.emv.entity.Capk;
import com.pax.ipp.service.aidl.emv.entity.Config;
import com.pax.ipp.service.aidl.emv.entity.InputParam;
import com.pax.ipp.service.aidl.emv.enums.EACType;
import com.pax.ipp.service.aidl.emv.enums.EChannelType;
import com.pax.ipp.service.aidl.emv.enums.ELogType;
import com.pax.ipp.service.aidl.emv.enums.EOnlineResult;
import com.pax.ipp.service.aidl.emv.enums.ETransResult;

import java.util.List;

public interface _IEmv {
    /**
     * Returns an _IEmv, the same type that declares it.
     */
    _IEmv getEmv();

    int emvInit() throws EmvException;

    void setConfig(Config config) throws EmvException;

    Config getConfig() throws EmvException;

    /**
     * Unlike setTlv, this read declares no EmvException.
     */
    byte[] getTlv(int tag);

    void setTlv(int tag, byte[] value) throws EmvException;

    void emvBegin(InputParam inputParam) throws EmvException;

    EACType emvContinue() throws EmvException;

    /**
     * Takes the online outcome as an EOnlineResult and returns the final ETransResult.
     */
    ETransResult emvComplete(EOnlineResult result) throws EmvException;

    void contactlessPreProc(InputParam param) throws EmvException;

    ETransResult contactlessBegin() throws EmvException;

    /**
     * Takes the card data and the extra data as two separate byte arrays.
     */
    void contactlessComplete(byte[] cardData, byte[] extData) throws EmvException;

    /**
     * Returns one byte array per log record for the chosen channel and log type.
     */
    List<byte[]> readAllLogRecord(EChannelType channelType, ELogType logType) throws EmvException;

    long readEcBalance(EChannelType channelType) throws EmvException;

    ETransResult emvProcess(InputParam param) throws EmvException;

    void setListener(_IEmvListener listener);

    /**
     * This setter and setAidParamList take whole lists and declare no checked exception.
     */
    void setCapkList(List<Capk> capks);

    void setAidParamList(List<AidParam> aidParams);

    byte[] getDataCommand(int cid) throws EmvException;

    void setDeviceListener(_IEmvDeviceListener listener);
}
