/*
 * Shop screen built on cocos2d: a title banner, a back button that fades to MenuLayer, and six
 * item sprites laid out in a row that scroll sideways under a drag and stop at both ends. A touch
 * that ends within 5 pixels of where it began counts as a tap. The tapped item's index goes into
 * static PAY_ID and is handed to the activity's payCallBack. ShopLayer.payCallBack, called with id
 * 1, adds the coin amount for PAY_ID and saves game info, so PAY_ID must be set before that call.
 */
package com.solrivia.qtslmwc;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;

public class ShopLayer extends CCLayer{
	
	private CCSprite		  topscores;
	private CCMenuItemImage   returnButton;
	
	private float                    touch_move_X;
	private float                    touch_move_Y;
	private boolean                  touch_move_type = false;//true:移动；false:点击
	
	/**
	 * Last touch point in GL coordinates. X is updated on every move so each drag step is measured
	 * from the previous event, while Y is set only when the touch begins; both feed the tap hit
	 * test.
	 */
	private float prevTouchX,prevTouchY;
	
	private CCSprite itemBack;
	private ArrayList<CCLabel>  rankNames;
	private ArrayList<CCLabelAtlas> rankScores;
	private ArrayList<CCSprite> backSprites;
	private ArrayList<CCLabelAtlas> rankNums;
	
	/**
	 * Scroll limits taken from the first item: no drag may push the first item's centre right of
	 * its starting x.
	 */
	private float leftThreshold;
	/**
	 * Scaled width of the first item plus the 40-unit gap; used as the margin kept to the right of
	 * the last item's centre.
	 */
	private float rightThreshold;
	
	
	private final float BACK_POS_X = 36 * Common.kXForIPhone * Common.SCREEN;
	private final float BACK_POS_Y = 293 * Common.kYForIPhone * Common.SCREEN;
	private final float RANK_NUM_X = 100 * Common.kXForIPhone * Common.SCREEN;
	private final float RANK_NAME_X = 68 * Common.kXForIPhone * Common.SCREEN;
	private final float RANK_SCORE_X = 373 * Common.kXForIPhone * Common.SCREEN;
	/**
	 * Shared between the tap handler and the static payCallBack; -1 means no item has been chosen
	 * yet.
	 */
	public static int PAY_ID = -1;
	QTSLM mActivity = null;
	public ShopLayer()
	{
		init();
	}
	
	private void init()
	{
		setIsTouchEnabled(true);
		
		topscores = CCSprite.sprite("topscores.png");
		topscores.setScaleX(Common.kXForIPhone);
		topscores.setScaleY(Common.kYForIPhone);
		// Puts the banner's top edge flush with the screen top: centre y is screen height minus
		// half the scaled height.
		topscores.setPosition(Common.SCREEN_WIDTH/2, Common.SCREEN_HEIGHT - topscores.getContentSize().height/2*topscores.getScaleY());
		
		
		CCSprite top = CCSprite.sprite("shangdian.png");
		top.setScaleX(Common.kXForIPhone);
		top.setScaleY(Common.kYForIPhone);
		top.setPosition(Common.SCREEN_WIDTH/2, BACK_POS_Y-20);
		
		CCSprite top2 = CCSprite.sprite("topscores2.png");
		top2.setScaleX(Common.kXForIPhone);
		top2.setScaleY(Common.kYForIPhone);
		top2.setPosition(Common.SCREEN_WIDTH/2, Common.SCREEN_HEIGHT - topscores.getContentSize().height/2*topscores.getScaleY());
		// Z order puts the banner behind (-1), the item sprites at the default 0, and the overlays
		// at 3, with the menu at 5 on top.
		addChild(topscores,-1);
		addChild(top2,3);
		addChild(top,3);
		
		
		
		returnButton = CCMenuItemImage.item("shangdian1.png", "shangdian2.png",this, "onBack");
		returnButton.setScaleX(Common.kXForIPhone);
		returnButton.setScaleY(Common.kYForIPhone);
		returnButton.setPosition(BACK_POS_X,BACK_POS_Y-20);
		CCMenu menu_setting=CCMenu.menu(returnButton);
		menu_setting.setPosition(CGPoint.zero());
		addChild(menu_setting,5);
		// First item centre, counted 780 scaled units back from the right edge; later items go
		// further right.
		float itemBack_start_x = Common.SCREEN_WIDTH - 780*topscores.getScaleX();
		
		backSprites = new ArrayList<CCSprite>();
		rankNums = new ArrayList<CCLabelAtlas>();
		rankNames = new ArrayList<CCLabel>();
		rankScores = new ArrayList<CCLabelAtlas>();
		
		for(int i=0;i<6;i++)
		{
			int num_item = i+1;
			// The field ends up holding the sixth sprite, and its unscaled size is used to
			// hit-test every item on a tap.
			itemBack = CCSprite.sprite("daoju"+num_item+".png");
			float itemBack_width = itemBack.getContentSize().width*Common.kYForIPhone;
			if(i==0){
				leftThreshold = itemBack_start_x;
				rightThreshold = itemBack_width+40;
			}
			
			itemBack.setScaleX(Common.kXForIPhone);
			itemBack.setScaleY(Common.kYForIPhone);
			itemBack.setPosition(itemBack_start_x,Common.SCREEN_HEIGHT/2-60);
			addChild(itemBack);
			backSprites.add(itemBack);
			// Items are spaced by scaled width plus 40; with width 200 and scale 1 the centres are
			// 240 apart.
			itemBack_start_x+= itemBack_width+40;
		}
		
	}
	
