/*
 * Checks that a SimpleFrame is its own key and window listener and that it owns its dialogs. It
 * then runs the frame's display and input calls on pool threads while OptionPanes answers them.
 */
package cuc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SimpleFrameTest {
	@Test
	public void frameListensToItselfAndOwnsItsDialogs() throws Exception {
		SimpleFrame frame = new SimpleFrame("Simple");
		assertTrue(Arrays.asList(frame.getKeyListeners()).contains(frame));
		assertTrue(Arrays.asList(frame.getWindowListeners()).contains(frame));

		CompletableFuture<Void> display = CompletableFuture.runAsync(() -> frame.display(255, 16));
		OptionPanes.Shown shown = OptionPanes.answer(null);
		// 255 in radix 16 is shown as ff.
		assertEquals("ff", shown.message);
		assertSame(frame, shown.owner);
		display.get(10, TimeUnit.SECONDS);

		CompletableFuture<Integer> integer = CompletableFuture.supplyAsync(() -> frame.input("n", 12));
		OptionPanes.answer("9");
		assertEquals(9, (int) integer.get(10, TimeUnit.SECONDS));

		CompletableFuture<Long> radix = CompletableFuture.supplyAsync(() -> frame.input("n", 1L, 2));
		OptionPanes.answer("101");
		// 101 in radix 2 is 5.
		assertEquals(5L, (long) radix.get(10, TimeUnit.SECONDS));

		CompletableFuture<Integer> kept = CompletableFuture.supplyAsync(() -> frame.input("n", 10, 2));
		OptionPanes.answer(null);
		// Pressing OK without typing keeps the default of 10.
		assertEquals(10, (int) kept.get(10, TimeUnit.SECONDS));

		CompletableFuture<Double> number = CompletableFuture.supplyAsync(() -> frame.input("n", 1.0));
		OptionPanes.answer("x");
		// Unparsable text gives 0.0.
		assertEquals(0.0, number.get(10, TimeUnit.SECONDS), 0.0);
	}
}
