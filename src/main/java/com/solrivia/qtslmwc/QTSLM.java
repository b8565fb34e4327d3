/*
 * Runs the game as an Android activity. onCreate publishes itself for Common, derives the 960x640
 * scale factors from the display, loads saved coins, starts the pay SDK and runs the menu scene on
 * the engine's view. Resume, pause and the Back key are forwarded to the SDK. payCallBack charges
 * for a ShopLayer item on the UI thread and reports a success back to ShopLayer.
 */
package com.solrivia.qtslmwc;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;

import java.util.HashMap;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

import com.norvitia.listener.VCPayResultListener;
import com.norvitia.pay.VCCommonSdkInterface;
import com.tvpay.listener.IWCPayInitCallBack;

public class QTSLM extends Activity{
	
	public static Activity thisActivity;
	/**
	 * Indexed by the id given to payCallBack; an id outside 0 to 5 throws inside the UI-thread
	 * runnable.
	 */
	private static final int[] PROP_PRICES = {2, 4, 8, 15, 30, 60};//道具价格（元），依次对应ShopLayer的六个道具
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before Common.loadGameInfo, which reads preferences through this field.
		thisActivity = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Common.SCREEN_WIDTH = dm.widthPixels;
		Common.SCREEN_HEIGHT = dm.heightPixels;
		// For example, a 1920x1080 display gives 2.0 and 1.6875, so the X and Y scales can differ.
		Common.kXForIPhone = Common.SCREEN_WIDTH/960;
		Common.kYForIPhone = Common.SCREEN_HEIGHT/640;
		Common.loadGameInfo();
		
		VCCommonSdkInterface.init(this, new IWCPayInitCallBack() {
			public void onInitFinish(int code, String msg) {
				Log.i("QTSLM", "init: " + code + " " + msg);
			}
		});
		
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		CCScene scene = CCScene.node();
		scene.addChild(new MenuLayer());
		CCDirector.sharedDirector().runWithScene(scene);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		VCCommonSdkInterface.onResume(this);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		VCCommonSdkInterface.onPause(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Consumes Back so that the SDK's exit handles leaving; other keys go to Activity.
			VCCommonSdkInterface.exit(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/** 购买ShopLayer中的第id个道具，计费接口在主线程调用 */
	public void payCallBack(final int id)
	{
		runOnUiThread(new Runnable() {
			public void run() {
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("propPrice", PROP_PRICES[id]);
				params.put("propName", "daoju" + (id + 1));
				params.put("exData", String.valueOf(id));
				VCCommonSdkInterface.pay(QTSLM.this, params, new VCPayResultListener() {
					public void onSuccess(String msg) {
						ShopLayer.payCallBack(1);
					}
					
					public void onFailed(String msg, String code) {
					}
					
					public void onCanceled(String exData) {
					}
				});
			}
		});
	}
}
