// Stand-in for the cocos2d-android engine, which no registry serves: only what the game calls; nothing is drawn.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

import java.lang.reflect.InvocationTargetException;

public class CCMenuItemImage extends CCSprite {
    private final Object target;
    private final String selector;

    private CCMenuItemImage(String normalImage, Object target, String selector) {
        super(normalImage);
        this.target = target;
        this.selector = selector;
    }

    public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
        return new CCMenuItemImage(normalImage, target, selector);
    }

    /** Calls the selector on the target, with this item as sender. */
    public void activate() {
        try {
            target.getClass().getMethod(selector, Object.class).invoke(target, this);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(selector, e);
        }
    }
}
