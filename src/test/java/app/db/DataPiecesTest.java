/*
 * Robolectric tests for database and loading pieces, each built from hand-made fakes or real
 * Android objects and judged by what it records or returns. They cover migration rules, statement
 * reuse, result mapping, the multi-instance invalidation binder calls, dropped-event counts, a
 * load started once, and a stub database.
 */
package app.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import androidx.room.MultiInstanceInvalidationService$b;

import app.core.FutureResult;
import app.core.LoadCoordinator;
import app.core.LoadRequest;
import app.core.LoadService;
import app.events.DroppedEvent;
import app.scheduling.EventUploader;
import app.scheduling.MetricsStore;
import app.sqlite.Statement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataPiecesTest {

  @Test
  public void canMigrateRefusesOnlyDowngradesWhenPrevented() {
    // With both trailing flags true, going from 3 down to 2 is refused while staying at 2 is
    // allowed; with both false, even 1 to 2 is refused.
    DatabaseConfig strict = new DatabaseConfig(null, "db", null, null, new ArrayList(), false, 0, null, null, true, true);
    assertFalse(strict.canMigrate(3, 2));
    assertTrue(strict.canMigrate(2, 2));
    DatabaseConfig off = new DatabaseConfig(null, "db", null, null, new ArrayList(), false, 0, null, null, false, false);
    assertFalse(off.canMigrate(1, 2));
    assertFalse(off.canMigrate(3, 2));
  }

  /** A database that compiles statements recording their inserts. */
  private static final class CountingDatabase extends BaseDatabase {
    final List<Statement> compiled = new ArrayList<>();
    int inserts;

    @Override
    public Statement compileStatement(String sql) {
      // Each compile makes a new statement whose only action adds one insert, and the list keeps
      // them in compile order, so the test can tell a reused statement from a fresh one.
      Statement statement = () -> ++inserts;
      compiled.add(statement);
      return statement;
    }
  }

  @Test
  public void insertBindsInsertsAndReleasesEvenWhenBindingThrows() {
    CountingDatabase db = new CountingDatabase();
    List<Object> bound = new ArrayList<>();
    EntityInsertionAdapter<String> adapter = new EntityInsertionAdapter<String>(db) {
      @Override
      public String createQuery() {
        return "INSERT INTO t VALUES (?)";
      }

      @Override
      public void bind(Statement statement, String entity) {
        // Throwing before anything is recorded shows that a failed bind never reaches the insert.
        if (entity == null) throw new IllegalArgumentException("no entity");
        bound.add(entity);
      }
    };
    adapter.insert("a");
    assertEquals(List.of("a"), bound);
    assertEquals(1, db.inserts);
    try {
      adapter.insert(null);
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals(1, db.inserts);
    }
    // Released after the failure, so the shared statement is handed out again.
    assertSame(db.compiled.get(0), adapter.acquire());
    // The first statement is held from the line above, so this acquire must compile a new one.
    assertNotSame(db.compiled.get(0), adapter.acquire());
  }

  @Test
  public void resultMapperInsertsOrJoinsBlobs() {
    // With 0 the mapper returns the statement's own result, here 9.
    assertEquals(9L, new ResultMapper(0).apply((Statement) () -> 9L));
    MatrixCursor cursor = new MatrixCursor(new String[] {"payload"});
    cursor.addRow(new Object[] {new byte[] {1, 2, 3}});
    cursor.addRow(new Object[] {new byte[] {4, 5, 6, 7, 8}});
    // With 1 the blob column of every row is joined in row order, 3 bytes then 5, into one 8-byte
    // array.
    assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, (byte[]) new ResultMapper(1).apply(cursor));
    cursor.close();
    MatrixCursor empty = new MatrixCursor(new String[] {"payload"});
    // With 2 an empty cursor must give an empty array, not null.
    assertArrayEquals(new byte[0], (byte[]) new ResultMapper(2).apply(empty));
    empty.close();
  }

  /** A callback in this process that records the tables it is told of. */
  private static final class Callback extends IInvalidationCallback.InvalidationCallbackStub {
    final List<String> tables = new ArrayList<>();

    Callback() {
      // Registering under the callback descriptor makes a lookup of that descriptor on this binder
      // return this object itself.
      attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public void onInvalidation(String[] changed) {
      tables.addAll(List.of(changed));
    }
  }

  private static int register(MultiInstanceInvalidationService$b service, IBinder callback, String name) throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
    data.writeStrongBinder(callback);
    data.writeString(name);
    service.transact(1, data, reply, 0);
    // readException rethrows any exception the service wrote into the reply, before the id is
    // read.
    reply.readException();
    return reply.readInt();
  }

  @Test
  public void proxySendsTablesOneWayAndServiceRegistersBroadcastsUnregisters() throws Exception {
    List<Object> sent = new ArrayList<>();
    Binder remote = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
        sent.add(code);
        sent.add(flags);
        sent.add(reply);
        sent.add(List.of(data.createStringArray()));
        return true;
      }
    };
    new IInvalidationCallback.InvalidationCallbackStub.Proxy(remote).onInvalidation(new String[] {"Notes"});
    // The proxy must send code 1 with flag 1, the one-way flag, and the table names as a string
    // array.
    assertEquals(List.of(1, 1, List.of("Notes")), List.of(sent.get(0), sent.get(1), sent.get(3)));
    // A one-way call passes no reply parcel.
    assertNull(sent.get(2));

    MultiInstanceInvalidationService$b service = new MultiInstanceInvalidationService$b();
    Callback first = new Callback();
    Callback sameName = new Callback();
    Callback otherName = new Callback();
    int firstId = register(service, first, "NotesIn");
    int sameId = register(service, sameName, "NotesIn");
    register(service, otherName, "Other");
    // Ids count up from 1 in registration order, even for a second callback under the same name.
    assertEquals(1, firstId);
    assertEquals(2, sameId);

    Parcel broadcast = Parcel.obtain();
    broadcast.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
    broadcast.writeInt(firstId);
    broadcast.writeStringArray(new String[] {"TaskModel"});
    service.transact(3, broadcast, null, 1);
    // The sender gets no notice of its own change, a callback under the same name does, and one
    // under another name does not.
    assertTrue(first.tables.isEmpty());
    assertEquals(List.of("TaskModel"), sameName.tables);
    assertTrue(otherName.tables.isEmpty());

    Parcel unregister = Parcel.obtain();
    unregister.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
    unregister.writeStrongBinder(sameName);
    unregister.writeInt(sameId);
    // Code 2 removes a callback by binder and id; afterwards that id is gone and two of the three
    // callbacks remain.
    service.transact(2, unregister, Parcel.obtain(), 0);
    assertFalse(service.this$0.q.containsKey(sameId));
    assertEquals(2, service.this$0.r.getRegisteredCallbackCount());
  }

  @Test
  public void invalidationCallableRecordsEveryEntryAsInvalidPayload() {
    MetricsStore store = new MetricsStore();
    Map<String, Integer> counts = new LinkedHashMap<>();
    counts.put("events", 3);
    counts.put("logs", 1);
    new InvalidationCallable(new EventUploader(store), counts).call();
    // Every map entry is recorded as dropped under one reason, its count widened to long: events 3
    // and logs 1.
    assertEquals(Map.of("events", 3L, "logs", 1L), store.dropped.get(DroppedEvent.Reason.INVALID_PAYLOD));
  }

  @Test
  public void lazyInitTaskStartsLoadOnceAndProcessRequestSends() throws Exception {
    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    LoadCoordinator coordinator = new LoadCoordinator(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), scheduler);
    LoadRequest request = new LoadRequest("q");
    LoadService service = new LoadService(coordinator);
    // The first call must start the load with its request and return a future that resolves to
    // that request, with the client not connected.
    FutureResult first = new LazyInitTask(service, request).call();
    assertTrue(coordinator.started);
    assertSame(request, coordinator.request);
    assertSame(request, first.get());
    assertFalse(coordinator.client.connected);

    Object client = coordinator.client;
    // A second call returns a new future but reuses the client, and that future still gives the
    // first request, so the load starts only once.
    FutureResult second = new LazyInitTask(service, new LoadRequest("other")).call();
    assertNotSame(first, second);
    assertSame(client, coordinator.client);
    assertSame(request, second.get());
    scheduler.shutdown();

    // The context-and-action constructor sends its value in a broadcast with that action and a
    // "request" extra, and returns true; Robolectric's shadow records the intent.
    assertTrue(new LazyInitTask(RuntimeEnvironment.getApplication(), "app.action.LOAD").processRequest("value"));
    Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
    assertEquals("app.action.LOAD", sent.getAction());
    assertEquals("value", sent.getStringExtra("request"));
  }

  @Test
  public void stubDatabaseHasNoHelperAndEveryOtherMemberThrows() {
    StubSupportDatabase db = new StubSupportDatabase();
    // Only getOpenHelper returns, giving null; each other call listed must throw
    // NullPointerException, and any call that returns fails the test.
    assertNull(db.getOpenHelper());
    List<Runnable> calls = List.of(db::getWritableDatabase, db::close, db::getDatabaseName,
        () -> db.setWriteAheadLoggingEnabled(true), () -> new StubSupportDatabase.StubDatabaseConnection().close());
    for (Runnable call : calls) {
      try {
        call.run();
        fail();
      } catch (NullPointerException expected) {
        // as documented
      }
    }
  }
}
