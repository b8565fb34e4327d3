/*
 * Shows the start menu: one shop button, scaled from the 960x640 layout and centred, whose tap
 * fades in a new scene holding a ShopLayer.
 */
package com.solrivia.qtslmwc;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;

public class MenuLayer extends CCLayer{
	
	public MenuLayer()
	{
		CCMenuItemImage shopButton = CCMenuItemImage.item("shangdian.png", "shangdian.png", this, "onShop");
		shopButton.setScaleX(Common.kXForIPhone);
		shopButton.setScaleY(Common.kYForIPhone);
		shopButton.setPosition(Common.SCREEN_WIDTH/2, Common.SCREEN_HEIGHT/2);
		CCMenu menu = CCMenu.menu(shopButton);
		// The button's coordinates are screen coordinates, so the menu stays at the origin.
		menu.setPosition(CGPoint.zero());
		addChild(menu);
	}
	
	/**
	 * Called by the name "onShop" given to the button, so the two must stay in step.
	 */
	public void onShop(Object sender)
	{
		CCScene scene = CCScene.node();
		scene.addChild(new ShopLayer(),1);
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.5f, scene));
	}
}
