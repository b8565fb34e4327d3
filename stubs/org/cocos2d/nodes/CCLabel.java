// Stand-in for the cocos2d-android engine, which no registry serves: only what the game calls; nothing is drawn.
package org.cocos2d.nodes;

public class CCLabel extends CCNode {
}
