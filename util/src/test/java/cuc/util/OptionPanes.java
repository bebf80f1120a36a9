/*
 * Test helper that finds the first showing option pane, records its message and owner, then fills
 * in the answer and confirms it on the event thread.
 */
package cuc.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Answers the option pane dialog that the code under test shows, as a person would: types the
 * answer into its field, if it has one, and presses OK (its first button). Never Cancel, which
 * ends the JVM.
 */
public class OptionPanes {
	/** What the dialog showed, and the window that owned it. */
	public static class Shown {
		public Object message;
		public Window owner;
	}

	public static Shown answer(String text) throws Exception {
		JOptionPane pane = waitForPane();
		Shown shown = new Shown();
		// The Swing components are read and clicked on the event thread; invokeAndWait returns
		// only after the click.
		SwingUtilities.invokeAndWait(() -> {
			shown.message = pane.getMessage();
			// The owner of the dialog window, such as the frame a SimpleFrame passes.
			shown.owner = SwingUtilities.getWindowAncestor(pane).getOwner();
			// A non-null answer needs a text field, since find returns null when there is none.
			if (text != null) find(pane, JTextField.class).setText(text);
			// The first button in depth-first order is taken as OK.
			find(pane, JButton.class).doClick();
		});
		return shown;
	}

	private static JOptionPane waitForPane() throws InterruptedException {
		// Polls every 50 ms for up to 200 tries, about 10 s. Only showing windows count, since
		// closed dialogs remain in Window.getWindows.
		for (int tries = 0; tries < 200; tries++) {
			for (Window w : Window.getWindows()) {
				JOptionPane pane = w.isShowing() ? find(w, JOptionPane.class) : null;
				if (pane != null) return pane;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog was shown");
	}

	/**
	 * Searches depth-first in component order and returns null when nothing of the type is found.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
