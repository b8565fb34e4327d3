package com.solrivia.qtslmwc;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game in its host, Robolectric, and prints what is on screen: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start()
	{
		Robolectric.buildActivity(QTSLM.class).setup();
		print(CCDirector.sharedDirector().getRunningScene(), "");
	}
	
	private static void print(CCNode node, String indent)
	{
		System.out.println(indent + node + " at (" + node.getPosition().x + ", " + node.getPosition().y + ")");
		for(CCNode child : node.getChildren())
		{
			print(child, indent + "  ");
		}
	}
}
