/*
 * Checks the chosen dishes against optional minimum and maximum counts from params, converts each
 * one into a pair of SPU and SKU models, posts the result on the default EventBus and closes the
 * page. A failed count check shows a long toast and returns without posting or closing, so the
 * user stays on the page to change the selection. The nested model classes only hold the posted
 * data, each with a no-argument constructor beside the full one.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect;

import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * description: 通用的菜品多选页面
 * client: 选完返回给MRN的数据如下
 * {
 *     selected : [
 *         {
 *             spuModel: {
 *                  name: 'string,
 *                  id: 'long',
 *                  categoryId: 'long'
 *              },
 *              skuModel: {
 *                  name: 'string,
 *                  id: 'long'
 *              }
 *         }
 *     ]
 * }
 */
public class MrnDishChooseActivity extends H5DishMenuSelectActivity implements DishSelectListener {

    @Override
    public void onDishSelected(List<DishItemVO> selectedItems) {
        // A null or non-positive limit turns the check off; e.g. a limit of 5 with 6 dishes shows
        // the toast and returns.
        if (params.checkMaxCount != null && params.checkMaxCount > 0) {
            if (selectedItems != null && selectedItems.size() > params.checkMaxCount) {
                ToastUtils.INSTANCE.showLongToast("菜品不能超过" + params.checkMaxCount + "个，请返回修改");
                return;
            }
        }
        // The minimum works the same way; a null list skips both checks and is posted as a model
        // whose selected array stays null.
        if (params.checkMinCount != null && params.checkMinCount > 0) {
            if (selectedItems != null && selectedItems.size() < params.checkMinCount) {
                ToastUtils.INSTANCE.showLongToast("请至少选择" + params.checkMinCount + "个菜品");
                return;
            }
        }
        MRNChooseDishModel chooseDishModel = new MRNChooseDishModel();
        if (selectedItems != null) {
            chooseDishModel.selected = new DishModel[selectedItems.size()];
            for (int i = 0; i < selectedItems.size(); i++) {
                DishItemVO item = selectedItems.get(i);
                // Both models carry the dish name and categoryId; the SKU adds the spec name, sku
                // id and price, the SPU the spu id, multi-spec flag, type and canWeight.
                chooseDishModel.selected[i] =
                        new DishModel(
                                new SpuModel(item.name, item.spuId, item.isSpuMultiSpec(), item.type, item.categoryId, item.canWeight),
                                new SkuModel(item.name, item.allSpecName, item.skuId, item.price, item.categoryId)
                        );
            }
        }
        EventBus.getDefault()
                .post(chooseDishModel);
        // Reached only when both count checks passed, after the result has been posted.
        finish();
    }

    public static class MRNChooseDishModel {

        DishModel[] selected;
    }

    public static class DishModel {

        SpuModel spuModel;
        SkuModel skuModel;

        public DishModel(SpuModel spuModel, SkuModel skuModel) {
            this.spuModel = spuModel;
            this.skuModel = skuModel;
        }

        public DishModel() {
        }
    }

    public static class SpuModel {

        String name;
        Long id;
        Boolean multiSpec;
        Integer type;
        Long categoryId;
        int canWeight;

        public SpuModel(String name, Long id, Boolean multiSpec, Integer type, Long categoryId, int canWeight) {
            this.name = name;
            this.id = id;
            this.multiSpec = multiSpec;
            this.type = type;
            this.categoryId = categoryId;
            this.canWeight = canWeight;
        }

        public SpuModel() {
        }
    }

    public static class SkuModel {

        String name;
        String specName;
        Long id;
        Long price;
        Long categoryId;

        public SkuModel(String name, String specName, Long id, Long price, Long categoryId) {
            this.name = name;
            this.specName = specName;
            this.id = id;
            this.price = price;
            this.categoryId = categoryId;
        }

        public SkuModel() {
        }
    }
}
