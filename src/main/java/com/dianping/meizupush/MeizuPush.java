/*
 * Plugs the Meizu push SDK into ThirdPartyPushManager as one push channel, used only when ROMUtils
 * reports a Meizu device. startPush may first clear this channel's stored token, then enables
 * MZPushReceiver and registers with the app id and key passed to the constructor. getRegId reads
 * the token back from PushTokenStore under the same channel number.
 */
package com.dianping.meizupush;

import android.app.Service;
import android.content.Context;

import com.dianping.base.push.pushservice.PushLog;
import com.dianping.base.push.pushservice.PushTokenStore;
import com.dianping.base.push.pushservice.ThirdPartyPushManager;
import com.dianping.base.push.pushservice.util.MessageUtils2;
import com.dianping.base.push.pushservice.util.ROMUtils;
import com.meizu.cloud.pushsdk.PushManager;

public class MeizuPush implements ThirdPartyPushManager.PushChannel {

	private static final String TAG = "";

	private String mzPushAppId;
	private String mzPushAppKey;

	public MeizuPush(String appId, String appKey) {
		mzPushAppId = appId;
		mzPushAppKey = appKey;
	}

	@Override
	public void startPush(Context context) {
		// Clearing runs before register, so a token stored earlier is already gone when the new
		// registration starts.
		if (ThirdPartyPushManager.shouldClearToken(context)) {
			PushTokenStore.clearToken(context, getChannel());
		}
		MessageUtils2.enableComponent(context, MZPushReceiver.class);
		PushManager.register(context, mzPushAppId, mzPushAppKey);
	}

	public String getRegId(Service service) {
		// Reads under the same channel key that startPush clears.
		return PushTokenStore.getToken(service, getChannel());
	}

	@Override
	public int getChannel() {
		// Fixed channel number; it keys both the token clear in startPush and the lookup in
		// getRegId.
		return 6;
	}

	@Override
	public boolean check(Context context) {
		return ROMUtils.isMeizu();
	}

	@Override
	public void disablePush(Context context) {
	}

	static void log(String description) {
		PushLog.debug(TAG, description);
	}

	static void loge(String description, Throwable e) {
		PushLog.error(TAG, description, e);
	}
}
