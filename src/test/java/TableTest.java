import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Hands at the real table. Each scenario runs while holding the canvas, as a key does, so the
 * game thread's frames wait until it is done.
 */
public class TableTest {

	static Ext table() throws InterruptedException {
		Ext ext = Phone.ext();
		return ext.state == 2 ? ext : Phone.table(2);
	}

	static Seat seat(Ext ext, int seat) {
		return (Seat) ext.seats.elementAt(seat);
	}

	/** "As" is the ace of spades: suit * 13 + rank, suits c h d s, ranks 2 to A. */
	static byte[] cards(String... names) {
		byte[] cards = new byte[names.length];
		for (int i = 0; i < names.length; i++) {
			cards[i] = (byte) ("chds".indexOf(names[i].charAt(1)) * 13 + "23456789TJQKA".indexOf(names[i].charAt(0)));
		}
		return cards;
	}

	/** A new hand with the blinds taken back, so every seat bets only what a test puts in. */
	static void hand(Ext ext, int turn) {
		ext.newHand();
		for (int seat = 0; seat < 5; seat++) {
			seat(ext, seat).stack += seat(ext, seat).bet;
			seat(ext, seat).bet = 0;
		}
		ext.pot = 0;
		ext.bannerUp = false;
		ext.holdTurn = false;
		ext.turn = ext.closingSeat = turn;
	}

	static void bet(Ext ext, int amount, int... seats) {
		for (int seat : seats) {
			ext.placeBet(seat(ext, seat), amount);
		}
	}

	static void fold(Ext ext, int... seats) {
		for (int seat : seats) {
			seat(ext, seat).inHand = false;
			ext.seatsIn--;
		}
	}

	static void river(Ext ext, String... board) {
		ext.board = cards(board);
		ext.boardCount = 5;
		ext.round = 3;
	}

	/** The turn comes back to the closing seat: the round, here the river, closes. */
	static void closeRound(Ext ext) {
		ext.turn = (ext.closingSeat + 4) % 5;
		ext.nextTurn();
	}

	static int chips(Ext ext, boolean withBets) {
		int total = 0;
		for (int seat = 0; seat < 5; seat++) {
			total += withBets ? ext.seatChips(seat) : seat(ext, seat).stack;
		}
		return total;
	}

	@Test
	public void tableDealsFiveSeatsWithButtonAndBlinds() throws Exception {
		Ext ext = table();
		synchronized (ext) {
			int button = ext.buttonSeat;
			ext.newHand();
			assertEquals(5, ext.seats.size());
			assertEquals((button + 1) % 5, ext.buttonSeat);
			assertEquals(50, seat(ext, (ext.buttonSeat + 1) % 5).bet);
			assertEquals(100, seat(ext, (ext.buttonSeat + 2) % 5).bet);
			assertEquals(150, ext.pot);
			assertEquals(100 - seat(ext, 0).bet, ext.amountToCall());
			assertEquals((ext.buttonSeat + 3) % 5, ext.turn);
			java.util.Set<Byte> dealt = new java.util.HashSet<Byte>();
			for (int seat = 0; seat < 5; seat++) {
				dealt.add(seat(ext, seat).cards[0]);
				dealt.add(seat(ext, seat).cards[1]);
			}
			assertEquals(10, dealt.size());
			assertEquals(ext.preflopStrength(ext.playerHand()), ext.strengthMeter);
		}
	}

	@Test
	public void playerRaisesThroughTheActionBoxAndAmountEntry() throws Exception {
		Ext ext = table();
		synchronized (ext) {
			hand(ext, 0);
			Phone.keys(Phone.UP, Phone.UP, Phone.FIRE);
			assertEquals(1, ext.actionMode);
			assertEquals(100, ext.raiseAmount);
			// A held key repeats every frame until it is released.
			ext.keyPressed(Phone.UP);
			ext.update();
			ext.update();
			ext.keyReleased(Phone.UP);
			ext.update();
			assertEquals(103, ext.raiseAmount);
			Phone.keys(Phone.DOWN, Phone.FIRE);
			assertEquals(102, seat(ext, 0).bet);
			assertEquals(102, ext.pot);
			assertEquals(0, ext.closingSeat);
			assertEquals(1, ext.turn);
			assertEquals(0, ext.actionMode);
		}
	}

