/*
 * Asks for an integer through the static `Dialogue` prompts and shows its square, then builds the
 * frame, which asks again through its own frame-owned prompts. After that it starts a thread that
 * repaints the clock once a second. The clock shows the GMT+09 time as HH:MM:SS.
 */
import cuc.util.Convention;
import cuc.util.Dialogue;
import cuc.util.SimpleFrame;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.WindowEvent;

public class Convention06 extends SimpleFrame implements Runnable {

	Thread runner;

	public static void main(String args[])  {
		int number = Dialogue.input("Please input integer number:", 12);
		Dialogue.display("The square of the " + number + " is " + number * number);
		new Convention06();
	}

	public Convention06() {
		super("Convention 06");

		// SimpleFrame 의 input/display 메소드를 사용한 방식
		int number = this.input("Input Number", 12);
		this.display("The square of the " + number + " is " + number * number);

		// The thread is started only after both dialogs return, so the clock begins ticking once
		// input is done.
		runner = new Thread(this);
		runner.start();
	}
	
	public void paint(Graphics g) {
		g.setFont(new Font("Serif",Font.ITALIC,96));
		String timestring = String.format("%tT",Convention.getCalendar());
		g.drawString(timestring,30,150);
	}

	public void run() {
	 	try {
	 		// The loop keeps going only while `runner` still holds this thread, so setting it to
	 		// null in `windowClosing` ends the loop.
	 		while(runner == Thread.currentThread()) {
	 			repaint();
				Thread.sleep(1000);
	  }
	 } catch(Exception err) {}
	}

	public void windowClosing(WindowEvent we) {
		runner = null;
		System.exit(0);
	}
}
