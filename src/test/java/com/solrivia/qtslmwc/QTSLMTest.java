/*
 * Drives the whole game under Robolectric through touches on the engine's view. Each test starts a
 * fresh QTSLM, finds nodes in the running scene by class or image name, and taps a node by sending
 * down and up events at its position. unpaid() clears the static paid flag after each test.
 */
package com.solrivia.qtslmwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norvitia.pay.ChannelSdkInterface;

import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The game's jobs, with touches on the engine's view. */
@RunWith(RobolectricTestRunner.class)
public class QTSLMTest {
	private View view;
	
	@Before
	public void start()
	{
		QTSLM activity = Robolectric.buildActivity(QTSLM.class).setup().get();
		// The engine's view is the first child of the content frame, placed there by QTSLM's
		// setContentView.
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}
	
	@After
	public void unpaid()
	{
		ChannelSdkInterface.setPaid(false);
	}
	
	/** The first node on screen that is of the given class or shows the given image. */
	private static CCNode find(Object classOrImage)
	{
		return find(CCDirector.sharedDirector().getRunningScene(), classOrImage);
	}
	
	private static CCNode find(CCNode node, Object classOrImage)
	{
		// Matches the exact class (not a subclass) or the toString, which for an image node is its
		// file name; the search is depth first, so the first match in child order wins.
		if(node.getClass() == classOrImage || node.toString().equals(classOrImage))
		{
			return node;
		}
		for(CCNode child : node.getChildren())
		{
			CCNode found = find(child, classOrImage);
			if(found != null)
			{
				return found;
			}
		}
		return null;
	}
	
	/** A touch at a point in the engine's coordinates, y upwards. */
	private void touch(int action, float x, float y)
	{
		// Flips y because Android view coordinates grow downwards; for example, on an 800-high
		// view, engine y 100 becomes 700.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() - y, 0));
	}
	
	private void tap(CCNode node)
	{
		touch(MotionEvent.ACTION_DOWN, node.getPosition().x, node.getPosition().y);
		touch(MotionEvent.ACTION_UP, node.getPosition().x, node.getPosition().y);
	}
	
	private void openShop()
	{
		tap(find("shangdian.png"));
	}
	
	@Test
	public void startsOnTheMenuWithTheSdkInitialised()
	{
		assertNotNull(find(MenuLayer.class));
		assertNull("no simulated init", ShadowToast.getLatestToast());
	}
	
	@Test
	public void menuItemOpensTheShop()
	{
		openShop();
		assertNotNull(find(ShopLayer.class));
		assertNull(find(MenuLayer.class));
	}
	
	@Test
	public void dragMovesTheItemsAndStopsAtTheFirstItemsStart()
	{
		openShop();
		CCNode first = find("daoju1.png");
		CCNode last = find("daoju6.png");
		float start = first.getPosition().x;
		float y = first.getPosition().y;
		// Dragging 100 left moves the row by 100; items are spaced 200 times the Y scale plus 40,
		// so the sixth lies five gaps on.
		touch(MotionEvent.ACTION_DOWN, 600, y);
		touch(MotionEvent.ACTION_MOVE, 500, y);
		touch(MotionEvent.ACTION_UP, 500, y);
		assertEquals(start - 100, first.getPosition().x, 0.01f);
		assertEquals(start - 100 + 5 * (200 * Common.kYForIPhone + 40), last.getPosition().x, 0.01f);
		touch(MotionEvent.ACTION_DOWN, 500, y);
		// Dragging 300 right would put the first item 200 past its start, but it stops at the
		// start.
		touch(MotionEvent.ACTION_MOVE, 800, y);
		touch(MotionEvent.ACTION_UP, 800, y);
		assertEquals(start, first.getPosition().x, 0.01f);
	}
	
	@Test
	public void buyingAddsTheItemsCoinsOnlyWhenPaidAndKeepsThem()
	{
		openShop();
		tap(find("daoju2.png"));
		assertEquals(0, Common.g_gamePlayerInfo.coinCount);
		ChannelSdkInterface.setPaid(true);
		tap(find("daoju2.png"));
		// Item 2 adds 2200 coins.
		assertEquals(2200, Common.g_gamePlayerInfo.coinCount);
		Common.g_gamePlayerInfo.coinCount = 0;
		// A new activity reloads coins from preferences, which shows the purchase was saved.
		Robolectric.buildActivity(QTSLM.class).setup();
		assertEquals(2200, Common.g_gamePlayerInfo.coinCount);
	}
	
	@Test
	public void backButtonReturnsToTheMenu()
	{
		openShop();
		// The shop's back button is the first CCMenuItemImage found in the scene.
		tap(find(CCMenuItemImage.class));
		assertNotNull(find(MenuLayer.class));
	}
}
