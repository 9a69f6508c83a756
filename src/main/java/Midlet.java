/*
 * Loads the "/texts" resource and splits it at ';' into texts, then counts launches in a record
 * store before showing an Ext canvas. On destroy, the Ext's stacksText result is saved to a scores
 * store. Store names end with the Game-Id value read from the "config" resource. All store helpers
 * share the recordStore field, so openStore must come before readRecords, writeRecord or
 * resetStore, and closeStore after them.
 */
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Midlet extends MIDlet {
	public Ext ext;
	public RecordStore recordStore = null;
	public int launchCount = 0;
	/**
	 * parseIndex is a field, so a later parseTexts call resumes where the last one stopped.
	 */
	public int parseIndex = 0;
	public byte textCount = 0;
	public String resourceText;
	public String token = "";
	public int separator;
	public String texts[] = new String[100];
	public Random random = new Random();
	public String scores = "";

	public Midlet() {
		resourceText = readResource("/texts");
		parseTexts(resourceText);
		advanceCounter();
		System.gc();
	}

	public final void startApp() {
		ext = new Ext(this, 99);
		Display.getDisplay(this).setCurrent(ext);
	}

	public final void pauseApp() {
		ext.pause();
	}

	public final void destroyApp(boolean unconditional) {
		scores = ext.stacksText();
		saveScores(scores);
		try {
			ext.running = false;
			System.gc();
			notifyDestroyed();
		} catch (Exception e) {
		}

	}

	// Reads the whole resource into resourceText; on failure the previous value is returned.
	public final String readResource(String path) {
		InputStream in = getClass().getResourceAsStream(path);
		int i = 0;
		try {
			StringBuffer buffer = new StringBuffer();
			while ((i = in.read()) != -1) {
				buffer.append((char) i);
			}
			// resourceText is overwritten on every successful read, including the config reads.
			resourceText = buffer.toString();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resourceText;
	}

	public final void parseTexts(String coded) {
		// For "a;b;" texts gets "a" and then "b", and parseIndex ends at 4. Text after the last
		// ';' is not stored.
		while (coded.indexOf(';', parseIndex) != -1) {
			separator = coded.indexOf(';', parseIndex);
			if (separator != -1) {
				token = coded.substring(parseIndex, separator);
			}
			parseIndex = ++separator;
			texts[textCount] = token;
			textCount++;
		}
	}

	/**
	 * A stored count of 3 is loaded, raised to 4 and written back.
	 */
	public final void advanceCounter() {
		loadState();
		launchCount++;
		saveState();
	}

	public final void saveState() {
		String text = launchCount + "";
		openStore("save_cs" + readConfig("Game-Id"));
		// resetStore runs after openStore because it checks recordStore, leaving at most the one
		// record writeRecord adds.
		resetStore("save_cs" + readConfig("Game-Id"));
		writeRecord(text);
		closeStore();
	}

	public final void loadState() {
		openStore("save_cs" + readConfig("Game-Id"));
		String records[] = readRecords();
		if (records[0] != null) {
			// The record must be decimal text within short range.
			launchCount = Short.parseShort(records[0]);
		}
		closeStore();
	}

	public final void closeStore() {
		try {
			recordStore.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void openStore(String name) {
		try {
			recordStore = RecordStore.openRecordStore(name, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void writeRecord(String text) {
		byte bytes[] = text.getBytes();
		try {
			recordStore.addRecord(bytes, 0, bytes.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Record IDs start at 1. The 7-byte buffer grows only for larger records. With no records the
	 * result is a one-element array holding null, which callers test through records[0].
	 */
	public final String[] readRecords() {
		byte buffer[] = new byte[7];
		String records[] = new String[1];
		try {
			if (recordStore.getNumRecords() > 0) {
				records = new String[recordStore.getNumRecords()];
				int length = 0;
				for (int i = 1; i <= recordStore.getNumRecords(); i++) {
					if (recordStore.getRecordSize(i) > buffer.length) {
						buffer = new byte[recordStore.getRecordSize(i)];
					}
					// The returned length limits the string, so bytes left from a longer earlier
					// record are dropped.
					length = recordStore.getRecord(i, buffer, 0);
					records[i - 1] = new String(buffer, 0, length);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	public final void resetStore(String name) {
		try {
			if (recordStore.getNumRecords() > 0) {
				recordStore.closeRecordStore();
				// The store is closed first, then deleted and reopened empty.
				RecordStore.deleteRecordStore(name);
				openStore(name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void saveScores(String stacks) {
		openStore("scores" + readConfig("Game-Id"));
		resetStore("scores" + readConfig("Game-Id"));
		writeRecord(stacks);
		closeStore();
		this.scores = stacks;
	}

	/**
	 * Each character is preceded by a prefix from randomPrefix: "ab" might become "0a1Kb".
	 */
	public final String encode(String text) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			buffer.append(randomPrefix());
			buffer.append(text.charAt(i));
		}
		return buffer.toString();
	}

	public final String randomPrefix() {
		// The prefix is the digit 0 or 1, followed by that many random digits or capital letters.
		int len = randomInt(0, 1);
		StringBuffer buffer = new StringBuffer();
		buffer.append(len);
		for (int i = len; i > 0; i--)
			buffer.append((char) (randomInt(0, 1) == 0 ? randomInt('0', '9') : randomInt('A', 'Z')));
		return buffer.toString();
	}

	/**
	 * The result lies in low..high inclusive.
	 */
	public final int randomInt(int low, int high) {
		// For 'A'..'Z' the modulus is 26.
		return low + Math.abs(random.nextInt()) % (1 + high - low);
	}

	public final String loadScores() {
		// "0" is returned when the store has no records.
		String scores = "0";
		openStore("scores" + readConfig("Game-Id"));
		String records[] = readRecords();
		if (records[0] != null) {
			scores = records[0];
		}
		closeStore();
		return scores;
	}

	public final String readConfig(String parameter) {
		String value = "";
		try {
			String configuration = readResource("config");
			// The value begins one character after the parameter name and ends at the next ';':
			// "Game-Id:X;" gives "X". Any exception leaves "".
			value = configuration.substring(configuration.indexOf(parameter) + parameter.length() + 1, configuration.indexOf(";", configuration.indexOf(parameter)));
		} catch (Exception e) {
		}
		return value;
	}

}
