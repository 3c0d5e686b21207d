/*
 * Shows the verification methods the server allows for the chosen account and opens the flow for
 * the one the user taps. When the view is created, it reads the account id and customer type that
 * the find-account step stored in ChangePhoneViewModel, then asks the presenter for categories.
 * The result is partly saved back to ChangePhoneViewModel and turned into adapter rows: grouped
 * under headers for enterprises, a flat list for persons. A tap saves the category, then either
 * adds a child fragment to the back stack or, for personal face checks, starts a
 * FaceVerificationPresenter with this fragment as its view. Back presses pop child screens before
 * the host is involved.
 */
package com.meituan.epassport.manage.customerv2.verification;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.thirdparty.ThirdPartyConfig2;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.customer.BackPressHandler;
import com.meituan.epassport.manage.customerv2.CustomerHostListener;
import com.meituan.epassport.manage.customerv2.CustomerTracker;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import com.meituan.epassport.manage.customerv2.model.VerificationAdapterInfo;
import com.meituan.epassport.manage.customerv2.verification.adapter.VerificationAdapter;
import com.meituan.epassport.manage.customerv2.verification.face.FaceVerificationFragment;
import com.meituan.epassport.manage.customerv2.verification.face.FaceVerificationPresenter;
import com.meituan.epassport.manage.customerv2.verification.face.FaceVerificationView;
import com.meituan.epassport.manage.customerv2.verification.phone.PhoneVerificationFragment;
import com.meituan.epassport.manage.customerv2.verification.proxy.ProxyVerificationFragment;
import com.meituan.epassport.manage.customerv2.verification.telicense.ElicenseVerificationFragment;
import com.meituan.epassport.manage.customerv2.viewModel.ChangePhoneViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 身份验证，各种方式的判断
 *
 */
public class VerificationFragment extends BaseFragment2 implements VerificationView, BackPressHandler, FaceVerificationView {

    /**
     * Created in onCreate, before onViewCreated calls loadCategories, and destroyed in onDestroy.
     */
    private VerificationActions presenter;

    private RecyclerView accountWayList;
    private TextView subheadText;
    private TextView preButton;
    private CustomerHostListener listener;

