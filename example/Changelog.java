/*
 * Reads the file named by the first argument, finds every changelog entry with the shared pattern,
 * and prints its package, version, author and date as an Instant.
 */
import com.calralia.build.utils.Definitions;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.Locale;

// Prints the entries of a Debian changelog.
public class Changelog {
	public static void main(String[] args) throws Exception {
		// An English locale lets day and month names parse whatever the default locale is.
		var df = new SimpleDateFormat(Definitions.DEBIAN_DF, Locale.ENGLISH);
		var m = Definitions.DEBIAN_CHANGELOG_PATTERN.matcher(Files.readString(Path.of(args[0])));
		while (m.find()) System.out.println(m.group(1) + " " + m.group(2) + " " + m.group(6) + " " + df.parse(m.group(7)).toInstant());
	}
}
