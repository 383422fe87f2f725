/*
 * Two shared string constants: a slash-ended folder prefix and an app identifier.
 */
package com.landelin.cartoon.coloring;

public class Constants {

    public static final String PIC_M_FOLDER = "pic_m/";

    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

}
