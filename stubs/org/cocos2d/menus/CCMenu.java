// Stand-in for the cocos2d-android engine, which no registry serves: only what the game calls; nothing is drawn.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenu extends CCLayer {
    /**
     * This stub leaves the menu at the origin, while the engine's CCMenu.menu centres the menu on
     * the screen.
     */
    public static CCMenu menu(CCMenuItemImage... items) {
        CCMenu menu = new CCMenu();
        for (CCMenuItemImage item : items) {
            menu.addChild(item);
        }
        menu.setIsTouchEnabled(true);
        return menu;
    }

    /** Activates the item under the touch. */
    @Override
    public boolean ccTouchesEnded(MotionEvent event) {
        CGPoint touch = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
        for (CCNode item : getChildren()) {
            float dx = touch.x - getPosition().x - item.getPosition().x;
            float dy = touch.y - getPosition().y - item.getPosition().y;
            if (Math.abs(dx) <= item.getContentSize().width * item.getScaleX() / 2
                    && Math.abs(dy) <= item.getContentSize().height * item.getScaleY() / 2) {
                ((CCMenuItemImage) item).activate();
                return true;
            }
        }
        return false;
    }
}
