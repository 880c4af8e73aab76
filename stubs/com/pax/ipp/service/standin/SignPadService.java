/*
 * Stand-in for the terminal's signature pad: signStart gives the pad's serial number and the
 * signature fed in with sign(); the other calls answer status 0.
 */
package com.pax.ipp.service.standin;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pax.ipp.service.aidl.dal.signpad.SignPadResp;
import com.pax.ipp.service.aidl.dal.signpad._ISignPad;

public class SignPadService extends _ISignPad.Stub {
    private static final int OK = 0;

    public byte[] serial = "SIGNPAD-01".getBytes();
    private byte[] signature = new byte[0];
    /** The OK label of the last signStart, and the last word displayed: x, y, word id. */
    public String label;
    public int[] word;
    public boolean idle;
    private final NeptuneService service;

    SignPadService(NeptuneService service) {
        this.service = service;
    }

    /**
     * Always null, unlike android.os.Binder, which gives back the attached interface when the
     * descriptor matches.
     */
    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        service.answer();
        return super.onTransact(code, data, reply, flags);
    }

    /** The picture of a signature drawn on the pad. */
    public void sign(byte[] bitmap) {
        signature = bitmap;
    }

    @Override
    public SignPadResp signStart(String signDataOkLabel) {
        label = signDataOkLabel;
        idle = false;
        SignPadResp resp = new SignPadResp();
        resp.setNum(serial);
        resp.setSignBmp(signature);
        return resp;
    }

    @Override
    public int displayWord(int startPointX, int startPointY, byte wordStringID, byte wordSign, byte cEnter, int timeout) {
        word = new int[]{startPointX, startPointY, wordStringID};
        return OK;
    }

    @Override
    public int cancel() {
        signature = new byte[0];
        return OK;
    }

    @Override
    public int showIdleScreen() {
        idle = true;
        return OK;
    }
}
