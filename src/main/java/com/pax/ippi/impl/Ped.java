/*
 * Exposes PIN entry device operations by passing each call, with its arguments unchanged, to a
 * remote _IPed handle obtained from the _IDal service. getInstance keeps one Ped per EPedType in
 * an EnumMap and one static handle per listed type, so repeated lookups reuse both, and each
 * instance only holds a reference to the shared handle. Nearly every method follows the same
 * steps: call the handle, catch and report a RemoteException, call AidlManager's checkExceptions,
 * then return whatever the remote call produced or the local starting value. Callers must get
 * instances through getInstance, since the constructor is private and the handle is only assigned
 * there.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;
import android.util.Log;

import com.pax.gl.AppLog;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.ped.DUKPTResult;
import com.pax.ipp.service.aidl.dal.ped.ECheckMode;
import com.pax.ipp.service.aidl.dal.ped.ECryptOperate;
import com.pax.ipp.service.aidl.dal.ped.ECryptOpt;
import com.pax.ipp.service.aidl.dal.ped.EDUKPTDesMode;
import com.pax.ipp.service.aidl.dal.ped.EDUKPTMacMode;
import com.pax.ipp.service.aidl.dal.ped.EDUKPTPinMode;
import com.pax.ipp.service.aidl.dal.ped.EFuncKeyMode;
import com.pax.ipp.service.aidl.dal.ped.EPedDesMode;
import com.pax.ipp.service.aidl.dal.ped.EPedKeyType;
import com.pax.ipp.service.aidl.dal.ped.EPedMacMode;
import com.pax.ipp.service.aidl.dal.ped.EPedType;
import com.pax.ipp.service.aidl.dal.ped.EPinBlockMode;
import com.pax.ipp.service.aidl.dal.ped.IPedInputPinListener;
import com.pax.ipp.service.aidl.dal.ped.RSAKeyInfo;
import com.pax.ipp.service.aidl.dal.ped.RSAPinKey;
import com.pax.ipp.service.aidl.dal.ped.RSARecoverInfo;
import com.pax.ipp.service.aidl.dal.ped.SM2KeyPair;
import com.pax.ipp.service.aidl.dal.ped._IPed;
import com.pax.ippi.dal.interfaces.IPed;
import com.pax.utils.log;
import com.pax.utils.tools;

import java.util.EnumMap;
import java.util.Map;

/**
 * One instance per PED type forwards every call to the remote PED handle of that type.
 */
class Ped implements IPed {

    /**
     * This is the handle that all instance methods use. It stays null until a fetch for this
     * instance's type has succeeded.
     */
    private _IPed aidlPed = null;
    /**
     * These four handles are shared by all getInstance calls and written only under the class
     * lock, one per listed type. A handle stays null, and getPed is asked again on the next call,
     * for as long as getPed has not produced a non-null value.
     */
    private static _IPed aidlPedInternal = null;
    private static _IPed aidlPedExternalA = null;
    private static _IPed aidlPedExternalB = null;
    private static _IPed aidlPedExternalC = null;

    // Each PED type's remote handle is fetched once and cached, and given to that type's instance.
    public static synchronized Ped getInstance(_IDal svrAidl, final EPedType type) {
        // The instance is stored before the remote fetch. If getPed throws, the cached Ped keeps a
        // null or earlier handle. For example, if getPed throws for INTERNAL, the returned Ped has
        // no handle and the next getInstance(INTERNAL) calls getPed again.
        Ped ped = holder.instances.get(type);
        if (ped == null) {
            ped = new Ped();
            holder.instances.put(type, ped);
        }
        // Only getPed can raise RemoteException here, and it is logged and swallowed, so
        // getInstance itself never passes that exception to its caller.
        try {
            switch (type) {
                case INTERNAL:
                    if (aidlPedInternal == null) {
                        aidlPedInternal = svrAidl.getPed(type);
                    }
                    // Copying from the static field rather than a fresh fetch result keeps every
                    // instance of this type pointing at the one cached handle.
                    ped.aidlPed = aidlPedInternal;
                    break;
                case EXTERNAL_TYPEA:
                    if (aidlPedExternalA == null) { 
                        aidlPedExternalA = svrAidl.getPed(type);
                    }
                    ped.aidlPed = aidlPedExternalA;
                    break;
                case EXTERNAL_TYPEB:
                    if (aidlPedExternalB == null) {
                        aidlPedExternalB = svrAidl.getPed(type);
                    }
                    ped.aidlPed = aidlPedExternalB;
                    break;
                case EXTERNAL_TYPEC:
                    if (aidlPedExternalC == null) {
                        aidlPedExternalC = svrAidl.getPed(type);
                    }
                    ped.aidlPed = aidlPedExternalC;
                    break;
                // For an unlisted type, the instance keeps the handle it had, if any.
                default:
                    break;
            }
        } catch (RemoteException e) {
            log.e(e);
        }

        // This returns the same object for every call with the same type.
        return ped;
    }

