/*
 * Lists question papers or jumps to the test screen, depending on the ans extra. With "T" it
 * starts Main4Activity at once, passing the string from the native stringFromJNI. With "II" or
 * "III" it fills three lists kept in the same order: labels shown in albumList, a second label
 * list for ListViewCustomAdapter, and paper codes. Tapping a row while getconn reports a network
 * starts Main2Activity with that row's paper code and the native string. Each onCreate also loads
 * a banner ad and schedules a repeating half-hourly broadcast to AlarmReceiver.
 */
package com.j.ugcnetpoliticalscience;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "CardListActivity";
    /**
     * Labels shown in albumList; a row's position also indexes photos and Papers, so all three
     * must keep the same order.
     */
    ArrayList<String> albums;
    ListViewCustomAdapter adapter;
    /**
     * Same order as albums, and handed to ListViewCustomAdapter as its second list.
     */
    ArrayList<String> photos;
    /**
     * Paper codes sent as the ans extra to Main2Activity, one per row of albums except the final
     * "--" row.
     */
    ArrayList<String> Papers ;
    Intent SMcq;
    private CardArrayAdapter cardArrayAdapter;
    private ListView listView;
    ListView albumList;
    Context myContext;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Intent intent = getIntent();
        scheduleNotification(); // schedules the repeating notification alarm


        listView = findViewById(R.id.card_listView);
        albumList = findViewById(R.id.lvAlbum);


        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");


        AdView adView = findViewById(R.id.jad);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        albums = new ArrayList<>();
        photos = new ArrayList<String>();
        Papers = new ArrayList<String>();

        // "ans" must be present: getStringExtra returns null when it is absent, and equalsIgnoreCase
        // then throws.
        String str = intent.getStringExtra("ans");
        if (str.equalsIgnoreCase("T"))
        {

            // "T" goes straight to the test screen; albums stays empty, so the list built below
            // shows no rows.
            SMcq = new Intent(MainActivity.this, Main4Activity.class);

            SMcq.putExtra("ans","T");
            SMcq.putExtra("qs",stringFromJNI());
            startActivity(SMcq);
        }else{


        // "II" and "III" each add a run of sessions to albums and photos and one code per session
        // to Papers; any other value leaves all three lists empty.
        if (str.equals("II") ) {

            albums.add("December 2004 ");
            albums.add("June 2005 ");
            albums.add("December 2005 ");
            albums.add("June 2006 ");
            albums.add("December 2006 ");
            albums.add("June 2007 ");
            albums.add("December 2007 ");
            albums.add("June 2008 ");
            albums.add("December 2008 ");
            albums.add("June 2009 ");
            albums.add("December 2009 ");
            albums.add("June 2010 ");
            albums.add("December 2010 ");
            albums.add("June 2011 ");
            albums.add("December 2011 ");
            albums.add("June 2012 ");
            albums.add("December 2012 ");
            albums.add("June 2013 ");
            albums.add("September2013 ");
            albums.add("December 2013 ");
            albums.add("June 2014 ");
            albums.add("December 2014 ");
            albums.add("June 2015 ");
            albums.add("December 2015 ");
            albums.add("June 2016 ");
            albums.add("August 2016 ");
            albums.add("January 2017 ");
            albums.add("November2017 ");
            albums.add("July 2018 ");
            albums.add("December 2018 ");
            albums.add("June 2019 ");
            albums.add("December 2019");
            albums.add("--");
            photos.add("December 2004 ");
            photos.add("June 2005 ");
            photos.add("December 2005 ");
            photos.add("June 2006 ");
            photos.add("December 2006 ");
            photos.add("June 2007 ");
            photos.add("December 2007 ");
            photos.add("June 2008 ");
            photos.add("December 2008 ");
            photos.add("June 2009 ");
            photos.add("December 2009 ");
            photos.add("June 2010 ");
            photos.add("December 2010 ");
            photos.add("June 2011 ");
            photos.add("December 2011");
            photos.add("June 2012 ");
            photos.add("December 2012 ");
            photos.add("June 2013 ");
            photos.add("September2013");
            photos.add("December 2013");
            photos.add("June 2014 ");
            photos.add("December 2014 ");
            photos.add("June 2015 ");
            photos.add("December 2015");
            photos.add("June 2016 ");
            photos.add("August 2016 ");
            photos.add("January 2017 ");
            photos.add("November2017 ");
            photos.add("July 2018 ");
            photos.add("December 2018 ");
            photos.add("June 2019");
            photos.add("December 2019");
            photos.add("--");

            // Codes pair with the labels above by position: row 18, "September2013 ", maps to
            // "S20132".
            Papers.add( "D20042");
            Papers.add( "J20052");
            Papers.add( "D20052");
            Papers.add( "J20062");
            Papers.add( "D20062");
            Papers.add( "J20072");
            Papers.add( "D20072");
            Papers.add( "J20082");
            Papers.add( "D20082");
            Papers.add( "J20092");
            Papers.add( "D20092");
            Papers.add( "J20102");
            Papers.add( "D20102");
            Papers.add( "J20112");
            Papers.add( "D20112");
            Papers.add( "J20122");
            Papers.add( "D20122");
            Papers.add( "J20132");
            Papers.add( "S20132");
            Papers.add( "D20132");
            Papers.add( "J20142");
            Papers.add( "D20142");
            Papers.add( "J20152");
            Papers.add( "D20152");
            Papers.add( "J20162");
            Papers.add( "A20162");
            Papers.add( "J20172");
            Papers.add( "N20172");
            Papers.add( "J20182");
            Papers.add( "D20182");
            Papers.add( "J20192");
            Papers.add( "D20192");



        }



        if (str.equals("III") ) {

            albums.add("June 2012 III");
            albums.add("December 2012 III");
            albums.add("June 2013 III");
            albums.add("September2013 III");
            albums.add("December 2013 III");
            albums.add("June 2014 III");
            albums.add("December 2014 III");
            albums.add("June 2015 III");
            albums.add("December 2015 III");
            albums.add("June 2016 III");
            albums.add("January 2017 III");
            albums.add("November2017 III");
            albums.add("--");

            photos.add("June 2012 III");
            photos.add("December 2012 III");
            photos.add("June 2013 III");
            photos.add("September2013 III");
            photos.add("December 2013 III");
            photos.add("June 2014 III");
            photos.add("December 2014 III");
            photos.add("June 2015 III");
            photos.add("December 2015 III");
            photos.add("June 2016 III");
            photos.add("January 2017 III");
            photos.add("November2017 III");
            photos.add("--");

            // Twelve codes for the twelve sessions above; the "--" row again has no code.
            Papers.add( "J20123");
            Papers.add( "D20123");
            Papers.add( "J20133");
            Papers.add( "S20133");
            Papers.add( "D20133");
            Papers.add( "J20143");
            Papers.add( "D20143");
            Papers.add( "J20153");
            Papers.add( "D20153");
            Papers.add( "J20163");
            Papers.add( "J20173");
            Papers.add( "N20173");

        }
        }



        // Built in every branch, so with "T" the adapter is attached with empty lists.
        adapter = new ListViewCustomAdapter(MainActivity.this, albums, photos);
        albumList.setAdapter(adapter);


        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getconn network = new getconn();
                // Without a connection only a toast is shown and no screen is opened.
                if(!network.isNetworkAvailable(MainActivity.this))

                {



                    Toast.makeText(getApplicationContext(), "Check Internet Connection", Toast.LENGTH_LONG).show();

                }
                else
                {

                Toast.makeText(getApplicationContext(), albums.get(position), Toast.LENGTH_LONG).show();
                // Skips the "--" filler row, which has no entry in Papers; != compares references,
                // and it holds here because both sides are the same interned string literal.
                if (albums.get(position)!="--"){
                SMcq = new Intent(MainActivity.this, Main2Activity.class);

                // The row position indexes Papers directly, which relies on albums and Papers
                // sharing their order.
                SMcq.putExtra("ans",Papers.get(position));
                SMcq.putExtra("qs",stringFromJNI());
                startActivity(SMcq);}

            }}
        });
    }

    /**
     * Implemented in the native-lib library loaded below; its result is passed on as the qs extra.
     */
    public native String stringFromJNI();


    // Used to load the 'native-lib' library on application startup.
    static {
        // Runs once when the class is loaded, before any call to stringFromJNI can happen.
        System.loadLibrary("native-lib");
    }

    /**
     * Schedules a repeating broadcast to AlarmReceiver every 30 minutes.
     */
    public void scheduleNotification(){
        AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each onCreate
        // replaces the existing alarm instead of adding another.
        PendingIntent pi = PendingIntent.getBroadcast(this,100,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar cal = Calendar.getInstance();
        // The lenient Calendar rolls a value of 60 seconds into the next minute: 10:15:23 becomes
        // 10:16:00, with milliseconds unchanged.
        cal.set(Calendar.SECOND, 60);
        // Below KitKat no alarm is scheduled; above it, inexact repeating lets the system batch
        // the deliveries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_HALF_HOUR, pi);
        }
    }
}
