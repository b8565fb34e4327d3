// Stand-in for the cocos2d-android engine, which no registry serves: only what the game calls; nothing is drawn.
package org.cocos2d.types;

public class CGPoint {
    public float x;
    public float y;

    public static CGPoint make(float x, float y) {
        CGPoint point = new CGPoint();
        point.x = x;
        point.y = y;
        return point;
    }

    public static CGPoint ccp(float x, float y) {
        return make(x, y);
    }

    public static CGPoint ccpAdd(CGPoint a, CGPoint b) {
        return make(a.x + b.x, a.y + b.y);
    }

    public static CGPoint zero() {
        return make(0, 0);
    }
}
