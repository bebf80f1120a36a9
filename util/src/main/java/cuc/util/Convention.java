package cuc.util;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class Convention {

	// 문자열을 분석하여 정수로 변환
	public static int convertToInteger(String string) {
  	// Null, non-numeric or out-of-range text yields 0, so a failed parse cannot be told apart from
  	// a real zero.
  	int value = 0;

	  try {
		// 정수로 변환시키기
		value = Integer.parseInt(string);
	  } catch(Exception err) {}

	  return value;
	}

	// 문자열을 분석하여 다른 radix 숫자로 변환
	public static int convertToInteger(String string, int radix) {
  	int value = 0;

	  try {
		// 정수로 변환시키기
		value = Integer.parseInt(string, radix);
	  } catch(Exception err) {}

	  return value;
	}

	// 문자열을 분석하여 정수 생성
	public static long convertToLongInteger(String string) {
  	long value = 0;

	  try {
		// 정수로 변환시키기
		value = Long.parseLong(string);
	  } catch(Exception err) {}

	  return value;
	}

	// 문자열을 분석하여 다른 radix 숫자로 변환
	public static long convertToLongInteger(String string, int radix) {
  	long value = 0;

	  try {
		// 정수로 변환시키기
		value = Long.parseLong(string,radix);
	  } catch(Exception err) {}

	  return value;
	}

	// 문자열을 분석하여 강제로 숫자로 변환
	public static double convertToNumber(String string) {
  	double value = 0.0;
	  
	  try {
		// 부동소수로 변환시키기
		value = Double.parseDouble(string);
	  } catch(Exception err) {}

	  return value;
	}

	// 랜덤 정수의 범위: 0 이상 max 미만
	public int random(int max) {
  	return (int)(Math.random()*max);
	}

	// 랜덤 실수의 범위: min~max
	public double randomNumber(double min, double max) {
		return Math.random()*(max-min)+min;
	}

	// 랜덤 정수의 범위: min~max
	public int randomInteger(int min, int max) {
		// Both ends are included: min 1, max 6 gives (int)(random*6) in 0..5, plus 1, so 1..6.
		return (int)(Math.random()*(max+1-min))+min;
	}

	// mininteger:정수의 최소 자리수, maxinteger:정수의 최대 자리수에 맞추어
	// 자리 구분 기호 없이 문자열로 변환한다.
	public static String formatInteger(int mininteger, int maxinteger, long integer) {
		NumberFormat nf = NumberFormat.getInstance();

		nf.setMinimumIntegerDigits(mininteger);
		// Extra digits are dropped from the front: formatInteger(2, 2, 123) gives "23", and
		// formatInteger(2, 2, 7) gives "07".
		nf.setMaximumIntegerDigits(maxinteger);
		nf.setGroupingUsed(false);

		return nf.format(integer);
	}

	// minint:정수 최소 자리수, maxint:정수 최대 자리수, minfrac:소수 최소 자리수, maxfrac:소수 최대 자리수
	// 에 맞추어 자리 구분 기호 없이 문자열로 변환한다.
	public static String formatNumber(int minint, int maxint, int minfrac, int maxfrac, double number) {
		// The default locale decides the decimal separator; formatNumber(1, 3, 2, 2, 3.14159)
		// gives "3.14" where the separator is a period.
		NumberFormat nf = NumberFormat.getInstance();

		nf.setMinimumIntegerDigits(minint);
		nf.setMaximumIntegerDigits(maxint);
		nf.setMinimumFractionDigits(minfrac);
		nf.setMaximumFractionDigits(maxfrac);
		nf.setGroupingUsed(false);

		return nf.format(number);
	}

	// 연도, 월, 일, 요일, 시간, 분, 초, 1/1000초를 반환
	public static int getYear() {
		return getCalendar().get(Calendar.YEAR);
	}

	public static int getMonth() {
		// Calendar months start at 0, so January returns 1.
		return getCalendar().get(Calendar.MONTH)+1;
	}

	public static int getDay() {
		return getCalendar().get(Calendar.DAY_OF_MONTH);
	}

	public static int getWeekDay() {
		// Calendar counts Sunday as 1, so Sunday returns 0 and Saturday returns 6.
		return getCalendar().get(Calendar.DAY_OF_WEEK)-1;
	}

	public static int getHour() {
		return getCalendar().get(Calendar.HOUR_OF_DAY);
	}

	public static int getMinute() {
		return getCalendar().get(Calendar.MINUTE);
	}

	public static int getSecond() {
		return getCalendar().get(Calendar.SECOND);
	}

	public static int getMilliSecond() {
		return getCalendar().get(Calendar.MILLISECOND);
	}

	// 1970년 1월 1일 0:00 이후 1/1000초 단위의 시간을 반환
	public static long getTotalMilliSecond() {
		return getCalendar().getTimeInMillis();
	}

	// GMT+09 시간대의 현재 달력을 반환
	public static Calendar getCalendar() {
		// Each call builds a new calendar, so every getter reads the clock at its own moment.
		return new GregorianCalendar(TimeZone.getTimeZone("GMT+09"));
	}

	public static String getDateString() {
		return String.format(Locale.US, "%tc", getCalendar());
	}
}
