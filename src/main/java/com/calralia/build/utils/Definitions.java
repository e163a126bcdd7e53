/*
 * Holds precompiled regular expressions and date format strings for reading Debian changelog
 * entries, spec-file changelog lines, version strings with an optional epoch and revision, and a
 * package.json version line. Several patterns are built from shared fragments, so editing
 * VERSION_REGEX changes three patterns.
 */
package com.calralia.build.utils;

import java.util.regex.Pattern;

public final class Definitions {
	private final static String DEBIAN_CHANGELOG_FIRSTLINE_REGEX = "^([\\w-]+)\\s\\(((?:(:?\\d+:)?[\\d\\.]+-[\\d\\.]+)|(?:@GITVERSION@))\\)\\s([\\p{Alpha};= ]+)";
	public final static Pattern DEBIAN_CHANGELOG_FIRSTLINE_PATTERN = Pattern.compile(DEBIAN_CHANGELOG_FIRSTLINE_REGEX + "$");
	
	private final static String DEBIAN_CHANGELOG_REGEX = "^([\\w-]+)\\s\\(((?:(:?\\d+:)?[\\d\\.]+-[\\d\\.]+)|(?:@GITVERSION@))\\)\\s([\\p{Alpha};= ]+)[\\p{Space}\\*]+(.+?)\\p{Space}+--\\s(.+?)\\s\\s(.+?)\\n$";
	/**
	 * DOTALL lets group 5 span the entry's lines, and MULTILINE lets the final \n$ end at the
	 * signature line.
	 */
	public final static Pattern DEBIAN_CHANGELOG_PATTERN = Pattern.compile(DEBIAN_CHANGELOG_REGEX, Pattern.MULTILINE | Pattern.DOTALL);
	
	public final static String DEBIAN_DF = "EEE, dd MMM yyyy HH:mm:ss Z";
	public final static String SPECFILE_DF = "EEE MMM dd yyyy";
	
	private final static String SPEC_CHANGELOG_REGEX = "^\\* ([\\p{Alpha}]{3} [\\p{Alpha}]{3} [\\d]{2} [\\d]{4}) ([\\w ]* <[\\w\\.@-]*>)\\n(.*)$";
	public final static Pattern SPEC_CHANGELOG_PATTERN = Pattern.compile(SPEC_CHANGELOG_REGEX, Pattern.MULTILINE);
	
	private final static String VERSION_REGEX = "(?:\\d+:)?(\\d+)\\.(\\d+)\\.(\\d+)";
	public final static Pattern VERSION_PATTERN = Pattern.compile("^" + VERSION_REGEX + "$");
	/**
	 * Groups 1 to 3 are major, minor and patch, and group 4 is the revision; for example
	 * "2:1.4.7-rev3" yields 1, 4, 7, 3.
	 */
	public final static String VERSION_AND_REVISION_REGEX = VERSION_REGEX+"-(?:rev)?(\\d+)";
	public final static Pattern VERSION_AND_REVISION_PATTERN = Pattern.compile("^" + VERSION_AND_REVISION_REGEX + "$");

	private final static String REVISION_REGEX = "^(?:\\d+:)?[\\d\\.]+-([\\d\\.]+)$";
	/**
	 * Group 1 is the text after the hyphen; for example "1.2-3.1" yields "3.1".
	 */
	public final static Pattern REVISION_PATTERN = Pattern.compile(REVISION_REGEX);
	
	private final static String PACKAGE_JSON_REGEX = "^\\s+\"version\":\\s*\"" + VERSION_AND_REVISION_REGEX +"\",\\s*$";
	/**
	 * Needs a single line with leading indentation and an optional trailing comma-space.
	 */
	public final static Pattern PACKAGE_JSON_PATTERN = Pattern.compile(PACKAGE_JSON_REGEX);
	
	private Definitions() {} // not used
}
