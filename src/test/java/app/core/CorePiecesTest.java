/*
 * Robolectric unit tests that check small core pieces by what can be seen from outside: equality
 * and parceling, message defaults and parsing, JSON output, retry limits, timing on the main
 * looper and binder calls. Robolectric supplies real Parcel, Binder, main looper and application
 * objects, so the binder proxy runs against an in-process fake remote.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.JsonWriter;
import android.view.View;
import android.view.ViewTreeObserver;

import app.client.Request;
import app.client.Session;
import app.wrapper.IObjectWrapper;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CorePiecesTest {

  @Test
  public void commentFrameEqualityHashTextAndParcel() {
    // Equality and hashCode cover all three fields, since a different text alone breaks equality,
    // yet toString names only language and description.
    CommentFrame frame = new CommentFrame("eng", "desc", "text");
    assertEquals(frame, new CommentFrame("eng", "desc", "text"));
    assertEquals(frame.hashCode(), new CommentFrame("eng", "desc", "text").hashCode());
    assertNotEquals(frame, new CommentFrame("eng", "desc", "other"));
    assertEquals("COMM: language=eng, description=desc", frame.toString());

    Parcel parcel = Parcel.obtain();
    frame.writeToParcel(parcel, 0);
    // Writing leaves the position at the end, so the parcel is rewound before CREATOR reads the
    // same bytes back.
    parcel.setDataPosition(0);
    assertEquals(frame, CommentFrame.CREATOR.createFromParcel(parcel));
    parcel.recycle();
  }

  @Test
  public void messagesHaveDefaultsBuildersTypesAndSkipUnknownFields() throws Exception {
    assertSame(ConfigMessage.getDefaultInstance(), ConfigMessage.getDefaultInstance());
    ConfigMessage built = (ConfigMessage) ConfigMessage.newBuilder().build();
    // After the built message's type is set to 7, the test expects the shared default instance to
    // still read 0.
    ConfigMessage.setType(built, 7);
    assertEquals(7, built.getType());
    assertEquals(0, ConfigMessage.getDefaultInstance().getType());
    assertTrue(new SessionMessageBuilder().build() instanceof SessionMessage);
    assertTrue(new SecondaryMessageBuilder(1).build() instanceof SecondaryMessage);

    // Encodes field 1 as the int 42 and field 9 as a string; after parsing, type must still be 0
    // and isAtEnd must show every byte consumed, unknown fields included.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    out.writeInt32(1, 42);
    out.writeString(9, "unknown");
    out.flush();
    CodedInputStream in = CodedInputStream.newInstance(bytes.toByteArray());
    ConfigMessage parsed = ConfigMessage.parseFrom(in, ExtensionRegistryLite.getEmptyRegistry());
    assertEquals(0, parsed.getType());
    assertTrue(in.isAtEnd());
    // A fresh stream is needed because the first one is already at its end.
    assertTrue(SessionMessage.parseFrom(CodedInputStream.newInstance(bytes.toByteArray()),
        ExtensionRegistryLite.getEmptyRegistry()) instanceof SessionMessage);
  }

  @Test
  public void jsonParamsWriterWritesFirstLineAndEntriesAndConfiguresTarget() throws Exception {
    // LinkedHashMap keeps insertion order, which fixes the key order in the expected JSON.
    Map<String, Object> params = new LinkedHashMap<>();
    params.put("name", "open");
    params.put("count", 2);
    StringWriter text = new StringWriter();
    JsonWriter writer = new JsonWriter(text);
    // JsonWriter refuses a name outside an object, so the writer's named value needs an open
    // object around it.
    writer.beginObject();
    new JsonParamsWriter(5, params).write(writer);
    writer.endObject();
    writer.close();
    // The code 5 comes first, nested as firstline, and the map entries follow in their own order.
    assertEquals("{\"params\":{\"firstline\":{\"code\":5},\"name\":\"open\",\"count\":2}}", text.toString());

    ParamsType type = new ParamsType("open");
    ParamsTarget target = new ParamsTarget();
    // The type-and-number constructor puts its type into params and its number into sequences,
    // each at index 0 of the empty target.
    new JsonParamsWriter(type, 3).configure(target);
    assertSame(type, target.params.get(0));
    assertEquals(Integer.valueOf(3), target.sequences.get(0));
  }

  @Test
  public void serviceProviderAndRetryingCallableTask() {
    Config config = new Config() { };
    Module module = new Module() { };
    ModuleHolder.Holder slot = new ModuleHolder.Holder();
    slot.module = module;
    // Each dependency comes through a supplier or holder; get must return an AppService carrying
    // the very config, module and application objects given.
    AppServiceProvider provider = new AppServiceProvider(RuntimeEnvironment::getApplication,
        new LazyProvider(() -> config), () -> new Clock() { }, () -> new Executor() { }, new ModuleHolder(slot));
    AppService service = (AppService) provider.get();
    assertSame(config, service.config);
    assertSame(module, service.module);
    assertSame(RuntimeEnvironment.getApplication(), service.context);

    AtomicInteger attempts = new AtomicInteger();
    // Throws on the first two calls and returns the payload on the third, so "data" with a count
    // of 3 shows two retries.
    TaskOwner owner = new TaskOwner(request -> {
      if (attempts.incrementAndGet() < 3) throw new IllegalStateException("busy");
      return request.params.payload;
    });
    RequestHolder request = new RequestHolder(new RequestHolder.Params(new ExecutorHolder(ExecutorHolder.DEFAULT), "data"));
    BaseHolder result = (BaseHolder) new CallableTask(owner, request, new ConfigHolder(null)).call();
    assertEquals("data", result.value);
    assertEquals(3, attempts.get());

    TaskOwner failing = new TaskOwner(r -> {
      attempts.incrementAndGet();
      throw new IllegalStateException("down");
    });
    // The counter still holds 3 from the run above and must start again from zero.
    attempts.set(0);
    try {
      new CallableTask(failing, request, new ConfigHolder(null)).call();
      fail();
    } catch (IllegalStateException expected) {
      // Three calls, then the last exception escapes: the limit is three attempts in all.
      assertEquals(3, attempts.get());
    }
    // A load that returns null must fail with IllegalStateException and this message rather than
    // return null.
    TaskOwner empty = new TaskOwner(r -> null);
    try {
      new CallableTask(empty, request, new ConfigHolder(null)).call();
      fail();
    } catch (IllegalStateException expected) {
      assertEquals("The load gave no result", expected.getMessage());
    }
  }

  @Test
  public void smallPiecesForwardWrapTestFinishAndTick() {
    List<Request> seen = new ArrayList<>();
    Request request = new Request("payload");
    // The very same request object must reach the host's consumer.
    new ForwardingListener(new Host(seen::add)).onRequest(request);
    assertSame(request, seen.get(0));
    WrappedRequest wrapped = new WrappedRequest(4, request);
    assertEquals("payload", wrapped.payload);
    assertEquals(4, wrapped.code);

    // Only the key is tested: a null value passes, a null key fails.
    assertTrue(NonNullKeyPredicate.INSTANCE.test(new AbstractMap.SimpleEntry<>("k", null)));
    assertFalse(NonNullKeyPredicate.INSTANCE.test(new AbstractMap.SimpleEntry<>(null, "v")));

    Session session = new Session();
    // Accepting a session marks it finished, and the collector then reports 100.
    StatsCollector.INSTANCE.accept(session);
    assertTrue(session.finished);
    assertEquals(100, StatsCollector.INSTANCE.get());

    AtomicInteger ticks = new AtomicInteger();
    // Running a task that was never started ticks nothing and schedules nothing, since 250 ms of
    // idle looper time adds no tick.
    PeriodicRunnable idle = new PeriodicRunnable(ticks::incrementAndGet);
    idle.run();
    ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
    assertEquals(0, ticks.get());
    PeriodicRunnable started = new PeriodicRunnable(ticks::incrementAndGet);
    // start and one direct run give two ticks; after that each 250 ms of main-looper time must add
    // exactly one more.
    started.start();
    started.run();
    assertEquals(2, ticks.get());
    ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
    assertEquals(3, ticks.get());
    ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
    assertEquals(4, ticks.get());
  }

  @Test
  public void weakLayoutListenerForwardsWhileListenerLives() {
    View view = new View(RuntimeEnvironment.getApplication());
    AtomicInteger layouts = new AtomicInteger();
    ViewTreeObserver.OnGlobalLayoutListener listener = layouts::incrementAndGet;
    // attach registers the wrapper with the view's observer, and the wrapper reaches the real
    // listener only through listenerRef.
    WeakGlobalLayoutListener weak = new WeakGlobalLayoutListener(view, listener);
    weak.attach(view.getViewTreeObserver());
    view.getViewTreeObserver().dispatchOnGlobalLayout();
    assertEquals(1, layouts.get());
    // Clearing the reference has the effect of the listener being collected; the two later layout
    // passes must not reach it, so the count stays 1.
    weak.listenerRef.clear();
    view.getViewTreeObserver().dispatchOnGlobalLayout();
    view.getViewTreeObserver().dispatchOnGlobalLayout();
    assertEquals(1, layouts.get());
  }

  /** A remote creator made by the test: answers code 2 with the generator binder it holds. */
  private static final class CreatorBinder extends Binder {
    final IBinder generator;
    /**
     * Records what the proxy sent in read order, so a single list comparison checks the whole
     * call.
     */
    final List<Object> received = new ArrayList<>();

    CreatorBinder(IBinder generator) {
      this.generator = generator;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // enforceInterface throws SecurityException if the proxy wrote a different interface token.
      data.enforceInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
      received.add(code);
      received.add(data.readStrongBinder());
      // Only a flag of 1 is followed by the request's string; any other value means no request was
      // written.
      int present = data.readInt();
      received.add(present);
      if (present == 1) {
        received.add(data.readString());
      }
      received.add(data.readInt());
      // The reply holds the no-exception header and then the generator binder, which may be null.
      reply.writeNoException();
      reply.writeStrongBinder(generator);
      return true;
    }
  }

  @Test
  public void signalGeneratorCreatorProxyTransactsAndUnwrapsTheReply() {
    Binder contextBinder = new Binder();
    IObjectWrapper context = () -> contextBinder;
    Binder remoteGenerator = new Binder();
    CreatorBinder creator = new CreatorBinder(remoteGenerator);
    SignalGenerator generator = new SignalGeneratorCreatorProxy(creator)
        .createSignalGenerator(context, new SignalRequest("unit"));
    // Expects code 2, the context wrapper's binder, a flag of 1, the request's string and then the
    // int 232400000, in that order.
    assertEquals(List.of(2, contextBinder, 1, "unit", 232400000), creator.received);
    assertTrue(generator instanceof SignalGeneratorProxy);
    assertSame(remoteGenerator, generator.asBinder());

    Binder localBinder = new Binder();
    SignalGenerator local = () -> localBinder;
    // attachInterface makes queryLocalInterface on this binder return local, so the proxy must
    // hand back that object itself, not a wrapper.
    localBinder.attachInterface(local, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
    assertSame(local, new SignalGeneratorCreatorProxy(new CreatorBinder(localBinder)).createSignalGenerator(context, null));
    // A null generator binder must give null, with null context and request still accepted.
    assertNull(new SignalGeneratorCreatorProxy(new CreatorBinder(null)).createSignalGenerator(null, null));
  }
}
