package com.sankuai.ngboss.knb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sankuai.ngboss.baselibrary.log.ELog;

/**
 * Hears the H5 pages' store sign-in and sign-out ("erpboss:loginStore" / "erpboss:logoutStore").
 * The app keeps its own store session, so the page's change is only logged.
 */
public class MeituanShopLoginBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ELog.info("MeituanShopLoginBroadcast", intent.getAction() + " " + intent.getStringExtra("data"));
    }
}
