/*
 * These tests drive the game's message-panel buttons, hardware keys and activity pause through
 * Robolectric, and check what the player would see or hear. Each test begins with Game.launch,
 * which resets main's statics and builds a fresh activity. It then presses a button of _msg.btn by
 * index, dispatches a key, or pauses the controller. Game.answer queues a dialog answer on the
 * main looper. Game.run advances that looper, so that posted work such as the process end takes
 * effect.
 */
package dog.catcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Process;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {
	/**
	 * Clicks the message-panel button at index tag; as these tests use them, 0 is exit, 1 sound, 2
	 * more apps and 3 new game.
	 */
	private static void press(main game, int tag) {
		game._msg.btn[tag].getObject().performClick();
	}

	/**
	 * Robolectric hands out each started intent once, and null when no activity was started since
	 * the last call.
	 */
	private static Intent startedActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static AudioManager audio() {
		return RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
	}

	/**
	 * Only ACTION_DOWN is sent; the result is whether the activity consumed the key.
	 */
	private static boolean key(main game, int keyCode) {
		return game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void newGameHidesPanelAndResetsScoreAndSpeed() throws Exception {
		main game = Game.launch();
		// The first new game starts a round, and the cat touch ends it; the 1500 ms that follow
		// let the round's end play out before the second press.
		press(game, 3);
		Game.touch(game, Game.find(game, game._statusdata.sCAT));
		Game.run(1500);
		// Speed values are moved off their start so the next new game must reset them to 1 and
		// 900.
		game._game.strideDY = 2;
		game._game.seedAnimalTick = 500;
		press(game, 3);
		// A hidden panel sits with its left edge at _screen.x.
		assertEquals((int) game._screen.x, game._msg.pnl.getLeft());
		assertFalse(game._msg.active);
		assertFalse(game._score.killActive);
		assertEquals(0, game._score.current);
		Game.assertDigits(game._score.pnl.getObject(), "0");
		// strideDY is a float, so a delta of 0 is used.
		assertEquals(1, game._game.strideDY, 0);
		assertEquals(900, game._game.seedAnimalTick);
		assertTrue(main._mdp.click.IsPlaying());
		// After the reset, one dog touch takes the score from 0 to 1.
		Game.touch(game, Game.find(game, game._statusdata.sDOG));
		assertEquals(1, game._score.current);
	}

	@Test
	public void soundButtonTogglesMusicAndEffects() throws Exception {
		main game = Game.launch();
		press(game, 1);
		assertEquals("Sounds effects are DISABLED!", ShadowToast.getTextOfLatestToast());
		assertFalse(main._mdp.bg.IsPlaying());
		assertFalse(main._mdp.click.IsPlaying());
		press(game, 1);
		assertEquals("Sound effects are ENABLED!", ShadowToast.getTextOfLatestToast());
		assertTrue(main._mdp.bg.IsPlaying());
		assertTrue(main._mdp.click.IsPlaying());
	}

	@Test
	public void moreAppsOpensTheStorePageOnlyWhenAccepted() throws Exception {
		main game = Game.launch();
		// The answer is queued before the press because the modal dialog runs the looper inside
		// the press until a button answers; the negative answer starts nothing.
		Game.answer(DialogInterface.BUTTON_NEGATIVE);
		press(game, 2);
		assertNull(startedActivity());
		Game.answer(DialogInterface.BUTTON_POSITIVE);
		press(game, 2);
		Intent intent = startedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("http://www.mobango.com/"));
	}

	@Test
	public void exitAskedYesEndsTheProcess() throws Exception {
		main game = Game.launch();
		Game.answer(DialogInterface.BUTTON_POSITIVE);
		// The process end is posted rather than done inside the press, so it shows only once
		// Game.run(0) runs the queue.
		press(game, 0);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		Game.run(0);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(main._mdp.bg.IsPlaying());
	}

	@Test
	public void backKeyCancelledLetsTheGameGoOn() throws Exception {
		main game = Game.launch();
		// The key is consumed before any answer is queued, so the dialog is answered only when
		// Game.run(0) runs the queue.
		assertTrue(key(game, KeyEvent.KEYCODE_BACK));
		Game.answer(DialogInterface.BUTTON_NEUTRAL);
		Game.run(0);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		main._spritetype animal = Game.find(game, game._statusdata.sDOG);
		int top = animal.tRect.getTop();
		// 100 ms later the animal's top has grown, so the neutral answer left the game running.
		Game.run(100);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue("still falling", animal.tRect.getTop() > top);
	}

	@Test
	public void volumeKeysStepMusicVolumeWithinItsRange() throws Exception {
		main game = Game.launch();
		// The music stream starts at volume 0, so volume down is not consumed there; each consumed
		// press moves it one step.
		assertFalse("at the bottom", key(game, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertTrue(key(game, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(1, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(key(game, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
		// At 15 volume up is not consumed and the volume stays at 15.
		audio().setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
		assertFalse("at the top", key(game, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(15, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void leavingTheAppPausesMusicAndEndsTheProcess() throws Exception {
		Game.launch();
		// Pausing alone stops the music and ends the process once the queue runs.
		Game.controller.pause();
		Game.run(0);
		assertFalse(main._mdp.bg.IsPlaying());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void leavingWithTheExitDialogOpenClosesIt() throws Exception {
		main game = Game.launch();
		// The pause is posted before the press, so it runs inside the exit dialog's message loop
		// while the dialog is open; it closes the dialog, and the process still ends after
		// Game.run(0).
		BA.handler.post(() -> Game.controller.pause());
		press(game, 0);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		Game.run(0);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
