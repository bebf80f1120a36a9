/*
 * Feeds System.in from a string and checks that Terminal reads one whitespace-separated token per
 * call and prints only the prompt. Bad or missing tokens give zero.
 */
package cuc.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class TerminalTest {
	/**
	 * The streams are captured per test instance and put back after each test, because the test
	 * replaces both.
	 */
	private final InputStream in = System.in;
	private final PrintStream out = System.out;

	private static void feed(String text) {
		System.setIn(new ByteArrayInputStream(text.getBytes()));
	}

	@After
	public void restore() {
		System.setIn(in);
		System.setOut(out);
	}

	@Test
	public void readsOneTokenAtATimeAndBadInputGivesZero() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		feed("12 34\nff 5000000000\nabc word\n");
		assertEquals(12, Terminal.inputInteger("Number? "));
		assertEquals("Number? ", printed.toString());
		assertEquals(34, Terminal.inputInteger());
		assertEquals(255, Terminal.inputInteger(16));
		assertEquals(5000000000L, Terminal.inputLongInteger());
		// abc is used up even though it is not a number, so the next read gets word.
		assertEquals(0.0, Terminal.inputNumber(), 0.0);
		assertEquals("word", Terminal.inputString());
		// The input is used up here, which gives 0.
		assertEquals(0L, Terminal.inputLongInteger(8));
	}
}
