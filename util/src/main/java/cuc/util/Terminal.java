/*
 * Console input built on a single `Scanner` over standard input, reading one whitespace-separated
 * token per call. The `message` variants print the prompt without a newline and then delegate. The
 * numeric variants parse the token and return 0 on any failure. That includes bad text, overflow
 * and end of input, so a typed 0 cannot be told apart from an error.
 */
package cuc.util;

import java.util.Scanner;

public class Terminal {
  /**
   * Every method reads through this one `Scanner`, so extra tokens typed on one line are left for
   * later calls.
   */
  private static Scanner sc = new Scanner(System.in);

  public static String inputString() {
    // `next` blocks until a token arrives; "3 4" typed at once serves two calls. At end of input
    // it throws `NoSuchElementException`, which only the numeric callers catch.
    return sc.next();         // 문자열(String)을 읽자
  }

  public static String inputString(String message) {
    System.out.print(message);
    return inputString();
  }

  public static int inputInteger() {
    int value = 0;

    try {
      // The token is consumed even when parsing fails; "12a" is discarded and 0 returned.
      value = Integer.parseInt(inputString());
    } catch(Exception err) {}

    return value;
  }

  public static int inputInteger(String message) {
    System.out.print(message);
    return inputInteger();
  }

  public static int inputInteger(int radix) {
    int value = 0;

    try {
      // For example, token "ff" with radix 16 gives 255, and "FF" parses the same.
      value = Integer.parseInt(inputString(),radix);
    } catch(Exception err) {}

    return value;
  }

  public static int inputInteger(String message, int radix) {
    System.out.print(message);
    return inputInteger(radix);
  }

  public static long inputLongInteger() {
    long value = 0;

    try {
      value = Long.parseLong(inputString());
    } catch(Exception err) {}

    return value;
  }

  public static long inputLongInteger(String message) {
    System.out.print(message);
    return inputLongInteger();
  }

  public static long inputLongInteger(int radix) {
    long value = 0;

    try {
      value = Long.parseLong(inputString(),radix);
    } catch(Exception err) {}

    return value;
  }

  public static long inputLongInteger(String message, int radix) {
    System.out.print(message);
    return inputLongInteger(radix);
  }

  public static double inputNumber() {
    double value = 0.0;

    try {
      value = Double.parseDouble(inputString());
    } catch(Exception err) {}

    return value;
  }

  public static double inputNumber(String message) {
    System.out.print(message);
    return inputNumber();
  }

  public static String getLineFeed() {
    // Returns the platform's line separator, for example "\n" or "\r\n".
    return System.getProperty("line.separator");
  }
}