    /**
     * The holder class keeps the instance made for each PED type.
     */
    private static class holder {
        /**
         * EnumMap holds at most one entry per EPedType constant. It is only read and written
         * inside the synchronized getInstance, so no extra locking is applied to it.
         */
        public static final Map<EPedType, Ped> instances = new EnumMap<>(EPedType.class);
    }

    /**
     * Private so that instances come only from getInstance, the one place where aidlPed is set.
     */
    private Ped() {
    }

    @Override
    public void writeKey(EPedKeyType srcKeyType, byte srcKeyIndex, EPedKeyType destKeyType, byte destkeyIndex, byte[] destKeyValue, ECheckMode checkMode,
            byte[] checkBuf) throws Exceptions {
        // Instance methods rely on getInstance having set aidlPed. A RemoteException is logged and
        // swallowed rather than rethrown, so the caller sees only what checkExceptions does next.
        try {
            aidlPed.writeKey(srcKeyType, srcKeyIndex, destKeyType, destkeyIndex, destKeyValue, checkMode, checkBuf);
        } catch (RemoteException e) {
            log.e(e);
        }
        // Runs after the try whether the remote call succeeded or failed. The same order, remote
        // call then checkExceptions, repeats in nearly every method below.
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void writeTIK(byte groupIndex, byte srcKeyIndex, byte[] keyValue, byte[] ksn, ECheckMode checkMode, byte[] checkBuf) throws Exceptions {
        try {
            aidlPed.writeTIK(groupIndex, srcKeyIndex, keyValue, ksn, checkMode, checkBuf);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();

    }

    @Override
    public byte[] getPinBlock(byte keyIndex, String expPinLen, byte[] dataIn, EPinBlockMode mode, int timeoutMs) throws Exceptions {
        // Stays null if the remote call throws RemoteException, so a failed call returns null
        // unless checkExceptions throws first.
        byte[] bt = null;

        try {
            // expPinLen, dataIn, mode and timeoutMs go across exactly as given; no checks are made
            // on this side.
            bt = aidlPed.getPinBlock(keyIndex, expPinLen, dataIn, mode, timeoutMs);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();

        return bt;
    }

    @Override
    public byte[] getMac(byte keyIndex, byte[] dataIn, EPedMacMode mode) throws Exceptions {
        byte[] bt = null;

        try {
            bt = aidlPed.getMac(keyIndex, dataIn, mode);

            // Runs only when the remote call returned normally, logging the MAC converted by
            // tools.bytes2String at debug level under the IPPI module.
            log.d(AppLog.ELogModule.IPPI, this, tools.bytes2String(bt));
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
        // Placed after checkExceptions, so this log line is skipped whenever that call throws.
        log.d(AppLog.ELogModule.IPPI, this, "getMac return");
        return bt;
    }

    @Override
    public byte[] calcDes(byte keyIndex, byte[] datain, EPedDesMode mode) throws Exceptions {
        byte[] bt = null;

        try {
            bt = aidlPed.calcDes(keyIndex, datain, mode);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();

        return bt;
    }

    @Override
    public DUKPTResult getDUKPTPin(byte groupIndex, String exPinLen, byte[] dataIn, EDUKPTPinMode mode, int timeoutMs) throws Exceptions {
        DUKPTResult dkptRes = null;

        try {
            // The DUKPTResult object comes straight from the remote side, and is null when the
            // call fails with RemoteException.
            dkptRes = aidlPed.getDUKPTPin(groupIndex, exPinLen, dataIn, mode, timeoutMs);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();

        return dkptRes;
    }

    @Override
    public DUKPTResult getDUPKTMac(byte groupIndex, byte[] dataIn, EDUKPTMacMode mode) throws Exceptions {
        DUKPTResult ret = null;

        try {
            // Forwards to the remote method with the same getDUPKTMac spelling, so both names must
            // stay in step if either is renamed.
            ret = aidlPed.getDUPKTMac(groupIndex, dataIn, mode);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
        return ret;
    }

    @Override
    public byte[] getKCV(EPedKeyType type, byte keyIndex, byte checkMode, byte[] checkBuf) throws Exceptions {
        byte[] bt = null;

        try {
            // checkMode here is a raw byte rather than the ECheckMode used by writeKey and
            // writeKeyVar, and it goes to the remote side as given.
            bt = aidlPed.getKCV(type, keyIndex, checkMode, checkBuf);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
        return bt;
    }

    @Override
    public void writeKeyVar(EPedKeyType type, byte srcKeyIndex, byte destKeyIndex, byte[] xorData, ECheckMode checkMode, byte[] checkBuf) throws Exceptions {
        try {
            aidlPed.writeKeyVar(type, srcKeyIndex, destKeyIndex, xorData, checkMode, checkBuf);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public String getVersion() throws Exceptions {
        // Starts as an empty string, unlike inputStr which starts as null, so a failed call
        // returns a different kind of value from each of these methods.
        String strRet = "";

        try {
            strRet = aidlPed.getVersion();
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();

        return strRet;
    }

    @Override
    public boolean erase() throws Exceptions {
        // A failed remote call also returns false, so false alone cannot tell a refused erase from
        // a RemoteException.
        boolean bret = false;

        try {
            bret = aidlPed.erase();
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();

        return bret;
    }

    @Override
    public void setIntervalTime(final int tpkIntervalTimeMs, final int takIntervalTimeMs) throws Exceptions {
        try {
            // Both interval values travel in the one remote call; neither is checked or changed
            // locally.
            aidlPed.setIntervalTime(tpkIntervalTimeMs, takIntervalTimeMs);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void setFunctionKey(EFuncKeyMode mode) throws Exceptions {
        try {
            aidlPed.setFunctionKey(mode);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void writeRSAKey(byte rsaKeyIndex, RSAKeyInfo info) throws Exceptions {
        try {
            aidlPed.writeRSAKey(rsaKeyIndex, info);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public RSARecoverInfo RSARecover(byte rsaKeyIndex, byte[] dataIn) throws Exceptions {
        RSARecoverInfo rsaInfo = null;

        try {
            // rsaInfo remains null when the remote call fails.
            rsaInfo = aidlPed.RSARecover(rsaKeyIndex, dataIn);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
        return rsaInfo;


    }

    @Override
    public DUKPTResult calcDUKPTDes(byte groupIndex, byte keyVarType, byte[] iv, byte[] dataIn, EDUKPTDesMode mode) throws Exceptions {
        DUKPTResult dukRet = null;
        try {
            // groupIndex, keyVarType, iv and dataIn are forwarded unchanged, and the DUKPTResult
            // is returned as the remote side built it.
            dukRet = aidlPed.calcDUKPTDes(groupIndex, keyVarType, iv, dataIn, mode);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
        return dukRet;
    }

    @Override
    public byte[] getDUKPTKsn(byte groupIndex) throws Exceptions {
        byte[] bt = null;

        try {
            bt = aidlPed.getDUKPTKsn(groupIndex);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
        return bt;
    }

    @Override
    public void incDUKPTKsn(byte groupIndex) throws Exceptions {

        try {
            // Returns nothing, so a caller that needs the KSN after incrementing reads it again
            // with getDUKPTKsn.
            aidlPed.incDUKPTKsn(groupIndex);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public byte[] verifyPlainPin(byte slot, String expPinLen, byte mode, int timeoutMs) throws Exceptions {
        byte[] bt = null;

        try {
            // mode is a raw byte here, passed through along with slot and timeoutMs.
            bt = aidlPed.verifyPlainPin(slot, expPinLen, mode, timeoutMs);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
        return bt;
    }

    @Override
    public byte[] verifyCipherPin(byte slot, String expPinLen, RSAPinKey rsaPinKey, byte mode, int timeout) throws Exceptions {
        byte[] bt = null;
        try {
            bt = aidlPed.verifyCipherPin(slot, expPinLen, rsaPinKey, mode, timeout);
        } catch (RemoteException e) {
            // Unlike the methods above, this failure path uses printStackTrace instead of log.e.
            // The same holds for the SM2, SM3 and SM4 methods, cancelInput and setAmount below.
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();

        return bt;
    }

    @Override
    public void setExMode(int exMode) {
        try {
            // setExMode neither declares Exceptions nor calls checkExceptions, so a remote failure
            // is only logged and the caller gets no signal.
            aidlPed.setExMode(exMode);
        } catch (RemoteException e) {
            log.e(e);
        }
    }

    @Override
    public void clearScreen() throws Exceptions {
        try {
            aidlPed.clearScreen();
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public String inputStr(byte mode, byte min, byte max, int timeoutMs) throws Exceptions {
        String strRet = null;

        try {
            // strRet is null when the remote call fails; min, max and mode are forwarded as bytes.
            strRet = aidlPed.inputStr(mode, min, max, timeoutMs);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
        return strRet;
    }

    @Override
    public void showStr(byte x, byte y, String str) throws Exceptions {
        try {
            // x and y are bytes passed straight to the remote display call.
            aidlPed.showStr(x, y, str);
        } catch (RemoteException e) {
            log.e(e);
        }

        AidlManager.getInstance().checkExceptions();
    }

    @Override
	public void setInputPinListener(IPedInputPinListener listener) throws Exceptions {
		try {
			// Writes the listener's string form to the Android log with tag IPP before registering
			// it remotely.
			Log.d("IPP", "ippi >>>" + listener);
			aidlPed.setInputPinListener(listener);
		} catch (RemoteException e) {
			log.e(e);
		}
		AidlManager.getInstance().checkExceptions();
	}

    @Override
    public String getSN() throws Exceptions {
        String sn = "";
        try {
            // As in getVersion, sn starts as an empty string and is returned unchanged if the
            // remote call fails.
            sn = aidlPed.getSN();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return sn;
    }

    @Override
    public void showInputBox(boolean flag, String msg) throws Exceptions {
        try {
            // flag and msg are forwarded together in one remote call.
            aidlPed.showInputBox(flag, msg);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void writeSM2CipherKey(EPedKeyType srcKeyType, byte srcKeyIdx, EPedKeyType dstKeyType, byte dstKeyIdx, byte[] keyValue) throws Exceptions {
        try {
            // Both key types and indexes are forwarded unchanged; keyValue is passed as the
            // caller's array.
            aidlPed.writeSM2CipherKey(srcKeyType, srcKeyIdx, dstKeyType, dstKeyIdx, keyValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void writeSM2Key(byte keyIdx, EPedKeyType type, byte[] keyValue) throws Exceptions {
        try {
            // keyIdx, type and keyValue go to the remote side without local checks.
            aidlPed.writeSM2Key(keyIdx, type, keyValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public byte[] SM2Sign(byte pubKeyIdx, byte pvtKeyIdx, byte[] uid, byte[] hash) throws Exceptions {
        byte[] result = null;

        try {
            // result stays null if the remote signing call fails.
            result = aidlPed.SM2Sign(pubKeyIdx, pvtKeyIdx, uid, hash);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();

        return result;
    }

    @Override
    public SM2KeyPair genSM2KeyPair(short keyLenBit) throws Exceptions {
        SM2KeyPair result = null;

        try {
            // keyLenBit is a short forwarded as given, and the key pair object is returned as
            // received.
            result = aidlPed.genSM2KeyPair(keyLenBit);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();

        return result;
    }

    @Override
    public byte[] SM2Recover(byte keyIdx, byte[] cipherInfo, ECryptOperate operation) throws Exceptions {
        byte[] result = null;

        try {
            // operation selects the remote operation; result is null on RemoteException.
            result = aidlPed.SM2Recover(keyIdx, cipherInfo, operation);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();

        return result;
    }

    @Override
    public void SM2Verify(byte pubKeyIdx, byte[] uid, byte[] hash, byte[] sign) throws Exceptions {
        try {
            // No value is returned, so a caller only learns about failure through checkExceptions.
            aidlPed.SM2Verify(pubKeyIdx, uid, hash, sign);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public byte[] SM3(byte[] dataIn, byte mode) throws Exceptions {
        byte[] result = null;

        try {
            // mode is a raw byte passed through with dataIn.
            result = aidlPed.SM3(dataIn, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();

        return result;
    }

    @Override
    public byte[] SM4(byte keyIdx, byte[] iv, byte[] dataIn, ECryptOperate operation, ECryptOpt option) throws Exceptions {
        byte[] result = null;

        try {
            // keyIdx, iv, dataIn, operation and option are all forwarded unchanged.
            result = aidlPed.SM4(keyIdx, iv, dataIn, operation, option);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();

        return result;
    }

    @Override
    public byte[] getMacSM(byte keyIdx, byte[] iv, byte[] dataIn, byte mode) throws Exceptions {
        byte[] result = null;

        try {
            // Takes an iv in addition to the arguments getMac uses; mode is a raw byte rather than
            // an enum.
            result = aidlPed.getMacSM(keyIdx, iv, dataIn, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();

        return result;
    }

    @Override
    public byte[] getPinBlockSM4(byte keyIndex, String expPinLen, byte[] dataIn, EPinBlockMode pinBlockMode, int timeoutMs) throws Exceptions {
        byte[] result = null;

        try {
            // Has the same parameters as getPinBlock but calls the remote getPinBlockSM4.
            result = aidlPed.getPinBlockSM4(keyIndex, expPinLen, dataIn, pinBlockMode, timeoutMs);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();

        return result;
    }

    @Override
    public void cancelInput() throws Exceptions {
        try {
            // cancelInput goes to this instance's PED type only.
            aidlPed.cancelInput();

        } catch (RemoteException e) {
            e.printStackTrace();

        }

        // Runs even when the cancel call failed.
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void setAmount(String amount) throws Exceptions {
        try {
            // amount is passed as the caller's String, with no formatting or validation on this
            // side.
            aidlPed.setAmount(amount);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        AidlManager.getInstance().checkExceptions();
    }
}
