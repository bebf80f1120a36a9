/*
 * Runs Convention06.main on a pool thread, because it blocks on dialogs, and answers the dialogs
 * in turn. Input 7 gives 49; then input 9, from a dialog owned by a frame titled Convention 06,
 * gives 81. Afterwards main has returned, but the frame still shows and its runner thread is
 * alive.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import cuc.util.OptionPanes;

public class Convention06Test {
	@Test
	public void squaresBothAnswersThenRunsTheClockInItsFrame() throws Exception {
		CompletableFuture<Void> main = CompletableFuture.runAsync(() -> Convention06.main(new String[0]));
		assertEquals("Please input integer number:", OptionPanes.answer("7").message);
		assertEquals("The square of the 7 is 49", OptionPanes.answer(null).message);

		Frame frame = (Frame) OptionPanes.answer("9").owner;
		assertEquals("Convention 06", frame.getTitle());
		assertEquals("The square of the 9 is 81", OptionPanes.answer(null).message);
		main.get(10, TimeUnit.SECONDS);

		assertTrue(frame.isShowing());
		assertTrue(((Convention06) frame).runner.isAlive());
	}
}
