/*
 * Shows a grid of wallpaper thumbnails loaded from a remote JSON feed and opens a full-screen
 * pager when a cell is tapped. onCreate loads a banner ad, then starts the getwallpaper task. That
 * task downloads the feed off the main thread and fills al_wall with one URL string per entry.
 * Back on the main thread, it attaches an ImageAdapterRules over that list when the response code
 * is "1". A tap goes through loadintertialads, whose callback saves the whole URL list as Gson
 * JSON and the tapped index in the "data" preferences, then starts Wallpaperpager.
 */
package com.sv.muharrammix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Wallpaper extends AppCompatActivity {
    RelativeLayout rl_pb, rl_back;
    GridView gv_wallpaper;
    Typeface face;
    TextView tv1;
    AdView mAdView;
    AdRequest adRequest;
    /**
     * Filled only by the background task and read by the adapter and the click handler; it stays
     * empty if the fetch or parse fails.
     */
    ArrayList<String> al_wall = new ArrayList<String>();
    ImageView iv_blur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        rl_pb = (RelativeLayout) findViewById(R.id.rl_pb);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        gv_wallpaper = (GridView) findViewById(R.id.gv_wallpaper);
        tv1 = (TextView) findViewById(R.id.tv1);
        iv_blur = (ImageView) findViewById(R.id.iv_blur);

        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));
        mAdView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Until onPostExecute runs, the progress overlay is visible and the grid has no adapter.
        new getwallpaper().execute();

        gv_wallpaper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> objGridView, View objView, final int position, long id) {
                // The preference write and the navigation run only inside the callback, so a tap
                // opens the pager only when loadintertialads calls it back.
                loadintertialads.getInstance().loadintertialads(Wallpaper.this, new loadintertialads.MyCallback() {
                    public void callbackCall() {

                        SharedPreferences appSharedPrefs = getSharedPreferences("data", MODE_PRIVATE);
                        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
                        Gson gson = new Gson();
                        String json = gson.toJson(al_wall);
                        prefsEditor.putString("wall", json);
                        // The grid index equals the index into the saved list, because the adapter
                        // shows al_wall in order.
                        prefsEditor.putInt("po", position);
                        // commit writes synchronously, so both values are stored before the next
                        // activity is created.
                        prefsEditor.commit();
                        Intent i_wallpaper = new Intent(Wallpaper.this, Wallpaperpager.class);
                        startActivity(i_wallpaper);

                    }
                });
            }
        });

    }

    public class ImageAdapterRules extends BaseAdapter implements View.OnClickListener {

        private Activity activity;
        private ArrayList<String> data;
        Context context;
        private LayoutInflater inflater = null;
        public Resources res;
        ModelClass tempValues = null;
        ModelClass state;

        /***********
         * ImageAdapterRules Constructor
         ******************/
        public ImageAdapterRules(Activity a, ArrayList<String> d) {

            /********** Take passed values **********/
            activity = a;
            context = a;
            data = d;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        /***********
         * Number of grid cells, at least one
         ************/
        public int getCount() {
            // An empty list still reports one cell, so the grid shows a single blank cell instead
            // of nothing, and getView skips loading for it. For example, size 0 gives 1 and size 5
            // gives 5.
            return data.size() <= 0 ? 1 : data.size();
        }

        public Object getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /******* Called for each cell, creates each GridView cell *****/
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;

            boolean[] checkBoxState = new boolean[]{false};
            ViewHolder holder;

            // A new cell is inflated once and tagged with its ViewHolder; a recycled cell gets its
            // holder back from the tag.
            if (convertView == null) {

                /****** Inflate wallpaper_grid.xml for each cell *******/

                vi = inflater.inflate(R.layout.wallpaper_grid, null);

                /****** View Holder Object to contain wallpaper_grid.xml elements ******/

                holder = new ViewHolder();
                holder.IMG = (ImageView) vi.findViewById(R.id.iv_wallpaper_grid);
                holder.pb_image = (ProgressBar) vi.findViewById(R.id.pb_wall_grid);


                /************ Set holder with LayoutInflater ************/
                vi.setTag(holder);

            } else {


                holder = (ViewHolder) vi.getTag();


            }

            // Skips the blank placeholder cell of an empty list, where data.get(position) would
            // throw.
            if (data.size() > 0) {
                String url = data.get(position);
                // Picasso downloads the URL, applies the rounded-corner transformation, scales the
                // image to the view's measured size and center-crops it. Both callbacks are empty,
                // so success and failure need no further handling here.
                Picasso.with(context).load(url).transform(new RoundedTransformation(12, 0)).fit().centerCrop()
                        .into((ImageView) vi.findViewById(R.id.iv_wallpaper_grid), new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }
                        });

            }

            return vi;
        }

        public void onClick(View v) {
            Log.v("CustomAdapter", "=====Row button clicked=====");
        }

        public class ViewHolder {
            ImageView IMG;
            ProgressBar pb_image;

        }
    }

    /**
     * Runs the feed request on a background thread and updates the views on the main thread;
     * ResponseCode and al_wall carry the result from one step to the other.
     */
    private class getwallpaper extends AsyncTask<String, String, String> {

        String ResponseCode;
        String image = "";

        protected void onPreExecute() {
            super.onPreExecute();
            rl_pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            // A plain GET with no parameters; the reply is read as a JSON object with a
            // ResponseCode string and an optional AllDetails array.
            HttpGet httpGet = new HttpGet("http://wallpaper-feed.example/data-hide/services/sms/ganesh_chaturthi_img.php");
            HttpResponse httpResponse = null;
            try {
                httpResponse = defaultHttpClient.execute(httpGet);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (httpResponse != null) {
                HttpEntity resEntity = httpResponse.getEntity();
                String responseStr;
                try {
                    responseStr = EntityUtils.toString(resEntity).trim();
                    JSONObject jso = new JSONObject(responseStr);
                    // getString throws JSONException when the key is missing; the catch below then
                    // leaves ResponseCode null and the list empty.
                    ResponseCode = jso.getString("ResponseCode");

                    if (jso.has("AllDetails")) {
                        JSONArray allDetails = jso.getJSONArray("AllDetails");
                        for (int i = 0; i < allDetails.length(); i++) {
                            // Each array element is stored in its string form: a string element
                            // gives its plain text, and a nested object would give its JSON text.
                            String msg = allDetails.get(i).toString();
                            al_wall.add(msg);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The returned value carries nothing; onPostExecute reads ResponseCode and al_wall
            // instead.
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Any exception here is printed and shown as the error toast. This includes
            // ResponseCode being null after a failed fetch or parse.
            try {

                rl_pb.setVisibility(View.GONE);

                // Any code other than "1" hides the spinner and leaves the grid with no adapter,
                // and no message is shown.
                if (ResponseCode.equals("1")) {
                    gv_wallpaper.setAdapter(new ImageAdapterRules(Wallpaper.this, al_wall));
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(Wallpaper.this, "Error occured. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
