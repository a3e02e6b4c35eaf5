/*
 * Supplies a ViewPager with one FragmentViewImage page per lesson item, passing each page its
 * item, its position, the shared callback and the isgoogle flag. FragmentStatePagerAdapter can
 * return a page the system rebuilt from saved state without calling getItem. For that reason
 * instantiateItem sets the callback again on each page it hands back.
 */
package valbevio.com.myapplication.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

import valbevio.com.myapplication.Data.model_lesson;
import valbevio.com.myapplication.Fragment.FragmentViewImage;

/**
 * One FragmentViewImage page per item.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private ArrayList<model_lesson> list;
    private FragmentViewImage.Callback callback;
    private boolean isgoogle;

    public FragmentAdapter(FragmentManager fm, Context context, ArrayList<model_lesson> list, FragmentViewImage.Callback callback, boolean isgoogle) {
        super(fm);
        this.context = context;
        this.list = list;
        this.callback = callback;
        this.isgoogle = isgoogle;
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentViewImage.newInstance(list.get(position), context, callback, position, isgoogle);
    }

    /**
     * A page that the system restored has lost its callback; it gets this adapter's.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast relies on every page of this pager being a FragmentViewImage, which holds
        // because getItem creates only those.
        FragmentViewImage fragment = (FragmentViewImage) super.instantiateItem(container, position);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
