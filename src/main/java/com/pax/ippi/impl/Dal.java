/*
 * Entry point to the device layer. It fetches the DAL binder from AidlManager once and passes it
 * to the getInstance method of each device wrapper it returns. The getters keep no state besides
 * that shared binder handle, so any sharing or caching of a device is decided by that wrapper's
 * getInstance.
 */
package com.pax.ippi.impl;

import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.ped.EPedType;
import com.pax.ipp.service.aidl.dal.picc.EPiccType;
import com.pax.ipp.service.aidl.dal.scanner.EScannerType;
import com.pax.ippi.dal.interfaces.ICardReaderHelper;
import com.pax.ippi.dal.interfaces.ICommManager;
import com.pax.ippi.dal.interfaces.IDal;
import com.pax.ippi.dal.interfaces.IIcc;
import com.pax.ippi.dal.interfaces.IKeyBoard;
import com.pax.ippi.dal.interfaces.IMag;
import com.pax.ippi.dal.interfaces.IPicc;
import com.pax.ippi.dal.interfaces.IPrinter;
import com.pax.ippi.dal.interfaces.IScanner;
import com.pax.ippi.dal.interfaces.ISignPad;
import com.pax.ippi.dal.interfaces.ISys;

class Dal implements IDal {

    /**
     * Null until the first getInstance call; if AidlManager returns null, it stays null and is
     * fetched again on the next call.
     */
    private static _IDal aidlDal;

    private static class holder {
        public static final Dal instance = new Dal();
    }

    public static Dal getInstance() {
        // Callers must go through getInstance before using the getters, because the getters read
        // aidlDal directly.
        if (aidlDal == null) {
            aidlDal = AidlManager.getInstance().getDal();
        }
        return holder.instance;
    }


    @Override
    public IMag getMag() {
        return Mag.getInstance(aidlDal);
    }

    @Override
    public IIcc getIcc() {
        return Icc.getInstance(aidlDal);
    }

    @Override
    public IPicc getPicc(EPiccType type) {
        return Picc.getInstance(aidlDal, type);
    }


    @Override
    public IPrinter getPrinter() {
        return Print.getInstance(aidlDal);
    }

    @Override
    public Ped getPed(EPedType type) {
        return Ped.getInstance(aidlDal, type);
    }

    @Override
    public ISys getSys() {
        return Sys.getInstance(aidlDal);
    }


    @Override
    public IKeyBoard getKeyBoard() {
        return KeyBoard.getInstance(aidlDal);
    }

    @Override
    public IScanner getScanner(EScannerType type) {
        return Scanner.getInstance(aidlDal, type);
    }

    @Override
    public ICommManager getCommManager() {
        // CommManager keeps the manager it first obtains, so passing aidlDal here matters only
        // until that fetch succeeds.
        return CommManager.getInstance(aidlDal);
    }

    @Override
    public ISignPad getSignPad() {
        return SignPad.getInstance(aidlDal);
    }

    @Override
    public ICardReaderHelper getCardReaderHelper()  {
        return CardReaderHelper.getInstance(aidlDal);
    }

}
