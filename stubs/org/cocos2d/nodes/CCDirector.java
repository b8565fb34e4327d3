// Stand-in for the cocos2d-android engine, which no registry serves: only what the game calls; nothing is drawn.
package org.cocos2d.nodes;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;

import java.util.ArrayList;
import java.util.List;

public class CCDirector {
    private static final CCDirector DIRECTOR = new CCDirector();
    private View view;
    private CCScene runningScene;

    public static CCDirector sharedDirector() {
        return DIRECTOR;
    }

    public void attachInView(View glView) {
        view = glView;
    }

    public Activity getActivity() {
        return (Activity) view.getContext();
    }

    public void runWithScene(CCScene scene) {
        runningScene = scene;
    }

    public void replaceScene(CCScene scene) {
        // In this stub the scene changes at once; the engine's director only queues it and
        // switches on a later frame.
        runningScene = scene;
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public CGPoint convertToGL(CGPoint uiPoint) {
        return CGPoint.make(uiPoint.x, view.getHeight() - uiPoint.y);
    }

    /** Hands a touch on the view to the running scene's touch-enabled layers. */
    public boolean onTouchEvent(MotionEvent event) {
        List<CCLayer> layers = new ArrayList<CCLayer>();
        collectTouchLayers(runningScene, layers);
        for (CCLayer layer : layers) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    layer.ccTouchesBegan(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    layer.ccTouchesMoved(event);
                    break;
                case MotionEvent.ACTION_UP:
                    layer.ccTouchesEnded(event);
                    break;
            }
        }
        return true;
    }

    private static void collectTouchLayers(CCNode node, List<CCLayer> layers) {
        if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) {
            layers.add((CCLayer) node);
        }
        for (CCNode child : node.getChildren()) {
            collectTouchLayers(child, layers);
        }
    }
}
