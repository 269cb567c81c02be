/*
 * Checks that AssetsHelper.load picks the density bucket from the screen size and density, and
 * that the conversion helpers then scale by that bucket. Each case sets the Harness window and
 * rebuilds the application before loading. The @After method restores the 480x720, density 1
 * defaults for later tests.
 */
package com.norratra.madgic;

import static org.junit.Assert.*;

import com.norratra.madgic.other.AssetsHelper;
import org.junit.After;
import org.junit.Test;

public class AssetsHelperTest {

	@After
	public void window() {
		Harness.width = Harness.WIDTH;
		Harness.height = Harness.HEIGHT;
		Harness.density = 1;
	}

	/** The bucket that Android's load picks for a portrait screen of that size and density. */
	private static Object bucket(int width, int height, float density) {
		Harness.width = width;
		Harness.height = height;
		Harness.density = density;
		Harness.app();
		return AssetsHelper.load(false);
	}

	@Test
	public void loadPicksTheBucketFromSizeAndDensity() {
		assertSame(AssetsHelper.Ldpi, bucket(240, 320, 0.75f));
		assertSame(AssetsHelper.Mdpi, bucket(320, 480, 1));
		assertSame(AssetsHelper.Hdpi, bucket(480, 800, 1));
		// This runs right after the Hdpi load, under which 240 becomes 400.
		assertEquals(400, AssetsHelper.convertWidth(240), 0.01f);
		assertSame(AssetsHelper.Xdpi, bucket(720, 1280, 2));
		// Under the Xdpi bucket, 160 becomes 320, a factor of 2.
		assertEquals(320, AssetsHelper.convertHeight(160), 0.01f);
	}
}
