package valbevio.com.myapplication.Data;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.sv.muharrammix.loadintertialads;

import valbevio.com.myapplication.R;

/**
 * Process-wide singleton for the progress popup, the connection popup and the bitmap handed from
 * one screen to ActivityOutput. Meant for the UI thread only.
 */
public class loadpopup {
    private static loadpopup mInstance = null;
    public Bitmap bitmap;
    AlertDialog alertDialog;

    public static loadpopup getInstance() {
        if (mInstance == null) {
            mInstance = new loadpopup();
        }
        return mInstance;
    }

    /**
     * Shows the progressdialog layout in a dialog, replacing one that is still showing.
     */
    public void showprogress(Activity context) {
        hideprogress();
        View dialogView = context.getLayoutInflater().inflate(R.layout.progressdialog, null);
        alertDialog = new AlertDialog.Builder(context).setView(dialogView).create();
        alertDialog.setCanceledOnTouchOutside(false);
        if (!context.isFinishing()) {
            try {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showprogress1(Activity context) {
        showprogress(context);
    }

    public void hideprogress() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        alertDialog = null;
    }

    public void showconnectionpopup(Activity context) {
        loadintertialads.alert(context);
    }
}
