/*
 * Shows the result of a finished test. The intent carries, per question, a serial number, a co
 * value and a uo value, and onCreate turns them into one numbered button per question plus a pie
 * chart of the two counts. A button is green when co and uo match ignoring case, red when they
 * differ, and grey when uo is null. Tapping a green or red button looks that question up in the
 * database by the serial number stored as the button's view id. It then shows the row's columns in
 * a dialog, each one passed through getdataback.setd together with the qt extra.
 */
package com.j.ugcnetpoliticalscience;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class Main5Activity extends AppCompatActivity {
    DatabaseHelper myDb;
    getdataback gd;
    Button x1;
    public Cursor res;
    int t;
    String qt;
    /**
     * One row per question: [0] is the serial number, which also becomes the button id; [1] and
     * [2] come from the co and uo extras and are compared to pick the colour, with [2] null for an
     * unanswered question.
     */
    public String[][] TestAs;
    private View.OnClickListener mThisButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            for (int i=0;;i++){
                if(v.getId() == Integer.parseInt(TestAs[i][0]) )
                {

                    break;
                }
            }
            int id =v.getId();
            gd = new getdataback();

            // The view id is the question's serial number, so it selects the row of the qst table
            // whose sno matches.
            res =  myDb.getAllData("sno ='"+id+"'","qst");
            res.moveToFirst();
            AlertDialog.Builder builder = new AlertDialog.Builder(Main5Activity.this);
            // Columns 0 to 4 come first, then column 6 after "Answer:" and column 5 after
            // "Explanation:".
            builder.setMessage(gd.setd(res.getString(0),qt)+"\n" +
                    gd.setd(res.getString(1),qt)+"\n" +
                    gd.setd(res.getString(2),qt)+"\n" +
                    gd.setd(res.getString(3),qt)+"\n" +
                    gd.setd(res.getString(4),qt)+ "\nAnswer: "+
                    gd.setd(res.getString(6),qt)+ "\nExplanation: "+
                    gd.setd(res.getString(5),qt))


                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            // The strings are already copied into the builder's message, so the cursor can be
            // closed before the dialog is shown.
            res.close();

            builder.create().show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        Intent SMcq = getIntent();


        // tq must be a numeric string, or parseInt throws, and must not exceed the rows in TestAs,
        // since the button loop indexes rows 0 to t-1.
        t = Integer.parseInt(SMcq.getStringExtra("tq"));
        qt=SMcq.getStringExtra("qt");



        String[] sno = SMcq.getStringArrayExtra("sno");
        String[] co = SMcq.getStringArrayExtra("co");
        String[] uo = SMcq.getStringArrayExtra("uo");

        // One row more than sno holds; the copy below fills rows 0 to 99, so sno, co and uo each
        // need at least 100 entries.
        TestAs = new String[sno.length+1][3];
        for (int i=0;i<=99;i++){
            TestAs[i][0]= sno[i];
            TestAs[i][1]= co[i];
            TestAs[i][2]= uo[i];
        }
        myDb = new DatabaseHelper(this);
        GridLayout grid = findViewById(R.id.totqst);
        int correct = 0;
        int wrong =0;
        // Example with t = 3 and rows (A,A), (B,C), (C,null): button 1 is green, button 2 red and
        // button 3 grey, giving correct = 1 and wrong = 1.
        for (int i=0;i<t;i++){
            if(TestAs[i][2] != null) {
                if (TestAs[i][1].equalsIgnoreCase(TestAs[i][2])) {
                    x1 = new Button(this);
                    x1.setText(String.valueOf(i + 1));
                    x1.setBackgroundColor(Color.parseColor("#BFF3C9"));
                    // The serial number doubles as the view id, which the click listener reads
                    // back for the database query.
                    x1.setId(Integer.parseInt(TestAs[i][0]));
                    x1.setOnClickListener(mThisButtonListener);
                    grid.addView(x1);
                    correct++;
                } else {
                    x1 = new Button(this);
                    x1.setText(String.valueOf(i + 1));
                    x1.setId(Integer.parseInt(TestAs[i][0]));
                    x1.setBackgroundColor(Color.parseColor("#F0A1A1"));
                    x1.setOnClickListener(mThisButtonListener);
                    grid.addView(x1);
                    wrong++;
                }
            }
            else {
                // Unanswered questions get no id and no listener, and count toward neither slice.
                x1 = new Button(this);
                x1.setText(String.valueOf(i + 1));
                x1.setBackgroundColor(Color.LTGRAY);
                grid.addView(x1);

            }
        }


        grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        PieChartView chartTop = findViewById(R.id.chart);

        // Slices for correct and wrong answers
        List<SliceValue> pieDataTop = new ArrayList<>();

        // Slice sizes are the raw counts, so unanswered questions are left out: 6 right and 2
        // wrong out of 10 draw as 75% and 25%.
        pieDataTop.add(new SliceValue(correct, Color.parseColor("#BFF3C9")));
        pieDataTop.add(new SliceValue(wrong, Color.parseColor("#F0A1A1")));

        PieChartData pieChartDataTop = new PieChartData(pieDataTop);
        pieChartDataTop.setHasCenterCircle(true);
        pieChartDataTop.setHasLabels(true);
        chartTop.setPieChartData(pieChartDataTop);


    }
}
