/*
 * Splash screen that shows its layout for 5000 ms, then opens selpap and finishes itself, so Back
 * does not return here.
 */
package com.j.ugcnetpoliticalscience;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class Splace extends AppCompatActivity {
   /**
    * Kept as a field so onDestroy can cancel the delayed start.
    */
   Handler handler ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splace);

        handler= new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splace.this,selpap.class);
                startActivity(intent);
                finish();
            }
        },5000 );

    }

    @Override
    protected void onDestroy() {
        // Leaving before the 5 seconds end drops the pending start of selpap.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
