/*
 * These tests cover the play loop: animals falling, animating, being seeded and leaving; the draw
 * order; touches on dogs and cats; scoring and speed-up; the best-score file; and the music
 * looping. newGame launches the game and presses button 3 to start a round, because touches change
 * nothing while the message panel is up. Game.find runs the game until a free animal of the asked
 * type is the only free one under its centre, so a touch there hits just that animal.
 */
package dog.catcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Environment;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {
	private static main newGame() throws Exception {
		main game = Game.launch();
		// Index 3 is the new-game button.
		game._msg.btn[3].getObject().performClick();
		return game;
	}

	private static int active(main game) {
		int n = 0;
		for (main._spritetype sprite : game._sp)
			n += sprite.active ? 1 : 0;
		return n;
	}

	@Test
	public void animalsFallAnimateAreSeededAndLeaveAtTheBottom() throws Exception {
		main game = Game.launch();
		main._spritetype sprite = null;
		// Keeps the last active sprite in slot order.
		for (main._spritetype active : game._sp)
			sprite = active.active ? active : sprite;
		int top = sprite.tRect.getTop(), frame = sprite.frame;
		// In 100 ms the top moves by dY once and the frame advances by one, wrapping at maxFrames;
		// with 4 frames, frame 3 goes to 0.
		Game.run(100);
		assertEquals(top + (int) sprite.dY, sprite.tRect.getTop());
		assertEquals((frame + 1) % sprite.maxFrames, sprite.frame);
		// After 1000 ms in all, a sixth animal has been seeded beside the five shown at launch.
		Game.run(900);
		assertEquals(6, active(game));
		// Runs in 30 ms steps for up to 20 s until the sprite goes inactive at or below the
		// panel's bottom.
		for (int ms = 0; sprite.active && ms < 20000; ms += 30)
			Game.run(30);
		assertFalse(sprite.active);
		assertTrue(sprite.tRect.getTop() >= game._game.pnl.getHeight());
	}

	@Test
	public void drawOrderIsSortedByLeftEdgeOverAllSlots() throws Exception {
		main game = Game.launch();
		for (int i = 0; i < game._sp.length; i++)
			game._sp[i].tRect.setLeft(300 - 10 * i);
		main._sortdraworder();
		for (int i = 1; i < game._sp.length; i++)
			assertTrue(game._sp[i - 1].tRect.getLeft() <= game._sp[i].tRect.getLeft());
	}

	@Test
	public void touchedDogIsCagedScoresWigglesAndExplodes() throws Exception {
		main game = newGame();
		main._spritetype dog = Game.find(game, game._statusdata.sDOG);
		Game.touch(game, dog);
		assertEquals(game._statusdata.CAGED, dog.status);
		assertEquals(1, game._score.current);
		Game.assertDigits(game._score.pnl.getObject(), "1");
		assertTrue(main._mdp.mDog.IsPlaying());
		Rect caged = new Rect(dog.tRect.getObject());
		// A caged dog keeps its rect for 990 ms, then wiggles within the next 1.2 s and turns
		// EXPLODE with the boom sound; 1.2 s later it is inactive.
		Game.run(990);
		assertEquals(caged, dog.tRect.getObject());
		boolean wiggled = false;
		for (int ms = 0; ms < 1200; ms += 30) {
			Game.run(30);
			wiggled |= !caged.equals(dog.tRect.getObject());
		}
		assertTrue(wiggled);
		assertEquals(game._statusdata.EXPLODE, dog.status);
		assertTrue(main._mdp.boom.IsPlaying());
		Game.run(1200);
		assertFalse(dog.active);
	}

	@Test
	public void touchesOnNoFreeDogChangeNothing() throws Exception {
		main game = Game.launch();
		main._spritetype dog = Game.find(game, game._statusdata.sDOG);
		// At launch the message panel is up, so this touch leaves the dog free.
		Game.touch(game, dog);
		assertEquals("message panel up", game._statusdata.FREE, dog.status);
		game._msg.btn[3].getObject().performClick();
		// Touching the now caged dog again scores nothing, nor does a touch on the empty
		// bottom-right corner.
		Game.touch(game, dog);
		Game.touch(game, dog);
		assertEquals(1, game._score.current);
		Game.touch(game, game._game.pnl.getWidth() - 1, game._game.pnl.getHeight() - 1);
		assertEquals(1, game._score.current);
		assertEquals(game._statusdata.CAGED, dog.status);
	}

	@Test
	public void touchedCatEndsRoundSavesHigherBestAndShowsItAfterDelay() throws Exception {
		main game = newGame();
		// The dog goes first so the score of 1 beats the best of 0 when the cat ends the round.
		Game.touch(game, Game.find(game, game._statusdata.sDOG));
		Game.touch(game, Game.find(game, game._statusdata.sCAT));
		assertTrue(game._score.killActive);
		// The label is centred: its left edge is (panel width minus label width) / 2.
		assertEquals((game._game.pnl.getWidth() - game._score.lblNooo.getWidth()) / 2, game._score.lblNooo.getLeft());
		assertTrue(main._mdp.mCat.IsPlaying());
		assertTrue(main._mdp.win.IsPlaying());
		assertEquals("1", Files.readString(Game.savedFile().toPath()).trim());
		assertFalse(game._msg.active);
		// While killActive is set, touches are ignored.
		Game.touch(game, Game.find(game, game._statusdata.sDOG));
		assertEquals("touches blocked", 1, game._score.current);
		// After 1500 ms the label is back at _screen.x and the panel shows the best, 1.
		Game.run(1500);
		assertEquals((int) game._screen.x, game._score.lblNooo.getLeft());
		assertTrue(game._msg.active);
		Game.assertDigits(game._msg.lblScore.getObject(), "1");

		// A fresh launch reads the best of 1 back from the file.
		game = Game.launch();
		assertEquals(1, game._score.best);
		Game.assertDigits(game._msg.lblScore.getObject(), "1");
	}

	@Test
	public void catWithoutHigherScoreSavesNothing() throws Exception {
		main game = newGame();
		// A score of 0 does not beat a best of 0, so the win sound stays silent and the file keeps
		// "0".
		Game.touch(game, Game.find(game, game._statusdata.sCAT));
		assertTrue(game._score.killActive);
		assertFalse(main._mdp.win.IsPlaying());
		assertEquals("0", Files.readString(Game.savedFile().toPath()).trim());
	}

	@Test
	public void everyTenthPointSpeedsUpWhileSeedTickIsAbove50() throws Exception {
		main game = newGame();
		// At 9 a dog makes 10: strideDY goes 1 to 1.1 (times 1.1) and seedAnimalTick 900 to 855
		// (times 0.95); at 20 with the tick at 50, the stride goes to 1.21 but the tick stays at
		// 50.
		game._score.current = 9;
		Game.touch(game, Game.find(game, game._statusdata.sDOG));
		assertEquals(1.1f, game._game.strideDY, 1e-6);
		assertEquals(855, game._game.seedAnimalTick);
		game._score.current = 19;
		game._game.seedAnimalTick = 50;
		Game.touch(game, Game.find(game, game._statusdata.sDOG));
		assertEquals(1.21f, game._game.strideDY, 1e-6);
		assertEquals(50, game._game.seedAnimalTick);
	}

	@Test
	public void bestScoreFileIsCreatedOnlyOnWritableStorage() throws Exception {
		// With storage unmounted, no file is made; the next launch on mounted storage writes "0".
		Game.launch(Environment.MEDIA_UNMOUNTED);
		assertFalse(Game.savedFile().exists());
		main game = Game.launch();
		assertEquals("0", Files.readString(Game.savedFile().toPath()).trim());
		assertEquals(0, game._score.best);
	}

	@Test
	public void musicReplaysWhenItCompletes() throws Exception {
		Game.launch();
		// Game.launch gives every track a length of 2000 ms, so at 2100 ms the music is still
		// playing only because it was replayed.
		Game.run(2100);
		assertTrue(main._mdp.bg.IsPlaying());
	}
}
