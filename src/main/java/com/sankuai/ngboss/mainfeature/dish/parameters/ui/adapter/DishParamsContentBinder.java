/*
 * Binds one dish-parameter item to a data-binding layout as a row in a multitype RecyclerView
 * list. Each holder fixes input rules once, and each bind attaches switch and click handlers for
 * that item. Print config, sale status and the switches write into the item directly. Department,
 * tax, link-dish, price and name-change events go to listeners the host sets. Image choice runs
 * from chooseImage through icon selection or preview, or from handleActivityResult after an
 * upload, into applyImage or applyMultimedias, which update the item's audit data and rebind it.
 * The binding field and pendingItem are shared state across these paths.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.ng.commonutils.ToastHelper;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.pinyin.PinyinUtils;
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost;
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.databinding.DishParameterBindingBase;
import com.sankuai.ngboss.mainfeature.dish.batch.model.InheritType;
import com.sankuai.ngboss.mainfeature.dish.batch.model.LunchBoxDepartmentInheritHelper;
import com.sankuai.ngboss.mainfeature.dish.batch.model.LunchBoxTaxRateInheritHelper;
import com.sankuai.ngboss.mainfeature.dish.batch.model.SideDepartmentInheritHelper;
import com.sankuai.ngboss.mainfeature.dish.batch.model.SideTaxRateInheritHelper;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTO;
import com.sankuai.ngboss.mainfeature.dish.model.AuditStatus;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewCompleteBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.PrintInfo;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishFieldType;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamsBaseVO;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureUploadHelper;
import com.sankuai.ngboss.mainfeature.dish.update.lib.PrintSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.update.view.SaleStatusDialog;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishIconHelper;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;
import com.sankuai.ngboss.ui.utils.ClickUtils;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Uses sourceType to pick the lunch-box or side-dish inherit labels and the multi-price version
 * feature. Any value other than 1 shows the side-dish labels in updateView.
 */
public class DishParamsContentBinder extends ItemViewBinder<DishParamsBaseVO, DishParamsContentBinder.DishParamsViewHolder> {

    /**
     * Host fragment used to start icon selection and preview, and whose context is required before
     * an activity-result upload starts.
     */
    private BaseFragment fragment;

    /**
     * Item whose image is being chosen, set in chooseImage before icon selection starts.
     * handleActivityResult reads it and then clears it.
     */
    @Nullable
    private DishParamsBaseVO pendingItem;

    // 1:盒饭 2:搭配菜
    private int sourceType;

    /**
     * Optional listeners registered by the host; every forwarding method checks for null, so an
     * unset listener just makes that action do nothing.
     */
    private LinkDishListener linkDishListener;

    private ClickListener clickListener;

    private PriceListener priceListener;

    private ActionListener actionListener;

    private TagListener tagListener;
    private OnContentChangeListener contentChangeListener;

    /**
     * Besides creating dialogs, this context is cast to PageHost for the print-config page and the
     * multi-price jump, so those actions need a context that implements PageHost.
     */
    private Context context;

    /**
     * Holds the binding most recently passed to a holder's constructor; updateView, the image
     * methods and every holder's handlers write through this one field.
     */
    public DishParameterBindingBase binding;

    @Override
    protected DishParamsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The mode badge is only ever made visible here, at inflation, so it depends on the
        // sourceType given to the constructor.
        binding = DishParameterBindingBase.inflate(inflater, parent, false);
        /**
         * 搭配菜(SIDE)或者盒饭菜(LUNCH_BOX)时显示部门行的标记
         */
        if (sourceType == 1 || sourceType == 2) {
            binding.departmentLine.modeBadge.setVisibility(View.VISIBLE);
        }

