/*
 * Plain JUnit tests, with no Robolectric runner, of two SaSaUtil helpers. priceDoubleFormat must
 * print two decimals with a dot even under a German default locale, and must pass empty, null and
 * non-numeric input through as text, with null giving "". getExpiredDate counts whole calendar
 * days from the first date to the second, and goes negative once the end date has passed.
 */
package com.belriro.mobileapp.content;

import static org.junit.Assert.assertEquals;

import com.belriro.mobileapp.util.SaSaUtil;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/** The rules the detail and wish list rows rest on: prices with two decimals, days left. */
public class PriceAndExpiryRulesTest {

	@Test
	public void pricesShowTwoDecimalsInAnyLocaleAndOtherTextStaysAsItIs() {
		Locale locale = Locale.getDefault();
		// The German locale uses a decimal comma, so a locale-dependent format would give
		// "266,00". The finally restores the default because the JVM is shared with other tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("266.00", SaSaUtil.priceDoubleFormat("266"));
			assertEquals("12.50", SaSaUtil.priceDoubleFormat("12.5"));
			assertEquals("", SaSaUtil.priceDoubleFormat(""));
			assertEquals("", SaSaUtil.priceDoubleFormat(null));
			assertEquals("free", SaSaUtil.priceDoubleFormat("free"));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void daysLeftCountWholeCalendarDaysAcrossClockChangesAndGoBelowZeroAfterTheEnd() {
		assertEquals(10, SaSaUtil.getExpiredDate(day("2024-03-01"), day("2024-03-11")));
		assertEquals(0, SaSaUtil.getExpiredDate(day("2024-03-01"), day("2024-03-01")));
		assertEquals(-2, SaSaUtil.getExpiredDate(day("2024-03-01"), day("2024-02-28")));
		// The spring clock change falls in this span. Dividing 71 hours of milliseconds by a full
		// day would give 2, so the expected 3 requires counting calendar days.
		assertEquals(3, SaSaUtil.getExpiredDate(day("2024-03-30"), day("2024-04-02")));// 71 hours
		assertEquals(3, SaSaUtil.getExpiredDate(day("2024-10-26"), day("2024-10-29")));// 73 hours
	}

	/** Midnight where the clocks change in spring and autumn. */
	private static Date day(String date) {
		return Date.from(LocalDate.parse(date).atStartOfDay(ZoneId.of("Europe/London")).toInstant());
	}
}
