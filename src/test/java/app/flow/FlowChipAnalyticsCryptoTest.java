/*
 * Exercises several separate helpers under Robolectric: a state flow and its read-only view,
 * ring-buffer growth, an analytics bridge over an h2_2 service, chip listeners with outline and
 * window-inset helpers, and the ChaCha20-Poly1305 key parser with its hex helpers. Each test
 * builds its own objects, so the tests share no state and can run in any order. The analytics test
 * ends by blocking the service's queued work with a latch, so the two getters called meanwhile
 * return null after a bounded wait. It then releases the latch.
 */
package app.flow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.WindowInsets;

import app.analytics.AnalyticsSessionBridge;
import app.chip.ChipCheckListener;
import app.chip.ChipOutlineProvider;
import app.chip.WindowChipUtils;
import app.core.OutputPrefixType;
import app.crypto.chacha.ChaCha20Poly1305ProtoParser;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.a_2;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import core.ChaChaKey;
import core.ParametersSerialization;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import o4.h2_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import task.notes.notespin.notepad.notas.primechaniya.R;

@RunWith(RobolectricTestRunner.class)
public class FlowChipAnalyticsCryptoTest {

  @Test
  public void stateFlowKeepsNullAsMarkerAndIgnoresEqualValues() {
    StateFlowImpl<Object> flow = new StateFlowImpl<>("start");
    ReadOnlyStateFlow<Object> readOnly = new ReadOnlyStateFlow<>(flow);
    flow.setValue(new ArrayList<>(List.of("a")));
    // The read-only view reads through to the state written via flow, so it sees the new list at
    // once.
    assertEquals(List.of("a"), readOnly.getValue());
    // One accepted change has moved sequence to 2, and each later accepted change adds two more.
    assertEquals(2, flow.sequence);
    // A new list that is equal by content to the current one counts as the same value, so sequence
    // stays at 2.
    flow.setValue(new ArrayList<>(List.of("a")));
    assertEquals(2, flow.sequence);
    // Null is accepted as a real value: it reads back as null and bumps sequence to 4.
    flow.setValue(null);
    assertNull(flow.getValue());
    assertEquals(4, flow.sequence);
  }

  @Test
  public void ringBufferResizeCopiesLiveSlots() {
    RingBuffer<Object> ring = new RingBuffer<>(4, 0, null);
    ring.head = 5;
    ring.tail = 5;
    Object[] old = {"slot0", "e5", "e6", "slot3"};
    // Growing to 8 slots with two live elements from position 5 takes old[1] and old[2] (5 and 6
    // mod 4) and places them at grown[5] and grown[6] (5 and 6 mod 8). The new array is also
    // installed as ring.buffer.
    Object[] grown = ring.resize(2, 8, old);
    assertSame(grown, ring.buffer);
    assertEquals("e5", grown[5]);
    assertEquals("e6", grown[6]);
    // A null old array still yields a fresh array of the requested length.
    assertEquals(8, ring.resize(0, 8, null).length);
    try {
      // A requested size of zero is rejected with IllegalStateException rather than producing an
      // empty buffer.
      ring.resize(0, 0, old);
      fail();
    } catch (IllegalStateException expected) {
      assertEquals("Buffer size overflow", expected.getMessage());
    }
  }

