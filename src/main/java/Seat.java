public final class Seat {
	public byte[] cards = new byte[2];

	public int stack;

	public int caution;

	public int bet;

	public int stake;

	public boolean inHand;

	public boolean allIn;

	/**
	 * The Ext argument is never stored; stake always starts at zero.
	 */
	public Seat(Ext ext, int stack, int caution, int bet, boolean inHand) {
		this.stack = stack;
		this.caution = caution;
		this.bet = bet;
		this.inHand = inHand;
		stake = 0;
	}
}
