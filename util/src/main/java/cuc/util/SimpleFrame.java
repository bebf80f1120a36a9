/*
 * AWT frame that registers itself as its own key, mouse, motion, wheel, focus, window and
 * window-state listener. Every handler is empty except `windowClosed`, so subclasses override only
 * the events they need. The `display` and `input` overloads mirror `Dialogue` but pass this frame
 * as owner, so dialogs appear over it. Every numeric overload funnels into `display(String)` or
 * `input(String, String)`, and replies go through `Convention`, giving 0 for unparsable text.
 */
package cuc.util;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;

import javax.swing.JOptionPane;

public class SimpleFrame extends Frame implements KeyListener, MouseListener, MouseMotionListener, MouseWheelListener, WindowFocusListener, WindowListener, WindowStateListener {
	public SimpleFrame() {
		this("SimpleFrame");
	}
	
	public SimpleFrame(String title) {
		super(title);
		// `FlowLayout` places added components left to right in rows, wrapping at the 600-pixel
		// width.
		setLayout(new FlowLayout());
		setSize(600, 400);
		addKeyListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		addMouseWheelListener(this);
		addWindowFocusListener(this);
		addWindowListener(this);
		addWindowStateListener(this);
		// The frame is shown as the last step, before any subclass constructor body runs, so
		// dialogs opened there appear over a visible window.
		setVisible(true);
	}
	
	public void display(int integer) {
		display("" + integer);
	}

	public void display(long inte) {
		display("" + inte);
	}

	public void display(int integer, int radix) {
		display(Integer.toString(integer, radix));
	}

	public void display(long inte, int radix) {
		display(Long.toString(inte, radix));
	}

	public void display(double number) {
		display("" + number);
	}

	public void display(Object obj) {
		// A null `obj` makes `toString` throw a `NullPointerException` before any dialog opens.
		display(obj.toString());
	}

	public void display(String message) {
		int selected = JOptionPane.showConfirmDialog(this,message,"Message Dialogue",JOptionPane.OK_CANCEL_OPTION);
		// Only Cancel exits; closing the dialog yields `CLOSED_OPTION` and returns normally.
		if(selected == JOptionPane.CANCEL_OPTION) {
			System.exit(0);
		}
	}

	public int input(String message, int def) {
		return Convention.convertToInteger(input(message, "" + def));
	}

	public long input(String message, long inte) {
		return Convention.convertToLongInteger(input(message, "" + inte));
	}

	public int input(String message, int def, int radix) {
		// The default is written in the given radix and the reply parsed in it; for example, 10
		// with radix 2 shows "1010".
		return Convention.convertToInteger(input(message, Integer.toString(def, radix)), radix);
	}

	public long input(String message, long inte, int radix) {
		return Convention.convertToLongInteger(input(message, Long.toString(inte, radix)), radix);
	}

	public double input(String message, double def) {
		return Convention.convertToNumber(input(message, "" + def));
	}

	public String input(String message, String def) {
		String result = (String)(JOptionPane.showInputDialog(this,message,"Message Input Dialogue",JOptionPane.QUESTION_MESSAGE,null,null,def));

		// A null result means Cancel or a closed prompt, which ends the program; an empty reply is
		// not null and reaches the numeric parsers, which turn it into 0.
		if(result == null) {
			System.exit(0);
			return null;
		} else {
			return result;
		}
	}
	
	// ---- KeyListener Interface ----
	public void keyTyped(KeyEvent ke) {}
	public void keyPressed(KeyEvent ke) {}
	public void keyReleased(KeyEvent ke) {}
	
	// ---- MouseListener Interface ----	
	public void mouseClicked(MouseEvent me) {}
	public void mousePressed(MouseEvent me) {}
	public void mouseReleased(MouseEvent me) {}
	public void mouseEntered(MouseEvent me) {}
	public void mouseExited(MouseEvent me) {}
	
	// ---- MouseMotionListener Interface ----	
	public void mouseMoved(MouseEvent me) {}
	public void mouseDragged(MouseEvent me) {}
	
	// ---- MouseWheelListener Interface ---
	public void mouseWheelMoved(MouseWheelEvent mwe) {}
	
	// ---- WindowFocusListener Interface ----
	public void windowGainedFocus(WindowEvent we) {}
	public void windowLostFocus(WindowEvent we) {}

	// ---- WindowListener Interface ----
	public void windowOpened(WindowEvent we) {}
	/**
	 * Left empty, so the close button alone neither hides nor disposes the frame; a subclass must
	 * override this to exit or dispose.
	 */
	public void windowClosing(WindowEvent we) {}
	/**
	 * This fires only after the frame is disposed, and it then ends the whole program.
	 */
	public void windowClosed(WindowEvent we) {
		System.exit(0);
	}
	public void windowIconified(WindowEvent we) {}
	public void windowDeiconified(WindowEvent we) {}
	public void windowActivated(WindowEvent we) {}
	public void windowDeactivated(WindowEvent we) {}
	
	// ---- WindowStateListener Interface ----	
	public void windowStateChanged(WindowEvent we) {}
}
