/*
 * Maps layout resource ids and view tags to generated binding classes for this module's eight
 * data-bound layouts. A static table turns each layout resource id into a small local code.
 * getDataBinder switches on that code and builds the matching binding only when the root view's
 * tag equals the expected string. getLayoutId runs the reverse lookup from tag to layout id.
 * Lookups for layouts not registered here end in null or 0.
 */
package com.norralor.colorful.phone.call.screen.themes;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norralor.colorful.phone.call.screen.themes.databinding.AdsBannerBindingImpl;
import com.norralor.colorful.phone.call.screen.themes.databinding.AdsNativeShimmerBindingImpl;
import com.norralor.colorful.phone.call.screen.themes.databinding.AdsNativeShimmerNoMediaBindingImpl;
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemCategoryBindingImpl;
import com.norralor.colorful.phone.call.screen.themes.databinding.ItemImageBindingImpl;
import com.norralor.colorful.phone.call.screen.themes.databinding.LayoutControlCallingBindingImpl;
import com.norralor.colorful.phone.call.screen.themes.databinding.LayoutNotificationBindingImpl;
import com.norralor.colorful.phone.call.screen.themes.databinding.LoadFbBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because 0 is what the lookup returns for an unregistered layout id, so
   * every registered code is positive.
   */
  private static final int LAYOUT_ADSBANNER = 1;

  private static final int LAYOUT_ADSNATIVESHIMMER = 2;

  private static final int LAYOUT_ADSNATIVESHIMMERNOMEDIA = 3;

  private static final int LAYOUT_ITEMCATEGORY = 4;

  private static final int LAYOUT_ITEMIMAGE = 5;

  private static final int LAYOUT_LAYOUTCONTROLCALLING = 6;

  private static final int LAYOUT_LAYOUTNOTIFICATION = 7;

  private static final int LAYOUT_LOADFBBANNER = 8;

  /**
   * Filled once in the static block below, with layout resource ids as keys and the local codes
   * above as values; the capacity of 8 matches the eight entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_banner, LAYOUT_ADSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_native_shimmer, LAYOUT_ADSNATIVESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_native_shimmer_no_media, LAYOUT_ADSNATIVESHIMMERNOMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_control_calling, LAYOUT_LAYOUTCONTROLCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification, LAYOUT_LAYOUTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_fb_banner, LAYOUT_LOADFBBANNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so an unrecognized layout id skips the switch
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view without a tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADSBANNER: {
          // Example: layoutId R.layout.ads_banner looks up to 1, and a tag of exactly
          // "layout/ads_banner_0" builds AdsBannerBindingImpl; any other tag throws below rather
          // than binding a mismatched view.
          if ("layout/ads_banner_0".equals(tag)) {
            return new AdsBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSNATIVESHIMMER: {
          if ("layout/ads_native_shimmer_0".equals(tag)) {
            return new AdsNativeShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_native_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSNATIVESHIMMERNOMEDIA: {
          if ("layout/ads_native_shimmer_no_media_0".equals(tag)) {
            return new AdsNativeShimmerNoMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_native_shimmer_no_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTROLCALLING: {
          if ("layout/layout_control_calling_0".equals(tag)) {
            return new LayoutControlCallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_control_calling is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATION: {
          if ("layout/layout_notification_0".equals(tag)) {
            return new LayoutNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADFBBANNER: {
          if ("layout/load_fb_banner_0".equals(tag)) {
            return new LoadFbBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_fb_banner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For this multi-root variant, null or empty input returns null before any lookup, and only
    // the first view's tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels here, a registered layout whose first view has a tag still reaches the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same not-found value as an unknown tag, so callers get one
    // sentinel for both cases.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the other mappers this module is assembled with: the base adapters library and the
    // curved bottom navigation package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evretor.curvedbottomnaviagtion.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder's table is built on first access to sKeys, through Java class initialization, not
   * when the outer class loads; key 0 pairs with BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: it maps each expected tag string to its layout resource
   * id, so getLayoutId accepts the same eight tags that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/ads_banner_0", R.layout.ads_banner);
      sKeys.put("layout/ads_native_shimmer_0", R.layout.ads_native_shimmer);
      sKeys.put("layout/ads_native_shimmer_no_media_0", R.layout.ads_native_shimmer_no_media);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/layout_control_calling_0", R.layout.layout_control_calling);
      sKeys.put("layout/layout_notification_0", R.layout.layout_notification);
      sKeys.put("layout/load_fb_banner_0", R.layout.load_fb_banner);
    }
  }
}
