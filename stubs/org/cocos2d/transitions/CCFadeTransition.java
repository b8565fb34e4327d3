// Stand-in for the cocos2d-android engine, which no registry serves: only what the game calls; nothing is drawn.
// The transition shows its scene at once.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFadeTransition extends CCScene {
    public CCFadeTransition(float duration, CCScene scene) {
        addChild(scene);
    }
}
