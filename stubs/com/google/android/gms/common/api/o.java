// Stand-in for the Play Services result store, which keeps API call results by their id.
package com.google.android.gms.common.api;

public interface o {
    /** Removes the result stored under this id. */
    void a(Integer resultId);
}
