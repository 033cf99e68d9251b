package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for an internal of the vendor security SDK (traffic): a text file's lines, or null
 * when it can not be read.
 */
final class FileUtils2 {

	private FileUtils2() {
	}

	static String[] readLines(File file) {
		try {
			return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).toArray(new String[0]);
		} catch (IOException e) {
			return null;
		}
	}
}
