/*
 * Keeps the game's shared static state: the screen size, scale factors from a 960x640 layout to
 * that screen, and the player's coins, which are loaded from and saved to private preferences.
 */
package com.solrivia.qtslmwc;

import android.content.Context;
import android.content.SharedPreferences;

public class Common {
	public static final int SCREEN = 2;//坐标按480x320布局，图片按960x640
	public static float SCREEN_WIDTH;
	public static float SCREEN_HEIGHT;
	public static float kXForIPhone;//SCREEN_WIDTH/960
	public static float kYForIPhone;//SCREEN_HEIGHT/640
	public static GamePlayerInfo g_gamePlayerInfo = new GamePlayerInfo();
	
	private static SharedPreferences gameInfo()
	{
		// Needs QTSLM.thisActivity to be set by onCreate first, or this throws.
		return QTSLM.thisActivity.getSharedPreferences("gameInfo", Context.MODE_PRIVATE);
	}
	
	public static void loadGameInfo()
	{
		g_gamePlayerInfo.coinCount = gameInfo().getInt("coinCount", 0);
	}
	
	public static void saveGameInfo()
	{
		gameInfo().edit().putInt("coinCount", g_gamePlayerInfo.coinCount).commit();
	}
}
