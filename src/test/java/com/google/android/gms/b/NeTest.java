/*
 * JUnit tests for ne, run under Robolectric, driven only through its public calls. Calls of type
 * ma.a are created with an optional result id and registered through a helper. The test watches
 * results, the text the tracker prints, and link and unlink counts on a fake binder returned by a
 * proxy client. A lambda handed to the tracker increments a counter, which the tests compare
 * against expected counts.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class NeTest {

    /**
     * One key is shared by the tracker and every call the tests build.
     */
    private final Api.AnyClientKey<Api.Client> key = new Api.AnyClientKey<>();
    private final FakeBinder binder = new FakeBinder();
    /**
     * The proxy client hands out the fake binder, so link and unlink counts can be observed.
     */
    private final ne tracker = new ne(key, client(binder));
    /**
     * Incremented by each lambda passed to tracker.a; tests compare it with the expected number of
     * runs.
     */
    private int emptied;

    @Test
    public void tracksCallsUntilTheyCompleteOrFail() {
        ma.a<Status, Api.AnyClient> done = call(null);
        ma.a<Status, Api.AnyClient> lost1 = call(1);
        ma.a<Status, Api.AnyClient> lost2 = call(null);
        tracker.a(() -> emptied++);
        assertEquals(0, emptied);

        Status ok = new Status(0, "ok");
        done.d(ok);
        // After one of three calls completes, the printed count is expected to be 2.
        assertEquals(" mUnconsumedApiCalls.size()=2", dump());
        assertTrue(tracker.c());

        tracker.b();
        assertSame(ok, done.getResult());
        // Raw array, so getResult returns the base result type and needs the cast to Status.
        for (ma.a<Status, Api.AnyClient> lost : new ma.a[]{lost1, lost2}) {
            Status status = (Status) lost.getResult();
            assertEquals(8, status.getStatusCode());
            assertEquals("The connection to Google Play services was lost", status.getStatusMessage());
        }
        assertEquals(" mUnconsumedApiCalls.size()=0", dump());
        assertFalse(tracker.c());
        assertEquals(1, emptied);

        // A tracker built from an empty map is expected to run the lambda at once, raising the
        // count from 1 to 2.
        new ne(new HashMap<>()).a(() -> emptied++);
        assertEquals(2, emptied);
    }

    @Test
    public void onlyUnfinishedCallsCount() {
        assertFalse(tracker.c());
        ma.a<Status, Api.AnyClient> finished = call(1);
        // The cast picks the overload of a that takes ne.b.
        finished.a((ne.b) null);
        finished.d(new Status(0, "ok"));
        assertFalse(tracker.c());
        ma.a<Status, Api.AnyClient> unfinished = call(2);
        assertTrue(tracker.c());
        assertFalse(unfinished.f());
    }

    @Test
    public void releaseTiesCallsWithAResultIdToTheBinder() {
        ma.a<Status, Api.AnyClient> ready = call(1);
        ready.a((ne.b) null);
        ready.d(new Status(0, "ok"));
        ma.a<Status, Api.AnyClient> pending = call(2);
        ma.a<Status, Api.AnyClient> dying = call(3);
        tracker.a();

        assertEquals(" mUnconsumedApiCalls.size()=0", dump());
        // After the no-argument a(), one unlink and two links are expected; the calls with ids 2
        // and 3 are still unfinished.
        assertEquals(1, binder.unlinked);
        assertEquals(2, binder.linked);
        pending.d(new Status(0, "ok"));
        assertEquals(2, binder.unlinked);
        // Fires the recipient registered last, as if the binder had died.
        binder.recipient.binderDied();
        assertEquals(3, binder.unlinked);
        assertFalse(dying.f());

        // With no live binder a call is cancelled and dropped at once, and the rest still follow.
        ne unbound = new ne(key, client(null));
        // Built directly, not through the call helper, so they go to the unbound tracker, whose
        // client returns a null binder.
        ma.a<Status, Api.AnyClient> first = new ma.a<>(key, 4);
        ma.a<Status, Api.AnyClient> second = new ma.a<>(key, 5);
        unbound.a(first);
        unbound.a(second);
        unbound.a();
        assertTrue(first.h());
        assertTrue(second.h());
    }

    @Test
    public void releaseDropsCallsWithoutAResultIdOnlyWhenCancelled() {
        ma.a<Status, Api.AnyClient> watched = call(null);
        ma.a<Status, Api.AnyClient> cancelled = call(null);
        cancelled.g();
        ma.a<Status, Api.AnyClient> unwatched = call(null);
        unwatched.d();
        tracker.a();

        assertEquals(" mUnconsumedApiCalls.size()=1", dump());
        assertFalse(watched.h());
        assertTrue(unwatched.h());
        // The released calls no longer reach the tracker when they complete.
        tracker.a(() -> emptied++);
        watched.d(new Status(0, "ok"));
        assertEquals(" mUnconsumedApiCalls.size()=1", dump());
        assertEquals(0, emptied);
        // No link is expected for calls built without a result id.
        assertEquals(0, binder.linked);
    }

    /**
     * A null resultId builds a call without a result id; the call is registered before it is
     * returned.
     */
    private ma.a<Status, Api.AnyClient> call(Integer resultId) {
        ma.a<Status, Api.AnyClient> call = new ma.a<>(key, resultId);
        tracker.a(call);
        return call;
    }

    private String dump() {
        StringWriter out = new StringWriter();
        tracker.a(new PrintWriter(out, true));
        // stripTrailing drops the line break println adds, leaving just the printed line.
        return out.toString().stripTrailing();
    }

    /** A client connected to this binder, or to none. */
    private static Api.Client client(IBinder binder) {
        // Only getServiceBrokerBinder answers; every other Client method returns null.
        return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[]{Api.Client.class},
                (proxy, method, args) -> method.getName().equals("getServiceBrokerBinder") ? binder : null);
    }

    /** A live binder that counts its death links and can die. */
    private static class FakeBinder extends Binder {
        /**
         * Counts of linkToDeath and unlinkToDeath calls, for the binder assertions.
         */
        int linked, unlinked;
        /**
         * Only the latest recipient is kept; earlier ones are overwritten.
         */
        IBinder.DeathRecipient recipient;

        @Override
        public void linkToDeath(IBinder.DeathRecipient recipient, int flags) {
            linked++;
            this.recipient = recipient;
        }

        @Override
        public boolean unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            unlinked++;
            // Always reports the unlink as successful.
            return true;
        }
    }
}
