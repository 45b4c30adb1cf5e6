/*
 * Checks how NetRequestManager parses messages made of a command, a question mark, then key=value
 * pairs joined by ampersands. The helper parsed builds and parses a manager in one step. The
 * helper assertInvalid expects parsing to throw with the message Invalid String Format. The tests
 * cover reparsing, key order, duplicate keys and the splitting rules.
 */
package org.belnoro.NetRequestManager;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NetRequestManagerTest {

	private static NetRequestManager parsed(String message) throws Exception {
		var m = new NetRequestManager(message);
		m.parse();
		return m;
	}

	private static void assertInvalid(String message) {
		var e = assertThrows(Exception.class, () -> parsed(message));
		assertEquals("Invalid String Format", e.getMessage());
	}

	@Test
	void parseReadsTheConstructorsMessage() throws Exception {
		assertEquals("1", parsed("get?a=1").get("a"));
	}

	@Test
	void parseRejectsAMissingOrMalformedMessage() {
		// A manager built without a message fails on parse with its own error, not the format
		// error.
		var e = assertThrows(Exception.class, () -> new NetRequestManager().parse());
		assertEquals("Message Not Initialised", e.getMessage());
		assertInvalid("get");
	}

	@Test
	void parseStringReplacesTheEarlierMessage() throws Exception {
		var m = parsed("get?a=1");
		m.parse("put?b=2");
		assertEquals("put", m.getMain());
		assertArrayEquals(new String[] {"b"}, m.keys());
		assertEquals("2", m.get("b"));
	}

	@Test
	void parseStringKeepsTheEarlierMessageWhenTheNewOneIsMalformed() throws Exception {
		var m = parsed("ping?host=local&n=3");
		// The failed reparse must leave the earlier command, keys and values unchanged.
		assertThrows(Exception.class, () -> m.parse("garbage"));
		assertEquals("ping", m.getMain());
		assertArrayEquals(new String[] {"host", "n"}, m.keys());
		assertEquals("3", m.get("n"));
	}

	@Test
	void getMainIsTheTextBeforeTheFirstQuestionMark() throws Exception {
		// Only the first question mark splits, so "cmd?a=1?2" gives the command cmd.
		assertEquals("cmd", parsed("cmd?a=1?2").getMain());
		var e = assertThrows(Exception.class, () -> new NetRequestManager("cmd").getMain());
		assertEquals("Invalid String Format", e.getMessage());
	}

	@Test
	void keysFollowMessageOrder() throws Exception {
		assertArrayEquals(new String[] {"z", "a", "m"}, parsed("get?z=1&a=2&m=3").keys());
	}

	@Test
	void getFindsTheFirstValueOrNull() throws Exception {
		var m = parsed("get?a=1&b=2&a=3");
		assertEquals("2", m.get("b"));
		assertEquals("1", m.get("a"));
		assertNull(m.get("c"));
	}

	@Test
	void mapHoldsKeysThenValues() throws Exception {
		assertArrayEquals(new String[][] {{"a", "b"}, {"1", "2"}}, parsed("get?a=1&b=2").map());
	}

	@Test
	void parsingRules() throws Exception {
		// Each pair splits at its first equals sign, so a=b=c gives b=c, and e?f=g stays whole.
		var m = parsed("get?a=b=c&d=e?f=g");
		assertEquals("b=c", m.get("a"));
		assertEquals("e?f=g", m.get("d"));
		assertInvalid("get?");
		assertInvalid("get?a=1&");
		assertInvalid("get?a&b=1");
	}
}
