// Stand-in for the cocos2d-android engine, which no registry serves: only what the game calls; nothing is drawn.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
    public static CCScene node() {
        return new CCScene();
    }
}
