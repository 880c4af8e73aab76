/*
 * Stand-in for the terminal's card polling: answers at once with the card fed to a reader that
 * the asked type includes (magnetic stripe, then contact slot 0, then the internal and the
 * external contactless reader), TIMEOUT when there is none. While paused it answers PAUSE; after
 * stopPolling the next polling answers CANCEL.
 */
package com.pax.ipp.service.standin;

import android.os.IInterface;

import com.pax.ipp.service.aidl.dal.cardreaderhelper.EOperationType;
import com.pax.ipp.service.aidl.dal.cardreaderhelper.EReaderType;
import com.pax.ipp.service.aidl.dal.cardreaderhelper.PollingResult;
import com.pax.ipp.service.aidl.dal.cardreaderhelper._ICardReaderHelper;
import com.pax.ipp.service.aidl.dal.mag.TrackData;
import com.pax.ipp.service.aidl.dal.picc.EPiccType;

public class CardReaderHelperService extends _ICardReaderHelper.Stub {
    private final DalService dal;
    private boolean paused;
    private boolean stopped;

    CardReaderHelperService(DalService dal) {
        this.dal = dal;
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
    public PollingResult polling(EReaderType type, int timeout) {
        PollingResult result = new PollingResult();
        int asked = type.getEReaderType();
        if (paused || stopped) {
            result.setOperationType(paused ? EOperationType.PAUSE : EOperationType.CANCEL);
            stopped = false;
            return result;
        }
        result.setOperationType(EOperationType.OK);
        TrackData tracks = (asked & EReaderType.MAG.getEReaderType()) != 0 ? dal.mag.take() : null;
        byte[] internal = dal.picc(EPiccType.INTERNAL).serial();
        byte[] external = dal.picc(EPiccType.EXTERNAL).serial();
        if (tracks != null) {
            result.setReaderType(EReaderType.MAG);
            result.setTrack1(tracks.getTrack1());
            result.setTrack2(tracks.getTrack2());
            result.setTrack3(tracks.getTrack3());
        } else if ((asked & EReaderType.ICC.getEReaderType()) != 0 && dal.icc.hasCard((byte) 0)) {
            result.setReaderType(EReaderType.ICC);
        } else if ((asked & EReaderType.PICCEXTERNAL.getEReaderType()) == EReaderType.PICC.getEReaderType()
                && internal != null) {
            result.setReaderType(EReaderType.PICC);
            result.setSerialInfo(internal);
        } else if ((asked & EReaderType.PICCEXTERNAL.getEReaderType()) == EReaderType.PICCEXTERNAL.getEReaderType()
                && external != null) {
            result.setReaderType(EReaderType.PICCEXTERNAL);
            result.setSerialInfo(external);
        } else {
            result.setOperationType(EOperationType.TIMEOUT);
        }
        return result;
    }

    @Override
    public void setIsPause(boolean isPause) {
        paused = isPause;
    }

    @Override
    public void stopPolling() {
        stopped = true;
    }
}