  @Test
  public void bridgeQueuesWritesReadsAnswersAndGettersTimeOut() throws Exception {
    // h2_2 is set up through its public fields so the bridge works on known data: one ordinary
    // property and one whose name starts with an underscore.
    h2_2 service = new h2_2();
    service.screenName = "Home";
    service.userProperties.put("plan", "free");
    service.userProperties.put("_internal", 1);
    AnalyticsSessionBridge bridge = new AnalyticsSessionBridge(service);
    Bundle property = new Bundle();
    property.putString("name", "likes");
    bridge.h(property);
    bridge.l("app", "open", new Bundle());
    bridge.k0("unit");
    // The checks below read back what the calls above left behind: the screen name, one recorded
    // event and the exposed unit.
    assertEquals("Home", bridge.k());
    assertEquals(1, service.events.size());
    assertTrue(service.exposedAdUnits.contains("unit"));
    assertEquals(1, bridge.d("likes", null).size());
    bridge.c("app", "likes", null);
    bridge.a("unit");
    assertEquals(null, bridge.j());
    // After the two calls above, the property list for likes is empty and the unit is gone from
    // exposedAdUnits.
    assertTrue(bridge.d("likes", null).isEmpty());
    assertTrue(service.exposedAdUnits.isEmpty());
    assertEquals(1, bridge.e(null, null, false).size());
    // Over the same properties, passing true returns one more entry than passing false.
    assertEquals(2, bridge.e(null, null, true).size());
    // Java evaluates the left operand first, so if the first call returns n the second must return
    // n + 1; consecutive calls increase by one.
    assertEquals(bridge.b() + 1, bridge.b());
    assertEquals(25, bridge.i("app"));

    // The latch keeps the task queued on the service blocked, so the two getters below cannot be
    // answered and must give up.
    CountDownLatch release = new CountDownLatch(1);
    service.b(() -> {
      try {
        release.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    });
    long start = System.currentTimeMillis();
    assertNull(bridge.f());
    assertNull(bridge.g());
    long waited = System.currentTimeMillis() - start;
    // Together the two timed-out calls take at least 540 ms but stay under two seconds, so each
    // one waits only a bounded time.
    assertTrue(waited >= 540 && waited < 2000);
    // Releasing the latch lets the blocked task finish, so it does not outlive the test.
    release.countDown();
  }

  @Test
  public void chipListenersAndWindowUtils() {
    Chip chip = new Chip(RuntimeEnvironment.getApplication());
    List<Boolean> changes = new ArrayList<>();
    ChipCheckListener listener = new ChipCheckListener(chip);
    // This call happens before chip.x is set, so nothing is recorded. Only the second call reaches
    // the lambda, which leaves a single true.
    listener.onCheckedChanged(chip, true);
    chip.x = (button, checked) -> changes.add(checked);
    listener.onCheckedChanged(chip, true);
    assertEquals(List.of(true), changes);

    Outline outline = new Outline();
    new ChipOutlineProvider(chip).getOutline(chip, outline);
    // With chip.t unset, the resulting outline keeps alpha 0.
    assertEquals(0f, outline.getAlpha(), 0f);
    chip.t = new a_2();
    chip.t.setBounds(0, 0, 40, 20);
    Outline shaped = new Outline();
    shaped.setAlpha(1f);
    new ChipOutlineProvider(chip).getOutline(chip, shaped);
    // The drawable's corner radius, clamped to half its 20 px height.
    assertEquals(10f, shaped.getRadius(), 0f);

    ShapeDrawable shape = new ShapeDrawable();
    // tintWhite is only called here; the test checks that it accepts a plain ShapeDrawable without
    // throwing.
    WindowChipUtils.tintWhite(shape);
    WindowInsets insets = new WindowInsets.Builder().setStableInsets(Insets.of(0, 0, 7, 0)).build();
    // The builder sets only a right stable inset of 7, and that is the value the helper returns.
    assertEquals(7, WindowChipUtils.stableInsetRight(insets));
  }

  /**
   * Builds a TINK-prefixed serialization with id 77 for the given type URL. When value is null,
   * the payload is a ChaCha20Poly1305Key proto of the given version with a 32-byte key. Otherwise
   * value is used raw, so malformed bytes can be fed in.
   */
  private static ParametersSerialization serialization(String url, int version, byte[] value) {
    byte[] proto = value != null ? value : ChaCha20Poly1305Key.newBuilder().setVersion(version)
        .setKeyValue(ByteString.copyFrom(new byte[32])).build().toByteArray();
    return new ParametersSerialization(url, proto, OutputPrefixType.TINK, 77);
  }

  @Test
  public void chachaHexParsingTemplateAndAttrs() throws Exception {
    // toHex writes two lowercase digits per byte, so -1 becomes ff and 0x3c becomes 3c.
    assertEquals("00ff3c", ChaCha20Poly1305ProtoParser.toHex(new byte[] {0, -1, 0x3c}));
    // fromHex accepts either case: 0A is 10 and 1b is 27.
    assertArrayEquals(new byte[] {10, 27}, ChaCha20Poly1305ProtoParser.fromHex("0A1b"));
    try {
      ChaCha20Poly1305ProtoParser.fromHex("abc");
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals("Hex string has odd number of characters", expected.getMessage());
    }

    String url = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    ChaCha20Poly1305ProtoParser parser = ChaCha20Poly1305ProtoParser.PRIMARY_INSTANCE;
    // The TINK prefix type becomes the TINK variant, and the serialization's id 77 becomes the
    // key's id requirement.
    ChaChaKey key = (ChaChaKey) parser.parseParameters(serialization(url, 0, null));
    assertEquals(ChaCha20Poly1305Parameters.Variant.TINK, key.key.getParameters().getVariant());
    assertEquals(Integer.valueOf(77), key.key.getIdRequirementOrNull());
    assertEquals(32, key.key.getKeyBytes().size());
    try {
      // A foreign type URL fails with IllegalArgumentException, not with GeneralSecurityException
      // like the payload errors below.
      parser.parseParameters(serialization("type.googleapis.com/Other", 0, null));
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().startsWith("Wrong type URL"));
    }
    try {
      // A version-1 payload parses as a proto but is still rejected.
      parser.parseParameters(serialization(url, 1, null));
      fail();
    } catch (GeneralSecurityException expected) {
      assertEquals("Only version 0 keys are accepted", expected.getMessage());
    }
    try {
      // These two bytes are not a valid proto message, so parsing fails with a message naming the
      // key type.
      parser.parseParameters(serialization(url, 0, new byte[] {(byte) 0xFF, 1}));
      fail();
    } catch (GeneralSecurityException expected) {
      assertEquals("Parsing ChaCha20Poly1305Key failed", expected.getMessage());
    }

    // createKeyTemplate returns a value that must be cast; its parameters must equal the
    // TINK-variant ChaCha20Poly1305 parameters.
    KeyTemplate template = (KeyTemplate) parser.createKeyTemplate();
    assertEquals(ChaCha20Poly1305Parameters.create(ChaCha20Poly1305Parameters.Variant.TINK), template.toParameters());
    assertEquals(R.attr.background, ChaCha20Poly1305ProtoParser.ActionBarAttrs[0]);
    assertEquals(android.R.attr.layout_gravity, ChaCha20Poly1305ProtoParser.LayoutGravityAttrs[0]);
  }
}
