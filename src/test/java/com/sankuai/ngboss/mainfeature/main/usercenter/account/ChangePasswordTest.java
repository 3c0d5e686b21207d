package com.sankuai.ngboss.mainfeature.main.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.Fragment;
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
import com.meituan.epassport.manage.customerv2.bindphone.ChangePhonePresenter;
import com.meituan.epassport.manage.customerv2.bindphone.ChangePhoneView;
import com.meituan.epassport.manage.customerv2.findaccount.FindAccountPresenter;
import com.meituan.epassport.manage.customerv2.findaccount.FindAccountView;
import com.meituan.epassport.manage.customerv2.verification.VerificationPresenter;
import com.meituan.epassport.manage.customerv2.verification.VerificationView;
import com.meituan.epassport.manage.customerv2.verification.face.FaceVerificationCallback;
import com.meituan.epassport.manage.customerv2.verification.face.FaceVerificationModelImpl;
import com.meituan.epassport.manage.customerv2.verification.phone.PhoneVerificationModelImpl;
import com.meituan.epassport.manage.customerv2.verification.phone.PhoneVerificationView;
import com.meituan.epassport.manage.customerv2.verification.telicense.ElicensePresenter;
import com.meituan.epassport.manage.customerv2.verification.telicense.ElicenseView;
import com.meituan.epassport.manage.customerv2.weight.LegalPersonNameView;
import com.meituan.epassport.manage.modifypassword.forgot.ResetPasswordFragment;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.meituan.epassport.standin.EpassportHandlers;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    /**
     * The account page opened in setup; signedOutWith waits for it to finish, and
     * freshPassportState uses it to reach the shared preferences.
     */
    private FragmentActivity account;

    /** The page that next opened last, to leave and come back to. */
    private ActivityController<? extends FragmentActivity> shown;

    @Before
    public void onTheAccountPage() throws Exception {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        passport = EpassportEndpoints.of(StandInServer.shared());
        Object model = passport.call("accountLogin", Map.of("login", "boss01", "password", "Boss@2024"));
        Gson gson = new Gson();
        // The untyped login answer is round-tripped through Gson into the TokenBaseModel the data
        // store takes, mapping fields by JSON name.
        AccountDataStore.saveTokenModel(gson.fromJson(gson.toJson(model), TokenBaseModel.class));
        PageDriver.inSingleStore();
        account = PageDriver.open("/accountManage");
        // Leaves the modify page's intent on the account page's shadow, ready for next(account) to
        // build.
        PageDriver.tap(account.findViewById(R.id.ll_change_password));
    }

    @After
    public void freshPassportState() throws Exception {
        StandInServer.shared().state.reset();
        // Clears the ep_customer_find_account switch that accountFoundBy sets, so later tests get
        // the legal-person page again.
        account.getSharedPreferences("epassport_horn", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Takes, and so consumes, the latest intent that from started, then builds that activity
     * through setup. It requires that from has started one, otherwise the intent is null and
     * building fails; the started class must also extend FragmentActivity or asSubclass throws.
     */
    private FragmentActivity next(FragmentActivity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(FragmentActivity.class), intent).setup();
        // Runs the work the new page posts while starting up, such as loading its data, before the
        // caller looks at its views.
        PageDriver.idle();
        return shown.get();
    }

    /** The change ends the session: after the toast the account page starts over at login. */
    private void signedOutWith(String password) throws InterruptedException {
        // The page finishes only after the change succeeds, so waiting on isFinishing orders the
        // checks below after the server's answer.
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
        // Both fields are set directly, so no typing events run; the complete button then submits
        // the two values.
        Screen.tap(modify.findViewById(R.id.complete_button));

        signedOutWith("Shop#2026");
    }

    @Test
    public void theBoundPhonesCodeSetsANewPasswordWhenTheOldIsForgotten() throws Exception {
        FragmentActivity modify = next(account);
        // The forgot-old-password link starts another page, which next(modify) builds.
        Screen.tap(modify.findViewById(ManageResources.ViewIds.forgot_old_password));
        FragmentActivity forgot = next(modify);
        TextView phone = forgot.findViewById(ManageResources.ViewIds.phone_number);
        // The masked number appears only once the bound phone has loaded, and the code button
        // needs that phone.
        PageDriver.await(() -> phone.getText().toString().contains("138****0001"));
        EPassportFormEditText code = forgot.findViewById(ManageResources.ViewIds.ep_input_smscode);
        // The send-code button is a CountdownButton nested inside the form field, so it is found
        // by type rather than by id.
        Screen.tap(first(code, CountdownButton.class));
        PageDriver.await(() -> passport.smsCodeFor("13800000001") != null);
        code.getEditText().setText(passport.smsCodeFor("13800000001"));
        Screen.tap(forgot.findViewById(ManageResources.ViewIds.commit_btn));
        // The reset step replaces the code step inside the same activity, so the test waits for a
        // ResetPasswordFragment that already has its view.
        PageDriver.await(() -> forgot.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ResetPasswordFragment && f.getView() != null));

        ((TextView) forgot.findViewById(ManageResources.ViewIds.new_password_ict)).setText("Boss2025");
        ((TextView) forgot.findViewById(ManageResources.ViewIds.confirm_password_ict)).setText("Boss2025");
        // Same commit id as the code step, now found in the reset fragment's layout.
        Screen.tap(forgot.findViewById(ManageResources.ViewIds.commit_btn));

        signedOutWith("Boss2025");
    }

    @Test
    public void aPhoneOutOfServiceIsReplacedThroughTheMerchantsLegalPerson() throws Exception {
        legalPersonTyped("王", "大");
    }

    /** A legal person named with one character: nothing of it is shown, the user types it whole. */
    @Test
    public void aOneCharacterLegalPersonIsTypedWhole() throws Exception {
        // Renamed before the flow opens, so the page that loads the surname sees a name with
        // nothing left to show.
        passport.nameLegalPerson("boss01", "王");
        legalPersonTyped("", "王");
    }

    /** The legal person's page shows the surname; the name typed after it, with ID and phone, leads on. */
    private void legalPersonTyped(String surnameShown, String typed) throws Exception {
        FragmentActivity modify = next(account);
        Screen.tap(modify.findViewById(ManageResources.ViewIds.forgot_old_password));
        FragmentActivity forgot = next(modify);
        Screen.tap(forgot.findViewById(ManageResources.ViewIds.btn_phone_inactive));
        // The recovery page is started once an answer comes back, so the test waits for the start
        // before building it.
        PageDriver.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        FragmentActivity recovery = next(forgot);
        TextView surname = recovery.findViewById(ManageResources.ViewIds.person_surname_tv);
        // contentEquals compares with the TextView's CharSequence directly; an empty surnameShown
        // waits for an empty label.
        PageDriver.await(() -> surnameShown.contentEquals(surname.getText()));

        ((CustomerFormEditText) recovery.findViewById(ManageResources.ViewIds.person_id_card_edit)).getEditText().setText("110101199001011234");
        ((CustomerFormEditText) recovery.findViewById(ManageResources.ViewIds.person_phone_edit)).getEditText().setText("13900000003");
        EditText name = recovery.findViewById(ManageResources.ViewIds.person_name_et);
        name.setText(typed);
        // The listener is called as losing focus would call it, since setText alone does not move
        // focus; it starts the name check.
        name.getOnFocusChangeListener().onFocusChange(name, false);
        // Expects that a dialog has been shown by this point, and waits until the latest one has
        // closed.
        PageDriver.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((CheckBox) recovery.findViewById(ManageResources.ViewIds.cb_privacy_check)).setChecked(true);
        Screen.tap(recovery.findViewById(ManageResources.ViewIds.next_btn));

        // Submitting swaps in a CheckingFragment on the same activity, and its presence is the
        // pass condition.
        PageDriver.await(() -> recovery.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CheckingFragment));
    }

    /** The page that opened last, turned: recreated from its saved state. */
    private FragmentActivity turned() {
        // Recreates the activity the way a configuration change does: the state is saved, then
        // restored into a new instance, so callers must use the returned instance.
        shown.recreate();
        PageDriver.idle();
        return shown.get();
    }

    /** Each page of the way to the legal person keeps its step when the screen turns. */
    @Test
    public void thePagesToTheLegalPersonKeepTheirStepWhenTheScreenTurns() throws Exception {
        // The built page is ignored; turned() replaces it at once with its recreated instance.
        next(account);
        FragmentActivity modify = turned();
        Screen.tap(modify.findViewById(ManageResources.ViewIds.forgot_old_password));
        next(modify);
        FragmentActivity forgot = turned();
        Screen.tap(forgot.findViewById(ManageResources.ViewIds.btn_phone_inactive));
        // Waits on the recreated page's shadow, since the recreated instance is the one that
        // starts the next page.
        PageDriver.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        next(forgot);
        FragmentActivity recovery = turned();
        TextView surname = recovery.findViewById(ManageResources.ViewIds.person_surname_tv);
        PageDriver.await(() -> "王".contentEquals(surname.getText()));
    }

    /**
     * With the remote switch ep_customer_find_account on, the phone out of service opens the
     * find-account page (v2); the merchant's identity finds the account, which is picked.
     */
    private FragmentActivity accountFoundBy(int type, Map<Integer, String> identity) throws Exception {
        // Set before the modify page is built, so the phone-inactive button on the page after it
        // opens the find-account page.
        account.getSharedPreferences("epassport_horn", Context.MODE_PRIVATE).edit().putBoolean("ep_customer_find_account", true).commit();
        FragmentActivity modify = next(account);
        Screen.tap(modify.findViewById(ManageResources.ViewIds.forgot_old_password));
        FragmentActivity forgot = next(modify);
        Screen.tap(forgot.findViewById(ManageResources.ViewIds.btn_phone_inactive));
        PageDriver.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        FragmentActivity find = next(forgot);
        // type is the id of the customer-type choice, e.g. customer_type_enterprise; it picks
        // which identity fields apply.
        Screen.tap(find.findViewById(type));
        // Each map entry is a field id and the text put into that field's inner EditText.
        identity.forEach((id, value) -> ((CustomerFormEditText) find.findViewById(id)).getEditText().setText(value));
        Screen.tap(find.findViewById(ManageResources.ViewIds.next_btn));
        PageDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AccountChoiceDialog);
        ListView accounts = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // A ListView makes no child rows until it is laid out, so it is laid out before row 0 is
        // tapped.
        Screen.layout(accounts);
        Screen.tap(accounts.getChildAt(0));
        // The find activity also hosts the verification, way and change-phone fragments that
        // follow.
        return find;
    }

    /** Taps the verification way at the row, once the list holds rows rows. */
    private static void chooseWay(FragmentActivity find, int rows, int row) throws InterruptedException {
        // The RecyclerView exists only after the verification step shows, and its child count is
        // the number of rows bound, e.g. 6 ways for a company and 2 for a person.
        PageDriver.await(() -> find.findViewById(ManageResources.ViewIds.verification_account_way) != null
                && ((RecyclerView) find.findViewById(ManageResources.ViewIds.verification_account_way)).getChildCount() == rows);
        Screen.tap(((RecyclerView) find.findViewById(ManageResources.ViewIds.verification_account_way)).getChildAt(row));
        PageDriver.idle();
    }

    private static View changePhonePage(FragmentActivity find) throws InterruptedException {
        // Waits for any ChangePhoneFragment with a view, then returns the one tagged
        // "changePhone"; this relies on that fragment carrying that tag.
        PageDriver.await(() -> find.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChangePhoneFragment && f.getView() != null));
        return find.getSupportFragmentManager().findFragmentByTag("changePhone").getView();
    }

    private FragmentActivity personFound() throws Exception {
        return accountFoundBy(ManageResources.ViewIds.customer_type_personage, Map.of(
                ManageResources.ViewIds.find_account_person_name, "王大明", ManageResources.ViewIds.find_account_person_id_card, "110101199001011234"));
    }

    private FragmentActivity companyFound() throws Exception {
        return accountFoundBy(ManageResources.ViewIds.customer_type_enterprise,
                Map.of(ManageResources.ViewIds.find_account_enterprise_num, "91110108MA01BOSS1X"));
    }

    /** The page of the way tapped on the list: the verification page's child under the way's name. */
    private static View wayPage(FragmentActivity find, int rows, int row, String way) throws InterruptedException {
        chooseWay(find, rows, row);
        // Each way's page is a child fragment of the "verify" fragment, tagged with the way's
        // name, e.g. "COMPANY_LEGAL_PERSON_MOBILE" at row 3 of 6.
        Fragment verification = find.getSupportFragmentManager().findFragmentByTag("verify");
        PageDriver.await(() -> verification.getChildFragmentManager().findFragmentByTag(way) != null
                && verification.getChildFragmentManager().findFragmentByTag(way).getView() != null);
        return verification.getChildFragmentManager().findFragmentByTag(way).getView();
    }

    /**
     * Sets the inner EditText of a CustomerFormEditText; the field must be that type or the cast
     * throws.
     */
    private static void type(View page, int field, String text) {
        ((CustomerFormEditText) page.findViewById(field)).getEditText().setText(text);
    }

    /** Taps the field's send-code button; the code that the phone got. */
    private String codeTo(View field, String phone) throws InterruptedException {
        Screen.tap(first(field, CountdownButton.class));
        PageDriver.await(() -> passport.smsCodeFor(phone) != null);
        return passport.smsCodeFor(phone);
    }

    /** The phone way's page with the legal person's name, ID number and phone filled in. */
    private View legalPersonsPhone(FragmentActivity find) throws InterruptedException {
        // Row 3 of the company's 6 ways; only 大, the part after the surname, is typed into the
        // name.
        View page = wayPage(find, 6, 3, "COMPANY_LEGAL_PERSON_MOBILE");
        ((LegalPersonNameView) page.findViewById(ManageResources.ViewIds.person_name)).getEditText().setText("大");
        type(page, ManageResources.ViewIds.person_id_card_edit, "110101199001011234");
        type(page, ManageResources.ViewIds.person_phone_edit, "13900000005");
        return page;
    }

    /** A company's account is found by its credit code; its legal person's face check lets it bind a new phone. */
    @Test
    public void aPhoneOutOfServiceIsReplacedAfterTheLegalPersonsFaceCheck() throws Exception {
        FragmentActivity find = companyFound();
        chooseWay(find, 6, 1);
        // The legal person's name widget wraps its EditText, so the first EditText inside it is
        // the one filled in.
        first(find.findViewById(ManageResources.ViewIds.legal_person_name), EditText.class).setText("大");
        ((CustomerFormEditText) find.findViewById(ManageResources.ViewIds.person_id_card_edit)).getEditText().setText("110101199001011234");
        Screen.tap(find.findViewById(ManageResources.ViewIds.next_btn));

        newPhoneBound(find, "13900000009");
    }

    /** The new phone, with the code sent to it, is bound to the account: 手机号换绑成功. */
    private void newPhoneBound(FragmentActivity find, String phone) throws InterruptedException {
        View change = changePhonePage(find);
        ((CustomerFormEditText) change.findViewById(ManageResources.ViewIds.person_phone_edit)).getEditText().setText(phone);
        Screen.tap(first(change, CountdownButton.class));
        PageDriver.await(() -> passport.smsCodeFor(phone) != null);
        ((CustomerFormEditText) change.findViewById(ManageResources.ViewIds.auth_code_edit)).getEditText().setText(passport.smsCodeFor(phone));
        Screen.tap(change.findViewById(ManageResources.ViewIds.next_btn));

        // Success shows an EPassportDialog; waiting until it is showing keeps the text check below
        // from seeing an earlier dialog.
        PageDriver.await(() -> ShadowDialog.getLatestDialog() instanceof EPassportDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机号换绑成功") != null);
        assertEquals(phone, passport.loginAndMobileOf(10001)[1]);
    }

    /**
     * The legal person authorises the company's electronic licence in WeChat's mini program, which
     * 下一步 opens; back in the app the licence is asked for: not yet authorised, the page says so,
     * and once authorised (我已授权) the account goes on to the new phone.
     */
    @Test
    public void aPhoneOutOfServiceIsReplacedAfterTheElectronicLicenceIsAuthorisedInWeChat() throws Exception {
        FragmentActivity find = companyFound();
        View page = wayPage(find, 6, 2, "COMPANY_LEGAL_PERSON_TELICENSE");
        Screen.tap(page.findViewById(ManageResources.ViewIds.next_btn));
        // The mini program is opened from the application context, so the start is read from the
        // application's shadow.
        PageDriver.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent weChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), weChat.getComponent().getClassName());
        assertEquals(ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM, weChat.getIntExtra("_wxapi_command_type", 0));
        // The find page, last built by next(), is paused and stopped as if the user had left for
        // WeChat.
        shown.pause().stop();
        Robolectric.buildActivity(WXEntryActivity.class, weChat).setup();
        // Restart and resume bring the find page back, which asks for the licence; since nothing
        // is authorised yet, it shows the not-received dialog.
        shown.restart().resume();
        PageDriver.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未获取电子营业执照信息") != null);

        passport.authoriseLicence("91110108MA01BOSS1X");
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我已授权");

        newPhoneBound(find, "13900000008");
    }

    /** A way's page lies over the ways list, opaque and taking the taps there; its 上一步 shows the list again. */
    @Test
    public void aWaysPageCoversTheListUntilItsPreviousStep() throws Exception {
        FragmentActivity find = companyFound();
        View page = wayPage(find, 6, 1, "COMPANY_LEGAL_PERSON_FACE");
        View ways = find.findViewById(ManageResources.ViewIds.verification_account_way);
        // Laid out so that its visible rectangle can be measured and compared against the list's.
        Screen.layout(page);
        assertEquals(page, over(find, ways));
        assertTrue(page.getBackground() != null && page.getBackground().getOpacity() == PixelFormat.OPAQUE);
        assertTrue(page.isClickable());

        Screen.tap(page.findViewById(ManageResources.ViewIds.pre_btn));
        // 上一步 removes the way's view from its parent, so the test waits for the detachment rather
        // than a fixed delay.
        PageDriver.await(() -> page.getParent() == null);
        assertNull(over(find, ways));
        // The list must be tappable again once nothing covers it.
        Screen.assertCanTap(ways);
    }

    /** The view drawn after the list in the verification page's root and over all of it, or null. */
    private static View over(FragmentActivity find, View list) {
        // Climbs from the list up to the direct child of root that holds it; the list must sit
        // inside root, or the climb leaves the view tree.
        ViewGroup root = find.findViewById(ManageResources.ViewIds.constraint);
        View holder = list;
        while (holder.getParent() != root) {
            holder = (View) holder.getParent();
        }
        Rect listed = new Rect();
        Rect drawn = new Rect();
        list.getGlobalVisibleRect(listed);
        // Only children after the holder are drawn above it, and one counts only if its visible
        // rectangle contains the whole list, e.g. with the holder at index 2 of 4, only index 3 is
        // checked.
        for (int i = root.indexOfChild(holder) + 1; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getGlobalVisibleRect(drawn) && drawn.contains(listed)) {
                return root.getChildAt(i);
            }
        }
        return null;
    }

    /** A person's account is found by name and ID number; the face check starts from the list itself. */
    @Test
    public void aPersonsFaceCheckFromTheListLeadsToTheNewPhone() throws Exception {
        FragmentActivity find = personFound();
        // Row 0 of the person's 2 ways starts the face check straight from the list, with no way
        // page in between.
        chooseWay(find, 2, 0);
        changePhonePage(find);
    }

    /** A person's name and ID number, with no code, lead to the new phone. */
    @Test
    public void aPersonsNameAndIdNumberLeadToTheNewPhone() throws Exception {
        FragmentActivity find = personFound();
        // Row 1 of the person's 2 ways needs no code; name and ID number alone lead on.
        View page = wayPage(find, 2, 1, "PERSONAL_LEGAL_PERSON_MOBILE");
        ((LegalPersonNameView) page.findViewById(ManageResources.ViewIds.person_name)).getEditText().setText("大");
        type(page, ManageResources.ViewIds.person_id_card_edit, "110101199001011234");
        Screen.tap(page.findViewById(ManageResources.ViewIds.next_btn));

        changePhonePage(find);
    }

    /** The code sent to the legal person's phone, with the name and ID number, leads to the new phone and is used up. */
    @Test
    public void theLegalPersonsPhoneAndItsCodeLeadToTheNewPhone() throws Exception {
        FragmentActivity find = companyFound();
        View page = legalPersonsPhone(find);
        type(page, ManageResources.ViewIds.auth_code_edit, codeTo(page.findViewById(ManageResources.ViewIds.auth_code_edit), "13900000005"));
        Screen.tap(page.findViewById(ManageResources.ViewIds.next_btn));

        changePhonePage(find);
        assertNull(passport.smsCodeFor("13900000005"));
    }

    /**
     * Phones typed with spaces, the legal person's and the new one, are the ones their codes went
     * to; the find page turned on the way keeps its step.
     */
    @Test
    public void phonesTypedWithSpacesAreTheOnesTheirCodesWentTo() throws Exception {
        FragmentActivity find = companyFound();
        View page = wayPage(find, 6, 3, "COMPANY_LEGAL_PERSON_MOBILE");
        ((LegalPersonNameView) page.findViewById(ManageResources.ViewIds.person_name)).getEditText().setText("大");
        type(page, ManageResources.ViewIds.person_id_card_edit, "110101199001011234");
        // The number is typed with spaces, but codeTo waits for a code under the bare digits, so
        // the page must strip the spaces before sending.
        type(page, ManageResources.ViewIds.person_phone_edit, "139 0000 0005");
        type(page, ManageResources.ViewIds.auth_code_edit, codeTo(page.findViewById(ManageResources.ViewIds.auth_code_edit), "13900000005"));
        Screen.tap(page.findViewById(ManageResources.ViewIds.next_btn));

        changePhonePage(find);
        // Recreates the find page and finds the change-phone page again on the new instance; the
        // old find reference is not used after this.
        View change = changePhonePage(turned());
        type(change, ManageResources.ViewIds.person_phone_edit, "139 0000 0007");
        type(change, ManageResources.ViewIds.auth_code_edit, codeTo(change.findViewById(ManageResources.ViewIds.auth_code_edit), "13900000007"));
        Screen.tap(change.findViewById(ManageResources.ViewIds.next_btn));
        PageDriver.await(() -> ShadowDialog.getLatestDialog() instanceof EPassportDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("13900000007", passport.loginAndMobileOf(10001)[1]);
    }

    /** An agent sends the company's papers, picked through the photo sheet, with the code sent to the agent's phone. */
    @Test
    public void anAgentWithTheCompanysPapersLeadsToTheNewPhone() throws Exception {
        // Granted up front, so the photo sheet opens without asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity find = companyFound();
        // Row 5 of the company's 6 ways is the agent's page.
        View page = wayPage(find, 6, 5, "COMPANY_AGENT_MOBILE");
        upload(find, page.findViewById(ManageResources.ViewIds.proxy_business_license_image));
        upload(find, page.findViewById(ManageResources.ViewIds.proxy_authorization_certificate_image));
        type(page, ManageResources.ViewIds.proxy_legal_person_name, "王大明");
        type(page, ManageResources.ViewIds.proxy_legal_person_crad, "110101199001011234");
        type(page, ManageResources.ViewIds.proxy_information_name, "李娜");
        type(page, ManageResources.ViewIds.proxy_information_card, "11010119950101002X");
        type(page, ManageResources.ViewIds.proxy_information_phone, "13900000006");
        View code = page.findViewById(ManageResources.ViewIds.proxy_information_auth_code);
        type(page, ManageResources.ViewIds.proxy_information_auth_code, codeTo(code, "13900000006"));
        Screen.tap(page.findViewById(ManageResources.ViewIds.next_btn));

        changePhonePage(find);
        assertNull(passport.smsCodeFor("13900000006"));
    }

    /** The slot's picture, picked from the album through the photo sheet, whose two choices show. */
    private static void upload(FragmentActivity find, View slot) throws Exception {
        Screen.tap(slot);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screen.assertCanTap(Screen.text(sheet, "拍照"));
        Screen.tap(sheet, "从相册选择");
        // A small temporary file holding the start of the PNG signature; only its file URI goes
        // back to the page.
        File picture = File.createTempFile("paper", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Answers the page's pending startActivityForResult with RESULT_OK and the file's URI, as
        // an album picker would.
        shadowOf(find).receiveResult(shadowOf(find).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        PageDriver.await(() -> "已上传".contentEquals(((TextView) slot).getText()));
    }

    /** A wrong code on the phone way, and the agent's empty form, get their page's messages. */
    @Test
    public void aWrongCodeAndAnEmptyFormGetThePagesMessages() throws Exception {
        FragmentActivity find = companyFound();
        View page = legalPersonsPhone(find);
        String code = codeTo(page.findViewById(ManageResources.ViewIds.auth_code_edit), "13900000005");
        // Gives a different 6-digit code: the real code plus one, modulo 1000000, zero-padded,
        // e.g. 000123 becomes 000124 and 999999 becomes 000000.
        type(page, ManageResources.ViewIds.auth_code_edit, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        Screen.tap(page.findViewById(ManageResources.ViewIds.next_btn));
        PageDriver.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(code, passport.smsCodeFor("13900000005"));

        Screen.tap(page.findViewById(ManageResources.ViewIds.pre_btn));
        Screen.tap(wayPage(find, 6, 5, "COMPANY_AGENT_MOBILE").findViewById(ManageResources.ViewIds.next_btn));
        // Read without waiting, so the empty-form check is expected to show its toast during the
        // tap itself.
        assertEquals("请完善用户信息", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The find, verification, change-phone and the phone, licence and face way pages, left (their
     * presenters destroyed) while their answers are on the way, hear nothing of them.
     */
    @Test
    public void aPageLeftWhileItsRequestIsOutHearsNothingOfTheAnswer() throws Exception {
        try {
            passport.call("submitVerifiyInfo", Map.of("accountId", "10001", "findCategory", "PERSONAL_LEGAL_PERSON_MOBILE",
                    "personName", "王大明", "personIDNumber", "110101199001011234"));
        } catch (EpassportHandlers.Failure taken) {
            assertEquals(2002, taken.code);
        }
        List<String> heard = new ArrayList<>();
        // Each presenter or model gets a proxy view that records method names into heard, so every
        // callback reaching a view shows up there.
        FindAccountPresenter find = new FindAccountPresenter(listening(FindAccountView.class, heard));
        VerificationPresenter verify = new VerificationPresenter(listening(VerificationView.class, heard));
        ChangePhonePresenter change = new ChangePhonePresenter(listening(ChangePhoneView.class, heard));
        find.queryAccountsByName(2, "91110108MA01BOSS1X");
        verify.queryCategories("10001");
        change.sendSmsCode("10001", "PERSONAL_LEGAL_PERSON_MOBILE", 86, "13900000007");
        PhoneVerificationModelImpl phone = new PhoneVerificationModelImpl(listening(PhoneVerificationView.class, heard));
        ElicensePresenter licence = new ElicensePresenter(listening(ElicenseView.class, heard));
        FaceVerificationModelImpl face = new FaceVerificationModelImpl(listening(FaceVerificationCallback.class, heard));
        phone.submitIdentityVerification("10001", "PERSONAL_LEGAL_PERSON_MOBILE", "王大明", "110101199001011234");
        licence.loadFindVerify("10001", "COMPANY_LEGAL_PERSON_TELICENSE");
        face.findVerify("10001", "PERSONAL_LEGAL_PERSON_FACE");
        // Polls for up to 2000 rounds of 10 ms, about 20 seconds, until the code from sendSmsCode
        // appears, which shows the requests have reached the server.
        for (int wait = 0; wait < 2000 && passport.smsCodeFor("13900000007") == null; wait++) {
            Thread.sleep(10);
        }
        StandInServer.shared().awaitIdle();
        Thread.sleep(300);
        // All six are destroyed before PageDriver.idle runs the main looper, so answers still
        // queued arrive after destruction.
        find.destroy();
        verify.destroy();
        change.destroy();
        phone.destroy();
        licence.destroy();
        face.destroy();
        PageDriver.idle();
        // Exactly six showLoading calls, one per presenter or model as its request went out, and
        // no callback from any answer.
        assertEquals(List.of("showLoading", "showLoading", "showLoading", "showLoading", "showLoading", "showLoading"), heard);
    }

    /**
     * Every call on the proxy records the method's name and returns null, so it suits only views
     * whose called methods return void or an object.
     */
    private static <T> T listening(Class<T> view, List<String> heard) {
        return view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (proxy, method, args) -> {
            heard.add(method.getName());
            return null;
        }));
    }

    /**
     * Depth-first, in pre-order: the view itself first, then each child in index order; null if
     * nothing in the tree is an instance of type.
     */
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
