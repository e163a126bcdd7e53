/*
 * Checks the patterns and date formats in Definitions against sample Debian changelogs, spec-file
 * changelogs, version strings and package.json lines. The helpers join the groups of one match
 * with "|", so a single assertion covers every captured group. Calling next again on the same
 * matcher moves to the following entry.
 */
package com.calralia.build.utils;

import static com.calralia.build.utils.Definitions.*;
import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.*;
import java.util.regex.*;
import org.junit.Test;

public class DefinitionsTest {
	// groups 1..n of the next find, or null
	private static String next(Matcher m, int n) {
		String s = m.find() ? m.group(1) : null;
		for (int i = 2; s != null && i <= n; i++) s += "|" + m.group(i);
		return s;
	}

	private static String groups(Pattern p, String s, int n) {
		return next(p.matcher(s), n);
	}

	@Test
	public void debianFirstLine() {
		Pattern p = DEBIAN_CHANGELOG_FIRSTLINE_PATTERN;
		assertEquals("p|1:2.3-5|1:|sid; urgency=low", groups(p, "p (1:2.3-5) sid; urgency=low", 4));
		assertEquals("p|@GITVERSION@", groups(p, "p (@GITVERSION@) sid", 2));
		// A version without a hyphenated revision is not matched.
		assertNull(groups(p, "p (2.3) sid", 1));
	}

	@Test
	public void debianEntries() throws Exception {
		Matcher m = DEBIAN_CHANGELOG_PATTERN.matcher("p (1.1-2) sid\n\n  * a\n    b\n\n -- J <j@x.org>  Tue, 02 Jan 2024 10:00:00 +0100\n\n"
				+ "p (1.0-1) sid\n\n  * c\n\n -- K <k@x.org>  Mon, 01 Jan 2024 12:00:00 +0000\n");
		assertEquals("p|1.1-2|null|sid|a\n    b|J <j@x.org>", next(m, 6));
		// The matcher still holds the first entry, so group 7 is its date: 10:00 at +0100 is
		// 09:00Z.
		assertEquals(Instant.parse("2024-01-02T09:00:00Z"), new SimpleDateFormat(DEBIAN_DF, Locale.ENGLISH).parse(m.group(7)).toInstant());
		assertEquals("p|1.0-1|null|sid|c|K <k@x.org>", next(m, 6));
		// Only two entries exist, so a third find fails and the result is null.
		assertNull(next(m, 1));
	}

	@Test
	public void specChangelog() throws Exception {
		Matcher m = SPEC_CHANGELOG_PATTERN.matcher("%changelog\n* Tue Jan 02 2024 J <j@x.org>\n- a\n- b\n* Mon Jan 01 2024 K <k.l@x.org>\n- c\n");
		// Group 3 takes only the first change line, "- a", not "- b".
		assertEquals("Tue Jan 02 2024|J <j@x.org>|- a", next(m, 3));
		SimpleDateFormat df = new SimpleDateFormat(SPECFILE_DF, Locale.ENGLISH);
		// The date has no time or zone, so UTC makes it parse to midnight UTC instead of midnight
		// in the default zone.
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		assertEquals(Instant.parse("2024-01-02T00:00:00Z"), df.parse(m.group(1)).toInstant());
		assertEquals("Mon Jan 01 2024|K <k.l@x.org>|- c", next(m, 3));
	}

	@Test
	public void versions() {
		// The epoch "2:" is matched but not captured, and a two-part version fails.
		assertEquals("7|8|4", groups(VERSION_PATTERN, "2:7.8.4", 3));
		assertNull(groups(VERSION_PATTERN, "7.8", 1));
		assertEquals("7|8|4|12", groups(VERSION_AND_REVISION_PATTERN, "7.8.4-rev12", 4));
		assertNull(groups(VERSION_AND_REVISION_PATTERN, "7.8.4", 1));
		// Only the part after the hyphen is captured, including its dot.
		assertEquals("3.1", groups(REVISION_PATTERN, "1:7.8.4-3.1", 1));
		assertNull(groups(REVISION_PATTERN, "7.8.4", 1));
	}

	@Test
	public void packageJson() {
		Pattern p = PACKAGE_JSON_PATTERN;
		assertEquals("1|4|2|7", groups(p, " \"version\": \"1.4.2-rev7\",", 4));
		// The line must start with whitespace and end with a comma. Each of the next two lines
		// drops one of these and gets null.
		assertNull(groups(p, "\"version\": \"1.4.2-rev7\",", 1));
		assertNull(groups(p, " \"version\": \"1.4.2-rev7\"", 1));
	}
}
