// Stand-in for the Play Services API description: its client types and the key that names a client.
package com.google.android.gms.common.api;

import android.os.IBinder;

public final class a {

    private a() {
    }

    /** Any client of an API. */
    public interface c {
    }

    /** A client connected to its service. */
    public interface f extends c {
        /** The binder of the service that the client is connected to. */
        IBinder j();
    }

    /** The key that a client is registered under. */
    public static final class d<C extends f> {
    }
}