        return new DishParamsViewHolder(binding);
    }

    /**
     * sourceType 1 selects the lunch-box helpers and features, and 2 the side-dish ones; any other
     * value falls to the default branches.
     */
    public DishParamsContentBinder(Context context, int sourceType, BaseFragment fragment) {
        this.context = context;
        this.sourceType = sourceType;
        this.fragment = fragment;
    }

    /**
     * Leaves sourceType at 0, so the badge stays hidden, needsUpgrade returns false and
     * jumpToMultiPrice only logs an error.
     */
    public DishParamsContentBinder(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    protected void onBindViewHolder(@NonNull DishParamsViewHolder holder, @NonNull DishParamsBaseVO item) {
        holder.bindData(item);
    }

    /**
     * Sets up input types, key listeners and filters once per inflated view; item-specific
     * handlers are attached again in bindData on every bind.
     */
    class DishParamsViewHolder extends RecyclerView.ViewHolder {

        DishParamsViewHolder(DishParameterBindingBase binding) {
            super(binding.getRoot());
            DishParamsContentBinder.this.binding = binding;
            // Passes this binder into the binding, which lets layout expressions reach the
            // binder's public methods.
            DishParamsContentBinder.this.binding.setBinder(getSelf());
            DishParamsContentBinder.this.binding.nameInput.addTextWatcher(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every name change rewrites the pinyin field with the initials of the full
                    // new name, so manual pinyin edits are replaced the next time the name is
                    // edited.
                    DishParamsContentBinder.this.binding.pinyinInput.setText(PinyinUtils.instance.toInitials(s.toString()));
                    if (contentChangeListener != null) {
                        contentChangeListener.onContentChanged(s.toString());
                    }
                }
            });
            DishParamsContentBinder.this.binding.priceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            DishParamsContentBinder.this.binding.quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            DishParamsContentBinder.this.binding.quantityInput.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a lone zero fires this watcher again with an empty text, which does
                    // not match and so stops there. For example, typing 0 leaves the field empty,
                    // while 10 is kept.
                    if (StringUtils.contentEquals(s, "0")) {
                        DishParamsContentBinder.this.binding.quantityInput.setText("");
                    }
                }
            });
            DishParamsContentBinder.this.binding.otherPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Restricts the barcode to the ten digits.
            DishParamsContentBinder.this.binding.barcodeInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            DishParamsContentBinder.this.binding.barcodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            DishParamsContentBinder.this.binding.pinyinInput.setFilters(new InputFilter.AllCaps());
            // Accepts only ASCII letters and digits, and the AllCaps filter above turns letters
            // into capitals. For example, typing ab1 ends up as AB1.
            DishParamsContentBinder.this.binding.pinyinInput.setKeyListener(new NumberKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_TEXT;
                }
            });
            // Same letter-and-digit rule as the pinyin field. Its AllCaps filter is applied after
            // the key listener.
            DishParamsContentBinder.this.binding.codeInput.setKeyListener(new NumberKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_TEXT;
                }
            });
            DishParamsContentBinder.this.binding.codeInput.setFilters(new InputFilter.AllCaps());
        }

        DishParamsContentBinder getSelf() {
            return DishParamsContentBinder.this;
        }

        /**
         * Sets the item on the binding first so the layout shows its values, then refreshes the
         * department and tax rows, then replaces the handlers so they close over this item rather
         * than one from an earlier bind.
         */
        public void bindData(DishParamsBaseVO item) {
            DishParamsContentBinder.this.binding.setItem(item);
            updateView(item);
            // Creates one filter per bind and shares it between both price fields: at most two
            // decimals and no more than the item's maximum price.
            NgPriceUtils.PriceInputFilter inputFilter = new NgPriceUtils.PriceInputFilter();
            inputFilter.setDecimalDigits(2);
            inputFilter.setMaxValue(item.getMaxPrice());
            DishParamsContentBinder.this.binding.priceInput.setFilters(inputFilter);
            DishParamsContentBinder.this.binding.otherPriceInput.setFilters(inputFilter);
            // Toggling kitchen printing stores the flag and shows or hides the print-config row
            // together with it.
            DishParamsContentBinder.this.binding.printKitchenSwitch.setOnCheckChangedListener(
                    (buttonView, isChecked) -> {
                        item.printKitchen = isChecked;
                        DishParamsContentBinder.this.binding.printConfigText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        DishParamsContentBinder.this.binding.printConfigLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    });
            DishParamsContentBinder.this.binding.tempCorrectSwitch.setOnCheckChangedListener(
                    (buttonView, isChecked) -> {
                        item.setTempCorrect(isChecked);
                    });
            DishParamsContentBinder.this.binding.manualDiscountSwitch.setOnCheckChangedListener(
                    (buttonView, isChecked) -> {
                        item.setManualDiscount(isChecked);
                    }
            );
            DishParamsContentBinder.this.binding.printConfigText.setOnClickListener(
                    v -> {
                        // Opens the print-selection page, editable only when the item allows
                        // editing the print-config field, and preselects the current prints.
                        PageHost pageHost = (PageHost) context;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("control_editable", item.isControlEditable(DishFieldType.PRINT_CONFIG_IDS.getCode()));
                        PrintSelectFragment printSelectFragment = pageHost.startPage(PrintSelectFragment.class, bundle);
                        ArrayList<PrintTO> printTOS = new ArrayList<>();
                        // Converts the item's prints to PrintTO, keeping only id and name.
                        for (PrintInfo printInfo : item.getPrints()) {
                            PrintTO printTO = new PrintTO();
                            printTO.setId(printInfo.getId());
                            printTO.setName(printInfo.getConfigName());
                            printTOS.add(printTO);
                        }
                        printSelectFragment.setSelectedPrints(printTOS);
                        // On confirm, the returned selection fully replaces the item's prints,
                        // again carrying only id and name, and the summary text is refreshed from
                        // the item.
                        printSelectFragment.setConfirmCallback(list -> {
                            ArrayList<PrintInfo> prints = new ArrayList<>();
                            for (PrintTO printTO : list) {
                                PrintInfo printInfo = new PrintInfo();
                                printInfo.setConfigName(printTO.getName());
                                printInfo.setId(printTO.getId());
                                prints.add(printInfo);
                            }
                            item.setPrints(prints);
                            DishParamsContentBinder.this.binding.printConfigText.setText(item.getPrintsStr());
                        });
                    });
            DishParamsContentBinder.this.binding.saleStatusText.setOnClickListener(v -> {
                SaleStatusDialog saleStatusDialog = new SaleStatusDialog(context, false);
                saleStatusDialog.setOnSelectListener(new WheelDialogListener<SaleStatus>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm(ArrayList<SaleStatus> selected, Dialog dialog) {
                        // Uses only the first selected status, so the dialog is expected to return
                        // at least one.
                        SaleStatus status = selected.get(0);
                        dialog.dismiss();
                        item.setSaleStatus(status.getCode());
                        DishParamsContentBinder.this.binding.saleStatusText.setText(item.getSaleStatusStr());
                    }
                });
                saleStatusDialog.show();
            });
            // Department clicks go to actionListener: the inherit text calls primary and the name
            // calls secondary. Tax clicks go to tagListener: the inherit text calls primary and
            // the rate calls secondary.
            DishParamsContentBinder.this.binding.departmentLine.inheritText.setOnClickListener(this::onFirstActionClick);
            DishParamsContentBinder.this.binding.departmentLine.nameText.setOnClickListener(this::onSecondActionClick);
            DishParamsContentBinder.this.binding.taxLine.inheritText.setOnClickListener(this::onTagPrimaryClick);
            DishParamsContentBinder.this.binding.taxLine.rateText.setOnClickListener(this::onTagSecondaryClick);
            // Each control's editable state comes from the item's per-field permission code. The
            // department name row is handled separately in updateView.
            DishParamsContentBinder.this.binding.taxLine.inheritText.setEditAble(
                    item.isControlEditable(DishFieldType.TAX_RATE_INHERIT.getCode())
            );
            DishParamsContentBinder.this.binding.taxLine.rateText.setEditAble(
                    item.isControlEditable(DishFieldType.TAX_RATE_VALUE.getCode())
            );

            DishParamsContentBinder.this.binding.departmentLine.inheritText.setEditAble(
                    item.isControlEditable(DishFieldType.DEPARTMENT_INHERIT.getCode())
            );
            // Applies pending binding changes now, so the row shows this item's values before it
            // is laid out instead of on the next frame.
            DishParamsContentBinder.this.binding.executePendingBindings();
        }


        private void onSecondActionClick(View view) {
            if (actionListener != null) {
                actionListener.onSecondaryAction();
            }

        }

        private void onFirstActionClick(View view) {
            if (actionListener != null) {
                actionListener.onPrimaryAction();
            }
        }

        private void onTagPrimaryClick(View view) {
            if (tagListener != null) {
                tagListener.onPrimary();
            }
        }

        private void onTagSecondaryClick(View view) {
            if (tagListener != null) {
                tagListener.onSecondary();
            }
        }
    }

    /**
     * Does nothing when no binding has been created yet or the item is null. A null inherit flag
     * is read as 0 before the label helpers look up its description.
     */
    protected void updateView(DishParamsBaseVO item) {
        if (binding == null || item == null) {
            return;
        }
        binding.taxLine.rateRow.setVisibility(item.taxRateOpen ? View.VISIBLE : View.GONE);
        binding.departmentLine.setShowValue(true);
        // The department value is disabled when it is inherited, or when the item forbids editing
        // the department name, even if it is not inherited.
        boolean inherit = InheritType.InheritFlagHelper.isInherited(item.departmentInherit)
                || !item.isControlEditable(DishFieldType.DEPARTMENT_NAME.getCode());
        binding.departmentLine.setValueDisabled(inherit);
        // Only 1 picks the lunch-box label helpers; every other sourceType uses the side-dish
        // helpers.
        if (sourceType == 1) {
            binding.departmentLine.inheritText.setText(LunchBoxDepartmentInheritHelper.Companion.getDesc(BooleanUtils.getOrDefault(item.departmentInherit,
                    0)));
            binding.taxLine.inheritText.setText(LunchBoxTaxRateInheritHelper.Companion.getDesc(BooleanUtils.getOrDefault(item.taxRateInherit, 0)));
        } else {
            binding.departmentLine.inheritText.setText(SideDepartmentInheritHelper.Companion.getDesc(BooleanUtils.getOrDefault(item.departmentInherit, 0)));
            binding.taxLine.inheritText.setText(SideTaxRateInheritHelper.Companion.getDesc(BooleanUtils.getOrDefault(item.taxRateInherit, 0)));
        }
        binding.departmentLine.nameText.setText(item.departmentName);

        // The tax value row is shown only when the tax rate is not inherited, and its title
        // combines tax-free, rate value and tax category name.
        binding.taxLine.setShowValue(!InheritType.InheritFlagHelper.isInherited(item.taxRateInherit));
        binding.taxLine.rateText.setText(
                TaxRateTO.Companion.formatTitle(item.taxFree, item.taxRateValue, item.taxCategoryName));
    }

    /**
     * Forwards a link-dish add to the listener with the clicked view.
     */
    public void addLinkDish(View view) {
        if (linkDishListener != null) {
            linkDishListener.onAddLinkDish(view);
        }
    }

    /**
     * Forwards a reset to the link-dish listener, whose default onReset does nothing.
     */
    public void onDefaultAction() {
        if (linkDishListener != null) {
            linkDishListener.onReset();
        }
    }

    public void fireClick() {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    /**
     * A fast repeated click is ignored, so quick taps do not stack several tip dialogs.
     */
    public void showBarcodeTip() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        MessageDialog.builder()
                .setMessage(ResourceUtils.getString(AppResources.StringRes.ng_dish_bar_code_tip))
                .setConfirmText(ResourceUtils.getString(AppResources.StringRes.ng_i_know))
                .create(context)
                .show();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLinkDishListener(LinkDishListener linkDishListener) {
        this.linkDishListener = linkDishListener;
    }

    public void setPriceListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setTagListener(TagListener tagListener) {
        this.tagListener = tagListener;
    }

    public void setOnContentChangeListener(OnContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    public void clickOtherPrice() {
        if (priceListener != null) {
            priceListener.onClickOtherPrice();
        }
    }

    /**
     * Returns true when the first POS version lacks the URL for the lunch-box (1) or side-dish (2)
     * multi-price feature. Any other sourceType needs no upgrade.
     */
    public boolean needsUpgrade() {
        switch (sourceType) {
            case 1:
                return !VersionManager.Companion.getFirstPosVersion().hasVersionUrl(VersionFeature.DISH_LUNCH_BOX_MULTI_PRICE);
            case 2:
                return !VersionManager.Companion.getFirstPosVersion().hasVersionUrl(VersionFeature.DISH_SIDE_MULTI_PRICE);
            default:
                return false;
        }
    }

    /**
     * Opens the version URL for the same feature that needsUpgrade checks for this sourceType.
     * Other values only log an error.
     */
    public void jumpToMultiPrice() {
        switch (sourceType) {
            case 1:
                VersionManager.Companion.getFirstPosVersion().openVersionUrl((PageHost) context, VersionFeature.DISH_LUNCH_BOX_MULTI_PRICE);
                break;
            case 2:
                VersionManager.Companion.getFirstPosVersion().openVersionUrl((PageHost) context, VersionFeature.DISH_SIDE_MULTI_PRICE);
                break;
            default:
                ELog.e("DishParamsContentBinder", "no source to jump");
        }
    }

    /**
     * Without a current image URL this starts icon selection if the image field is editable, and
     * shows a no-permission toast if not. With an URL it opens the preview and routes the outcome
     * to onPreviewComplete.
     */
    public void chooseImage(final DishParamsBaseVO item, NgImageDisplayLineView imageLineView) {
        boolean isEditAble = item.isControlEditable(DishFieldType.IMG.getCode());
        String imgUrl = imageLineView.getCurrentImageUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            if (isEditAble) {
                // Stored before selection starts so a result that comes back through
                // handleActivityResult can find the item.
                pendingItem = item;
                DishIconHelper.Companion.getInstance()
                        .selectDishIcon(fragment, item.getName(), "", "", imageBean -> {
                            onIconSelected(item, imageLineView, imageBean);
                        });
            } else {
                ToastUtils.INSTANCE.showLongToast(ResourceUtils.getString(AppResources.StringRes.ng_no_permission));
            }
        } else {
            ArrayList<MultimediaTO> multimediaTOS;
            // The multimedia list is passed to the preview only while the approved original is shown.
            if (imageLineView.isUploadSuccess()) {
                multimediaTOS = item.getMultimedias();
            } else {
                multimediaTOS = null;
            }
            // The preview allows editing only when the item permits image edits and the line view
            // is not read-only.
            boolean previewEditAble = isEditAble && !imageLineView.isReadOnly();
            DishIconHelper.Companion.getInstance()
                    .toPreviewDishIcon(fragment, previewEditAble, imgUrl, multimediaTOS, item.getName(),
                            (action, bean) -> {
                                onPreviewComplete(imageLineView, item, action, bean);
                            });
        }
    }

    private void onIconSelected(final DishParamsBaseVO item, NgImageDisplayLineView imageLineView, ImageBean imageBean) {
        applyImage(imageBean, item, imageLineView);
    }

    /**
     * Action 2 applies a newly chosen image, action 3 applies a new multimedia list, and action 4
     * resets the audit data. Any other action changes nothing.
     */
    private void onPreviewComplete(NgImageDisplayLineView imageLineView,
                                   final DishParamsBaseVO item,
                                   int action,
                                   DishIconPreviewCompleteBean bean) {
        switch (action) {
            case 2: {
                applyImage(bean.getImageBean(), item, imageLineView);
                break;
            }
            case 3: {
                applyMultimedias(bean.getMultimedias(), item, imageLineView);
                break;
            }
            case 4: {
                // With the approved original shown, this action clears the image URL and sets audit status NONE.
                // Otherwise the current URL is kept and marked SUCCESS.
                if (imageLineView.isUploadSuccess()) {
                    item.setImgUrl(null);
                }
                item.setAuditMultimedia(
                        buildVerifyData(imageLineView.getCurrentImageVerifyData(), item.getImgUrl(),
                                imageLineView.isUploadSuccess() ? AuditStatus.NONE : AuditStatus.SUCCESS));
                binding.setItem(item);
                break;
            }
        }

    }

    /**
     * An empty or null list is ignored. A non-empty list is stored, but the audit data becomes
     * AUDITING only if the item already has an image URL; otherwise an upload-failure toast is
     * shown and the list stays stored.
     */
    private void applyMultimedias(ArrayList<MultimediaTO> multimedias, DishParamsBaseVO item,
                                  NgImageDisplayLineView imageLineView) {
        if (CollectionUtils.isEmpty(multimedias)) {
            return;
        }
        item.setMultimedias(multimedias);
        if (StringUtils.isNotEmpty(item.getImgUrl())) {
            item.setAuditMultimedia(
                    buildVerifyData(imageLineView.getCurrentImageVerifyData(), item.getImgUrl(),
                            AuditStatus.AUDITING));
            binding.setItem(item);
        } else {
            ToastHelper.show(ResourceUtils.getString(AppResources.StringRes.ng_upload_fail));
        }
    }

    /**
     * A null bean or item is ignored. An empty URL shows the upload-failure toast and leaves the
     * item unchanged. Otherwise the URL is stored, audit status becomes AUDITING and the item is
     * rebound so the row shows it.
     */
    private void applyImage(ImageBean imageBean, DishParamsBaseVO item,
                            NgImageDisplayLineView lineView) {
        if (imageBean == null || item == null) {
            return;
        }
        if (StringUtils.isNotEmpty(imageBean.url)) {
            item.setImgUrl(imageBean.url);
            item.setAuditMultimedia(buildVerifyData(lineView.getCurrentImageVerifyData(), imageBean.url,
                    AuditStatus.AUDITING));
            binding.setItem(item);
        } else {
            ToastHelper.show(ResourceUtils.getString(AppResources.StringRes.ng_upload_fail));
        }
    }

    /**
     * Reuses and changes the line view's existing verify data when there is one, and returns that
     * same object; a new object is created only when there is none.
     */
    private ImageVerifyData buildVerifyData(ImageVerifyData data, String url, AuditStatus status) {
        if (data == null) {
            data = ImageVerifyData.CREATOR.create(status, url);
        } else {
            data.setFileUrl(url);
            data.setAuditStatus(status.getCode());
        }
        return data;
    }

    /**
     * Only onAddLinkDish must be implemented; onReset defaults to doing nothing.
     */
    public interface LinkDishListener {
        void onAddLinkDish(View view);

        default void onReset() {
        }
    }

    public interface ClickListener {
        void onClick();
    }

    public interface PriceListener {
        void onClickOtherPrice();
    }

    /**
     * Primary is fired by the department inherit text, secondary by the department name.
     */
    public interface ActionListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    /**
     * Primary is fired by the tax inherit text, secondary by the tax rate value.
     */
    public interface TagListener {
        void onPrimary();

        void onSecondary();
    }

    /**
     * The name was edited: the new text.
     */
    public interface OnContentChangeListener {
        void onContentChanged(String content);
    }

    /**
     * Treats every result as belonging to the main image, position 1.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data, 1);
    }

    /**
     * Only request code 1 is handled. An OK result whose extras carry an img_uri is uploaded, and
     * the upload's image is applied to the pending item and the chosen line.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, int imagePosition) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) return;
                    Uri imageUri = bundle.getParcelable("img_uri");
                    if (imageUri == null) return;
                    if (fragment != null && fragment.getContext() != null) {
                        // Copied into a local before pendingItem is cleared below, so the upload
                        // callback still gets the item. Position 1 picks the main image line, 2
                        // the second one, and any other value gives no line view.
                        DishParamsBaseVO item = pendingItem;
                        // 1: 主图, 2: 第二张图
                        NgImageDisplayLineView imageLineView = imagePosition == 1 ? binding.mainImageLine
                                : imagePosition == 2 ? binding.secondImageLine : null;
                        // The upload result comes back through the callback, after this method has
                        // already returned.
                        PictureUploadHelper.INSTANCE.uploadImage(imageUri, bean -> {
                            applyPreviewImage(item, imageLineView, bean);
                        }, fragment.getContext());
                    }
                }
                // Cleared after any request-1 result, including a cancel or a missing URI, so a
                // later result cannot reuse an earlier item.
                pendingItem = null;
                break;
        }
    }

    /**
     * Applies the uploaded image the same way as a selected icon, through applyImage.
     */
    private void applyPreviewImage(DishParamsBaseVO item, NgImageDisplayLineView imageLineView, ImageBean bean) {
        applyImage(bean, item, imageLineView);
    }

}
