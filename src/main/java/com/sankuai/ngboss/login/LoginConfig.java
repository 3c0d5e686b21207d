/*
 * Supplies the account login SDK with this app's settings and starts the SDK. A single lazily
 * created instance is handed to EPassportSdkManager.install as the config, and the SDK reads
 * identity values from its getters, most of which return null, fixed numbers or values from
 * RuntimeEnv. setEnvironment records an environment index that selects the key getAppKey returns,
 * and pushes that key into RuntimeEnv.
 */
package com.sankuai.ngboss.login;

import android.app.Application;

import com.meituan.epassport.base.EPassportConfig;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.manage.EPassportManage;
import com.meituan.epassport.thirdparty.EPassportThirdParty;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;

public class LoginConfig implements EPassportConfig {
    /**
     * volatile is required for the double-checked locking in getInstance, so no thread sees a
     * partly constructed instance.
     */
    private static volatile LoginConfig instance=null;
    public static LoginConfig getInstance(){
    	// The unlocked check handles the common case cheaply. The second check inside the lock
    	// makes two threads racing on first use still create just one instance.
    	if(instance==null){
    		synchronized (LoginConfig.class) {
    			if(instance==null){
    				instance=new LoginConfig();
    			}
			}
    	}
    	return instance;
    }
	
    /**
     * 初始化Sdk
     *
     */
    public void install(Application application) {
        // The theme is built from ApplicationHolder's application. This config object is
        // registered with the SDK first, and then the manage and third-party modules are
        // initialized.
        EPassportSdkManager.install(application, new EPassportTheme.Builder(ApplicationHolder.getApplication())
                .setDefaultTheme(true).build(),this);
        EPassportManage.init();
        EPassportThirdParty.init();
	}

    /**
     * Environment index from the last setEnvironment call; it is 0 until then, which selects the
     * debug key.
     */
    private int envIndex;

    public void setEnvironment(int environment) {
        this.envIndex = environment;
    	EPassportSdkManager.setEnv(environment);
        // Runs after envIndex is updated, so the key stored in RuntimeEnv matches the new
        // environment.
        RuntimeEnv.ins().setEpAppKey(getInstance().getAppKey());
    }
        
    
	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getFingerprint()
	 */
	@Override
	public String getFingerprint() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getLocation()
	 */
	@Override
	public String getLocation() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getAppKey()
	 */
	@Override
	public String getAppKey() {
        // Index 3 or above selects the release key and lower indexes the debug key, e.g. 2 gives
        // the debug key and 4 the release key.
        return envIndex >= 3 ? "YOUR_EPASSPORT_APP_KEY" : "YOUR_EPASSPORT_DEBUG_APP_KEY";
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getVersionCode()
	 */
	@Override
	public String getVersionCode() {
		return RuntimeEnv.ins().getVersionCode();
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getAppId()
	 */
	@Override
	public int getAppId() {
		return 17;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getUuid()
	 */
	@Override
	public String getUuid() {
		return RuntimeEnv.ins().getDeviceUuid();
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getChannel()
	 */
	@Override
	public String getChannel() {

		return "";
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getPartType()
	 */
	@Override
	public int getPartType() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#isShowThirdPartyLogin()
	 */
	@Override
	public boolean isShowThirdPartyLogin() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getCityId()
	 */
	@Override
	public String getCityId() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getLatitude()
	 */
	@Override
	public String getLatitude() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getLongitude()
	 */
	@Override
	public String getLongitude() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getUserAgent()
	 */
	@Override
	public String getUserAgent() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getLocale()
	 */
	@Override
	public String getLocale() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getOpenId()
	 */
	@Override
	public String getOpenId() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#isDebug()
	 */
	@Override
	public boolean isDebug() {
         return false;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getUnionId()
	 */
	@Override
	public String getUnionId() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getDeviceName()
	 */
	@Override
	public String getDeviceName() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meituan.epassport.base.EPassportConfig#getSdkVersion()
	 */
	@Override
	public int getSdkVersion() {
		return 605;
	}

	/**
	 * 本应用在账号体系中的业务来源，找回密码时只保留带此来源的账号
	 */
	public int getBusinessSource() {
		return 1;
	}
}
