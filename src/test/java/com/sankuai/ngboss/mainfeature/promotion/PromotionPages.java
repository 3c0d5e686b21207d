package com.sankuai.ngboss.mainfeature.promotion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sankuai.ngboss.Screen;

import com.sankuai.ngboss.app.guide.SplashViewModel;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.server.PromotionEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The promotion pages as a signed-in manager with the promotion permissions reaches them: the
 * native-page switch stored as the React Native pages' storage call stores it, a page opened by
 * its route in a host activity, and the page on top read, filled in and tapped.
 */
public final class PromotionPages {

    public static class HostActivity extends BaseActivity {
    }

    private static StandInServer server;

    /** The app's requests since the page opened whose answers it has not yet handled. */
    private static final Set<Observer<?>> LOADING = ConcurrentHashMap.newKeySet();

    static {
        // Each of the app's requests ends in a ResponseCallback: it loads until the callback has had its end.
        RxJavaPlugins.setOnObservableSubscribe((source, observer) -> observer instanceof ResponseCallback ? loading(observer) : observer);
    }

    private PromotionPages() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Observer loading(Observer callback) {
        Observer load = new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onSubscribe(d);
            }

            @Override
            public void onNext(Object data) {
                callback.onNext(data);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
                LOADING.remove(this);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
                LOADING.remove(this);
            }
        };
        LOADING.add(load);
        return load;
    }

    /** Opens the route's page as a manager who may see, add and edit promotions. */
    public static HostActivity open(String route) throws Exception {
        server = StandInServer.shared();
        LOADING.clear();
        // The terms agreed to on the first start, as the splash page's consent does.
        new SplashViewModel().confirmProtocol();
        RuntimeEnv.ins().setLoginToken("token-promotion");
        RuntimeEnv.ins().setMerchantNo("P1");
        MerchantTO store = new MerchantTO();
        store.setMerchantNo("P1");
        store.setMerchantName("示例门店一");
        RuntimeEnv.ins().setCurrentMerchant(store);
        SpHelper.getInstance().putString("promotion_detail_mrn2native_control", "{\"useNative\":true}");
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10124, 10125, 10126, 10127, 10128, 10129, 10140));
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        RouterNavigator.navigate(activity, "erpbosspro-lightboat://erp.vendor.example" + route);
        idle();
        return activity;
    }

    /**
     * A campaign as the store's editor sends it (POS only, every day, permanently), stored on the
     * server through its create call; its id.
     */
    public static long seed(int type, String title, String ruleName, String rule) throws Exception {
        String campaign = "{\"type\":" + type + ",\"title\":\"" + title + "\",\"periodLimited\":false,"
                + "\"channelList\":[1],\"campaignExecution\":{\"channelExecutionRuleList\":[{\"channelId\":1,\"executionType\":1}]},"
                + "\"" + ruleName + "\":" + rule + "}";
        return server("/api/v1/promotion/campaign/create", campaign).getAsJsonObject("data").get("campaignId").getAsLong();
    }

    /** A call to the server as another of the store's devices makes it. */
    public static JsonObject server(String path, String body) throws Exception {
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(StandInServer.shared().url() + path)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build()).execute();
        return new JsonParser().parse(response.body().string()).getAsJsonObject();
    }

    public static StandInServer server() {
        return server;
    }

    /** The campaign as the server holds it. */
    public static JsonObject campaign(long id) {
        for (JsonObject campaign : PromotionEndpoints.campaigns(server)) {
            if (campaign.get("campaignId").getAsLong() == id) {
                return campaign;
            }
        }
        return null;
    }

    /** The campaign of that title once the server holds it (waits for the editor's save). */
    public static JsonObject saved(String title) throws Exception {
        JsonObject[] found = new JsonObject[1];
        ChooseStoreTest.waitFor(() -> {
            for (JsonObject campaign : PromotionEndpoints.campaigns(server)) {
                if (title.equals(campaign.get("title").getAsString())) {
                    found[0] = campaign;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the text in the dialog on top. */
    public static void tapDialog(String text) {
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        idle();
    }

    /** Taps the button of the dialog on top. */
    public static void tapDialog(int buttonId) {
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(buttonId));
        idle();
    }

    /** Taps the dialog's edit field and types into it. */
    public static void typeDialog(int fieldId, String text) {
        EditText field = ShadowDialog.getLatestDialog().findViewById(fieldId);
        Screen.tap(field);
        field.setText(text);
        idle();
    }

    /** The page on top. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T top(HostActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return (T) fragments.get(fragments.size() - 1);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lays the window out at the phone's size (Screen.layout), its bindings run, so lists bind the rows they show. */
    public static View screen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            Screen.layout(root);
            bind(root);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return Screen.layout(root);
    }

    private static void bind(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding != null) {
            binding.executePendingBindings();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bind(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The shown view that reads text on the page in front (not on a pager's page beside it); where
     * it isn't on the screen, the page's lists are scrolled through from their top as a user
     * would. Null when none shows it.
     */
    public static TextView find(Activity activity, String text) {
        TextView found = find(screen(activity), text);
        for (RecyclerView list : lists(screen(activity), new ArrayList<>())) {
            list.scrollToPosition(0);
            for (found = find(screen(activity), text); found == null && list.canScrollVertically(1);
                    found = find(screen(activity), text)) {
                list.scrollBy(0, list.getHeight() / 2);
            }
            if (found != null) {
                break;
            }
        }
        return found;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                TextView found = view instanceof ViewPager && child.getLeft() != view.getScrollX() ? null : find(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView && view.isShown() && view.getHeight() > 0) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Waits until the app has handled the answers to all its requests. */
    public static void answered() throws InterruptedException {
        ChooseStoreTest.waitFor(LOADING::isEmpty);
    }

    /** Taps the text's row as a user would, past the page's quick-tap guard. */
    public static void tap(Activity activity, String text) throws Exception {
        // A list's later answer rebinds its rows (a page may load twice as it opens): the row is
        // looked up once the app has handled the answers to all its requests.
        ChooseStoreTest.waitFor(() -> find(activity, text) != null && LOADING.isEmpty());
        ChooseStoreTest.tapRow(find(activity, text));
        idle();
    }

    /** Ticks the dish in the dish picker (its check box carries no click listener of its own). */
    public static void pick(HostActivity activity, String dish) throws Exception {
        tap(activity, dish);
    }

    /** Taps the n-th edit field on the screen and types into it. */
    public static void type(HostActivity activity, int index, String text) {
        EditText field = editTexts(screen(activity), new ArrayList<>()).get(index);
        Screen.tap(field);
        field.setText(text);
        idle();
    }

    private static List<EditText> editTexts(View view, List<EditText> found) {
        if (view instanceof EditText && view.isShown()) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity, text) != null;
    }

    /** What the screen shows, one view a line (for reading a page while writing its test). */
    public static String dump(View view, String indent) {
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(dump(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }
}
