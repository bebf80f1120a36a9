/*
 * Each Dialogue.input call blocks until its dialog is closed, so it runs on a pool thread while
 * OptionPanes types the answer and presses OK. result waits at most 10 s for the value.
 */
package cuc.util;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DialogueTest {
	private static <T> T result(CompletableFuture<T> f) throws Exception {
		return f.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void inputsAreParsedAndDisplayShowsTheMessage() throws Exception {
		CompletableFuture<Integer> integer = CompletableFuture.supplyAsync(() -> Dialogue.input("n", 12));
		assertEquals("n", OptionPanes.answer("7").message);
		assertEquals(7, (int) result(integer));

		// With radix 16, ff is read as 255.
		CompletableFuture<Integer> hex = CompletableFuture.supplyAsync(() -> Dialogue.input("n", 12, 16));
		OptionPanes.answer("ff");
		assertEquals(255, (int) result(hex));

		CompletableFuture<Integer> kept = CompletableFuture.supplyAsync(() -> Dialogue.input("n", 255, 16));
		// Pressing OK without typing returns the default, which is 255 here.
		OptionPanes.answer(null);
		assertEquals(255, (int) result(kept));

		CompletableFuture<Long> big = CompletableFuture.supplyAsync(() -> Dialogue.input("n", 1L));
		OptionPanes.answer("5000000000");
		assertEquals(5000000000L, (long) result(big));

		CompletableFuture<Double> number = CompletableFuture.supplyAsync(() -> Dialogue.input("n", 1.0));
		OptionPanes.answer("2.5");
		assertEquals(2.5, result(number), 0.0);

		CompletableFuture<Integer> bad = CompletableFuture.supplyAsync(() -> Dialogue.input("n", 12));
		OptionPanes.answer("twelve");
		// Unparsable text gives 0, not the default.
		assertEquals(0, (int) result(bad));

		CompletableFuture<Void> shown = CompletableFuture.runAsync(() -> Dialogue.display(3.5));
		// display shows the value's text, 3.5, and returns once OK is pressed.
		assertEquals("3.5", OptionPanes.answer(null).message);
		result(shown);
	}
}
