package com.sankuai.ngboss.mainfeature.main.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.manage.EPassportDialog;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.customer.CheckingFragment;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customerv2.AccountChoiceDialog;
import com.meituan.epassport.manage.customerv2.bindphone.ChangePhoneFragment;
import com.meituan.epassport.manage.modifypassword.forgot.ResetPasswordFragment;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.meituan.epassport.standin.EpassportHandlers;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.StandInServer;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the password from the account page (/accountManage → 修改密码), with the old password
 * or, forgotten, with the bound phone's SMS code; either way the session ends and the user signs
 * in again with the new one. With the phone out of service, the merchant's legal person asks for
 * a new phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private EpassportHandlers passport;

    private FragmentActivity account;

    @Before
    public void onTheAccountPage() throws Exception {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        passport = EpassportEndpoints.of(StandInServer.shared());
        Object model = passport.call("accountLogin", Map.of("login", "boss01", "password", "Boss@2024"));
        Gson gson = new Gson();
        AccountDataStore.saveTokenModel(gson.fromJson(gson.toJson(model), TokenBaseModel.class));
        PageDriver.inSingleStore();
        account = PageDriver.open("/accountManage");
        PageDriver.tap(account.findViewById(R.id.ll_change_password));
    }

    @After
    public void freshPassportState() throws Exception {
        StandInServer.shared().state.reset();
        account.getSharedPreferences("epassport_horn", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private FragmentActivity next(FragmentActivity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        FragmentActivity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(FragmentActivity.class), intent).setup().get();
        PageDriver.idle();
        return page;
    }

    /** The change ends the session: after the toast the account page starts over at login. */
    private void signedOutWith(String password) throws InterruptedException {
        PageDriver.await(() -> account.isFinishing());
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(RuntimeEnv.ins().getLoginToken().isEmpty());
        assertTrue(passwordWorks(password));
        assertTrue(!passwordWorks("Boss@2024"));
    }

    private boolean passwordWorks(String password) {
        try {
            passport.call("accountLogin", Map.of("login", "boss01", "password", password));
            return true;
        } catch (EpassportHandlers.Failure wrong) {
            return false;
        }
    }

    @Test
    public void theOldPasswordChangesIt() throws Exception {
        FragmentActivity modify = next(account);
        ((TextView) modify.findViewById(R.id.origin_pwd)).setText("Boss@2024");
        ((TextView) modify.findViewById(R.id.new_pwd)).setText("Shop#2026");
        Screen.tap(modify.findViewById(R.id.complete_button));

        signedOutWith("Shop#2026");
    }

    @Test
    public void theBoundPhonesCodeSetsANewPasswordWhenTheOldIsForgotten() throws Exception {
        FragmentActivity modify = next(account);
        Screen.tap(modify.findViewById(ManageResources.ViewIds.forgot_old_password));
        FragmentActivity forgot = next(modify);
        TextView phone = forgot.findViewById(ManageResources.ViewIds.phone_number);
        PageDriver.await(() -> phone.getText().toString().contains("138****0001"));
        EPassportFormEditText code = forgot.findViewById(ManageResources.ViewIds.ep_input_smscode);
        Screen.tap(first(code, CountdownButton.class));
        PageDriver.await(() -> passport.smsCodeFor("13800000001") != null);
        code.getEditText().setText(passport.smsCodeFor("13800000001"));
        Screen.tap(forgot.findViewById(ManageResources.ViewIds.commit_btn));
        PageDriver.await(() -> forgot.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ResetPasswordFragment && f.getView() != null));

        ((TextView) forgot.findViewById(ManageResources.ViewIds.new_password_ict)).setText("Boss2025");
        ((TextView) forgot.findViewById(ManageResources.ViewIds.confirm_password_ict)).setText("Boss2025");
        Screen.tap(forgot.findViewById(ManageResources.ViewIds.commit_btn));

        signedOutWith("Boss2025");
    }

    @Test
    public void aPhoneOutOfServiceIsReplacedThroughTheMerchantsLegalPerson() throws Exception {
        FragmentActivity modify = next(account);
        Screen.tap(modify.findViewById(ManageResources.ViewIds.forgot_old_password));
        FragmentActivity forgot = next(modify);
        Screen.tap(forgot.findViewById(ManageResources.ViewIds.btn_phone_inactive));
        PageDriver.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        FragmentActivity recovery = next(forgot);
        TextView surname = recovery.findViewById(ManageResources.ViewIds.person_surname_tv);
        PageDriver.await(() -> "王".contentEquals(surname.getText()));

        ((CustomerFormEditText) recovery.findViewById(ManageResources.ViewIds.person_id_card_edit)).getEditText().setText("110101199001011234");
        ((CustomerFormEditText) recovery.findViewById(ManageResources.ViewIds.person_phone_edit)).getEditText().setText("13900000003");
        EditText name = recovery.findViewById(ManageResources.ViewIds.person_name_et);
        name.setText("大");
        name.getOnFocusChangeListener().onFocusChange(name, false);
        PageDriver.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((CheckBox) recovery.findViewById(ManageResources.ViewIds.cb_privacy_check)).setChecked(true);
        Screen.tap(recovery.findViewById(ManageResources.ViewIds.next_btn));

        PageDriver.await(() -> recovery.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CheckingFragment));
    }

    /**
     * With the remote switch ep_customer_find_account on, the phone out of service opens the
     * find-account page (v2); the merchant's identity finds the account, which is picked.
     */
    private FragmentActivity accountFoundBy(int type, Map<Integer, String> identity) throws Exception {
        account.getSharedPreferences("epassport_horn", Context.MODE_PRIVATE).edit().putBoolean("ep_customer_find_account", true).commit();
        FragmentActivity modify = next(account);
        Screen.tap(modify.findViewById(ManageResources.ViewIds.forgot_old_password));
        FragmentActivity forgot = next(modify);
        Screen.tap(forgot.findViewById(ManageResources.ViewIds.btn_phone_inactive));
        PageDriver.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        FragmentActivity find = next(forgot);
        Screen.tap(find.findViewById(type));
        identity.forEach((id, value) -> ((CustomerFormEditText) find.findViewById(id)).getEditText().setText(value));
        Screen.tap(find.findViewById(ManageResources.ViewIds.next_btn));
        PageDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AccountChoiceDialog);
        ListView accounts = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        Screen.layout(accounts);
        Screen.tap(accounts.getChildAt(0));
        return find;
    }

    /** Taps the verification way at the row, once the list holds rows rows. */
    private static void chooseWay(FragmentActivity find, int rows, int row) throws InterruptedException {
        PageDriver.await(() -> find.findViewById(ManageResources.ViewIds.verification_account_way) != null
                && ((RecyclerView) find.findViewById(ManageResources.ViewIds.verification_account_way)).getChildCount() == rows);
        Screen.tap(((RecyclerView) find.findViewById(ManageResources.ViewIds.verification_account_way)).getChildAt(row));
        PageDriver.idle();
    }

    private static View changePhonePage(FragmentActivity find) throws InterruptedException {
        PageDriver.await(() -> find.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChangePhoneFragment && f.getView() != null));
        return find.getSupportFragmentManager().findFragmentByTag("changePhone").getView();
    }

    /** A company's account is found by its credit code; its legal person's face check lets it bind a new phone. */
    @Test
    public void aPhoneOutOfServiceIsReplacedAfterTheLegalPersonsFaceCheck() throws Exception {
        FragmentActivity find = accountFoundBy(ManageResources.ViewIds.customer_type_enterprise,
                Map.of(ManageResources.ViewIds.find_account_enterprise_num, "91110108MA01BOSS1X"));
        chooseWay(find, 2, 1);
        first(find.findViewById(ManageResources.ViewIds.legal_person_name), EditText.class).setText("大");
        ((CustomerFormEditText) find.findViewById(ManageResources.ViewIds.person_id_card_edit)).getEditText().setText("110101199001011234");
        Screen.tap(find.findViewById(ManageResources.ViewIds.next_btn));
        View change = changePhonePage(find);
        ((CustomerFormEditText) change.findViewById(ManageResources.ViewIds.person_phone_edit)).getEditText().setText("13900000009");
        Screen.tap(first(change, CountdownButton.class));
        PageDriver.await(() -> passport.smsCodeFor("13900000009") != null);
        ((CustomerFormEditText) change.findViewById(ManageResources.ViewIds.auth_code_edit)).getEditText().setText(passport.smsCodeFor("13900000009"));
        Screen.tap(change.findViewById(ManageResources.ViewIds.next_btn));

        PageDriver.await(() -> ShadowDialog.getLatestDialog() instanceof EPassportDialog);
        assertEquals("13900000009", passport.loginAndMobileOf(10001)[1]);
    }

    /** A person's account is found by name and ID number; the face check starts from the list itself. */
    @Test
    public void aPersonsFaceCheckFromTheListLeadsToTheNewPhone() throws Exception {
        FragmentActivity find = accountFoundBy(ManageResources.ViewIds.customer_type_personage, Map.of(
                ManageResources.ViewIds.find_account_person_name, "王大明", ManageResources.ViewIds.find_account_person_id_card, "110101199001011234"));
        chooseWay(find, 1, 0);
        changePhonePage(find);
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
