package com.pax.ipp.service.aidl.dal.picc;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.pax.utils.tools;

/**
 * Parcelable holder for the PICC driver version, driver date and per-card-type tuning values,
 * which travel as "_w" / "_val" byte pairs. The fields are written and read in one fixed order, so
 * writeToParcel and the Parcel constructor must be changed together.
 */
public class PiccPara implements Parcelable {

    public String getDrvVer() {
        return drvVer;
    }

    /**
     * Takes raw bytes rather than a String so the Parcel constructor can pass the buffer it read
     * directly.
     */
    public void setDrvVer(byte[] drvVer1) {
        this.drvVer =tools.bytes2String(drvVer1);
    }

    public String getDrvDate() {
        return drvDate;
    }

    public void setDrvDate(byte[] drvDate1) {
        this.drvDate =tools.bytes2String(drvDate1);
    }

    public byte getA_conduct_w() {
        return a_conduct_w;
    }

    public void setA_conduct_w(byte a_conduct_w) {
        this.a_conduct_w = a_conduct_w;
    }

    public byte getA_conduct_val() {
        return a_conduct_val;
    }

    public void setA_conduct_val(byte a_conduct_val) {
        this.a_conduct_val = a_conduct_val;
    }

    public byte getM_conduct_w() {
        return m_conduct_w;
    }

    public void setM_conduct_w(byte m_conduct_w) {
        this.m_conduct_w = m_conduct_w;
    }

    public byte getM_conduct_val() {
        return m_conduct_val;
    }

    public void setM_conduct_val(byte m_conduct_val) {
        this.m_conduct_val = m_conduct_val;
    }

    public byte getB_modulate_w() {
        return b_modulate_w;
    }

    public void setB_modulate_w(byte b_modulate_w) {
        this.b_modulate_w = b_modulate_w;
    }

    public byte getB_modulate_val() {
        return b_modulate_val;
    }

    public void setB_modulate_val(byte b_modulate_val) {
        this.b_modulate_val = b_modulate_val;
    }

    public byte getCard_buffer_w() {
        return card_buffer_w;
    }

    public void setCard_buffer_w(byte card_buffer_w) {
        this.card_buffer_w = card_buffer_w;
    }


    public byte getWait_retry_limit_w() {
        return wait_retry_limit_w;
    }

    public void setWait_retry_limit_w(byte wait_retry_limit_w) {
        this.wait_retry_limit_w = wait_retry_limit_w;
    }

    /**
     * This value and wait_retry_limit_val are the only ints among the tuning values. They go over
     * the Parcel with writeInt/readInt, so changing either type means changing both sides of the
     * Parcel code.
     */
    public int getCard_buffer_val() {
        return card_buffer_val;
    }

    public void setCard_buffer_val(int card_buffer_val1) {
        this.card_buffer_val = card_buffer_val1;
    }

    public int getWait_retry_limit_val() {
        return wait_retry_limit_val;
    }

    public void setWait_retry_limit_val(int wait_retry_limit_val1) {
        this.wait_retry_limit_val = wait_retry_limit_val1;
    }

    public byte getCard_type_check_w() {
        return card_type_check_w;
    }

    public void setCard_type_check_w(byte card_type_check_w) {
        this.card_type_check_w = card_type_check_w;
    }

    public byte getCard_type_check_val() {
        return card_type_check_val;
    }

    public void setCard_type_check_val(byte card_type_check_val) {
        this.card_type_check_val = card_type_check_val;
    }

    public byte getCard_RxThreshold_w() {
        return card_RxThreshold_w;
    }

    public void setCard_RxThreshold_w(byte card_RxThreshold_w) {
        this.card_RxThreshold_w = card_RxThreshold_w;
    }

    public byte getCard_RxThreshold_val() {
        return card_RxThreshold_val;
    }

    public void setCard_RxThreshold_val(byte card_RxThreshold_val) {
        this.card_RxThreshold_val = card_RxThreshold_val;
    }

    public byte getF_modulate_w() {
        return f_modulate_w;
    }

    public void setF_modulate_w(byte f_modulate_w) {
        this.f_modulate_w = f_modulate_w;
    }

    public byte getF_modulate_val() {
        return f_modulate_val;
    }

    public void setF_modulate_val(byte f_modulate_val) {
        this.f_modulate_val = f_modulate_val;
    }

    public byte[] getReserved() {
        return reserved;
    }

