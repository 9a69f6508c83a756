/*
 * Keeps an off-screen image the size of the canvas that subclasses draw into through
 * getBufferGraphics; flush then copies it to the screen. Key callbacks turn each game action into
 * a bit in two masks, pressed and released.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BufferedCanvas extends Canvas {
	private Image buffer;
	private int clipX, clipY, clipWidth, clipHeight;
	private int pressed, released;
	private boolean dirty;

	public BufferedCanvas() {
		buffer = Image.createImage(getWidth(), getHeight());
	}

	public final Graphics getBufferGraphics() {
		return buffer.getGraphics();
	}

	public final void paint(Graphics g) {
		if (dirty) {
			// Apply the pending clip region once.
			g.clipRect(clipX, clipY, clipWidth, clipHeight);
			dirty = false;
		}
		// Blit the buffer to the screen.
		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public final void flush() {
		// serviceRepaints blocks until paint has run, so the buffer is on screen before flush
		// returns.
		repaint();
		serviceRepaints();
	}
 
	public void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		if (action != 0) {
			// Game action 5 becomes bit 32.
			action = 1 << action;
			pressed |= action;
			// A new press clears the action's released bit, so the two masks follow the latest
			// event.
			released &= ~action;
		}
	}

	public void keyReleased(int keyCode) {
		int action = getGameAction(keyCode);
		if (action != 0) {
			action = 1 << action;
			released |= action;
		}
	}

}