	@Test
	public void computerPlayerActsInTurnWithASpeechBubble() throws Exception {
		Ext ext = table();
		synchronized (ext) {
			hand(ext, 1);
			ext.postBlinds();
			ext.turn = ext.closingSeat = 3;
			for (int frame = 0; frame < 30 && ext.speech.equals(""); frame++) {
				ext.update();
				ext.drawTable();
			}
			String[] texts = ext.midlet.texts;
			String said = ext.speech;
			assertEquals(3, ext.speakerSeat);
			assertTrue(said, said.equals(texts[31]) || said.equals(texts[26]) || said.equals(texts[27]) || said.equals(texts[23]) || said.startsWith(texts[32]) || said.startsWith(texts[44]));
			assertEquals(said.equals(texts[31]), !seat(ext, 3).inHand);
			assertTrue(ext.turn != 3);
		}
	}

	@Test
	public void aCheckOnTheFlopLetsTheNextSeatCheck() throws Exception {
		Ext ext = table();
		synchronized (ext) {
			hand(ext, 0);
			bet(ext, 100, 0, 1, 2, 3, 4);
			ext.board = cards("Kh", "9s", "4d", "8c", "8d");
			ext.boardCount = 3;
			ext.round = 1;
			ext.unopened = ext.unraised = true;
			seat(ext, 1).cards = cards("7c", "2d");
			ext.actionRow = 2;
			Phone.keys(Phone.FIRE);
			ext.speech = "";
			for (int frame = 0; frame < 30 && ext.speech.equals(""); frame++) {
				ext.update();
				ext.drawTable();
			}
			assertEquals(ext.midlet.texts[26], ext.speech);
			assertTrue(seat(ext, 1).inHand);
		}
	}

	@Test
	public void roundsDealTheBoardWithBanners() throws Exception {
		Ext ext = table();
		String[] texts = ext.midlet.texts;
		synchronized (ext) {
			ext.bannerLevel = 1;
			hand(ext, 0);
			seat(ext, 0).cards = cards("9c", "9d");
			bet(ext, 100, 0, 1, 2, 3, 4);
			closeRound(ext);
			assertEquals(3, ext.boardCount);
			assertTrue(ext.board[2] != -1 && ext.board[3] == -1);
			assertEquals(texts[33], ext.bannerText);
			// Dismissing the round banner shows the player's new made hand.
			ext.dismissBanner();
			assertEquals(texts[43] + ext.categoryName(ext.handCategory(ext.playerHand())), ext.bannerText);
			ext.dismissBanner();
			closeRound(ext);
			assertEquals(4, ext.boardCount);
			assertEquals(texts[35], ext.bannerText);
			ext.dismissBanner();
			closeRound(ext);
			assertEquals(5, ext.boardCount);
			assertEquals(texts[36], ext.bannerText);
			// At bannerLevel 2 the flop banner adds a hint, and the deal remarks on notable hole cards.
			ext.bannerLevel = 2;
			ext.round = 1;
			assertEquals(texts[33] + texts[34], ext.roundBanner());
			seat(ext, 0).cards = cards("7d", "2c");
			assertEquals(texts[49], ext.holeCardRemark());
		}
	}

	@Test
	public void showdownPaysTheWholePotAndFireDealsTheNextHand() throws Exception {
		Ext ext = table();
		String[] texts = ext.midlet.texts;
		synchronized (ext) {
			hand(ext, 0);
			bet(ext, 100, 0, 1, 2, 3, 4);
			seat(ext, 0).cards = cards("As", "Ad");
			seat(ext, 1).cards = cards("3c", "4d");
			seat(ext, 2).cards = cards("3d", "4h");
			seat(ext, 3).cards = cards("3h", "4s");
			seat(ext, 4).cards = cards("3s", "4c");
			river(ext, "Kc", "9d", "7h", "8s", "Jc");
			int before = seat(ext, 0).stack;
			int all = chips(ext, true);
			closeRound(ext);
			assertEquals(before + 500, seat(ext, 0).stack);
			assertEquals(all, chips(ext, false));
			assertTrue(ext.showdown && ext.bannerUp);
			assertEquals(texts[19] + texts[37] + " " + texts[20] + " " + texts[77] + "." + texts[21] + 500, ext.bannerText);
			// Fire deals the next hand; a stack under 500 is topped up to 2000.
			seat(ext, 2).stack = 300;
			ext.keyPressed(Phone.FIRE);
			assertTrue(!ext.showdown);
			assertEquals(2000, ext.seatChips(2));
		}
	}

