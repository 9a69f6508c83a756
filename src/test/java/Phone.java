import static org.junit.Assert.assertEquals;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Hosts the real Midlet once per test run in MicroEmulator's headless mode (in-memory record
 * stores) and presses its keys the way the phone does.
 */
public final class Phone {
	public static final int UP = -1, DOWN = -2, FIRE = -5, SOFT = -6;

	private static Midlet midlet;

	public static synchronized Midlet midlet() throws InterruptedException {
		if (midlet == null) {
			new Thread(new Runnable() {
				public void run() {
					Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "Midlet" });
				}
			}).start();
			for (int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() == null; i++) {
				Thread.sleep(50);
			}
			midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
			waitFor(0);
		}
		return midlet;
	}

	/** The phone starts the game again, as after Exit. */
	public static Midlet relaunch() throws InterruptedException {
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
		waitFor(0);
		return midlet;
	}

	public static Ext ext() throws InterruptedException {
		return midlet().ext;
	}

	/** Waits until the game shows the given state, screen transitions included. */
	public static void waitFor(int state) throws InterruptedException {
		for (int i = 0; i < 200 && (midlet.ext == null || midlet.ext.state != state); i++) {
			Thread.sleep(25);
		}
		assertEquals(state, midlet.ext.state);
	}

	public static void keys(int... codes) throws InterruptedException {
		for (int code : codes) {
			ext().keyPressed(code);
			ext().keyReleased(code);
		}
	}

	/** From any settled screen to the main menu with its highlight on Play. */
	public static Ext mainMenu() throws InterruptedException {
		Ext ext = ext();
		if (ext.state != 1) {
			// Pause, then the last row goes to the main menu.
			keys(SOFT, UP, FIRE);
			waitFor(1);
		}
		while (ext.menuRow != 0) {
			keys(UP);
		}
		return ext;
	}

	/** A new table from the main menu, through the game type menu's given row. */
	public static Ext table(int row) throws InterruptedException {
		Ext ext = mainMenu();
		keys(FIRE);
		waitFor(11);
		for (int i = 0; i < row; i++) {
			keys(DOWN);
		}
		keys(FIRE);
		waitFor(2);
		return ext;
	}
}
