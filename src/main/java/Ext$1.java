public final class Ext$1 {
	public byte[] bytes = new byte[2];

	public int offset;

	public int length;

	public int position;

	public int counter;

	public boolean flag;

	public boolean done;

	/**
	 * The Ext argument is never stored; counter always starts at zero.
	 */
	public Ext$1(Ext ext, int offset, int length, int position, boolean flag) {
		this.offset = offset;
		this.length = length;
		this.position = position;
		this.flag = flag;
		counter = 0;
	}
}
