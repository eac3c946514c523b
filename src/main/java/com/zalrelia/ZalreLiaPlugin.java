/*
 * Routes Cordova JavaScript calls to the XWUtils SDK singleton. "init" stores the app credentials,
 * the title colour and the title. "jumpToAd" opens the ad only when the app id, secret and sign
 * are all non-null.
 */
package com.zalrelia;

import com.zalrelia.sdklibrary.util.XWUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ZalreLiaPlugin extends CordovaPlugin{
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		// Arguments are read by position 0 to 4, so fewer than five makes getString throw a
		// JSONException out of execute.
		if (action.equals("init")) {
			String appid = args.getString(0);
			String secret = args.getString(1);
			String uid = args.getString(2);
			String color = args.getString(3);
			String title = args.getString(4);
			XWUtils.getInstance(this.cordova.getContext()).init(appid, secret, uid);
			XWUtils.getInstance(this.cordova.getContext()).setTitleBGColorString(color);
			XWUtils.getInstance(this.cordova.getContext()).setTitle(title);
			callbackContext.success();
			return true;
		} else if (action.equals("jumpToAd")) {
			XWUtils sdkUtil = XWUtils.getInstance(this.cordova.getContext());
			// The checks stop at the first null field, so the callback receives exactly one error
			// or one success.
			if (sdkUtil.getAppId() == null){
				callbackContext.error("appid can not be null ");
			}else if (sdkUtil.getAppSecret() == null){
				callbackContext.error("aoosecret can not be null ");
			}else if (sdkUtil.getAppSign() == null){
				callbackContext.error("appsign can not be null ");
			}else{
				XWUtils.getInstance(this.cordova.getContext()).jumpToAd();
				callbackContext.success();
			}
			return true;
		}
		
		// Returning false tells Cordova the action is unknown.
		return false;
	}
}
