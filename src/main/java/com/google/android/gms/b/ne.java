/*
 * Tracks pending calls in the weak-keyed synchronized set a. Registering a call adds it and
 * installs completionListener, which removes it again and fires the stored empty listener once the
 * set becomes empty. a() walks a snapshot and either ties calls to their client's binder through
 * tieToBinder or drops them, b() hands every pending call a lost-connection status, and c()
 * reports whether any pending call's f() is false. Clients are looked up by the key that call.b()
 * returns.
 */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zzc;

import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ne {
    /**
     * Passing a zero-length array to toArray makes it return a fresh array sized to the set, so
     * the loops work on a copy and may remove calls while they run.
     */
    private static final ma.a<?, ?>[] EMPTY_CALLS = new ma.a[0];
    private final Map<Api.AnyClientKey<?>, Api.Client> clients;
    /**
     * Iterating a synchronized set needs a manual lock, so every loop here uses a toArray snapshot
     * instead; the weak keys let a call drop out once nothing else refers to it.
     */
    final Set<ma.a<?, ?>> a = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
    private final b completionListener = new b() {
        @Override
        public void a(ma.a<?, ?> apiCall) {
            ne.this.a.remove(apiCall);
            zzc callConsumerSentinel = null;
            if (!(apiCall.a() == null || callConsumerSentinel == null)) {
                callConsumerSentinel.remove(apiCall.a());
            }
            // Fires on every completion that leaves the set empty; with two calls, the first
            // completion leaves one and does not notify, and the second does.
            if (ne.this.emptyListener != null && ne.this.a.isEmpty()) {
                ne.this.emptyListener.a();
            }
        }
    };
    private c emptyListener = null;

    interface b {
        void a(ma.a<?, ?> call);
    }

    interface c {
        void a();
    }

    /**
     * Holds only weak references, so it keeps neither the call, the store nor the binder alive; it
     * runs release both when it is called as a listener and when the binder dies, removing the
     * call's a() key from the store and unlinking itself from the binder's death notice.
     */
    private static class CallReleaser implements IBinder.DeathRecipient, b {
        private final WeakReference<ma.a<?, ?>> call;
        private final WeakReference<zzc> resultStore;
        private final WeakReference<IBinder> binder;

        private CallReleaser(ma.a<?, ?> call, zzc resultStore, IBinder binder) {
            this.resultStore = new WeakReference(resultStore);
            this.call = new WeakReference(call);
            this.binder = new WeakReference(binder);
        }

        private void release() {
            ma.a<?, ?> callInstance = this.call.get();
            zzc resultStoreInstance = this.resultStore.get();
            if (!(resultStoreInstance == null || callInstance == null)) {
                resultStoreInstance.remove(callInstance.a());
            }
            IBinder binderInstance = this.binder.get();
            if (binderInstance != null) {
                binderInstance.unlinkToDeath(this, 0);
            }
        }

        @Override
        public void a(ma.a<?, ?> apiCall) {
            release();
        }

        @Override
        public void binderDied() {
            release();
        }
    }

    public ne(Api.AnyClientKey<?> key, Api.Client value) {
        this.clients = new android.support.v4.util.ArrayMap<>();
        this.clients.put(key, value);
    }

    /**
     * The given map is kept by reference, so later changes made through it are seen here.
     */
    public ne(Map<Api.AnyClientKey<?>, Api.Client> clients) {
        this.clients = clients;
    }

    /**
     * Three paths: when call.f() is true, a releaser is attached without linking to the binder;
     * when the binder is null or dead, the listener is cleared; otherwise the releaser is linked
     * to the binder's death. Only a dead binder or a failed link reaches the cleanup at the end.
     */
    private static void tieToBinder(ma.a<?, ?> call, zzc resultStore, IBinder clientIBinder) {
        if (call.f()) {
            call.a(new CallReleaser(call, resultStore, clientIBinder));
            return;
        }
        if (clientIBinder == null || !clientIBinder.isBinderAlive()) {
            call.a((b) null);
        } else {
            CallReleaser deathHandler = new CallReleaser(call, resultStore, clientIBinder);
            call.a(deathHandler);
            try {
                clientIBinder.linkToDeath(deathHandler, 0);
                return;
            } catch (RemoteException e) {
                // binder is already dead; the call is released below
            }
        }
        // Cleanup for a call that cannot be tied to a live binder; the store is skipped when it is
        // null, as it is when called from a().
        call.g();
        if (resultStore != null) resultStore.remove(call.a());
    }

    public void a() {
        for (ma.a call : this.a.toArray(EMPTY_CALLS)) {
            call.a((b) null);
            // A call with a non-null a() is tied to its client's binder and removed; one with null
            // a() is removed only when h() is true and otherwise stays pending.
            if (call.a() != null) {
                call.d();
                tieToBinder(call, null, this.clients.get(call.b()).getServiceBrokerBinder());
            } else if (!call.h()) {
                continue;
            }
            this.a.remove(call);
        }
    }

    <A extends Api.AnyClient> void a(ma.a<? extends Result, A> call) {
        this.a.add(call);
        call.a(this.completionListener);
    }

    /**
     * When nothing is pending, the listener is told at once and is also kept for later.
     */
    public void a(c onEmptyListener) {
        if (this.a.isEmpty()) {
            onEmptyListener.a();
        }
        this.emptyListener = onEmptyListener;
    }

    public void a(PrintWriter printWriter) {
        printWriter.append(" mUnconsumedApiCalls.size()=").println(this.a.size());
    }

    /**
     * Gives status code 8 with the lost-connection message to each call's d(Status); the set
     * itself is not changed here.
     */
    public void b() {
        for (ma.a call : this.a.toArray(EMPTY_CALLS)) {
            call.d(new Status(8, "The connection to Google Play services was lost"));
        }
    }

    /**
     * True as soon as one call has f() false; an empty set gives false.
     */
    public boolean c() {
        for (ma.a call : this.a.toArray(EMPTY_CALLS)) {
            if (!call.f()) {
                return true;
            }
        }
        return false;
    }
}
