/*
 * First-run screen that selpap opens while the isFirstRun preference is missing or true. The
 * accept button needs a well-formed email and a network as reported by getconn. When both hold, it
 * posts the email and the fixed code "NETPS" as form fields through a Volley queue, stores
 * isFirstRun = false, opens a share chooser for the app's store page and finishes. Otherwise a
 * toast asks for both. Back is ignored, so accepting is the only way to close the screen from
 * within the app.
 */
package com.j.ugcnetpoliticalscience;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class firstTime extends AppCompatActivity {
    RequestQueue queue;
    getconn network;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_time);
        ImageButton acpt= findViewById(R.id.acept);
        final EditText vemail = findViewById(R.id.editText);
        queue = Volley.newRequestQueue(this.getApplicationContext());
        network = new getconn();

        acpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass; the field text is read once to validate and again to
                // send.
                if(isValidEmail(vemail.getText().toString())&&network.isNetworkAvailable(firstTime.this))
                {
                    postData(vemail.getText().toString(),"NETPS");
                    SharedPreferences pref = getSharedPreferences("netPSPREFERENCE", MODE_PRIVATE);

                    // commit writes synchronously, so the flag is stored before finish(); it is
                    // set whether or not the post later succeeds.
                    pref.edit().putBoolean("isFirstRun", false).commit();
                    ShareCompat.IntentBuilder.from(firstTime.this).setType("text/plain").setChooserTitle("NAT UGC NET Political Science")
                            .setText("http://play.google.com/store/apps/details?id=" + getPackageName()).startChooser();
                    finish();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Please enter Valid e-mail address and Turn On Data Connection", Toast.LENGTH_LONG).show();
                }
            }
        });


    }
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public void postData(final String email_id,final String appCode)
    {
        // Volley delivers both callbacks on the main thread, so the toasts can be shown directly,
        // possibly after onClick has already finished the activity.
        StringRequest request = new StringRequest(Request.Method.POST, "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/formResponse", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            // Any non-empty body counts as success; an empty successful body shows "Try again".
            if(response.length()>0)
            {
                Toast.makeText(firstTime.this, "Thanks for accepting", Toast.LENGTH_LONG).show();
            }
                else
            {
                Toast.makeText(firstTime.this, "Try again", Toast.LENGTH_LONG).show();
            }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(firstTime.this, "Error in submiting please check INTERNET or try again", Toast.LENGTH_LONG).show();
            }


        }) {
            @Override
            protected Map<String, String> getParams() {
                // getParams supplies the form-encoded POST body; the two keys are the form's field
                // identifiers.
                Map<String, String> params = new HashMap<>();
                params.put("entry.1972422991", email_id);
                params.put("entry.914666887",appCode);


                return params;
            }

        };

        // A 50000 ms timeout with zero retries, so a failed post is tried once and reported
        // through the error listener.
        request.setRetryPolicy(new DefaultRetryPolicy(50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);

    }
    @Override
    public void onBackPressed() {


    }
}
