/*
 * STAND-IN for Google Cloud Messaging's client library (com.google.android.gcm.GCMRegistrar),
 * which no registry here serves. GCM is a push service that can't be had on this machine, so this
 * is a plain stand-in that lets Login.get_gcm_key compile and run: the device is never
 * registered, and register() reaches no server, so no registration id ever arrives.
 * Only the members that the app calls are here.
 */
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

    private GCMRegistrar() {
    }

    /** Every device counts as able to take push messages. */
    public static void checkDevice(Context context) {
    }

    /** The manifest is not checked. */
    public static void checkManifest(Context context) {
    }

    /** No device is registered: always the empty string. */
    public static String getRegistrationId(Context context) {
        return "";
    }

    /** There is no push service to register with: nothing happens. */
    public static void register(Context context, String... senderIds) {
    }

    /**
     * Always false in this stub, whereas the GCM library returns a flag it keeps for the device.
     */
    public static boolean isRegisteredOnServer(Context context) {
        return false;
    }
}
