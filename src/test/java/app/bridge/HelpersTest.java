/*
 * Unit tests for the static helpers of PigeonChannels, each feeding fixed inputs and checking
 * exact outputs: code lookups, flag arithmetic, string building, request dispatch onto a NodeList,
 * cast checks, and the message and stack trace that NullChecks produces. Tests share no state and
 * can run in any order.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import builders.RequestBuilder;
import casts.CastTarget;
import nodes.NodeList;
import prefs.NullChecks;
import support.Element;

/**
 * PigeonChannels' mapping, flag, text, request, null and cast helpers.
 */
public class HelpersTest {
	@Test
	public void codeMappings() {
		assertEquals("TRANSIENT_ERROR", PigeonChannels.errorCodeName(2));
		// Code 5 does not throw here but comes back as the text "null".
		assertEquals("null", PigeonChannels.errorCodeName(5));
		assertEquals(4L, PigeonChannels.toLongValue(5));
		// 512 is 1<<9 and 268435456 is 1<<28, so code n maps to bit n-1 for these inputs.
		assertEquals(512, PigeonChannels.toBitFlag(10));
		assertEquals(268435456, PigeonChannels.toBitFlag(29));
		assertEquals("Q", PigeonChannels.toErrorCorrectionLevel(3));
		assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5}, PigeonChannels._values());
	}

	@Test
	public void codesOutOfRangeThrow() {
		// Out-of-range codes surface as NullPointerException, not as an index error.
		assertThrows(NullPointerException.class, () -> PigeonChannels.toLongValue(0));
		assertThrows(NullPointerException.class, () -> PigeonChannels.toBitFlag(30));
		assertThrows(NullPointerException.class, () -> PigeonChannels.toErrorCorrectionLevel(5));
	}

	@Test
	public void flagRules() {
		// The OR of 1, 2, 0 and 4 is 0x07, and the expected 0x87 shows an extra 0x80 bit added.
		assertEquals(0x87, PigeonChannels.combineFlags(1, 2, 0, 4));
		// Masking 0x1C0 drops the 0x40 bit and keeps 0x180.
		assertEquals(0x180, PigeonChannels.maskFlags(0x1C0));
		assertEquals(64, PigeonChannels.flagBit(0xC0));
		// With false, 12 matches and 11 does not, while true lets 11 match.
		assertTrue(PigeonChannels.matchesMode(12, false));
		assertFalse(PigeonChannels.matchesMode(11, false));
		assertTrue(PigeonChannels.matchesMode(11, true));
	}

	@Test
	public void text() {
		assertEquals("id-5", PigeonChannels.concatWithInt("id", -5));
		assertEquals("w3x4", PigeonChannels.concatWithInts("w", 3, "x", 4));
		assertEquals("ab", PigeonChannels.concatStrings("a", "b"));
		assertEquals("https://example.test/?q=1", PigeonChannels.newUrlQuery("https://example.test/?q=1").toString());
	}

	@Test
	public void requests() {
		NodeList list = new NodeList();
		Element observer = new Element();
		// The call appends one node holding flags 6, value 0 and the same observer instance.
		PigeonChannels.sendRequest(list, observer, 6);
		NodeList.Node node = list.nodes.get(0);
		assertEquals(6, node.flags);
		assertEquals(0, node.value);
		assertSame(observer, node.element);

		assertEquals("payload", PigeonChannels.finishRequest(() -> "payload", new RequestBuilder()).value);
	}

	@Test
	public void nullParameterNamesTheCallerAndStartsItsTrace() {
		// A non-null value passes without throwing.
		NullChecks.checkNotNull("set", "name");
		NullPointerException e = assertThrows(NullPointerException.class, this::passNull);
		assertEquals("Parameter specified as non-null is null: method app.bridge.HelpersTest.passNull, parameter name",
				e.getMessage());
		// The trace is trimmed so that its first frame is the caller, not the check itself.
		assertEquals("passNull", e.getStackTrace()[0].getMethodName());
	}

	private void passNull() {
		NullChecks.checkNotNull(null, "name");
	}

	@Test
	public void casts() {
		// Null passes both cast checks.
		PigeonChannels.checkActivityCast(null);
		PigeonChannels.checkObjectCast(null);
		assertThrows(ClassCastException.class, () -> PigeonChannels.checkObjectCast("text"));
		assertThrows(ClassCastException.class, () -> PigeonChannels.checkCastQa(new CastTarget()));
		// throwCast throws even when given null.
		assertThrows(ClassCastException.class, () -> PigeonChannels.throwCast(null));
	}
}