    /**
     * Rebuilt on every category load; each row carries the category code used when it is clicked.
     */
    private VerificationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VerificationPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.customer_find_account_verification_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindPreButton();
        // initViews must run first, because bindPreButton uses preButton and the list must exist
        // before any results arrive.
        loadCategories();
    }

    private void loadCategories() {
        // Relies on FindAccountFragment having saved the account id in ChangePhoneViewModel before
        // this screen opens.
        presenter.queryCategories(ChangePhoneViewModel.getAccountId(getActivity()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (CustomerHostListener) context;
    }

    private void bindPreButton() {
        preButton.setOnClickListener(this::onPreClicked);
    }

    private void onPreClicked(View view) {
        if(listener != null){
            listener.onBackRequested();
        }
    }

    /**
     * The subhead depends on the customer type stored by the previous step: 1 gets the note about
     * a changed shop manager, and any other value gets the note about a changed business license.
     */
    private void initViews(View view) {
        accountWayList = view.findViewById(ManageResources.ViewIds.verification_account_way);
        subheadText = view.findViewById(ManageResources.ViewIds.verification_account_subhead);
        preButton = view.findViewById(ManageResources.ViewIds.pre_btn);
        final int customerType = ChangePhoneViewModel.getCustomerType(getHostActivity());
        if(customerType == 1){
            subheadText.setText("若您店铺的负责人已更换，请联系销售或客服处理");
        }else{
            subheadText.setText("若您公司的营业执照已更换，请联系销售或客服处理");
        }

    }

    @Override
    public void onCategoryLoaded(CategoryInfo data) {
        showCategories(data);
    }

    /**
     * Only a ServerException shows a toast; any other error leaves the list as it was.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ServerException) {
            ToastUtils.show(getContext(), ((ServerException) e).getErrorMessage());
        }
    }

    /**
     * A null payload returns early, so nothing is stored and no adapter is set. Otherwise, the
     * legal person name and the hide flag are stored before the rows are built.
     */
    private void showCategories(CategoryInfo data) {
        if(data == null){
            return;
        }
        // 保存数据
        ChangePhoneViewModel.setLegalPersonName(getHostActivity(), data.getLegalPersonName());
        ChangePhoneViewModel.setHideLegalPersonInfo(getHostActivity(), data.isHideLegalPersonInfo());
        if(data != null){
            List<VerificationAdapterInfo> result = new ArrayList<>();
            final int customerType = ChangePhoneViewModel.getCustomerType(getHostActivity());
            // A customer type other than 1 or 2 produces an empty adapter.
            if(customerType == 2){
                // 企业
                result.addAll(buildCompanyItems(data));
            }else if(customerType == 1){
                // 个人
                result.addAll(buildPersonItems(data));
            }
            adapter = new VerificationAdapter(result);
            adapter.setOnItemClickListener(new VerificationAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(VerificationAdapterInfo item) {
                    onCategorySelected(item.getFindCategoryMode());
                }
            });
            accountWayList.setLayoutManager(new LinearLayoutManager(getContext()));
            accountWayList.setAdapter(adapter);
        }
    }

    /**
     * Returns the legal-person rows under one header, then the agent rows under their own header.
     * E-license items are skipped when ThirdPartyConfig2 is disabled, and unknown codes are
     * skipped because buildItemLabels returns null. For example, [COMPANY_LEGAL_PERSON_FACE,
     * COMPANY_AGENT_MOBILE, COMPANY_LEGAL_PERSON_MOBILE] gives: legal header, face, mobile, agent
     * header, agent.
     */
    private ArrayList<VerificationAdapterInfo> buildCompanyItems(CategoryInfo data) {
        ArrayList<VerificationAdapterInfo> result = new ArrayList<>();
        ArrayList<VerificationAdapterInfo> agentList = new ArrayList<>();
        if(data.getCompany() != null && data.getCompany().length > 0){
            for(String item : data.getCompany()){
                if("COMPANY_LEGAL_PERSON_TELICENSE".equals(item) && !ThirdPartyConfig2.isEnabled()){
                    continue;
                }
                VerificationAdapterInfo adapterItem = new VerificationAdapterInfo();
                Pair<String, String> pair = buildItemLabels(item, data.getLegalPersonName());
                if(pair == null){
                    continue;
                }
                adapterItem.setFindCategoryModeName(pair.first);
                adapterItem.setFindCategoryMode(item);
                adapterItem.setFindCategoryName(data.getLegalPersonName());
                adapterItem.setFindCategoryHint(pair.second);
                // 1：分组标题，2：验证方式
                adapterItem.setItemType(2);
                // Agent rows are held aside so they always follow every legal-person row, whatever
                // order the server sends.
                if("COMPANY_AGENT_MOBILE".equals(item)){
                    agentList.add(adapterItem);
                }else{
                    result.add(adapterItem);
                }
            }
        }
        // 添加分组名称
        if(result.size() > 0){
            VerificationAdapterInfo header = new VerificationAdapterInfo();
            header.setItemType(1);
            header.setFindCategoryModeName("我是法定代表人");
            result.add(0, header);
        }
        if(agentList.size() > 0){
            VerificationAdapterInfo header = new VerificationAdapterInfo();
            header.setItemType(1);
            header.setFindCategoryModeName("我是代理人");
            agentList.add(0, header);
        }
        // agentList is larger than 1 only when it holds its header plus at least one row, so a
        // header is never added on its own.
        if(agentList.size() > 1){
            result.addAll(agentList);
        }
        return result;
    }

    /**
     * A flat list with no header. It keeps the server's order and drops codes that buildItemLabels
     * does not know.
     */
    private ArrayList<VerificationAdapterInfo> buildPersonItems(CategoryInfo data) {
        ArrayList<VerificationAdapterInfo> result = new ArrayList<>();
        if(data.getPerson() != null && data.getPerson().length > 0){
            for(String item : data.getPerson()){
                Pair<String, String> pair = buildItemLabels(item, data.getLegalPersonName());
                if(pair == null){
                    continue;
                }
                VerificationAdapterInfo adapterItem = new VerificationAdapterInfo();
                adapterItem.setFindCategoryModeName(pair.first);
                adapterItem.setFindCategoryMode(item);
                adapterItem.setFindCategoryName(data.getLegalPersonName());
                adapterItem.setFindCategoryHint(pair.second);
                adapterItem.setItemType(2);
                result.add(adapterItem);
            }
        }
        return result;
    }

    /**
     * Maps a server category code to a title and a hint. The face and mobile hints format
     * legalPersonName into a resource string; the e-license and agent hints use their resource as
     * is. Unknown codes return null, and both callers drop them.
     */
    private Pair<String, String> buildItemLabels(String itemType, String legalPersonName) {
        switch (itemType) {
            case "COMPANY_LEGAL_PERSON_FACE":
                return new Pair<>("人脸识别验证", String.format(getActivity().getResources().getString(ManageResources.StringIds.find_account_company_face), legalPersonName));
            case "COMPANY_LEGAL_PERSON_TELICENSE":
                return new Pair<>("电子营业执照验证", getActivity().getResources().getString(ManageResources.StringIds.find_account_company_teltcense));
            case "COMPANY_LEGAL_PERSON_MOBILE":
                return new Pair<>("手机号码验证", String.format(getActivity().getResources().getString(ManageResources.StringIds.find_account_company_phone), legalPersonName));
            case "COMPANY_AGENT_MOBILE":
                return new Pair<>("公司资质 + 授权书验证", getActivity().getResources().getString(ManageResources.StringIds.find_account_company_agent));
            case "PERSONAL_LEGAL_PERSON_FACE":
                return new Pair<>("人脸识别验证", String.format(getActivity().getResources().getString(ManageResources.StringIds.find_account_person_face), legalPersonName));
            case "PERSONAL_LEGAL_PERSON_MOBILE":
                return new Pair<>("身份信息验证", String.format(getActivity().getResources().getString(ManageResources.StringIds.find_account_person_phone), legalPersonName));
            default:
                return null;
        }
    }


    /**
     * An empty code, such as a row with no mode set, asks the host to go back. Any non-empty code
     * is saved, including unknown ones, which then open nothing.
     */
    private void onCategorySelected(String category) {
        if(TextUtils.isEmpty(category)){
            if(listener != null){
                listener.onBackRequested();
            }
            return;
        }
        saveCategory(category);
        switch (category) {
            case "COMPANY_AGENT_MOBILE":
                showChildFragment(new ProxyVerificationFragment(), "COMPANY_AGENT_MOBILE");
                break;
            case "COMPANY_LEGAL_PERSON_MOBILE":
                showChildFragment(new PhoneVerificationFragment(), "COMPANY_LEGAL_PERSON_MOBILE");
                break;
            case "COMPANY_LEGAL_PERSON_FACE":
                showChildFragment(new FaceVerificationFragment(), "COMPANY_LEGAL_PERSON_FACE");
                break;
            case "COMPANY_LEGAL_PERSON_TELICENSE":
                showChildFragment(new ElicenseVerificationFragment(), "COMPANY_LEGAL_PERSON_TELICENSE");
                break;
            case "PERSONAL_LEGAL_PERSON_MOBILE":
                showChildFragment(new PhoneVerificationFragment(), "PERSONAL_LEGAL_PERSON_MOBILE");
                break;
            case "PERSONAL_LEGAL_PERSON_FACE":
                // Personal face checks open no child fragment; instead the presenter runs with
                // this fragment as its FaceVerificationView.
                FaceVerificationPresenter presenter = new FaceVerificationPresenter(this);
                presenter.verify();
                break;
            default:
                break;
        }

    }

    private void saveCategory(String category) {
        ChangePhoneViewModel.setCategory(getActivity(), category);
    }

    /**
     * Pending transactions are flushed first, so findFragmentByTag can see a fragment committed
     * just before. An older instance with the same tag is removed, so only one copy sits in the
     * container. Each add is pushed onto the back stack under its tag, and onBackPressed pops it.
     * Both mobile cases use PhoneVerificationFragment, but under different tags.
     */
    private void showChildFragment(Fragment fragment, String tag) {
        FragmentManager manager = getChildFragmentManager();
        manager.executePendingTransactions();
        Fragment existingFragment = manager.findFragmentByTag(tag);
        if (existingFragment != null) {
            manager.beginTransaction().remove(existingFragment).commit();
        }
        manager.beginTransaction()
                .add(ManageResources.ViewIds.constraint, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    /**
     * Returns true when it handled the press by popping a child screen, and false when there is no
     * child screen so the host can handle back itself.
     */
    @Override
    public boolean onBackPressed() {
        if(getChildFragmentManager().getBackStackEntryCount() > 0){
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Forwards completion to the host when one is attached.
     */
    @Override
    public void notifyFinished() {
        if(listener != null){
            listener.onFinished();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CustomerTracker.track(getHostActivity(), "42252051", "c_merchant_040rjogi");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
