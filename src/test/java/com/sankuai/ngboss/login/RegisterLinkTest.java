package com.sankuai.ngboss.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sankuai.ngboss.app.SplashActivity;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.login.databinding.FragmentLoginBinding;
import com.sankuai.ngboss.login.ui.login.LoginFragment;
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own links reach the router: the login page's register link opens its React Native page.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterLinkTest {

    @Test
    public void theRegisterLinkOpensTheOrganisationSignUpPage() throws Exception {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        SpHelper.getInstance().putString("sp_last_install_version_code", "1");
        RuntimeEnv.ins().logout();
        RuntimeEnvironment.getApplication().onCreate();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginTest.waitFor(() -> splash.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginFragment);
        Fragment login = splash.getSupportFragmentManager().findFragmentById(android.R.id.content);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentLoginBinding binding = null;
        for (View view : LoginTest.views(login.getView(), View.class, new ArrayList<>())) {
            if (DataBindingUtil.getBinding(view) instanceof FragmentLoginBinding) {
                binding = DataBindingUtil.getBinding(view);
            }
        }

        binding.lightBoatHiddenView.performClick();

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MrnBundleContainerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("boss-org-register", started.getData().getQueryParameter("mrn_entry"));
    }
}
