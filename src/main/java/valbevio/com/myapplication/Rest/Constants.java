/*
 * Holds app-wide static lists filled from the REST endpoints, plus connectivity string constants.
 * getapplist fetches the record list and sorts entries by category into sliderlist, applist or
 * exitlist, skipping the request once sliderlist has entries. getsongslist and getgiflist post
 * category "song" or "gif" and fill fresh AlSongList and giflist. Each fetch runs through enqueue
 * and reports to the MyCallback it was given, with true meaning an error. The lists those two
 * return are empty at return and fill only when the response arrives.
 */
package valbevio.com.myapplication.Rest;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import valbevio.com.myapplication.Data.model_lesson;

public class Constants {

    /**
     * iserror is true after a network failure, a non-success status or an unexpected exception
     * while reading the body; a JSONException in the parse loop is caught first, so it still
     * reports false.
     */
    public interface MyCallback {
        void callbackCall(boolean iserror);
    }

    /**
     * The newest request's listener. Each response fires its own request's listener once, then
     * clears this field.
     */
    public static MyCallback myCallback;
    /**
     * Filled only by getapplist, in server order; nothing here clears them.
     */
    public static ArrayList<Model> sliderlist = new ArrayList<>();
    public static ArrayList<Model> applist = new ArrayList<>();
    public static ArrayList<Model> exitlist = new ArrayList<>();
    public static ArrayList<model_lesson> giflist = new ArrayList<>();
    public static ArrayList<model_lesson> AlSongList = new ArrayList<>();


    public static void getapplist(final MyCallback _myCallback) {

        myCallback = _myCallback;
        // A non-empty sliderlist counts as loaded, and success is reported at once on the caller's
        // thread with no request. Only sliderlist is checked: a response with no category "1"
        // entries makes each later call fetch again and append to applist and exitlist.
        if (sliderlist.size() > 0) {
            if (myCallback != null) {
                myCallback.callbackCall(false);
                myCallback = null;
            }
        } else {
            // A one-element array lets the anonymous callback write the error flag, since captured
            // locals must be effectively final.
            final boolean[] iscall = {false};
            Call call = ApiClient.getClient1().create(ApiInterface.class).getapplist("YOUR_APP_LIST_KEY");
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            // With Call<Object> the body arrives as Gson maps and lists; turning
                            // it back into JSON text lets org.json read it.
                            String json = new Gson().toJson(response.body());
                            try {

                                // Each element needs url, App Name, image and category; a missing
                                // key throws JSONException, which stops the loop and keeps the
                                // entries already added.
                                JSONArray jsonarray = new JSONObject(json).getJSONArray("AllDetails");
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonObject = jsonarray.getJSONObject(i);
                                    Model modelApp = new Model();
                                    modelApp.setImgurl(jsonObject.getString("url"));
                                    modelApp.setImgname(jsonObject.getString("App Name"));
                                    modelApp.setImg(jsonObject.getString("image"));
                                    String category = jsonObject.getString("category");
                                    // Matching is on exact text: category "2" goes to applist,
                                    // while any value other than "1", "2" or "3" is dropped.
                                    if (category.equals("1")) {
                                        sliderlist.add(modelApp);
                                    } else if (category.equals("2")) {
                                        applist.add(modelApp);
                                    } else if (category.equals("3")) {
                                        exitlist.add(modelApp);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            iscall[0] = false;
                        } catch (Exception e) {
                            // Failures outside the JSON parse, such as from Gson, count as errors.
                            iscall[0] = true;
                        }
                    } else {
                        iscall[0] = true;
                    }
                    // Fires this request's own listener once, whatever was requested since.
                    if (_myCallback != null) {
                        _myCallback.callbackCall(iscall[0]);
                        myCallback = null;
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // No response at all, for example with no network, reports an error.
                    if (_myCallback != null) {
                        _myCallback.callbackCall(true);
                        myCallback = null;
                    }
                }
            });
        }
    }


    /**
     * AlSongList is replaced by a new empty list and that list is returned at once; it fills only
     * when the response arrives, so read it after the callback. Holders of the old list keep its
     * old contents.
     */
    public static ArrayList<model_lesson> getsongslist(final MyCallback _myCallback) {

        AlSongList = new ArrayList<>();
        myCallback = _myCallback;
        final boolean[] iscall = {false};

        // Each "data" element's url becomes des and name becomes title, the des that
        // FragmentViewImage treats as a URL.
        Call call = ApiClient.getClient().create(ApiInterface.class).getAllSongList("YOUR_SONG_LIST_KEY", "song");

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONArray jsonarray = new JSONObject(json).getJSONArray("data");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jsonObject = jsonarray.getJSONObject(i);
                                model_lesson model_lesson = new model_lesson();
                                model_lesson.setDes(jsonObject.getString("url"));
                                model_lesson.setTitle(jsonObject.getString("name"));

                                AlSongList.add(model_lesson);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        iscall[0] = false;
                    } catch (Exception e) {
                        iscall[0] = true;
                    }
                } else {
                    iscall[0] = true;
                }
                // Unlike getapplist there is no cached shortcut, so every call sends a new
                // request.
                if (_myCallback != null) {
                    _myCallback.callbackCall(iscall[0]);
                    myCallback = null;
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (_myCallback != null) {
                    _myCallback.callbackCall(true);
                    myCallback = null;
                }
            }
        });

        return AlSongList;
    }

    /**
     * Same flow as getsongslist, but replaces and fills giflist.
     */
    public static ArrayList<model_lesson> getgiflist(final MyCallback _myCallback) {

        giflist = new ArrayList<>();
        myCallback = _myCallback;
        final boolean[] iscall = {false};

        // Same endpoint and key as the song list; only the category "gif" differs.
        Call call = ApiClient.getClient().create(ApiInterface.class).getAllSongList("YOUR_SONG_LIST_KEY", "gif");

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONArray jsonarray = new JSONObject(json).getJSONArray("data");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jsonObject = jsonarray.getJSONObject(i);
                                model_lesson model_lesson = new model_lesson();
                                model_lesson.setDes(jsonObject.getString("url"));
                                model_lesson.setTitle(jsonObject.getString("name"));

                                giflist.add(model_lesson);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        iscall[0] = false;
                    } catch (Exception e) {
                        iscall[0] = true;
                    }
                } else {
                    iscall[0] = true;
                }
                if (_myCallback != null) {
                    _myCallback.callbackCall(iscall[0]);
                    myCallback = null;
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (_myCallback != null) {
                    _myCallback.callbackCall(true);
                    myCallback = null;
                }
            }
        });

        return giflist;
    }


    // Network Check
    public final static String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public final static String CONNECT_TO_WIFI = "WIFI";
    public final static String CONNECT_TO_MOBILE = "MOBILE";
    public final static String NOT_CONNECT = "NOT_CONNECT";
}
