// Stand-in for the Play Services result type: the result of an API call.
package com.google.android.gms.common.api;

public interface g {
}