    /**
     * The array is stored as given. writeToParcel reads its length, so it must be non-null by the
     * time the object is written.
     */
    public void setReserved(byte[] reserved) {
        this.reserved = reserved;
    }

    public byte getA_modulate_w() {
        return a_modulate_w;
    }

    public void setA_modulate_w(byte a_modulate_w) {
        this.a_modulate_w = a_modulate_w;
    }

    public byte getA_modulate_val() {
        return a_modulate_val;
    }

    public void setA_modulate_val(byte a_modulate_val) {
        this.a_modulate_val = a_modulate_val;
    }

    public byte getA_card_RxThreshold_w() {
        return a_card_RxThreshold_w;
    }

    public void setA_card_RxThreshold_w(byte a_card_RxThreshold_w) {
        this.a_card_RxThreshold_w = a_card_RxThreshold_w;
    }

    public byte getA_card_RxThreshold_val() {
        return a_card_RxThreshold_val;
    }

    public void setA_card_RxThreshold_val(byte a_card_RxThreshold_val) {
        this.a_card_RxThreshold_val = a_card_RxThreshold_val;
    }

    public byte getA_card_antenna_gain_w() {
        return a_card_antenna_gain_w;
    }

    public void setA_card_antenna_gain_w(byte a_card_antenna_gain_w) {
        this.a_card_antenna_gain_w = a_card_antenna_gain_w;
    }

    public byte getA_card_antenna_gain_val() {
        return a_card_antenna_gain_val;
    }

    public void setA_card_antenna_gain_val(byte a_card_antenna_gain_val) {
        this.a_card_antenna_gain_val = a_card_antenna_gain_val;
    }

    public byte getB_card_antenna_gain_w() {
        return b_card_antenna_gain_w;
    }

    public void setB_card_antenna_gain_w(byte b_card_antenna_gain_w) {
        this.b_card_antenna_gain_w = b_card_antenna_gain_w;
    }

    public byte getB_card_antenna_gain_val() {
        return b_card_antenna_gain_val;
    }

    public void setB_card_antenna_gain_val(byte b_card_antenna_gain_val) {
        this.b_card_antenna_gain_val = b_card_antenna_gain_val;
    }

    public byte getF_card_antenna_gain_w() {
        return f_card_antenna_gain_w;
    }

    public void setF_card_antenna_gain_w(byte f_card_antenna_gain_w) {
        this.f_card_antenna_gain_w = f_card_antenna_gain_w;
    }

    public byte getF_card_antenna_gain_val() {
        return f_card_antenna_gain_val;
    }

    public void setF_card_antenna_gain_val(byte f_card_antenna_gain_val) {
        this.f_card_antenna_gain_val = f_card_antenna_gain_val;
    }

    public byte getF_card_RxThreshold_w() {
        return f_card_RxThreshold_w;
    }

    public void setF_card_RxThreshold_w(byte f_card_RxThreshold_w) {
        this.f_card_RxThreshold_w = f_card_RxThreshold_w;
    }

    public byte getF_card_RxThreshold_val() {
        return f_card_RxThreshold_val;
    }

    public void setF_card_RxThreshold_val(byte f_card_RxThreshold_val) {
        this.f_card_RxThreshold_val = f_card_RxThreshold_val;
    }

    private String drvVer;      ///< Driver Version
    private String drvDate;       ///< Driver Date

    private byte a_conduct_w;           ///< A card conductivity control switch
    private byte a_conduct_val;         ///< A card conductivity control value

    private byte m_conduct_w;           ///< M card conductivity control switch
    private byte m_conduct_val;         ///< M card conductivity control value

    private byte b_modulate_w;          ///< B card modulate switch
    private byte b_modulate_val;        ///< B card modulate value

    private byte card_buffer_w;         ///< Card receive buffer control switch
    private int card_buffer_val;       ///< Card receive buffer control value

    private byte wait_retry_limit_w;    ///<Card loss data Retry time control switch
    private int wait_retry_limit_val;  ///<Card loss data Retry time

    private byte card_type_check_w;     ///<Whether to check the card type control switch
    private byte card_type_check_val;   ///<Whether to check the card type

    private byte card_RxThreshold_w;    ///< tags receive threshold switch
    private byte card_RxThreshold_val;  ///< tags receive threshold value

    private byte f_modulate_w;          ///< F card modulation control switch
    private byte f_modulate_val;        ///< F card modulation control value

