/*
 * Shows one image page whose des value is used as an image URL and loaded with Glide; GIF URLs
 * also play in a second ImageView. newInstance puts the model, callback and position in fields and
 * des in the arguments. onCreate rebuilds a model from the arguments when the field is null.
 * onCreateView then hides two container views, shows the card and loads the image through setImg.
 * A tap hands the URL to the Callback or, when des is empty, puts a bitmap of Img into the
 * loadpopup singleton and opens ActivityOutput.
 */
package valbevio.com.myapplication.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;

import valbevio.com.myapplication.ActivityOutput;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Data.model_lesson;
import valbevio.com.myapplication.R;

public final class FragmentViewImage extends Fragment {
    private model_lesson mContent;
    private RelativeLayout adView1;
    private LinearLayout nativeAdContainer1;


    /**
     * The values are stored in plain fields. The url is also kept in the argument Bundle, so a page
     * that the system restores still shows it; its adapter hands it the callback again.
     */
    public static FragmentViewImage newInstance(model_lesson content, Context c, Callback callback, int pos, boolean isgoogle) {
        FragmentViewImage fragment = new FragmentViewImage();
        Bundle args = new Bundle();
        // The "des" key must match the lookup in onCreate, which is how a page re-created from its
        // arguments gets its URL back.
        args.putString("des", content.getDes());
        fragment.setArguments(args);
        fragment.mContent = content;
        fragment.callback = callback;
        fragment.position = pos;
        fragment.isgoogleads = isgoogle;
        return fragment;
    }

    boolean isgoogleads;
    Callback callback;
    RelativeLayout card;
    ArrayList<model_lesson> adslist = new ArrayList<>();
    int position = 0;
    ImageView Img, Imggif;
    FrameLayout fl_adplaceholder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes, so mContent and
        // callback stay set and the branch below runs only for a page built without newInstance.
        setRetainInstance(true);
        if (mContent == null) {
            mContent = new model_lesson();
            mContent.setDes(getArguments().getString("des"));
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup Rootview = (ViewGroup) inflater.inflate(R.layout.item, container, false);
        Img = (ImageView) Rootview.findViewById(R.id.Img);
        Imggif = (ImageView) Rootview.findViewById(R.id.Imggif);
        fl_adplaceholder = (FrameLayout) Rootview.findViewById(R.id.fl_adplaceholder);
        card = (RelativeLayout) Rootview.findViewById(R.id.card);
        nativeAdContainer1 = (LinearLayout) Rootview.findViewById(R.id.native_ad_container);

        // Every inflation hides both placeholder views and shows the card, so the page starts with
        // only the image area.
        fl_adplaceholder.setVisibility(View.GONE);
        card.setVisibility(View.VISIBLE);
        nativeAdContainer1.setVisibility(View.GONE);
        try {
            // An empty des clears Img through all three setters so no earlier resource, drawable
            // or bitmap remains; a null des makes equals throw, and the catch only prints it.
            if (mContent.getDes().equals("")) {
                Img.setImageResource(0);
                Img.setImageDrawable(null);
                Img.setImageBitmap(null);
            } else {
                setImg(mContent.getDes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Empty des: a bitmap is built from whatever Img draws in its drawing cache
                    // and left in the loadpopup singleton before ActivityOutput starts.
                    if (mContent.getDes().equals("")) {
                        Img.setDrawingCacheEnabled(true);
                        final Bitmap b = Bitmap.createBitmap(Img.getDrawingCache());
                        loadpopup.getInstance().bitmap = b;

                        // The Handler is made on the click's thread, so the cache is switched off
                        // there 1000 ms later rather than at once.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Img.setDrawingCacheEnabled(false);
                            }
                        }, 1000);

                        Intent i = new Intent(getActivity(), ActivityOutput.class);
                        i.putExtra("name", "Muharram GIF");
                        i.putExtra("from", "4");
                        startActivity(i);
                    } else {
                        // A non-empty des goes to the Callback as the tapped page's URL.
                        callback.onItemClicked(mContent.getDes());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return Rootview;
    }

    /**
     * The GIF test is a case-sensitive substring match: "a.gif?x=1" takes the GIF branch, "a.GIF"
     * does not.
     */
    void setImg(String url) {
        try {
            if (url.contains(".gif")) {

                Img.setImageResource(0);
                Img.setImageDrawable(null);
                Img.setImageBitmap(null);
                // SOURCE keeps the downloaded file in the disk cache, so the second request for
                // this url below can be served from it; override(1, 1) decodes this one at one by
                // one pixel.
                Glide.with(getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(1, 1).centerCrop().into(new GlideDrawableImageViewTarget(Img));

                Imggif.setImageResource(0);
                Imggif.setImageDrawable(null);
                Imggif.setImageBitmap(null);
                Imggif.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(Imggif));


            } else {

                Img.setImageResource(0);
                Img.setImageDrawable(null);
                Img.setImageBitmap(null);
                // Non-GIF images go to Img at Glide's default size, with the source kept in the
                // disk cache.
                Glide.with(getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(Img));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface Callback {
        void onItemClicked(String name);
    }
}
