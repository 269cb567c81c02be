/*
 * Drives a fresh headless game through its screen changes: splash to menu, menu to level
 * selection, locked and open levels, scrolling, the back keys, and the finish screen's buttons.
 * Taps are given in world units and Harness turns them into screen pixels. As a result, they hit
 * sprites at their world positions.
 */
package com.norratra.madgic;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.norratra.madgic.game.Bloc;
import org.junit.Test;

public class ScreensTest {

	@Test
	public void splashLeadsToMenuAndItsCentreImageToLevelSelection() {
		Madgic game = Harness.start();
		assertSame(game.splashscreen, game.getScreen());
		// At 1/60 s a frame, 200 frames still leave the splash screen in place; 20 more switch to
		// the menu and clear the field.
		Harness.frames(game, 200);
		assertNotNull(game.splashscreen);
		Harness.frames(game, 20);
		assertSame(game.menuscreen, game.getScreen());
		assertNull(game.splashscreen);

		float halfCentre = game.menuscreen.tcenter.getWidth() / 2f;
		// The first tap is 10 units past the image's right edge and misses; the second is 10 units
		// inside.
		Harness.tap(Madgic.w / 2 + halfCentre + 10, Madgic.h / 2);
		assertSame(game.menuscreen, game.getScreen());
		Harness.tap(Madgic.w / 2 + halfCentre - 10, Madgic.h / 2);
		assertSame(game.levelscreen, game.getScreen());

		game.setScreen(game.menuscreen);
		Harness.input.keyUp(Keys.DEL);
		assertTrue(Harness.calls.contains("exit"));
	}

	@Test
	public void levelSelectionOpensReachedLevelsScrollsAndGoesBack() {
		Madgic game = Harness.start();
		game.reachedlevel = 2;
		game.setScreen(game.levelscreen);
		Sprite locked = game.levels.get(3).sprite;
		// Level 3 lies above reachedlevel 2, so tapping it keeps the selection open.
		Harness.tap(locked.getX() + 10, locked.getY() + 10);
		assertSame(game.levelscreen, game.getScreen());

		Sprite level = game.levels.get(0).sprite;
		float bottom = level.getY();
		Harness.drag(300, 300, 0, 100);
		assertEquals(100, game.levelscreen.scroll, 1);
		assertEquals(bottom + game.levelscreen.scroll, level.getY(), 0.01f);
		// Dragging far up and then far down shows the scroll clamped to Madgic.h * 0.7 minus the
		// sprite height at the top and to 0 at the bottom.
		Harness.input.touchDragged(Harness.screenX(300), Harness.screenY(3000), 0);
		assertEquals(Madgic.h * 0.7f - level.getHeight(), game.levelscreen.scroll, 0.01f);
		Harness.input.touchDragged(Harness.screenX(300), Harness.screenY(-3000), 0);
		assertEquals(0, game.levelscreen.scroll, 0.01f);
		Harness.input.touchUp(Harness.screenX(300), Harness.screenY(-3000), 0, 0);

		level = game.levels.get(2).sprite;
		Harness.tap(level.getX() + 10, level.getY() + 10);
		assertSame(game.gamescreen, game.getScreen());
		assertEquals(2, game.currentlevel);
		// A new application rereads the preferences, which shows that opening level 2 saved it.
		Harness.app();
		game.loadscores();
		assertEquals(2, game.currentlevel);

		game.setScreen(game.levelscreen);
		Harness.input.keyUp(Keys.BACK);
		assertSame(game.menuscreen, game.getScreen());
	}

	@Test
	public void finishingTheLastLevelShowsTheFinishScreenWhoseButtonsReachTheServices() {
		Madgic game = Harness.start();
		game.reachedlevel = 22;
		assertTrue(game.gamescreen.setlevel(22));
		game.setScreen(game.gamescreen);
		for (Bloc b : game.gamescreen.blocs)
			if (b.type.equals("E")) GameScreen.player.setPosition(b.vect3);
		game.gamescreen.upMoves();
		assertSame(game.finishscreen, game.getScreen());

		Harness.calls.clear();
		// The bottom centre hits neither button, so no service is called.
		Harness.tap(Madgic.w / 2, 20);
		assertTrue(Harness.calls.isEmpty());
		Harness.tap(game.finishscreen.stwitter.getX() + 5, game.finishscreen.stwitter.getY() + 5);
		Harness.tap(game.finishscreen.srate.getX() + 5, game.finishscreen.srate.getY() + 5);
		assertEquals("[twitterGame, rateGame]", Harness.calls.toString());

		Harness.input.keyUp(Keys.BACK);
		assertSame(game.menuscreen, game.getScreen());
	}
}
