/*
 * Player state shared through Common: a coin count, starting at zero.
 */
package com.solrivia.qtslmwc;

public class GamePlayerInfo {
	public int coinCount = 0;
}
