package com.norratra.madgic;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector3;
import com.norratra.madgic.game.Bloc;
import com.norratra.madgic.game.Move;
import com.norratra.madgic.other.AssetsHelper;
import org.junit.Test;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PlayTest {

	@Test
	public void draggingThroughLevelZeroLoadsLevelOneAndSavesProgress() {
		Madgic game = Harness.start();
		game.setScreen(game.gamescreen);
		Harness.drag(Madgic.w / 2, Madgic.h / 2, 30, -15);
		for (int i = 0; i < 100 && game.currentlevel == 0; i++) game.render();
		assertEquals(1, game.currentlevel);
		assertTrue(game.levels.get(1).text.contains(start(GameScreen.player.vect3) + ":S"));
		assertTrue(Harness.calls.contains("showAds [3]"));
		Harness.app();
		game.loadscores();
		assertEquals(1, game.reachedlevel);
	}

	/** The start voxel of a level as written in its file, x:z:y. */
	private static String start(Vector3 v) {
		return (int) v.x + ":" + (int) v.z + ":" + (int) v.y;
	}

	@Test
	public void everyShippedLevelCanBeFinished() {
		Madgic game = Harness.start();
		GameScreen screen = game.gamescreen;
		game.reachedlevel = game.levels.size() - 1;
		for (int level = 0; level < game.levels.size(); level++) {
			assertTrue(screen.setlevel(level));
			Vector3 end = null;
			for (Bloc b : screen.blocs)
				if (b.type.equals("E")) end = b.vect3;
			List<Vector3> seen = new ArrayList<Vector3>();
			Deque<Vector3> todo = new ArrayDeque<Vector3>();
			todo.add(GameScreen.player.vect3.cpy());
			boolean reached = false;
			while (!todo.isEmpty() && !reached) {
				Vector3 at = todo.poll();
				if (reached = at.equals(end)) break;
				GameScreen.player.setPosition(at);
				screen.upMoves();
				// The game applies only the first move offered in a direction.
				boolean[] taken = new boolean[6];
				for (Move m : screen.moves) {
					Vector3 next = m.bloc.vect3.cpy().add(m.vect3);
					if (!taken[m.direction] && !seen.contains(next)) {
						seen.add(next);
						todo.add(next);
					}
					taken[m.direction] = true;
				}
			}
			assertTrue("level " + level + " cannot be finished", reached);
			assertEquals(level, game.currentlevel);
		}
	}

	@Test
	public void dragsGiveTheSixDirectionsAndBackLeavesForTheLevelSelection() {
		Madgic game = Harness.start();
		game.setScreen(game.gamescreen);
		float[][] drags = {{0, 30}, {30, -10}, {-30, -10}, {0, -30}, {-30, 10}, {30, 10}, {15, -15}};
		int[] codes = {0, 1, 2, 3, 4, 5, -1};
		for (int i = 0; i < drags.length; i++) {
			Harness.drag(300, 300, drags[i][0], drags[i][1]);
			assertEquals("drag " + i, codes[i], game.gamescreen.controller.direction);
			Harness.input.touchUp(0, 0, 0, 0);
		}
		Harness.input.keyUp(Keys.BACK);
		assertSame(game.levelscreen, game.getScreen());
	}

	/** Loads a level written as voxels a:b:c:TYPE into slot 0 and returns the moves offered. */
	private static boolean[] play(Madgic game, String voxels) {
		game.levels.get(0).text = voxels;
		assertTrue(game.gamescreen.setlevel(0));
		return game.gamescreen.availableMoves;
	}

	@Test
	public void rulesOfLevelsAndMoves() {
		Madgic game = Harness.start();
		assertFalse(game.gamescreen.setlevel(1));
		assertEquals(0, game.currentlevel);

		// On top of (0,0,0), the neighbour (1,0,0) is reached unless the cell above it is taken.
		assertTrue(play(game, "0:0:0:N||1:0:0:N||0:1:0:S||9:9:9:E")[1]);
		assertFalse(play(game, "0:0:0:N||1:0:0:N||1:1:0:N||0:1:0:S||9:9:9:E")[1]);

		// (0,0,0) and (1,1,1) are T blocs on one screen point: (2,1,1) beside the far one is offered.
		boolean[] moves = play(game, "0:0:0:T||1:1:1:T||2:1:1:N||0:1:0:S||9:9:9:E");
		assertTrue(moves[1]);
		assertEquals(new Vector3(2, 1, 1), game.gamescreen.moves.get(0).bloc.vect3);
		assertFalse(play(game, "0:0:0:T||1:1:1:N||2:1:1:N||0:1:0:S||9:9:9:E")[1]);
		// Five T blocs on one screen point: (5,4,4) beside the farthest is offered.
		assertTrue(play(game, "0:0:0:T||1:1:1:T||2:2:2:T||3:3:3:T||4:4:4:T||5:4:4:N||0:1:0:S||9:9:9:E")[1]);

		play(game, "-1:0:0:N||0:0:0:T||1:0:0:N||0:0:-1:N||3:0:0:T||3:0:1:N||3:0:-1:N||0:1:0:S||9:9:9:E");
		assertSame(AssetsHelper.get("xhalf"), game.gamescreen.blocs.get(2).texture);
		assertSame(AssetsHelper.get("yhalf"), game.gamescreen.blocs.get(5).texture);

		// A tunnel: the cube walks from (0,1,0), touching three blocs, to its dead end (1,1,0),
		// touching five, and rests there.
		play(game, "0:0:0:N||1:0:0:N||0:0:2:N||1:0:2:N||0:-1:1:N||1:-1:1:N||1:1:1:N||2:0:1:N||0:0:1:S||9:9:9:E");
		game.setScreen(game.gamescreen);
		Harness.drag(300, 300, 30, -10);
		Harness.frames(game, 30);
		assertEquals(new Vector3(1, 1, 0), GameScreen.player.vect3);
	}

	@Test
	public void progressIsReadBackFromStorage() {
		Madgic game = Harness.start();
		game.reachedlevel = 5;
		game.currentlevel = 3;
		game.savescores();
		Harness.app();
		game.loadscores();
		assertEquals(5, game.reachedlevel);
		assertEquals(3, game.currentlevel);

		Gdx.app.getPreferences(Madgic.GameName).remove("currentlevel");
		Gdx.app.getPreferences(Madgic.GameName).flush();
		Harness.app();
		game.loadscores();
		assertEquals(5, game.currentlevel);
	}
}
