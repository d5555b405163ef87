/*
 * Checks the first screen after launch: the message panel lies within the game panel, both score
 * columns show 0, five animals are active and the music plays. After 500 ms it renders the drawing
 * surface and checks its pixels.
 */
package dog.catcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
	@Test
	public void launchShowsMessagePanelScoreAnimalsAndPlaysMusic() throws Exception {
		main game = Game.launch();
		View panel = game._msg.pnl.getObject();
		assertTrue(game._msg.active);
		// The panel must lie wholly within the game panel's width.
		assertTrue(panel.getLeft() >= 0 && panel.getRight() <= game._game.pnl.getWidth());
		Game.assertDigits(game._msg.lblScore.getObject(), "0");
		Game.assertDigits(game._score.pnl.getObject(), "0");
		int active = 0;
		for (main._spritetype sprite : game._sp)
			active += sprite.active ? 1 : 0;
		assertEquals(5, active);
		assertTrue(main._mdp.bg.IsPlaying());

		// 500 ms lets the animals fall onto the surface and be drawn.
		Game.run(500);
		Bitmap surface = Game.render(game._game.acsf.getObject());
		int shown = 0;
		for (main._spritetype sprite : game._sp) {
			int x = sprite.tRect.getObject().centerX(), y = sprite.tRect.getObject().centerY();
			// Only centres inside the bitmap's height are read, since getPixel throws for
			// coordinates outside the bitmap.
			if (sprite.active && y > 0 && y < surface.getHeight()) {
				assertNotEquals("animal drawn at " + x + "," + y, 0, surface.getPixel(x, y));
				shown++;
			}
		}
		assertTrue(shown > 0);
		// A pixel of 0 is fully transparent: nothing was drawn there.
		assertEquals("nothing drawn in the bottom corner", 0, surface.getPixel(surface.getWidth() - 1, surface.getHeight() - 1));
	}
}
