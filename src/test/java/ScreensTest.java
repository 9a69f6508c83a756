/*
 * Tests the real Midlet through the headless instance that Phone shares across the run, pressing
 * keys and checking Ext's state numbers, menu rows, scroll and saved records. Every test uses the
 * same canvas, so most begin from Phone.mainMenu or Phone.table, which settle whatever screen the
 * last test left. The exit test saves the stacks, relaunches and checks that a fresh table starts
 * from that saved text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ScreensTest {

	@Test
	public void startReadsTextsAndConfigAndCountsTheLaunch() throws Exception {
		Midlet midlet = Phone.midlet();
		assertEquals(87, midlet.textCount);
		assertEquals("Play", midlet.texts[0]);
		assertEquals("Bet", midlet.texts[86]);
		assertEquals("1", midlet.readConfig("Game-Id"));
		midlet.openStore("save_cs1");
		String[] records = midlet.readRecords();
		midlet.closeStore();
		assertEquals(String.valueOf(midlet.launchCount), records[0]);
		assertTrue(Display.getDisplay(midlet).getCurrent() instanceof Ext);
	}

	@Test
	public void splashShowsTheBankrollCodeAndFireOpensTheMenu() throws Exception {
		Ext ext = Phone.mainMenu();
		ext.startTransition((byte) 0);
		Phone.waitFor(0);
		// The code box is centred 16 pixels above the bottom edge, so this row runs through its
		// middle; the loop below looks there for a black and a near-white pixel.
		int boxY = ext.getHeight() - 16 - ext.bufferGraphics.getFont().getHeight() / 2;
		Phone.keys(52, 49, 49);
		Image buffer = (Image) field(ext, "buffer");
		int[] row = new int[ext.getWidth()];
		buffer.getRGB(row, 0, row.length, 0, boxY, row.length, 1);
		boolean black = false, white = false;
		for (int i = 0; i < row.length; i++) {
			black |= (row[i] & 0xffffff) == 0;
			// The mask drops alpha and low bits, so any channel at 0xf0 or above counts as white.
			white |= (row[i] & 0xf0f0f0) == 0xf0f0f0;
		}
		assertTrue("code box drawn", black && white);
		assertEquals(0, ext.seats.size());
		Phone.keys(Phone.FIRE);
		Phone.waitFor(1);
	}

	@Test
	public void mainMenuMovesTheHighlightAndOpensPlay() throws Exception {
		Ext ext = Phone.mainMenu();
		Phone.keys(Phone.DOWN);
		assertEquals(1, ext.menuRow);
		Phone.keys(Phone.UP, Phone.UP);
		// From row 1, two UPs end on row 2: the highlight wraps from row 0 to row 2.
		assertEquals(2, ext.menuRow);
		Phone.keys(Phone.DOWN, Phone.FIRE);
		Phone.waitFor(11);
	}

	@Test
	public void gameTypeRowsSetTheBannerLevel() throws Exception {
		for (int row = 0; row < 3; row++) {
			Ext ext = Phone.table(row);
			// Row 0 gives level 2, row 1 level 1 and row 2 level 0.
			assertEquals(2 - row, ext.bannerLevel);
		}
	}

	@Test
	public void helpScrollsAndReturns() throws Exception {
		Ext ext = Phone.mainMenu();
		Phone.keys(Phone.DOWN, Phone.FIRE);
		Phone.waitFor(6);
		assertEquals(5, ext.helpScroll);
		Phone.keys(Phone.DOWN, Phone.DOWN, Phone.UP);
		assertEquals(-10, ext.helpScroll);
		Phone.keys(Phone.FIRE);
		Phone.waitFor(1);
	}

	@Test
	public void pauseMenuSkipsTheGameRowOutsideTheTable() throws Exception {
		Ext ext = Phone.mainMenu();
		Phone.keys(Phone.DOWN, Phone.FIRE);
		Phone.waitFor(6);
		Phone.keys(Phone.SOFT);
		assertEquals(4, ext.state);
		Phone.keys(Phone.DOWN);
		// One DOWN from row 0 lands on row 2, because row 1 is skipped away from the table.
		assertEquals(2, ext.pauseRow);
		Phone.keys(Phone.UP, Phone.FIRE);
		assertEquals(6, ext.state);
		// The phone pausing the MIDlet opens the same menu; Back returns to the previous screen.
		Phone.midlet().pauseApp();
		assertEquals(4, ext.state);
		Phone.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Phone.waitFor(1);
	}

	@Test
	public void exitSavesTheStacksForTheNextTable() throws Exception {
		Ext ext = Phone.table(2);
		Phone.mainMenu();
		String stacks = ext.stacksText();
		Phone.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		assertTrue(!ext.running);
		assertEquals(stacks, Phone.midlet().loadScores());
		// The phone starts the game again: the new table begins from the saved stacks, blinds
		// and bets included.
		Phone.relaunch();
		ext = Phone.table(2);
		// Holding the canvas keeps game frames from changing chips while the five seats are read.
		synchronized (ext) {
			StringBuffer table = new StringBuffer();
			for (int seat = 0; seat < 5; seat++) {
				table.append(ext.seatChips(seat)).append(";");
			}
			assertEquals(stacks, table.toString());
		}
	}

	static Object field(Object target, String name) throws Exception {
		// The lookup is on BufferedCanvas, so the target must be one; setAccessible lets a private
		// field be read.
		java.lang.reflect.Field field = BufferedCanvas.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}
}