	public void onBack(Object sender)
	{
		CCScene scene = CCScene.node();
		scene.addChild(new MenuLayer(),1);
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.5f, scene));
	}
	

	/******************触屏事件****************************/	
	public boolean ccTouchesBegan(MotionEvent event) 
	{
		CGPoint touchPoint = CGPoint.make(event.getX(), event.getY()); 
		touchPoint = CCDirector.sharedDirector().convertToGL(touchPoint);
		prevTouchX = touchPoint.x;
		prevTouchY = touchPoint.y;
		
		touch_move_X = touchPoint.x;
		touch_move_Y = touchPoint.y;
		touch_move_type = false;//还未移动，默认为点击状态
		
		return true; 
	}	

	/************按下后拖拽**************/
	public boolean ccTouchesMoved(MotionEvent event) 
	{
		CGPoint touchPoint = CGPoint.make(event.getX(), event.getY()); 
		touchPoint = CCDirector.sharedDirector().convertToGL(touchPoint);
		float offsetX = touchPoint.x - prevTouchX;
		
		CCSprite firstItemBack = backSprites.get(0);
		CCSprite lastItemBack = backSprites.get(backSprites.size() - 1);
		
		// Clamps the step so the row lands exactly at a limit. Example: first item at 100,
		// leftThreshold 120, offset +30 gives 130 ≥ 120, so the offset becomes 20.
		if (firstItemBack.getPosition().x + offsetX >= leftThreshold) {
			offsetX = leftThreshold - firstItemBack.getPosition().x;
		} else if (lastItemBack.getPosition().x + rightThreshold + offsetX <= Common.SCREEN_WIDTH) {
			offsetX = Common.SCREEN_WIDTH - lastItemBack.getPosition().x - rightThreshold;
		}
		
		// Six matches the count created in init.
		for(int i=0;i<6;i++){
			CCSprite itemBack = backSprites.get(i);
			itemBack.setPosition(CGPoint.ccpAdd(itemBack.getPosition(), CGPoint.ccp(offsetX, 0)));
		}
		
		prevTouchX = touchPoint.x;
		
		return false;
}
	/************离开后**************/
	  public boolean ccTouchesEnded(MotionEvent event) 
	  {

		    CGPoint touchPoint = CGPoint.make(event.getX(), event.getY()); 
			touchPoint = CCDirector.sharedDirector().convertToGL(touchPoint);
		    float touch_moveend_X = touchPoint.x;
		    float touch_moveend_Y = touchPoint.y;
		    
		    float X_cha = 5.0f;//用来判断是否为移动的像素大小
		    
		    // Movement greater than 5 on either axis marks the touch as a drag, so no purchase is
		    // made.
		    if(touch_move_X - touch_moveend_X > X_cha || touch_moveend_X - touch_move_X > X_cha
		    		||
		    	touch_move_Y - touch_moveend_Y > X_cha || touch_moveend_Y - touch_move_Y > X_cha)
		    {
		    	touch_move_type = true;//移动状态
		    }
		    if(!touch_move_type)
		    {

		    	for(int i=0;i<backSprites.size();i++)
		    	{
			    	// Adding half the size to the touch point and testing against [pos, pos+size]
			    	// is the same as testing the point against a box centred on the sprite's
			    	// position.
			    	if(   (prevTouchX + itemBack.getContentSize().width/2)>=backSprites.get(i).getPosition().x&&
			    			(prevTouchX + itemBack.getContentSize().width/2)<=backSprites.get(i).getPosition().x+
			    			itemBack.getContentSize().width&&
			    		  (prevTouchY + itemBack.getContentSize().height/2)>=backSprites.get(i).getPosition().y &&
			    		  (prevTouchY + itemBack.getContentSize().height/2)<=backSprites.get(i).getPosition().y+
			    		  itemBack.getContentSize().height )
			    	{
			    		// The index selects the coin tier in payCallBack, from case 0 to case 5.
			    		PAY_ID = i;
			    		((QTSLM) QTSLM.thisActivity).payCallBack(PAY_ID);
			    		break;
			    	}
		    	}
		    	
		    	
		    }
		    return false;
	  }
	  
	  /**
	   * Passes PAY_ID as the id, so payCallBack acts only when PAY_ID itself is 1.
	   */
	  public void CallBack(int id)
	  {
		  if(id==1)
		  {
			  payCallBack(PAY_ID);
		  }
	  }
	  
	  /**
	   * Here id 1 triggers the grant, but the amount is chosen by the static PAY_ID rather than by
	   * id. Indices 0 to 5 add 1100, 2200, 4400, 10000, 20000 or 50000 coins.
	   */
	  public static void payCallBack(int id)
	  {
		  if(id==1)
		  {
			  switch(PAY_ID)
			  {
			  case -1:
				 
				  break;
			  case 0:
				  Common.g_gamePlayerInfo.coinCount += 1100;
				  System.out.println("成功购买1100金币");
				  break;
			  case 1:
				  Common.g_gamePlayerInfo.coinCount += 2200;
				  System.out.println("成功购买2200金币");
				  break;
			  case 2:
				  Common.g_gamePlayerInfo.coinCount += 4400;
				  System.out.println("成功购买4400金币");
				  break;
			  case 3:
				  Common.g_gamePlayerInfo.coinCount += 10000;
				  System.out.println("成功购买10000金币");
				  break;
			  case 4:
				  Common.g_gamePlayerInfo.coinCount += 20000;
				  System.out.println("成功购买20000金币");
				  break;
			  case 5:
				  Common.g_gamePlayerInfo.coinCount += 50000;
				  System.out.println("成功购买50000金币");
				  break;
				 
			  }
			  // This runs for every id of 1, even when PAY_ID is -1 or has no case and no coins
			  // were added.
			  Common.saveGameInfo();
		  }
	  }
}
