/*
 * Backs the dish category editor: it deletes, updates, creates and loads a category, and checks
 * whether the store uses tax rates. Each request goes through DishCategoryRepository or the tax
 * rate API, and the result is posted to public LiveData that the page observes: saveSuccess,
 * removeResult, saveError, categoryDetail and fieldReadOnly, plus the tax rate LiveData inherited
 * from DepartmentTaxRateViewModel. On update and create, failure code 10000 is wrapped in a
 * CategoryAction on saveError, and other failures become toasts. Update and delete send
 * DishCategoryRequestTO objects built by toRequest and toDeleteRequest, while create sends the
 * DishCategoryTO as it is.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.api.TaxRateSwitchApi;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DepartmentTaxRateRepository;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.DepartmentTaxRateViewModel;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DishCategoryRepository;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.CategoryAction;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryRequestTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.RemoveCategoryResultTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DishCategoryEditorViewModel extends DepartmentTaxRateViewModel {
    /**
     * Posts the continueSaving flag passed to updateCategory, not a plain success value, so
     * observers can tell the two save modes apart.
     */
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    /**
     * Null means the removal finished. A non-null value is a result with code 28801 that the page
     * must handle.
     */
    public MutableLiveData<RemoveCategoryResultTO> removeResult = new MutableLiveData<>();
    /**
     * Holds the category, the server message and, for updates, the continueSaving flag from a save
     * that failed with code 10000.
     */
    public MutableLiveData<CategoryAction> saveError = new MutableLiveData<>();
    public MutableLiveData<DishCategoryTO> categoryDetail = new MutableLiveData<>();
    /**
     * True only when the loaded category has field control and not every field is editable.
     */
    public MutableLiveData<Boolean> fieldReadOnly = new MutableLiveData<>();

    private DishCategoryRepository categoryRepository = new DishCategoryRepository();
    private DepartmentTaxRateRepository taxRateRepository = new DepartmentTaxRateRepository();

    /**
     * 删除分类
     *
     * @param category        该分类
     * @param deleteChildFlag 删除标志
     */
    public void deleteCategory(final DishCategoryTO category, Integer deleteChildFlag) {

        categoryRepository.delete(toDeleteRequest(category, deleteChildFlag),
                new ResponseCallback<RemoveCategoryResultTO>(this) {
                    @Override
                    public void onSuccess(RemoveCategoryResultTO result) {
                        // Code 0 with an empty description sets null twice, once at the top and
                        // again in the final else. Code 0 with a description sets null and then
                        // also shows a toast. Code 28801 posts the result, 28800 only shows a
                        // toast, and any other code shows its description if present or posts
                        // null.
                        if (result != null) {
                            if (result.getCode() == 0) {
                                removeResult.setValue((RemoveCategoryResultTO) null);
                            }

                            if (result.getCode() == 28801) {
                                removeResult.setValue(result);
                            } else if (result.getCode() == 28800
                                    || StringUtils.isNotEmpty(result.getDescription())) {
                                showToast(result.getDescription());
                            } else {
                                removeResult.setValue((RemoveCategoryResultTO) null);
                            }
                        } else {
                            removeResult.setValue((RemoveCategoryResultTO) null);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A network or server failure only shows a toast; removeResult is not
                        // changed, so observers see no completion.
                        showToast(message);
                    }
                });
    }

    /**
     * 保存分类
     *
     * @param category       分类
     * @param continueSaving 随保存结果回传的标记
     */
    public void updateCategory(final DishCategoryTO category, final boolean continueSaving) {
        categoryRepository.update(toRequest(category), new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse response) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success));
                saveSuccess.setValue(continueSaving);
            }

            @Override
            public void onFailure(int code, String message) {
                // Code 10000 goes to saveError so the page gets the category and flag along with
                // the message; every other code is only shown as a toast.
                if (code == 10000) {
                    CategoryAction categoryAction = new CategoryAction();
                    categoryAction.setCategory(category);
                    categoryAction.setMessage(message);
                    categoryAction.setContinueSaving(continueSaving);
                    saveError.setValue(categoryAction);
                } else {
                    showToast(message);
                }
            }
        });
    }

    public void createCategory(final DishCategoryTO category) {
        // Unlike update, the DishCategoryTO is sent without being converted through toRequest.
        categoryRepository.create(category, new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse response) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success));
                // A successful create closes the page instead of posting to saveSuccess.
                close();
            }

            @Override
            public void onFailure(int code, String message) {
                if (code == 10000) {
                    CategoryAction categoryAction = new CategoryAction();
                    categoryAction.setCategory(category);
                    categoryAction.setMessage(message);
                    // Carries no continueSaving flag, unlike the update path.
                    saveError.setValue(categoryAction);
                } else {
                    showToast(message);
                }
            }
        });
    }

    public void loadCategory(Long categoryId) {
        categoryRepository.load(categoryId, 0, new ResponseCallback<DishCategoryTO>(this) {
            @Override
            public void onSuccess(DishCategoryTO result) {
                categoryDetail.setValue(result);
                // For example, a result whose fieldControl reports not all fields editable gives
                // true; a null result or a null fieldControl gives false.
                fieldReadOnly.setValue(result == null || result.fieldControl == null ? false : !result.fieldControl.isAllFieldEditable());
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure clears the detail but leaves fieldReadOnly at its previous value.
                categoryDetail.setValue(null);
            }
        });
    }

    /**
     * The form's data comes with the page's arguments; what the form still needs is whether tax
     * rates are on, asked by loadConfig.
     */
    public void loadData() {
    }

    /**
     * Asks again whether the store uses tax rates (a failed request counts as not used).
     */
    public void loadConfig() {
        // The response is handled first and then observed on the main thread, because LiveData
        // setValue must be called on the main thread.
        NetworkManager.getService(TaxRateSwitchApi.class).getTaxRateOpen().compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean open) {
                        // A null answer counts as tax rates being off.
                        getTaxRateOpenLiveData().setValue(open != null && open);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getTaxRateOpenLiveData().setValue(false);
                    }
                });
    }

    private DishCategoryRequestTO toDeleteRequest(DishCategoryTO category, Integer deleteChildFlag) {
        // A delete carries only the category's identity, name, level, parent and the child-delete
        // flag; the name comes from getCategoryName, whereas toRequest reads the name field.
        DishCategoryRequestTO request = new DishCategoryRequestTO();

        // 结构关系
        request.setCategoryId(category.getCategoryId());
        request.setName(category.getCategoryName());
        request.setLevel(category.level);
        request.setParentId(category.getParentId());

        //删除标识
        request.setDeleteChildFlag(deleteChildFlag);

        return request;
    }

    private DishCategoryRequestTO toRequest(DishCategoryTO category) {
        DishCategoryRequestTO request = new DishCategoryRequestTO();

        // 结构关系
        request.setCategoryId(category.getCategoryId());
        request.setParentId(category.getParentId());
        request.setName(category.name);
        request.setAliasName(category.aliasName);
        request.setLevel(category.level);

        //数字码
        request.setNumMnemonicCode(category.getNumMnemonicCode());
        // Both the code and its check flag are passed through as they are.
        request.setCheckNumMnemonicCode(category.checkNumMnemonicCode);

        // 部门
        request.departmentInherit = category.departmentInherit;
        // The inherit flag travels with the department name and org id, so the server receives
        // them together.
        request.departmentName = category.departmentName;
        request.departmentOrgId = category.departmentOrgId;

        //税率
        request.taxRateInherit = category.taxRateInherit;
        request.taxRateUuid = category.taxRateUuid;
        // The same pattern applies to the tax rate: the inherit flag is sent along with the rate
        // uuid and value.
        request.taxRateValue = category.taxRateValue;

        //媒体文件
        request.multimedias = category.multimedias;

        //点餐展示
        request.diancanDisplay = category.isDiancanDisplay() ? 1 : 2;
        // Before this point, diancanDisplay has been mapped to 1 when isDiancanDisplay is true and
        // to 2 otherwise.
        return request;
    }
}