	@Test
	public void foldAroundPaysTheWholePotOnce() throws Exception {
		Ext ext = table();
		synchronized (ext) {
			hand(ext, 0);
			bet(ext, 50, 3);
			bet(ext, 100, 0, 1, 4);
			fold(ext, 2, 3, 4);
			int before = seat(ext, 1).stack;
			int all = chips(ext, true);
			// The player folds last (row 3), leaving seat 1 alone in the hand.
			Phone.keys(Phone.FIRE);
			ext.update();
			ext.drawTable();
			assertEquals(before + 350, seat(ext, 1).stack);
			assertEquals(all, chips(ext, false));
		}
	}

	@Test
	public void tieSharesThePot() throws Exception {
		Ext ext = table();
		synchronized (ext) {
			hand(ext, 0);
			bet(ext, 100, 0, 1, 2, 3, 4);
			fold(ext, 0, 2, 4);
			seat(ext, 1).cards = cards("Ac", "3h");
			seat(ext, 3).cards = cards("Ah", "4c");
			river(ext, "Ts", "Js", "Qd", "Kd", "2c");
			int one = seat(ext, 1).stack, three = seat(ext, 3).stack;
			closeRound(ext);
			assertEquals(one + 250, seat(ext, 1).stack);
			assertEquals(three + 250, seat(ext, 3).stack);
		}
	}

	/** Seat 0 all in for the first bet, seats 1 and 2 in for the next two; seat 1 all in if told. */
	static int[] sidePots(Ext ext, int[] bets, boolean oneAllIn, String... holes) {
		hand(ext, 0);
		int[] before = new int[3];
		for (int seat = 0; seat < 3; seat++) {
			if (seat == 0 || seat == 1 && oneAllIn) {
				seat(ext, seat).stack = bets[seat];
				seat(ext, seat).allIn = true;
			}
			bet(ext, bets[seat], seat);
			before[seat] = seat(ext, seat).stack;
			seat(ext, seat).cards = cards(holes[2 * seat], holes[2 * seat + 1]);
		}
		fold(ext, 3, 4);
		river(ext, "Kc", "9d", "5h", "4s", "Jc");
		closeRound(ext);
		for (int seat = 0; seat < 3; seat++) {
			before[seat] = seat(ext, seat).stack - before[seat];
		}
		return before;
	}

	@Test
	public void sidePotsPayEveryChipOnceToTheSeatsThatCanWinIt() throws Exception {
		Ext ext = table();
		synchronized (ext) {
			// The best seat and the worst call above a short all-in that comes second.
			assertArrayEquals(new int[] {0, 700, 0}, sidePots(ext, new int[] {100, 300, 300}, false, "Kd", "Qh", "As", "Ad", "8h", "3s"));
			// The best seat is all in too; seat 2 gets nothing back.
			assertArrayEquals(new int[] {0, 700, 0}, sidePots(ext, new int[] {100, 300, 300}, true, "7c", "2d", "As", "Ad", "8h", "3s"));
			// The shortest all-in wins, the second best takes the side pot.
			assertArrayEquals(new int[] {600, 100, 0}, sidePots(ext, new int[] {200, 250, 250}, true, "As", "Ad", "Kd", "Qh", "8h", "3s"));
			// A stake left over from an earlier hand is not paid again.
			seat(ext, 2).stake = 500;
			assertArrayEquals(new int[] {600, 100, 0}, sidePots(ext, new int[] {200, 250, 250}, true, "As", "Ad", "Kd", "Qh", "8h", "3s"));
		}
	}

