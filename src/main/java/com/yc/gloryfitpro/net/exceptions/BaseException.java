/*
 * Defines an unchecked exception for network calls that carries an int code, a message and an
 * optional display message, along with named int constants for result codes. The two-argument
 * constructor delegates to the three-argument one with a null display message, and both pass the
 * message up to RuntimeException. As a RuntimeException it can be thrown from stream or callback
 * code without being declared.
 */
package com.yc.gloryfitpro.net.exceptions;

public class BaseException extends RuntimeException {

    // 自定义错误代码

    public static final int JIAN_YOU_API_SUCCESS=0;

    /**
     * Four success values are declared under separate names, 0, 1, 200 and 201, so a success check
     * must use the constant that matches the API being called.
     */
    public static final int NET_FLAG_API_SUCCESS=1;

    public static final int NET_API_SUCCESS=200;
    public static final int NET_STRAVA_API_SUCCESS=201;

    /**
     * Shares the value 201 with NET_STRAVA_API_SUCCESS, so a switch on the code can hold a case
     * for only one of the two, and an equality test against either one matches both.
     */
    public static final int ERROR_API_OBJECT_CREATED=201;
    /**
     * The negative codes are listed out of numeric order and with gaps, so look a value up by name
     * rather than assuming a constant exists for every number in a range.
     */
    public static final int ERROR_API_NEGATIVE_1 = -1;
    public static final int ERROR_API_NEGATIVE_2 = -2;
    public static final int ERROR_API_NEGATIVE_3 = -3;
    public static final int ERROR_API_NEGATIVE_4 = -4;
    public static final int ERROR_API_NEGATIVE_5 = -5;
    public static final int ERROR_API_NEGATIVE_6 = -6;
    public static final int ERROR_API_NEGATIVE_7 = -7;
    public static final int ERROR_API_NEGATIVE_8 = -8;
    public static final int ERROR_API_NEGATIVE_9 = -9;
    public static final int ERROR_API_NEGATIVE_10 = -10;
    public static final int ERROR_API_NEGATIVE_18 = -18;
    public static final int ERROR_API_NEGATIVE_11 = -11;
    public static final int ERROR_API_NEGATIVE_12 = -12;
    public static final int ERROR_API_NEGATIVE_13 = -13;
    public static final int ERROR_API_NEGATIVE_14 = -14;
    public static final int ERROR_API_NEGATIVE_15 = -15;
    public static final int ERROR_API_NEGATIVE_16 = -16;
    public static final int ERROR_API_NEGATIVE_26 = -26;
    public static final int ERROR_API_NEGATIVE_27 = -27;
    public static final int ERROR_API_NEGATIVE_17 = -17;
    public static final int ERROR_API_NEGATIVE_19 = -19;
    public static final int ERROR_API_NEGATIVE_20 = -20;
    public static final int ERROR_API_NEGATIVE_29 = -29;
    public static final int ERROR_API_NEGATIVE_30 = -30;
    public static final int ERROR_API_NEGATIVE_31 = -31;
    public static final int ERROR_API_NEGATIVE_32 = -32;
    public static final int ERROR_API_NEGATIVE_33 = -33;
    public static final int ERROR_API_NEGATIVE_34 = -34;
    public static final int ERROR_API_NEGATIVE_35 = -35;
    public static final int ERROR_API_NEGATIVE_36 = -36;
    public static final int ERROR_API_NEGATIVE_37 = -37;
    public static final int ERROR_API_NEGATIVE_38 = -38;
    public static final int ERROR_API_NEGATIVE_39 = -39;
    public static final int ERROR_API_NEGATIVE_40 = -40;
    public static final int ERROR_API_NEGATIVE_41 = -41;
    public static final int ERROR_API_NEGATIVE_43 = -43;
    public static final int ERROR_API_NEGATIVE_45 = -45;
    public static final int ERROR_API_NEGATIVE_46 = -46;
    public static final int ERROR_API_NEGATIVE_47 = -47;
    public static final int ERROR_API_NEGATIVE_48 = -48;
    public static final int ERROR_API_NEGATIVE_50 = -50;
    public static final int ERROR_API_NEGATIVE_51 = -51;
    public static final int ERROR_API_NEGATIVE_54 = -54;
    public static final int ERROR_API_NEGATIVE_55 = -55;
    public static final int ERROR_API_NEGATIVE_56 = -56;
    public static final int ERROR_API_NEGATIVE_60 = -60;
    public static final int ERROR_API_NEGATIVE_61 = -61;
    public static final int ERROR_API_NEGATIVE_62 = -62;
    public static final int ERROR_API_NEGATIVE_63 = -63;
    public static final int ERROR_API_NEGATIVE_65 = -65;
    public static final int ERROR_API_NEGATIVE_70 = -70;
    public static final int ERROR_API_NEGATIVE_71 = -71;
    public static final int ERROR_API_NEGATIVE_75 = -75;
    public static final int ERROR_API_NEGATIVE_80 = -80;
    public static final int ERROR_API_NEGATIVE_90 = -90;
    public static final int ERROR_API_NEGATIVE_100 = -100;


    // 自定义错误信息
    private String errMessage;
    // 错误详细描述
    private String displayMessage;


    /**
     * Holds whatever int the constructor received; nothing checks it against the constants above.
     */
    private int code;

    /**
     * Leaves displayMessage null, so readers of getDisplayMessage must fall back to getErrMessage
     * or handle null.
     */
    public BaseException(int code, String errMessage) {
        this(code, errMessage, null);
    }


    public BaseException(int code, String errMessage, String displayMessage) {
        // Passing errMessage to super makes getMessage() return it; a later setErrMessage changes
        // only this field, not what getMessage() returns.
        super(errMessage);

        this.code = code;
        this.errMessage = errMessage;
        this.displayMessage = displayMessage;
    }




    public int getCode() {
        return code;
    }

    /**
     * The code is mutable, so a handler that reads it after another has called this sees the new
     * value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
