package com.norratra.madgic.other;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;

/**
 * AssetsHelper takes care of loading help sorting the loading different resolution files.
 * */
public class AssetsHelper {
	
	static String usesDpi;
	
	static boolean landscape = false;
	
	static final String usesLdpi = "ldpi";
	static final String usesMdpi = "mdpi";
	static final String usesHdpi = "hdpi";
	static final String usesXdpi = "xdpi";

	/**
	 * x is the short side and y the long side; assumed sizes use y as width.
	 */
	public static final Vector2Int Ldpi = new Vector2Int(240, 320);
	public static final Vector2Int Mdpi = new Vector2Int(320, 480);
	public static final Vector2Int Hdpi = new Vector2Int(480, 800);
	public static final Vector2Int Xdpi = new Vector2Int(640, 960);
	
	public static Vector2Int currentDpi;
	public static TextureAtlas allTexture;
	
	public static HashMap<String,  Texture> textures;
	public static int assumedWidth, assumedHeight;
	
	/**
	 * Starts at Ldpi, picks a bucket, then replaces the texture map with an empty one, so add()
	 * must follow load().
	 */
	public static Vector2Int load(boolean l) {		
		landscape = l;
		currentDpi = Ldpi;
		
		fixAssetResolutions();
		loadAssets();
		
		return currentDpi;
	}
	
	public static void add(String key, String str) {
		textures.put(key, new Texture(usesDpi+ "\\"+ str));
	}
	
	/**
	 * Returns null for keys never added.
	 */
	public static Texture get(String key) {
		return textures.get(key);
	}
	
	private static void loadAssets() {
		
		textures = new HashMap<String, Texture>();
		
	}
	
	private static void fixAssetResolutions() {
		
		float usableWidth = 0.0f;
		
		// Use the long side of the screen: its width in landscape, its height otherwise
		if (landscape) {
			usableWidth = Gdx.graphics.getWidth();
		} else {
			usableWidth = Gdx.graphics.getHeight();
		}	
		
		// Android DPI scale
		// * 0.75 is ldpi
		// * 1.0 is mdpi
		// * 1.5 is hdpi
		// * 2 is xhdpi
		float deviceDPI = Gdx.graphics.getDensity();
		
		// Buckets the usable side against each preset's long side (320, 480, 800), then density
		// shifts the choice up or down, e.g. 480 at density 1.5 picks hdpi.
		if (usableWidth <= Ldpi.y)
		{
			// This device is equally high or lower res than ldpi
			if (deviceDPI <= 1.0f)
			{
				usesDpi = usesLdpi;
				currentDpi = Ldpi;
			}
			else // probably a mdpi, but higher resolution than average
			{
				usesDpi = usesMdpi;
				currentDpi = Mdpi;
			}
		}
		else if (usableWidth <= Mdpi.y)
		{
			// This probably is a mdpi device
			// our first check will be for the density - low dpi means ldpi
			if (deviceDPI < 1.0f)
			{				
				usesDpi = usesLdpi;
				currentDpi = Ldpi;
			}
			else if (deviceDPI == 1.0f)
			{				
				usesDpi = usesMdpi;
				currentDpi = Mdpi;
			}
			else
			{
				// Higher density on a mdpi sized screen: load the bigger assets
				if (deviceDPI >= 2.0f)
				{
					usesDpi = usesXdpi;
					currentDpi = Xdpi;
				}
				else
				{
					usesDpi = usesHdpi;
					currentDpi = Hdpi;
				}
			}
		}
		else if (usableWidth <= Hdpi.y)
		{
			// This probably is a hdpi device
			if (deviceDPI <= 1.0f)
			{
				usesDpi = usesHdpi;
				currentDpi = Hdpi;
			}
			else
			{
				usesDpi = usesXdpi;
				currentDpi = Xdpi;
			}
		}
		else
		{
			// This probably is a xdpi device
			if (deviceDPI < 1.0f)
			{
				usesDpi = usesHdpi;
				currentDpi = Hdpi;
			}
			else
			{
				usesDpi = usesXdpi;
				currentDpi = Xdpi;
			}
		}
		
		// usesDpi only ever holds these constants, so == matches them.
		if (usesDpi == usesLdpi)
		{
			assumedWidth = Ldpi.y;
			assumedHeight = Ldpi.x;
		}
		else if (usesDpi == usesMdpi)
		{
			assumedWidth = Mdpi.y;
			assumedHeight = Mdpi.x;
		}
		else if (usesDpi == usesHdpi)
		{
			assumedWidth = Hdpi.y;
			assumedHeight = Hdpi.x;
		}
		else if (usesDpi == usesXdpi)
		{
			assumedWidth = Xdpi.y;
			assumedHeight = Xdpi.x;
		}
		else
		{
			loadDefaults(landscape);
		}
	}
	
	/**
	 * Forces xdpi and empties the texture map.
	 */
	public static Vector2Int loadDefaults(boolean l) {
		
		landscape = l;
		
		assumedWidth = Xdpi.y;
		assumedHeight = Xdpi.x;
		usesDpi = usesXdpi;
		currentDpi = Xdpi;
		
		loadAssets();
		
		return currentDpi;

	}
	
	/**
	 * Scales a width given for mdpi (480): hdpi maps 240 to 400. Returns 0 before any bucket is
	 * chosen.
	 */
	public static float convertWidth(float value) {
		
		float retValue = 0.0f;
		
		//Values are given for Mdpi
		if (usesDpi == usesLdpi) // mdpi -> ldpi
			retValue = (value / Mdpi.y) * Ldpi.y;
		else if (usesDpi == usesMdpi)
			retValue = value;
		else if (usesDpi == usesHdpi) // mdpi -> hdpi
			retValue = (value / Mdpi.y) * Hdpi.y;
		else if (usesDpi == usesXdpi) // mdpi -> xdpi
			retValue = (value / Mdpi.y) * Xdpi.y;

		return retValue;
		
	}
	
	/**
	 * Scales a height given for mdpi (320): xdpi maps 160 to 320.
	 */
	public static float convertHeight(float value) {
		
		float retValue = 0.0f;
		
		//Values are given for Mdpi
		if (usesDpi == usesLdpi) // mdpi -> ldpi
			retValue = (value / Mdpi.x) * Ldpi.x;
		else if (usesDpi == usesMdpi)
			retValue = value;
		else if (usesDpi == usesHdpi) // mdpi -> hdpi
			retValue = (value / Mdpi.x) * Hdpi.x;
		else if (usesDpi == usesXdpi) // mdpi -> xdpi
			retValue = (value / Mdpi.x) * Xdpi.x;
		
		return retValue;
		
	}
	
	/**
	 * Disposed textures stay in the map until load() replaces it.
	 */
	public static void dispose() {
		for (Texture t : textures.values()) {
			t.dispose();
		}
	}

}