	@Test
	public void pairOfTwosScoresAsAPair() throws Exception {
		Ext ext = table();
		assertTrue(ext.preflopStrength(cards("2c", "2d")) > ext.preflopStrength(cards("3c", "8d")));
		assertEquals(8, ext.preflopStrength(cards("2c", "2d")));
	}

	@Test
	public void flushesCompareTheirFiveHighestCards() throws Exception {
		Ext ext = table();
		synchronized (ext) {
			ext.board = cards("Ah", "Kh", "Jh", "9h", "2c");
			ext.boardCount = 5;
			assertEquals(1, ext.compareHands(cards("5h", "3c"), cards("4h", "3d")));
			assertEquals(2, ext.compareHands(cards("4h", "3d"), cards("5h", "3c")));
			// Six cards of the suit against five: the top five of each are compared.
			ext.board = cards("Ah", "Kh", "9h", "5h", "2c");
			assertEquals(1, ext.compareHands(cards("Qh", "3h"), cards("Jh", "4c")));
		}
	}

	@Test
	public void handsAreComparedOnTheirBestFiveCards() throws Exception {
		Ext ext = table();
		synchronized (ext) {
			ext.boardCount = 5;
			// Both play the board, paired or not: the cards left over decide nothing.
			ext.board = cards("Ac", "Kd", "Qh", "Js", "9c");
			assertEquals(0, ext.compareHands(cards("3c", "2d"), cards("5c", "4d")));
			ext.board = cards("3c", "3d", "Ah", "Ks", "Qc");
			assertEquals(0, ext.compareHands(cards("7c", "2d"), cards("6c", "5d")));
			// A third pair counts no more than a single card.
			ext.board = cards("Kc", "Kd", "Qh", "Qs", "2c");
			assertEquals(0, ext.compareHands(cards("2d", "Jc"), cards("Jd", "3c")));
			// A kicker within the five still decides.
			ext.board = cards("3c", "3d", "Ah", "Ks", "8c");
			assertEquals(1, ext.compareHands(cards("Qc", "2d"), cards("Jc", "2h")));
			// A-2-3-4-5 is the lowest straight, and two threes of a kind make a full house.
			ext.board = cards("3c", "4d", "5h", "Ks", "9c");
			assertEquals(2, ext.compareHands(cards("Ac", "2d"), cards("6c", "7d")));
			ext.board = cards("Kc", "Kd", "7h", "7s", "2c");
			assertEquals(0, ext.compareHands(cards("Kh", "7d"), cards("Ks", "2d")));
			ext.board = cards("Qh", "Qd", "Qs", "3c", "3h");
			assertEquals(0, ext.compareHands(cards("As", "2d"), cards("Ts", "4h")));
			// A straight flush is read from its suit alone, however long the run.
			ext.board = cards("2s", "3s", "4s", "5s", "6s");
			assertEquals(0, ext.compareHands(cards("7d", "Ah"), cards("Kc", "5d")));
			ext.board = cards("9h", "Th", "Jh", "Qh", "Kh");
			assertEquals(0, ext.compareHands(cards("As", "2c"), cards("3c", "4d")));
			ext.board = cards("2c", "3c", "4c", "5c", "As");
			assertEquals(2, ext.compareHands(cards("3s", "Kc"), cards("6c", "7c")));
		}
	}

	@Test
	public void secondTableKeepsFiveSeats() throws Exception {
		Phone.table(2);
		Ext ext = Phone.table(2);
		assertEquals(5, ext.seats.size());
		assertTrue(ext.stacksText().matches("(\\d+;){5}"));
	}

	@Test
	public void pauseRowOneStartsANewGame() throws Exception {
		Ext ext = table();
		Seat old = seat(ext, 0);
		Phone.keys(Phone.SOFT, Phone.DOWN);
		assertEquals(1, ext.pauseRow);
		Phone.keys(Phone.FIRE);
		assertTrue(ext.backgroundImage != null);
		assertEquals(5, ext.seats.size());
		assertNotSame(old, seat(ext, 0));
		Phone.keys(Phone.UP, Phone.FIRE);
		assertEquals(2, ext.state);
		Thread.sleep(100);
		assertTrue(ext.backgroundImage != null);
	}
}
