/*
 * Checks the error-code helpers and one parcelable: numeric codes mapped to EExceptions ordinals,
 * an EMV exception message built from a code string, and a PiccPara round trip through a Parcel.
 */
package com.pax.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.pax.ipp.emv.exceptions.EmvException;
import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.dal.picc.PiccPara;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void errIndexMapsEmvCodesToOrdinalsAndBack() {
        // -8002 maps to EMV_ERR_ICC_CMD's ordinal, while -7777 matches no constant and gives -1.
        // The enum overload returns an index that leads back to the same constant.
        assertEquals(EExceptions.EMV_ERR_ICC_CMD.ordinal(), tools.getErrIndex(-8002));
        // 0 is EMV_OK's code, not DEFAULT's or a channel code's.
        assertEquals(EExceptions.EMV_OK.ordinal(), tools.getErrIndex(0));
        // 0x1 belongs only to non-EMV groups.
        assertEquals(-1, tools.getErrIndex(0x1));
        assertEquals(-1, tools.getErrIndex(-7777));
        assertEquals(EExceptions.PED_ERR_NO_KEY,
                EExceptions.values()[tools.getErrIndex(EExceptions.PED_ERR_NO_KEY)]);
    }

    @Test
    public void emvExceptionFromCodeCarriesThatConstantsMessage() {
        // The code string is parsed, and the message must contain that constant's text and the
        // word EMV.
        EmvException e = new EmvException("-8002");
        assertTrue(e.getMessage(), e.getMessage().contains(EExceptions.EMV_ERR_ICC_CMD.getErrMsg()));
        assertTrue(e.getMessage(), e.getMessage().contains("EMV"));
    }

    @Test
    public void piccParaDriverVersionAndDateSurviveAParcel() {
        PiccPara para = new PiccPara();
        para.setDrvVer("V1.02".getBytes());
        para.setDrvDate("2016-08-01".getBytes());
        para.setCard_buffer_val(300);
        // Byte fields come back as strings after the round trip. setDataPosition(0) rewinds the
        // parcel before reading, and recycle runs only after the copy is read.
        Parcel parcel = Parcel.obtain();
        para.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PiccPara back = PiccPara.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("V1.02", back.getDrvVer());
        assertEquals("2016-08-01", back.getDrvDate());
        assertEquals(300, back.getCard_buffer_val());
    }
}
