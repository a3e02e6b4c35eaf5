/*
 * A screen that fetches a list of message texts over HTTP in a background task and shows them in a
 * ListView. The task turns each "message" field of the JSON "AllDetails" array into a ModelClass
 * in al_sms. If the response code is "1", the list is bound through CustomAdapterRules. Tapping a
 * row goes through the loadintertialads singleton. Its callback writes the whole list as Gson
 * JSON, plus the tapped position, into the "data" preferences and then opens Smspager.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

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

public class Sms extends AppCompatActivity {


    ImageView iv_blur;
    TextView tv1;
    AdRequest adRequest;
    AdView mAdView;
    RelativeLayout rl_pb, rl_back;
    ListView lv_sms;
    /**
     * Filled in by getsms, bound to the list and serialized on a row tap. It starts empty each
     * time the activity is created.
     */
    ArrayList<ModelClass> al_sms = new ArrayList<>();
    Typeface face;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);

        rl_pb = (RelativeLayout) findViewById(R.id.rl_pb);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        lv_sms = (ListView) findViewById(R.id.lv_smslist);
        tv1 = (TextView) findViewById(R.id.tv1);
        iv_blur = (ImageView) findViewById(R.id.iv_blur);

        // The app id comes from string resources and must be passed before the banner below loads.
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

        // Started only after rl_pb is assigned, because onPreExecute shows it.
        new getsms().execute();


        // Navigation happens only inside callbackCall, so whatever loadintertialads does runs
        // first. position is final so the callback can use it.
        lv_sms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                loadintertialads.getInstance().loadintertialads(Sms.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                        SharedPreferences appSharedPrefs = getSharedPreferences("data",
                                MODE_PRIVATE);
                        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
                        Gson gson = new Gson();
                        // The whole list, not just the tapped item, is stored alongside the index.
                        // commit writes synchronously, so both values are saved before Smspager
                        // starts.
                        String json = gson.toJson(al_sms);
                        prefsEditor.putString("MySms", json);
                        prefsEditor.putInt("smsposition", position);
                        prefsEditor.commit();


                        Intent i_sms = new Intent(Sms.this, Smspager.class);
                        startActivity(i_sms);

                    }
                });

            }
        });


    }

    /**
     * Renders one message per row and recycles row views through ViewHolder tags.
     */
    public class CustomAdapterRules extends BaseAdapter implements View.OnClickListener {

        /*********** Declare Used Variables *********/
        private Activity activity;
        /**
         * Holds the list reference passed to the constructor, which here is al_sms itself.
         */
        private ArrayList<ModelClass> data;
        Context context;
        private LayoutInflater inflater = null;
        public Resources res;
        ModelClass tempValues = null;
        ModelClass state = null;

        /*************
         * CustomAdapter Constructor
         *****************/
        public CustomAdapterRules(Activity a, ArrayList<ModelClass>
                d) {

            /********** Take passed values **********/
            activity = a;
            context = a;
            data = d;

            //Create Layout Inflator
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        /********* Size of the passed list; at least one row ************/
        public int getCount() {
            // Example: zero messages still gives one row, and getView leaves that row's text
            // unset.
            if (data.size() <= 0)
                return 1;
            return data.size();
        }

        /**
         * Returns the position itself as the item, not the ModelClass.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }


        /********* Create a holder Class to contain inflated xml file elements *********/
        public class ViewHolder {

            public TextView txt_title;
            public TextView txt_address;
            ImageView IMG;
            public TextView txt_time_rules;
            public TextView txt_msg;

        }

        /****** Depends upon data size called for each row , Create each ListView row *****/
        public View getView(int position, View convertView, ViewGroup parent) {

            View vi = convertView;
            ViewHolder holder;

            // A row is inflated only when none is recycled; otherwise the holder stored in the tag
            // is reused, which avoids findViewById on each row. getView fills in only txt_msg.
            if (convertView == null) {

                /******** Inflate sms_listview.xml file for each row *******/
                vi = inflater.inflate(R.layout.sms_listview, null);

                /****
                 * View Holder Object to contain sms_listview.xml file elements
                 ******/

                holder = new ViewHolder();
                holder.txt_msg = (TextView) vi.findViewById(R.id.tv_smstxt);
                /************ Set holder with LayoutInflater ************/
                vi.setTag(holder);
            } else
                holder = (ViewHolder) vi.getTag();
            // For the single placeholder row of an empty list, data.get(0) throws and the catch
            // lets the row render anyway.
            try {
                state = data.get(position);
            } catch (Exception e) {

            }
            // This guard keeps the empty-list placeholder row from reading a message.
            if (data.size() > 0) {
                /***** Get each Model object from Arraylist ********/
                tempValues = data.get(position);


                holder.txt_msg.setText(tempValues.getMessage());


            }

            return vi;
        }


        @Override
        public void onClick(View v) {
            Log.v("CustomAdapter", "=====Row button clicked=====");
        }
    }


    /**
     * The HTTP call runs in doInBackground, off the main thread. Views are touched only in
     * onPreExecute and onPostExecute, which run on the main thread. ResponseCode and al_sms carry
     * the result from one to the other.
     */
    private class getsms extends AsyncTask<String, String, String> {
        String ResponseCode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            rl_pb.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... strings) {

            DefaultHttpClient client = new DefaultHttpClient();


            HttpGet get = new HttpGet("http://content-host.example/data-hide/services/sms/ganesh_chaturthi_sms.php");

            HttpResponse response = null;

            try {
                // An IOException leaves response null, so parsing is skipped and onPostExecute
                // sees a null ResponseCode.
                response = client.execute(get);
            } catch (IOException e) {

                e.printStackTrace();
            }
            if (response != null) {
                HttpEntity entity = response.getEntity();


                try {
                    String responseStr = EntityUtils.toString(entity).trim();

                    // Expected shape: a ResponseCode string plus an optional AllDetails array of
                    // objects, each with a message. A missing ResponseCode throws JSONException
                    // here and leaves it null.
                    JSONObject jso = new JSONObject(responseStr);


                    ResponseCode = jso.getString("ResponseCode");

                    // Without AllDetails the list stays empty. With code "1" the adapter then
                    // shows one blank row.
                    if (jso.has("AllDetails")) {
                        JSONArray allDetails = jso.getJSONArray("AllDetails");

                        for (int i = 0; i < allDetails.length(); i++) {

                            // An entry without a message throws and ends the loop. Entries added
                            // before it stay, and since ResponseCode is already set, a "1" still
                            // shows that partial list.
                            String msg = allDetails.getJSONObject(i).getString("message");


                            ModelClass mi = new ModelClass();
                            mi.setMessage(msg);

                            al_sms.add(mi);
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                System.out.println("Response: " + response.getStatusLine());

            }


            // The return value is unused; the outcome travels through ResponseCode and al_sms.
            return null;

        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {


                // The progress is hidden before the code is checked, so it goes away for every
                // outcome that reaches this line.
                rl_pb.setVisibility(View.GONE);

                // ResponseCode is null if the request or the parse failed early. The call then
                // throws, the exception is caught below, no adapter is set and the error toast is
                // shown. Only the value "1" shows the list.
                if (ResponseCode.equals("1")) {


                    // Any other code, for example "0", shows neither a list nor a toast.
                    lv_sms.setAdapter(new CustomAdapterRules(Sms.this, al_sms));


                }


            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(Sms.this, "Error occured. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
