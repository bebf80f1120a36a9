/*
 * Checks Convention's static text conversions, the ranges of its random values, its zero-padded
 * formatting and the clock it reads in GMT+9.
 */
package cuc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;

public class ConventionTest {
	@Test
	public void conversionsGiveZeroForBadText() {
		assertEquals(42, Convention.convertToInteger("42"));
		assertEquals(255, Convention.convertToInteger("ff", 16));
		assertEquals(5000000000L, Convention.convertToLongInteger("5000000000"));
		// In radix 8, −10 is −8.
		assertEquals(-8L, Convention.convertToLongInteger("-10", 8));
		assertEquals(2.5, Convention.convertToNumber("2.5"), 0.0);
		// Text that is not wholly a number converts to 0 rather than throwing, and so does null.
		assertEquals(0, Convention.convertToInteger("4x2"));
		assertEquals(0, Convention.convertToInteger(null, 16));
		assertEquals(0.0, Convention.convertToNumber("pi"), 0.0);
	}

	@Test
	public void randomValuesStayInTheirRanges() {
		Convention c = new Convention();
		Set<Integer> dice = new HashSet<Integer>();
		// Two thousand rolls make missing any of six faces practically impossible, so
		// randomInteger(1, 6) must include both ends.
		for (int i = 0; i < 2000; i++) {
			int r = c.random(3);
			assertTrue(r >= 0 && r < 3);
			double d = c.randomNumber(-1.5, 2.5);
			assertTrue(d >= -1.5 && d < 2.5);
			dice.add(c.randomInteger(1, 6));
		}
		assertEquals(new HashSet<Integer>(java.util.Arrays.asList(1, 2, 3, 4, 5, 6)), dice);
	}

	@Test
	public void formattingKeepsTheDigitCountsWithoutGrouping() {
		Locale before = Locale.getDefault();
		// The US locale fixes the decimal point; the old default is restored even when an
		// assertion fails.
		Locale.setDefault(Locale.US);
		try {
			assertEquals("07", Convention.formatInteger(2, 2, 7));
			// Too many digits keep the last two, so 123 becomes 23.
			assertEquals("23", Convention.formatInteger(2, 2, 123));
			assertEquals("1234567", Convention.formatInteger(1, 9, 1234567));
			assertEquals("3.14", Convention.formatNumber(1, 3, 2, 2, 3.14159));
			// No grouping separator is used: 1000.5 prints as 1000.50.
			assertEquals("1000.50", Convention.formatNumber(1, 4, 2, 2, 1000.5));
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void dateAndTimeAreTheCurrentTimeInGmtPlusNine() {
		ZonedDateTime now = ZonedDateTime.now(ZoneOffset.ofHours(9));
		assertTrue(Math.abs(Convention.getTotalMilliSecond() - System.currentTimeMillis()) < 1000);
		// GMT+9 is 9 × 3 600 000 = 32 400 000 ms.
		assertEquals(9 * 3600 * 1000, Convention.getCalendar().get(java.util.Calendar.ZONE_OFFSET));
		assertEquals(now.getYear(), Convention.getYear());
		assertEquals(now.getMonthValue(), Convention.getMonth());
		assertEquals(now.getDayOfMonth(), Convention.getDay());
		// DayOfWeek runs from Monday 1 to Sunday 7, so % 7 makes Sunday 0, which is the numbering
		// getWeekDay is expected to use.
		assertEquals(now.getDayOfWeek().getValue() % 7, Convention.getWeekDay());
		assertEquals(now.getHour(), Convention.getHour());
		assertTrue(Convention.getDateString().contains(String.valueOf(now.getYear())));
	}
}
