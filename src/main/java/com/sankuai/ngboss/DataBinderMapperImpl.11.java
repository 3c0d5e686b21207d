package com.sankuai.ngboss;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.sankuai.ngboss.databinding.TimeIntervalSettingsViewBinding;
import com.sankuai.ngboss.databinding.TimeMultiDishBinding;
import com.sankuai.ngboss.databinding.TimeMultiPriceItemBinding;
import com.sankuai.ngboss.databinding.TimeMultiPriceViewBinding;
import com.sankuai.ngboss.databinding.TitleBindingImpl;
import com.sankuai.ngboss.databinding.WechatUnbindBindingImpl;
import com.sankuai.ngboss.databinding.OtherPriceItemBindingImpl2;
import com.sankuai.ngboss.databinding.MultiPriceBindingImpl;
import com.sankuai.ngboss.databinding.UpdateRateFragmentBindingImpl;
import com.sankuai.ngboss.databinding.UpgradeBannerBindingImpl;
import com.sankuai.ngboss.databinding.UserCenterBinding2;
import com.sankuai.ngboss.databinding.RefreshLoadingBinding;
import com.sankuai.ngboss.databinding.RefreshLoadingAltBinding;
import com.sankuai.ngboss.databinding.NormalTipBinding;
import com.sankuai.ngboss.databinding.LandscapeVideoLayoutBinding;
import com.sankuai.ngboss.databinding.PortraitVideoLayoutBinding;
import com.sankuai.ngboss.databinding.ImageRefreshBinding;
import com.sankuai.ngboss.databinding.DateSwitchBinding;
import com.sankuai.ngboss.databinding.WorkBenchCardNameBinding;
import com.sankuai.ngboss.databinding.RecyclerFragmentBinding;
import com.sankuai.ngboss.databinding.ImageItemBinding;
import com.sankuai.ngboss.databinding.WorkBenchHeaderLayoutBinding;
import com.sankuai.ngboss.databinding.HomeEmptyEditBinding;
import com.sankuai.ngboss.databinding.WorkBenchPagerLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a localized id from 1 to 524. SparseIntArray.get returns 0 for a key that
   * is absent, so 0 means "not one of this module's layouts". The capacity of 524 equals the
   * highest localized id handled below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(524);

  /**
   * Handles localized ids 501 to 524. The binding class is chosen by case number, and its name
   * need not resemble the layout name. Renaming a layout means updating the case's tag literal and
   * its error message together.
   */
  private final ViewDataBinding createBinding501To550(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 501: {
        // The literal is the receiver of equals, so a non-matching tag of any type simply fails
        // the test. A view whose tag does not match throws instead of being bound with the wrong
        // class.
        if ("layout/ng_time_interval_settings_0".equals(tag)) {
          return new TimeIntervalSettingsViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_time_interval_settings is invalid. Received: " + tag);
      }
      case 502: {
        if ("layout/ng_time_multi_dish_view_0".equals(tag)) {
          return new TimeMultiDishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_time_multi_dish_view is invalid. Received: " + tag);
      }
      case 503: {
        if ("layout/ng_time_multi_price_item_0".equals(tag)) {
          return new TimeMultiPriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_time_multi_price_item is invalid. Received: " + tag);
      }
      case 504: {
        if ("layout/ng_time_multi_price_view_0".equals(tag)) {
          return new TimeMultiPriceViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_time_multi_price_view is invalid. Received: " + tag);
      }
      case 505: {
        if ("layout/ng_title_item_0".equals(tag)) {
          return new TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_title_item is invalid. Received: " + tag);
      }
      case 506: {
        if ("layout/ng_unbind_wechat_dialog_0".equals(tag)) {
          return new WechatUnbindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_unbind_wechat_dialog is invalid. Received: " + tag);
      }
      case 507: {
        if ("layout/ng_unify_price_item_0".equals(tag)) {
          return new OtherPriceItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_unify_price_item is invalid. Received: " + tag);
      }
      case 508: {
        if ("layout/ng_update_multi_price_item_0".equals(tag)) {
          return new MultiPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_update_multi_price_item is invalid. Received: " + tag);
      }
      case 509: {
        if ("layout/ng_update_rate_fragment_0".equals(tag)) {
          return new UpdateRateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_update_rate_fragment is invalid. Received: " + tag);
      }
      case 510: {
        if ("layout/ng_upgrade_dialog_0".equals(tag)) {
          return new UpgradeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_upgrade_dialog is invalid. Received: " + tag);
      }
      case 511: {
        if ("layout/ng_usercenter_fragment_0".equals(tag)) {
          return new UserCenterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_usercenter_fragment is invalid. Received: " + tag);
      }
      case 512: {
        if ("layout/ng_video_loading_0".equals(tag)) {
          return new RefreshLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_loading is invalid. Received: " + tag);
      }
      case 513: {
        if ("layout/ng_video_refresh_layout_0".equals(tag)) {
          return new RefreshLoadingAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_refresh_layout is invalid. Received: " + tag);
      }
      case 514: {
        if ("layout/ng_video_status_layout_0".equals(tag)) {
          return new NormalTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_status_layout is invalid. Received: " + tag);
      }
      case 515: {
        if ("layout/ng_video_view_layout_landscape_0".equals(tag)) {
          return new LandscapeVideoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_view_layout_landscape is invalid. Received: " + tag);
      }
      case 516: {
        if ("layout/ng_video_view_layout_portrait_0".equals(tag)) {
          return new PortraitVideoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_view_layout_portrait is invalid. Received: " + tag);
      }
      case 517: {
        if ("layout/ng_video_wifi_0".equals(tag)) {
          return new ImageRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_wifi is invalid. Received: " + tag);
      }
      case 518: {
        if ("layout/ng_wheel_day_header_dialog_0".equals(tag)) {
          return new DateSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_wheel_day_header_dialog is invalid. Received: " + tag);
      }
      case 519: {
        if ("layout/ng_work_bench_card_layout_0".equals(tag)) {
          return new WorkBenchCardNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_card_layout is invalid. Received: " + tag);
      }
      case 520: {
        if ("layout/ng_work_bench_fragment_0".equals(tag)) {
          return new RecyclerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_fragment is invalid. Received: " + tag);
      }
      case 521: {
        if ("layout/ng_work_bench_header_item_layout_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_header_item_layout is invalid. Received: " + tag);
      }
      case 522: {
        if ("layout/ng_work_bench_header_layout_0".equals(tag)) {
          return new WorkBenchHeaderLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_header_layout is invalid. Received: " + tag);
      }
      case 523: {
        if ("layout/ng_work_bench_header_single_layout_0".equals(tag)) {
          return new HomeEmptyEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_header_single_layout is invalid. Received: " + tag);
      }
      case 524: {
        if ("layout/ng_work_bench_single_fragment_0".equals(tag)) {
          return new WorkBenchPagerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_single_fragment is invalid. Received: " + tag);
      }
      // Ids 525 to 550 fall in this block but have no layout, so they yield null.
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Ids this mapper does not know read as 0 and fall through to null rather than throwing. Only
    // known layouts get the tag check.
    if(localizedLayoutId > 0) {
      // The tag identifies which layout variant the view was inflated from. Without it no case can
      // be chosen, so this fails loudly before dispatch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 localized layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Each block holds 50 ids, e.g. (50 - 1) / 50 = 0, (51 - 1) / 50 = 1, (501 - 1) / 50 = 10
        // and (524 - 1) / 50 = 10. Changing the block size means re-splitting every helper.
        case 0:
          return createBinding1To50(component, view, localizedLayoutId, tag);
        case 1:
          return createBinding51To100(component, view, localizedLayoutId, tag);
        case 2:
          return createBinding101To150(component, view, localizedLayoutId, tag);
        case 3:
          return createBinding151To200(component, view, localizedLayoutId, tag);
        case 4:
          return createBinding201To250(component, view, localizedLayoutId, tag);
        case 5:
          return createBinding251To300(component, view, localizedLayoutId, tag);
        case 6:
          return createBinding301To350(component, view, localizedLayoutId, tag);
        case 7:
          return createBinding351To400(component, view, localizedLayoutId, tag);
        case 8:
          return createBinding401To450(component, view, localizedLayoutId, tag);
        case 9:
          return createBinding451To500(component, view, localizedLayoutId, tag);
        case 10:
          return createBinding501To550(component, view, localizedLayoutId, tag);
        // Reached only if layoutIds yields a value above 550. It returns null like an unknown
        // layout.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // This overload never returns a binding. For a known layout it only requires views[0] to carry
    // a tag, and it throws if that tag is missing.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. Adding a mapper without changing it
    // only costs a resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sankuai.ngboss.baselibrary.DataBinderMapperImpl());
    result.add(new com.sankuai.ngboss.knb.DataBinderMapperImpl());
    result.add(new com.sankuai.ngboss.widgets.DataBinderMapperImpl());
    return result;
  }
}
