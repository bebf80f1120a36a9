/*
 * Modal message and input dialogs with no owner window, callable without a frame. Each `display`
 * shows an OK/Cancel box and ends the program on Cancel. Each `input` shows a text prompt
 * prefilled with the default and ends the program when the prompt is cancelled. The numeric
 * `input` overloads pass the text to `Convention`, so unparsable text yields 0.
 */
package cuc.util;

import javax.swing.JOptionPane;

public class Dialogue {
	public static void display(String message) {
		int selected = JOptionPane.showConfirmDialog(null,message,"Message Dialogue",JOptionPane.OK_CANCEL_OPTION);
		// Closing the box by its title bar returns `CLOSED_OPTION`, not `CANCEL_OPTION`, so that
		// path continues rather than exiting.
		if(selected == JOptionPane.CANCEL_OPTION) {
			System.exit(0);
		}		
	}

	public static void display(int integer) {
		display("" + integer);
	}

	public static void display(long inte) {
		display("" + inte);
	}

	public static void display(double number) {
		display("" + number);
	}
	
	public static String input(String message, String def) {
		String result = (String)(JOptionPane.showInputDialog(null,message,"Message Input Dialogue",JOptionPane.QUESTION_MESSAGE,null,null,def));

 		// `showInputDialog` returns null for both Cancel and closing the prompt.
 		if(result == null) {
			System.exit(0);
			return null;
		} else {
			return result;
		}
	}

	public static int input(String message, int def) {
		String from = input(message,"" + def);
		return Convention.convertToInteger(from);
	}

	public static int input(String message, int def, int radix) {
		// The default is shown in the same radix that parses the reply; for example, 255 with
		// radix 16 shows "ff".
		String from = input(message,Integer.toString(def, radix));
		return Convention.convertToInteger(from, radix);
	}

	public static long input(String message, long inte) {
		String from = input(message,"" + inte);
		return Convention.convertToLongInteger(from);
	}

	public static long input(String message, long inte, int radix) {
		String from = input(message,Long.toString(inte, radix));
		return Convention.convertToLongInteger(from, radix);
	}

	public static double input(String message, double def) {
		String from = input(message,"" + def);
		return Convention.convertToNumber(from);
	}
}
