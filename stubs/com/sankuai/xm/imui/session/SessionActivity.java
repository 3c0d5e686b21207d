/*
 * Stand-in for the IM UI's chat activity: it shows the chat page that the session's provider makes,
 * with the session's extras as the page's arguments.
 */
package com.sankuai.xm.imui.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.sankuai.xm.imui.session.entity.SessionParams;

public class SessionActivity extends AppCompatActivity {

    private static SessionProvider pendingProvider;
    private static SessionParams pendingParams;

    public static void open(Context context, SessionProvider provider, SessionParams params) {
        pendingProvider = provider;
        pendingParams = params;
        Intent intent = new Intent(context, SessionActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        if (savedInstanceState == null && pendingProvider != null) {
            Fragment page = pendingProvider.createSessionFragment();
            if (pendingParams != null) {
                page.setArguments(pendingParams.i());
            }
            getSupportFragmentManager().beginTransaction().add(container.getId(), page).commitNow();
        }
        pendingProvider = null;
        pendingParams = null;
    }
}
