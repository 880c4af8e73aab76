/*
 * Stand-in for the terminal service's device layer: hands out one stand-in per device, and one per
 * type for the PIN pads, contactless readers and scanners; each is kept for the life of the service.
 */
package com.pax.ipp.service.standin;

import android.os.IInterface;

import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.cardreaderhelper._ICardReaderHelper;
import com.pax.ipp.service.aidl.dal.comm._IDalCommManager;
import com.pax.ipp.service.aidl.dal.icc._IIcc;
import com.pax.ipp.service.aidl.dal.keyboard._IKeyBoard;
import com.pax.ipp.service.aidl.dal.mag._IMag;
import com.pax.ipp.service.aidl.dal.ped.EPedType;
import com.pax.ipp.service.aidl.dal.ped._IPed;
import com.pax.ipp.service.aidl.dal.picc.EPiccType;
import com.pax.ipp.service.aidl.dal.picc._IPicc;
import com.pax.ipp.service.aidl.dal.printer._IPrinter;
import com.pax.ipp.service.aidl.dal.scanner.EScannerType;
import com.pax.ipp.service.aidl.dal.scanner._IScanner;
import com.pax.ipp.service.aidl.dal.signpad._ISignPad;
import com.pax.ipp.service.aidl.dal.sys._ISys;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DalService extends _IDal.Stub {
    public final PrinterService printer;
    public final MagService mag = new MagService();
    public final IccService icc;
    public final CardReaderHelperService cardReaderHelper = new CardReaderHelperService(this);
    public final KeyBoardService keyBoard = new KeyBoardService();
    public final SignPadService signPad;
    public final SysService sys = new SysService();
    public final CommService comm;
    /** Every scanner type asked for, in order. */
    public final List<EScannerType> scannersAsked = new ArrayList<>();
    private final Map<EScannerType, ScannerService> scanners = new EnumMap<>(EScannerType.class);
    private final Map<EPiccType, PiccService> piccs = new EnumMap<>(EPiccType.class);
    private final Map<EPedType, PedService> peds = new EnumMap<>(EPedType.class);
    private final NeptuneService service;

    DalService(NeptuneService service) {
        this.service = service;
        printer = new PrinterService(service);
        icc = new IccService(service);
        comm = new CommService(service);
        signPad = new SignPadService(service);
    }

    public ScannerService scanner(EScannerType type) {
        return scanners.computeIfAbsent(type, t -> new ScannerService());
    }

    public PedService ped(EPedType type) {
        return peds.computeIfAbsent(type, t -> new PedService(service, t));
    }

    public PiccService picc(EPiccType type) {
        return piccs.computeIfAbsent(type, t -> new PiccService(service));
    }

    /**
     * Returns null for every descriptor, unlike Android's Binder, which returns its attached local
     * interface when the descriptor matches its own; so asInterface on this object builds a proxy
     * around it instead of handing back this instance.
     */
    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    public _IMag getMag() {
        return mag;
    }

    @Override
    public _IPrinter getPrinter() {
        return printer;
    }

    @Override
    public _IPed getPed(EPedType type) {
        return ped(type);
    }

    @Override
    public _IKeyBoard getKeyBoard() {
        return keyBoard;
    }

    @Override
    public _IScanner getScanner(EScannerType type) {
        scannersAsked.add(type);
        return scanner(type);
    }

    @Override
    public _IIcc getIcc() {
        return icc;
    }

    @Override
    public _ISys getSys() {
        return sys;
    }

    @Override
    public _IPicc getPicc(EPiccType type) {
        return picc(type);
    }

    @Override
    public _IDalCommManager getDalCommManager() {
        return comm;
    }

    @Override
    public _ISignPad getSignPad() {
        return signPad;
    }

    @Override
    public _ICardReaderHelper getCardReaderHelper() {
        return cardReaderHelper;
    }
}
