package valbevio.com.myapplication.Adapter;

import android.app.Activity;

import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;

import valbevio.com.myapplication.Data.model;

/**
 * The list that ActivityListVideo swaps in once native ads have loaded. It keeps the ads manager it
 * is given and lists the rows as CustomListadapter does; a tap reports the row's title.
 */
public class NativeAdRecyclerAdapter extends CustomListadapter {
    private NativeAdsManager mNativeAdsManager;

    public NativeAdRecyclerAdapter(Activity activity, final ArrayList<model> list, NativeAdsManager nativeAdsManager, final CatAdapterbigCallback1 callback) {
        super(activity, list, new CatAdapterbigCallback() {
            @Override
            public void onItemClicked(int position) {
                callback.onItemClicked(list.get(position).getTitle());
            }
        });
        this.mNativeAdsManager = nativeAdsManager;
    }

    public interface CatAdapterbigCallback1 {
        void onItemClicked(String title);
    }
}
