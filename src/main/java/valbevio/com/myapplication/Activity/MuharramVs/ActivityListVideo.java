/*
 * Lists Muharram videos fetched from a remote service and opens ActivityVideoPlayer for the chosen
 * one. onCreate takes the title from the "name" extra, adds a banner and attaches a
 * CustomListadapter backed by al_cat_list. It then calls getvideolist, which sends a Basic-auth
 * request, appends the parsed records to that same list and hands it to the adapter. A second
 * path, onAdsLoaded to setlist, replaces the adapter with a NativeAdRecyclerAdapter over the same
 * list. That path retries every five seconds while the list is still empty.
 */
package valbevio.com.myapplication.Activity.MuharramVs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import valbevio.com.myapplication.Adapter.CustomListadapter;
import valbevio.com.myapplication.Adapter.NativeAdRecyclerAdapter;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Data.model;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.ApiClient;
import valbevio.com.myapplication.Rest.ApiInterface;

public class ActivityListVideo extends AppCompatActivity implements NativeAdsManager.Listener{
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.rv_cat_list)
    RecyclerView rv_cat_list;
    private NativeAdsManager mNativeAdsManager;
    CustomListadapter.CatAdapterbigCallback cal;
    CustomListadapter adapter2;
    /**
     * Shared by both adapters and both click callbacks, so positions and titles always refer to
     * this one list.
     */
    public ArrayList<model> al_cat_list = new ArrayList<>();
   String cat="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video);
        ButterKnife.bind(this);
        TvTitle.setText(getIntent().getStringExtra("name"));
        cat = getIntent().getStringExtra("para");



         setads();
        // Tells RecyclerView that adapter changes do not resize the view itself, which saves a
        // layout pass.
        rv_cat_list.setHasFixedSize(true);
        rv_cat_list.setLayoutManager(new LinearLayoutManager(ActivityListVideo.this));

        // The position is sent as a String extra, together with the item's url and title taken
        // from al_cat_list at click time.
        cal = new CustomListadapter.CatAdapterbigCallback() {
                @Override
                public void onItemClicked(int position) {

                Intent ii = new Intent(ActivityListVideo.this, ActivityVideoPlayer.class);
                ii.putExtra("position",
                        String.valueOf(position));
                ii.putExtra("url",
                        al_cat_list.get(position).getUrl());
                ii.putExtra("name", al_cat_list.get(position).getTitle());
                startActivity(ii);


            }
        };
        adapter2=new CustomListadapter(this,al_cat_list,cal);
        rv_cat_list.setAdapter(adapter2);
        // Called after the adapter is attached, so the response only has to hand over new items.
        getvideolist();
    }
    @OnClick(R.id.Imgback)
    void callonback(){

        onBackPressed();
    }
    void setads(){

        // The banner container is not a bound field, so it is looked up directly here.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        adContainer.addView(adView,params);


    }

    public void getvideolist() {
        // Every response path below hides this popup again: success, parse error, HTTP error and
        // network failure.
        loadpopup.getInstance().showprogress(this);
        // Basic auth credentials change daily with the current date
        Date currentTime = Calendar.getInstance().getTime();
        // Gives eight ASCII digits, whatever the device's language: day, month, then four-digit
        // year, in the device's time zone. The credentials therefore change at local midnight.
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy", Locale.US);
        String currentDateandTime = df.format(currentTime);
        String username = "videostatus" + currentDateandTime + "b";
        String password = "secret" + currentDateandTime + "b";
        String userpass = username + ":" + password;
        // NO_WRAP keeps the Base64 text on one line, so the header value has no embedded newline.
        String basicAuth = "Basic " + Base64.encodeToString(userpass.getBytes(), Base64.NO_WRAP);
        Call resultCall = ApiClient.getClientvideostatus().create(ApiInterface.class).getvideolist(basicAuth,
                "YOUR_API_KEY","YOUR_APP_USER","YOUR_APP_ID","muharram");

        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // the adapter can be updated directly.
        resultCall.enqueue(new retrofit2.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        // The body is turned back into JSON text with Gson and then read with
                        // org.json, so it must be an object holding a "Record" array.
                        String json = gson.toJson(response.body());


                        /* json parsing*/

                        JSONObject jsonobj = new JSONObject(json);
                        JSONArray jObjcontacts = jsonobj.getJSONArray("Record");
                        // Records are appended to the existing list. getString throws if any
                        // record lacks videoname, videourl or imageurl, and control jumps to the
                        // catch. Records parsed before that point stay in the list, but the
                        // adapter is not told.
                        for (int i1 = 0; i1 < jObjcontacts.length(); i1++) {
                            JSONObject jsnObj = jObjcontacts.getJSONObject(i1);
                            model obj = new model();
                            obj.setTitle(jsnObj.getString("videoname"));
                            obj.setUrl(jsnObj.getString("videourl"));
                            obj.setImage_url(jsnObj.getString("imageurl"));
                            obj.setIscurrentclick(false);
                            al_cat_list.add(obj);
                        }
                        adapter2.setitem(al_cat_list,true);
                        loadpopup.getInstance().hideprogress();

                    }catch (Exception e){
                        // A parse error only hides the progress popup, and nothing is shown to the
                        // user.
                        loadpopup.getInstance().hideprogress();
                    }

                } else {
                    loadpopup.getInstance().hideprogress();
                }
            }



            @Override
            public void onFailure(Call call, Throwable t) {
                loadpopup.getInstance().hideprogress();
            }
        });

    }

    @Override
    public void onAdsLoaded() {
        setlist();
    }

    @Override
    public void onAdError(AdError adError) {

    }
    NativeAdRecyclerAdapter.CatAdapterbigCallback1 call;
    void setlist()
    {
        try {
            rv_cat_list.setLayoutManager(new LinearLayoutManager(ActivityListVideo.this));

            DividerItemDecoration itemDecoration = new DividerItemDecoration(ActivityListVideo.this, DividerItemDecoration.VERTICAL);
            rv_cat_list.addItemDecoration(itemDecoration);
            call = new NativeAdRecyclerAdapter.CatAdapterbigCallback1() {
                @Override
                public void onItemClicked(String name) {
                    // Finds the item by title, because this adapter reports names rather than
                    // positions. With duplicate titles the first match opens, and no match does
                    // nothing.
                    for (int i=0;i<al_cat_list.size();i++)
                    {
                        if (name.equals(al_cat_list.get(i).getTitle()))
                        {
                            Intent ii = new Intent(ActivityListVideo.this, ActivityVideoPlayer.class);
                            ii.putExtra("position",
                                    String.valueOf(i));
                            ii.putExtra("url",
                                    al_cat_list.get(i).getUrl());
                            ii.putExtra("name", al_cat_list.get(i).getTitle());
                            startActivity(ii);
                            break;
                        }
                    }
                }
            };
            // While the fetch has not filled the list, setlist is posted again on a main-thread
            // Handler after 5000 ms, repeating until items exist.
            if (al_cat_list.size()==0)
            {
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setlist();
                    }
                },5000);
            }else
            {
                // The adapter is built over the same al_cat_list, so records added later by
                // getvideolist belong to the same data.
                NativeAdRecyclerAdapter adapter = new NativeAdRecyclerAdapter(this, al_cat_list, mNativeAdsManager,call);
                rv_cat_list.setAdapter(adapter);
            }


        }catch (Exception e){
            // Any failure while setting up the list is printed, and the current adapter is kept.
            e.printStackTrace();
        }
    }
}
