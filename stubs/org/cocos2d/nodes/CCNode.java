// Stand-in for the cocos2d-android engine, which no registry serves: only what the game calls; nothing is drawn.
package org.cocos2d.nodes;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

import java.util.ArrayList;
import java.util.List;

public class CCNode {
    private final List<CCNode> children = new ArrayList<CCNode>();
    private CGPoint position = CGPoint.zero();
    private float scaleX = 1;
    private float scaleY = 1;
    protected CGSize contentSize = CGSize.make(0, 0);

    public void addChild(CCNode child) {
        children.add(child);
    }

    public void addChild(CCNode child, int z) {
        // This stub ignores z and keeps insertion order; the engine's CCNode orders children by z.
        addChild(child);
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void setPosition(float x, float y) {
        position = CGPoint.make(x, y);
    }

    public void setPosition(CGPoint point) {
        setPosition(point.x, point.y);
    }

    public CGPoint getPosition() {
        return position;
    }

    public void setScaleX(float scale) {
        scaleX = scale;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleY(float scale) {
        scaleY = scale;
    }

    public float getScaleY() {
        return scaleY;
    }

    public CGSize getContentSize() {
        return contentSize;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
