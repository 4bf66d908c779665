/*
 * Main menu opened by the splash screen. On each creation it reads isFirstRun (default true) and,
 * while that is true, opens firstTime on top; it then loads a banner ad and lists five fixed
 * entries. Row 0 shows a dialog whose OK button opens a developer page in the store app, or in a
 * browser when no store app handles it. Rows 1 to 3 start MainActivity with ans set to "II", "III"
 * or "T", which picks the paper list or the test there. Row 4 opens a share chooser with the app's
 * store link.
 */
package com.j.ugcnetpoliticalscience;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;

public class selpap extends AppCompatActivity {
    Intent SMcq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selpap);

        SharedPreferences pref = getSharedPreferences("netPSPREFERENCE", MODE_PRIVATE);
        // The default of true makes a fresh install with no stored value count as a first run;
        // firstTime writes false once its checks pass.
        boolean isFirstRun = pref.getBoolean("isFirstRun", true);
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The menu below is still built, so it is underneath when firstTime finishes.
        if (isFirstRun) {

            Intent intent=new Intent(selpap.this,firstTime.class);
            startActivity(intent);




        }




        final ListView lv = findViewById(R.id.lv);

        String[] values = new String[]{"Paper I(CBSE/UGC NET Paper-I)", "Paper II", "Paper III", "Take Test", "Share"};

        final ArrayList<String> list = new ArrayList<String>(Arrays.asList(values));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(selpap.this, android.R.layout.simple_list_item_1, list);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions follow the order of values: 0 Paper I, 1 Paper II, 2 Paper III, 3 Take
                // Test, 4 Share.
                if (position == 0)  {


                        AlertDialog.Builder builder = new AlertDialog.Builder(selpap.this);
                        builder.setMessage("आप इस ऐप में पेपर- II और पेपर- III का उपयोग कर सकते हैं। यदि आप हमारे अन्य एप्लिकेशन का उपयोग करना चाहते हैं तो कृपया sample dev studio प्ले स्टोर से प्राप्त करे")

                                .setTitle("J");

                    // Not cancelable, so only OK dismisses it, and OK always tries to open the
                    // store page.
                    builder.setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {


                                    // The market: scheme needs a store app to handle it;
                                    // ActivityNotFoundException falls back to the https page.
                                    try{
                                   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Sample+Dev+Studio")));
                                } catch (ActivityNotFoundException anfe) {
                                   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev+Studio")));
                              }
                                }
                            });

                    builder.create().show();

                }
                if (position == 1) {
                    SMcq = new Intent(selpap.this, MainActivity.class);

                    // MainActivity compares ans with equalsIgnoreCase for "T" and equals for "II"
                    // and "III", so these exact values must be sent.
                    SMcq.putExtra("ans","II");
                    startActivity(SMcq);




                }
                if (position == 2)

                    {
                        SMcq = new Intent(selpap.this, MainActivity.class);

                        SMcq.putExtra("ans","III");
                        startActivity(SMcq);


                }
                    if (position == 3)

                    {
                        SMcq = new Intent(selpap.this, MainActivity.class);

                        SMcq.putExtra("ans","T");
                        startActivity(SMcq);


                    }


                    if (position == 4) {
                        // Shares a text link built from this package's name.
                        ShareCompat.IntentBuilder.from(selpap.this).setType("text/plain").setChooserTitle("NTA UGC NET Solved Papers")
                                .setText("http://play.google.com/store/apps/details?id=" + getPackageName()).startChooser();

                    }



                }

            });




    }}
