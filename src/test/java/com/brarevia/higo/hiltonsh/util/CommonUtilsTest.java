/*
 * Checks CommonUtils' pure helpers by example. It covers the nickname, phone, password and
 * text-length validators at their limits, serializing an object to a string and back, picking the
 * parts of a slash-separated address, and telling whether two times fall on the same calendar day.
 */
package com.brarevia.higo.hiltonsh.util;

import com.brarevia.higo.hiltonsh.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

	@Test
	public void validatorsFollowTheAccountRules() {
		assertTrue(CommonUtils.isValidNickname("guest_1"));
		// Eleven digits starting with 1 pass as a phone number, so they must fail as a nickname.
		assertFalse("a phone number is not a nickname", CommonUtils.isValidNickname("13800000000"));
		assertFalse(CommonUtils.isValidNickname("bad name"));
		assertTrue(CommonUtils.isValidPhone("13800000000"));
		// Ten digits are one short, and a leading 2 fails even with eleven digits.
		assertFalse(CommonUtils.isValidPhone("1380000000"));
		assertFalse(CommonUtils.isValidPhone("23800000000"));
		// Passwords of 6 to 16 characters pass; the checks cover both ends and one past each.
		assertFalse(CommonUtils.isValidPassword("12345"));
		assertTrue(CommonUtils.isValidPassword("123456"));
		assertTrue(CommonUtils.isValidPassword("1234567890123456"));
		assertFalse(CommonUtils.isValidPassword("12345678901234567"));
		// Four letters pass, while three and seventeen fail.
		assertFalse(CommonUtils.isValidTextLength("abc"));
		assertTrue(CommonUtils.isValidTextLength("abcd"));
		assertFalse(CommonUtils.isValidTextLength("abcdefghijklmnopq"));
	}

	@Test
	public void serializeRoundTripsAndBadInputGivesNull() {
		User user = new User("7", "guest", "13800000000", "123456");
		User back = (User) CommonUtils.deserialize(CommonUtils.serialize(user));
		assertEquals("guest", back.getUSER_NICK());
		assertEquals("13800000000", back.getPHONE_NUM());
		// Null round-trips to null, and an empty or non-serialized string gives null instead of an
		// exception.
		assertNull(CommonUtils.deserialize(CommonUtils.serialize(null)));
		assertNull(CommonUtils.deserialize(""));
		assertNull(CommonUtils.deserialize("not serialized"));
	}

	@Test
	public void addressSegmentsAreNullWhenMissingOrEmpty() {
		String address = "China/Guangdong/Shenzhen/Main Road 1";
		assertEquals("China", CommonUtils.getFirstPathSegment(address));
		assertEquals("Guangdong", CommonUtils.getSecondPathSegment(address));
		assertEquals("Shenzhen", CommonUtils.getThirdPathSegment(address));
		assertEquals("Main Road 1", CommonUtils.getFourthPathSegment(address));
		// Empty parts give null but keep their places, so "Street" is still the fourth part; too
		// few parts, or a null address, also give null.
		assertNull(CommonUtils.getSecondPathSegment("Japan///Street"));
		assertEquals("Street", CommonUtils.getFourthPathSegment("Japan///Street"));
		assertNull(CommonUtils.getFourthPathSegment("China/Guangdong"));
		assertNull(CommonUtils.getFirstPathSegment(null));
	}

	@Test
	public void sameDayComparesCalendarDays() {
		Calendar c = Calendar.getInstance();
		// 00:05 and 23:55 on the same date count as one day, but 00:01 the next day does not, so
		// days are compared by date, not by 24-hour spans.
		c.set(2026, Calendar.MARCH, 3, 0, 5);
		long morning = c.getTimeInMillis();
		c.set(2026, Calendar.MARCH, 3, 23, 55);
		assertTrue(CommonUtils.isSameDay(morning, c.getTimeInMillis()));
		c.set(2026, Calendar.MARCH, 4, 0, 1);
		assertFalse(CommonUtils.isSameDay(morning, c.getTimeInMillis()));
	}
}
