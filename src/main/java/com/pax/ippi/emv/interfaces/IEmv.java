package com.pax.ippi.emv.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.emv.IEmvDeviceListener;
import com.pax.ipp.service.aidl.emv.IEmvListener;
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

/**
 * Application-side view of the EMV kernel. Methods that declare Exceptions report kernel errors
 * through that exception rather than through the return value alone.
 */
public interface IEmv {

    /**
     * Initialize EMV.
     *
     * @throws Exceptions throw when error
     */
    int emvInit() throws Exceptions;

    /**
     * Set EMV Config.
     *
     * @param emvCfg emv config include special use
     * @throws Exceptions throw when error
     */
    void setConfig(Config emvCfg) throws Exceptions;

    /**
     * Get EMV Config.
     *
     * @return emv config include special use
     * @throws Exceptions throw when error
     */
    Config getConfig() throws Exceptions;


    /**
     * get tlv value by Tag
     *
     * @param tag tag
     * @return tlv value
     * @throws Exceptions throw when error
     */
    byte[] getTlv(int tag) throws Exceptions;

    /**
     * set tlv value by tag
     *
     * @param tag   tag
     * @param value tlv value
     * @throws Exceptions throw when error
     */
    void setTlv(int tag, byte[] value) throws Exceptions;


    /**
     * start ReadApp
     *
     * @param emvParam emvParam
     * @throws Exceptions throw when error
     */
    void emvBegin(InputParam emvParam) throws Exceptions;

    /**
     * continue ReadApp
     *
     * @return see {@link EACType}
     * @throws Exceptions throw when error
     */
    EACType emvContinue() throws Exceptions;

    /**
     * Finishes a contact transaction using the host's online outcome; expected after emvContinue
     * has returned its AC type.
     */
    ETransResult emvComplete(EOnlineResult onlineResult) throws Exceptions;

    /**
     * Prepares a contactless transaction with the given input; run before contactlessBegin.
     */
    void contactlessPreProc(InputParam emvParam) throws Exceptions;

    ETransResult contactlessBegin() throws Exceptions;

    /**
     * Passes the issuer authentication data and script returned by the host back to the
     * contactless flow.
     */
    void contactlessComplete(byte[] authData, byte[] script) throws Exceptions;

    /**
     * Returns every log record of the given type read over the given channel.
     */
    List<byte[]> readAllLogRecord(EChannelType channelType, ELogType logType) throws Exceptions;

    /**
     * qPboc 余额读取接口
     *
     * @param channelType 通道类型
     * @return 返回余额
     * @throws Exceptions throw when error
     */
    long readEcBalance(EChannelType channelType) throws Exceptions;

    /**
     * Runs the full EMV flow in one call, as an alternative to the begin, continue and complete
     * steps.
     */
    ETransResult emvProcess(InputParam emvParam) throws Exceptions;

    /**
     * Setters without a throws clause give no error signal to the caller.
     */
    void setListener(IEmvListener listener);

    void setCapkList(List<Capk> capkList);

    void setAidParamList(List<AidParam> aidParamList);

    /**
     * Returns the raw response for the given data command number.
     */
    byte[] getDataCommand(int cmd) throws Exceptions;

    void setDeviceListener(IEmvDeviceListener listener);

}
