// Stand-in for the Play Services class that holds one pending API call: the call's client key, the
// id its result is stored under, its result, and the listener told when that result is set.
package com.google.android.gms.b;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ma {

    public static class a<R extends Result, A extends Api.AnyClient> {

        private final Api.AnyClientKey<?> clientKey;
        private final Integer resultId;
        private Result result;
        private ne.b listener;
        private boolean cancelled, unwatched;

        public a(Api.AnyClientKey<?> clientKey, Integer resultId) {
            this.clientKey = clientKey;
            this.resultId = resultId;
        }

        /** The id the result is stored under, or null. */
        public Integer a() {
            return resultId;
        }

        public Api.AnyClientKey<?> b() {
            return clientKey;
        }

        /** Whether the result is set. */
        public boolean f() {
            return result != null;
        }

        /** Sets the listener told when the result is set; told at once when it is set already. */
        public void a(ne.b listener) {
            this.listener = listener;
            if (listener != null && f()) {
                listener.a(this);
            }
        }

        /** Sets a failed result with this status, unless a result is set already. */
        public void d(Status status) {
            if (f()) {
                return;
            }
            result = status;
            if (listener != null) {
                listener.a(this);
            }
        }

        /** Cancels the call. */
        public void g() {
            cancelled = true;
        }

        /** Marks that nothing waits for the result any more. */
        public void d() {
            unwatched = true;
        }

        /** Cancels the call when nothing waits for its result; says whether it is cancelled. */
        public boolean h() {
            if (unwatched) {
                g();
            }
            return cancelled;
        }

        public Result getResult() {
            return result;
        }
    }
}