    private byte[] reserved;           ///<reserved bytes

    /**
     * The fields from here on are public and come after reserved in the Parcel layout. New fields
     * should go at the end of both writeToParcel and the Parcel constructor, or older readers will
     * misread every later value.
     */
    public byte a_modulate_w;          ///<A card modulation control switch
    public byte a_modulate_val;        ///<A card modulation control value

    public byte a_card_RxThreshold_w;    ///< A  tags receive threshold switch
    public byte a_card_RxThreshold_val;  ///< A  tags receive threshold value

    public byte a_card_antenna_gain_w;    ///<A card antenna gain control switch
    public byte a_card_antenna_gain_val;  ///<A card antenna gain control value

    public byte b_card_antenna_gain_w;    ///<B card antenna gain control switch
    public byte b_card_antenna_gain_val;  ///<B card antenna gain control value

    public byte f_card_antenna_gain_w;    ///<F card antenna gain control switch
    public byte f_card_antenna_gain_val;  ///<F card antenna gain control value

    public byte f_card_RxThreshold_w;    ///< F  tags receive threshold switch
    public byte f_card_RxThreshold_val;  ///< F  tags receive threshold value

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    /**
     * Checks a length prefix before an array is allocated for it. A negative value, or one larger
     * than the bytes left in the Parcel, throws BadParcelableException instead of allocating a
     * huge or invalid buffer. For example, a prefix of 1000 with 40 bytes left is rejected.
     */
    private static int readLength(Parcel in) {
        int length = in.readInt();
        if (length < 0 || length > in.dataAvail()) {
            throw new BadParcelableException("Invalid array length: " + length);
        }
        return length;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each array is stored as an
     * explicit int length followed by writeByteArray output, which carries its own length too.
     */
    private PiccPara(Parcel in) {
        // The explicit prefix sizes the buffer. Parcel.readByteArray throws if the buffer length
        // differs from the length stored by writeByteArray, so the two lengths must agree.
        int length = readLength(in);
        byte[] buff = new byte[length];
        in.readByteArray(buff);
        setDrvVer(buff);
        length= readLength(in);
        buff = new byte[length];
        in.readByteArray(buff);
        setDrvDate(buff);
        setA_conduct_w( in.readByte());
        setA_conduct_val( in.readByte());
        setM_conduct_w( in.readByte());
        setM_conduct_val( in.readByte());
        setB_modulate_w( in.readByte());
        setB_modulate_val( in.readByte());
        setCard_buffer_w( in.readByte());
        // This is an int on the wire, not a byte. Reading it with readByte would shift every later
        // field.
        setCard_buffer_val( in.readInt());
        setWait_retry_limit_w( in.readByte());
        setWait_retry_limit_val( in.readInt());
        setCard_type_check_w( in.readByte());
        setCard_type_check_val( in.readByte());
        setCard_RxThreshold_w(in.readByte());
        setCard_RxThreshold_val( in.readByte());
        setF_modulate_w( in.readByte());
        setF_modulate_val( in.readByte());
        // Reserved bytes are sent in full, and the count read here may be zero.
        length = readLength(in);
        buff = new byte[length];
        in.readByteArray(buff);
        setReserved(buff);

        // These values follow the reserved array, in the same order writeToParcel uses after it.
        setA_modulate_w( in.readByte());
        setA_modulate_val( in.readByte());
        setA_card_RxThreshold_w( in.readByte());
        setA_card_RxThreshold_val( in.readByte());
        setA_card_antenna_gain_w( in.readByte());
        setA_card_antenna_gain_val( in.readByte());
        setB_card_antenna_gain_w( in.readByte());
        setB_card_antenna_gain_val( in.readByte());
        setF_card_antenna_gain_w( in.readByte());
        setF_card_antenna_gain_val( in.readByte());
        setF_card_RxThreshold_w( in.readByte());
        setF_card_RxThreshold_val( in.readByte());
    }

    /**
     * Defaults use empty strings and a zero-length reserved array rather than null, so a fresh
     * instance can go straight to writeToParcel. All numeric values start at 0.
     */
    public PiccPara() {
        this.drvVer="";      ///< Driver Version
        this.drvDate="";       ///< Driver Date

        this.a_conduct_w=0;           ///< A card conductivity control switch
        this.a_conduct_val=0;         ///< A card conductivity control value

        this.m_conduct_w=0;           ///< M card conductivity control switch
        this. m_conduct_val=0;         ///< M card conductivity control value

        this.b_modulate_w=0;          ///< B card modulate switch
        this.b_modulate_val=0;        ///< B card modulate value

        this.card_buffer_w=0;         ///< Card receive buffer control switch
        this.card_buffer_val=0;       ///< Card receive buffer control value

        this.wait_retry_limit_w=0;    ///<Card loss data Retry time control switch
        this.wait_retry_limit_val=0;  ///<Card loss data Retry time

        this.card_type_check_w=0;     ///<Whether to check the card type control switch
        this.card_type_check_val=0;   ///<Whether to check the card type

        this.card_RxThreshold_w=0;    ///< tags receive threshold switch
        this.card_RxThreshold_val=0;  ///< tags receive threshold value

        this.f_modulate_w=0;          ///< F card modulation control switch
        this.f_modulate_val=0;        ///< F card modulation control value

        this.reserved=new byte[0];           ///<reserved bytes

        this.a_modulate_w=0;          ///<A card modulation control switch
        this.a_modulate_val=0;       ///<A card modulation control value

        this.a_card_RxThreshold_w=0;    ///< A  tags receive threshold switch
        this.a_card_RxThreshold_val=0;  ///< A tags receive threshold value

        this.a_card_antenna_gain_w=0;    ///<A card antenna gain control switch
        this.a_card_antenna_gain_val=0;  ///<A card antenna gain control value

        this.b_card_antenna_gain_w=0;    ///<B card antenna gain control switch
        this.b_card_antenna_gain_val=0;  ///<B card antenna gain control value

        this.f_card_antenna_gain_w=0;    ///<F card antenna gain control switch
        this.f_card_antenna_gain_val=0;  ///<F card antenna gain control value

        this.f_card_RxThreshold_w=0;    ///< F  tags receive threshold switch
        this.f_card_RxThreshold_val=0;  ///< F tags receive threshold value
    }

    /**
     * The field order here defines the wire format read by the Parcel constructor, so keep the two
     * in step.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // The prefix written here is the byte count of getBytes(). The constructor sizes its
        // buffer from this prefix, and readByteArray needs the buffer to match that count.
        dest.writeInt(getDrvVer().getBytes().length);
        dest.writeByteArray(getDrvVer().getBytes());
        dest.writeInt(getDrvDate().getBytes().length);
        dest.writeByteArray(getDrvDate().getBytes());
        dest.writeByte(getA_conduct_w());
        dest.writeByte(getA_conduct_val());
        dest.writeByte(getM_conduct_w());
        dest.writeByte(getM_conduct_val());
        dest.writeByte(getB_modulate_w());
        dest.writeByte(getB_modulate_val());
        dest.writeByte(getCard_buffer_w());
        dest.writeInt(getCard_buffer_val());
        dest.writeByte(getWait_retry_limit_w());
        dest.writeInt(getWait_retry_limit_val());
        dest.writeByte(getCard_type_check_w());
        dest.writeByte(getCard_type_check_val());
        dest.writeByte(getCard_RxThreshold_w());
        dest.writeByte(getCard_RxThreshold_val());
        dest.writeByte(getF_modulate_w());
        dest.writeByte(getF_modulate_val());
        // The reserved array must be non-null here, and a zero-length array writes a zero prefix.
        dest.writeInt(getReserved().length);
        dest.writeByteArray(getReserved());

        dest.writeByte(getA_modulate_w());
        dest.writeByte(getA_modulate_val());
        dest.writeByte(getA_card_RxThreshold_w());
        dest.writeByte(getA_card_RxThreshold_val());
        dest.writeByte(getA_card_antenna_gain_w());
        dest.writeByte(getA_card_antenna_gain_val());
        dest.writeByte(getB_card_antenna_gain_w());
        dest.writeByte(getB_card_antenna_gain_val());
        dest.writeByte(getF_card_antenna_gain_w());
        dest.writeByte(getF_card_antenna_gain_val());
        dest.writeByte(getF_card_RxThreshold_w());
        dest.writeByte(getF_card_RxThreshold_val());
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, so it must stay public,
     * static and named exactly this.
     */
    public static final Creator<PiccPara> CREATOR = new Creator<PiccPara>() {
        @Override
        public PiccPara createFromParcel(Parcel in) {
            return new PiccPara(in);
        }

        @Override
        public PiccPara[] newArray(int size) {
            return new PiccPara[size];
        }
    };

}
