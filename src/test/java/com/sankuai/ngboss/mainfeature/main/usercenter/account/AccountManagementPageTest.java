package com.sankuai.ngboss.mainfeature.main.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.app.SplashActivity;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.usercenter.account.viewmodel.AccountManagementViewModel;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.mainfeature.usercenter.account.view.FreezeAccountActivity;
import com.sankuai.ngboss.server.StandInServer;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login account's page (/accountManage), signed in as boss01 in one store.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementPageTest {

    @Before
    public void signedIn() throws Exception {
        // Stored before the application's onCreate is called again, so any read of this flag
        // during that startup finds it true.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        // The sign-in stand-in as it starts: boss01 with its own mobile, whatever tests before changed.
        Object model = EpassportEndpoints.install(StandInServer.shared())
                .call("accountLogin", Map.of("login", "boss01", "password", "Boss@2024"));
        Gson gson = new Gson();
        // The endpoint's answer is untyped; a JSON round trip through Gson maps its fields by name
        // onto TokenBaseModel, which the data store takes.
        AccountDataStore.saveTokenModel(gson.fromJson(gson.toJson(model), TokenBaseModel.class));
        PageDriver.inSingleStore();
    }

    @Test
    public void theShowPlainToggleShowsThePhoneInFull() throws Exception {
        FragmentActivity page = PageDriver.open("/accountManage");
        View root = page.getWindow().getDecorView();
        PageDriver.await(() -> PageDriver.text(root, "138****0001") != null);
        // The page asks for the masked phone twice as it opens; both answers are in before the tap,
        // so neither lands after the plain one.
        LiveData<String> phone = ViewModelProviders.of(page.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .get(AccountManagementViewModel.class).telephone;
        // Counted through the LiveData's version, so a value set twice to the same text still
        // counts as two answers.
        PageDriver.await(() -> answers(phone) >= 2);

        PageDriver.tap(page.findViewById(R.id.iv_show_plain));

        PageDriver.await(() -> PageDriver.text(root, "13800000001") != null);
    }

    @After
    public void freshSignIn() throws Exception {
        // JUnit runs this after every test, passed or failed, so each test ends with the endpoints
        // installed on the shared server again.
        EpassportEndpoints.install(StandInServer.shared());
    }

    @Test
    public void theChangePhoneRowEndsThePassportSessionAndStartsOver() throws Exception {
        String token = EPassportSdkManager.getToken();
        FragmentActivity page = PageDriver.open("/accountManage");
        // The page's own requests are answered first: none is left to meet the ended session.
        PageDriver.await(() -> PageDriver.text(page.getWindow().getDecorView(), "138****0001") != null);
        PageDriver.tap(page.findViewById(R.id.ll_change_phone_number));

        // The restart is started from the application context, so the test waits on the
        // application's shadow rather than the page's; getNextStartedActivity below also consumes
        // that intent.
        PageDriver.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // After sign-out the SDK reports an empty string, not null, for the token.
        assertEquals("", EPassportSdkManager.getToken());
        assertFalse(EpassportEndpoints.of(StandInServer.shared()).isLive(token));
    }

    @Test
    public void theCancelPageDialsTheHotline() throws Exception {
        FragmentActivity page = PageDriver.open("/accountManage");
        PageDriver.tap(page.findViewById(R.id.ll_freeze_account));
        // Robolectric only records started intents, so the freeze page is built by hand from the
        // intent the row fired; setup then takes it to the resumed state.
        Intent next = shadowOf(page).getNextStartedActivity();
        FragmentActivity cancel = Robolectric.buildActivity(FreezeAccountActivity.class, next).setup().get();
        PageDriver.idle();

        TextView withLink = noticeWithLink(cancel.getWindow().getDecorView());
        Spanned text = (Spanned) withLink.getText();
        // The first clickable span found in the notice is clicked directly, with its TextView
        // passed as the widget, just as a real tap on the link would pass it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(withLink);

        Intent dial = shadowOf(cancel).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    /** How many values the live data has been given. */
    private static int answers(LiveData<?> data) {
        try {
            // LiveData keeps a private mVersion that starts at -1 and goes up by one on each value
            // set; adding 1 gives the count, e.g. two values give version 1 and so 2 answers.
            Field version = LiveData.class.getDeclaredField("mVersion");
            version.setAccessible(true);
            return version.getInt(data) + 1;
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked so callers can use this inside the await lambda, which does not
            // declare checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first, in pre-order: a view is checked before its children, and children are checked
     * in index order, so the first match in layout order wins; the result is null if no TextView
     * in the tree carries a ClickableSpan.
     */
    private static TextView noticeWithLink(View root) {
        if (root instanceof TextView && ((TextView) root).getText() instanceof Spanned
                && ((Spanned) ((TextView) root).getText()).getSpans(0, ((TextView) root).length(), ClickableSpan.class).length > 0) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = noticeWithLink(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
