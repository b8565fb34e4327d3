// Stand-in for the cocos2d-android engine, which no registry serves: only what the game calls; nothing is drawn.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import org.cocos2d.types.CGSize;

import java.io.IOException;
import java.io.InputStream;

public class CCSprite extends CCNode {
    private final String name;

    protected CCSprite(String name) {
        this.name = name;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only bounds are read for the size; cocos2d-android's sprite loads a full texture.
        options.inJustDecodeBounds = true;
        try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(name)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException(name, e);
        }
        contentSize = CGSize.make(options.outWidth, options.outHeight);
    }

    public static CCSprite sprite(String name) {
        return new CCSprite(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
